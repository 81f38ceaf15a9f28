package fi.melrivia.areena.player

import fi.melrivia.areena.service.AbstractPlayerService.PlayerControls
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A controller to be used for starting and stopping sleep timer counters
 */
class SleepTimerController(
    customMediaControl: ExtendedPlayerControls
) {
    /**
     * PlayerControls is a subtype, so this only widens the declared type.
     */
    val mediaControl: ExtendedPlayerControls = customMediaControl

    /**
     * Seconds left until playback is stopped; -1 until a timer has been set.
     */
    val remainingSeconds = MutableStateFlow(-1L)
    val remainingSecondsFlow: StateFlow<Long> = remainingSeconds.asStateFlow()

    val isTimerRunning = MutableStateFlow(false)
    val isTimerRunningFlow: StateFlow<Boolean> = isTimerRunning.asStateFlow()

    var endOfEpisode = false

    var timerJob: Job? = null

    /**
     * Works with no job set. remainingSeconds keeps its last value; only isTimerRunning is reset.
     */
    fun cancelTimer() {
        timerJob?.cancel("stopTimer was called")
        timerJob = null
        isTimerRunning.value = false
    }
}
