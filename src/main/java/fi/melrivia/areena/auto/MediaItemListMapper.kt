/*
 * Maps each card, one to one and in order, to a media item through
 * AreenaMediaBrowserService.createMediaItem, using the card's large image URL and its playback
 * status.
 */
package fi.melrivia.areena.auto

import android.support.v4.media.MediaBrowserCompat
import fi.melrivia.areena.apiservices.service.buildImageUrl
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.appui.model.ViewModelCardImageSize

/**
 * Turns episode cards into playable items that carry their playback status.
 */
class MediaItemListMapper(
    private val service: AreenaMediaBrowserService,
) : (List<ViewModelCard>) -> List<MediaBrowserCompat.MediaItem> {
    /**
     * An empty card list gives an empty item list, and HistoryListMapper reuses this mapping and
     * copies the result into a mutable list.
     */
    override fun invoke(cards: List<ViewModelCard>): List<MediaBrowserCompat.MediaItem> =
        cards.map { card ->
            AreenaMediaBrowserService.createMediaItem(
                card.id,
                card.title,
                card.secondaryTitle,
                card.image.buildImageUrl(ViewModelCardImageSize.Large),
                AreenaMediaBrowserService.getPlaybackStatus(card),
                card.isService(),
                card.isSimulcast
            )
        }
}
