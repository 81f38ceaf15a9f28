/*
 * Moves a layout guideline with an animator: each frame's animated value, a Float, becomes the
 * guide percent. The params are then reassigned and a layout requested so the change shows.
 */
package fi.melrivia.areena.ui.activity.player

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout

class LayoutBiasUpdateListener(private val activity: AreenaPlayerActivity) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        activity.binding!!.guideline?.apply {
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.guidePercent = animation.animatedValue as Float
            this.layoutParams = params
            requestLayout()
        }

    }
}
