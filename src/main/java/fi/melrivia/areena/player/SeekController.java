/*
 * Drives rewind and fast-forward buttons: a click seeks once by 10 seconds, and holding a button
 * repeats the seek every 300 ms on the main looper with a step that grows with the repeat count.
 * Touch events set the seeking flag and post the first message, and the handler keeps reposting
 * while the flag is true and resets the count once it is false. Direction travels as the message's
 * what value, 1 for forward and 2 for rewind. seek needs the instance to be a
 * PlayerControlsPresenter and reads the position from its controllable fragment's player controls.
 */
package fi.melrivia.areena.player;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import controls.PlaybackItem;

import fi.melrivia.areena.ui.activity.player.AreenaPlayerViewModel;
import fi.melrivia.areena.ui.activity.player.PlayerControlsPresenter;
import fi.melrivia.areena.ui.activity.player.PlayerControlsView;
import fi.melrivia.areena.ui.playerfragment.PlayerControlProvider;
import fi.melrivia.areena.util.AppUtils;

import timber.log.Timber;
public abstract class SeekController {
    // Seek step lengths in milliseconds, growing the longer a seek button is held.
    public static final int[] seekSteps = {10000, 15000, 30000, 60000};
    /**
     * True while a seek button is held; cleared by release, cancel or moving outside the button.
     */
    public boolean seeking;
    /**
     * Repeats made in the current hold; divided by 5 in seek to choose the step.
     */
    public int seekCount = 0;
    // Repeats the seek every 300 ms while a seek button stays pressed.
    public final Handler seekHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public final boolean handleMessage(Message message) {
            SeekController seekController = SeekController.this;
            // Each repeat raises the count before seeking, so the first held seek uses count 1,
            // still the 10 s step.
            if (seekController.seeking) {
                seekController.seekCount++;
                seek(seekController, message.what, seekController.seekCount);
                seekController.seekHandler.sendMessageDelayed(seekController.seekHandler.obtainMessage(message.what), 300L);
            } else {
                // The chain ends here because no further message is posted.
                seekController.seekCount = 0;
            }
            return true;
        }
    });
    /**
     * Rewind button: a click seeks back once with the smallest step, and touches start or stop the
     * held seek in direction 2.
     */
    public final PlaybackItem rewindListener = new PlaybackItem() {
        @Override
        public final void onClick() {
            SeekController.seek(SeekController.this, 2, 0);
        }

        @Override
        public final void onLongClick() {
        }

        @Override
        public final void onTouch(View view, MotionEvent motionEvent) {
            SeekController.handleTouch(SeekController.this, view, motionEvent, 2);
        }
    };
    /**
     * Forward button: the same as rewind but with direction 1.
     */
    public final PlaybackItem forwardListener = new PlaybackItem() {
        @Override
        public final void onClick() {
            SeekController.seek(SeekController.this, 1, 0);
        }

        @Override
        public final void onLongClick() {
        }

        @Override
        public final void onTouch(View view, MotionEvent motionEvent) {
            SeekController.handleTouch(SeekController.this, view, motionEvent, 1);
        }
    };

    /**
     * The bounds test uses the view's own coordinates, so a point is inside when 0 <= x < width
     * and 0 <= y < height.
     */
    public static void handleTouch(SeekController seekController, View view, MotionEvent motionEvent, int direction) {
        seekController.getClass();
        int x = Math.round(motionEvent.getX());
        int y = Math.round(motionEvent.getY());
        boolean insideView = x >= 0 && x < view.getWidth() && y >= 0 && y < view.getHeight();
        Timber.d("SEEK: action: " + motionEvent.getAction());
        // Action 0 is ACTION_DOWN: pending messages are removed first so only one repeat chain
        // runs, then the first seek is posted at once.
        if (motionEvent.getAction() == 0) {
            seekController.seeking = true;
            seekController.seekHandler.removeCallbacksAndMessages(null);
            seekController.seekHandler.sendMessage(seekController.seekHandler.obtainMessage(direction));
        } else if (motionEvent.getAction() != 2 || !insideView) {
            seekController.seeking = false;
            seekController.seekCount = 0;
            seekController.seekHandler.removeCallbacksAndMessages(null);
        }
        Timber.d("SEEK: should be seeking: " + seekController.seeking);
    }

    /**
     * Step index is repeatCount / 5 clamped to 0..3, so counts 0 to 4 seek 10 s, 5 to 9 15 s, 10
     * to 14 30 s and 15 or more 60 s; the 12th repeat gives index 2 and a 30 000 ms step.
     */
    public static void seek(SeekController seekController, int direction, int repeatCount) {
        seekController.getClass();
        // The cast throws ClassCastException unless this controller is a PlayerControlsPresenter.
        PlayerControlsView playerControlsView = ((PlayerControlsPresenter) seekController).controlsView;
        AreenaPlayerViewModel areenaPlayerViewModel = playerControlsView.getBinding().viewModel;
        if (areenaPlayerViewModel != null) {
            // The flag is shown even when no seek follows below.
            areenaPlayerViewModel.setFlagVisible(true);
        }
        PlayerControlProvider controllableFragment = playerControlsView.getControllableFragment();
        // With no controllable fragment or no controls, nothing is sought.
        if (controllableFragment != null && controllableFragment.getPlayerControls() != null) {
            int stepIndex = repeatCount / 5;
            AppUtils appUtils = AppUtils.instance;
            if (stepIndex > 3) {
                stepIndex = 3;
            }
            if (stepIndex <= 0) {
                stepIndex = 0;
            }
            int stepMillis = seekSteps[stepIndex];
            int currentPosition = controllableFragment.getPlayerControls().getCurrentPosition();
            // The target is not clamped: from 5 000 ms a 10 000 ms rewind passes -5 000 to seekTo,
            // and a direction other than 1 or 2 seeks nowhere.
            if (direction == 1) {
                controllableFragment.getPlayerControls().seekTo(currentPosition + stepMillis);
            } else if (direction == 2) {
                controllableFragment.getPlayerControls().seekTo(currentPosition - stepMillis);
            }
        }
    }
}
