/*
 * Handles each new user queue list by replacing the play queue's user section. When the queue has
 * no current item and casting is off, the first entry is promoted to current. The full list is
 * always forwarded to the cast controller.
 */
package fi.melrivia.areena.player

import fi.melrivia.areena.model.MediaPositionData
import fi.melrivia.areena.util.TaggedErrorObserver
import kotlinx.coroutines.flow.FlowCollector
import fi.melrivia.areena.userqueue.UserQueueEntity

internal class QueueUpdateCollector(private val service: AreenaPlayerService) : FlowCollector<List<UserQueueEntity>> {
    override suspend fun emit(userQueueEntities: List<UserQueueEntity>) {
        val playQueue = service.playQueue
        val queueItems = ArrayList(userQueueEntities)
        // replace the user queue and drop the queued ids from the upcoming order
        playQueue.resetUserFuture(queueItems)

        // The promotion only happens when local playback has nothing current and the list is
        // non-empty; an empty list still resets the queue and the cast queue.
        if (!service.isCastActive && playQueue.current == null) {
            if (userQueueEntities.isNotEmpty()) {
                // reset all playback
                service.startPositionMillis = null
                service.currentPlayerInfo = null
                val nextItem: UserQueueEntity = userQueueEntities.first()
                playQueue.setCurrent(nextItem)
                // The promoted item is removed from the stored user queue asynchronously, with
                // errors only reported.
                service.areenaUserQueueController.removeFromUserQueue(nextItem)
                    .subscribe(TaggedErrorObserver("addToUserQueueAsync"))
                // The entry's stored position and duration are written to history as millis, for
                // example 30000 of 60000.
                service.historyService
                    .saveMediaPosition(
                        nextItem,
                        MediaPositionData.fromMillis(nextItem.position.toFloat(), nextItem.duration.toFloat()),
                        false
                    )
            }
        }
        // The original list is sent, including any entry just promoted to current.
        service.castController.queueMediaItems(userQueueEntities)
    }
}
