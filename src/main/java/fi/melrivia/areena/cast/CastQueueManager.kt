/*
 * Mirrors a cast session's queue locally so the shared player UI can read history, current and
 * future items. syncLocalQueues splits a flat list of queue items at the current position, and
 * CastQueueUtils splits the future into user-added and playlist items. Each list is kept twice: as
 * raw MediaQueueItems and as ICommonMediaInfo wrappers built from each item's media. Navigation
 * does not edit these lists; it posts CastQueueSkipEvent with the target item id, or asks
 * castController to remove an item, and the next sync brings the local state up to date. Changes
 * are reported through onQueueChanged and onCurrentItemChanged, and the latter also posts player
 * events on bus.
 */
package fi.melrivia.areena.cast

import android.widget.Toast

import com.google.android.gms.cast.MediaQueueItem

import fi.melrivia.areena.dagger.SharedComponentProvider
import fi.melrivia.areena.event.NowPlayingCardChangedEvent
import fi.melrivia.areena.event.RequestNowPlayingInfoEvent
import fi.melrivia.areena.event.RxBus
import fi.melrivia.areena.event.chromecast.CastQueueSkipEvent
import fi.melrivia.areena.event.player.MediaState
import fi.melrivia.areena.event.player.MediaStateChangedEvent
import fi.melrivia.areena.event.player.PlayContext
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.player.CommonMediaInfoImpl
import fi.melrivia.areena.player.queue.BasicQueueManager
import fi.melrivia.areena.shared.R
import fi.melrivia.areena.util.Utils

import javax.inject.Inject

import org.joda.time.DateTime

import rx.Observable
import rx.subjects.BehaviorSubject

import timber.log.Timber

/**
 * Implementation of [fi.melrivia.areena.player.queue.BasicQueueManager] for casting.
 * Syncs local queues based on [syncLocalQueues] call.
 */
class CastQueueManager(val castController: CastController): BasicQueueManager() {

    @Inject
    lateinit var bus: RxBus

    init {
        // Injection runs in the constructor, so bus is set before any method can post to it.
        SharedComponentProvider.getAppComponent().inject(this)
    }

    private var currentMediaQueueItem: MediaQueueItem? = null
    /**
     * The subject keeps the latest value, so current can be read synchronously and new subscribers
     * get the current item at once; a null item leaves value null, which hasCurrent reports as no
     * current item.
     */
    private val currentMediaInfoSubject = BehaviorSubject.create<ICommonMediaInfo>()
    override val current: ICommonMediaInfo? get() { return currentMediaInfoSubject.value }
    override val currentAsObservable: Observable<ICommonMediaInfo> get() { return currentMediaInfoSubject.asObservable() }

    private var _future: List<MediaQueueItem> = emptyList()
    private var _history: List<MediaQueueItem> = emptyList()
    private var _userFuture: List<MediaQueueItem> = emptyList()

    /**
     * While these are null, the getters below return empty lists.
     */
    private var _historyMediaInfo: List<ICommonMediaInfo>? = null
    private var _userFutureMediaInfo: List<ICommonMediaInfo>? = null
    private var _futureMediaInfo: List<ICommonMediaInfo>? = null
    private var _recommendationFutureMediaInfo: List<ICommonMediaInfo>? = null
    private var _recommendationFuture: List<MediaQueueItem> = emptyList()

    override val history: List<ICommonMediaInfo> get() { return _historyMediaInfo ?: emptyList() }
    override val userFuture: List<ICommonMediaInfo> get() { return  _userFutureMediaInfo ?: emptyList() }
    override val playlistFuture: List<ICommonMediaInfo> get() { return  _futureMediaInfo ?: emptyList() }
    override val recommendationFuture: List<ICommonMediaInfo> get() { return _recommendationFutureMediaInfo ?: emptyList() }

    override val historyCount get() = _history.size
    override val playlistFutureCount get() = _future.size
    /**
     * Prefers the raw list size when it is non-empty, then the wrapped list size, then 0. For
     * example, an empty _userFuture with two wrapped items gives 2.
     */
    override val userFutureCount get() = _userFuture.takeIf { it.isNotEmpty() }?.size ?: _userFutureMediaInfo?.size ?: 0
    override val recommendationFutureCount get() = _recommendationFuture.takeIf { it.isNotEmpty() }?.size ?: _recommendationFutureMediaInfo?.size ?: 0
    /**
     * The user queue and the playlist future are counted.
     */
    override val futureTotalCount get() = userFutureCount + playlistFutureCount
    /**
     * Recommendations are not counted: 2 history, 1 user, 3 playlist items and a current item give
     * 7.
     */
    override val totalItemCount get() = historyCount + userFutureCount + playlistFutureCount + (if (hasCurrent()) 1 else 0)

    override fun clearCurrent() {
        // notify is true, so listeners get an item change whose now-playing card is null.
        setCurrent(current = null, notify = true, resumed = false)
    }

