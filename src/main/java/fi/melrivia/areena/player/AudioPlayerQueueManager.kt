/*
 * Keeps the audio player's play queue: a bounded history, the current item, and three upcoming
 * lists (the user's queue, the playing playlist and recommendations), which are addressed together
 * as one run of positions. Skip calls pick an item from one of these regions and move the old
 * current into history or back into the user queue. setItem sets a new current and may fetch the
 * item's players to learn its playlist and recommendations, which are then read a page at a time
 * through AppUiRepository. The current item lives in a BehaviorSubject, and each change is also
 * posted on RxBus and passed to the base-class hooks. Page reads run on the io scheduler and apply
 * their results on the main thread, with loading flags that stop overlapping reads.
 */
package fi.melrivia.areena.player

import fi.melrivia.areena.apiservices.service.AppUiService
import fi.melrivia.areena.apiservices.service.AreenaApiService
import fi.melrivia.areena.appui.AppUiRepository
import fi.melrivia.areena.appui.model.Analytics
import fi.melrivia.areena.appui.model.AppUiPointer
import fi.melrivia.areena.appui.model.Players
import fi.melrivia.areena.controller.AreenaUserQueueController
import fi.melrivia.areena.dagger.AppComponentProvider
import fi.melrivia.areena.event.NowPlayingCardChangedEvent
import fi.melrivia.areena.event.RxBus
import fi.melrivia.areena.event.player.MediaState
import fi.melrivia.areena.event.player.MediaStateChangedEvent
import fi.melrivia.areena.event.player.PlayContext
import fi.melrivia.areena.extensions.isMediaExpired
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.model.MediaPlayerCombo
import fi.melrivia.areena.player.queue.BasicQueueManager
import fi.melrivia.areena.provider.EpisodeInfoProvider
import fi.melrivia.areena.util.Utils
import javax.inject.Inject
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject
import timber.log.Timber

class AudioPlayerQueueManager : BasicQueueManager() {

    companion object {
        /**
         * Once history holds this many entries, addToHistory drops the oldest entry before
         * appending a new one.
         */
        private const val MAX_HISTORY_ITEMS: Int = 25
    }

    @Inject lateinit var appUiRepository: AppUiRepository
    @Inject lateinit var appUiService: AppUiService
    @Inject lateinit var areenaUserQueueController: AreenaUserQueueController
    @Inject lateinit var areenaApiService: AreenaApiService
    @Inject lateinit var episodeInfoProvider: EpisodeInfoProvider
    @Inject lateinit var bus: RxBus

    /** Future items from users global user queue */
    private val _userFuture = ArrayList<ICommonMediaInfo>()
    /** Holds the current element. */
    private val currentSubject: BehaviorSubject<ICommonMediaInfo> = BehaviorSubject.create()
    /** Play history limited to [MAX_HISTORY_ITEMS] items. */
    private val _history = ArrayList<ICommonMediaInfo>()
    /** Future items from the playlist we are playing. */
    private val _playlistFuture = ArrayList<ICommonMediaInfo>()
    /** Future items from recommendations. */
    private val _recommendationFuture = ArrayList<ICommonMediaInfo>()
    /**
     * Starts true so that the first page of a new playlist is always requested; after that it
     * follows what the last page reported.
     */
    private var futureHasMorePages = true
    /**
     * Sent as the "offset" query parameter of the next playlist page read, and taken from the page
     * that was just read.
     */
    private var futureNextPageOffset = 0
    /**
     * While null, loadFutureQueuePageObservable reads nothing and emits false, which lets the
     * chain move on to recommendations.
     */
    private var futurePlaylist: AppUiPointer? = null
    /**
     * Same paging state as the three playlist fields above, but for recommendationsPlaylist.
     */
    private var recommendationsHasMorePages = true
    private var recommendationsNextPageOffset = 0
    private var recommendationsPlaylist: AppUiPointer? = null
    /**
     * The pending getPlayers request started by loadPlayableItemAndSetCurrent; it is cancelled
     * whenever a new item is loaded.
     */
    private var itemSubscription: Subscription? = null
    /**
     * The page-loading chain built by loadFutureAndRecommendationQueuePages; cancelling it also
     * clears both loading flags.
     */
    private var contentSubscription: Subscription? = null

