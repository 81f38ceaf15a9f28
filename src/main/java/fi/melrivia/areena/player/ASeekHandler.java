package fi.melrivia.areena.player;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import fi.melrivia.areena.interfaces.IClickTouchHandler;
import fi.melrivia.areena.ui.playerfragment.IControllable;
import fi.melrivia.areena.util.Utils;

import javax.annotation.Nullable;

import timber.log.Timber;

/**
 * A class for seeking media.
 */
@SuppressWarnings({"checkstyle:HiddenField", "checkstyle:InnerTypeLast"})
public abstract class ASeekHandler {

    // Amount of times to seek to the same direction before moving to the next, longer seek step
    private static final int SEEK_SPEED_UP_COUNT = 5;

    // Values of different seek speeds when user is holding to move. In milliseconds.
    private static final int[] SEEK_STEPS = new int[]{10000, 15000, 30000, 60000};

    // Messages for handling seeking
    public static final int MSG_SEEK_FORWARD = 1;
    public static final int MSG_SEEK_BACKWARD = 2;

    // Number of repeated seeks in the current hold. It is reset to 0 when the touch ends or leaves
    // the view, and when the handler finds seeking stopped.
    private int seekCount;
    private boolean mShouldSeek;

    /**
     * Click/touch handler for rewinding
     */
    private IClickTouchHandler rewindHandler = new IClickTouchHandler() {
        @Override
        public void onClick(View v) {
            // A single click always passes count 0, so it seeks once by the shortest step, 10000
            // ms.
            seekToDirectionWithCount(MSG_SEEK_BACKWARD, 0);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            handleSeek(v, event, MSG_SEEK_BACKWARD);
            // Every touch event is consumed, whatever its action.
            return true;
        }

        @Override
        public boolean onLongClick(View v) {
            return false;
        }
    };

    /**
     * Click/touch handler for fast forwarding
     */
    private IClickTouchHandler fastForwardHandler = new IClickTouchHandler() {
        @Override
        public void onClick(View v) {
            seekToDirectionWithCount(MSG_SEEK_FORWARD, 0);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            handleSeek(v, event, MSG_SEEK_FORWARD);
            return true;
        }

        @Override
        public boolean onLongClick(View v) {
            return false;
        }
    };

    /**
     * Callback for when doing the seeking
     */
    private Handler.Callback callback = new Handler.Callback() {
        // The handler runs on the main looper, so this callback and the field updates happen on
        // the UI thread.
        @Override
        public boolean handleMessage(Message msg) {
            // Seek to desired direction after delay if still should seek
            if (mShouldSeek) {
                // The count is raised before seeking, so the first held seek uses count 1. Counts
                // 1-4 give 10000 ms, 5-9 give 15000 ms, 10-14 give 30000 ms, and 15 or more give
                // 60000 ms.
                seekCount++;
                seekToDirectionWithCount(msg.what, seekCount);
                // Repeats the same direction every 300 ms. The loop ends only when mShouldSeek is
                // false or pending messages are removed.
                seekHandler.sendMessageDelayed(seekHandler.obtainMessage(msg.what), 300);
            } else {
                seekCount = 0;
            }
            return true;
        }
    };

    // Handler for repeated seeking while a seek button is held down
    private Handler seekHandler = new Handler(Looper.getMainLooper(), callback);

    /**
     * Seek to desired direction
     *
     * @param direction Forward or backward
     * @param seekAmount Amount of times seek has been called for the direction. NOTE: Is not always the same
     *                   as seek position!
     */
    private void seekToDirectionWithCount(int direction, int seekAmount) {
        // Called even when the controllable or media control is null and no seek happens.
        onSeekInitiated();
        IControllable controllable = getControllable();

        // Controllable can be null (during onResume etc.)
        if (controllable != null && controllable.getMediaControl() != null) {
            // Integer division picks the step: 7 / 5 = 1 gives 15000 ms, and 23 / 5 = 4 is capped
            // to 3, giving 60000 ms.
            int seekStepIndex = seekAmount / SEEK_SPEED_UP_COUNT;
            // Cap seek step index to the available seek steps
            seekStepIndex = Utils.INSTANCE.limit(seekStepIndex, 0, SEEK_STEPS.length - 1);
            int seekStep = SEEK_STEPS[seekStepIndex];
            int currentPosition = controllable.getMediaControl().getCurrentPosition();
            // Handle seeking for a direction
            if (direction == MSG_SEEK_FORWARD) {
                controllable.getMediaControl().seekTo(currentPosition + seekStep);
            } else if (direction == MSG_SEEK_BACKWARD) {
                controllable.getMediaControl().seekTo(currentPosition - seekStep);
            }
        }
    }

    /**
     * Handle seeking. Starts continuous seeking on touch down and stops it when the touch ends or leaves the view
     *
     * @param view View which is touched
     * @param event Touch event on the view
     * @param msg Msg to send to seek handler
     */
    private void handleSeek(View view, MotionEvent event, int msg) {
        int x = Math.round(event.getX());
        int y = Math.round(event.getY());
        // Boolean for checking if user's finger is still inside an object
        boolean inside = x >= 0 && x < view.getWidth() && y >= 0 && y < view.getHeight();

        Timber.d("SEEK: action: " + event.getAction());
        // Any other action stops seeking: up, cancel, or a move that leaves the view.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Allow continuous seeking and send seek message to the handler
            mShouldSeek = true;
            // A null token removes every pending message in both directions, so an earlier hold's
            // loop cannot run alongside the new one.
            seekHandler.removeCallbacksAndMessages(null);
            seekHandler.sendMessage(seekHandler.obtainMessage(msg));
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && inside) {
            // Allowing continuous seeking
        } else {
            // Reset variables and remove any ongoing continuous seeking
            mShouldSeek = false;
            seekCount = 0;
            seekHandler.removeCallbacksAndMessages(null);
        }

        Timber.d("SEEK: should be seeking: " + mShouldSeek);
    }

    public IClickTouchHandler getRewindHandler() {
        return rewindHandler;
    }

    public IClickTouchHandler getFastForwardHandler() {
        return fastForwardHandler;
    }

    public boolean shouldSeek() {
        return mShouldSeek;
    }

    /**
     * Called when seek is triggered
     */
    protected abstract void onSeekInitiated();

    /**
     * Get controllable which is used to get the media control.
     * @return IControllable
     */
    @Nullable
    protected abstract IControllable getControllable();
}
