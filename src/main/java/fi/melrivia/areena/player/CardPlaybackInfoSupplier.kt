/*
 * Builds the tracking metadata for a card's media on demand, each time get() is called, from the
 * card's player duration and the media object's live and DVR fields.
 */
package fi.melrivia.areena.player

import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.model.MediaObject
import fi.melrivia.areena.util.MediaTrackingManager
import org.joda.time.Duration
import com.google.common.base.Supplier

internal class CardPlaybackInfoSupplier(
    val itemId: String,
    val card: ViewModelCard,
    val mediaObject: MediaObject
) : Supplier<MediaTrackingManager.MediaMetadataMap> {
    override fun get(): MediaTrackingManager.MediaMetadataMap? {
        return MediaTrackingManager.MediaObjectFactory.createMediaObject(
            itemId,
            Duration(card.player?.media?.duration).millis / 1000L.toDouble(),
            card.player?.media?.isVideo ?: false,
            mediaObject.live,
            mediaObject.dvrWindow?.let { (it.millis / 1000).toInt() } ?: -1,
            emptyMap())
    }
}
