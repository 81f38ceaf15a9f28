package fi.melrivia.areena.util.extension

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Build
import android.view.View
import android.widget.TextView
import androidx.annotation.StyleRes

/**
 * Fade in the given view. A callback can be invoked when the fadeIn animation completes.
 *
 * @param duration the duration of the animation, defaults to context.android.R.integer.config_shortAnimTime.
 * @param onAnimationEnd callback that is invoked when the animation completes.
 */
fun View.fadeIn(
    duration: Long = context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong(),
    onAnimationEnd: () -> Unit = {}
) {
    // Starts from the current alpha, so a partly faded view continues from there: alpha 0.4 goes
    // 0.4 to 1 over the full duration.
    val animator = ObjectAnimator.ofFloat(this, "alpha", alpha, 1f)
    animator.duration = duration

    animator.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            // Made visible only when the animation starts, not when fadeIn is called.
            this@fadeIn.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animator) {
            onAnimationEnd()
        }
    })

    animator.start()
}

/**
 * Fade out the given view. An optional delay and a callback can invoked when the fadeOut animation completes.
 *
 * Sets the view visibility to [endVisibility] after the animation.
 *
 * @param duration the duration of the fadeOut animation
 * @param startDelay the delay before the animation is started
 * @param endVisibility visibility to set the view to after the animation is complete
 * @param onAnimationEnd callback that is invoked when the animation completes.
 */
fun View.fadeOut(
    duration: Long = context.resources.getInteger(android.R.integer.config_shortAnimTime).toLong(),
    startDelay: Long = 0,
    endVisibility: Int = View.GONE,
    onAnimationEnd: () -> Unit = {}
) {
    // Already transparent or not VISIBLE: no animation, endVisibility is not applied, and the
    // callback runs at once.
    if (alpha != 0f && visibility == View.VISIBLE) {
        val animator = ObjectAnimator.ofFloat(this, "alpha", alpha, 0f)
        animator.duration = duration
        animator.startDelay = startDelay

        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Set the visibility to GONE by default
                this@fadeOut.visibility = endVisibility
                onAnimationEnd()
            }
        })
        animator.start()
    } else {
        onAnimationEnd()
    }
}

/**
 * Checks this view first, then each ancestor; null once the parent is no longer a View.
 */
fun View.findParentWithId(targetId: Int): View? {
    if (id == targetId) {
        return this
    }

    val currParent = parent
    if (currParent is View) {
        return currParent.findParentWithId(targetId)
    }

    return null
}

/**
 * The parent of the matched view; null if nothing matches or the match has no View parent.
 */
fun View.findParentOfParentWithId(targetId: Int): View? {
    return findParentWithId(targetId)?.run {
        if (parent is View) {
            (parent as View)
        } else {
            null
        }
    }
}

/**
 * Extension function to set the text appearance to the [TextView]. The given [res] should be
 * some variant of the `android:textAppearance` attribute.
 *
 * This extension method uses the best method for setting the textAppearance, depending on the
 * API version we're running against. Should be quite safe to use.
 *
 * @param res the resource ID of the style resource
 */
fun TextView.setCompatTextAppearance(@StyleRes res: Int) {
    // setTextAppearance(Int) exists only from API 23; older versions need the Context overload.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        this.setTextAppearance(res)
    } else {
        this.setTextAppearance(this.context, res)
    }
}
