/*
 * Callable that converts every given media info into a queue entity and passes the whole list to
 * the DAO's replaceAll, with insertToStart always true.
 */
package fi.melrivia.areena.controller

import fi.melrivia.areena.model.ICommonMediaInfo
import java.util.concurrent.Callable

internal class AddAllMediaInfoTask(
    private val commonMediaInfos: List<ICommonMediaInfo>,
    private val controller: UserQueueController
) : Callable<Unit> {
    val insertToStart = true
    override fun call() {
        val queueEnities = commonMediaInfos.map {
            UserQueueController.mediaInfoToQueueEntity(it)
        }
        controller.repository.dao.replaceAll(queueEnities, insertToStart)
    }
}
