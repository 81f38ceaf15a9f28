/*
 * Supplies the app's design tokens to Compose through composition locals and wraps content in a
 * Material theme built from them. The two locals declared at the top carry placeholder defaults,
 * which are only seen by code that reads them outside AreenaTheme. AreenaTheme builds the
 * typography and the design-system colors on each composition. It provides them, together with
 * LocalColors, the ripple theme and a switch for minimum touch-target enforcement, to everything
 * inside it. Material components inside it then take their primary and secondary colors from the
 * design-system text color.
 */
package fi.melrivia.areena.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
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
import com.yle.webtv.R

/**
 * Fallback for composables that read the extra colors without an AreenaTheme above them; such
 * readers get Color.Unspecified.
 */
val LocalExtraColors = staticCompositionLocalOf { AreenaExtraColors(Color.Unspecified) }
/**
 * Fallback typography: all 19 slots get TextStyle.Default, so text read from this local outside
 * AreenaTheme has no theme font, color or size.
 */
val LocalTypography = staticCompositionLocalOf {
    val defaultStyle = TextStyle.Default
    AreenaTypography(
            defaultStyle, defaultStyle, defaultStyle, defaultStyle, defaultStyle,
            defaultStyle, defaultStyle, defaultStyle, defaultStyle, defaultStyle,
            defaultStyle, defaultStyle, defaultStyle, defaultStyle, defaultStyle,
            defaultStyle, defaultStyle, defaultStyle, defaultStyle)
}


/**
 * Compose picks a file from this family by the requested weight. The styles in AreenaTheme use
 * only these three weights, so each one maps to its own file.
 */
internal val openSans: FontFamily = FontFamily(
        Font(R.font.open_sans_regular, weight = FontWeight.Normal),
        Font(R.font.open_sans_bold, weight = FontWeight.Bold),
        Font(R.font.open_sans_extra_bold, weight = FontWeight.ExtraBold))

/**
 * Provides the design system colors, typography and extra colors, and wraps
 * [content] in a dark Material theme built from the design system colors.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AreenaTheme(content: @Composable () -> Unit) {

    // Shared by all 19 text styles, so changing it recolors every piece of text in the typography
    // at once.
    val textColor = Color(0xFFF8F9FA)
    val font = openSans
    val extraBold = FontWeight.ExtraBold
    val bold = FontWeight.Bold
    val normal = FontWeight.Normal
    // Applied to the 7th–14th and 16th–19th styles. The 15th sets 0.sp explicitly, and the first
    // six leave spacing unspecified.
    val letterSpacing = 0.2.sp

    // Arguments are positional, so each style lands in the AreenaTypography slot at the same
    // index. Inserting or reordering one shifts every later style into the wrong slot.
    val typography = AreenaTypography(
            TextStyle(color = textColor, fontSize = 32.sp, fontWeight = extraBold, fontFamily = font),
            TextStyle(color = textColor, fontSize = 24.sp, fontWeight = extraBold, fontFamily = font),
            TextStyle(color = textColor, fontSize = 20.sp, fontWeight = bold, fontFamily = font),
            TextStyle(color = textColor, fontSize = 18.sp, fontWeight = bold, fontFamily = font),
            TextStyle(color = textColor, fontSize = 16.sp, fontWeight = bold, fontFamily = font),
            TextStyle(color = textColor, fontSize = 24.sp, fontWeight = bold, fontFamily = font),
            TextStyle(color = textColor, fontSize = 18.sp, fontWeight = bold, fontFamily = font, letterSpacing = letterSpacing),
            TextStyle(color = textColor, fontSize = 18.sp, fontWeight = normal, fontFamily = font, letterSpacing = letterSpacing),
            TextStyle(color = textColor, fontSize = 16.sp, fontWeight = bold, fontFamily = font, letterSpacing = letterSpacing),
            TextStyle(color = textColor, fontSize = 16.sp, fontWeight = normal, fontFamily = font, letterSpacing = letterSpacing),
            TextStyle(color = textColor, fontSize = 14.sp, fontWeight = bold, fontFamily = font, letterSpacing = letterSpacing),
            TextStyle(color = textColor, fontSize = 14.sp, fontWeight = normal, fontFamily = font, letterSpacing = letterSpacing),
            TextStyle(color = textColor, fontSize = 12.sp, fontWeight = bold, fontFamily = font, letterSpacing = letterSpacing),
            TextStyle(color = textColor, fontSize = 12.sp, fontWeight = normal, fontFamily = font, letterSpacing = letterSpacing),
            TextStyle(color = textColor, fontSize = 28.sp, fontWeight = extraBold, fontFamily = font, letterSpacing = 0.sp),
            TextStyle(color = textColor, fontSize = 14.sp, fontWeight = bold, fontFamily = font, letterSpacing = letterSpacing),
            TextStyle(color = textColor, fontSize = 14.sp, fontWeight = normal, fontFamily = font, letterSpacing = letterSpacing),
            TextStyle(color = textColor, fontSize = 12.sp, fontWeight = bold, fontFamily = font, letterSpacing = letterSpacing),
            TextStyle(color = textColor, fontSize = 12.sp, fontWeight = normal, fontFamily = font, letterSpacing = letterSpacing)
    )
    // The 30 colors are also positional and must follow the DsColors constructor order. Two colors
    // with the same value can still sit in different roles.
    val colors = DsColors(
            Color(0xFF131415),
            Color(0xFF1F2123),
            Color(0x4DFFFFFF),
            Color(0xFF1F2123),
            Color(0xCC000000),
            Color(0xFFD8D9DB),
            Color(0xFF292B2D),
            Color(0xFFF8F9FA),
            Color(0xFF131415),
            Color(0xFF949697),
            Color(0xB3FFFFFF),
            Color(0x99FFFFFF),
            Color(0x66FFFFFF),
            Color(0xFFF8F9FA),
            Color(0x99FFFFFF),
            Color(0x33FFFFFF),
            Color(0xFFF8F9FA),
            Color(0x66FFFFFF),
            Color(0xFF4A4F54),
            Color(0xFF29CCDE),
            Color(0xFFF5517A),
            Color(0xFFFF9C31),
            Color(0xFF03E592),
            Color(0xFFE90E43),
            Color(0xFFFFFFFF),
            Color(0xFF131415),
            Color(0xFF29CCDE),
            Color(0xFF009CB5),
            Color(0xFFD8D9DB),
            Color(0xFF292B2D)
    )
    // Replaces the Color.Unspecified fallback of LocalExtraColors with a concrete color for
    // everything inside the theme.
    val extraColors = AreenaExtraColors(Color(0))

    // Each provided value is visible only to content composed inside this block.
    // LocalMinimumInteractiveComponentEnforcement set to false stops Material components from
    // enlarging themselves to the minimum touch-target size. That local is experimental, which is
    // why the function opts in to ExperimentalMaterialApi.
    CompositionLocalProvider(
            LocalColors provides colors,
            LocalTypography provides typography,
            LocalExtraColors provides extraColors,
            LocalRippleTheme provides ButtonRippleTheme,
            LocalMinimumInteractiveComponentEnforcement provides false) {

        // darkColors fills every slot not named here with its own dark defaults. Only primary and
        // secondary follow the design system.
        MaterialTheme(
                colors = darkColors(primary = colors.textPrimary, secondary = colors.textPrimary),
                content = content)
    }
}
