/*
 * Builds, for one media item, an observable of the cast sub-objects: the item's own queue entry,
 * the follow-on queue and a stored start position. Four separate observables are prepared, each
 * turning cards into MediaQueueItems through the controller, then zipped into one SubObjects. The
 * constructor flag decides whether the playlist is fetched per card or taken as passed in.
 */
package fi.melrivia.areena.cast

import com.google.android.gms.cast.MediaQueueItem
import fi.melrivia.areena.appui.model.AppUiModels
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.appui.retrofit.Page
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.util.Utils
import rx.Observable

/**
 * Internal wrapper class used to build playback subobjects
 */
internal class PlaybackSubObjectsFactory(private val handlePlaylistAfterFetchingEpisodeCard: Boolean, private val controller: CastController, private val modelObservable: Observable<Page<AppUiModels>>) : (ICommonMediaInfo?) -> Observable<out CastController.SubObjects> {
    override fun invoke(commonMediaInfo: ICommonMediaInfo?): Observable<out CastController.SubObjects> {
        // When the flag is set, the playlist is looked up for this card and may be null; otherwise
        // the observable given to the constructor is used.
        val playlistModelObservable: Observable<Page<AppUiModels>>? = if (handlePlaylistAfterFetchingEpisodeCard)
            controller.getPlaylistObservableForCard(commonMediaInfo)
        else
            modelObservable

        val startPositionObservable = controller.historyService.getStartPositionObservable(
                commonMediaInfo?.id)

        // If there is no playlist or autoplay is off, a single empty list is used, so zip still
        // receives one value from this source.
        val queueObservable: Observable<List<ViewModelCard>> = if (playlistModelObservable != null && Utils.getAutoplayPreference())
            controller.getQueueObservable(playlistModelObservable)
        else
            Observable.just(emptyList())

        // take(1) reads only the current user queue. Without it the subject would not complete,
        // and toList below would never emit.
        val userQueueObservable: Observable<List<ICommonMediaInfo>> = controller.userQueueBehaviorSubject.asObservable().take(1)

        val singleCardObservable =
                controller.episodeInfoProvider.getSingleCard(commonMediaInfo)
                        .map {
                            val mediaInfo = controller.createMediaInfoFromCard(it, PlayListItemType.ITEM_TYPE_USER)
                            // The played item starts at offset 0 here; the resume position is
                            // carried separately in SubObjects.
                            MediaQueueItem.Builder(mediaInfo).setStartTime(0.0).build()
                        }

        val userQueueItemsObservable = userQueueObservable.flatMap { Observable.from(it) }
                .map {
                    val mediaInfo = controller.createMediaInfoFromCard(it, PlayListItemType.ITEM_TYPE_USER)
                    MediaQueueItem.Builder(mediaInfo)
                            .setStartTime(0.0)
                            .setPreloadTime(20.0).build()
                }
                .toList()

        val queueItemsObservable = queueObservable.flatMap { Observable.from(it) }
                .map { playlistItem ->
                    val mediaInfo = controller.createMediaInfoFromCard(playlistItem, PlayListItemType.ITEM_TYPE_EPISODE)
                    MediaQueueItem.Builder(mediaInfo)
                            .setStartTime(0.0)
                            .setPreloadTime(20.0).build()
                }.toList()

        // Zip emits once all four sources have emitted, and an error from any of them fails the
        // result. User-queue items come before playlist items: for example, user [A,B] and
        // playlist [C] give [A,B,C].
        return Observable.zip(singleCardObservable, queueItemsObservable,
                startPositionObservable, userQueueItemsObservable,
                { queueItem, commonMediaInfoItems, startPosition, userQueueItems -> CastController.SubObjects(queueItem,
                        userQueueItems.plus(commonMediaInfoItems), startPosition) })
    }
}
