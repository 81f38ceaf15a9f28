/*
 * Keeps playback history for the signed-in user by combining the remote history API, two local
 * DAOs and an in-memory map of cards keyed by item id, held in historyItemsSubject. loadHistory
 * fills that map from the API, and getHistoryItem and getProgressSeconds read positions from the
 * map, the API or the local rows. saveMediaPosition stores a position locally or posts it to the
 * API, depending on the CacheScope. syncHistoryDBWithAPI later pushes the locally stored positions
 * to the API, clears them and reloads. Each change to the map is followed by a RecyclerEvent on
 * the bus.
 */
package fi.melrivia.areena.service

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.events.EventBus
import app.events.RecyclerEvent
import fi.melrivia.areena.apiservices.service.AreenaApiService
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.db.AreenaDatabase
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.model.MediaPositionData
import fi.melrivia.areena.user.CurrentUser
import fi.melrivia.areena.user.UserUpdateStates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import app.media.HistoryPositionEntity
import app.media.LastPlayedItem
import org.joda.time.DateTime
import rx.schedulers.Schedulers

class HistoryService(
    private val bus: EventBus,
    private val areenaApiService: AreenaApiService,
    private val userUpdateStates: UserUpdateStates,
    private val currentUser: CurrentUser,
    areenaDatabase: AreenaDatabase
) {

    private val mediaItemDao = areenaDatabase.historyPositionDao()
    private val positionDao = areenaDatabase.lastPlayedDao()
    /**
     * Holds the cached history cards keyed by item id. It is built with emptyMap(), and the code
     * below replaces the whole map rather than editing it.
     */
    private val historyItemsSubject = rx.subjects.c_2
        .J<Map<String, ViewModelCard>>(emptyMap(), true)

    /**
     * A null id is only logged and nothing is thrown, so callers cannot tell whether a row was
     * removed.
     */
    suspend fun deleteHistoryFromDB(itemId: String?) {
        if (itemId == null) {
            Timber.w("Could not delete item from DB")
        } else {
            positionDao.deleteById(itemId)
            Timber.i("Deleted position history from DB for %s", itemId)
        }
    }

    /**
     * Without a signed-in user the result fails with ServiceFailureException instead of giving an
     * empty map. With fromApi true the API is queried and the cache is rebuilt; otherwise the map
     * currently held is used without any network call.
     */
    fun loadHistory(fromApi: Boolean): rx.Observable<Map<String, ViewModelCard>> {
        if (!currentUser.hasUser()) {
            return rx.Observable.i(ServiceFailureException())
        }
        if (fromApi) {
            return areenaApiService.getHistory(null, 0, -1)
                .k {
                    rx.internal.util.l_2(it.data)
                }
                .o {
                    Timber.i("Paging areenaHistory size %d", it?.size)
                    // Cards with a null itemId are dropped. If two cards share an id, the later
                    // one in the list wins, because associateBy keeps the last. A null list gives
                    // an empty map, which still replaces the cache.
                    val map = it?.filter { it.itemId != null }?.associateBy { it.itemId!! }
                        .orEmpty()
                    historyItemsSubject.d(map)
                    // The event is published after the new map is handed to historyItemsSubject,
                    // so listeners that refresh on it see the new cards.
                    bus.publish(RecyclerEvent())
                    historyItemsSubject.K()
                }
        } else {
            return rx.internal.util.l_2<Map<String, ViewModelCard>>(historyItemsSubject.K())
        }
    }

    /**
     * Reads only the cached map and never the API. A null id or an id not in the map produces no
     * card.
     */
    fun getHistoryItem(itemId: String?): rx.Observable<ViewModelCard> =
        loadHistory(false)
            .k { historyItems ->
                val card = historyItems[itemId]
                if (card != null) {
                    rx.internal.util.l_2(card)
                } else {
                    rx.internal.operators.b_2.instance()
                }
            }

    /**
     * Without a user the progress is 0. Otherwise the API card's progressSeconds is preferred. If
     * it is null, the local row's positionMillis is used in whole seconds, or 0 when no row
     * exists. For example, a row with 95500 ms and no API progress gives 95.
     */
    fun getProgressSeconds(itemId: String?): rx.Observable<Int> {
        if (!currentUser.hasUser()) {
            return rx.internal.util.l_2(0)
        }

        // A null id skips the API request and yields a null card, so only the local row or the 0
        // default can decide the result.
        val apiHistoryPositionObservable: rx.Observable<ViewModelCard?> = if (itemId == null) {
            rx.internal.util.l_2(null)
        } else {
            areenaApiService.historyApi.getHistoryPage(linkedMapOf("filter.id" to itemId), -1)
                .z(Schedulers.io())
                .p(rx.android.schedulers.AndroidSchedulers.mainThread())
                .o {
                    // Only the first card of the filtered page is used.
                    it.data?.firstOrNull()
                }
        }

        val dbHistoryPosition = rx.Observable.m { positionDao.get(itemId) }
            .z(Schedulers.io())

        return dbHistoryPosition
            .k { entity ->
                val positionObservable = apiHistoryPositionObservable
                    .n(
                        rx.internal.operators.t0_2<ViewModelCard?>(
                            rx.internal.operators.r0_2(getHistoryItem(itemId))
                        )
                    )
                if (entity != null) {
                    positionObservable.o { it?.progressSeconds ?: (entity.positionMillis / 1000) }
                } else {
                    positionObservable.o { it?.progressSeconds ?: 0 }
                }
            }
    }

    /**
     * Nothing is saved without a user or an item id. With LOCAL scope the position goes only to
     * positionDao, and the method returns before the API call and the userUpdateStates refresh.
     * Other scopes post the position to the API.
     */
    suspend fun saveMediaPosition(
        item: ICommonMediaInfo?,
        mediaPosition: MediaPositionData,
        cache: CacheScope
    ) {
        val itemId = item?.id
        Timber.i(
            "Trying to save media position itemId=" + itemId + " position(seconds)=" +
                mediaPosition.progressSeconds
        )
        if (!currentUser.hasUser() || itemId == null) {
            return
        }

        // isVideo == false excludes a null isVideo as well as true, so only items known to be
        // non-video and not live are written here.
        if (item != null && item.isVideo == false && !item.isLive && cache != CacheScope.REMOTE) {
            // Seconds are multiplied by 1000 for both the duration and the position, so 42 seconds
            // is stored as 42000.
            mediaItemDao.runInTransaction(
                LastPlayedItem(
                    requireNotNull(item.id),
                    item.image,
                    item.title,
                    item.secondaryTitle,
                    item.description,
                    item.seriesId,
                    item.seriesTitle,
                    item.favoritableId,
                    item.metas,
                    item.pointerType,
                    item.pointerUri,
                    item.isLive,
                    item.isVideo,
                    item.isWebcast,
                    item.isSimulcast,
                    mediaPosition.durationSeconds * 1000,
                    item.onDemandEndDate,
                    item.broadcastService,
                    mediaPosition.progressSeconds * 1000,
                )
            )
        }

        if (cache == CacheScope.LOCAL) {
            Timber.i(
                "Saving media position history locally: %s %d ms",
                item?.id,
                mediaPosition.progressSeconds * 1000
            )
            val id = item?.id
            // This check is stricter than the earlier one, which rejects only null, so an empty or
            // blank id gets past it and is skipped here.
            if (id == null || id.isBlank()) {
                Timber.w("Could not save media position - itemId is null or blank")
            } else {
                // The stored timestamp is what syncHistoryDBWithAPI later compares with the API's
                // watchedDate to choose which position wins.
                positionDao.savePosition(
                    HistoryPositionEntity(
                        id,
                        mediaPosition.progressSeconds * 1000,
                        DateTime().toString()
                    )
                )
            }
            return
        }

        // A thrown exception ends the method without refreshing userUpdateStates, while a
        // non-successful response still reaches the refresh.
        val response = try {
            areenaApiService.createHistoryEvent(
                itemId,
                mediaPosition.progressSeconds.toDouble()
            )
        } catch (e: Exception) {
            Timber.e(e, "Error saving media position")
            return
        }

        if (response.isSuccessful) {
            val headCard = response.body()?.data
            if (headCard != null) {
                // The cache is copied so that the returned card replaces or adds the entry for
                // this id, and the new map is handed on whole.
                val newHistory = historyItemsSubject.K().toMutableMap()
                newHistory[itemId] = headCard
                historyItemsSubject.d(newHistory)
                bus.publish(RecyclerEvent())
            }
        } else {
            Timber.w("Error saving media position, response: ${response.errorBody()}")
            // Only 400 responses are reported to Crashlytics, with custom keys describing the
            // item. A null value is sent as the text "null".
            if (response.code() == 400) {
                FirebaseCrashlytics.getInstance()
                    .also {
                        it.setCustomKey("itemId", item?.id.toString())
                        it.setCustomKey("title", item?.title.toString())
                        it.setCustomKey("seriesId", item?.seriesId.toString())
                        it.setCustomKey("seriesTitle", item?.seriesTitle.toString())
                        it.setCustomKey("isVideo", item?.isVideo.toString())
                    }
                    .logException(
                        IllegalArgumentException(
                            "Attempt to save media position " +
                                "with seriesId, API responds 400"
                        )
                    )
            }
        }
        withContext(Dispatchers.Main) {
            userUpdateStates.refresh()
        }
    }

    /**
     * A local position is sent when the API has no entry for its id, or when the date comparison
     * favours the local save. Any exception, including one from a single createHistoryEvent, stops
     * the loop and keeps every local row, so rows already sent are sent again on the next run.
     */
    suspend fun syncHistoryDBWithAPI() {
        try {
            val dbHistory = positionDao.getAll()
            val apiHistory = areenaApiService.fetchHistory().data
            dbHistory.forEach {
                // Each local row scans the API list and takes the first card with the same id.
                val apiKey = apiHistory?.firstOrNull { it2 -> it2.itemId == it.id }
                if (apiKey != null) {
                    // Both dates are parsed by Joda DateTime constructors. A malformed string
                    // throws, which ends the sync through the catch below.
                    if (DateTime(it.lastSavedDate).a(DateTime(apiKey.watchedDate))) {
                        Timber.i("Overriding history api entry with database entry %s", it)
                        // The database position is more recent so override the api entry
                        areenaApiService.createHistoryEvent(it.id, it.positionMillis / 1000.0)
                    } else {
                        // The api position is more recent so do nothing
                        Timber.i(
                            "DB and API both have an entry but API is more " +
                                "recent - no need to sync"
                        )
                    }
                } else { // not in apiHistory
                    // Entry is only in the local database
                    Timber.i("Database entry not present in history api %s", it)
                    // Dividing by 1000.0 keeps fractional seconds, so 95500 ms is sent as 95.5.
                    areenaApiService.createHistoryEvent(it.id, it.positionMillis / 1000.0)
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Error syncing database media position with API")
            return
        }

        // This runs only when the sync above completed, so local positions are kept until
        // they have been sent.
        positionDao.deleteAll()
        // The reload rebuilds the cache and publishes a RecyclerEvent inside loadHistory. The
        // lambdas here only log the card count or the error.
        loadHistory(true)
            .o {
                it.values.toList()
            }
            .z(Schedulers.io())
            .x({ l -> Timber.i("Updated history [%s]", l.size) }, { Timber.e(it) })
    }
}
