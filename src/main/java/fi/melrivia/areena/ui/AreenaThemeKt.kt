/*
 * Sets up the Compose theme by building text styles and colours from the design-system colours. It
 * publishes them to composables inside AreenaTheme through composition locals, along with the
 * design-system colours themselves and a ripple theme. Outside AreenaTheme the Areena locals fall
 * back to placeholder defaults: TextStyle.Default for every text style and Color.Unspecified for
 * transparent. Code that reads LocalAreenaTypography or LocalAreenaColors only gets the real
 * values when it runs inside AreenaTheme's content.
 */
@file:JvmName("AreenaThemeKt")

package fi.melrivia.areena.ui

import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import fi.melrivia.areena.R

/**
 * Compose picks a file by requested weight: regular has the default Normal weight, so
 * FontWeight.Normal maps to open_sans_regular and FontWeight.Bold maps to open_sans_bold.
 */
val fontOpenSans = FontFamily(
    Font(R.font.open_sans_regular),
    Font(R.font.open_sans_bold, FontWeight.Bold),
    Font(R.font.open_sans_extra_bold, FontWeight.ExtraBold)
)

/**
 * A static local makes Compose recompose the whole provided subtree when the value changes,
 * instead of tracking each read, which suits a value set once per theme.
 */
val LocalAreenaColors = staticCompositionLocalOf {
    // Fallback used only when no AreenaTheme is above the reader, so transparent is Unspecified
    // rather than an actual transparent colour.
    AreenaColors(
        transparent = Color.Unspecified,
    )
}

/**
 * Every style here is TextStyle.Default, so text styled outside AreenaTheme gets no Open Sans
 * font, size or colour from this theme.
 */
val LocalAreenaTypography = staticCompositionLocalOf {
    AreenaTypography(
        h1 = TextStyle.Default,
        h2 = TextStyle.Default,
        h3 = TextStyle.Default,
        h4 = TextStyle.Default,
        h5 = TextStyle.Default,
        font2XLBold = TextStyle.Default,
        font3XLExtraBold = TextStyle.Default,
        largeBold = TextStyle.Default,
        largeRegular = TextStyle.Default,
        mediumBold = TextStyle.Default,
        mediumRegular = TextStyle.Default,
        smallBold = TextStyle.Default,
        smallRegular = TextStyle.Default,
        xSmallBold = TextStyle.Default,
        xSmallRegular = TextStyle.Default,
        labelSmallBoldAC = TextStyle.Default,
        labelSmallRegularAC = TextStyle.Default,
        labelXSmallBoldAC = TextStyle.Default,
        labelXSmallRegularAC = TextStyle.Default,
    )
}

/**
 * Wraps content so that all four locals below resolve to this theme's values for every composable
 * inside it.
 */
@Composable
fun AreenaTheme(
    content: @Composable () -> Unit,
) {
    // Read once per call and shared by all styles below, so every style takes the same textDefault
    // colour.
    val designSystemColors = getDesignSystemColors()
    // All styles use fontOpenSans and textDefault and differ only in size, weight and letter
    // spacing. Spacing is 0.2.sp from largeBold onward, 0.sp for font3XLExtraBold, and unset for
    // h1 to h5 and font2XLBold. The label styles repeat their non-label counterparts; for example,
    // labelXSmallRegularAC equals xSmallRegular at 12.sp, Normal and 0.2.sp.
    val typography = AreenaTypography(
        h1 = TextStyle(
            color = designSystemColors.textDefault,
            fontSize = 32.sp,
            fontWeight = FontWeight.ExtraBold,
            fontFamily = fontOpenSans
        ),
        h2 = TextStyle(
            color = designSystemColors.textDefault,
            fontSize = 24.sp,
            fontWeight = FontWeight.ExtraBold,
            fontFamily = fontOpenSans
        ),
        h3 = TextStyle(
            color = designSystemColors.textDefault,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = fontOpenSans
        ),
        h4 = TextStyle(
            color = designSystemColors.textDefault,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = fontOpenSans
        ),
        h5 = TextStyle(
            color = designSystemColors.textDefault,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = fontOpenSans
        ),
        font2XLBold = TextStyle(
            color = designSystemColors.textDefault,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = fontOpenSans
        ),
        font3XLExtraBold = TextStyle(
            color = designSystemColors.textDefault,
            fontSize = 28.sp,
            fontWeight = FontWeight.ExtraBold,
            fontFamily = fontOpenSans,
            letterSpacing = 0.sp
        ),
        largeBold = TextStyle(
            color = designSystemColors.textDefault,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = fontOpenSans,
            letterSpacing = 0.2.sp
        ),
        largeRegular = TextStyle(
            color = designSystemColors.textDefault,
            fontSize = 18.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = fontOpenSans,
            letterSpacing = 0.2.sp
        ),
        mediumBold = TextStyle(
            color = designSystemColors.textDefault,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = fontOpenSans,
            letterSpacing = 0.2.sp
        ),
        mediumRegular = TextStyle(
            color = designSystemColors.textDefault,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = fontOpenSans,
            letterSpacing = 0.2.sp
        ),
        smallBold = TextStyle(
            color = designSystemColors.textDefault,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = fontOpenSans,
            letterSpacing = 0.2.sp
        ),
        smallRegular = TextStyle(
            color = designSystemColors.textDefault,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = fontOpenSans,
            letterSpacing = 0.2.sp
        ),
        xSmallBold = TextStyle(
            color = designSystemColors.textDefault,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = fontOpenSans,
            letterSpacing = 0.2.sp
        ),
        xSmallRegular = TextStyle(
            color = designSystemColors.textDefault,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = fontOpenSans,
            letterSpacing = 0.2.sp
        ),
        labelSmallBoldAC = TextStyle(
            color = designSystemColors.textDefault,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = fontOpenSans,
            letterSpacing = 0.2.sp
        ),
        labelSmallRegularAC = TextStyle(
            color = designSystemColors.textDefault,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = fontOpenSans,
            letterSpacing = 0.2.sp
        ),
        labelXSmallBoldAC = TextStyle(
            color = designSystemColors.textDefault,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = fontOpenSans,
            letterSpacing = 0.2.sp
        ),
        labelXSmallRegularAC = TextStyle(
            color = designSystemColors.textDefault,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = fontOpenSans,
            letterSpacing = 0.2.sp
        ),
    )
    // Replaces the Unspecified fallback with Color.Transparent. highEmphasis is computed, not
    // stored, so it still reads LocalDesignSystemColors, which is provided alongside this value.
    val areenaColors = AreenaColors(
        transparent = Color.Transparent,
    )

    // Suppresses error-level deprecation diagnostics for references in this call.
    // LocalDesignSystemColors is provided here too, so AreenaColors.highEmphasis resolves against
    // the same colours used for typography.
    @Suppress("DEPRECATION_ERROR")
    CompositionLocalProvider(
        LocalDesignSystemColors provides designSystemColors,
        LocalAreenaTypography provides typography,
        LocalAreenaColors provides areenaColors,
        LocalRippleTheme provides WhiteRippleTheme,
        content = content
    )
}
