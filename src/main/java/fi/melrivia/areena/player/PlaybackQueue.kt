/*
 * Keeps the player's queue as history, the current item, the user queue, the playlist and
 * recommendations, in that order, and maps flat indices onto these parts. updateHistory moves the
 * outgoing current item to the end of history, which is capped at 25. publishCurrentItem then
 * announces the new item on the bus and to PlayQueue listeners. loadNextPages fetches playlist
 * pages and then recommendation pages, tracking paging in the pointer, offset and more-pages
 * fields, while futureLoading and futureRequestInFlight stop a second request of either kind from
 * starting. A playlist is either given directly or looked up for an item, in which case
 * PlaylistLoadSubscriber resets paging and starts the first load.
 */
package fi.melrivia.areena.player

import app.events.NowPlayingCardChangedEvent
import fi.melrivia.areena.event.RxBus
import fi.melrivia.areena.apiservices.service.AppUiService
import fi.melrivia.areena.appui.AppUiRepository
import fi.melrivia.areena.appui.model.Analytics
import fi.melrivia.areena.appui.model.AppUiPointer
import fi.melrivia.areena.appui.model.Players
import fi.melrivia.areena.controller.AreenaUserQueueController
import fi.melrivia.areena.controller.UserQueueSyncCallable
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.model.MediaPlayerCombo
import fi.melrivia.areena.model.MediaState
import fi.melrivia.areena.util.AppUtils
import fi.melrivia.areena.util.TaggedErrorObserver
import app.player.events.MediaStateChangedEvent
import app.player.events.PlaybackType
import playqueue.PlayQueue
import tasks.QueueItemCallable

class PlaybackQueue : PlayQueue() {

    /**
     * These four lateinit fields must hold values before any method that reads them runs; reading
     * one while unset throws UninitializedPropertyAccessException.
     */
    lateinit var areenaUserQueueController: AreenaUserQueueController
    lateinit var appUiService: AppUiService
    lateinit var appUiRepository: AppUiRepository
    lateinit var bus: RxBus

    /**
     * Held so cancelNewPlaylistLoad can drop a pending getPlayers lookup started by
     * playItemWithPlaylist.
     */
    var newPlaylistSubscription: rx.Subscription? = null
    /**
     * Held so cancelFuturePages can stop the chain started by loadNextPages.
     */
    var futurePagesSubscription: rx.Subscription? = null

    /**
     * Source of playlist pages; while it is null, loadNextPages requests no playlist page.
     * pageOffset is sent as the offset query value and is replaced by each page's nextOffset.
     */
    var playlistPointer: AppUiPointer? = null
    var pageOffset: Int = 0

    /**
     * Recommendation counterpart of playlistPointer; futureOffset plays the role of pageOffset for
     * it and is reset to 0 only by PlaylistLoadSubscriber.
     */
    var recommendationPointer: AppUiPointer? = null
    var futureOffset: Int = 0

    /**
     * Reset to true when a new playlist or recommendation source is set, and replaced by each
     * loaded page's hasMore().
     */
    var hasMorePages: Boolean = true
    var recommendationsHaveMorePages: Boolean = true
    /**
     * futureRequestInFlight is true only while a recommendations request is pending. futureLoading
     * is set through notifyFutureLoadState or by cancelFuturePages and is true while a playlist
     * page loads.
     */
    var futureRequestInFlight: Boolean = false
    var futureLoading: Boolean = false

    /**
     * The current item lives only in this subject; getCurrentItem and getCurrentItemObservable are
     * both derived from it.
     */
    val currentItemSubject: rx.subjects.c_2<ICommonMediaInfo?> = rx.subjects.c_2.I()
    /**
     * The four lists hold the parts of the queue before and after the current item; their getters
     * return these same list objects.
     */
    val historyItems: ArrayList<ICommonMediaInfo> = arrayListOf()
    val playlistItems: ArrayList<ICommonMediaInfo> = arrayListOf()
    val userQueueItems: ArrayList<ICommonMediaInfo> = arrayListOf()
    val recommendationItems: ArrayList<ICommonMediaInfo> = arrayListOf()

    init {
        androidx.activity.v_2.H().x(this)
    }

