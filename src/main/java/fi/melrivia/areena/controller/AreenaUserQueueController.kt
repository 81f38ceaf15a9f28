/*
 * Toggles media items in and out of a stored user queue and exposes reads of that queue, handing
 * all storage to the injected repository. A click first looks up the card's id on the IO
 * scheduler. If nothing is found, an entity is built from the card, the card is fetched again from
 * the episode provider when a required field is null, and the entity is added. If an entry exists,
 * it is deleted. Both entity builders throw on missing required fields, and the click flow relies
 * on that exception to trigger the re-fetch.
 */
package fi.melrivia.areena.controller

import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.provider.EpisodeInfoProvider
import fi.melrivia.areena.userqueue.UserQueueController
import fi.melrivia.areena.userqueue.UserQueueEntity
import fi.melrivia.areena.util.AnalyticsHelper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import fi.melrivia.areena.util.TaggedErrorObserver
import rx.Observable
import rx.schedulers.Schedulers
import timber.log.Timber

class AreenaUserQueueController @Inject constructor(private val userQueueRepository: UserQueueRepository,
                                                    val episodeInfoProvider: EpisodeInfoProvider,
                                                    val analyticsHelper: AnalyticsHelper): UserQueueController {

    /** Add/remove media from user queue.
     * @param viewModelCard media to be added/removed
     * @return true if item was added, false if it was removed
     * */
    override fun handleUserQueueControllerClicked(viewModelCard: ViewModelCard): Observable<Boolean> {

        Timber.d("Handle userQueueEntity viewModelCard: %s", viewModelCard)

        // fromCallable defers the lookup until subscription, and subscribeOn runs it on IO. A card
        // without an id makes requireNotNull throw, which reaches the subscriber as onError.
        // RxJava 1 allows a null emission, so a missing entry arrives in flatMap as null.
        return Observable.fromCallable {
            getFromUserQueueSync(requireNotNull(viewModelCard.id))
        }.subscribeOn(Schedulers.io())
                .flatMap { userQueueEntity ->
                    Timber.d("userQueueEntity : %s", userQueueEntity)

                    if (userQueueEntity == null) {
                        Observable.just(viewModelCard)
                                .map { createUserQueueEntity(it) }
                                .onErrorResumeNext {
                                    Timber.e(it, "Required field is missing. Trying to refetch from single endpoint!")
                                    reFetchCard(viewModelCard).map { createUserQueueEntity(it) }
                                }
                                .observeOn(Schedulers.io())
                                .flatMap { userQueueEntity ->
                                    analyticsHelper.sendDevelopmentEvent("user-queue.add")
                                    // The add is synchronous, so true is emitted only after the
                                    // repository write returns.
                                    addToUserQueue(userQueueEntity)
                                    Observable.just(true)
                                }
                    } else {
                        analyticsHelper.sendDevelopmentEvent("user-queue.remove")
                        // Maps the Unit from the delete to false so both branches emit Boolean.
                        removeFromUserQueue(userQueueEntity).map { false }
                    }
                }
    }

    /** Decides what follow icon should be used.
     * @param userQueueEntity if not null the media is in the user queue
     * @param card in-queue state is set here
     * @return icon id, or null if the card has no user queue activator
     * */
    override fun getUserQueueIcon(userQueueEntity: UserQueueEntity?, card: ViewModelCard): String? {
        val isInUserQueue = userQueueEntity != null
        // The in-queue flag is written to the card even when the method returns no icon.
        card.isInUserQueue.set(isInUserQueue)
        var iconId: String? = null

        Timber.d("getUserQueueIcon: %s %s", isInUserQueue, card.id)

        // Only cards that carry this activator get an icon. With the activator and a queued entity
        // the result is "icon-done"; without the activator it stays null whatever the queue state.
        if (card.getActivatorWithIconId("icon-more-tw-svg") != null) {
            iconId = if(userQueueEntity != null) {
                "icon-done"
            } else {
                "icon-more-tw-svg"
            }
        }
        return iconId
    }


    /**
     * Required fields go through requireNotNull and throw IllegalArgumentException when null.
     * Optional strings fall back to "", and the remaining values are copied as they are.
     */
    private fun createUserQueueEntity(reFetchedViewModelCard: ViewModelCard): UserQueueEntity {
        with(reFetchedViewModelCard) {
            return UserQueueEntity(
                    id = requireNotNull(id),
                    image = requireNotNull(image),
                    title = requireNotNull(title),
                    secondaryTitle = requireNotNull(secondaryTitle),
                    description = requireNotNull(description),
                    seriesId = seriesId ?: "",
                    seriesTitle = seriesTitle ?: "",
                    favoritableId = requireNotNull(favoritableId),
                    metas = requireNotNull(metas),
                    pointerType = pointerType ?: "",
                    pointerUri = pointerUri ?: "",
                    isLive = isLive,
                    isVideo = requireNotNull(isVideo),
                    isWebcast = isWebcast,
                    isSimulcast = isSimulcast,
                    duration = duration,
                    onDemandEndDate = onDemandEndDate,
                    broadcastService = broadcastService ?: "",
                    userWatchedDurationMillis = watchedDurationMillis
            )
        }
    }

    /**
     * Applies the same field mapping to ICommonMediaInfo. Here a missing required field fails only
     * inside the addToUserQueueAsync stream.
     */
    private fun createUserQueueEntity(commondMediaInfo: ICommonMediaInfo): UserQueueEntity {
        with(commondMediaInfo) {
            return UserQueueEntity(
                id = requireNotNull(id),
                image = requireNotNull(image),
                title = requireNotNull(title),
                secondaryTitle = requireNotNull(secondaryTitle),
                description = requireNotNull(description),
                seriesId = seriesId ?: "",
                seriesTitle = seriesTitle ?: "",
                favoritableId = requireNotNull(favoritableId),
                metas = requireNotNull(metas),
                pointerType = pointerType ?: "",
                pointerUri = pointerUri ?: "",
                isLive = isLive,
                isVideo = requireNotNull(isVideo),
                isWebcast = isWebcast,
                isSimulcast = isSimulcast,
                duration = duration,
                onDemandEndDate = onDemandEndDate,
                broadcastService = broadcastService ?: "",
                userWatchedDurationMillis = watchedDurationMillis
        )
        }
    }


    internal  fun reFetchCard(viewModelCard: ViewModelCard):Observable<ViewModelCard> {
        return episodeInfoProvider.getSingleCard(viewModelCard)
    }

    @WorkerThread
    internal  fun addToUserQueue(userQueueEntity: UserQueueEntity){
        userQueueRepository.add(userQueueEntity)
    }

    fun addToUserQueueAsync(commonMediaInfo: ICommonMediaInfo,addToStart: Boolean = false) {
        // Fire-and-forget: nothing is returned. Errors, including missing required fields, go to
        // TaggedErrorObserver. addToStart defaults to false and is passed straight to the
        // repository.
        Observable.fromCallable {
            userQueueRepository.add(createUserQueueEntity(commonMediaInfo), addToStart)
        }.subscribeOn(Schedulers.io()).subscribe(TaggedErrorObserver("addToUserQueueAsync"))
    }

    /**
     * The delete runs only once the returned Observable is subscribed, on IO.
     */
    override fun removeFromUserQueue(userQueueEntity: UserQueueEntity): Observable<Unit> {
        return Observable.fromCallable {
            userQueueRepository.delete(userQueueEntity)
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Deletes by id alone, so no full entity is needed. Like the method above, nothing happens
     * until subscription.
     */
    override fun removeFromUserQueueById(id: String): Observable<Unit> {
        return Observable.fromCallable {
            userQueueRepository.deleteById(id)
        }.subscribeOn(Schedulers.io())
    }

    @WorkerThread
    private fun getFromUserQueueSync(id:String): UserQueueEntity?{
        return userQueueRepository.findByIdSync(id)
    }

    /**
     * Returns the repository's LiveData, so the caller gets updates rather than a single lookup.
     */
    override fun getFromUserQueue(id:String): LiveData<UserQueueEntity?> {
        return userQueueRepository.findById(id)
    }

    override fun getUserQueue(): Flow<List<UserQueueEntity>> {
        return userQueueRepository.findAll()
    }

    /**
     * Synchronous counterpart of getUserQueue; it blocks the calling thread.
     */
    override fun getUserQueueSync(): List<UserQueueEntity> {
        return userQueueRepository.findAllSync()
    }
}
