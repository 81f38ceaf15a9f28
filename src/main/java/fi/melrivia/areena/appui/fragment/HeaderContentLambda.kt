package fi.melrivia.areena.appui.fragment

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.android.gms.cast.framework.CastState
import fi.melrivia.areena.appui.fragment.composables.TopAppBar
import fi.melrivia.areena.ui.LocalDesignSystemColors

/**
 * Header content of the details screen: the top app bar placed below the top inset.
 *
 * @param horizontalPadding Spacing between the app bar and the screen's horizontal edges.
 * @param castState The cast button's cast state.
 * @param title Title shown in the app bar.
 * @param uiState The current ui state backing the app bar.
 * @param fragment The fragment that owns the navigation callbacks.
 */
fun headerContent(
    horizontalPadding: Dp,
    castState: State<Int>,
    title: String,
    uiState: State<AppUiDetailsUiState>,
    fragment: AppUiDetailsFragment,
): @Composable () -> Unit = {
    val modifier = Modifier
        .fillMaxWidth()
        .padding(
            start = horizontalPadding,
            top = with(LocalDensity.current) { uiState.value.topInsetPx.toDp() },
            end = horizontalPadding
        )
        .height(50.dp)
    val isTitleVisible = uiState.value.isTitleVisible
    val color = LocalDesignSystemColors.current.background
    val showCastButton = castState.value != CastState.NO_DEVICES_AVAILABLE
    val headerCard = uiState.value.headerCard
    val hasCommentNavigator = headerCard != null && headerCard.hasCommentNavigator
    TopAppBar(
        modifier,
        isTitleVisible,
        title,
        BackNavigationAction(fragment),
        CommentsToggleAction(fragment),
        color,
        hasCommentNavigator,
        showCastButton
    )
}