    /**
     * Drops the old playlist's items and restarts paging at offset 0; cancelling future pages
     * keeps a load for the old pointer from appending to the new list.
     */
    fun setPlaylist(playlist: AppUiPointer?) {
        timber.log.Timber.d("playlist: ${playlist?.id}")
        playlistItems.clear()
        playlistPointer = playlist
        hasMorePages = true
        pageOffset = 0
        cancelFuturePages()
    }

    fun updateHistory(playingItem: ICommonMediaInfo?) {
        timber.log.Timber.d("playingItem: ${playingItem?.title} currentToHistory: true")
        val currentItem = getCurrentItem()
        timber.log.Timber.d("current:${currentItem?.id} new:${playingItem?.id}")
        // expired media is not played; listeners are notified instead
        if (playingItem != null && com.google.android.gms.internal.cast.v_2.N(playingItem)) {
            timber.log.Timber.e("Media expired, id: ${playingItem.id}")
            timber.log.Timber.w("onMediaExpiredError")
            for (listener in listeners) {
                listener.onMediaExpiredError()
            }
            // Returning here leaves history, the current item and the published state unchanged.
            return
        }
        // If the new item is already in history, its entry is removed so it is not shown both
        // there and as current; the removal counts as a history change.
        var historyListChanged = historyItems
                .firstOrNull { item -> item.id == playingItem?.id }
                ?.let { match -> historyItems.remove(match) } ?: false

        // Re-playing the current item leaves history alone; otherwise the outgoing item is
        // appended unless it is already in history or is live.
        if (getCurrentItem()?.id != playingItem?.id) {
            getCurrentItem().apply {
                timber.log.Timber.d("item: ${this?.title}")
                if (this != null) {
                    var shouldAddToHistory = true
                    if (historyItems.any { it.id == this.id }) {
                        shouldAddToHistory = false
                    }

                    // don't add live to history either
                    if (shouldAddToHistory && this.isLive) {
                        shouldAddToHistory = false
                    }

                    // add current item to the end of history
                    if (shouldAddToHistory) {
                        // With 25 entries the oldest, at index 0, is dropped first. Example:
                        // history of 25, current X, playing Y: the oldest entry goes, X is
                        // appended and the size stays 25.
                        if (historyItems.size >= 25) {
                            historyItems.removeAt(0)
                        }
                        historyListChanged = historyItems.add(this) || historyListChanged
                    }
                }
            }
        }
        // A null playingItem, as sent by clear, leaves no current item once the outgoing one has
        // gone to history.
        currentItemSubject.d(playingItem)
        if (historyListChanged) {
            notifyQueueChanged()
        }
        // Runs even when history is unchanged, so listeners hear about every item switch.
        publishCurrentItem()
    }

    /**
     * Acts only on a subscription that is still active. It then clears both loading flags so
     * loadNextPages can start again, and signals onCurrentLoadEnded rather than onFutureLoadEnded.
     */
    fun cancelFuturePages() {
        if (futurePagesSubscription != null &&
                futurePagesSubscription?.isUnsubscribed == false) {
            futurePagesSubscription?.unsubscribe()
            futurePagesSubscription = null
            futureLoading = false
            futureRequestInFlight = false
            notifyCurrentLoadEnded()
        }
    }

    /**
     * Like cancelFuturePages, this does nothing once the lookup has finished or was already
     * cancelled.
     */
    fun cancelNewPlaylistLoad() {
        if (newPlaylistSubscription != null &&
                newPlaylistSubscription?.isUnsubscribed == false) {
            newPlaylistSubscription?.unsubscribe()
            newPlaylistSubscription = null
            notifyCurrentLoadEnded()
        }
    }

    fun notifyCurrentLoadEnded() {
        timber.log.Timber.d("onCurrentLoadEnded")
        for (listener in listeners) {
            listener.onCurrentLoadEnded()
        }
    }

