/*
 * Entry composable for the details screen. It collects the fragment's view model state and renders
 * the content lambda inside the app theme.
 */
package fi.melrivia.areena.appui.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import fi.melrivia.areena.appui.fragment.composables.horizontalSpacing
import fi.melrivia.areena.ui.AreenaTheme

class AppUiScreenLambda(
    private val owner: AppUiDetailsFragment
) {
    @Composable
    operator fun invoke() {
        // The returned State is passed down, so content reads it lazily and recomposes when the
        // flow emits.
        val uiState = owner
            .viewModel
            .state
            .collectAsState()

        val spacing = horizontalSpacing()
        AreenaTheme {
            AppUiContentLambda(spacing, uiState, owner)()
        }
    }
}
