/*
 * Maps a fetched page into a new container that pairs the card and program view fixed at
 * construction with the page's data, cast to a nullable Players.
 */
package fi.melrivia.areena.ui.activity.player

import app.appui.Page
import fi.melrivia.areena.appui.model.Players
import fi.melrivia.areena.appui.model.ProgramView
import fi.melrivia.areena.appui.model.ViewModelCard

class CardToDataContainerMapper(
    private val currentCard: ViewModelCard?,
    private val programView: ProgramView?
) : (Page<*>) -> PlayerDataContainer {
    override fun invoke(page: Page<*>): PlayerDataContainer =
        PlayerDataContainer(currentCard, programView, page.data as Players?)
}
