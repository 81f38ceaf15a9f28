package fi.melrivia.areena.util

import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.service.ContextualService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspending form of the search request, for callers outside rx such as the search suggestion
 * provider.
 */
class SearchApi @Inject constructor(private val searchHelper: SearchHelper) {

    /**
     * The cards of the first page of a search response; null when the page has no data.
     */
    class SearchResult(val pages: List<ViewModelCard>?)

    suspend fun search(
        query: String?,
        contextType: ContextualService.ContextType?,
        options: Map<String, String>
    ): SearchResult = withContext(Dispatchers.IO) {
        val page = searchHelper.provideSearchRequest(query.orEmpty(), contextType, options)
            .toBlocking()
            .first()
        SearchResult(page.data?.asCards())
    }
}
