/*
 * Mirrors a Cast receiver's queue as a PlaybackQueue made of history, the current item, a future
 * list and a user future list. setQueueItems is the main entry point: it cuts the receiver's list
 * around the current position and stores each part through the setters. It then fires a
 * queue-changed or item-changed notification only for the parts that differ. Each part is kept
 * both as raw k7.m_2 items, used for counts and play events, and as CastCommonMediaInfo wrappers,
 * returned by the item getters and buildQueue. Events go out on the injected bus.
 */
package fi.melrivia.areena.cast

import androidx.compose.foundation.gestures.s0_2
import com.google.android.gms.internal.cast.v_2
import app.events.EventBus
import app.events.NowPlayingCardChangedEvent
import events.NowPlayingCardClearedEvent
import fi.melrivia.areena.ComponentHolder
import fi.melrivia.areena.dagger.ApplicationComponent
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.model.MediaState
import fi.melrivia.areena.player.CastCommonMediaInfo
import playback.PlaybackQueue
import app.player.events.MediaStateChangedEvent
import app.player.events.PlaybackType
import queueevents.PlayItemEvent

class CastPlaybackQueue(private val castController: CastController) : PlaybackQueue() {
    lateinit var bus: EventBus
    /**
     * The raw lists below feed the counts, hasFuture, hasHistory and the play methods; the wrapper
     * lists further down feed the item getters.
     */
    private var current: k7.m_2? = null
    private var history: List<k7.m_2> = emptyList()
    private var future: List<k7.m_2> = emptyList()
    private var userFuture: List<k7.m_2> = emptyList()
    private val mediaSubject: rx.subjects.c_2<ICommonMediaInfo> = rx.subjects.c_2.I()
    private var historyItems: ArrayList<ICommonMediaInfo>? = null
    private var futureItems: ArrayList<ICommonMediaInfo>? = null
    private var userFutureItems: ArrayList<ICommonMediaInfo>? = null

    init {
        (ComponentHolder.getComponent() as ApplicationComponent).inject(this)
    }

    fun setFuture(list: List<k7.m_2>) {
        timber.log.Timber.d("future: ${list.size} notify: false")
        future = list
        futureItems = list.map { CastCommonMediaInfo(it.c) } as ArrayList<ICommonMediaInfo>
    }

    /**
     * Pushes the wrapper into mediaSubject on every call, or null when media is null, even if the
     * item is unchanged. The bus notification runs only when notify is true.
     */
    fun setCurrent(media: k7.m_2?, notify: Boolean, resumed: Boolean) {
        timber.log.Timber.d("current: ${media?.e} notify: $notify resumed: $resumed")
        current = media
        val commonMediaInfo = if (current != null) CastCommonMediaInfo(current!!.c) else null
        mediaSubject.d(commonMediaInfo)
        if (notify)
            notifyResumed(resumed)
    }

    fun setHistory(list: List<k7.m_2>) {
        timber.log.Timber.d("history: ${list.size} notify: false")
        history = list.toList()
        historyItems = list.map { CastCommonMediaInfo(it.c) } as ArrayList<ICommonMediaInfo>
    }

    fun setUserFuture(queueItems: List<k7.m_2>, notify: Boolean) {
        timber.log.Timber.d("userFuture: ${queueItems.size} notify: $notify")
        userFuture = queueItems
        userFutureItems = queueItems.map { CastCommonMediaInfo(it.c) } as ArrayList<ICommonMediaInfo>
        if (notify) {
            notifyQueueChanged()
        }
    }

    /**
     * Example: with five items and curPos 2, history is items 0 and 1, the current item is item 2,
     * and items 3 and 4 form the slice both future lists come from. With curPos 4 that slice is
     * empty, since 5 < 5 fails. A negative curPos, or a null or empty list, clears every part
     * instead.
     */
    fun setQueueItems(curPos: Int, queueItems: ArrayList<k7.m_2>?, resumed: Boolean) {
        timber.log.Timber.d("queueItems: ${queueItems?.size} curPos: $curPos resumed: $resumed")
        val default = emptyList<k7.m_2>()
        if (curPos > -1 && !queueItems.isNullOrEmpty()) {
            timber.log.Timber.d("first branch")
            val future = if (curPos + 1 < queueItems.size) queueItems.subList(curPos + 1, queueItems.size) else default

            val newHistory = queueItems.subList(0, curPos)
            // Lists are compared element by element, so a rebuilt but equal history does not count
            // as a change.
            val historyNotify = newHistory != history
            setHistory(newHistory)

            // Keeps the items whose playlistItemType string is missing or differs from
            // ITEM_TYPE_USER's value; these become future, while the user future comes from v_2.D
            // over the same slice.
            val userAddedItems = future.filter { it.c?.D?.getString("playlistItemType") != ItemType.ITEM_TYPE_USER.value }
            val newUserFuture = v_2.D(future)
            val userFutureNotify = newUserFuture != userFuture
            setUserFuture(newUserFuture, false)

            val futureNotify = userAddedItems != this.future
            setFuture(userAddedItems)

            // Identity decides whether the current item changed, so a new but equal object still
            // triggers notifyResumed.
            val currentNotify = queueItems[curPos] !== current
            // The setters are called with notify false so that notifications run once, after all
            // four parts are stored: the queue change first, then the item change.
            setCurrent(queueItems[curPos], false, resumed)

            if (historyNotify || futureNotify || userFutureNotify) {
                notifyQueueChanged()
            }

            if (currentNotify) {
                this.notifyResumed(resumed)
            }
        } else {
            timber.log.Timber.d("second branch")
            // Each flag records whether that part held anything before clearing, so clearing an
            // empty queue sends no notification.
            val historyNotify = history.isNotEmpty()
            val futureNotify = future.isNotEmpty()
            val currentNotify = current != null
            val userFutureNotify = userFuture.isNotEmpty()

            setHistory(default)
            setFuture(default)
            setUserFuture(default, false)
            setCurrent(null, false, resumed)

            if (historyNotify || futureNotify || userFutureNotify) {
                notifyQueueChanged()
            }

            if (currentNotify) {
                notifyResumed(resumed)
            }
        }
    }

