package fi.melrivia.areena.ui

import androidx.compose.ui.graphics.Color

/**
 * Color palette based on design system.
 */

data class DesignSystemPalette(
    val gray5: Color,
    val gray30: Color,
    val gray50: Color,
    val gray60: Color,
    val gray90: Color,
    val gray95: Color,
    val green40: Color,
    val orange40: Color,
    val red40: Color,
    val red50: Color,
    val turquoise40: Color,
    val whiteOpacity40: Color,
    val whiteOpacity60: Color,
    val whiteOpacity70: Color
)
