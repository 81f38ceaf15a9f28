/*
 * Renders the details screen body from a Compose state holder. It first pads the top by the app
 * bar inset, then shows either a loading placeholder or the owner fragment's details content
 * followed by a tab row. Tab clicks are routed back to the fragment.
 */
package fi.melrivia.areena.appui.fragment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import fi.melrivia.areena.ui.LocalAppDimens
import fi.melrivia.areena.ui.composables.TabRow

class AppUiContentLambda(
    private val horizontalPadding: Dp,
    private val uiStateDelegate: State<AppUiDetailsUiState>,
    private val owner: AppUiDetailsFragment
) {
    @Composable
    operator fun invoke() {
        // The inset is stored in pixels and converted to dp with the current density. For example,
        // 96 px at density 2.0 gives 48 dp.
        val appBarInset = with(LocalDensity.current) {
            uiStateDelegate.value.appBarInset.toDp()
        }

        Column(
            Modifier
                .padding(start = horizontalPadding, top = appBarInset, end = horizontalPadding)
                .fillMaxWidth()
                .background(LocalAppDimens.current.background)
        ) {
            // Reading the state value here makes the composable recompose when the state changes.
            // While loading, neither the details nor the tabs are drawn.
            if (uiStateDelegate.value.isLoading) {
                PlaceholderContent(
                    Modifier
                        .fillMaxWidth()
                        .background(LocalAppDimens.current.background),
                    horizontalPadding = horizontalPadding,
                )
            } else {
                owner.DetailsContent(
                    uiState = uiStateDelegate.value,
                    horizontalPadding = horizontalPadding,
                )

                TabRow(
                    selectedTabIndex = uiStateDelegate.value.currentTabIndex,
                    tabs = uiStateDelegate.value.tabs.mapNotNull { appUiView -> appUiView.title },
                    onClickItem = {
                        owner.onTabSelected(it)
                    }
                )
            }
        }
    }
}