    override fun observeMediaInfo(): rx.Observable<ICommonMediaInfo> {
        return mediaSubject.c()
    }

    /**
     * Read from mediaSubject rather than from the current field; hasCurrent and buildQueue depend
     * on this value.
     */
    override fun currentMediaInfo(): ICommonMediaInfo? {
        return mediaSubject.K()
    }

    override fun getHistoryItems(): List<ICommonMediaInfo> {
        return historyItems ?: emptyList()
    }

    override fun getFutureItems(): List<ICommonMediaInfo> {
        return futureItems ?: emptyList()
    }

    override fun getUserFutureItems(): List<ICommonMediaInfo> {
        return userFutureItems ?: emptyList()
    }

    override fun getPlayedItems(): List<ICommonMediaInfo> {
        return emptyList()
    }

    override fun getHistoryCount(): Int {
        return history.size
    }

    override fun getFutureCount(): Int {
        return future.size
    }

    /**
     * Example: two history items, one user future item, three future items and a current item give
     * 2 + 1 + 3 + 1 = 7. If userFuture is empty, the size of userFutureItems is used instead.
     */
    override fun getTotalCount(): Int {
        var count = 0

        count += getHistoryCount()

        count += if (userFuture.isNotEmpty()) {
            userFuture.size
        } else {
            userFutureItems?.size ?: 0
        }

        count += getFutureCount()

        if (hasCurrent()) count += 1

        return count
    }

    override fun hasCurrent(): Boolean {
        return currentMediaInfo() != null
    }

    override fun hasFuture(): Boolean {
        return future.isNotEmpty() || userFuture.isNotEmpty()
    }

    override fun hasHistory(): Boolean {
        return history.isNotEmpty()
    }

    /**
     * The order is history, current, user future, future, then played items, which are always
     * empty here. The current item is skipped when there is none.
     */
    override fun buildQueue(includeHistory: Boolean, includeFuture: Boolean): ArrayList<ICommonMediaInfo> {
        val queue = ArrayList<ICommonMediaInfo>()
        if (includeHistory) {
            queue.addAll(getHistoryItems())
        }
        currentMediaInfo()?.let {
            queue.add(it)
        }
        if (includeFuture) {
            queue.addAll(getUserFutureItems())
            queue.addAll(getFutureItems())
            queue.addAll(getPlayedItems())
        }
        return queue
    }

    override fun resetCurrent() {
        setCurrent(null, true, false)
    }

    override fun release() {}

    override fun setItems(items: HashMap<Int, ArrayList<ICommonMediaInfo>>, resumed: Boolean) {
        TODO("Not yet implemented")
    }

    /**
     * With an empty history, returns false without publishing anything.
     */
    override fun playHistoryItem(index: Int): Boolean {
        return if (hasHistory()) {
            bus.publish(PlayItemEvent(history[index].e))
            true
        } else {
            false
        }
    }

    override fun playFutureItem(index: Int): Boolean {
        return if (index >= 0) {
            // Indexes a combined list ordered as future, user future, current, history. With two
            // future items, one user future item and a current item, index 3 is the current item,
            // so nothing is published and false is returned.
            val allitems = future + (userFuture + (listOfNotNull(current) + history))

            val item = allitems[index]
            if (item !== current) {
                bus.publish(PlayItemEvent(item.e))
                return true
            }
            false
        } else {
            false
        }
    }

    override fun clearQueue() {
        TODO("Not yet implemented")
    }

    override fun notifyResumed(resumed: Boolean) {
        timber.log.Timber.d("resumed: $resumed")
        // Publishes the item-changed event first. If the media reports isLive, the now playing
        // card is then cleared; otherwise the card is sent with that media, which may be null. The
        // superclass hook runs last.
        bus.publish(MediaStateChangedEvent(MediaState.ITEM_CHANGED, PlaybackType.CAST, resumed))
        if (mediaSubject.K()?.isLive() == true) {
            bus.publish(NowPlayingCardClearedEvent())
        } else {
            bus.publish(NowPlayingCardChangedEvent(mediaSubject.K()))
        }
        super.notifyResumed(resumed)
    }

    // jumps the receiver's queue to the item whose id matches itemId
    override fun seekToItem(itemId: String) {
        // Nothing happens unless castController reports playing, a remote media client is reached
        // through the session, and an entry in f()?.C has s0_2.x equal to itemId. The v() result
        // then chooses which m7.g_2 call runs.
        if (castController.isPlaying) {
            val session = castController.castContext?.b()?.c()
            val remoteMediaClient = session?.let {
                v7.l_2.c()
                it.j
            }
            val mediaQueueItemId = remoteMediaClient?.f()
                ?.C
                ?.firstOrNull {
                    s0_2.x(it) == itemId
                }?.e
            if (mediaQueueItemId != null && remoteMediaClient != null) {
                v7.l_2.c()
                if (!remoteMediaClient.v()) {
                    m7.g_2.r()
                } else {
                    m7.g_2.w(m7.q_2(remoteMediaClient, mediaQueueItemId))
                }
            }
        }
    }
}
