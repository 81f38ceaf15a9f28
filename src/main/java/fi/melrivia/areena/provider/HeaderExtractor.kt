/*
 * Maps a ProgramView to its header card, returning null when the view has none.
 */
package fi.melrivia.areena.provider

import fi.melrivia.areena.appui.model.ProgramView
import fi.melrivia.areena.appui.model.ViewModelCard

object HeaderExtractor : Function1<ProgramView, ViewModelCard?> {
    override fun invoke(view: ProgramView): ViewModelCard? = view.header
}