    /**
     * Every assignment calls a base-class hook, even when the value does not change: true calls
     * onFutureLoadStarted and false calls onFutureLoadEnded.
     */
    var isFutureLoading = false
        private set(value) {
            field = value

            if (field) {
                onFutureLoadStarted()
            } else {
                onFutureLoadEnded()
            }
        }

    /**
     * Total reported by the last playlist page read, not the number of items loaded so far; it
     * goes back to 0 when a new playlist is set.
     */
    override var futureTotalCount = 0
        private set

    /**
     * Calls onCurrentLoadStarted or onCurrentLoadEnded on every assignment; the only assignment
     * here is the reset in unsubscribeFromItem.
     */
    private var isCurrentLoading = false
        set(value) {
            field = value
            if (field) {
                onCurrentLoadStarted()
            } else {
                onCurrentLoadEnded()
            }
        }

    /**
     * Unlike isFutureLoading, changing this flag calls no hook.
     */
    var isRecommendationsLoading = false
        private set

    var recommendationsTotalCount = 0
        private set

    /**
     * Field injection must finish here, because every lateinit dependency above is used by the
     * queue methods.
     */
    init {
        AppComponentProvider.appComponent.inject(this)
    }

    /**
     * Runs the injection again, so the injected fields point at whatever the app component now
     * provides.
     */
    fun reInject() {
        AppComponentProvider.appComponent.inject(this)
    }

    /**
     * Cancels both subscriptions and empties all four lists, but leaves the current item in the
     * subject.
     */
    fun destroy() {
        unsubscribe()
        _history.clear()
        _userFuture.clear()
        _playlistFuture.clear()
        _recommendationFuture.clear()
    }

    override val history: List<ICommonMediaInfo>
        get() = _history
    override val historyCount: Int
        get() = _history.size
    override val playlistFuture: List<ICommonMediaInfo>
        get() = _playlistFuture
    override val playlistFutureCount: Int
        get() = playlistFuture.size
    override val userFuture: List<ICommonMediaInfo>
        get() = _userFuture
    override val userFutureCount: Int
        get() = _userFuture.size
    override val recommendationFuture: List<ICommonMediaInfo>
        get() = _recommendationFuture
    override val recommendationFutureCount: Int
        get() = _recommendationFuture.size
    /**
     * Counts recommendations whether or not they are shown, and adds 1 when there is a current
     * item.
     */
    override val totalItemCount: Int
        get() = historyCount + userFutureCount + playlistFutureCount + recommendationFutureCount + if (current != null) 1 else 0
    override val current: ICommonMediaInfo?
        get() = currentSubject.value
    override val currentAsObservable: Observable<ICommonMediaInfo>
        get() = currentSubject.asObservable()

    override fun hasCurrent(): Boolean {
        return current != null
    }

    /**
     * Recommendations count as a next item only while the show-recommendations preference is on.
     */
    override fun hasNext(): Boolean {
        return !userFuture.isEmpty() || !playlistFuture.isEmpty()
                || (Utils.showRecommendationsPreference && !recommendationFuture.isEmpty())
    }

    override fun hasPrev(): Boolean {
        return !history.isEmpty()
    }

    /**
     * The position is read as an index into the combined layout described at
     * reorderCurrentItemFromPosition.
     */
    override fun skipToPosition(position: Int): Boolean {
        return reorderCurrentItemFromPosition(position)
    }

    override fun clearCurrent() {
        setItem(null)
    }

    /**
     * Targets the first upcoming item. Example: with 3 history items and a current item, position
     * 4 is the first future slot; with no current item, position 3 is.
     */
    override fun skipToNext(autoPlay: Boolean): Boolean {
        val position = if (hasCurrent()) {
            history.size + 1
        } else {
            history.size
        }
        return reorderCurrentItemFromPosition(position, autoPlay)
    }

