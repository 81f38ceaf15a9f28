package fi.melrivia.areena.ui.search

import state.SearchState

internal class QueryValidator(val viewModel: SearchViewModel) : (SearchState?) -> Boolean {
    // A blank query falls back to showing the recent searches.
    override fun invoke(state: SearchState?): Boolean = (!state?.query.isNullOrBlank()).also {
        // A null state counts as blank and also triggers the fallback.
        if (!it) {
            viewModel.performSearch()
        }
    }
}