    fun notifyFutureLoadState(isLoadingFuture: Boolean) {
        // futureLoading is updated before listeners run, so a listener calling loadNextPages sees
        // the new state.
        futureLoading = isLoadingFuture
        if (futureLoading) {
            timber.log.Timber.d("onFutureLoadStarted")
            for (listener in listeners) {
                listener.onFutureLoadStarted()
            }
        } else {
            timber.log.Timber.d("onFutureLoadEnded")
            for (listener in listeners) {
                listener.onFutureLoadEnded()
            }
        }
    }

    fun playItemWithPlaylist(card: ICommonMediaInfo?, loadNewPlayListAndRecommendations: Boolean) {
        timber.log.Timber.d("card: ${card?.title} loadNewPlayListAndRecommendations: $loadNewPlayListAndRecommendations")
        // Cancelling the earlier lookup first means a late response for a previous card cannot
        // replace the playlist chosen for this one. The lookup needs the flag, a card and its id;
        // updateHistory runs at once without waiting for it.
        cancelNewPlaylistLoad()
        if (loadNewPlayListAndRecommendations && card != null) {
            val contentId = card.id
            if (contentId != null) {
                newPlaylistSubscription = appUiService.getPlayers(contentId).u(PlaylistLoadSubscriber(card, this))
            }
        }

        updateHistory(card)
    }

    /**
     * Unlike updateHistory, this does not move the previous item into history, and unlike
     * publishCurrentItem it does not call notifyCurrentItemChanged.
     */
    fun playItem(itemToPlay: ICommonMediaInfo?) {
        timber.log.Timber.d("itemToPlay: ${itemToPlay?.title}")
        currentItemSubject.d(itemToPlay)
        bus.publish(MediaStateChangedEvent(MediaState.ITEM_CHANGED, PlaybackType.AUDIO, false))
        bus.publish(NowPlayingCardChangedEvent(itemToPlay))
    }

    /**
     * Announces the current item three ways: to currentItemSubject, as two bus events that always
     * carry PlaybackType.AUDIO, and through PlayQueue's notifyCurrentItemChanged.
     */
    fun publishCurrentItem() {
        currentItemSubject.d(getCurrentItem())
        bus.publish(MediaStateChangedEvent(MediaState.ITEM_CHANGED, PlaybackType.AUDIO, false))
        bus.publish(NowPlayingCardChangedEvent(getCurrentItem()))

        super.notifyCurrentItemChanged(false)
    }

    /**
     * With a playlist, its pointer is used as given and the first page is requested after the item
     * starts. With null, playItemWithPlaylist looks up the playlist for the item instead.
     * setPlaylist runs first so paging starts at offset 0.
     */
    fun playFromPlaylist(playlist: AppUiPointer?, item: ICommonMediaInfo?) {
        timber.log.Timber.d("item: ${item?.title} playlist: ${playlist?.id}")
        setPlaylist(playlist)

        var loadNewPlayListAndRecommendations = true
        if (playlist != null) {
            loadNewPlayListAndRecommendations = false
        }

        playItemWithPlaylist(item, loadNewPlayListAndRecommendations)
        if (playlist != null) {
            loadNextPages()
        }
    }