    /**
     * Passes true for pushing items back, so the last history entry becomes current and the old
     * current goes back into the user queue instead of into history.
     */
    override fun skipToPrev(): Boolean {
        if (!hasPrev()) {
            return false
        }
        return skipToHistory(history.size - 1, true)
    }

    /**
     * The argument is used as a position in the combined layout described at
     * reorderCurrentItemFromPosition.
     */
    override fun skipToFuture(positionInFuture: Int): Boolean {
        return reorderCurrentItemFromPosition(positionInFuture)
    }

    /**
     * Positions run over history, then the current item (when there is one), then the user future,
     * the playlist future and the recommendations. Returns false when the position is the current
     * item or lies past the end. Records autoPlay for analytics before anything else.
     */
    private fun reorderCurrentItemFromPosition(position: Int, autoPlay: Boolean = false): Boolean {
        Utils.analyticsHelperProvider.get().playerContextAutoPlay = autoPlay
        if (hasCurrent() && (position == history.size)) {
            Timber.d("Trying to change to current pos")
            return false
        }

        // Select new current from history. No analytics here as this is only used for
        //   changing between recently played items.
        if (position < history.size) {
            // History branch: the old current is appended before removeAt, so the index still
            // points at the chosen entry and the size of history stays the same. Example: history
            // [A,B,C], current D, position 1 gives current B and history [A,C,D].
            if (current != null) {
                _history.add(current!!)
            }
            currentSubject.onNext(history[position])
            _history.removeAt(position)
            onCurrentItemChanged()
            return true
        }

        // Select new current from future
        // shift position by 1 if player has current
        val pos = position - if (hasCurrent()) 1 else 0

        // Select from user future (If you are there)
        if (pos < userFuture.size + history.size) {
            // The position has already been shifted down by 1 when there is a current item, so
            // every region after history starts at history.size. Example: 3 history items, a
            // current item and 2 user items; position 4 becomes pos 3, which is userFuture[0].
            Utils.analyticsHelperProvider.get().currentPlayerAnalyticsContext =
                    Analytics.AnalyticsObject.createWithUserQueuePlayerContextReferer()
            val playingItem = userFuture[pos - history.size]
            // The item leaves the user list through the controller rather than through _userFuture
            // directly.
            areenaUserQueueController.removeFromUserQueueById(playingItem.id!!)
            setPlaying(playingItem, true)
            return true
        }

        // Select from playlist future
        if (pos < (userFuture.size + playlistFuture.size + history.size)) {
            // Continuing the example above, position 6 becomes pos 5, which is playlistFuture[0].
            // The card is loaded without fetching a new playlist, so the current future lists stay
            // in place.
            val card = playlistFuture[pos - userFuture.size - history.size]
            _playlistFuture.removeAt(pos - userFuture.size - history.size)
            loadPlayableItemAndSetCurrent(card, false)
            return true
        }

        // Select from recommendations
        if (pos < (userFuture.size + playlistFuture.size + recommendationFuture.size + history.size)) {
            // The recommendations region is reachable here even while the preference hides it from
            // hasNext and getAllItems.
            val card = recommendationFuture[pos - userFuture.size - playlistFuture.size - history.size]
            _recommendationFuture.removeAt(pos - userFuture.size - playlistFuture.size - history.size)
            loadPlayableItemAndSetCurrent(card, false)
            return true
        }

        return false
    }

