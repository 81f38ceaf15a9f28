/*
 * Makes a chosen item the current queue item at position 0 and sets its list as the playback
 * context; a null item is ignored.
 */
package fi.melrivia.areena.player

import fi.melrivia.areena.model.ICommonMediaInfo

internal class PlayInfoHandler(private val service: AreenaPlayerService) : (ICommonMediaInfo?) -> Unit {
    override fun invoke(playInfo: ICommonMediaInfo?) {
        playInfo?.let { playInfo ->
            service.playlistManager?.getAdapter()?.setCurrentListAsPlaybackContext(playInfo)
            // The changing flag is raised before the item is set, so the service can tell this
            // switch apart.
            service.mChangingItem = true
            service.setCurrentItemForQueue(playInfo, null, 0)
        }
    }
}
