package fi.melrivia.areena.player

import fi.melrivia.areena.appui.model.ViewModelCard

/**
 * Plays the card through setCurrentItemForQueue, with both optional arguments null.
 */
class CardPlayer(
    private val card: ViewModelCard
) : (AreenaPlayerService) -> Unit {
    override fun invoke(service: AreenaPlayerService) {
        service.setCurrentItemForQueue(card, null, null)
    }
}
