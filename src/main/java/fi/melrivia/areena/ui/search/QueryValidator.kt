package fi.melrivia.areena.ui.search

import fi.melrivia.areena.search.SearchQuery

internal class QueryValidator(val viewModel: SearchViewModel) : (SearchQuery?) -> Boolean {
    // A blank query falls back to showing the recent searches.
    override fun invoke(state: SearchQuery?): Boolean = (!state?.query.isNullOrBlank()).also {
        // A null state counts as blank and also triggers the fallback.
        if (!it) {
            viewModel.performSearch()
        }
    }
}