    /**
     * Indices run through history, then the current item if there is one, then the user queue,
     * playlist and recommendations. Example: 2 history items, a current item, 3 queued and 4 in
     * the playlist: index 2 is the current item and returns false, 4 gives playableIndex 3 and
     * userQueueItems[1], and 6 gives playableIndex 5 and playlistItems[0]. An index past the end
     * also returns false; index is expected to be non-negative.
     */
    fun playItemAtIndex(index: Int, isResuming: Boolean): Boolean {
        AppUtils.instance.analyticsHelper.isResumingLastPlayable = isResuming
        if (hasCurrentItem() && index == historyItems.size) {
            // trying to change to current pos
            timber.log.Timber.d("Trying to change to current pos")
            return false
        } else if (index < historyItems.size) {
            // if we had a current item, add it to the end of the history
            getCurrentItem()?.let {
                historyItems.add(it)
            }
            // The current item was appended after position index, so index still points at the
            // chosen entry. Example: history [A, B], current C, index 0 leaves history [B, C] with
            // A current.
            val preSelectedItem = historyItems[index]
            currentItemSubject.d(preSelectedItem)
            historyItems.removeAt(index)
            publishCurrentItem()
            return true
        } else {
            // Without a current item, an index equal to the history size already points at the
            // first queued item, so no slot is skipped.
            val playableIndex = if(hasCurrentItem()) index - 1 else index
            if (playableIndex < historyItems.size + userQueueItems.size) {
                AppUtils.instance.analyticsHelper.contextReferer = Analytics.AnalyticsObject.createWithUserQueuePlayerContextReferer()
                // The item stays in userQueueItems within this branch; its id must be non-null, or
                // the !! throws.
                val preSelectedItemQueue = userQueueItems[playableIndex - historyItems.size]
                rx.Observable.m(QueueItemCallable(preSelectedItemQueue.id!!, 1, areenaUserQueueController)).z(rx.schedulers.Schedulers.io()).t()
                updateHistory(preSelectedItemQueue)
            } else if (playableIndex < historyItems.size + userQueueItems.size + playlistItems.size) {
                // Playlist and recommendation items are removed before playing, so updateHistory
                // puts the outgoing item in history and the chosen one becomes current.
                val preSelectedItem = playlistItems[playableIndex - userQueueItems.size - historyItems.size]
                playlistItems.removeAt(playableIndex - userQueueItems.size - historyItems.size)
                playItemWithPlaylist(preSelectedItem, false)
            } else {
                if (playableIndex < historyItems.size + userQueueItems.size + playlistItems.size + recommendationItems.size) {
                    val preSelectedItem = recommendationItems[playableIndex - userQueueItems.size - playlistItems.size - historyItems.size]
                    recommendationItems.removeAt(playableIndex - userQueueItems.size - playlistItems.size - historyItems.size)
                    playItemWithPlaylist(preSelectedItem, false)
                } else {
                    return false
                }
            }
            return true
        }
    }

    /**
     * Removes at most the first match from the user queue and from history. firstOrNull yields
     * null when nothing matches, and removing null then finds nothing. Playlist and
     * recommendations are not searched.
     */
    override fun removeItemById(contentId: String?) {
        // remove possible occurrence of content id in user queue as well
        val removedFromUserQueue = userQueueItems.remove(userQueueItems.firstOrNull { item -> item.id == contentId })
        val removedFromHistory = historyItems.remove(historyItems.firstOrNull { item -> item.id == contentId })
        if( removedFromHistory || removedFromUserQueue) {
            notifyQueueChanged()
        }
    }

    /**
     * Makes historyItems[index] current and passes every later history entry, followed by the old
     * current item, to addToQueue with true. Example: history [A, B, C], current D, index 1: C and
     * then D go to addToQueue, B becomes current, and history becomes [A].
     */
    override fun removeHistoryFrom(index: Int): Boolean {
        AppUtils.instance.analyticsHelper.isResumingLastPlayable = false
        if (index < historyItems.size) {
            val removedItems = historyItems.subList(index, historyItems.size)
            if (removedItems.size > 1) {
                val onlyHistoryItems = removedItems.subList(1, removedItems.size)
                onlyHistoryItems.map {
                    areenaUserQueueController.addToQueue(it, true)
                }
            }
            getCurrentItem()?.let {
                areenaUserQueueController.addToQueue(it, true)
            }
            currentItemSubject.d(removedItems[0])
            // The sublist is a view backed by historyItems, so it is copied with toList before
            // removeAll changes the backing list.
            historyItems.removeAll(removedItems.toList())
            publishCurrentItem()
            return true
        }
        return false
    }

    override fun playItemAt(index: Int): Boolean {
        return playItemAtIndex(index, false)
    }

    /**
     * Through setPlaylist and updateHistory(null), the playlist is emptied and the current item
     * moves to history; the user queue, recommendations and existing history stay.
     */
    override fun clear() {
        timber.log.Timber.d("item: null")
        setPlaylist(null)
        updateHistory(null)
    }

