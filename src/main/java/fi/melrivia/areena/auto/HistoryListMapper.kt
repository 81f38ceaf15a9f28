package fi.melrivia.areena.auto

import android.support.v4.media.MediaBrowserCompat
import fi.melrivia.areena.appui.model.ViewModelCard

/**
 * Turns history cards into playable items, with the same mapping as MediaItemListMapper.
 */
class HistoryListMapper(
    private val service: AreenaMediaBrowserService,
) : (List<ViewModelCard>) -> MutableList<MediaBrowserCompat.MediaItem> {
    override fun invoke(cards: List<ViewModelCard>): MutableList<MediaBrowserCompat.MediaItem> =
        MediaItemListMapper(service).invoke(cards).toMutableList()
}
