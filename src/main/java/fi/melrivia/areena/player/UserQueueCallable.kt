package fi.melrivia.areena.player

import java.util.concurrent.Callable

/**
 * Runs the user queue task of the given player service.
 */
class UserQueueCallable(
    val service: AreenaPlayerService
) : Callable<Any?> {
    override fun call(): Any? {
        // The result comes back as Any?, so callers must cast it.
        return service.areenaUserQueueController.repository.source.fetch()
    }
}
