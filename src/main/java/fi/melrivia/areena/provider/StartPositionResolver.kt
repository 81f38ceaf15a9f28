/*
 * Supplies the playback start position along with the players. Without an override, non-live media
 * reads the saved history seconds and converts them to milliseconds; otherwise the override or 0
 * is used.
 */
package fi.melrivia.areena.provider

import fi.melrivia.areena.appui.model.Players
import fi.melrivia.areena.model.ICommonMediaInfo
import rx.Observable

internal class StartPositionResolver(private val startPosOverride: Int?,
                                     private val card: ICommonMediaInfo,
                                     private val provider: ProgramCardProvider) : (Players) -> Observable<Pair<Players, Int>> {
    override fun invoke(players: Players) =
            if (startPosOverride == null && !card.isLive) {
                provider.contentService.getHistoryItem(card.id)
                        .observeOn(rx.schedulers.Schedulers.computation())
                        .map { seconds ->
                            timber.log.Timber.d("start position seconds - %s", seconds)
                            // For example, 90 stored seconds become 90000.
                            Pair(players, seconds * 1000)
                        }
                        .subscribeOn(rx.schedulers.Schedulers.io())
            } else Observable.just(Pair(players, startPosOverride ?: 0))
}
