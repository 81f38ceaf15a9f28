/*
 * Keeps an in-memory map of history cards keyed by item id, fills it from the history API, and
 * records playback positions remotely and, for audio, in a local last-played table.
 * saveMediaPosition sends a history event and caches the returned card. A forced reload of
 * getHistoryMapObservable pages through the whole history and replaces the map, while
 * fetchCardProgress merges cards for chosen ids into it. Each write to the map locks on the map
 * itself, and each API-driven update posts HistoryUpdatedEvent on the bus. Most calls check login
 * first and return null, an error or nothing when the user is logged out.
 */
package fi.melrivia.areena.areenacore.service

import com.google.firebase.crashlytics.FirebaseCrashlytics
import fi.melrivia.areena.AreenaDatabase
import fi.melrivia.areena.apiservices.service.AreenaApiService
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.appui.retrofit.Page
import fi.melrivia.areena.event.HistoryUpdatedEvent
import fi.melrivia.areena.event.RxBus
import fi.melrivia.areena.feature.HistoryService
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.model.MediaPositionData
import fi.melrivia.areena.service.ContextualService
import fi.melrivia.areena.service.NotLoggedInException
import fi.melrivia.areena.user.CurrentUser
import fi.melrivia.areena.user.UserUpdateStates
import fi.melrivia.areena.userqueue.LastPlayedItem
import fi.melrivia.areena.util.Utils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rx.Completable
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1
import rx.schedulers.Schedulers
import timber.log.Timber

