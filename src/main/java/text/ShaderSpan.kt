/*
 * Sets alpha and a shader made by the brush on the text paint. The last shader is reused while
 * shaderSize is unchanged.
 */
package text

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.x1_2
import geometry.Size
import kotlin.math.roundToInt

internal class ShaderSpan(
    val brush: x1_2,
    val alpha: Float
) : CharacterStyle(), UpdateAppearance {
    var cachedShader: Pair<Size, android.graphics.Shader>? = null
    var shaderSize: Size = Size.Unspecified

    override fun updateDrawState(textPaint: TextPaint) {
        if (!alpha.isNaN()) {
            // Alpha is clamped to 0..1 and scaled, so 0.5 gives 127.5, which rounds to 128. NaN
            // leaves the paint alpha untouched.
            textPaint.alpha = (alpha.coerceIn(0f, 1f) * 255).roundToInt()
        }

        // Until shaderSize is set, no shader is applied.
        if (shaderSize == Size.Unspecified) return
        val shader = cachedShader?.let {
            if (it.first == shaderSize) {
                it.second
            } else {
                null
            }
        } ?: brush.b(shaderSize)
        textPaint.shader = shader
        cachedShader = shaderSize to shader
    }
}
