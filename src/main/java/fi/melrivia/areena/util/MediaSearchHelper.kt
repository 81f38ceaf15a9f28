package fi.melrivia.areena.util

import bh.u_2
import fi.melrivia.areena.apiservices.service.AreenaApiService
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.service.PlaybackContextStore

class MediaSearchHelper(val areenaApiService: AreenaApiService) {

    fun searchMedia(query: String?): u_2<ViewModelCard> {
        // A null query falls back to a fixed radio query, and the search always runs in the radio
        // context.
        val finalQuery = query ?: "Example radio 1"
        val context = PlaybackContextStore.ContextType.RADIO
        nh.a_2.a("handleMediaSearch query: %s", finalQuery)
        return areenaApiService.search(
                finalQuery,
                context,
                mapOf("packages" to "false")
        ).B(1)
                .z(kh.a_2.c())
                .j { !it.isNullOrEmpty() }
                .o {
                    // Each non-empty search result is reduced to its first card that is not a
                    // series.
                    AppUiConverter.getInstance().convertFirstNonSeriesCard(it)
                }
    }
}
