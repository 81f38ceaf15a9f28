package fi.melrivia.areena.appui.fragment.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import fi.melrivia.areena.ui.fragment.cookie_consent.isTabletOrLarger

object ComposableSpacing {
   val LargeSpacing = 32.dp
   val SmallSpacing = 16.dp
}

/**
 * Horizontal spacing of the details screens: large on tablets, small on phones.
 */
@Composable
fun getSpacing(): Dp = if (isTabletOrLarger()) ComposableSpacing.LargeSpacing else ComposableSpacing.SmallSpacing
