package dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Inset between the screen edge and the content of a full-screen page.
 */
val screenPadding: Dp = 24.dp

/**
 * Gap between two sections of a page.
 */
val sectionSpacing: Dp = 16.dp
