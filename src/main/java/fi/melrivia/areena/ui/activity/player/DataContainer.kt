package fi.melrivia.areena.ui.activity.player

import fi.melrivia.areena.appui.model.Players
import fi.melrivia.areena.appui.model.ProgramView
import fi.melrivia.areena.appui.model.ViewModelCard

/**
 * Simple class for keeping data related fields in one place
 */
data class DataContainer(
    var card: ViewModelCard?,
    var programView: ProgramView?,
    var players: Players?
)
