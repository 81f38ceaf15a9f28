/*
 * When called, starts playback of one item through the cast controller: it releases the current
 * player first, plays at the given index or 0, and returns a fixed info value.
 */
package fi.melrivia.areena.service

import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.player.MediaObservableInfo
import java.util.concurrent.Callable

class PlaybackCallable(private val service: AbstractPlayerService, private val playableItem: ICommonMediaInfo, private val index: Int?) : Callable<MediaObservableInfo> {
    override fun call(): MediaObservableInfo {
        service.releasePlayer()

        with(service) {
            castController.run {
                playMediaItem(index ?: 0, playableItem)
            }
        }

        return MediaObservableInfo(0)
    }
}
