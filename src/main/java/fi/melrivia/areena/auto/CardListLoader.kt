package fi.melrivia.areena.auto

import android.support.v4.media.MediaBrowserCompat
import androidx.media.MediaBrowserServiceCompat
import fi.melrivia.areena.appui.model.ViewModelCard
import app.appui.Page

/**
 * Answers a child list request with the cards of the first page. A card also found in the second
 * page (the logged-in user's cards) is taken from there, as in MergeResultsLambda.
 */
class CardListLoader(
    private val service: AreenaMediaBrowserService,
    private val result: MediaBrowserServiceCompat.Result<MutableList<MediaBrowserCompat.MediaItem>>,
) : (Pair<Page<*>?, Page<*>?>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(pages: Pair<Page<*>?, Page<*>?>) {
        val cards = pages.first?.data as List<ViewModelCard>? ?: emptyList()
        val userCards = pages.second?.data as List<ViewModelCard>?
        val cardsWithAccessInfo = cards.map { card ->
            if (card.isSeries) card else userCards?.find { it.id == card.id } ?: card
        }
        AreenaMediaBrowserService.buildMediaItems(service, ArrayList(cardsWithAccessInfo), result)
    }
}
