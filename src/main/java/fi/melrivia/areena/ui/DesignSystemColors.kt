package fi.melrivia.areena.ui

import androidx.compose.ui.graphics.Color

/**
 * Each property is a color named by its role rather than its hue. Being a data class, two
 * instances with the same colors compare equal.
 */
data class DesignSystemColors(
    val background: Color,
    val backgroundVariant: Color,
    val backgroundInfoPrimary: Color,
    val textDefault: Color,
    val textNegative: Color,
    val textInputPlaceholder: Color,
    val textHighEmphasis: Color,
    val textMediumEmphasis: Color,
    val textDisabled: Color,
    val actionPrimary: Color,
    val actionPrimaryVariant: Color,
    val border: Color,
    val borderDisabled: Color,
    val borderSeparator: Color,
    val feedbackHighlight: Color,
    val feedbackError: Color,
    val feedbackWarning: Color,
    val feedbackSuccess: Color,
    val feedbackLive: Color
)
