package fi.melrivia.areena.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/*
 * The design system has one set of colours (DesignSystemColors, LocalDesignSystemColors), one set of
 * text styles (AreenaTypography, LocalAreenaTypography) and the Areena colours (LocalAreenaColors),
 * all provided by AreenaTheme. The screens read them under several older names; these are those
 * names, each pointing at the one set.
 */

/**
 * Reads the theme's values: AreenaTheme.colors, AreenaTheme.dsColors and AreenaTheme.typography.
 */
object AreenaTheme {
    val colors: AreenaColors
        @Composable @ReadOnlyComposable get() = fi.melrivia.areena.ui.LocalAreenaColors.current
    val dsColors: DesignSystemColors
        @Composable @ReadOnlyComposable get() = fi.melrivia.areena.ui.LocalDesignSystemColors.current
    val typography: AreenaTypography
        @Composable @ReadOnlyComposable get() = fi.melrivia.areena.ui.LocalAreenaTypography.current
    val LocalAreenaTypography get() = fi.melrivia.areena.ui.LocalAreenaTypography
}

/**
 * The same theme under the name the tutorial and app bar screens use.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) = AreenaTheme(content)

object AppTheme {
    val colors: DesignSystemColors
        @Composable @ReadOnlyComposable get() = LocalDesignSystemColors.current
    val typography: AreenaTypography
        @Composable @ReadOnlyComposable get() = LocalAreenaTypography.current
}

object AppDimensLocals {
    val current: DesignSystemColors
        @Composable @ReadOnlyComposable get() = fi.melrivia.areena.ui.LocalDesignSystemColors.current
    val localColors get() = fi.melrivia.areena.ui.LocalDesignSystemColors
    val LocalDesignSystemColors get() = fi.melrivia.areena.ui.LocalDesignSystemColors
}

val LocalAppColors get() = LocalDesignSystemColors
val LocalBaseColors get() = LocalDesignSystemColors
val LocalAppDims get() = LocalDesignSystemColors
val LocalAppDimens get() = LocalDesignSystemColors
val LocalAppTypography get() = LocalAreenaTypography
val LocalTextStyles get() = LocalAreenaTypography
