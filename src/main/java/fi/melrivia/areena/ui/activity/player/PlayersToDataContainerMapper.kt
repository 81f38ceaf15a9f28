/*
 * Builds a new container from an incoming card plus the program view and players fixed at
 * construction. CardAssigner, by contrast, mutates an existing container.
 */
package fi.melrivia.areena.ui.activity.player

import fi.melrivia.areena.appui.model.Players
import fi.melrivia.areena.appui.model.ProgramView
import fi.melrivia.areena.appui.model.ViewModelCard

/**
 * Expects [programView] optional
 */
class PlayersToDataContainerMapper(
    private val programView: ProgramView?,
    private val players: Players?
) : (ViewModelCard) -> PlayerDataContainer {
    override fun invoke(card: ViewModelCard): PlayerDataContainer =
        PlayerDataContainer(card, programView, players)
}