    /**
     * The order matches the index layout of playItemAtIndex. Recommendations are left out while
     * disabled, though playItemAtIndex and getTotalCount still count them.
     */
    override fun createPlaylistWithCurrentItem(includeQueues: Boolean, includePlaylist: Boolean): ArrayList<ICommonMediaInfo> {
        val list: ArrayList<ICommonMediaInfo> = arrayListOf()
        if (includeQueues) {
            list.addAll(historyItems)
        }
        getCurrentItem()?.let {
            list.add(it)
        }
        if (includePlaylist) {
            list.addAll(userQueueItems)
            list.addAll(playlistItems)
            if (AppUtils.instance.isRecommendationsEnabled) {
                list.addAll(recommendationItems)
            }
        }
        return list
    }

    /**
     * Replaces the four lists but keeps the current item; keys other than 1, 3, 4 and 5 are
     * ignored. When resuming, the user queue is also synced.
     */
    override fun setAllItems(allItems: HashMap<Int, ArrayList<ICommonMediaInfo>>, isResuming: Boolean) {
        historyItems.clear()
        userQueueItems.clear()
        playlistItems.clear()
        recommendationItems.clear()

        // list types: 1 history, 3 user queue, 4 playlist, 5 recommendations
        for ((listType, list) in allItems) {
            when (listType) {
                1 -> historyItems.addAll(list)
                3 -> userQueueItems.addAll(list)
                4 -> playlistItems.addAll(list)
                5 -> recommendationItems.addAll(list)
            }
        }
        if (isResuming) {
            syncUserQueue()
        }
    }

    override fun getCurrentItem(): ICommonMediaInfo? {
        return currentItemSubject.K()
    }

    override fun getCurrentItemObservable(): rx.Observable<ICommonMediaInfo?> {
        return currentItemSubject.c()
    }

    override fun hasCurrentItem(): Boolean {
        return getCurrentItem() != null
    }

    override fun getUserQueueItems(): List<ICommonMediaInfo> {
        return userQueueItems
    }

    /**
     * Recommendations count only while enabled, matching createPlaylistWithCurrentItem.
     */
    override fun hasUpcomingItems(): Boolean {
        return userQueueItems.isNotEmpty() || playlistItems.isNotEmpty() ||
                (AppUtils.instance.isRecommendationsEnabled && recommendationItems.isNotEmpty())
    }

    override fun hasHistory(): Boolean {
        return historyItems.isNotEmpty()
    }

    override fun getHistoryCount(): Int {
        return historyItems.size
    }

    override fun getPlaylistItems(): List<ICommonMediaInfo> {
        return playlistItems
    }

    override fun getPlaylistCount(): Int {
        return playlistItems.size
    }

    override fun getRecommendationItems(): List<ICommonMediaInfo> {
        return recommendationItems
    }

    override fun getHistoryItems(): List<ICommonMediaInfo> {
        return historyItems
    }

    /**
     * Counts recommendations whether or not they are enabled. Example: 2 history items, a current
     * item, 1 queued, 3 in the playlist and 0 recommendations give 7.
     */
    override fun getTotalCount(): Int {
        return getHistoryCount() + userQueueItems.size + getPlaylistCount() + recommendationItems.size + if (getCurrentItem() != null) 1 else 0
    }

    override fun syncUserQueue() {
        rx.Observable.m(UserQueueSyncCallable(userQueueItems, areenaUserQueueController)).z(rx.schedulers.Schedulers.io()).t()
    }