    override fun removeItemFromQueueById(id: String) {
        // Only the remote queue is asked to change; the local lists keep the item until the next
        // syncLocalQueues.
        castController.removeFromCastQueue(id)
    }

    /**
     * Stores the raw item and publishes its wrapped media, or null; resumed is passed on to the
     * item-change listeners.
     */
    fun setCurrent(current: MediaQueueItem?, notify: Boolean, resumed: Boolean) {
        Timber.d("current: ${current?.itemId} notify: $notify resumed: $resumed")
        this.currentMediaQueueItem = current
        this.currentMediaInfoSubject.onNext(current?.let { CommonMediaInfoImpl(it.media) })
        if (notify) onCurrentItemChanged(resumed)
    }

    private fun setFuture(future: List<MediaQueueItem>, notify: Boolean) {
        Timber.d("future: ${future.size} notify: $notify")
        this._future = future
        this._futureMediaInfo = future.map { CommonMediaInfoImpl(it.media)}
        if (notify) onQueueChanged()
    }

    private fun setHistory(history: List<MediaQueueItem>, notify: Boolean) {
        Timber.d("history: ${history.size} notify: $notify")
        // toList stores a separate list, so _history does not stay a subList view of the caller's
        // queue list.
        this._history = history.toList()
        this._historyMediaInfo = history.map { CommonMediaInfoImpl(it.media)}
        if (notify) onQueueChanged()
    }

    private fun setUserFuture(userFuture: List<MediaQueueItem>, notify: Boolean) {
        Timber.d("userFuture: ${userFuture.size} notify: $notify")
        this._userFuture = userFuture
        this._userFutureMediaInfo = userFuture.map { CommonMediaInfoImpl(it.media)}.toMutableList()
        if (notify) onQueueChanged()
    }

    // user media queue goes first
    private fun allFuture() = ArrayList<MediaQueueItem>(_userFuture).apply {
        // Indexes into this list are what skipToFuture receives: with user items [A] and playlist
        // [B, C], position 1 is B.
        addAll(_future)
    }

    /**
     * Does nothing here; the queue lists change only through syncLocalQueues and setCurrent.
     */
    override fun loadFutureAndRecommendationQueuePages() { }

    /**
     * Synchronize local queue data according to the passed queue item list & current position
     */
    fun syncLocalQueues(queueItems: List<MediaQueueItem>?, curPos: Int, resumed: Boolean) {
        Timber.d("queueItems: ${queueItems?.size} curPos: $curPos resumed: $resumed")
        // curPos must also be less than queueItems.size, or subList and the index below throw.
        if (curPos > -1 && !queueItems.isNullOrEmpty()) {
            Timber.d("first branch")
            // With 5 items and curPos 2, history is indices 0..1, current is 2 and the future is
            // 3..4; with curPos 4 the start is 5, so the future is empty.
            val futureMediaStartPosition = curPos + 1

            val history = queueItems.subList(0, curPos)
            // The comparison runs before setHistory replaces _history, and it compares the lists
            // element by element.
            val historyDidChange = history != _history
            setHistory(history, false)

            val future = if (futureMediaStartPosition >= queueItems.size) {
                emptyList()
            } else {
                queueItems.subList(futureMediaStartPosition, queueItems.size)
            }
            // Both filters run on the same future slice; their results decide which items count as
            // playlist and which as user-added.
            val newFuture = CastQueueUtils.filterSecondaryQueueItems(future)
            // this is user added queue
            val newUserFuture = CastQueueUtils.filterUserQueueItems(future)
            val userFutureDidChange = newUserFuture != _userFuture
            // A user queue change is notified once below, after all lists are set.
            setUserFuture(newUserFuture, false)
            val futureDidChange = newFuture != _future
            setFuture(newFuture, false)

            // compared by reference
            val currentItemEvent = queueItems[curPos] !== currentMediaQueueItem

            // The reference check above must run before this replaces currentMediaQueueItem;
            // notify is false so the item event fires once, below.
            setCurrent(queueItems[curPos], false, resumed)
            // A queue change is reported before the current-item change, and each is reported at
            // most once per sync.
            if (historyDidChange || futureDidChange || userFutureDidChange) {
                onQueueChanged()
            }
            if (currentItemEvent) {
                onCurrentItemChanged(resumed)
            }
        } else {
            Timber.d("second branch")
            // The flags are read before clearing, so a second empty sync posts no events.
            val notifyHistoryChanged = _history.isNotEmpty()
            val notifyFutureChanged = _future.isNotEmpty()
            val notifyCurrentItemChanged = currentMediaQueueItem != null
            val notifyUserFutureChanged = _userFuture.isNotEmpty()

            setHistory(emptyList(), false)
            setFuture(emptyList(), false)
            setUserFuture(emptyList(), false)
            // Pushes null into the subject even when it was already null, but listeners are told
            // only if an item existed before.
            setCurrent(null, false, resumed)
            if (notifyHistoryChanged || notifyFutureChanged || notifyUserFutureChanged) {
                onQueueChanged()
            }
            if (notifyCurrentItemChanged) {
                onCurrentItemChanged(resumed)
            }
        }
    }

