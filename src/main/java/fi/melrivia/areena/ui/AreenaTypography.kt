package fi.melrivia.areena.ui

import androidx.compose.ui.text.TextStyle

/**
 * One TextStyle per named text role. Being a data class, copy() can build a variant that replaces
 * only some of the roles.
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
)
