/*
 * Function object that pairs each ViewModelCard passed to it with the program view fixed at
 * construction, which may be null.
 */
package fi.melrivia.areena.ui.activity.player

import fi.melrivia.areena.appui.model.ProgramView
import fi.melrivia.areena.appui.model.ViewModelCard

class PreloadedCardPairFunction(val preloadedProgramView: ProgramView?) :
        (ViewModelCard) -> Pair<ViewModelCard, ProgramView?> {
    override fun invoke(cardPair: ViewModelCard): Pair<ViewModelCard, ProgramView?> {
        return Pair(cardPair, preloadedProgramView)
    }
}
