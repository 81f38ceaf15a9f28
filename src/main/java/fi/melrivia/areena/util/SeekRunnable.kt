/*
 * Reports a seek to the owner's Adobe media tracker as start, playhead update, then complete. The
 * playhead is position minus offset, e.g. 130.0 - 10 = 120.0.
 */
package fi.melrivia.areena.util

import com.adobe.marketing.mobile.Media

class SeekRunnable(val owner: MediaTrackingManager, private val position: Double, private val offset: Int) : Runnable {
    override fun run() {
        val tracker = owner.mediaTracker
        tracker.trackEvent(Media.Event.SeekStart, null, null)
        tracker.updateCurrentPlayhead(position - offset)
        tracker.trackEvent(Media.Event.SeekComplete, null, null)
    }
}