    /**
     * Without pushing items back, this is a plain reorder by position. With it, the chosen entry
     * becomes current, and every newer history entry plus the old current is handed to the user
     * queue controller.
     */
    override fun skipToHistory(positionInHistory: Int, pushNewerItemsBackToQueue: Boolean): Boolean {
        if (!pushNewerItemsBackToQueue) {
            return reorderCurrentItemFromPosition(positionInHistory)
        }
        Utils.analyticsHelperProvider.get().playerContextAutoPlay = false
        // Select new current from history.
        if (positionInHistory < history.size) {
            // A view into _history, so it must be read before the list changes. Example: history
            // [A,B,C,D] at position 1 gives [B,C,D]; C and D are queued, then the old current is
            // queued.
            val itemsToBackQueue = history.subList(positionInHistory, history.size)
            if (itemsToBackQueue.size > 1) {
                itemsToBackQueue.subList(1, itemsToBackQueue.size).forEach {
                    areenaUserQueueController.addToUserQueueAsync(it, true)
                }
            }
            if (current != null) {
                areenaUserQueueController.addToUserQueueAsync(current as ICommonMediaInfo, true)
            }

            // Read from the view before removeAll, because changing _history structurally makes
            // the view unusable.
            currentSubject.onNext(itemsToBackQueue[0])
            // Copied into a set first, because the view cannot serve as an argument while its own
            // backing list is being changed; every history element equal to one of these is
            // removed.
            _history.removeAll(itemsToBackQueue.toSet())
            onCurrentItemChanged()
            return true
        }
        return false
    }

    override fun removeItemFromQueueById(id: String) {
        // Only the first match in each list is removed. When no match exists, remove(null) returns
        // false. The playlist and recommendation lists are not searched.
        var fromUserFutureSuccess =
                _userFuture.firstOrNull { it.id == id }.let { _userFuture.remove(it) }
        var fromHistorySuccess =
                _history.firstOrNull { it.id == id }.let { _history.remove(it) }

        if (fromHistorySuccess || fromUserFutureSuccess) {
            onQueueChanged()
        }
    }

    /**
     * Sets the passed item as current.
     * When requested, also reads the players of the item to load its playlist and recommendations
     * as the new future queue.
     */
    private fun loadPlayableItemAndSetCurrent(card: ICommonMediaInfo?, loadNewPlayListAndRecommendations: Boolean) {
        // The item is set as current right away; a players request started here finishes later and
        // then replaces both future lists.
        Timber.d("card: ${card?.title} loadNewPlayListAndRecommendations: $loadNewPlayListAndRecommendations")
        // Cancels any earlier players request, so a reply for a previous item cannot overwrite the
        // queue for this one.
        unsubscribeFromItem()
        if (loadNewPlayListAndRecommendations && card != null) {
            card.id?.let {
                itemSubscription = appUiService.getPlayers(it)
                        .subscribe(object : Observer<Players> {
                            override fun onCompleted() {}

                            override fun onError(e: Throwable) {
                                Timber.e(e)
                            }

                            /**
                             * When playlist is read set it and add future items from it.
                             */
                            override fun onNext(players: Players) {
                                // Both lists come from the same card and players reply, so the
                                // playlist and the recommendations describe the same item.
                                val playlist = MediaPlayerCombo.from(card, players).playlist
                                val recommendations = MediaPlayerCombo.from(card, players).recommendations
                                // Each setter clears its list and cancels page loading; only after
                                // both are set does the first page read start.
                                setNewFuturePlaylist(playlist)
                                setNewRecommendationsPlaylist(recommendations)
                                onQueueChanged()
                                loadFutureAndRecommendationQueuePages()
                            }
                        })
            }
        }
        setPlaying(card, true)
    }

    /**
     * Starts play audio item or set the passed playlist to play. Set the correct items from it to
     * be next in the queue.
     * @param item that audio which should play first
     * @param playlist that playlist which should be clear and set to be new queue
     */
    fun setItem(item: fi.melrivia.areena.model.ICommonMediaInfo?, playlist: fi.melrivia.areena.appui.model.AppUiPointer?) {
        Timber.d("item: ${item?.title} playlist: ${playlist?.id}")
        // The playlist is set before the item loads, so the item's players are fetched only when
        // no playlist is given. When a playlist is given, the recommendations list is left as it
        // was.
        setNewFuturePlaylist(playlist)
        loadPlayableItemAndSetCurrent(item, playlist == null)
        if (playlist != null) {
            loadFutureAndRecommendationQueuePages()
        }
    }

