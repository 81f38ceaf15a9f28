/*
 * A LinearLayout that passes its drawing, size changes and clicks to a Rippler. The ripple is
 * drawn over the children after the normal draw and is animated on each click.
 */
package fi.melrivia.areena.ui.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.LinearLayout

import fi.melrivia.areena.util.Rippler

open class RippleContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

  private val rippleDelegate = Rippler(context, this)

  override fun draw(canvas: Canvas) {
    super.draw(canvas)
    rippleDelegate.draw(canvas)
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    rippleDelegate.onSizeChanged(w, h, oldw, oldh)
  }

  override fun performClick(): Boolean {
    super.performClick()
    rippleDelegate.animateRipple()
    // Always reports the click as handled, whatever the base performClick returned.
    return true
  }
}
