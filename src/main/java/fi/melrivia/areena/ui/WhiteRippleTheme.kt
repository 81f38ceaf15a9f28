/*
 * Defines a ripple theme that paints white ripples using the default alpha levels for black
 * content on a light theme.
 */
@file:Suppress("DEPRECATION_ERROR")

package fi.melrivia.areena.ui

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object WhiteRippleTheme : RippleTheme {

    @Composable
    override fun defaultColor() = RippleTheme.defaultRippleColor(Color.White, lightTheme = true)

    /**
     * The alpha comes from black content rather than white, so these white ripples use the
     * light-theme opacities meant for dark content.
     */
    @Composable
    override fun rippleAlpha(): RippleAlpha =
        RippleTheme.defaultRippleAlpha(Color.Black, lightTheme = true)
}
