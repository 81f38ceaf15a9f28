package fi.melrivia.areena.cast

import com.google.android.gms.cast.MediaQueueItem
import fi.melrivia.areena.appui.model.ViewModelCard

internal class UserItemMapper(private val castController: CastController) : (ViewModelCard) -> MediaQueueItem {

    override fun invoke(card: ViewModelCard): MediaQueueItem {
        val mediaInfo = CastController.buildMediaInfo(card, ItemType.ITEM_TYPE_USER)
        val builder = MediaQueueItem.Builder(mediaInfo)
        // Only the start time is set here, unlike EpisodeItemMapper and UserFutureItemMapper, which
        // also set a preload time.
        builder.setStartTime(0.0)
        return builder.build()
    }
}
