/*
 * Sends one playhead update to the tracker, measured from the window start.
 */
package fi.melrivia.areena.util

import androidx.media3.common.C
import timber.log.Timber
class PlayHeadRunnable(
    val tracker: MediaTrackingManager
) : Runnable {
    override fun run() {
        if (tracker.mediaObjectProvider?.get() == null) {
            Timber.e("mediaObject is null, can't track playHead position")
            return
        }
        // Example: a position of 95000 ms with a window start of 5000 ms reports 90.0 seconds.
        val currentPosition = tracker.positionProvider().toLong()

        // Player's currentPosition is in milliseconds, while the playhead is in seconds
        val heartbeatPosition =
            (currentPosition - tracker.windowStartProvider()).toDouble() / 1000

        tracker.mediaTracker.updateCurrentPlayhead(heartbeatPosition)
        Timber.d(
            "PlayHead event updated, next scheduled in 1 seconds. Current heartbeat timer: ${tracker.heartbeatTimer}"
        )
    }
}
