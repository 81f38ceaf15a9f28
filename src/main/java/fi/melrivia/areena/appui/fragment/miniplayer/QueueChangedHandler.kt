/*
 * Logs each new queue manager and hands it, possibly null, to the expanded mini player fragment.
 */
package fi.melrivia.areena.appui.fragment.miniplayer

import timber.log.Timber
import fi.melrivia.areena.player.queue.IQueueManager

class QueueChangedHandler(private val fragment: MiniPlayerExpandedFragment) : (IQueueManager?) -> Unit {
    override fun invoke(queueManager: IQueueManager?) {
        Timber.d("QueueManager changed $queueManager")

        fragment.setQueueManager(queueManager)
    }
}
