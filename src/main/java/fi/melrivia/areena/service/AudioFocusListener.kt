/*
 * Reacts to audio focus changes for the player service and keeps its state in that service.
 * pendingSeekPosition holds the volume from before ducking, and audioFocusLost marks a transient
 * loss that should resume playback when focus returns.
 */
package fi.melrivia.areena.service

import android.media.AudioManager

class AudioFocusListener(private val playerService: AbstractPlayerService) : AudioManager.OnAudioFocusChangeListener {

    override fun onAudioFocusChange(focusChange: Int) {
        timber.log.Timber.d("AF on focus change=$focusChange")

        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                timber.log.Timber.d("AF AUDIOFOCUS_GAIN mLastVolume=%d", playerService.pendingSeekPosition)
                // Set the volume level back to where we left
                playerService.pendingSeekPosition?.let {
                    playerService.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, it, 0)
                }
                playerService.pendingSeekPosition = null

                // Only a transient loss sets the flag, so regaining focus after a permanent loss
                // does not restart playback.
                if (playerService.audioFocusLost) {
                    if (!playerService.pausedByUser) {
                        playerService.playerControls.start()
                    } else {
                        // If the user paused in the meantime, playback stays stopped and the
                        // service is scheduled to stop.
                        playerService.scheduleStopService()
                    }
                }
                playerService.audioFocusLost = false
            }

            AudioManager.AUDIOFOCUS_LOSS -> {
                timber.log.Timber.d("AF AUDIOFOCUS_LOSS ")
                playerService.mediaSession?.d(false)
                playerService.pausePlayback()
            }

            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                // Temporal loss of Audio focus. Duck the volume instead.
                val lastVolume = playerService.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                playerService.pendingSeekPosition = lastVolume
                timber.log.Timber.d("AF AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK mLastVolume=%d", lastVolume)

                // Ducks to 20% of the maximum, truncated, and never raises the volume: a maximum
                // of 15 gives 3, while a current volume of 2 stays 2.
                val duckVolume = Math.min(
                    (playerService.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 0.2).toInt(),
                    lastVolume
                )
                playerService.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, duckVolume, 0)
            }

            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                timber.log.Timber.d("AF AUDIOFOCUS_LOSS_TRANSIENT")
                // The flag is set only for active playback that the user did not pause, so
                // regaining focus resumes just what the loss interrupted.
                if (playerService.isPlaybackActive() && !playerService.pausedByUser) {
                    playerService.audioFocusLost = true
                }
                playerService.pausePlayback()
            }
        }
    }
}
