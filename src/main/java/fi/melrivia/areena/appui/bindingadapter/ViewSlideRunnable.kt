/*
 * Slides a view vertically into place or out by its height. The slide animates over 200 ms unless
 * motion is reduced or the shared forceSkip flag is set, in which case the translation is applied
 * at once.
 */
package fi.melrivia.areena.appui.bindingadapter

import android.view.View
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Animate view slide in and out implementation.
 */
class ViewSlideRunnable(
        private var view: View,
        private var animateIn: Boolean,
        private val forceSkip: AtomicBoolean,
        private val reduceMotion: Boolean,
        private val fromBottom: Boolean
) : Runnable {

    override fun run() {
        // Cancelling first stops an earlier slide from finishing after this one and overriding its
        // end position.
        view.animate().cancel()
        if (animateIn) {
            if (forceSkip.get() || reduceMotion) {
                view.translationY = 0f
            } else {
                view.animate()
                        .setDuration(200)
                        .translationY(0f)
            }
        } else {
            val end: Int

            // A positive layout height is preferred over the measured height, which can still be
            // zero before layout.
            end = if (view.layoutParams != null && view.layoutParams.height > 0) {
                view.layoutParams.height
            } else {
                view.height
            }

            // The direction is positive when fromBottom is set and negative otherwise. A height of
            // 120 moves the view to 120 or -120.
            val isSlideFromBottom = if (fromBottom) 1
            else -1

            if (forceSkip.get() || reduceMotion) {
                view.translationY = (end * isSlideFromBottom).toFloat()
            } else {
                view.animate()
                        .setDuration(200)
                        .translationY((end * isSlideFromBottom).toFloat())
            }
        }
    }
}
