/*
 * Paints a rectangle the size of the draw scope, shifted by offsetX and offsetY dp, in the given
 * color, optionally blurred so it reads as a shadow beneath later drawing.
 */
package fi.melrivia.areena.extensions

import android.graphics.BlurMaskFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp

/**
 * Draw a blurred shadow under other draw objects.
 */
class BlurShadowDrawLambda(
  private val blurRadius: Float,
  private val offsetX: Float,
  private val offsetY: Float,
  private val color: Long
) : (DrawScope) -> Unit {

  override fun invoke(drawScope: DrawScope) {
    val canvas = drawScope.drawContext.canvas
    val p: Paint = Paint()

    p.apply {
      // A zero radius skips the mask filter and gives a hard-edged rectangle; any other radius is
      // taken as dp and converted to pixels.
      if (blurRadius != 0f) {
        val filter = BlurMaskFilter(with(drawScope) { blurRadius.dp.toPx() }, BlurMaskFilter.Blur.NORMAL)
        asFrameworkPaint().maskFilter = filter
      }

      // The Long is read as a packed Compose color value, not as raw ARGB, then converted to ARGB
      // for the framework paint.
      asFrameworkPaint().color = Color(this@BlurShadowDrawLambda.color.toULong()).toArgb()
    }

    val left = with(drawScope) { offsetX.dp.toPx() }
    val top = with(drawScope) { offsetY.dp.toPx() }
    canvas.drawRect(
      left,
      top,
      left + drawScope.size.width,
      top + drawScope.size.height,
      p
    )
  }
}
