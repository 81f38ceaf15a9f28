package fi.melrivia.areena.player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber
class SleepTimerCoroutine(
    private val seconds: Long,
    private val controller: SleepTimerController,
    private val isLive: Boolean,
    private val endOfEpisode: Boolean
) {
    suspend fun run(coroutineScope: CoroutineScope) {
        // A new timer replaces any running one.
        controller.cancelTimer()
        controller.timerJob = coroutineScope.launch {
            // Running a countdown in another coroutine, so we can call `join()` on it
            // to (suspend and) wait for the coroutine to complete.
            CountdownCoroutine(
                seconds,
                controller,
                isLive,
                endOfEpisode
            ).run()
        }
        // Suspends until the countdown job is cancelled, because the countdown loop never ends by
        // itself.
        controller.timerJob?.join()
        Timber.d("Sleep timer job completed")
    }
}
