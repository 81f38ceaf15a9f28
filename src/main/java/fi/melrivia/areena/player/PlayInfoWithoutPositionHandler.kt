/*
 * Like PlayInfoHandler, but passes a null start position instead of 0, leaving the start point to
 * the service; a null item is ignored.
 */
package fi.melrivia.areena.player

import fi.melrivia.areena.model.ICommonMediaInfo

internal class PlayInfoWithoutPositionHandler(private val service: AreenaPlayerService) : (ICommonMediaInfo?) -> Unit {
    override fun invoke(playInfo: ICommonMediaInfo?) {
        playInfo?.let { playInfo ->
            service.playlistManager?.getAdapter()?.setCurrentListAsPlaybackContext(playInfo)
            service.mChangingItem = true
            service.setCurrentItemForQueue(playInfo, null, null)
        }
    }
}
