/*
 * Reacts to sensor orientation readings near landscape. When system auto-rotate is on, it first
 * stores the unlocked state in the player view model and notifies the host fragment, then lets the
 * system choose the activity's orientation.
 */
package fi.melrivia.areena.ui.playerfragment;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.OrientationEventListener;

import fi.melrivia.areena.ui.activity.player.AreenaPlayerViewModel;

import timber.log.Timber;
/**
 * Listens for orientation changes and releases the orientation lock when the device is turned
 * sideways and system auto-rotate is enabled.
 */
public final class OrientationLockListener extends OrientationEventListener {

    public final BackgroundVideoPlayerFragment host;

    public OrientationLockListener(BackgroundVideoPlayerFragment host, Context context) {
        super(context);
        this.host = host;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // Accepts readings within 10 degrees of 90 or 270, bounds excluded. For example, 95
        // passes, while 100 and 180 do not.
        if ((orientation > 80 && orientation < 100) || (orientation > 260 && orientation < 280)) {
            if (host.getActivity() != null) {
                Context context = host.getActivity();
                // The setting defaults to 0 when absent, so only an explicit 1 counts as
                // auto-rotate on.
                if (Settings.System.getInt(context != null ? context.getContentResolver() : null, Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
                    Timber.d("releaseOrientationLock");
                    AreenaPlayerViewModel playerViewModel = host.getPlayerViewModel();
                    Integer unlocked = 0;
                    playerViewModel.savedState.set(unlocked, "orientationLock");
                    host.onOrientationLockReleased();
                    // The activity is fetched again and null-checked before the orientation
                    // request.
                    Activity activity = host.getActivity();
                    if (activity != null) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    }
                }
            }
        }
    }
}
