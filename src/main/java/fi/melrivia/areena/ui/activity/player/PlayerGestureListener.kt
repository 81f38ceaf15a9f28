/*
 * Handles touch gestures on the player controls. A double tap seeks ten seconds forward on the
 * right half of the root view, or back on the left half, and plays the matching arrow animation. A
 * single tap sets the flag visibility. animateArrow shows a Lottie view, plays it from the start
 * and hides it again when it ends.
 */
package fi.melrivia.areena.ui.activity.player

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import java.lang.ref.WeakReference

class PlayerGestureListener(val controls: PlayerControlsView) : GestureDetector.SimpleOnGestureListener() {
    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        // Only the up event of the double tap acts, so each double tap seeks once. The method
        // still returns true when no fragment or control is available.
        if (e.actionMasked == MotionEvent.ACTION_UP) {
            val controllableFragment = controls.getControllableFragment() ?: return true
            val control = controllableFragment.playerControl ?: return true
            val currentPosition = control.currentPosition

            val binding = controls.binding
            // A visible flag is hidden before seeking.
            val shouldFlagBeVisible = binding.playerState?.flagVisible?.value == true
            if (shouldFlagBeVisible) {
                binding.playerState?.setFlagVisible(false)
            }

            // For example, on a 1080-pixel-wide root view, a tap at x 600 seeks from 30000 ms to
            // 40000 ms, and a tap at x 400 seeks to 20000 ms.
            if (e.x > controls.getRootView().getWidth() / 2) {
                control.seekTo(currentPosition + 10 * 1000)
                animateArrow(binding.playerControlsAnimatedRightArrow)
            } else {
                control.seekTo(currentPosition - 10 * 1000)
                animateArrow(binding.playerControlsAnimatedLeftArrow)
            }
        }
        return true
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        val binding = controls.binding
        val playerState = binding.playerState
        if (playerState != null) {
            // The flag is hidden only when it is visible and the buffering container is showing;
            // in every other case it is set visible.
            playerState.setFlagVisible(!(playerState.flagVisible!!.value == true && binding.bufferingContainer.visibility == View.VISIBLE))
        }
        return true
    }

    /**
     * Returning true on the down event lets the detector go on to report taps and double taps.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    companion object {

        @JvmStatic
        fun animateArrow(animation: LottieAnimationView) {
            animation.visibility = View.VISIBLE
            animation.setProgress(0f)
            // The end listener reaches the view only through a weak reference, so it does not keep
            // the view alive.
            val animationWeakReference = WeakReference(animation)
            // Clearing earlier listeners keeps repeated taps from stacking end handlers on the
            // same view.
            animation.removeAllAnimatorListeners()
            animation.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    val animView = animationWeakReference.get()
                    if (animView != null) {
                        animView.removeAllAnimatorListeners()
                        animView.visibility = View.GONE
                    }
                }
            })
            animation.playAnimation()
        }
    }

}
