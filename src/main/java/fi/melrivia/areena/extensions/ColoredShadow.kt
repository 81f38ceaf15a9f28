package fi.melrivia.areena.extensions

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Draws a blurred shadow of the given colour behind the element, shifted by the offsets.
 */
fun Modifier.coloredShadow(
  color: Color,
  blurRadius: Dp = 0.dp,
  offsetY: Dp = 0.dp,
  offsetX: Dp = 0.dp
): Modifier = drawBehind(
  BlurShadowDrawLambda(blurRadius.value, offsetX.value, offsetY.value, color.value.toLong())
)
