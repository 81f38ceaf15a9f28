/*
 * Callable that converts one media info into a queue entity and adds it through the DAO at the
 * start or end of the queue, as insertToStart selects.
 */
package fi.melrivia.areena.controller

import fi.melrivia.areena.db.dao.PlayQueueDao.QueueAddingType
import fi.melrivia.areena.model.ICommonMediaInfo
import java.util.concurrent.Callable

internal class InsertMediaInfoTask(
    private val controller: UserQueueController,
    private val commonMediaInfo: ICommonMediaInfo,
    private val insertToStart: Boolean,
) : Callable<Unit> {
    override fun call() {
        // A missing required field throws here, before any write.
        val queueEntity = UserQueueController.mediaInfoToQueueEntity(commonMediaInfo)
        val addingType = if (insertToStart) QueueAddingType.INSERT_TO_START_OF_QUEUE else QueueAddingType.INSERT_TO_END_OF_QUEUE
        controller.repository.dao.add(queueEntity, addingType)
    }
}
