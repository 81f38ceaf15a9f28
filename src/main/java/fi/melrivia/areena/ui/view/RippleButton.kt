/*
 * Forwards drawing, size changes and clicks to a Rippler built for this view, each one after the
 * button's own handling of that step.
 */
package fi.melrivia.areena.ui.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

import fi.melrivia.areena.util.Rippler

/**
 * Button that draws a centred ripple over itself when clicked (see RippleContainerView).
 */
open class RippleButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyle) {

    private val rippleDelegate = Rippler(context, this)

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // The ripple is drawn after super, so it sits on top of the background and the text.
        rippleDelegate.draw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rippleDelegate.onSizeChanged(w, h, oldw, oldh)
    }

    override fun performClick(): Boolean {
        // The ripple starts after the click is dispatched, whether or not a listener handled it,
        // and the click's result is returned unchanged.
        val handled = super.performClick()
        rippleDelegate.animateRipple()
        return handled
    }
}
