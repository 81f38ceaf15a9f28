/*
 * Draws an indeterminate circular spinner whose diameter, stroke and colors come from a size and a
 * variant. The size sets both the diameter and a stroke of one twelfth of it. Colors are read from
 * LocalAppDims, and the track behind the arc stays transparent unless background is requested.
 */
package fi.melrivia.areena.ui.composables

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import fi.melrivia.areena.ui.LocalAppDims

@Composable
fun Badge(
    modifier: Modifier = Modifier,
    size: TextSize,
    appearance: ButtonVariant,
    background: Boolean = false
) {
    val sizeModifier = modifier
        .size(
            when (size) {
                TextSize.Sm -> 24.dp

                TextSize.Md -> 48.dp

                TextSize.Lg -> 72.dp
            }
        )

    val colors = LocalAppDims.current

    val spinnerColor = when (appearance) {
        ButtonVariant.Default -> colors.spinnerDefault

        ButtonVariant.Negative -> colors.spinnerNegative

        ButtonVariant.HighlightDefault -> colors.spinnerHighlightDefault

        ButtonVariant.HighlightNegative -> colors.spinnerHighlightNegative
    }

    val strokeWidth = when (size) {
        TextSize.Sm -> 2.dp

        TextSize.Md -> 4.dp

        TextSize.Lg -> 6.dp
    }

    // Highlight variants reuse the background of their base variant, so four arc colors share only
    // two background colors.
    val backgroundColor = if (!background) Color.Companion.Transparent else {
        when (appearance) {
            ButtonVariant.Default,
            ButtonVariant.HighlightDefault -> colors.spinnerBackgroundDefault
            ButtonVariant.Negative,
            ButtonVariant.HighlightNegative -> colors.spinnerBackgroundNegative
        }
    }

    // No progress value is passed, so the indicator animates continuously rather than showing a
    // fraction.
    CircularProgressIndicator(
        modifier = sizeModifier,
        color = spinnerColor,
        strokeWidth = strokeWidth,
        backgroundColor = backgroundColor,
        strokeCap = StrokeCap.Round
    )
}
