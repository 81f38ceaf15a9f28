/*
 * Applies each playback speed emitted by the params controller to the active player, and drops the
 * value when no player is active.
 */
package fi.melrivia.areena.player

import kotlinx.coroutines.flow.collectLatest

internal suspend fun AreenaPlayerService.subscribeToAudioPlaybackSpeed() {
    playerParamsController.playbackSpeedStateFlow.collectLatest { audioPlaybackSpeed ->
        timber.log.Timber.d("audioPlaybackSpeed: %s", audioPlaybackSpeed)
        activePlayer?.setPlaybackSpeed(audioPlaybackSpeed)
    }
}
