/*
 * Ties an animation to the activity's playback state. At the start it calls
 * updatePlaybackState(true, false), and at the end it applies the show and hide flags given at
 * construction. Cancel and repeat do nothing.
 */
package fi.melrivia.areena.ui.activity.player

import android.animation.Animator

class PlayerAnimatorListener(
    private val activity: AreenaPlayerActivity,
    private val showAtEnd: Boolean,
    private val hideAtEnd: Boolean
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        activity.updatePlaybackState(true, false)
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        activity.updatePlaybackState(showAtEnd, hideAtEnd)
    }

    override fun onAnimationCancel(animation: Animator) {
    }
}
