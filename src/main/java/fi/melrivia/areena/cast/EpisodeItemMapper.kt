/*
 * Turns a card into a cast queue item tagged as an episode, which starts from the beginning.
 */
package fi.melrivia.areena.cast

import com.google.android.gms.cast.MediaQueueItem
import fi.melrivia.areena.appui.model.ViewModelCard

internal class EpisodeItemMapper(private val castController: CastController) : (ViewModelCard) -> MediaQueueItem {

    override fun invoke(card: ViewModelCard): MediaQueueItem {
        val mediaInfo = CastController.buildMediaInfo(card, ItemType.ITEM_TYPE_EPISODE)
        val builder = MediaQueueItem.Builder(mediaInfo)
        builder.setStartTime(0.0)
        // The preload time is the number of seconds before the previous item ends at which this
        // item starts buffering.
        builder.setPreloadTime(20.0)
        return builder.build()
    }
}