    fun setItem(item: ICommonMediaInfo?) {
        Timber.d("item: ${item?.title}")
        // Clear any previous playlist
        setNewFuturePlaylist(null)
        // Unlike the two-argument overload, this fetches no players, so the future stays empty
        // apart from the user queue and the recommendations.
        setPlaying(item, true)
    }

    /**
     * Clear futureQueue and set new one to be new playlist
     * saved new playlist and also futureHasMorePages and futureNextPageOffset are cleared and reset
     * @param playlist that new playList to be set
     */
    fun setNewFuturePlaylist(playlist: fi.melrivia.areena.appui.model.AppUiPointer?) {
        // Offset 0 together with more pages set to true means the next load reads this playlist
        // from its first page.
        Timber.d("playlist: ${playlist?.id}")
        _playlistFuture.clear()
        futurePlaylist = playlist
        futureTotalCount = 0
        futureHasMorePages = true
        futureNextPageOffset = 0
        // Cancels a page load in flight so a page from the previous playlist is not appended.
        // A cancelled load also resets isFutureLoading and isRecommendationsLoading.
        unsubscribeFromContent()
    }

    fun setNewRecommendationsPlaylist(playlist: AppUiPointer?) {
        Timber.d("playlist: ${playlist?.id}")
        _recommendationFuture.clear()
        recommendationsPlaylist = playlist
        recommendationsTotalCount = 0
        recommendationsHasMorePages = true
        recommendationsNextPageOffset = 0
        // Same reset as setNewFuturePlaylist, so any page read in flight is cancelled and both
        // loading flags are cleared.
        unsubscribeFromContent()
    }

    /**
     * Clear current user futureQueue and add new items to be replaced
     * @param commonMediaInfos Audio items collections which to be added
     */
    fun resetUserFuture(commonMediaInfos: List<ICommonMediaInfo>) {
        Timber.d("commonMediaInfos: ${commonMediaInfos.size}")
        _userFuture.clear()
        // Matching is by id, so an item that comes back into the user queue is no longer listed in
        // history.
        removeHistoryItemsThatAreInUserfuture(commonMediaInfos)
        _userFuture.addAll(commonMediaInfos)
        onQueueChanged()
    }

    /**
     * Removes items from histoy if they are in user future.
     *
     */
    private fun removeHistoryItemsThatAreInUserfuture(userFutures: List<ICommonMediaInfo>) {
        val idsToRemove = userFutures.map { it.id }
        _history.removeAll { it.id in idsToRemove }
    }

    override fun getAllItems(includeHistory: Boolean, includeFuture: Boolean): List<ICommonMediaInfo> {
        // The order matches the position layout used by the skip methods, as long as
        // recommendations are shown.
        val list = ArrayList<ICommonMediaInfo>()
        if (includeHistory) {
            list.addAll(history)
        }
        if (current != null) {
            list.add(current!!)
        }
        if (includeFuture) {
            list.addAll(userFuture)
            list.addAll(playlistFuture)
            if (Utils.showRecommendationsPreference) {
                list.addAll(recommendationFuture)
            }
        }
        return list
    }

