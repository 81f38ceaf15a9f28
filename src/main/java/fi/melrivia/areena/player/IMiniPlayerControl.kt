/*
 * Exposes what a mini player needs from playback: current item, playback controller, sleep timer,
 * queue, maximum stream volume, active and loading state, and a way to stop.
 */
package fi.melrivia.areena.player

import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.player.queue.IQueueManager

interface IMiniPlayerControl {
    @Deprecated("use {@link #getQueueManager} instead if possible to get the queue and get the current item from there.")
    val currentMediaInfo: ICommonMediaInfo?
    val mediaController: CustomMediaPlayerControl?
    val sleepTimerController: SleepTimerController
    val queueManager: IQueueManager?
    val maxStreamVolume: Int

    fun stop()

    val isActive: Boolean
    val isLoading: Boolean
}
