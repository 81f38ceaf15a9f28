/*
 * Callable that fetches the queue entity whose id equals the card's id, returning the DAO's
 * possibly null result; a card without an id throws IllegalArgumentException.
 */
package fi.melrivia.areena.controller

import app.media.UserQueueEntity
import fi.melrivia.areena.appui.model.ViewModelCard
import java.util.concurrent.Callable

internal class LoadQueueEntryTask(
    private val viewModelCard: ViewModelCard,
    private val controller: UserQueueController,
) : Callable<UserQueueEntity?> {
    override fun call(): UserQueueEntity? {
        return controller.repository.dao.getById(requireNotNull(viewModelCard.id))
    }
}
