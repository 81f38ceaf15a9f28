/*
 * Function object that pairs the card given at construction with each Players value passed to it.
 */
package fi.melrivia.areena.ui.activity.player

import fi.melrivia.areena.appui.model.Players
import fi.melrivia.areena.model.ICommonMediaInfo

class CardPlayersPairFunction(val card: ICommonMediaInfo) :
        (Players) -> Pair<ICommonMediaInfo, Players> {
    override fun invoke(players: Players): Pair<ICommonMediaInfo, Players> {
        return Pair(card, players)
    }
}
