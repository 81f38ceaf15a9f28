/*
 * Writes the incoming card into the held container and returns that same instance, not a copy.
 */
package fi.melrivia.areena.ui.activity.player

import fi.melrivia.areena.appui.model.ViewModelCard

/**
 * Sets card for container
 */
class CardAssigner(private val dataContainer: PlayerDataContainer) :
    (ViewModelCard) -> PlayerDataContainer {
    override fun invoke(card: ViewModelCard): PlayerDataContainer =
        dataContainer.also { it.card = card }
}
