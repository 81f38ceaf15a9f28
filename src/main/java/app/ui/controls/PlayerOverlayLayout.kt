/*
 * Overlays a CircularProgressDrawer on this LinearLayout: it is drawn after the children, sized to
 * the view on every size change and started on each click; the overrides are final so subclasses
 * cannot drop these steps.
 */
package app.ui.controls

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.LinearLayout
import fi.melrivia.areena.util.CircularProgressDrawer

open class PlayerOverlayLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val zoomHelper = CircularProgressDrawer(context, this)

    final override fun draw(canvas: Canvas) {
        super.draw(canvas)
        zoomHelper.draw(canvas)
    }

    final override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        zoomHelper.width = w
        zoomHelper.height = h
    }

    final override fun performClick(): Boolean {
        super.performClick()
        zoomHelper.start()
        // Returns true even when no click listener is set.
        return true
    }
}
