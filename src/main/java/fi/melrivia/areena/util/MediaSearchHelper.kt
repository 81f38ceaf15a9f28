/*
 * Runs a radio-context search and turns the first result batch into one card.
 */
package fi.melrivia.areena.util

import rx.Observable
import fi.melrivia.areena.apiservices.service.AreenaApiService
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.service.PlaybackContextStore

class MediaSearchHelper(val areenaApiService: AreenaApiService) {

    fun searchMedia(query: String?): Observable<ViewModelCard> {
        // A null query falls back to a fixed station name, so a search always runs.
        val finalQuery = query ?: "Example radio 1"
        val context = PlaybackContextStore.PlaybackContext.RADIO
        timber.log.Timber.d("handleMediaSearch query: %s", finalQuery)
        return areenaApiService.search(
                finalQuery,
                context,
                mapOf("packages" to "false")
        ).take(1)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .filter { !it.isNullOrEmpty() }
                .map {
                    AppUiConverter.getInstance().convertFirstNonSeriesCard(it)
                }
    }
}
