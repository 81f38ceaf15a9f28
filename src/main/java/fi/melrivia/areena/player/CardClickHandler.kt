/*
 * Routes a clicked card: audio cards become the play queue's item, and every other card goes to
 * the service's current-item change handling.
 */
package fi.melrivia.areena.player

import fi.melrivia.areena.appui.model.ViewModelCard

internal class CardClickHandler(private val service: AreenaPlayerService) : (ViewModelCard) -> Unit {
    override fun invoke(card: ViewModelCard) {
        if (card.isAudio) {
            service.playQueue.setItem(card, null)
        } else {
            service.onCurrentItemChanged(card)
        }
    }
}
