/*
 * Holds the app's text styles as one immutable value that a Compose theme supplies. The
 * constructor styles are the real data. The body maps older style names onto them as read-only
 * aliases, and the companion reads the instance from the current composition.
 */
package fi.melrivia.areena.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle

/**
 * Only constructor properties take part in equals, hashCode and copy; the aliases below are not
 * stored, compared or copied.
 */
data class AreenaTypography(
    val h1: TextStyle,
    val h2: TextStyle,
    val h3: TextStyle,
    val h4: TextStyle,
    val h5: TextStyle,
    val font2XLBold: TextStyle,
    val largeBold: TextStyle,
    val largeRegular: TextStyle,
    val mediumBold: TextStyle,
    val mediumRegular: TextStyle,
    val smallBold: TextStyle,
    val smallRegular: TextStyle,
    val xSmallBold: TextStyle,
    val xSmallRegular: TextStyle,
    val font3XLExtraBold: TextStyle,
    val labelSmallBoldAC : TextStyle,
    val labelSmallRegularAC : TextStyle,
    val labelXSmallBoldAC : TextStyle,
    val labelXSmallRegularAC : TextStyle,
) {
    // Styles under the older names some screens read.
    val headingLarge: TextStyle get() = h1
    /**
     * Each alias is a getter, not a stored field, so it always follows its target: after copy(h2 =
     * x), headingMedium, heading2 and headline all return x.
     */
    val headingMedium: TextStyle get() = h2
    val heading2: TextStyle get() = h2
    val headline: TextStyle get() = h2
    val headingSmall: TextStyle get() = h3
    val title: TextStyle get() = h3
    val subheadingLarge: TextStyle get() = h4
    val titleMedium: TextStyle get() = h4
    val dialogTitle: TextStyle get() = h4
    val subheadingSmall: TextStyle get() = h5
    val initials: TextStyle get() = h5
    val profileName: TextStyle get() = largeBold
    val body: TextStyle get() = mediumRegular
    val paragraph: TextStyle get() = mediumRegular
    val copyMedium: TextStyle get() = mediumRegular
    val buttonLarge: TextStyle get() = mediumBold
    val buttonMedium: TextStyle get() = labelSmallBoldAC
    val buttonSmall: TextStyle get() = labelXSmallBoldAC
    val buttonTextStyle: TextStyle get() = smallBold
    val labelLarge: TextStyle get() = smallBold
    val tabLabel: TextStyle get() = smallBold
    val bodyDefaultRegular: TextStyle get() = mediumRegular
    val titleDefaultBold: TextStyle get() = mediumBold

    companion object {
        /** The text styles AreenaTheme provides (LocalAreenaTypography). */
        val current: AreenaTypography
            @Composable @ReadOnlyComposable get() = LocalAreenaTypography.current
    }
}
