package fi.melrivia.areena.cast

import com.google.android.gms.cast.MediaQueueItem
import fi.melrivia.areena.model.ICommonMediaInfo

internal class UserFutureItemMapper(private val castController: CastController) : (ICommonMediaInfo) -> MediaQueueItem {

    override fun invoke(card: ICommonMediaInfo): MediaQueueItem {
        // This is tagged ITEM_TYPE_USER and sets both start and preload time, unlike UserItemMapper.
        val mediaInfo = CastController.buildMediaInfo(card, ItemType.ITEM_TYPE_USER)
        val builder = MediaQueueItem.Builder(mediaInfo)
        builder.setStartTime(0.0)
        builder.setPreloadTime(20.0)
        return builder.build()
    }
}
