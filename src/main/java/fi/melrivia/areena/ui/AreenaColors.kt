package fi.melrivia.areena.ui

import androidx.compose.ui.graphics.Color

/**
 * Theme colours read through LocalAreenaColors; Unspecified outside AreenaTheme.
 */
data class AreenaColors(
    val transparent: Color,
) {
    // The high-emphasis text colour of the design system, read through the Areena colours.
    val highEmphasis: Color
        @androidx.compose.runtime.Composable get() = LocalDesignSystemColors.current.textHighEmphasis
}
