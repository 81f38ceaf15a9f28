/*
 * Loads pages of cards into the adapter's inner lists in two directions from a start list:
 * forwards pages are appended and backwards pages are prepended. resetAndLoadFirstPage picks the
 * start list and calls loadPageForwards. Each load first gets a count observable, then a page
 * request from the listener, runs them on the io scheduler and handles results on the main thread
 * by updating the current InnerList and notifying the adapter. The load index, loading, done and
 * isFirstLoad fields are shared by both directions, and backwards loading stays off until the
 * first forwards page has been processed. A ViewUpdater ticks transmission progress, a
 * ViewReloader reloads everything at the nearest expiration, and onResume, onPause, destroy and
 * unsubscribe are passed on to strip lists that have their own loaders when strips are not loaded
 * inline.
 */
package fi.melrivia.areena.appui

import android.view.Gravity
import fi.melrivia.areena.apiservices.service.AreenaApiService
import fi.melrivia.areena.appui.adapter.AbsAppUiListAdapter
import fi.melrivia.areena.appui.adapter.InnerList
import fi.melrivia.areena.appui.model.Analytics
import fi.melrivia.areena.appui.model.AppUiCursor
import fi.melrivia.areena.appui.model.AppUiListStyle
import fi.melrivia.areena.appui.model.AppUiModels
import fi.melrivia.areena.appui.model.AppUiModelsList
import fi.melrivia.areena.appui.model.AppUiPointer
import fi.melrivia.areena.appui.model.Transmissions
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.appui.retrofit.AppUiErrorPage
import fi.melrivia.areena.appui.retrofit.Page
import fi.melrivia.areena.dagger.SharedComponentProvider
import fi.melrivia.areena.event.RequestNowPlayingInfoEvent
import fi.melrivia.areena.event.RequestNowPlayingLivePositionEvent
import fi.melrivia.areena.event.RxBus
import fi.melrivia.areena.feature.HistoryService
import fi.melrivia.areena.shared.BR
import fi.melrivia.areena.shared.R
import fi.melrivia.areena.user.UserUpdateStates
import fi.melrivia.areena.util.AnalyticsHelper
import fi.melrivia.areena.util.CollectionUtils
import fi.melrivia.areena.util.RetryWithDelay
import fi.melrivia.areena.util.SimpleObserver
import fi.melrivia.areena.util.Utils

import java.util.Collections

import javax.inject.Inject

import kotlin.math.max
import kotlin.math.min

import org.joda.time.DateTime

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subjects.AsyncSubject

import timber.log.Timber

/**
 * Serves as the callback for both timers: onUpdate for the periodic view updater and onReload for
 * the expiration-based reloader; listTag names both timers and appears in every log line.
 */