    /**
     * Create new page to load by using AppUi and given offset if there is more pages
     * After page is read add it to playlistFuture.
     */
    private fun loadFutureQueuePageObservable(): Observable<Boolean> {
        Timber.d("hasMorePages=$futureHasMorePages, offset=$futureNextPageOffset")
        // An empty result emits nothing, so a call made while a read is running does nothing
        // downstream.
        if (isFutureLoading) {
            return Observable.empty()
        }
        val playlist = futurePlaylist
        // false means the playlist is finished, which tells the caller to move on to
        // recommendations.
        if (playlist == null || !futureHasMorePages) {
            return Observable.just(false)
        }
        // Set before the request is built, so a second call arriving now returns empty.
        isFutureLoading = true

        val queryMap: MutableMap<String, String> = HashMap()
        queryMap.putAll(playlist.queryMap)
        queryMap["offset"] = futureNextPageOffset.toString()

        // The read runs on the io scheduler; the map below changes the lists on the main thread.
        // The loading flag is reset on error, so a later call can try again.
        return appUiRepository.readModelsWithOutCache(playlist, queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { isFutureLoading = false }
                .map { appUiModelsPage ->
                    futureTotalCount = appUiModelsPage.getCount()
                    // Paging state is replaced by what this page reports. Example: an offset-0
                    // page that says the next offset is 10 and more pages remain leads to a read
                    // at offset 10 next time.
                    futureNextPageOffset = appUiModelsPage.getNextPageOffsetForwards()
                    futureHasMorePages = appUiModelsPage.hasMorePagesForwards()
                    // Listeners are told about the change only when the page carries cards.
                    appUiModelsPage.data?.asCards()?.let {
                        _playlistFuture.addAll(it)
                        onQueueChanged()
                    }
                    isFutureLoading = false
                    // The emitted value is whether more playlist pages remain after this one.
                    futureHasMorePages
                }
    }

    /**
     * Each call reads at most one playlist page, or, once the playlist has no more pages and the
     * preference is on, one recommendations page.
     */
    override fun loadFutureAndRecommendationQueuePages() {
        contentSubscription =
                loadFutureQueuePageObservable()
                        .switchMap { hasMorePages ->
                            if (hasMorePages) {
                                // More playlist pages remain, so nothing is emitted and
                                // recommendations wait until the playlist is used up.
                                Observable.empty()
                            } else {
                                // With the preference off, false is emitted anyway, so listeners
                                // still get one onQueueChanged call.
                                if (Utils.showRecommendationsPreference) {
                                    loadRecommendationsQueuePageObservable()
                                } else {
                                    Observable.just(false)
                                }
                            }
                        }
                        .map { onQueueChanged() }
                        .doOnError { e ->
                            Timber.w(e)
                            // Errors are logged and listeners still notified. The empty error
                            // handler in subscribe keeps the error from being thrown as unhandled.
                            onQueueChanged()
                        }
                        .subscribe({ }, { })
    }

    /**
     * Create new page to load by using AppUi and given offset if there is more pages
     * After page is read add it to recommendationFuture.
     */
    private fun loadRecommendationsQueuePageObservable(): Observable<Boolean> {
        Timber.d("hasMorePages=$recommendationsHasMorePages, offset=$recommendationsNextPageOffset")
        // Same guard and paging as the playlist read; no onQueueChanged here, because the caller's
        // map calls it after this emits.
        if (isRecommendationsLoading) {
            return Observable.empty()
        }
        val playlist = recommendationsPlaylist
        if (playlist == null || !recommendationsHasMorePages) {
            return Observable.just(false)
        }
        isRecommendationsLoading = true

        val queryMap: MutableMap<String, String> = HashMap()
        queryMap.putAll(playlist.queryMap)
        queryMap["offset"] = recommendationsNextPageOffset.toString()

        return appUiRepository.readModelsWithOutCache(playlist, queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { isRecommendationsLoading = false }
                .map { appUiModelsPage ->
                    recommendationsTotalCount = appUiModelsPage.getCount()
                    recommendationsNextPageOffset =
                            appUiModelsPage.getNextPageOffsetForwards()
                    recommendationsHasMorePages = appUiModelsPage.hasMorePagesForwards()
                    appUiModelsPage.data?.asCards()?.let {
                        _recommendationFuture.addAll(it)
                    }
                    isRecommendationsLoading = false
                    recommendationsHasMorePages
                }
    }

    /**
     * Sets the passed audio item as current and posts the change events.
     * @param itemToPlay AudioProgramInfo to start play.
     */
    fun setCurrent(itemToPlay: ICommonMediaInfo?) {
        Timber.d("itemToPlay: ${itemToPlay?.title}")
        // Unlike setPlaying, this does not touch history and does not call the base-class
        // onCurrentItemChanged.
        currentSubject.onNext(itemToPlay)
        bus.post(MediaStateChangedEvent(MediaState.ITEM_CHANGED, PlayContext.AUDIO))
        bus.post(NowPlayingCardChangedEvent(itemToPlay))
    }

    /**
     * Sets this playable item as current item. Add current item at time (=before this call) to history.
     * Remove item from history.
     */
    private fun setPlaying(playingItem: ICommonMediaInfo?, currentToHistory: Boolean) {
        Timber.d("playingItem: ${playingItem?.title} currentToHistory: $currentToHistory")
        Timber.d("current:${current?.id} new:${playingItem?.id}")
        // An expired item calls onMediaExpiredError and leaves the current item and the history
        // unchanged.
        if (playingItem?.isMediaExpired() == true) {
            Timber.e("Media expired, id: ${playingItem.id}")
            onMediaExpiredError()
        } else {
            // The new item is removed from history first, so it is never in history and current at
            // once.
            var modified = removeFromHistory(playingItem)
            if (currentToHistory) {
                // Every call in this class passes true, so the old current goes into history
                // unless it has the same id as the new item.
                if (current?.id != playingItem?.id) {
                    modified = modified or addToHistory(current)
                }
            } else {
                // With currentToHistory false, the new item is sent to the user queue controller
                // instead of the old current being kept.
                if (playingItem != null) {
                    areenaUserQueueController.addToUserQueueAsync(playingItem)
                }
            }
            currentSubject.onNext(playingItem)
            // onQueueChanged runs only when history actually changed, while the current-item
            // events are always sent.
            if (modified) {
                onQueueChanged()
            }
            onCurrentItemChanged()
        }
    }

    private fun addToHistory(item: ICommonMediaInfo?): Boolean {
        Timber.d("item: ${item?.title}")
        // Null items, items whose id is already in history, and live items are skipped, and false
        // is returned for them.
        return if (item != null && !listContains(history, item) && !item.isLive) {
            // Keeps history at 25 at most. Example: with 25 entries, index 0 is dropped, leaving
            // 24, then the new item is appended.
            if (history.size >= MAX_HISTORY_ITEMS) {
                _history.removeAt(0)
            }
            _history.add(item)
        } else {
            false
        }
    }

    private fun removeFromHistory(item: ICommonMediaInfo?): Boolean {
        // Matches by id; with a null item it looks for an entry whose id is null.
        val itemInHistory = history.firstOrNull { it.id == item?.id }
        return itemInHistory?.let { _history.remove(it) } ?: false
    }

    private fun listContains(list: List<ICommonMediaInfo>, item: ICommonMediaInfo): Boolean {
        return list.any { it.id == item.id }
    }

    private fun onCurrentItemChanged() {
        onCurrentItemChanged(resumed = false)
    }

    override fun onCurrentItemChanged(resumed: Boolean) {
        // Sends the current value again, so subscribers receive the item that was already stored,
        // then posts the bus events and calls the base hook.
        currentSubject.onNext(current)
        bus.post(MediaStateChangedEvent(MediaState.ITEM_CHANGED, PlayContext.AUDIO))
        bus.post(NowPlayingCardChangedEvent(current))
        super.onCurrentItemChanged(resumed)
    }

    private fun unsubscribe() {
        unsubscribeFromItem()
        unsubscribeFromContent()
    }

    private fun unsubscribeFromItem() {
        // A subscription that is missing or already finished is left as it is, and the flag is not
        // touched.
        if (itemSubscription?.isUnsubscribed == false) {
            itemSubscription?.unsubscribe()
            itemSubscription = null
            // Calls onCurrentLoadEnded through the setter.
            isCurrentLoading = false
        }
    }

    private fun unsubscribeFromContent() {
        // Resetting the flags matters: a cancelled read never reaches its own reset, and a flag
        // left true would make later loads return empty forever.
        if (contentSubscription?.isUnsubscribed == false) {
            contentSubscription?.unsubscribe()
            contentSubscription = null
            isFutureLoading = false
            isRecommendationsLoading = false
        }
    }
}