    /**
     * Each call requests at most one playlist page and, once the playlist has no more pages, at
     * most one recommendations page; later calls continue from the stored offsets.
     */
    override fun loadNextPages() {
        timber.log.Timber.d("hasMorePages=$hasMorePages, offset=$pageOffset")

        // a running load keeps its subscription so it can still be cancelled
        if (futureLoading || futureRequestInFlight) {
            return
        }
        val playlist = playlistPointer
        // Each branch yields a Boolean that the next step reads as futureHasMorePages. The false
        // from a missing or exhausted playlist lets the recommendation step run.
        futurePagesSubscription = (if (futureLoading) {
            // don't start loading as it's already loading
            rx.internal.operators.b_2.instance<Boolean>()
        } else if (playlist == null) {
            rx.internal.util.l_2(false)
        } else if (!hasMorePages) {
            rx.internal.util.l_2(false)
        } else {
            // Setting futureLoading first blocks re-entry until PlaylistPageHandler or
            // LoadFailureHandler clears it.
            notifyFutureLoadState(true)
            val queryParams = HashMap<String, String>()
            queryParams.putAll(playlist.queryMap)
            // Set after putAll, so it overrides any offset already in the pointer's queryMap.
            // Example: pageOffset 20 sends offset=20.
            queryParams["offset"] = pageOffset.toString()
            appUiRepository.getPage(playlist, queryParams)
                    .z(rx.schedulers.Schedulers.io())
                    .p(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .g(LoadFailureHandler(this)::invoke)
                    .o(PlaylistPageHandler(this)::invoke)
        }).A { futureHasMorePages ->

            // if recommendations are enabled, load them once the playlist has no more pages
            if (futureHasMorePages) {
                // Playlist pages remain, so recommendations wait for a later call.
                rx.internal.operators.b_2.instance<Boolean>()
            } else if (AppUtils.instance.isRecommendationsEnabled) {
                timber.log.Timber.d("hasMorePages=$recommendationsHaveMorePages, offset=$futureOffset")

                val recommendations = recommendationPointer
                if (futureRequestInFlight) {
                    rx.internal.operators.b_2.instance<Boolean>()
                } else if (recommendations == null) {
                    rx.internal.util.l_2(false)
                } else if (!recommendationsHaveMorePages) {
                    rx.internal.util.l_2(false)
                } else {
                    // Marked before the request so no other call starts a second one; both the
                    // error handler and the success handler clear it.
                    futureRequestInFlight = true
                    val queryParams = HashMap<String, String>()
                    queryParams.putAll(recommendations.queryMap)
                    queryParams["offset"] = futureOffset.toString()
                    appUiRepository.getPage(recommendations, queryParams)
                            .z(rx.schedulers.Schedulers.io())
                            .p(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .g { error ->
                                timber.log.Timber.e(error)
                                futureRequestInFlight = false
                                // A failed recommendations request also clears futureLoading and
                                // tells listeners that the future load ended.
                                notifyFutureLoadState(false)
                            }
                            .o { page ->
                                page.meta
                                // The next call resumes at nextOffset, and the flag returned below
                                // becomes the chain's result.
                                recommendationsHaveMorePages = page.hasMore()
                                futureOffset = page.nextOffset
                                page.data?.let {
                                    recommendationItems.addAll(it.asCards())
                                }
                                futureRequestInFlight = false
                                recommendationsHaveMorePages
                            }
                }
            } else {
                // With recommendations disabled, reaching the end of the playlist ends the chain.
                rx.internal.util.l_2(false)
            }
        }

        // the queue is notified after loading, also when loading failed
        .o { notifyQueueChanged() }
        .g { error ->
            timber.log.Timber.e(error)
            notifyQueueChanged()
        }
        .u(TaggedErrorObserver("loadFutureAndRecommendationQueuePages"))
    }

    /**
     * Receives the getPlayers response requested in playItemWithPlaylist; only d acts on it, while
     * a logs the Throwable it gets and b does nothing.
     */
    private class PlaylistLoadSubscriber(private val item: ICommonMediaInfo, private val queue: PlaybackQueue) : bh.v_2<Players> {

        override fun a(e: Throwable) {
            timber.log.Timber.e(e)
        }

        override fun b() {

        }

        override fun d(data: Players) {
            with(queue) {
                // Both pointers come from MediaPlayerCombo.from, built from the played item and
                // the response.
                val playlist: AppUiPointer? = MediaPlayerCombo.from(item, data).playlist
                val recommendations: AppUiPointer? = MediaPlayerCombo.from(item, data).recommendations
                setPlaylist(playlist)

                timber.log.Timber.d("playlist: ${recommendations?.id}")
                // Recommendation paging restarts at offset 0 with its items cleared, mirroring
                // what setPlaylist does for the playlist, before loadNextPages requests the first
                // pages.
                recommendationItems.clear()
                recommendationPointer = recommendations
                recommendationsHaveMorePages = true
                futureOffset = 0

                cancelFuturePages()

                // Listeners see the emptied lists before any page arrives.
                notifyQueueChanged()
                loadNextPages()
            }
        }
    }



}
