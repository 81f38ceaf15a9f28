/*
 * Applies each playback speed from the service's speed flow to the active player, for as long as
 * the calling coroutine keeps collecting.
 */
package fi.melrivia.areena.player

import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber
class PlaybackSpeedSubscriber(
    private val service: AreenaPlayerService
) {
    suspend fun subscribe() {
        service
            .playerParamsController
            .playbackSpeedStateFlow
            .collectLatest {
                Timber.d("videoPlaybackSpeed: %s", it)
                // collectLatest cancels handling of an older speed when a newer one arrives; with
                // no active player the value is only logged.
                service.activePlayer?.setPlaybackSpeed(it)
            }
    }
}
