package fi.melrivia.areena.player

import kotlinx.coroutines.delay
import timber.log.Timber
import playback.PlaybackAction
import playback.PlaybackCommand

class CountdownCoroutine(
    private val seconds: Long,
    private val controller: SleepTimerController,
    private val isLive: Boolean,
    private val endOfEpisode: Boolean
) {
    suspend fun run() {
        Timber.d("Starting sleep timer job seconds=$seconds, isLive=$isLive, endOfEpisode=$endOfEpisode")
        controller.isTimerRunning.value = true
        controller.remainingSeconds.value = seconds
        controller.endOfEpisode = this.endOfEpisode

        // First tick comes one second after start. The loop ends only when cancelTimer cancels
        // this job and the next delay throws.
        delay(1000L)
        while (true) {
            // A paused live stream cancels an end-of-episode timer.
            if (!controller.mediaControl.isPlaying && isLive && endOfEpisode) {
                controller.cancelTimer()
            } else if (controller.mediaControl.isPlaying) {
                // For on-demand end of episode the value is the time left in seconds
                // (getProgressMillis is duration minus position), e.g. 90500 ms gives 90.
                // Otherwise it drops by one per second, and only while playing.
                controller.remainingSeconds.value = if (endOfEpisode && !isLive) {
                    controller.mediaControl.getProgressMillis() / 1000L
                } else {
                    controller.remainingSeconds.value - 1L
                }
                if (controller.remainingSeconds.value <= 0) {
                    controller.mediaControl.loadMedia(PlaybackCommand(PlaybackAction.STOP), null)
                    controller.cancelTimer()
                }
            }
            delay(1000L)
        }
    }
}
