/*
 * Converts Dp to sp or whole pixels, and pixels back to Dp, using the current composition's
 * density.
 */
package fi.melrivia.areena.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

@Composable
fun dpToSp(dp: Dp): TextUnit = with(LocalDensity.current) { dp.toSp() }

/**
 * toInt truncates toward zero, so 10.7 px becomes 10.
 */
@Composable
fun dpToPx(dp: Dp): Int = with(LocalDensity.current) { dp.toPx().toInt() }

@Composable
fun pxToDp(px: Int): Dp = with(LocalDensity.current) { px.toDp() }
