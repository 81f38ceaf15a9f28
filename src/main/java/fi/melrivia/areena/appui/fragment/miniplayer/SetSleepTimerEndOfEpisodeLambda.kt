/*
 * Starts an end-of-episode sleep timer for the given seconds and live flag. coroutineScope keeps
 * the call suspended until every coroutine started inside it completes.
 */
package fi.melrivia.areena.appui.fragment.miniplayer

import fi.melrivia.areena.player.SleepTimerCoroutine
import kotlinx.coroutines.coroutineScope

internal class SetSleepTimerEndOfEpisodeLambda(
    private val model: MiniPlayerViewModel,
    private val timeInSeconds: Long,
    private val isLive: Boolean
) {
    suspend operator fun invoke() {
        // Without a sleep timer controller, nothing starts and the call returns at once.
        model.playbackManager.sleepTimerController?.let { controller ->
            coroutineScope {
                SleepTimerCoroutine(
                    seconds = timeInSeconds,
                    controller = controller,
                    isLive = isLive,
                    endOfEpisode = true
                ).run(this)
            }
        }
    }
}
