/*
 * Returns the given card, or the captured current card when the given card is null.
 */
package fi.melrivia.areena.appui.fragment.miniplayer

import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.model.ICommonMediaInfo

internal class CurrentCardFallback(private val currentCard: ICommonMediaInfo) :
    (ViewModelCard?) -> ICommonMediaInfo {
    override fun invoke(card: ViewModelCard?): ICommonMediaInfo = card ?: currentCard
}
