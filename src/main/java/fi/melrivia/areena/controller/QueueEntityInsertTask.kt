/*
 * call() deletes the given entity through the DAO; UserQueueController.removeFromQueueAsync builds
 * its removal Observable from it.
 */
package fi.melrivia.areena.controller

import app.media.UserQueueEntity
import java.util.concurrent.Callable

internal class QueueEntityInsertTask(
    private val controller: UserQueueController,
    private val userQueueEntity: UserQueueEntity,
) : Callable<Unit> {
    override fun call() {
        controller.repository.dao.delete(userQueueEntity)
    }
}
