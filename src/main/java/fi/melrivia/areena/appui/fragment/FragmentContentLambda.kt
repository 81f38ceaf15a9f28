/*
 * Wraps the details fragment's header UI as a callable composable: each invocation collects the
 * view model's UI state and the cast state, picks a title, and renders headerContent inside
 * AreenaTheme.
 */
package fi.melrivia.areena.appui.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import fi.melrivia.areena.appui.fragment.composables.ComposableSpacing
import fi.melrivia.areena.cast.CastStateLiveData
import fi.melrivia.areena.ui.AreenaTheme

internal class FragmentContentLambda(private val fragment: AppUiDetailsFragment) {

    @Composable
    operator fun invoke() {
        val state = fragment.detailsViewModel.uiState.collectAsState()
        val inset = ComposableSpacing.getSpacing()
        // Holds 1 until the cast LiveData emits its first value
        val castState = CastStateLiveData.asFlow().collectAsStateWithLifecycle(initialValue = 1)
        // The header card's title wins, then the program view's title; the title is empty when
        // both are null.
        val title = state.value.headerCard?.title ?: state.value.programView?.title ?: ""
        AreenaTheme {
            headerContent(inset, castState, title, state, fragment)()
        }
    }
}
