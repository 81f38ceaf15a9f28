package fi.melrivia.areena.ui

import androidx.compose.ui.graphics.Color

/**
 * Theme colours read through LocalAreenaColors; Unspecified outside AreenaTheme.
 */
data class AreenaColors(
    val transparent: Color,
)
