/*
 * Makes a card the owner's current queue item with no start position, unlike PlayNextSubscriber,
 * which passes the saved progress.
 */
package fi.melrivia.areena.service

import fi.melrivia.areena.appui.model.ViewModelCard

internal class PlayCardAction(private val owner: AbstractPlayerService) : Function1<ViewModelCard, Unit> {
    override fun invoke(card: ViewModelCard) {
        owner.setCurrentItemForQueue(card, null, null)

    }
}
