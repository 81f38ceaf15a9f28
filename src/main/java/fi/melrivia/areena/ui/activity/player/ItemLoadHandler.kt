/*
 * Turns a card and an optional program view into a stream of player data containers, choosing how
 * the players are found. For a pointer of type "player", it fetches the players page, wraps it
 * with CardToDataContainerMapper and resolves player info through PlayersLoadHandler. Otherwise it
 * resolves the card's own players, or it emits the card alone when there are none.
 */
package fi.melrivia.areena.ui.activity.player

import fi.melrivia.areena.appui.model.AppUiPointer
import fi.melrivia.areena.appui.model.ProgramView
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.model.LinkItemInfo
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Load or get card, player and optional programView
 */
class ItemLoadHandler(
    private val itemInfoPointer: AppUiPointer?,
    private val activity: AreenaPlayerActivity,
    private val itemInfo: LinkItemInfo
) : (Pair<ViewModelCard?, ProgramView?>) -> Observable<PlayerDataContainer> {
    override fun invoke(pair: Pair<ViewModelCard?, ProgramView?>): Observable<PlayerDataContainer> {
        val card = pair.first
        val programView = pair.second
        // A null pointer fails this test, so it takes the card branch.
        if (itemInfoPointer?.type == "player") {
            // Pointer leads to a player: fetch players by the pointer
            return activity.appUiRepository.fetchPlayers(itemInfoPointer)
                .map(CardToDataContainerMapper(card, programView))
                .flatMap(PlayersLoadHandler(activity, itemInfo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        } else {
            // This branch passes false where PlayersLoadHandler passes itemInfo.isSimulcast. A
            // missing card or missing players gives a container with null players.
            return card?.players?.let { players ->
                activity.episodeInfoProvider.getPlayerInfo(players, false)
                    .map(PlayersToDataContainerMapper(programView, players))
            } ?: Observable.just(PlayerDataContainer(card, programView, null))
        }
    }
}