    @Deprecated("Should be done in receiver end", ReplaceWith(""))
    private fun handleExpiredMedia(
        userFutureList: MutableList<ICommonMediaInfo>,
        futureStart: Int,
        currentFromMyList: ICommonMediaInfo?
    ) {
        // If the end date is in the past, a toast is shown, playback skips to futureStart and the
        // item is removed from the given list.
        if (currentFromMyList?.onDemandEndDate != null && DateTime(currentFromMyList.onDemandEndDate).isBeforeNow) {
            // means expired
            Toast.makeText(Utils.appContext, Utils.appContext.getString(R.string.error_media_expired), Toast.LENGTH_SHORT).show()

            skipToPosition(futureStart)
            userFutureList.remove(currentFromMyList)
        }
    }

    override fun onCurrentItemChanged(resumed: Boolean) {
        Timber.d("resumed: $resumed")
        // The item-change state event is posted first, then the now-playing event, and the base
        // class listeners run last.
        bus.post(MediaStateChangedEvent(MediaState.ITEM_CHANGED, PlayContext.CAST, resumed))
        // live media requests now playing info instead of posting the card directly
        if (currentMediaInfoSubject.value?.isLive == true) {
            bus.post(RequestNowPlayingInfoEvent())
        } else {
            bus.post(NowPlayingCardChangedEvent(currentMediaInfoSubject.value))
        }
        super.onCurrentItemChanged(resumed)
    }

    override fun getAllItems(
        includeHistory: Boolean,
        includeFuture: Boolean
    ): List<ICommonMediaInfo> {
        // The order is history, current, user queue, playlist, then recommendations.
        return mutableListOf<ICommonMediaInfo>().apply {
            if (includeHistory) {
                addAll(history)
            }
            current?.let { add(it) }
            if (includeFuture) {
                addAll(userFuture)
                addAll(playlistFuture)
                addAll(recommendationFuture)
            }
        }
    }

    private val historyQueueItem get() = _history
    private val userFutureQueueItem get() = _userFuture
    private val futureQueueItem get() = _future

    // should be consistent with the media info ones
    fun getAllMediaQueueItems(): List<MediaQueueItem> {
        // skipToPosition indexes this list: with history [A, B], current C, user [D] and playlist
        // [E], position 3 is D.
        return historyQueueItem + (currentMediaQueueItem?.let { listOf(it) } ?: emptyList()) + userFutureQueueItem + futureQueueItem
    }

    override fun hasCurrent(): Boolean {
        return currentMediaInfoSubject.value != null
    }

    override fun skipToHistory(positionInHistory: Int, pushNewerItemsBackToQueue: Boolean): Boolean {
        // Only emptiness is checked, so positionInHistory must still be within _history or the
        // lookup throws.
        return if (hasPrev()) {
            val item = _history[positionInHistory]
            val id = item.itemId
            // Current is not changed here; it follows when the receiver's queue is synced back.
            bus.post(CastQueueSkipEvent(itemId = id))
            true
        } else {
            false
        }
    }

    override fun skipToFuture(positionInFuture: Int): Boolean {
        return if (hasNext()) {
            // positionInFuture counts from the first user item, then playlist items, as built by
            // allFuture.
            val item = allFuture()[positionInFuture]
            val id = item.itemId
            bus.post(CastQueueSkipEvent(itemId = id))
            // current is set to the target item here, so listeners receive the item being
            // skipped to.
            setCurrent(item, true, false)
            true
        } else {
            false
        }
    }

    override fun skipToNext(autoPlay: Boolean): Boolean {
        // The next item is the first user-added item if there is one, otherwise the first playlist
        // item.
        return skipToFuture(positionInFuture = 0)
    }

    /**
     * Targets the newest history item; with empty history hasPrev fails and false is returned.
     */
    override fun skipToPrev(): Boolean {
        // skip to the last one
        return skipToHistory(
                positionInHistory = historyCount - 1,
                pushNewerItemsBackToQueue = true)
    }

    /**
     * Absolute in respect to all items
     */
    override fun skipToPosition(position: Int): Boolean {
        // position in first 0..n is history>current>future
        if (position >= 0) {
            // The index must be below getAllMediaQueueItems().size, or this throws.
            val item = getAllMediaQueueItems()[position]
            // it's possible to pass current item, in that case just
            // make sure we return false as it's not skipping anything
            return if (item !== currentMediaQueueItem) {
                bus.post(CastQueueSkipEvent(itemId = item.itemId))
                true
            } else false
        }
        return false
    }

    override fun hasNext(): Boolean {
        // Recommendations are not considered when checking for a next item.
        return _future.isNotEmpty() || _userFuture.isNotEmpty()
    }

    override fun hasPrev(): Boolean {
        return _history.isNotEmpty()
    }
}