class ContentLoader(
    private val listener: ContentLoaderListener,
    private val adapter: AbsAppUiListAdapter,
    private val listTag: String
) : ViewUpdater.UpdateCallback, ViewReloader.ReloaderCallback {
    companion object {
        /**
         * Interval in seconds how often to update progress bars of individual transmissions
         */
        private const val UPDATE_INTERVAL_SECONDS = 10L
    }

    /**
     * Filled by the injection in init, so these must not be read before construction finishes.
     */
    @Inject lateinit var areenaApiService: AreenaApiService
    @Inject lateinit var analyticsHelper: AnalyticsHelper
    @Inject lateinit var historyService: HistoryService
    @Inject lateinit var bus: RxBus
    /**
     * Used only for uncached reads of the several sources of a live list.
     */
    @Inject lateinit var appUiRepository: AppUiRepository
    /**
     * Its timestamps are compared with each list's lastUpdate to decide when and how urgently to
     * reload.
     */
    @Inject lateinit var userUpdateStates: UserUpdateStates

    /**
     * Handle of the in-flight forwards request; cancelling it fires doOnUnsubscribe, which clears
     * the forwards loading state.
     */
    private var subscriptionForwards: Subscription? = null
    private var subscriptionCountForwards: Subscription? = null
    private var subscriptionBackwards: Subscription? = null
    private var subscriptionCountBackwards: Subscription? = null

    /**
     * Fixed to true, so the first load starts at the list holding the playlist cursor and centres
     * its request window on the cursor.
     */
    private val focusToPlaylistCursor = true
    /**
     * Playlist cursor of the start list, picked again on every reset; its offset sets the first
     * request's offset and the card selected after the first page.
     */
    private var cursor: AppUiCursor? = null
    /**
     * Both timers carry the list tag in their names.
     */
    private val viewUpdater = ViewUpdater("content-loader-$listTag")
    private val viewReloader = ViewReloader("content-loader-$listTag")

    /**
     * Index into adapter.innerLists of the list that receives appended pages;
     * syncListIndexForwards moves it onward past lists with no more pages.
     */
    var loadingIndexForwards = 0
        private set
    /**
     * Starts equal to the forwards index and only moves toward index 0, so prepended pages fill
     * the start list and then earlier lists.
     */
    var loadingIndexBackwards = 0
        private set
    /**
     * Most recent page handled by each direction, readable by callers after a load.
     */
    var lastLoadedPageForwards: Page<AppUiModels>? = null
        private set
    var lastLoadedPageBackwards: Page<AppUiModels>? = null
        private set
    /**
     * Loading flags make a second load call return empty while a request runs; done flags are
     * recomputed after every page.
     */
    private var isLoadingForwards = false
    private var isLoadingBackwards = false
    private var isDoneForwards = false
    private var isDoneBackwards = false
    /**
     * Player state from setSelectedCard; a position of -1 means no playing card is known.
     */
    private var mIsLivePlayerOnLive = true
    private var mPlayingCardPosition = -1
    private var mIsPlaying = true

    /**
     * Card that is re-highlighted after each forwards page while nothing plays.
     */
    private var mNonPlayableCard: ViewModelCard? = null

    init {
        SharedComponentProvider.getAppComponent().inject(this)
    }

    fun getAdapter(): AbsAppUiListAdapter {
        return adapter
    }

    fun isDoneBackwards(): Boolean {
        return isDoneBackwards
    }

    fun isDoneForwards(): Boolean {
        return isDoneForwards
    }

    fun isLoadingBackwards(): Boolean {
        return isLoadingBackwards
    }

    fun isLoadingForwards(): Boolean {
        return isLoadingForwards
    }

    /**
     * Returns null when the index is outside the lists, for example after stepping past the last
     * list or when the adapter has no lists.
     */
    private fun getCurrentListForwards(): InnerList? {
        return adapter.innerLists.getOrNull(loadingIndexForwards)
    }

    private fun getCurrentListBackwards(): InnerList? {
        return adapter.innerLists.getOrNull(loadingIndexBackwards)
    }

    /**
     * Swipe-style reset keeps the current cards on screen until the new page arrives, then
     * cascades to strips that own a loader.
     */
    fun swipeRefresh() {
        Timber.d("listTag=$listTag")
        resetAndLoadFirstPage(true)

        if (!adapter.loadStripsInline) { // Take strips into consideration also
            for (list in adapter.innerLists) {
                if (list.isStrip) {
                    list.contentLoader?.swipeRefresh()
                }
            }
        }
    }

    /**
     * Only stores state; it is read after each forwards page and by focusLiveListIfNeeded.
     */
    fun setSelectedCard(isOnLive: Boolean, cardPosition: Int, isPlaying: Boolean, card: ViewModelCard?) {
        Timber.d("listTag=$listTag selectedCard cardPosition=$cardPosition")
        mIsLivePlayerOnLive = isOnLive
        mPlayingCardPosition = cardPosition
        mIsPlaying = isPlaying
        mNonPlayableCard = card
    }

    /**
     * Returns all paging state to its initial values and starts the first forwards load;
     * loadPageForwards replaces the forwards subscription once it reaches the request.
     */
    fun resetAndLoadFirstPage(isSwipeToRefresh: Boolean = false) {
        Timber.d("listTag=$listTag isSwipeToRefresh=$isSwipeToRefresh")

        unsubscribeBackwards()
        isFirstLoad = true
        loadingIndexForwards = 0
        loadingIndexBackwards = 0
        isLoadingForwards = false
        isLoadingBackwards = false
        isDoneForwards = false
        isDoneBackwards = false

        // A normal reset clears the lists and notifies the adapter at once; a swipe only resets
        // them, and onNext clears them when data has arrived.
        resetAdapter(!isSwipeToRefresh)

        if (!isSwipeToRefresh) {
            // -1 tells the adapter that no list shows a loading row.
            adapter.setLoadingBackwards(-1)
            adapter.setLoadingForwards(-1)
        }

        // Example: lists [strip, A, B with cursor] and strips not inline give index 2, so loading
        // starts at B.
        cursor = findFirstPlaylistCursor()
        var index = 0
        if (focusToPlaylistCursor) {
            index = findFirstPlaylistCursorIndex()
        }

        if (index >= 0) {
            // With no usable cursor, leading skipped strips are stepped over; [strip, strip, A]
            // gives 2, and an all-strip adapter ends at size, so loadPageForwards finds no list
            // and returns empty.
            loadingIndexForwards = index
        } else {
            // Skip leading strips when they are not loaded inline
            while (loadingIndexForwards < adapter.innerLists.size &&
                !adapter.loadStripsInline && adapter.innerLists[loadingIndexForwards].isStrip
            ) {
                loadingIndexForwards++
            }
        }

        // Backwards loading begins at the same list so prepended pages join the start list above
        // its first page.
        loadingIndexBackwards = loadingIndexForwards

        loadPageForwards(isSwipeToRefresh)
    }

    /**
     * Strips that are not inline are left alone, as their own loaders manage them.
     */
    private fun resetAdapter(clearLists: Boolean) {
        var shouldNotify = false

        for (list in adapter.innerLists) {
            if (list.isStrip && !adapter.loadStripsInline) {
                continue
            }

            if (clearLists) {
                list.clear()
                shouldNotify = true
            } else {
                list.reset()
            }
        }

        if (shouldNotify) {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Returns -1 when no list qualifies; uses the same test as findFirstPlaylistCursor, so the
     * index and cursor always name the same list.
     */
    private fun findFirstPlaylistCursorIndex(): Int {
        var i = 0
        for (list in adapter.innerLists) {
            if (hasUsablePlaylistCursor(list)) {
                return i
            }

            i++
        }

        return -1
    }

    private fun findFirstPlaylistCursor(): AppUiCursor? {
        val list = adapter.innerLists.firstOrNull { hasUsablePlaylistCursor(it) }
        return list?.playlistCursor
    }

    /**
     * A strip's cursor counts only when strips are loaded inline into this adapter.
     */
    private fun hasUsablePlaylistCursor(innerList: InnerList): Boolean {
        return innerList.hasPlaylistCursor() && (!innerList.isStrip || adapter.loadStripsInline)
    }

    /**
     * Returns an AsyncSubject that delivers a single null after one page is handled, or the error;
     * it returns empty when a load runs, paging is done or no list remains.
     */
    fun loadPageForwards(isSwipeToRefresh: Boolean = false): Observable<Void> {
        Timber.d("listTag=$listTag isSwipeToRefresh=$isSwipeToRefresh")

        val currentListForwards: InnerList? = getCurrentListForwards()
        val hasImmediateData: Boolean

        // Already loading or done, return empty response
        if (isLoadingForwards || isDoneForwards) {
            return Observable.empty()
        }

        // With no current list only the swipe indicator is ended; the done flag is left unchanged.
        if (currentListForwards == null) {
            if (isSwipeToRefresh) {
                listener.onSwipeToRefreshFinished()
            }
            return Observable.empty()
        }

        // syncListIndexForwards may advance loadingIndexForwards to a later list; false means no
        // list can load, so forwards paging is marked done.
        hasImmediateData = syncListIndexForwards()
        if (!hasImmediateData) {
            setDoneForwards(true)
            listener.onSwipeToRefreshFinished()
            return Observable.empty()
        }

        // An AsyncSubject emits only its last value and only once it completes, so subscribers see
        // the result after the stream ends.
        val response = AsyncSubject.create<Void>()

        unsubscribeForwards()

        // Marks the load as running and makes the adapter show a loading row at the current list
        // index.
        setLoadingForwards(true, !isSwipeToRefresh)

        // True only on the first load and only when the current list is the cursor list; then the
        // count is needed to centre the window.
        val willFocusToCursor = if (isFirstLoad && focusToPlaylistCursor) {
            findFirstPlaylistCursorIndex() == loadingIndexForwards
        } else {
            false
        }

        Timber.d("listTag=$listTag isSwipeToRefresh=$isSwipeToRefresh will make call")

        // The count is fetched first, and null becomes -1 for unknown; any resubscription by
        // retryWhen repeats the count request as well, since it sits upstream. In RxJava 1 the
        // subscription is also unsubscribed after a terminal event, so doOnUnsubscribe clears the
        // loading state after completion too.
        subscriptionForwards = getCountObservable(getCurrentListForwards() ?: currentListForwards, willFocusToCursor, true)
            .concatMap { count -> getForwardsRequestObservable(willFocusToCursor, count ?: -1) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .retryWhen(RetryWithDelay(5, 8000, false, 1000 * 60 * 1))
            .doOnUnsubscribe { setLoadingForwards(false, false) }
            .subscribe(object : SimpleObserver<Page<AppUiModels>>() {
                // Reached when the chain fails for good: ends the swipe indicator, clears loading
                // and passes the error to the returned subject.
                override fun onError(e: Throwable) {
                    listener.onSwipeToRefreshFinished()
                    setLoadingForwards(false, false)
                    super.onError(e)
                    response.onError(e)
                }

                // Marks the current list as updated with no more pages either way, then appends
                // any new notifications from the error page after the existing notification rows.
                override fun onError(error: AppUiErrorPage) {
                    // Mark list as done
                    getCurrentListForwards()?.lastUpdate = Utils.currentTime
                    getCurrentListForwards()?.hasMorePagesForwards = false
                    getCurrentListForwards()?.hasMorePagesBackwards = false
                    val notifications = error.notifications
                    if (!notifications.isNullOrEmpty()) {
                        val list = getCurrentListForwards() ?: return
                        // Same lock as the page handlers, so previousCount and the inserted range
                        // match; example: 2 existing rows and 1 new one insert 1 item at the
                        // absolute position of notification 2.
                        synchronized(list) {
                            val previousCount = list.notificationCount
                            val insertedCount = list.addUniqueNotifications(notifications)
                            if (insertedCount > 0) {
                                adapter.notifyItemRangeInserted(
                                    adapter.getNotificationAbsolutePosition(
                                        loadingIndexForwards,
                                        previousCount
                                    ), insertedCount
                                )
                            }
                        }
                    }
                }

                // On a swipe the old cards are cleared only now that data has arrived, and the
                // loading flag stays set until doOnUnsubscribe clears it; otherwise loading is
                // cleared here.
                override fun onNext(page: Page<AppUiModels>) {
                    if (isSwipeToRefresh) {
                        resetAdapter(true)
                    } else {
                        setLoadingForwards(false, false)
                    }
                    // An empty list gets its lastUpdate stamped on its first data; the reloader
                    // compares user-state timestamps against it.
                    if (getCurrentListForwards()?.cardCount == 0) {
                        getCurrentListForwards()?.lastUpdate = Utils.currentTime
                    }
                    lastLoadedPageForwards = page

                    if (!Utils.isLowPerformanceSettingEnabled(Utils.appContext)) {
                        Timber.d("loadPageForwards listTag=$listTag")
                    }

                    // Notifications are inserted before cards under the list's lock, so both sets
                    // of positions are computed from one consistent state.
                    getCurrentListForwards()?.let { list ->
                        synchronized(list) {
                            setNotifications(page, list, loadingIndexForwards)
                            setData(page)
                        }
                    }

                    // Backwards paging for the start list comes from this first page, since
                    // loadPageBackwards refuses to run before it.
                    if (isFirstLoad) {
                        getCurrentListForwards()?.hasMorePagesBackwards = page.hasMorePagesBackwards()
                        getCurrentListForwards()?.nextPageOffsetBackwards = page.getNextPageOffsetBackwards()

                        // A page analytics with a context replaces only the context of existing
                        // list analytics, or becomes the list's analytics when there are none.
                        val pageAnalytics = page.meta?.analytics
                        pageAnalytics?.run {
                            this.context?.let {
                                if (getCurrentListForwards()?.analytics != null) {
                                    getCurrentListForwards()?.analytics?.context = pageAnalytics.context
                                } else {
                                    getCurrentListForwards()?.analytics = pageAnalytics
                                }
                            }
                        }

                        val cursor = cursor
                        // Example: cursor offset 50 and page offset 38 give position 12 in the
                        // list, which maps to an adapter position; a negative result means the
                        // card is not shown, so nothing is selected.
                        if (focusToPlaylistCursor && cursor != null) {
                            val positionInList = cursor.offset - page.getOffset()
                            val positionInAdapter = adapter.getCardAbsolutePosition(loadingIndexForwards, positionInList)

                            if (positionInAdapter >= 0) {
                                adapter.setCardSelected(positionInAdapter)
                                listener.onPlaylistCursorFocus(positionInAdapter) // Focus to the guessed initial location
                            }
                        }

                        // Runs after the cursor focus, so on a live list its focus call comes
                        // last.
                        focusLiveListIfNeeded()

                        // From here on setData inserts ranges instead of refreshing everything,
                        // and backwards loading is allowed.
                        isFirstLoad = false
                    }

                    // On every page the analytics object is created if missing, playerContext is
                    // copied only when present, and context is always overwritten, even with null.
                    page.meta?.analytics?.let {
                        if (getCurrentListForwards()?.analytics == null) {
                            getCurrentListForwards()?.analytics = Analytics()
                        }
                        if (it.playerContext != null) {
                            getCurrentListForwards()?.analytics?.playerContext = it.playerContext
                        }
                        getCurrentListForwards()?.analytics?.context = it.context
                    }

                    // Forwards paging state and total count for the list that just received the
                    // page.
                    getCurrentListForwards()?.nextPageOffsetForwards = page.getNextPageOffsetForwards()
                    getCurrentListForwards()?.totalCount = page.getCount()
                    getCurrentListForwards()?.hasMorePagesForwards = page.hasMorePagesForwards()

                    // Both directions are rechecked, since one page can end paging or leave later
                    // lists pending.
                    setDoneForwards(checkPaginatingDoneForwards())
                    setDoneBackwards(checkPaginatingDoneBackwards())

                    Timber.d(
                        "onNext: count=${page.getCount()}, " +
                            "hasMoreBck=${page.hasMorePagesBackwards()}, nextPageOffsetBck=${page.getNextPageOffsetBackwards()}, " +
                            "hasMoreFwd=${page.hasMorePagesForwards()}, nextPageOffsetForwards=${page.getNextPageOffsetForwards()}"
                    )
                    // refreshAt becomes the list's expiration, and startReloader then schedules
                    // the nearest one across all lists.
                    val refreshAt = page.meta?.refreshAt
                    if (refreshAt != null) {
                        getCurrentListForwards()?.expiration = refreshAt
                    }

                    startReloader()

                    listener.onPageLoadedForwards(page)
                    listener.onSwipeToRefreshFinished()
                    // Asks for now-playing info when no playing card is known; while playing it
                    // asks for the live position; otherwise the stored card is highlighted again
                    // among the newly added cards.
                    if (mPlayingCardPosition < 0) {
                        bus.post(RequestNowPlayingInfoEvent())
                    }
                    if (mIsPlaying) {
                        bus.post(RequestNowPlayingLivePositionEvent())
                    } else {
                        mNonPlayableCard?.let {
                            adapter.highlightSelectedCard(it)
                        }
                    }
                    response.onNext(null)
                }

                override fun onCompleted() {
                    super.onCompleted()
                    response.onCompleted()
                }
            })
        return response
    }

    /**
     * A live list is identified only by its style: horizontal, no image and small size, the same
     * test used for live requests.
     */
    private fun focusLiveListIfNeeded() {
        val currentList = getCurrentListForwards()

        val isLiveList = if (currentList != null) {
            val listStyle = currentList.style
            listStyle.layout == AppUiListStyle.Layout.Horizontal &&
                listStyle.image == AppUiListStyle.Image.None &&
                listStyle.size == AppUiListStyle.Size.Small
        } else {
            false
        }

        if (isLiveList) {
            Timber.d("listTag=$listTag")
            val cardPosition = adapter.findCardFromInnerList(loadingIndexForwards) { it.isBroadcastCurrent }
            val listPosition = adapter.getCardAbsolutePosition(loadingIndexForwards, cardPosition)

            // Focuses the broadcast-current card when its adapter position is non-negative and the
            // player is on live, otherwise the stored playing position when one is set.
            if (listPosition >= 0 && mIsLivePlayerOnLive) {
                listener.onPlaylistCursorFocus(listPosition)
            } else if (mPlayingCardPosition != -1) {
                listener.onPlaylistCursorFocus(mPlayingCardPosition)
            }
        }
    }

    /**
     * Does nothing without notifications; only those that addUniqueNotifications accepts are
     * inserted, after the previous notification count.
     */
    private fun setNotifications(
        page: Page<AppUiModels>,
        innerList: InnerList,
        innerListIndex: Int
    ) {
        val notifications = page.notifications ?: return
        if (notifications.isNotEmpty()) {
            val previousCount = innerList.notificationCount
            val insertedCount = innerList.addUniqueNotifications(notifications)
            if (insertedCount > 0) {
                val listPosition = adapter.getNotificationAbsolutePosition(innerListIndex, previousCount)
                adapter.notifyItemRangeInserted(listPosition, insertedCount)
            }
        }
    }

    /**
     * The first load refreshes the whole adapter because the lists may have just been cleared;
     * later pages insert a range. Example: 24 cards then 24 more inserts 24 items at the absolute
     * position of card 24.
     */
    private fun setData(page: Page<AppUiModels>) {
        val data = page.data

        data?.asCards()?.let { cards ->
            fetchProgressForCards(cards)

            // appendCards returns the card count before the append; it is null when there is no
            // current list, and then no range is notified.
            val previousCount: Int? = getCurrentListForwards()?.appendCards(cards)
            if (isFirstLoad) {
                adapter.notifyDataSetChanged()
            } else {
                val insertedCount = cards.size
                if (insertedCount > 0 && previousCount != null) {
                    val listPosition = adapter.getCardAbsolutePosition(loadingIndexForwards, previousCount)
                    adapter.notifyItemRangeInserted(listPosition, insertedCount)
                }
            }
        }
    }

    /**
     * Collects only non-null item ids; the progress request runs with empty handlers, so its
     * result and any error are ignored here.
     */
    private fun fetchProgressForCards(cards: List<ViewModelCard>) {
        val itemIds = ArrayList<String>()
        cards.forEach {
            val itemId = it.itemId
            if (itemId != null) {
                itemIds.add(itemId)
            }
        }

        historyService.fetchCardProgress(itemIds).subscribe({ }, { })
    }

    /**
     * A known count is stored as the list total first; live lists with several sources are read
     * and merged, and all others go through the listener with a built query map.
     */
    private fun getForwardsRequestObservable(willFocusToCursor: Boolean, count: Int): Observable<out Page<AppUiModels>> {
        val currentListForwards = getCurrentListForwards()
        return if (currentListForwards == null) {
            Observable.empty()
        } else {
            if (count != -1) {
                currentListForwards.totalCount = count
            }
            val liveListSources = currentListForwards.liveListSources
            val listStyle = currentListForwards.style

            val isLiveList = listStyle.layout == AppUiListStyle.Layout.Horizontal &&
                listStyle.image == AppUiListStyle.Image.None &&
                listStyle.size == AppUiListStyle.Size.Small

            if (isLiveList && liveListSources != null) {
                getLiveMultiSourceObservable(liveListSources)
            } else {
                val queryMap = getQueryMap(willFocusToCursor, count)
                listener.onProvideObservableRequested(currentListForwards.source, queryMap)
            }
        }
    }

    /**
     * One uncached read per source; zip emits only after every source has emitted, and non-Page
     * responses are dropped.
     */
    private fun getLiveMultiSourceObservable(liveListSources: List<AppUiPointer>): Observable<out Page<AppUiModels>> {
        val observables = ArrayList<Observable<Page<AppUiModels>>>(liveListSources.size)
        for (source in liveListSources) {
            observables.add(appUiRepository.readModelsWithOutCache(source, source.queryMap))
        }

        return Observable.zip(observables) { responses ->
            val pages = ArrayList<Page<AppUiModels>>()

            for (response in responses) {
                if (response is Page<*>) {
                    pages.add(response as Page<AppUiModels>)
                }
            }

            // Take the expiration from the first page ordered by refresh time
            var expiration: DateTime? = null
            // The comparator is applied to a copy, so the page order used for alignment is
            // unchanged.
            val sortedList = ArrayList(pages)
            Collections.sort(sortedList, Page.getRefreshAtComparator())
            sortedList.firstOrNull()?.let {
                expiration = it.meta?.refreshAt
            }

            val alignedData = generateLiveCardListAddingDummyCardsWhereNeeded(pages)
            // Rows are aligned before zipping, so the cards of each column correspond across
            // sources.
            val zipped = CollectionUtils.zipAppUiModels(alignedData)

            return@zip Page.from(AppUiModelsList(zipped), expiration)
        }
    }

    @Suppress("ComplexMethod")
    private fun generateLiveCardListAddingDummyCardsWhereNeeded(list: List<Page<AppUiModels>>): List<AppUiModelsList> {
        val leftOverIndex = getLeftMostIndexOfCurrentProgram(list)

        // Add dummy cards to left to align the live lists nicely
        val paddedList = list.map {
            val listItem = AppUiModelsList()
            val cards = it.data?.asCards()
            if (cards != null) {
                listItem.addAll(cards)
            } else {
                // A page without data becomes a single empty card, so every source still has a
                // row.
                listItem.add(0, ViewModelCard())
            }
            return@map listItem
        }.toMutableList()

        for (list in paddedList) {
            val index = getIndexOfCurrentProgram(list)
            if (index < leftOverIndex) {
                val dummies = leftOverIndex - index
                for (i in 0 until dummies) {
                    list.add(0, ViewModelCard())
                }
            }
        }

        // Add dummy cards to right to align the live lists nicely
        val maxSize = Collections.max(paddedList) { first, second ->
            first.asCards().size.compareTo(second.asCards().size)
        }.asCards().size

        val liveHeaderCards = ArrayList<ViewModelCard>()
        for (i in 0 until maxSize) {
            val card = ViewModelCard()
            card.setPresentation("liveHeaderCard")
            // Only the three columns around the aligned current program get titles; all other
            // header cards stay untitled.
            if (i == leftOverIndex - 1) {
                card.title = Utils.appContext.getString(R.string.live_header_before)
                card.headerTitleGravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
            } else if (i == leftOverIndex) {
                card.title = Utils.appContext.getString(R.string.live_header_now)
                card.headerTitleGravity = Gravity.CENTER
                card.setBackgroundColor(Utils.appContext.getResources().getString(R.color.default_background))
            } else if (i == leftOverIndex + 1) {
                card.title = Utils.appContext.getString(R.string.live_header_next)
                card.headerTitleGravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
            }

            liveHeaderCards.add(card)
        }

        paddedList.add(0, AppUiModelsList(liveHeaderCards))

        // Includes the header row, which is already maxSize long, so it gets no padding.
        for (list in paddedList) {
            val dummies = maxSize - list.size
            for (i in 0 until dummies) {
                list.add(ViewModelCard())
            }
        }
        return paddedList
    }

    /**
     * Returns the largest current-program index among the pages, never below 0; this is the column
     * that every row is shifted to.
     */
    private fun getLeftMostIndexOfCurrentProgram(list: List<Page<AppUiModels>>): Int {
        var leftOverIndex = 0
        for (p in list) {
            val index = getIndexOfCurrentProgram(p.data)
            if (index > leftOverIndex) {
                leftOverIndex = index
            }
        }
        return leftOverIndex
    }

    /**
     * A page without data counts as index 0.
     */
    private fun getIndexOfCurrentProgram(models: AppUiModels?): Int {
        return models?.let { CollectionUtils.findLatestCurrentProgramIndex(it) } ?: 0
    }

    /**
     * Copies the source's query and adds a limit of 24 when missing. Focused example: count 100,
     * limit 24, cursor 50 gives offset 38; cursor 5 gives 0; cursor 95 gives 83, clamped to 76. A
     * limit above the count is lowered to it, so the clamp bound stays non-negative.
     */
    private fun getQueryMap(willFocusToCursor: Boolean, count: Int): MutableMap<String, String> {
        val source: AppUiPointer? = getCurrentListForwards()?.source
        val queryMap = source?.queryMap.orEmpty().toMutableMap()

        if (!queryMap.contains("limit")) {
            queryMap["limit"] = "24"
        }

        val cursorPosition = cursor?.offset

        if (willFocusToCursor && cursorPosition != null && count != -1) {
            var limit = getLimit(queryMap)
            if (limit > count) {
                queryMap["limit"] = count.toString()
                limit = count
            }

            val offset = min(max(cursorPosition - limit / 2, 0), count - limit)
            queryMap["offset"] = offset.toString()
        } else {
            // Continue from the next forwards offset of the current list
            val offset = max(getCurrentListForwards()?.nextPageOffsetForwards ?: 0, 0)
            queryMap["offset"] = offset.toString()
        }
        return queryMap
    }

    /**
     * Returns the number of elements in the list.
     * The result is derived from innerList, if it has a total count or no focus to cursor is wanted.
     * Otherwise it is read from the meta of a server response, or null if the response has no meta.
     */
    private fun getCountObservable(
        innerList: InnerList,
        willFocusToCursor: Boolean,
        isForwards: Boolean
    ): Observable<Int?> {
        val count: Observable<Int?>

        // An unknown total with cursor focus costs an extra request to the source's plain query
        // just to read meta.count; for backwards loads it also sets the backwards offset to count
        // minus 24, so count 100 gives 76.
        if (innerList.totalCount == -1 && willFocusToCursor) {
            val source = innerList.source
            val queryMap = source?.queryMap ?: emptyMap()
            count = listener.onProvideObservableRequested(source, queryMap).map { p ->
                val meta = p.meta
                if (meta != null) {
                    if (!isForwards) {
                        innerList.nextPageOffsetBackwards = meta.count - 24
                    }
                    meta.count
                } else {
                    null
                }
            }
        } else {
            // Returns the stored total as is, which may be -1 for unknown.
            val totalCount = innerList.totalCount
            count = Observable.just(totalCount)
        }

        return count
    }

    /**
     * Prepends one page to the backwards list and returns an AsyncSubject that delivers a single
     * null after the page is handled.
     */
    fun loadPageBackwards(): Observable<Void> {
        // Nothing is loaded backwards before the first page
        if (isFirstLoad) {
            return Observable.empty()
        }
        // Already loading or done, return empty response
        if (isLoadingBackwards || isDoneBackwards) {
            return Observable.empty()
        }

        // May move loadingIndexBackwards to an earlier list; false means nothing before can load,
        // so backwards paging is done.
        val hasImmediateData = syncListIndexBackwards()
        if (!hasImmediateData) {
            setDoneBackwards(true)
            return Observable.empty()
        }

        val response = AsyncSubject.create<Void>()
        unsubscribeBackwards()
        setLoadingBackwards(true)

        val currentList = getCurrentListBackwards() ?: return Observable.empty()

        // Cursor focus is always requested here, so an unknown total triggers the count request
        // and sets the backwards offset from it.
        subscriptionBackwards = getCountObservable(currentList, true, false)
            .concatMap { count -> getBackwardsRequestObservable(currentList, count ?: -1) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .retryWhen(RetryWithDelay(5, 8000, false, 1000 * 60 * 1))
            .doOnUnsubscribe { setLoadingBackwards(false) }
            .subscribe(object : SimpleObserver<Page<AppUiModels>>() {
                override fun onError(e: Throwable) {
                    setLoadingBackwards(false)
                    super.onError(e)
                    response.onError(e)
                }

                // Mirrors the forwards error page handling for the backwards list, inserting
                // notification rows at that list's index.
                override fun onError(error: AppUiErrorPage) {
                    // Mark list as done
                    getCurrentListBackwards()?.lastUpdate = Utils.currentTime
                    getCurrentListBackwards()?.hasMorePagesForwards = false
                    getCurrentListBackwards()?.hasMorePagesBackwards = false
                    val notifications = error.notifications
                    if (!notifications.isNullOrEmpty()) {
                        getCurrentListBackwards()?.let { list ->
                            synchronized(list) {
                                val previousCount = list.notificationCount
                                val insertedCount = list.addUniqueNotifications(notifications)
                                if (insertedCount > 0) {
                                    adapter.notifyItemRangeInserted(
                                        adapter.getNotificationAbsolutePosition(
                                            loadingIndexBackwards,
                                            previousCount
                                        ), insertedCount
                                    )
                                }
                            }
                        }
                    }
                }

                // Loading is cleared first, so the state is already free when the listener is
                // called at the end.
                override fun onNext(page: Page<AppUiModels>) {
                    setLoadingBackwards(false)
                    val innerList = getCurrentListBackwards()
                    if (innerList != null && innerList.cardCount == 0) {
                        innerList.lastUpdate = Utils.currentTime
                    }
                    lastLoadedPageBackwards = page

                    Timber.d("onPageLoadedBackwards: listTag=$listTag pageData=${page.data} notifications=${page.notifications} count=${page.getCount()} hasMore=${page.hasMorePagesBackwards()} nextOffset=${page.getNextPageOffsetBackwards()}")

                    // The inserted count comes from the change in the list's segmented card count
                    // rather than the raw page size. Example: 10 segmented cards growing to 16
                    // inserts 6 items at the list's first card position.
                    innerList?.let { list ->
                        synchronized(list) {
                            setNotifications(page, list, loadingIndexBackwards)
                            page.data?.let {
                                val cards = it.asCards()
                                fetchProgressForCards(cards)

                                val firstVisibleCard = adapter.getFirstVisibleCard()
                                // Size of the list's segmented cards before the new cards are prepended
                                val previousFirstVisibleCardPosition = adapter.getListAtPosition(loadingIndexBackwards)?.segmentedCards?.size() ?: 0

                                // Prepend cards to the current list's cards
                                list.prependCards(cards)
                                // Notify new items to adapter
                                val newFirstVisibleCardPosition: Int = adapter.getListAtPosition(loadingIndexBackwards)?.segmentedCards?.size() ?: 0
                                val insertedCount: Int = if (newFirstVisibleCardPosition > previousFirstVisibleCardPosition) {
                                    newFirstVisibleCardPosition - previousFirstVisibleCardPosition
                                } else {
                                    0
                                }
                                adapter.notifyItemRangeInserted(
                                    adapter.getCardAbsolutePosition(
                                        loadingIndexBackwards,
                                        0
                                    ), insertedCount
                                )

                                // The card that was first visible before the prepend is found
                                // again, and its index in the list's segmented cards is passed for
                                // focus, keeping it in place.
                                if (firstVisibleCard != null) {
                                    val firstVisibleCardPositionAfterModification = adapter.getListAtPosition(loadingIndexBackwards)?.segmentedCards?.getObjects()?.indexOf(firstVisibleCard)
                                    if (firstVisibleCardPositionAfterModification != null) {
                                        listener.onPlaylistCursorFocus(firstVisibleCardPositionAfterModification) // Keep focus on the card that was visible first
                                    }
                                }
                            }
                        }
                    }

                    // Only backwards paging state is taken from a backwards page, together with
                    // the total count.
                    innerList?.nextPageOffsetBackwards = page.getNextPageOffsetBackwards()
                    innerList?.totalCount = page.getCount()
                    innerList?.hasMorePagesBackwards = page.hasMorePagesBackwards()

                    setDoneForwards(checkPaginatingDoneForwards())
                    setDoneBackwards(checkPaginatingDoneBackwards())

                    // Unlike forwards loading, the reloader is restarted only when this page
                    // carries a refresh time.
                    val refreshAt = page.meta?.refreshAt
                    if (refreshAt != null) {
                        innerList?.expiration = refreshAt
                        startReloader()
                    }

                    listener.onPageLoadedBackwards(page)
                    response.onNext(null)
                }

                override fun onCompleted() {
                    super.onCompleted()
                    response.onCompleted()
                }
            })
        return response
    }

    /**
     * A negative offset while more pages remain means the window crosses 0. Example: offset -10
     * with limit 24 requests offset 0 with limit 14, which ends just before the previously first
     * loaded item at 14.
     */
    private fun getBackwardsRequestObservable(
        currentListBackwards: InnerList,
        count: Int
    ): Observable<out Page<AppUiModels>> {
        if (count != -1) {
            currentListBackwards.totalCount = count
        }
        val source = currentListBackwards.source
        val queryMap = source?.queryMap.orEmpty().toMutableMap()

        if (!queryMap.contains("limit")) {
            queryMap["limit"] = "24"
        }

        val offset = currentListBackwards.nextPageOffsetBackwards
        if (offset < 0 && currentListBackwards.hasMorePagesBackwards) { // Crossing zero, start from zero and shrink the limit
            queryMap["offset"] = 0.toString()
            val count = getLimit(queryMap)
            queryMap["limit"] = (count + offset).toString()
        } else {
            queryMap["offset"] = offset.toString()
        }

        return listener.onProvideObservableRequested(currentListBackwards.source, queryMap)
    }

    /**
     * True when the current list or a later one up to the last loadable list can load, advancing
     * the index as a side effect. Example: A exhausted and B with more pages moves the index from
     * 0 to 1. After a failed search the index rests at the last loadable position.
     */
    private fun syncListIndexForwards(): Boolean {
        val lastLoadableIndex = findLastLoadableListPosition()
        return if (loadingIndexForwards > lastLoadableIndex) {
            false
        } else if (lastLoadableIndex == -1) {
            false
        } else if (canLoadFromCurrentForwardsListIndex()) {
            true
        } else if (loadingIndexForwards < lastLoadableIndex) {
            while (loadingIndexForwards < lastLoadableIndex) {
                loadingIndexForwards++
                if (canLoadFromCurrentForwardsListIndex()) {
                    return true
                }
            }
            false
        } else {
            false
        }
    }

    /**
     * Mirror of the forwards search: moves the index toward the first loadable list and returns
     * whether a list there can load.
     */
    private fun syncListIndexBackwards(): Boolean {
        val firstLoadableIndex = findFirstLoadableListPosition()
        return if (loadingIndexBackwards < firstLoadableIndex) {
            false
        } else if (firstLoadableIndex == -1) {
            false
        } else if (canLoadFromCurrentBackwardsListIndex()) {
            true
        } else if (loadingIndexBackwards > firstLoadableIndex) {
            while (loadingIndexBackwards > firstLoadableIndex) {
                loadingIndexBackwards--
                if (canLoadFromCurrentBackwardsListIndex()) {
                    return true
                }
            }
            false
        } else {
            false
        }
    }

    /**
     * A list can load when it has more pages in that direction, is not a skipped strip, and
     * isLoadable allows it.
     */
    private fun canLoadFromCurrentForwardsListIndex(): Boolean {
        val list = getCurrentListForwards() ?: return false
        return list.hasMorePagesForwards &&
            ((!list.isStrip) || adapter.loadStripsInline) &&
            list.isLoadable()
    }

    private fun canLoadFromCurrentBackwardsListIndex(): Boolean {
        val list = getCurrentListBackwards() ?: return false
        return list.hasMorePagesBackwards &&
            ((!list.isStrip) || adapter.loadStripsInline) &&
            list.isLoadable()
    }

    /**
     * After previous(), nextIndex() is the index of the element just returned. Example: [A, B,
     * strip] with strips not inline gives 1; -1 when there are no lists or all are skipped.
     */
    private fun findLastLoadableListPosition(): Int {
        // Loop backwards through the adapter's lists, skipping strips by default, when they are not loaded inline
        val innerLists = adapter.innerLists
        val listiterator = innerLists.listIterator(innerLists.size)
        while (listiterator.hasPrevious()) {
            val list = listiterator.previous()
            if (list.isStrip && !adapter.loadStripsInline) {
                continue
            }
            return listiterator.nextIndex()
        }

        return -1
    }

    /**
     * Returns the index of the first list that is not a skipped strip, or -1 when there is none.
     */
    private fun findFirstLoadableListPosition(): Int {
        var i = 0
        for (list in adapter.innerLists) {
            if (list.isStrip && !adapter.loadStripsInline) {
                i++
            } else {
                return i
            }
        }
        return -1
    }

    /**
     * True until the first forwards page is handled and again after each reset; it gates backwards
     * loading, the full adapter refresh and the cursor focus.
     */
    private var isFirstLoad = true

    /**
     * The adapter receives the list index for a loading row, or -1 for none; the listener is told
     * about every change.
     */
    private fun setLoadingForwards(isLoading: Boolean, showSpinner: Boolean) {
        isLoadingForwards = isLoading
        adapter.setLoadingForwards(if (isLoading) loadingIndexForwards else -1)
        listener.onLoadingForwardsChanged(isLoading)
    }

    private fun setLoadingBackwards(isLoading: Boolean) {
        isLoadingBackwards = isLoading
        adapter.setLoadingBackwards(if (isLoading) loadingIndexBackwards else -1)
        listener.onLoadingBackwardsChanged(isLoading)
    }

    private fun setDoneForwards(done: Boolean) {
        isDoneForwards = done
        listener.onDoneForwardsChanged(done)
    }

    private fun setDoneBackwards(done: Boolean) {
        isDoneBackwards = done
        listener.onDoneBackwardsChanged(done)
    }

    /**
     * A missing or non-numeric limit counts as 24.
     */
    private fun getLimit(queryMap: Map<String, String>): Int {
        val limit = queryMap["limit"]
        return if (limit != null) {
            try {
                Integer.parseInt(limit)
            } catch (e: NumberFormatException) {
                24
            }
        } else {
            24
        }
    }

    /**
     * Not done while the current index is before the last loadable list or that last list still
     * has pages. Example: index 0 and last loadable 2 is not done even if list 0 is exhausted; the
     * next load moves on.
     */
    private fun checkPaginatingDoneForwards(): Boolean {
        if (adapter.innerLists.isEmpty()) {
            return true
        }

        val lastIndex = findLastLoadableListPosition()
        if (lastIndex == -1) {
            return true
        }

        // Not done if is previous list that has more loadable pages (including current)
        val is_previous_but_has_more = loadingIndexForwards < lastIndex
        val is_current_and_has_more = adapter.innerLists[lastIndex].hasMorePagesForwards
        val shouldContinueLoading = is_previous_but_has_more || is_current_and_has_more

        return !shouldContinueLoading
    }

    /**
     * Mirror for backwards: not done while the index is after the first loadable list or that list
     * still has earlier pages.
     */
    private fun checkPaginatingDoneBackwards(): Boolean {
        if (adapter.innerLists.isEmpty()) {
            return true
        }

        val firstIndex = findFirstLoadableListPosition()
        if (firstIndex == -1) {
            return true
        }

        // Not done if is first list that has more loadable pages (including current)
        val is_first_but_has_more = loadingIndexBackwards > firstIndex
        val is_current_and_has_more = adapter.innerLists[firstIndex].hasMorePagesBackwards
        val shouldContinueLoading = is_first_but_has_more || is_current_and_has_more

        return !shouldContinueLoading
    }

    /**
     * Before the first page it starts a load unless one is already running; afterwards it only
     * reschedules the reloader. The progress updater starts in both cases.
     */
    fun onResume() {
        if (isFirstLoad) {
            if (!isLoadingForwards) {
                resetAndLoadFirstPage()
            }
        } else {
            startReloader()
        }

        startUpdater()

        if (!adapter.loadStripsInline) {
            for (list in adapter.innerLists) {
                if (list.isStrip) {
                    list.contentLoader?.onResume()
                }
            }
        }
    }

    /**
     * Stops both timers and passes the pause to strips that own a loader.
     */
    fun onPause() {
        stopUpdater()
        stopReloader()

        if (!adapter.loadStripsInline) {
            for (list in adapter.innerLists) {
                if (list.isStrip) {
                    list.contentLoader?.onPause()
                }
            }
        }
    }

    /**
     * Also drops the loaders of strips, so a later resume does not reach them.
     */
    fun destroy() {
        stopUpdater()
        stopReloader()
        unsubscribe()

        if (!adapter.loadStripsInline) {
            for (list in adapter.innerLists) {
                if (list.isStrip) {
                    list.contentLoader?.destroy()
                    list.contentLoader = null
                }
            }
        }
    }

    fun unsubscribe() {
        unsubscribeForwards()
        unsubscribeBackwards()

        if (!adapter.loadStripsInline) {
            for (list in adapter.innerLists) {
                if (list.isStrip) {
                    list.contentLoader?.unsubscribe()
                }
            }
        }
    }

    /**
     * Cancelling fires the chain's doOnUnsubscribe, which clears the loading flag, the adapter
     * loading row and notifies the listener.
     */
    private fun unsubscribeForwards() {
        subscriptionForwards?.unsubscribe()
        subscriptionForwards = null
        subscriptionCountForwards?.unsubscribe()
        subscriptionCountForwards = null
    }

    private fun unsubscribeBackwards() {
        subscriptionBackwards?.unsubscribe()
        subscriptionBackwards = null
        subscriptionCountBackwards?.unsubscribe()
        subscriptionCountBackwards = null
    }

    private fun startReloader() {
        startReloaderWithNearestExpiration()
    }

    private fun stopReloader() {
        viewReloader.stopReloader()
    }

    /**
     * The interval constant is converted to milliseconds, giving 10 000.
     */
    private fun startUpdater() {
        viewUpdater.startUpdater(this, UPDATE_INTERVAL_SECONDS * 1000, 0)
    }

    private fun stopUpdater() {
        viewUpdater.stopUpdater()
    }

    /**
     * Walks the lists, skipping non-inline strips. The first list whose lastUpdate is older than a
     * login, favorite, operation or location change stops the walk, uses that change time and
     * marks the reload important. Otherwise the earliest list expiration wins; example:
     * expirations in 10 minutes, none and 5 minutes give 5 minutes.
     */
    private fun startReloaderWithNearestExpiration() {
        viewReloader.isImportant = false

        var expiration: DateTime? = null

        for (list in adapter.innerLists) {
            val isLoginStateChanged =
                if (list.isStrip && !adapter.loadStripsInline) {
                    continue
                } else {
                    // Joda's isAfter treats a null argument as now, so without the lastUpdate null
                    // checks an unstamped list would be compared with the current time.
                    userUpdateStates.lastUpdated?.isAfter(list.lastUpdate) ?: false
                }

            if (list.isLoginRequired && list.lastUpdate != null && isLoginStateChanged) {
                expiration = userUpdateStates.lastUpdated
                viewReloader.isImportant = true
                break
            }

            // The favorite check has no lastUpdate null check, so for an unstamped list it
            // compares the favorite time with now.
            if (userUpdateStates.favoriteLastUpdated?.isAfter(list.lastUpdate) ?: false ||
                (list.lastUpdate != null && (userUpdateStates.operationLastUpdated?.isAfter(list.lastUpdate) ?: false))
            ) {
                expiration = if (userUpdateStates.favoriteLastUpdated?.isAfter(list.lastUpdate) ?: false) {
                    userUpdateStates.favoriteLastUpdated
                } else {
                    userUpdateStates.operationLastUpdated
                }
                viewReloader.isImportant = true
                break
            }

            if (Utils.appConfig.lastLocationUpdate?.isAfter(list.lastUpdate) ?: false &&
                list.lastUpdate != null
            ) {
                expiration = Utils.appConfig.lastLocationUpdate
                viewReloader.isImportant = true
                break
            }

            // A null running value is replaced even by a null expiration, so later lists can still
            // set it.
            if (expiration == null || (list.expiration != null && expiration.isAfter(list.expiration))) {
                expiration = list.expiration
            }
        }

        // Nothing is scheduled when no list has an expiration and no change was found.
        if (expiration != null) {
            viewReloader.startReloader(this, expiration)
        }
    }

    /**
     * Walks one level of nested cards, so transmissions inside container cards are also notified
     * on each tick.
     */
    override fun onUpdate() {
        Timber.d("listTag=$listTag")
        for (list in adapter.innerLists) {
            for (card in list.getCards()) {
                if (card.hasTransmissions()) {
                    updateTransmissions(card.transmissions)
                } else {
                    val cards = card.getCards()
                    if (cards != null) {
                        for (c in cards) {
                            if (c.hasTransmissions()) {
                                updateTransmissions(c.transmissions)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun updateTransmissions(transmissions: Transmissions?) {
        if (transmissions != null) {
            for (transmission in transmissions) {
                transmission.notifyPropertyChanged(BR.progress)
            }
        }
    }

    /**
     * Reloads as a normal reset, not swipe-style, so the lists are cleared before the new first
     * page arrives.
     */
    override fun onReload(tag: String) {
        Timber.d("listTag=$listTag tag=$tag")
        resetAndLoadFirstPage()
    }

    /**
     * False before the first forwards page and again after every reset until a page arrives.
     */
    fun hasLoadedFirstPage(): Boolean {
        return !isFirstLoad
    }

    /**
     * Receives the loading, done and page events of both directions, the end of swipe-to-refresh,
     * and adapter positions to focus.
     */
    interface ContentLoaderListener : ObservableRequestedProvider {
        fun onLoadingForwardsChanged(isLoading: Boolean)

        fun onLoadingBackwardsChanged(isLoading: Boolean)

        fun onDoneForwardsChanged(isDone: Boolean)

        fun onDoneBackwardsChanged(isDone: Boolean)

        fun onPageLoadedForwards(page: Page<AppUiModels>)

        fun onPageLoadedBackwards(page: Page<AppUiModels>)

        fun onSwipeToRefreshFinished()

        fun onPlaylistCursorFocus(positionInAdapter: Int)
    }

    /**
     * Supplies the page request for a source; queryMap carries the limit and offset as strings.
     */
    interface ObservableRequestedProvider {
        fun onProvideObservableRequested(
            source: AppUiPointer?,
            queryMap: Map<String, String>
        ): Observable<Page<AppUiModels>>
    }
}
