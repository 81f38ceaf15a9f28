/*
 * Turns taps on the player into actions: a confirmed single tap toggles the controls, while a
 * double tap seeks the media ten seconds forward or back, by which half was tapped, and plays a
 * matching arrow animation that hides itself when done.
 */
package fi.melrivia.areena.ui.activity.player

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import com.airbnb.lottie.LottieAnimationView

import java.lang.ref.WeakReference

class AreenaPlayerGestureListener(private val controls: PlayerControlsView) : GestureDetector.SimpleOnGestureListener() {

    /**
     * Clears listeners left from an earlier tap so only one end listener remains; it holds the
     * view weakly and hides it when the animation ends.
     */
    private fun playAnimation(view: LottieAnimationView) {
        view.visibility = View.VISIBLE
        view.progress = 0f

        val ref = WeakReference(view)

        view.removeAllAnimatorListeners()
        view.addAnimatorListener(object: AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                ref.get()?.let {
                    it.removeAllAnimatorListeners()
                    it.visibility = View.GONE
                }
            }
        })

        view.playAnimation()
    }

    /**
     * Returning true keeps GestureDetector tracking the gesture, so tap and double-tap callbacks
     * can follow.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    /**
     * override to prevent first double tap to be counted as single tap
     */
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        controls.toggleControls()

        return true
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        return when (e.actionMasked) {
            // Only the second tap's finger-up seeks, so each double tap seeks once.
            MotionEvent.ACTION_UP -> {
                val controllable = controls.controllableFragment

                controllable?.let { instance ->
                    instance.mediaControl?.let { media ->
                        var current = media.currentPosition

                        // hide UI for animations (on double click) if its visible
                        controls.hideUiIfActive()

                        // On a root 1080 px wide, a tap at x = 700 exceeds 540 and seeks forward;
                        // 540 or less seeks back.
                        if (e.x > controls.rootView.width / 2) {
                            current += SEEK_MS
                            media.seekTo(current)

                            playAnimation(controls.binding.playerControlsAnimatedRightArrow)

                        } else {
                            current -= SEEK_MS
                            media.seekTo(current)

                            playAnimation(controls.binding.playerControlsAnimatedLeftArrow)
                        }

                        true
                    }
                }
                true
            }
            else -> true
        }
    }

    companion object {
        private const val SEEK_MS = 10_000
    }
}
