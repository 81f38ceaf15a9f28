/*
 * Defines the set of colour roles the UI draws with. It also adds older alias names that forward
 * to those roles, and a composable accessor that returns the instance currently provided through
 * LocalDesignSystemColors.
 */
package fi.melrivia.areena.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/**
 * The first nineteen roles are required. The remaining roles fall back to Color.Unspecified, so a
 * caller that omits them gets no real colour for those roles. As a data class, equals, hashCode
 * and copy cover only the constructor properties.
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
    val feedbackLive: Color,
    // The rest of the roles (dialog, disabled control and spinner colours).
    val backgroundControlDisabled: Color = Color.Unspecified,
    val backgroundDialog: Color = Color.Unspecified,
    val backgroundDialogOverlay: Color = Color.Unspecified,
    val backgroundInfoSecondary: Color = Color.Unspecified,
    val actionSecondaryVariant: Color = Color.Unspecified,
    val spinnerDefault: Color = Color.Unspecified,
    val spinnerNegative: Color = Color.Unspecified,
    val spinnerHighlightDefault: Color = Color.Unspecified,
    val spinnerHighlightNegative: Color = Color.Unspecified,
    val spinnerBackgroundNegative: Color = Color.Unspecified,
    val spinnerBackgroundDefault: Color = Color.Unspecified,
) {
    // Roles under the older names some screens read.
    val primary: Color get() = actionPrimary
    /**
     * These aliases, like primary above, are computed getters rather than stored values. They
     * therefore always track their source role after copy() and are left out of equals and
     * toString. Several aliases share one source; for example, primary and activeBackground both
     * return actionPrimary.
     */
    val onPrimary: Color get() = textNegative
    val primaryPressed: Color get() = actionPrimaryVariant
    val backgroundPressed: Color get() = backgroundVariant
    val mainBg: Color get() = background
    val activeBackground: Color get() = actionPrimary
    val iconTint: Color get() = textDefault
    val icon: Color get() = textDefault
    val labelText: Color get() = textDefault
    val textInverse: Color get() = textNegative
    /**
     * shadow forwards to one of the defaulted roles, so it stays Unspecified unless the instance
     * sets backgroundDialogOverlay, which getDesignSystemColors does.
     */
    val shadow: Color get() = backgroundDialogOverlay
    val textPrimary: Color get() = textDefault
    val textSecondary: Color get() = textMediumEmphasis
    val surfaceNeutralLighter: Color get() = backgroundVariant

    companion object {
        /** The colours AreenaTheme provides (LocalDesignSystemColors). */
        val current: DesignSystemColors
            /**
             * This read-only composable getter can only be called during composition. It returns
             * the nearest provided value without adding a composition group of its own.
             */
            @Composable @ReadOnlyComposable get() = LocalDesignSystemColors.current
    }
}
