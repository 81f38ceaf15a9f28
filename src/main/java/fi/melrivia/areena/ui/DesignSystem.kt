/*
 * Supplies the app's colour roles to Compose. A fixed palette of colour values is built first, and
 * getDesignSystemColors maps each role to a palette entry or to a literal colour.
 * LocalDesignSystemColors carries the resulting DesignSystemColors down the composition.
 * DesignSystemColors.current reads that local, so a provider must supply getDesignSystemColors()
 * somewhere above the reader; otherwise the fallback below applies.
 */
package fi.melrivia.areena.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * This fallback is used only when no provider sits above the reader. Every role is
 * Color.Unspecified, and the roles left out here take the class defaults, which are also
 * Unspecified. Because this is a static local, replacing the provided value recomposes the whole
 * subtree under the provider rather than tracking individual readers.
 */
val LocalDesignSystemColors: ProvidableCompositionLocal<DesignSystemColors> = staticCompositionLocalOf {
    DesignSystemColors(
        background = Color.Unspecified,
        backgroundVariant = Color.Unspecified,
        backgroundInfoPrimary = Color.Unspecified,
        textDefault = Color.Unspecified,
        textNegative = Color.Unspecified,
        textInputPlaceholder = Color.Unspecified,
        textHighEmphasis = Color.Unspecified,
        textMediumEmphasis = Color.Unspecified,
        textDisabled = Color.Unspecified,
        actionPrimary = Color.Unspecified,
        actionPrimaryVariant = Color.Unspecified,
        border = Color.Unspecified,
        borderDisabled = Color.Unspecified,
        borderSeparator = Color.Unspecified,
        feedbackHighlight = Color.Unspecified,
        feedbackError = Color.Unspecified,
        feedbackWarning = Color.Unspecified,
        feedbackSuccess = Color.Unspecified,
        feedbackLive = Color.Unspecified
    )
}

/**
 * The arguments are positional, so their order must match the DesignSystemPalette constructor
 * parameter by parameter. A new instance is built on every call.
 */
@Composable
fun getDesignSystemPalette(): DesignSystemPalette = DesignSystemPalette(
    Color(0xFFF8F9FA),
    Color(0xFFD8D9DB),
    Color(0xFF949697),
    Color(0xFF292B2D),
    Color(0xFF1F2123),
    Color(0xFF131415),
    Color(0xFF03E592),
    Color(0xFFFF9C31),
    Color(0xFFF5517A),
    Color(0xFFE90E43),
    Color(0xFF29CCDE),
    Color(0x66FFFFFF),
    Color(0x99FFFFFF),
    Color(0xB3FFFFFF)
)

/**
 * Several roles share one palette entry: textDefault, actionPrimary and border all use gray5, so
 * changing that entry moves all three together. A few roles use literal colours from outside the
 * palette. Unlike the fallback in LocalDesignSystemColors, every optional role is set explicitly
 * here.
 */
@Composable
fun getDesignSystemColors(): DesignSystemColors {
    val palette = getDesignSystemPalette()
    return DesignSystemColors(
        background = palette.gray95,
        backgroundVariant = palette.gray90,
        backgroundInfoPrimary = palette.gray30,
        textDefault = palette.gray5,
        textNegative = palette.gray95,
        textInputPlaceholder = palette.gray50,
        textHighEmphasis = palette.whiteOpacity70,
        textMediumEmphasis = palette.whiteOpacity60,
        textDisabled = palette.whiteOpacity40,
        actionPrimary = palette.gray5,
        actionPrimaryVariant = palette.whiteOpacity60,
        border = palette.gray5,
        borderDisabled = palette.whiteOpacity40,
        borderSeparator = palette.gray60,
        feedbackHighlight = palette.turquoise40,
        feedbackError = palette.red40,
        feedbackWarning = palette.orange40,
        feedbackSuccess = palette.green40,
        feedbackLive = palette.red50,
        backgroundControlDisabled = Color(0x4DFFFFFF),
        backgroundDialog = palette.gray90,
        backgroundDialogOverlay = Color(0xCC000000),
        backgroundInfoSecondary = palette.gray60,
        actionSecondaryVariant = Color(0x33FFFFFF),
        spinnerDefault = Color(0xFFFFFFFF),
        spinnerNegative = palette.gray95,
        spinnerHighlightDefault = palette.turquoise40,
        spinnerHighlightNegative = Color(0xFF009CB5),
        spinnerBackgroundNegative = palette.gray30,
        spinnerBackgroundDefault = palette.gray60
    )
}
