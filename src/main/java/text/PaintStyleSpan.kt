/*
 * Applies a DrawStyle to the text paint when a span is drawn. Fill switches the paint to solid
 * fill. A Stroke sets outline style with its width, miter, join and cap. Any other DrawStyle, or a
 * null paint, leaves the paint unchanged.
 */
package text

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import drawscope.DrawStyle
import drawscope.Fill
import drawscope.Stroke

internal class PaintStyleSpan(
    val brush: DrawStyle
) : CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(paint: TextPaint?) {
        paint?.apply {
            if (brush == Fill) {
                style = Paint.Style.FILL
            } else if (brush is Stroke) {
                style = Paint.Style.STROKE
                strokeWidth = brush.width
                strokeMiter = brush.miter
                // Unknown join and cap codes fall back to the first value
                strokeJoin = when (brush.join) {
                    0 -> Paint.Join.MITER
                    1 -> Paint.Join.ROUND
                    2 -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }
                strokeCap = when (brush.cap) {
                    0 -> Paint.Cap.BUTT
                    1 -> Paint.Cap.ROUND
                    2 -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }
                // Any path effect already on the paint is cleared, so the outline is drawn without
                // one.
                pathEffect = null
            }
        }
    }
}
