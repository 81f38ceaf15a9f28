package fi.melrivia.areena.util

import com.adobe.marketing.mobile.Media

class SeekRunnable(val owner: MediaTrackingManager, private val position: Double, private val offset: Int) : Runnable {
    override fun run() {
        val tracker = owner.mediaTracker
        tracker.f(Media.Event.SeekStart)
        // Passes position minus offset between the SeekStart and SeekComplete events.
        tracker.d(position - offset)
        tracker.f(Media.Event.SeekComplete)
    }
}
