/*
 * Resolves player info for a container's players using the item's simulcast flag, and writes each
 * resulting card back into that same container. A container without players passes through
 * unchanged.
 */
package fi.melrivia.areena.ui.activity.player

import fi.melrivia.areena.model.LinkItemInfo
import rx.Observable

class PlayersLoadHandler(
    private val activity: AreenaPlayerActivity,
    private val itemInfo: LinkItemInfo
) : (PlayerDataContainer) -> Observable<PlayerDataContainer> {
    override fun invoke(dataContainer: PlayerDataContainer): Observable<PlayerDataContainer> {
        return dataContainer.players?.let {
            activity.episodeInfoProvider.getPlayerInfo(it, itemInfo.isSimulcast)
                .map(CardAssigner(dataContainer))
        } ?: Observable.just(dataContainer)
    }
}
