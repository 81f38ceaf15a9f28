/*
 * Resumes the last played media, choosing between audio and non-audio paths.
 */
package fi.melrivia.areena.player

import app.events.PlayerEvent
import fi.melrivia.areena.model.ICommonMediaInfo
import playerevents.PlaybackPositionEvent

internal class LastMediaRestorer(
    private val lastMediaIsAudio: Boolean,
    private val lastMediaInfo: ICommonMediaInfo,
    private val event: PlayerEvent
) : (AreenaPlayerService) -> Unit {
    override fun invoke(service: AreenaPlayerService) {
        // In the audio branch, the event must be a PlaybackPositionEvent or the cast fails. The
        // other branch ignores the event and restarts from the playlist.
        if (lastMediaIsAudio) {
            // restore the last audio item at the event's position
            service.playItem2(lastMediaInfo, null, (event as PlaybackPositionEvent).position)
        } else {
            service.playQueue.playFromPlaylist(null, null)
        }
    }
}