class AreenaHistoryService(
    private val bus: RxBus,
    private val areenaApiService: AreenaApiService,
    private val userUpdateStates: UserUpdateStates,
    private val currentUser: CurrentUser,
    areenaDatabase: AreenaDatabase
) : HistoryService {

    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    private val lastPlayedItemDao = areenaDatabase.lastPlayedItemDao()

    /**
     * Shared between the IO dispatcher and Rx schedulers, so every write locks on this map;
     * readers of getHistoryMapObservable receive this same map object.
     */
    private val historyItems = mutableMapOf<String, ViewModelCard>()

    override fun saveSeriesLastPlayedItem(seriesId: String, itemId: String) {
    }

    override fun getSeriesLastPlayedItem(seriesId: String): String? {
        return null
    }

    /**
     * Empties only the cache and notifies userUpdateStates; unlike the API-driven updates, no
     * HistoryUpdatedEvent is posted here.
     */
    override fun clearHistoryItems() {
        synchronized(historyItems) {
            historyItems.clear()
        }
        userUpdateStates.onUpdated()
    }

    /**
     * Deletes every locally stored last-played row through the DAO.
     */
    override suspend fun clearLastPlayedItem() {
        lastPlayedItemDao.nukeTable()
    }

    override suspend fun saveMediaPosition(
        item: ICommonMediaInfo?,
        positionData: MediaPositionData,
        saveOnlyLocally: Boolean
    ) {
        // Runs on the IO dispatcher because both the DAO write and the synchronous history call
        // block.
        withContext(ioDispatcher) {
            Timber.d("Trying to save media position %s, %d", item?.id, positionData.progressSeconds)

            if (!currentUser.isLoggedIn()) {
                return@withContext
            }

            item?.id?.let { itemId ->
                val isAudio = item.isVideo == false && !item.isLive
                if (isAudio) {
                    // Seconds become milliseconds here, e.g. progress 90 s gives 90000. This runs
                    // before the saveOnlyLocally check, so audio is stored locally in both modes.
                    // A null required field throws IllegalArgumentException out of the method
                    // before any API call.
                    saveLastPlayedItemWithPositionLocally(
                        item, positionData.progressSeconds * 1000, positionData.durationSeconds * 1000
                    )
                }
                // If only saving locally, do not save the position to the history API
                if (saveOnlyLocally) {
                    return@withContext
                }

                // The update signal is sent before the request, whatever its outcome.
                userUpdateStates.onUpdated()
                val historyResponse = try {
                    areenaApiService.createHistoryEventSync(
                        itemId,
                        positionData.progressSeconds
                    )
                } catch (e: Exception) {
                    // Any exception from the sync call, such as a network failure, is logged and
                    // ends the save with no retry and no cache change.
                    Timber.e("Error saving media position due to error: $e")
                    return@withContext
                }
                if (historyResponse.isSuccessful) {
                    // The returned card replaces the cached entry for this id; a null body leaves
                    // the cache unchanged, but the event is still posted.
                    synchronized(historyItems) {
                        historyResponse.body()?.data?.let { newHistoryItem ->
                            historyItems[itemId] = newHistoryItem
                        }
                    }
                    bus.post(HistoryUpdatedEvent())
                } else {
                    Timber.e("Error saving media position, response: ${historyResponse.errorBody()}")
                    // Report 400 responses to Crashlytics with item details
                    if (historyResponse.code() == 400) {
                        FirebaseCrashlytics.getInstance().apply {
                            // toString on a null field stores the text "null" as the key's value.
                            setCustomKey("itemId", item.id.toString())
                            setCustomKey("title", item.title.toString())
                            setCustomKey("seriesId", item.seriesId.toString())
                            setCustomKey("seriesTitle", item.seriesTitle.toString())
                            setCustomKey("isVideo", item.isVideo.toString())
                            recordException(IllegalArgumentException("Attempt to save media position with seriesId, API responds 400"))
                        }
                    }
                }
            }
        }
    }

    override suspend fun getLastPlayedItem(): LastPlayedItem? {
        // Returns null when the table has no row.
        return lastPlayedItemDao.getLastPlayedItem()
    }

    override fun getStartPositionObservable(itemId: String?): Observable<Int?> =
        when {
            // The API result is tried first; on an API error the cached card is used instead. A
            // card that is finished, or whose isFinished is null, maps to 0; an unfinished card
            // with 300 progress seconds maps to 300. A null card, as from a null id, also gives 0.
            // If the fallback cache has no card it emits nothing, so firstOrDefault yields null.
            // Only the first value is taken, and errors become null.
            !currentUser.isLoggedIn() -> Observable.just(null)
            else -> getHistoryFromApi(itemId).onErrorResumeNext(getHistoryObservable(itemId))
                .map { card ->
                    card?.let { nonNullCard ->
                        val progressSeconds = nonNullCard.historyProgressSeconds
                        val isFinished = nonNullCard.isFinished
                        Timber.d("isFinished: %b", isFinished)
                        if (isFinished == false) {
                            progressSeconds
                        } else {
                            0
                        }
                    } ?: run {
                        0
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .firstOrDefault(null)
                .onErrorReturn { null }
        }

    override fun getHistoryObservable(itemId: String?): Observable<ViewModelCard> =
        getHistoryMapObservable(false).flatMap {
            // Reads only the cache, with no reload; a missing id completes without emitting.
            it[itemId]?.let { item ->
                Observable.just(item)
            } ?: Observable.empty<ViewModelCard>()
        }

    override fun getHistoryObservable(forceReload: Boolean): Observable<List<ViewModelCard>> {
        return getHistoryMapObservable(forceReload).map {
            it.values.toList()
        }
    }

    private fun getHistoryMapObservable(forceReload: Boolean): Observable<Map<String, ViewModelCard>> {
        return when {
            !currentUser.isLoggedIn() -> Observable.error(NotLoggedInException())

            forceReload -> {
                // Fetches the first page, gathers every following page into one list, then under
                // the lock clears and refills the map. Cards without an itemId are dropped, and
                // for a duplicate id the later card wins.
                areenaApiService.readAreenaHistory(null)
                    .flatMap(flatMapHistoryPagesObservable(null))
                    .map {
                        synchronized(historyItems) {
                            Timber.d("Paging areenaHistory size %d", it?.size)
                            historyItems.clear()
                            it?.map { item ->
                                item.itemId?.let { itemId ->
                                    historyItems[itemId] = item
                                }
                            }
                        }
                        bus.post(HistoryUpdatedEvent())
                        historyItems
                    }
            }

            else -> {
                // Emits the map as it stands, so it stays empty until a forced reload or
                // fetchCardProgress fills it.
                Observable.just(historyItems)
            }
        }
    }

    override fun fetchCardProgress(cardIds: List<String>): Completable =
        when {
            !currentUser.isLoggedIn() -> Completable.error(NotLoggedInException())
            // When progress fetching is disabled, this completes without any request.
            !Utils.isProgressFetchingEnabled() -> Completable.complete()
            else -> {
                areenaApiService.readAreenaHistoryForIds(cardIds)
                    .doOnNext { page ->
                        Timber.d("Progress fetched for cards")
                        // Cards are merged into the cache without clearing it, and an event is
                        // posted for each received page; toCompletable then discards the pages.
                        val newProgressItems = page.data
                        synchronized(historyItems) {
                            Timber.d("areenaHistory size %d", newProgressItems?.size)
                            newProgressItems?.map { item ->
                                item.itemId?.let { itemId ->
                                    historyItems[itemId] = item
                                }
                            }
                        }
                        bus.post(HistoryUpdatedEvent())
                    }
                    .toCompletable()
            }
        }

    /**
     * Returns a function that turns a first page into one list covering all pages. If nextOffsets
     * were [100, 200] with limit 100, two more requests are made and merged with the first page's
     * data. mergeWith emits pages as they arrive, so the combined order follows arrival, not
     * offset. An error on any page fails the whole list.
     */
    private fun flatMapHistoryPagesObservable(currentContext: ContextualService.ContextType?) =
        Func1 { page: Page<List<ViewModelCard>> ->
            val observable = Observable.just(page.data)
            var mergedPages = observable
            val offset = page.getOffset()
            val limit = page.getLimit()
            Timber.d(
                "Paging Page #1, offset=" + offset + ", limit=" + limit +
                    ", count=" + page.getCount()
            )
            if (page.hasMorePagesForwards()) {
                val nextOffsets = page.nextOffsets
                Timber.d("Paging has more pages at offsets=$nextOffsets")
                for (nextOffset in nextOffsets) {
                    mergedPages = mergedPages.mergeWith(
                        areenaApiService.readAreenaHistory(currentContext, nextOffset, limit)
                            .map { page -> page.data }
                    )
                }
            }
            // All pages are collected and emitted as one combined list
            mergedPages.toList().map { pages -> pages.flatMap { it.orEmpty() } }
        }

    private fun getHistoryFromApi(id: String?) =
        when (id) {
            // A null id emits a single null without a request; otherwise the first card of the
            // response page is used, or null if the page is empty.
            null -> Observable.just<ViewModelCard?>(null)
            else -> areenaApiService.readAreenaHistoryForId(id).map { page -> page.data?.firstOrNull() }
        }

    override fun subscribeToHistory() {
        // Fire-and-forget forced reload on the io scheduler; the subscription is not kept, and
        // failures are only logged.
        getHistoryObservable(true)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { list -> Timber.d("Got %d historyItems ", list.size) },
                { e -> Timber.w(e, "Failed to update historyItems") }
            )
    }

    /**
     * Builds the local row: required fields throw IllegalArgumentException when null, while
     * optional strings default to empty. Duration defaults to the media info value, but the only
     * caller passes milliseconds explicitly.
     */
    private fun createNowPlayingEntity(
        commondMediaInfo: ICommonMediaInfo,
        currentPosition: Int,
        duration: Int = commondMediaInfo.duration
    ) = LastPlayedItem(
        commondMediaInfo.id
            ?: throw IllegalArgumentException("Required value was null."),
        commondMediaInfo.image
            ?: throw IllegalArgumentException("Required value was null."),
        commondMediaInfo.title
            ?: throw IllegalArgumentException("Required value was null."),
        commondMediaInfo.secondaryTitle
            ?: throw IllegalArgumentException("Required value was null."),
        commondMediaInfo.description
            ?: throw IllegalArgumentException("Required value was null."),
        commondMediaInfo.seriesId ?: "",
        commondMediaInfo.seriesTitle ?: "",
        commondMediaInfo.favoritableId
            ?: throw IllegalArgumentException("Required value was null."),
        commondMediaInfo.metas
            ?: throw IllegalArgumentException("Required value was null."),
        commondMediaInfo.pointerType ?: "",
        commondMediaInfo.pointerUri ?: "",
        commondMediaInfo.isLive,
        commondMediaInfo.isVideo
            ?: throw IllegalArgumentException("Required value was null."),
        commondMediaInfo.isWebcast,
        commondMediaInfo.isSimulcast,
        duration,
        commondMediaInfo.onDemandEndDate,
        commondMediaInfo.broadcastService ?: "",
        currentPosition
    )

    private suspend fun saveLastPlayedItemWithPositionLocally(commonMediaInfo: ICommonMediaInfo,
                                                              position: Int,
                                                              duration: Int) =
        lastPlayedItemDao.upsert(createNowPlayingEntity(commonMediaInfo, position, duration))
}
