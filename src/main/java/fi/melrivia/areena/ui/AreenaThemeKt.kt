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
 * The regular face has no weight and counts as Normal. Any weight other than Normal, Bold or
 * ExtraBold is matched to the nearest of these three.
 */
val fontOpenSans = FontFamily(
    Font(R.font.open_sans_regular),
    Font(R.font.open_sans_bold, FontWeight.Bold),
    Font(R.font.open_sans_extra_bold, FontWeight.ExtraBold)
)

/**
 * Static local: a new provided value recomposes the whole subtree under the provider. Code outside
 * AreenaTheme gets Unspecified, not Transparent.
 */
val LocalAreenaColors = staticCompositionLocalOf {
    AreenaColors(
        transparent = Color.Unspecified,
    )
}

/**
 * Without AreenaTheme every slot is TextStyle.Default, so text still renders, only unstyled.
 */
val LocalAreenaTypography = staticCompositionLocalOf {
    AreenaTypography(
        headline1 = TextStyle.Default,
        headline2 = TextStyle.Default,
        headline3_bold = TextStyle.Default,
        headline3 = TextStyle.Default,
        headline4 = TextStyle.Default,
        paragraph1_bold = TextStyle.Default,
        paragraph1_regular = TextStyle.Default,
        paragraph2_bold = TextStyle.Default,
        paragraph2_regular = TextStyle.Default,
        paragraph3_bold = TextStyle.Default,
        paragraph3_regular = TextStyle.Default,
        smallHeader = TextStyle.Default,
        caption = TextStyle.Default,
        button1_bold = TextStyle.Default,
        button1_regular = TextStyle.Default,
        button2_bold = TextStyle.Default,
        button2_regular = TextStyle.Default,
    )
}

@Composable
fun AreenaTheme(
    content: @Composable () -> Unit,
) {
    // Read first because every text style below takes its colour from textDefault.
    val designSystemColors = getDesignSystemColors()
    // Headlines are ExtraBold at 32 and 24 sp, then Bold at 20, 18 and 16 sp, with no letter
    // spacing. Paragraph, caption and button styles add 0.2 sp. headline3 and paragraph1_bold are
    // both 18 sp Bold and differ only in that spacing.
    val typography = AreenaTypography(
        headline1 = TextStyle(
            color = designSystemColors.textDefault,
            fontSize = 32.sp,
            fontWeight = FontWeight.ExtraBold,
            fontFamily = fontOpenSans
        ),
        headline2 = TextStyle(
            color = designSystemColors.textDefault,
            fontSize = 24.sp,
            fontWeight = FontWeight.ExtraBold,
            fontFamily = fontOpenSans
        ),
        headline3_bold = TextStyle(
            color = designSystemColors.textDefault,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = fontOpenSans
        ),
        headline3 = TextStyle(
            color = designSystemColors.textDefault,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = fontOpenSans
        ),
        headline4 = TextStyle(
            color = designSystemColors.textDefault,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = fontOpenSans
        ),
        paragraph1_bold = TextStyle(
            color = designSystemColors.textDefault,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = fontOpenSans,
            letterSpacing = 0.2.sp
        ),
        paragraph1_regular = TextStyle(
            color = designSystemColors.textDefault,
            fontSize = 18.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = fontOpenSans,
            letterSpacing = 0.2.sp
        ),
        paragraph2_bold = TextStyle(
            color = designSystemColors.textDefault,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = fontOpenSans,
            letterSpacing = 0.2.sp
        ),
        paragraph2_regular = TextStyle(
            color = designSystemColors.textDefault,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = fontOpenSans,
            letterSpacing = 0.2.sp
        ),
        paragraph3_bold = TextStyle(
            color = designSystemColors.textDefault,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = fontOpenSans,
            letterSpacing = 0.2.sp
        ),
        paragraph3_regular = TextStyle(
            color = designSystemColors.textDefault,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = fontOpenSans,
            letterSpacing = 0.2.sp
        ),
        smallHeader = TextStyle(
            color = designSystemColors.textDefault,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = fontOpenSans,
            letterSpacing = 0.2.sp
        ),
        caption = TextStyle(
            color = designSystemColors.textDefault,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = fontOpenSans,
            letterSpacing = 0.2.sp
        ),
        button1_bold = TextStyle(
            color = designSystemColors.textDefault,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = fontOpenSans,
            letterSpacing = 0.2.sp
        ),
        button1_regular = TextStyle(
            color = designSystemColors.textDefault,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = fontOpenSans,
            letterSpacing = 0.2.sp
        ),
        button2_bold = TextStyle(
            color = designSystemColors.textDefault,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = fontOpenSans,
            letterSpacing = 0.2.sp
        ),
        button2_regular = TextStyle(
            color = designSystemColors.textDefault,
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = fontOpenSans,
            letterSpacing = 0.2.sp
        ),
    )
    // Replaces the Unspecified default, so only content inside this theme sees Transparent.
    val areenaColors = AreenaColors(
        transparent = Color.Transparent,
    )

    // Design system colours, typography and Areena colours are provided together, so content sees
    // one consistent set. Every ripple in content uses WhiteRippleTheme.
    CompositionLocalProvider(
        LocalDesignSystemColors provides designSystemColors,
        LocalAreenaTypography provides typography,
        LocalAreenaColors provides areenaColors,
        LocalRippleTheme provides WhiteRippleTheme,
        content = content
    )
}
