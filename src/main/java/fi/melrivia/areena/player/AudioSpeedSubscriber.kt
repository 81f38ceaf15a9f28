package fi.melrivia.areena.player

import kotlinx.coroutines.flow.collectLatest

internal suspend fun AreenaPlayerService.subscribeToAudioPlaybackSpeed() {
    playbackSpeedController.playbackSpeedFlow.collectLatest { audioPlaybackSpeed ->
        timber.log.Timber.d("audioPlaybackSpeed: %s", audioPlaybackSpeed)
        // Speed changes are not applied while exoPlayer is null.
        exoPlayer?.setPlaybackSpeed(audioPlaybackSpeed)
    }
}
