/*
 * Wraps card search on AreenaApiService. provideSearchRequest sends a query to the kids or the
 * regular search, depending on the app flag. The first-playable methods run a regular search with
 * a default term and context, then reduce the first page to its first non-series card.
 */
package fi.melrivia.areena.util

import fi.melrivia.areena.apiservices.service.AreenaApiService
import fi.melrivia.areena.appui.model.AppUiModels
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.appui.retrofit.Page
import fi.melrivia.areena.service.ContextualService
import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable
import rx.schedulers.Schedulers
import timber.log.Timber

@Singleton
class SearchHelper @Inject constructor(
    private val areenaApiService: AreenaApiService,
) {
    fun provideSearchRequest(query: String, contextType: ContextualService.ContextType?,
                             options: Map<String, String>?): Observable<Page<AppUiModels?>> {
        return if (Utils.isLastenAreena) {
            areenaApiService.searchKidsCards(query, contextType, options)
        } else {
            areenaApiService.searchCards(query, contextType, options)
        }
    }

    fun searchFirstPlayableAudio(searchTerm: String?): Observable<ViewModelCard?> {
        // A null term falls back to a fixed station name, searched in the radio context; the video
        // variant does the same for TV.
        return searchFirstPlayable(searchTerm ?: "Yle radio 1", ContextualService.ContextType.RADIO)
    }

    fun searchFirstPlayableVideo(searchTerm: String?): Observable<ViewModelCard?> {
        return searchFirstPlayable(searchTerm ?: "Yle tv 1", ContextualService.ContextType.TV)
    }

    private fun searchFirstPlayable(
        searchTerm: String,
        contextType: ContextualService.ContextType,
    ): Observable<ViewModelCard?> {
        Timber.d("handleMediaSearch query: %s", searchTerm)
        // The same fixed option map is sent on every first-playable search.
        val options = mapOf(Pair("packages", "false"))
        return areenaApiService.searchCards(searchTerm, contextType, options)
                .take(1)
                .subscribeOn(Schedulers.io())
                .filter { page -> page.data != null }
                .map { page ->
                    val viewModels = page.data?.asCards()
                    viewModels?.let {
                        // Series are skipped to get a single playable item
                        viewModels.find { !it.isSeries }
                    }
                }
    }
}
