/*
 * Starts a plain sleep timer that is not end-of-episode and not live, for a number of minutes
 * given by the caller.
 */
package fi.melrivia.areena.appui.fragment.miniplayer

import fi.melrivia.areena.player.SleepTimerCoroutine
import fi.melrivia.areena.player.SleepTimerController
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.coroutineScope

internal class SetSleepTimerLambda(
    private val sleepTimerController: SleepTimerController,
    private val timeInMinutes: Long
) {
    suspend operator fun invoke() {
        // For example, 15 minutes become 900 seconds.
        val seconds = TimeUnit.MINUTES.toSeconds(timeInMinutes)
        // The call stays suspended until every coroutine started in this scope completes.
        coroutineScope {
            SleepTimerCoroutine(
                seconds = seconds,
                controller = sleepTimerController,
                isLive = false,
                endOfEpisode = false
            ).run(this)
        }
    }
}
