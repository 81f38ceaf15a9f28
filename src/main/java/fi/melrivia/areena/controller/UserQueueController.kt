/*
 * Keeps the user queue in the database through repository.dao, which the Callable tasks also reach
 * via this controller. toggleInQueue loads the card's entry with LoadQueueEntryTask, then either
 * adds the card to the end of the queue, ending in l_2(true), or deletes the existing entry,
 * ending in ReturnFalseFunction. addToQueueAsync and removeFromQueueAsync wrap single writes in
 * tasks given Schedulers.io(). The companion converts cards and media infos into UserQueueEntity.
 */
package fi.melrivia.areena.controller

import rx.Observable
import app.media.UserQueueEntity
import fi.melrivia.areena.analytics.AnalyticsTracker
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.db.dao.PlayQueueDao.QueueAddingType
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.provider.ProgramCardProvider
import fi.melrivia.areena.util.TaggedErrorObserver
import kotlinx.coroutines.flow.g_2
import queue.QueueController
import rx.internal.operators.t0_2
import rx.internal.util.l_2

public class UserQueueController internal constructor(
    internal val repository: UserQueueRepository,
    private val episodeInfoProvider: ProgramCardProvider,
    private val analyticsHelper: AnalyticsTracker
) : QueueController {

    public companion object {
        /**
         * Every requireNotNull throws IllegalArgumentException when that field is null, e.g. a
         * card without a title; seriesId, seriesTitle, pointerType, pointerUri and
         * broadcastService become empty strings instead, and the other values are passed as they
         * are.
         */
        private fun cardToQueueEntity(card: ViewModelCard, controller: UserQueueController): UserQueueEntity =
            UserQueueEntity(
                requireNotNull(card.id),
                requireNotNull(card.image),
                requireNotNull(card.title),
                requireNotNull(card.secondaryTitle),
                requireNotNull(card.description),
                card.seriesId ?: "",
                card.seriesTitle ?: "",
                requireNotNull(card.favoritableId),
                requireNotNull(card.metas),
                card.pointerType ?: "",
                card.pointerUri ?: "",
                card.isLive,
                requireNotNull(card.isVideo),
                card.isWebcast,
                card.isSimulcast,
                card.duration,
                card.onDemandEndDate,
                card.broadcastService ?: "",
                card.watchedDurationMillis
            )

        /**
         * Same mapping as cardToQueueEntity for ICommonMediaInfo; the task classes call it, so a
         * missing required field throws before their DAO write.
         */
        fun mediaInfoToQueueEntity(mediaInfo: ICommonMediaInfo): UserQueueEntity = UserQueueEntity(
            requireNotNull(mediaInfo.id),
            requireNotNull(mediaInfo.image),
            requireNotNull(mediaInfo.title),
            requireNotNull(mediaInfo.secondaryTitle),
            requireNotNull(mediaInfo.description),
            mediaInfo.seriesId ?: "",
            mediaInfo.seriesTitle ?: "",
            requireNotNull(mediaInfo.favoritableId),
            requireNotNull(mediaInfo.metas),
            mediaInfo.pointerType ?: "",
            mediaInfo.pointerUri ?: "",
            mediaInfo.isLive,
            requireNotNull(mediaInfo.isVideo),
            mediaInfo.isWebcast,
            mediaInfo.isSimulcast,
            mediaInfo.duration,
            mediaInfo.onDemandEndDate,
            mediaInfo.broadcastService ?: "",
            mediaInfo.watchedDurationMillis
        )
    }

    /**
     * Hands back the DAO's stream for the id unchanged.
     */
    override fun observeEntityById(episodeId: String): g_2<UserQueueEntity?> =
        repository.dao.observeById(episodeId)

    override fun toggleInQueue(card: ViewModelCard): Observable<Boolean> {
        timber.log.Timber.d("Handle userQueueEntity viewModelCard: %s", card)
        return Observable
            .m(LoadQueueEntryTask(card, this@UserQueueController))
            .z(rx.schedulers.Schedulers.io())
            .k { userQueueEntity: UserQueueEntity? ->
                timber.log.Timber.d("userQueueEntity : %s", userQueueEntity)
                // No stored entity means the card is not queued yet, so it is added; a found
                // entity is removed, which makes the call a toggle.
                if (userQueueEntity == null) {
                    // Conversion throws for a card with a missing required field; the handler
                    // given to n logs it and converts a card refetched from episodeInfoProvider,
                    // whose conversion can throw again.
                    l_2(card)
                        .o { x -> cardToQueueEntity(x, this) }
                        .n(t0_2<UserQueueEntity> { throwable ->
                            timber.log.Timber.e(
                                throwable,
                                "Required field is missing. Trying to refetch from single endpoint!"
                            )
                            // fetch card again from single endpoint
                            episodeInfoProvider.fetchCardForMedia(card)
                                .o {
                                    cardToQueueEntity(it, this@UserQueueController)
                                }
                            //return and add to queue
                        })
                        .p(rx.schedulers.Schedulers.io())
                        .k { x ->
                            analyticsHelper.sendDevelopmentEvent2("user-queue.add")
                            // Insert episodeInfo to db
                            repository.dao.add(x, QueueAddingType.INSERT_TO_END_OF_QUEUE)
                            // l_2(true) supplies the add branch's Boolean, while the removal
                            // branch gets false from ReturnFalseFunction applied to its Unit.
                            l_2(true)
                        }
                } else {
                    // The event is sent as soon as an existing entry is found, independent of how
                    // the delete turns out.
                    analyticsHelper.sendDevelopmentEvent2("user-queue.remove")
                    removeFromQueueAsync(userQueueEntity)
                        .o(ReturnFalseFunction)
                }
            }
    }

    /**
     * Returns nothing to the caller; the chain is given a TaggedErrorObserver tagged
     * "addToUserQueueAsync" instead.
     */
    internal fun addToQueueAsync(commonMediaInfo: ICommonMediaInfo, insertToStart: Boolean) {
        Observable
            .m(InsertMediaInfoTask(this@UserQueueController, commonMediaInfo, insertToStart))
            .z(rx.schedulers.Schedulers.io())
            .u(TaggedErrorObserver("addToUserQueueAsync"))
    }

    /**
     * Unlike addToQueueAsync, the Observable is returned so toggleInQueue can attach
     * ReturnFalseFunction to it.
     */
    internal fun removeFromQueueAsync(userQueueEntity: UserQueueEntity): Observable<Unit> =
        Observable
            .m(QueueEntityInsertTask(this, userQueueEntity))
            .z(rx.schedulers.Schedulers.io())
}
