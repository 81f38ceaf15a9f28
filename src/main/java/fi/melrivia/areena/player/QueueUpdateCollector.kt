package fi.melrivia.areena.player

import fi.melrivia.areena.model.MediaPositionData
import fi.melrivia.areena.service.CacheScope
import fi.melrivia.areena.util.TaggedErrorObserver
import kotlinx.coroutines.flow.FlowCollector
import app.media.UserQueueEntity

internal class QueueUpdateCollector(private val service: AreenaPlayerService) : FlowCollector<List<UserQueueEntity>> {
    override suspend fun emit(userQueueEntities: List<UserQueueEntity>) {
        val playQueue = service.playQueue
        // Copies the emitted list, so later changes to it do not reach the play queue.
        val queueItems = ArrayList(userQueueEntities)
        // replace the user queue and drop the queued ids from the upcoming order
        val userQueue = playQueue.userQueue
        userQueue.clear()
        val queueIds = queueItems.map { it.id }
        playQueue.upcomingIds.removeAll { it in queueIds }
        userQueue.addAll(queueItems)
        playQueue.notifyQueueChanged()

        // The head of the queue is started only when nothing plays locally and no cast session is
        // active.
        if (!service.isCastActive() && playQueue.currentItem == null) {
            if (userQueueEntities.isNotEmpty()) {
                // reset all playback
                service.savedPosition = null
                service.currentPlayerCombo = null
                val nextItem: UserQueueEntity = userQueueEntities.first()
                playQueue.playItem(nextItem)
                // The started item is taken out of the stored queue, so it is not left queued
                // after it has begun.
                service.areenaUserQueueController.removeFromQueueAsync(nextItem)
                    .u(TaggedErrorObserver("addToUserQueueAsync"))
                // Stores the entity's own position and duration as the resume point, in every
                // cache scope.
                service.historyService
                    .saveMediaPosition(
                        nextItem,
                        MediaPositionData.fromMillis(nextItem.position, nextItem.duration),
                        CacheScope.ALL
                    )
            }
        }
        service.castController.updateQueue(userQueueEntities)
    }
}
