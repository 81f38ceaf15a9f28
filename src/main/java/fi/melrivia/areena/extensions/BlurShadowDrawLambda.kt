package fi.melrivia.areena.extensions

import android.graphics.BlurMaskFilter
import androidx.compose.ui.graphics.r_2
import androidx.compose.ui.graphics.s_2
import com.google.android.gms.internal.cast.v_2
import d0.f_2

/**
 * Draw a blurred shadow under other draw objects.
 */
class BlurShadowDrawLambda(
  private val blurRadius: Float,
  private val offsetX: Float,
  private val offsetY: Float,
  private val color: Long
) : (f_2) -> Unit {

  override fun invoke(drawScope: f_2) {
    val canvas = drawScope.n0().c()
    val p: r_2 = s_2.a()

    p.apply {
      // A blur filter is added only under this check; otherwise the shadow has sharp edges.
      if (!t0.e_2.a(blurRadius, 0f)) {
        // NORMAL blurs both inside and outside the shape edge, so the shadow fades on every side.
        val filter = BlurMaskFilter(drawScope.j0(blurRadius), BlurMaskFilter.Blur.NORMAL)
        a.maskFilter = filter
      }

      a.color = v_2.d0(this@BlurShadowDrawLambda.color)
    }

    canvas.h(
      drawScope.j0(offsetX),
      drawScope.j0(offsetY),
      drawScope.j0(offsetY) + c0.f_2.d(drawScope.b()),
      drawScope.j0(offsetX) + c0.f_2.b(drawScope.b()),
      p
    )
  }
}
