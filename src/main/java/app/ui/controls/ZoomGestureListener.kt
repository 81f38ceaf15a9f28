/*
 * Handles pinch gestures for the player: at the start it sets the detector's intercepting flag,
 * and at the end it reports a clear zoom both as an analytics event and as a bus event.
 */
package app.ui.controls

import android.view.ScaleGestureDetector
import fi.melrivia.areena.event.ScaleGestureDetectedEvent
import fi.melrivia.areena.ui.view.ScaleDetector
import timber.log.Timber
class ZoomGestureListener (
    val scaleDetector: ScaleDetector
) : ScaleGestureDetector.SimpleOnScaleGestureListener() {

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        scaleDetector.intercepting = true
        return super.onScaleBegin(detector)
    }

    @Suppress("MagicNumber")
    override fun onScaleEnd(detector: ScaleGestureDetector) {
        Timber.d("scale: ${detector.scaleFactor}")
        val scaleFactor = detector.scaleFactor.toDouble()

        // Factors in the closed range 0.8..1.2 are ignored; e.g. 1.3 sends "player-zoom-in" and
        // posts a zoom-in event, 0.7 a zoom-out, and exactly 1.2 nothing.
        val definitelyScaling = !(0.8 <= scaleFactor && scaleFactor <= 1.2)

        if (definitelyScaling) { // Pinched big enough to be intentional?
            val zoomIn = scaleFactor > 1
            scaleDetector.analyticsHelper.sendRequiredEvent(
                if (zoomIn) "player-zoom-in" else "player-zoom-out"
            )
            scaleDetector.bus.post(
                ScaleGestureDetectedEvent(zoomIn)
            )
        }
    }
}
