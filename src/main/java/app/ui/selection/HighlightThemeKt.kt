/*
 * Builds the default highlight palette from one color, using it for handles and a translucent copy
 * for backgrounds, and exposes that palette through LocalHighlightPalette.
 */
package app.ui.selection

import androidx.compose.runtime.m0_2
import androidx.compose.ui.graphics.j0_2

import com.google.android.gms.internal.cast.v_2

private val highlightColor = v_2.c(0xff4286f4)

val defaultPalette = HighlightPalette(
    handleColor = highlightColor,
    // Same color with 40% alpha
    backgroundColor = j0_2.b(highlightColor, 0.4f)
)

val LocalHighlightPalette = m0_2.b { defaultPalette }
