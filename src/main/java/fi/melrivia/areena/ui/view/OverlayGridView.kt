/*
 * Draws a red grid of vertical and horizontal lines, each 1 px wide and 16 dp apart, across the
 * whole view, and then lets the base View draw on top of it.
 */
package fi.melrivia.areena.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import fi.melrivia.areena.util.dpToPixel

/**
 * Draws grid over the view.
 */
class OverlayGridView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint()

    /**
     * The paint settings are reapplied on every draw. Both loops start at 0, so the first lines
     * lie on the left and top edges.
     */
    override fun onDraw(canvas: Canvas) {
        paint.run {
            color = Color.RED
            strokeWidth = 1f
        }
        var x = 0.0f
        while(x < width) {
            canvas.drawLine(x, 0f, x, height.toFloat(), paint);
            x += context.dpToPixel(16)
        }
        var y = 0.0f
        while(y < height) {
            canvas.drawLine(0f, y, width.toFloat(), y, paint);
            y += context.dpToPixel(16)
        }

        super.onDraw(canvas)
    }
}
