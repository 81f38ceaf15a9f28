/*
 * Loads pages of cards into the inner lists of a CardListAdapter, moving forwards and backwards
 * from a current list index, and hands nested horizontal lists to their own owners. reload resets
 * the shared positions and the loading and end flags, then starts a forward load. Each load
 * resolves a count if needed, builds a limit and offset query, fetches through the listener, then
 * inserts notifications and cards and updates the list's paging fields and both end flags. A
 * PeriodicUpdater re-notifies transmissions on each tick. An ExpirationReloader reloads when a
 * list expires or when user, favorite, operation or location state changed after the list's last
 * update.
 */
package fi.melrivia.areena.appui

import android.content.Context
import androidx.compose.ui.graphics.LiveListZipFunction
import androidx.recyclerview.widget.LinearLayoutManager
import app.appui.ErrorResponse
import app.appui.Page
import fi.melrivia.areena.event.CardSelectedEvent
import fi.melrivia.areena.event.RxBus
import fi.melrivia.areena.event.RequestNowPlayingLivePositionEvent
import fi.melrivia.areena.event.RequestNowPlayingInfoEvent
import timber.log.Timber
import app.ui.cardlist.CardListAdapter
import app.ui.cardlist.PageList
import fi.melrivia.areena.ComponentHolder
import fi.melrivia.areena.appui.model.Analytics
import fi.melrivia.areena.appui.model.AppUiCursor
import fi.melrivia.areena.appui.model.AppUiListStyle
import fi.melrivia.areena.appui.model.AppUiModels
import fi.melrivia.areena.appui.model.AppUiPointer
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.dagger.ApplicationComponent
import fi.melrivia.areena.feature.HistoryService
import fi.melrivia.areena.user.UserUpdateStates
import fi.melrivia.areena.util.AppUtils
import fi.melrivia.areena.util.ErrorHandlingObserver
import fi.melrivia.areena.util.RetryWithBackoff
import javax.inject.Inject
import org.joda.time.DateTime
import rx.Completable
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Receives onTick from refreshTimer and onReload from stateUpdater. listener is mutable and is
 * read at every call, so a replaced listener gets all later fetches and callbacks.
 */
class AppUiListLoader(
        var listener: ListLoaderListener,
        val adapter: CardListAdapter,
        val listTag: String)
    : PeriodicUpdater.UpdateCallback, ExpirationReloader.ReloadCallback {

    /**
     * Drives onTick once startRefresh starts it; stopTimers and releaseResources stop it.
     */
    private val refreshTimer: PeriodicUpdater = PeriodicUpdater("content-loader-$listTag")
    /**
     * Calls onReload at the time chosen by updateLastUpdateTime; stopTimers and releaseResources
     * cancel it.
     */
    private val stateUpdater: ExpirationReloader = ExpirationReloader("content-loader-$listTag")
    /**
     * Always true here, so cursor focusing and the skip over leading horizontal lists in reload
     * always run.
     */
    private val focusCursorEnabled: Boolean = true

    /**
     * Written by setBackwardLoading, setForwardLoading and reload, and for forward loads also by
     * the unsubscribe hook. While a flag is true, the matching loadPage call returns an empty
     * observable without fetching.
     */
    var loadingBackward: Boolean = false
    var loadingForward: Boolean = false
    /**
     * Computed by reachedBackwardEnd and reachedForwardEnd after each page, or set true when no
     * loadable list is found. They block further loads in that direction until reload clears them.
     */
    private var backwardEnd: Boolean = false
    private var forwardEnd: Boolean = false

    /**
     * Holds the running fetch of each direction. A new load unsubscribes the previous one first,
     * and cancelLoading unsubscribes both.
     */
    private var forwardSubscription: Subscription? = null
    private var backwardSubscription: Subscription? = null

    /**
     * Indices into adapter.innerLists of the list being paged in each direction. reload sets both
     * to the same start index, and the load methods step them past lists that cannot page.
     */
    private var backwardPosition: Int = 0
    private var forwardPosition: Int = 0
    /**
     * True from reload until the first forward page is handled. It blocks backward loading, makes
     * addPageModels refresh the whole adapter, and enables cursor focusing and the seeding of
     * backward state in forward onNext.
     */
    private var firstLoad: Boolean = true
    /**
     * Selection state given by setSelectedCard and read only at the end of forward loads. It
     * decides whether to scroll to the current broadcast, gives the fallback scroll position, and
     * decides whether to post the live-position request or re-apply selectedCard.
     */
    private var selectCardOnLoad: Boolean = true
    private var selectedCard: ViewModelCard? = null
    private var selectedCardPosition: Int = -1
    /**
     * Playlist cursor found by reload in the first list paged here that has one. Its offset
     * centers the first forward page and picks the card to select.
     */
    private var cursor: AppUiCursor? = null
    private var publishSelectionEvent: Boolean = true

    @Inject lateinit var context: Context

    @Inject lateinit var appUiRepository: AppUiRepository

    @Inject lateinit var bus: RxBus

    @Inject lateinit var userUpdateStates: UserUpdateStates

    @Inject lateinit var historyService: HistoryService

    init {
        (ComponentHolder.getComponent() as ApplicationComponent).inject(this)
    }

    /** Returns true if there are no backwards pages to load. */
    private fun reachedBackwardEnd(loader: AppUiListLoader): Boolean {
        // Reports nothing to load backwards in three cases: there are no lists, every list is
        // nested horizontal, or backwardPosition has reached the first non-nested list and that
        // list has no more backward pages. Example: with the first non-nested index 1,
        // backwardPosition 1 and hasMorePagesBackwards false, the result is true; backwardPosition
        // 2 gives false.
        return loader.adapter.innerLists.isEmpty() || loader.findFirstUnloadedIndex()
                .let { it == -1 || loader.backwardPosition <= it && !it.let { loader.adapter.innerLists[it].hasMorePagesBackwards } }
    }

    /** Returns true if there are no forward pages to load. */
    private fun reachedForwardEnd(loader: AppUiListLoader): Boolean {
        // Mirrors reachedBackwardEnd using the last non-nested list. It is true if no such list
        // exists, or if forwardPosition is at or past it and it has no more forward pages.
        return loader.adapter.innerLists.isEmpty() || loader.findLastLoadedIndex()
                .let { it == -1 || loader.forwardPosition >= it && !loader.adapter.innerLists[it].hasMorePagesForwards }
    }

    /** Adds the notifications of [page] to [innerList] and notifies the adapter of the inserted items. */
    private fun insertNotifications(loader: AppUiListLoader, page: Page<AppUiModels?>, innerList: PageList, position: Int) {
        // Inserted rows start at the leading item position computed from the count before adding.
        // The range size is what addNotifications reports, and zero inserts nothing.
        val notifications = page.notifications
        if (notifications != null && notifications.isNotEmpty()) {
            val oldCount: Int = innerList.getNotificationsCount()
            val count: Int = innerList.addNotifications(notifications)
            if (count > 0) {
                loader.adapter.notifyItemRangeInserted(loader.adapter.getLeadingItemPosition(position, oldCount), count)
            }
        }
    }

    /** Adds the cards of [page] to the current forward list and notifies the adapter. */
    private fun addPageModels(loader: AppUiListLoader, page: Page<AppUiModels?>) {
        // Returns when the page has no data. Progress is requested before the cards are added. On
        // the first load the whole data set is signalled as changed; later pages insert a range
        // starting at the card position returned by addSegmentedCards for forwardPosition's list.
        val cards = page.data?.asCards() ?: return
        loader.fetchProgressForCards(cards)
        val position: Int? = loader.currentForwardList()?.addSegmentedCards(cards)
        if (loader.firstLoad) {
            loader.adapter.notifyDataSetChanged()
        } else if (cards.size > 0 && position != null) {
            loader.adapter.notifyItemRangeInserted(loader.adapter.getCardPosition(loader.forwardPosition, position), cards.size)
        }
    }

    /**
     * Swipe mode only resets paging, so the current cards stay visible until the new page arrives.
     * The refresh is then passed to the owner of each nested horizontal list.
     */
    fun swipeRefresh() {
        Timber.d("listTag=$listTag")

        reload(true)

        // In flat mode, horizontal lists are paged by this loader itself, so nothing is delegated.
        if (!adapter.flatList) {
            for (e in adapter.innerLists) {
                if (e.isHorizontal) {
                    e.owner?.swipeRefresh()
                }
            }
        }
    }

    /**
     * A list can page backwards only if it exists, reports more backward pages, is not a nested
     * horizontal list (those belong to their owner) and has a source or live list.
     */
    fun isBackwardLoadable(): Boolean {
        val list: PageList? = currentBackwardList()
        return list != null && list.hasMorePagesBackwards && !(list.isHorizontal && !adapter.flatList)
                && list.hasSourceOrLiveList()
    }

    fun isForwardLoadable(): Boolean {
        val list: PageList? = currentForwardList()
        return list != null && list.hasMorePagesForwards && !(list.isHorizontal && !adapter.flatList)
                && list.hasSourceOrLiveList()
    }

    /**
     * Stops both timers and any running fetches, then releases each nested owner and detaches it.
     * Only this method detaches owners; stopTimers and cancelLoading keep them.
     */
    fun releaseResources() {
        refreshTimer.stopUpdates()
        stateUpdater.cancelReload()

        cancelLoading()

        if (!adapter.flatList) {
            for (e in adapter.innerLists) {
                if (e.isHorizontal) {
                    e.owner?.releaseResources()
                    e.owner = null
                }
            }
        }
    }

    /** Fetches the playback positions for [cards]. */
    fun fetchProgressForCards(cards: List<ViewModelCard>) {
        // Cards without an itemId are skipped, so the id list can be empty.
        val idStrings: MutableList<String> = ArrayList()
        for (card in cards) {
            card.itemId?.let { idStrings.add(it) }
        }
        // The completable is subscribed here and not returned, so callers never wait for the
        // progress to arrive.
        val progressFetch: Completable = historyService.fetchCardProgress(idStrings)
        progressFetch.subscribe(NoOpCallback()) { }
    }

    /**
     * Returns the index of the first list this loader pages itself, meaning the first list that is
     * not nested horizontal. In flat mode this is 0 for any non-empty adapter; it is -1 when there
     * is no such list.
     */
    fun findFirstUnloadedIndex(): Int {
        var headerIndex: Int = 0
        for (e in adapter.innerLists) {
            if (e.isHorizontal && !adapter.flatList) {
                headerIndex++
                continue
            }
            return headerIndex
        }
        return -1
    }

    /**
     * Returns the index of the first list that has a playlist cursor and is paged here. reload
     * starts forward loading from it, and loadPageForwards compares it with forwardPosition to
     * decide on cursor focusing.
     */
    fun findFirstPlayableIndex(): Int {
        var headerIndex: Int = 0
        for (e in adapter.innerLists) {
            if (e.hasPlaylistCursor() && !(e.isHorizontal && !adapter.flatList)) return headerIndex
            headerIndex++
        }
        return -1
    }

    /**
     * Walks from the end and returns the index of the last list paged here, or -1. Example: lists
     * [vertical, vertical, nested horizontal] give 1.
     */
    fun findLastLoadedIndex(): Int {
        var headerIndex: Int
        val iterator: ListIterator<PageList>
        headerIndex = adapter.innerLists.size - 1
        val lists: List<PageList> = adapter.innerLists
        iterator = lists.listIterator(lists.size)
        while (iterator.hasPrevious()) {
            val previous = iterator.previous()
            if (previous.isHorizontal && !adapter.flatList) {
                headerIndex--
                continue
            }
            return headerIndex
        }
        return -1
    }

    /**
     * Resolves a list's total count before a fetch. If the count is unknown (-1) and backwards is
     * true, the list's source is fetched with its plain query map only to read meta.count. For a
     * backward load the method also points nextPageOffsetBackwards at the last 24 items, so count
     * 100 gives 76. A page without meta yields -1. A known count is emitted as is.
     */
    fun resolveListOffset(innerList: PageList, backwards: Boolean, isForwards: Boolean): Observable<Int> {
        if (innerList.totalCount == -1 && backwards) {
            val source: AppUiPointer? = innerList.source
            return listener.fetchPage(source, source?.queryMap ?: emptyMap()).map { page ->
                page.meta?.let { meta ->
                    if (!isForwards) {
                        innerList.nextPageOffsetBackwards = meta.count - 24
                    }
                    meta.count
                } ?: -1
            }
        } else {
            return Observable.just(innerList.totalCount)
        }
    }

    /**
     * getOrNull turns an out-of-range position into null, which callers treat as nothing to load.
     */
    private fun currentBackwardList(): PageList? {
        return adapter.innerLists.getOrNull(backwardPosition)
    }

    private fun currentForwardList(): PageList? {
        return adapter.innerLists.getOrNull(forwardPosition)
    }

    /** Fetches the previous page from the current source given, by default a list has 24 items. */
    fun loadPageBackwards(): Observable<Void> {
        if (firstLoad || loadingBackward || backwardEnd) {
            // The first load hasn't finished, a load is running or there is nothing left backwards
            return Observable.empty()
        }

        // See if we should load the previous page.
        var hasCard: Boolean = false
        var firstUnloadedIndex: Int = findFirstUnloadedIndex()
        if (backwardPosition >= firstUnloadedIndex && firstUnloadedIndex != -1) {
            hasCard = true

            // If the current list is not loadable, step back to the nearest loadable list
            if (!isBackwardLoadable()) {
                if (backwardPosition <= firstUnloadedIndex) {
                    hasCard = false
                } else {
                    // The loop decrements before checking, so it can land on firstUnloadedIndex
                    // itself. Example: first index 1, position 3 and list 2 loadable leave
                    // backwardPosition at 2. If no list qualifies, it stays at the first index and
                    // hasCard is false.
                    var position: Int = backwardPosition
                    hasCard = false
                    while (position > firstUnloadedIndex) {
                        backwardPosition = --position
                        if (isBackwardLoadable()) {
                            hasCard = true
                            break
                        }
                    }
                }
            }
        }

        if (hasCard) {
            // The returned AsyncSubject emits its single null value only when the fetch completes.
            // The fetch starts here whether or not the caller subscribes.
            val subject = rx.subjects.AsyncSubject.create<Void>()
            // Only one backward fetch runs at a time; the old one is dropped before the loading
            // header is shown.
            backwardSubscription?.unsubscribe()
            backwardSubscription = null

            // Shows the loading header row at backwardPosition and sets loadingBackward, which
            // blocks new backward loads.
            setBackwardLoading(true)

            val currentList: PageList = currentBackwardList() ?: return Observable.empty()

            // A count of -1 means unknown and leaves totalCount unchanged.
            backwardSubscription = resolveListOffset(currentList, true, false).flatMap { count: Int ->
                if (count != -1) currentList.totalCount = count

                // The source's query map is copied so that adding limit and offset does not change
                // the source's own map.
                val queryMap: MutableMap<String, String> =
                        currentList.source?.queryMap?.toMutableMap() ?: LinkedHashMap()

                // A limit already in the source query takes precedence over the default of 24.
                if (!queryMap.containsKey("limit")) {
                    queryMap.put("limit", "24")
                }

                val nxtPage: Int = currentList.nextPageOffsetBackwards

                // A negative backward offset with more pages left means less than a full page
                // remains before the loaded range. The request then starts at 0 and shrinks the
                // limit by that amount: limit 24 and offset -10 request offset 0 with limit 14.
                if (!(nxtPage >= 0) && currentList.hasMorePagesBackwards) {
                    queryMap.put("offset", "0")
                    val limitText: String? = queryMap["limit"]
                    val limit: Int = limitText?.let {
                        try {
                            Integer.parseInt(limitText)
                        } catch (nfe: NumberFormatException) {
                            24
                        }
                    } ?: 24
                    queryMap.put("limit", (limit + nxtPage).toString())
                } else {
                    queryMap.put("offset", nxtPage.toString())
                }

                listener.fetchPage(currentList.source, queryMap)
            }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .retryWhen(RetryWithBackoff(context, 5, 8000, false, 60000))
                    .doOnUnsubscribe(DispatchAction(this, 0))
                    .subscribe(object : ErrorHandlingObserver<Page<AppUiModels?>>(null) {
                        // Clears the loading header before the base observer handles the error,
                        // then fails the returned subject.
                        override fun onError(e: Throwable) {
                            setBackwardLoading(false)
                            super.onError(e)
                            subject.onError(e)
                        }

                        override fun onCompleted() {
                            super.onCompleted()
                            subject.onCompleted()
                        }

                        // An API error stamps the list as updated now and stops paging in both
                        // directions. Any notifications in the response are inserted at the list's
                        // leading item position while the list is locked.
                        override fun onApiError(response: ErrorResponse) {
                            currentBackwardList()?.lastUpdate = AppUtils.now()
                            currentBackwardList()?.hasMorePagesForwards = false
                            currentBackwardList()?.hasMorePagesBackwards = false
                            val notifications = response.notifications
                            if (notifications.isNullOrEmpty()) return
                            currentBackwardList()?.let { synchronized(it) {
                                val oldCount: Int = it.getNotificationsCount()
                                val count: Int = it.addNotifications(notifications)
                                if (count > 0) {
                                    adapter.notifyItemRangeInserted(adapter.getLeadingItemPosition(backwardPosition, oldCount), count)
                                }
                            } }
                        }

                        override fun onNext(page: Page<AppUiModels?>) {
                            setBackwardLoading(false)

                            val list: PageList? = currentBackwardList()
                            // lastUpdate is stamped only when the list had no cards before this
                            // page. updateLastUpdateTime compares user state times against it.
                            if (list != null && list.getCardCount() == 0) {
                                list.lastUpdate = AppUtils.now()
                            }

                            Timber.d("onPageLoadedBackwards: listTag=$listTag pageData=${page.data} notifications=${page.notifications} " +
                                    "count=${page.getCount()} hasMore=${page.hasMorePagesBackwards()} nextOffset=${page.getNextPageOffsetBackwards()}")

                            if (list != null) {
                                // The list is locked while notifications and cards are added, as
                                // it is in onApiError.
                                synchronized(list) {
                                    insertNotifications(this@AppUiListLoader, page, list, backwardPosition)

                                    if (page.data != null) {
                                        val cards = page.data!!.asCards()
                                        fetchProgressForCards(cards)

                                        // scrollToPosition to this card after loading
                                        var cacheViewModelCard: ViewModelCard? = null
                                        if (adapter.recyclerView != null && adapter.recyclerView!!.layoutManager is LinearLayoutManager) {
                                            val linearLayoutManager: LinearLayoutManager = adapter.recyclerView!!.layoutManager as LinearLayoutManager

                                            // Scans from the first visible adapter position and
                                            // stops at the first card, skipping any non-card rows.
                                            for (i in linearLayoutManager.findFirstVisibleItemPosition() until adapter.itemCount) {

                                                val item = adapter.getItemElement(i)
                                                if (item is ViewModelCard) {
                                                    cacheViewModelCard = item
                                                    break
                                                }
                                            }

                                        }
                                        // The insert count comes from the size change, clamped at
                                        // zero, rather than from cards.size. The range starts at
                                        // card index 0 because backward pages go in front.
                                        val oldSize = list.segmentedCards.size()

                                        list.addSegmentedCards(cards)

                                        val newSize = list.segmentedCards.size()
                                        val itemCount = if (newSize > oldSize) newSize - oldSize else 0

                                        adapter.notifyItemRangeInserted(adapter.getCardPosition(backwardPosition, 0), itemCount)
                                        // The remembered card is looked up in the updated list. If
                                        // it is absent, indexOf gives -1 and no scroll happens.
                                        cacheViewModelCard?.let {
                                            val position = list.getCards().indexOf(it)
                                            position.takeIf { it >= 0 }?.let {
                                                listener.scrollToPosition(adapter.getCardPosition(backwardPosition, it))
                                            }
                                        }

                                    }
                                }
                            }

                            // The page's meta maps onto backward paging state: the next backward
                            // offset, the total count, and whether more backward pages exist.
                            list?.nextPageOffsetBackwards = page.getNextPageOffsetBackwards()
                            list?.totalCount = page.getCount()
                            list?.hasMorePagesBackwards = page.hasMorePagesBackwards()
                            // Both end flags are recomputed from the new paging state, and the
                            // listener receives the flag values as computed.
                            forwardEnd = reachedForwardEnd(this@AppUiListLoader)
                            this@AppUiListLoader.listener.setForwardEnabled(forwardEnd)
                            backwardEnd = reachedBackwardEnd(this@AppUiListLoader)
                            this@AppUiListLoader.listener.setBackwardEnabled(backwardEnd)

                            // refreshAt becomes the list's expiration and the reload schedule is
                            // recomputed. Without refreshAt, a backward page leaves the schedule
                            // alone.
                            page.meta?.refreshAt?.let {
                                list?.expiration = it
                                updateLastUpdateTime()
                            }

                            listener.onBackwardPageLoaded(page)
                            // Emits into the AsyncSubject; subscribers see the value only when
                            // onCompleted follows.
                            subject.onNext(null)
                        }
                    })

            return subject
        } else {
            // No loadable list remains backwards, and the flag stays set until reload.
            backwardEnd = true
            listener.setBackwardEnabled(true)
            return Observable.empty()
        }
    }

    /** Fetches the next page from the current source, by default a list has 24 items.
     *
     * When loading the first page and there's a cursor defined for the list, the page around the
     * cursor is loaded and its card will be focused in the UI. */
    fun loadPageForwards(isSwipeToRefresh: Boolean): Observable<Void> {
        Timber.d("listTag=$listTag isSwipeToRefresh=$isSwipeToRefresh")
        // Captured before the checks and used later only as a fallback argument to
        // resolveListOffset.
        val currentList: PageList? = currentForwardList()
        if (loadingForward || forwardEnd) {
            // A load is running or there is nothing left forwards
            return Observable.empty()
        }
        // With no list at forwardPosition, a swipe refresh still gets onLoadingFinished so its
        // indicator can stop.
        if (currentList == null) {
            if (isSwipeToRefresh) {
                listener.onLoadingFinished()
            }
            return Observable.empty()
        }

        // See if we should load the next page.
        var hasCard: Boolean = false
        var lastLoadedIndex: Int = findLastLoadedIndex()
        // Loading continues only while forwardPosition is at or before the last list paged here.
        // If the current list cannot page forward, the position advances one list at a time and
        // each list is checked after the step. Example: last index 3, position 1 not loadable and
        // list 2 loadable stop at 2. If none qualifies, the position ends at lastLoadedIndex with
        // hasCard false.
        if (forwardPosition <= lastLoadedIndex && lastLoadedIndex != -1) {
            hasCard = true

            // If the current list is not loadable, move on to the nearest loadable list
            if (!isForwardLoadable()) {
                if (forwardPosition >= lastLoadedIndex) {
                    hasCard = false
                } else {
                    hasCard = false
                    while (forwardPosition < lastLoadedIndex) {
                        forwardPosition++
                        if (isForwardLoadable()) {
                            hasCard = true
                            break
                        }
                    }
                }
            }
        }

        if (hasCard) {
            val subject = rx.subjects.AsyncSubject.create<Void>()
            forwardSubscription?.unsubscribe()
            forwardSubscription = null

            setForwardLoading(true)

            // The cursor is used only on the first load, and only when the list being loaded is
            // the first list with a playlist cursor.
            val willFocusToCursor: Boolean =
                    firstLoad && focusCursorEnabled && findFirstPlayableIndex() == forwardPosition

            Timber.d("listTag=$listTag isSwipeToRefresh=$isSwipeToRefresh will make call")

            // Passing willFocusToCursor as the backwards flag makes resolveListOffset fetch an
            // unknown count only for cursor focusing. isForwards true keeps it from changing the
            // backward offset.
            forwardSubscription = resolveListOffset(currentForwardList() ?: currentList, willFocusToCursor, true).flatMap { count: Int ->
                val list: PageList? = currentForwardList()
                // The list is read again after the count resolves. If it is gone, the empty
                // observable completes without onNext, so no page is applied.
                if (list == null) {
                    Observable.empty<Page<AppUiModels?>>()
                } else {
                    if (count != -1) list.totalCount = count

                    val pointers = list.liveListSources
                    val style: AppUiListStyle = list.style
                    val isSmallHorizontal: Boolean = style.layout == AppUiListStyle.Layout.Horizontal
                            && style.image == AppUiListStyle.Image.None
                            && style.size == AppUiListStyle.Size.Small
                    // Small horizontal lists without images that have live-list sources fetch
                    // every source without cache and combine the results through
                    // LiveListZipFunction into one page. All other lists use the paged query
                    // below. The cast is unchecked.
                    if (isSmallHorizontal && pointers != null) {
                        // Every pointer of the list is fetched and the results are zipped together
                        Observable.zip(pointers.map { appUiRepository.readModelsWithOutCache(it, it.queryMap) },
                                LiveListZipFunction(this@AppUiListLoader, 5)) as Observable<Page<AppUiModels?>>
                    } else {
                        val queryMap: MutableMap<String, String> =
                                currentForwardList()?.source?.queryMap?.toMutableMap() ?: LinkedHashMap()

                        if (!queryMap.containsKey("limit")) {
                            queryMap.put("limit", "24")
                        }

                        val cursorOffset: Int? = cursor?.offset
                        // Cursor centering needs a known count. The limit is capped at count, then
                        // offset = min(max(cursorOffset - limit/2, 0), count - limit). With count
                        // 100 and limit 24: cursor 50 gives 38, cursor 95 gives 76 (the last full
                        // page) and cursor 5 gives 0.
                        if (willFocusToCursor && cursorOffset != null && count != -1) {
                            val limitText: String? = queryMap["limit"]
                            var limit: Int = limitText?.let {
                                try {
                                    Integer.parseInt(limitText)
                                } catch (nfe: NumberFormatException) {
                                    24
                                }
                            } ?: 24
                            if (limit > count) {
                                queryMap.put("limit", count.toString())
                                limit = count
                            }
                            // Load the page so that the cursor is in its middle
                            queryMap.put("offset",
                                    Math.min(Math.max(cursorOffset - limit / 2, 0), count - limit).toString())
                        } else {
                            // Otherwise the stored next forward offset is used, clamped to at
                            // least 0.
                            queryMap.put("offset",
                                    Math.max(currentForwardList()?.nextPageOffsetForwards ?: 0, 0).toString())
                        }

                        listener.fetchPage(list.source, queryMap)
                    }
                }
            }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .retryWhen(RetryWithBackoff(context, 5, 8000, false, 60000))
                    .doOnUnsubscribe { loadingForward = false }
                    .subscribe(object : ErrorHandlingObserver<Page<AppUiModels?>>(null) {
                        // The listener hears that loading finished before the footer is removed
                        // and the error is passed on, so a pending swipe refresh can stop.
                        override fun onError(e: Throwable) {
                            listener.onLoadingFinished()
                            setForwardLoading(false)
                            super.onError(e)
                            subject.onError(e)
                        }

                        override fun onCompleted() {
                            super.onCompleted()
                            subject.onCompleted()
                        }

                        // As in the backward path, the list is stamped, paging stops in both
                        // directions, and response notifications are inserted while the list is
                        // locked.
                        override fun onApiError(response: ErrorResponse) {
                            currentForwardList()?.lastUpdate = AppUtils.now()
                            currentForwardList()?.hasMorePagesForwards = false
                            currentForwardList()?.hasMorePagesBackwards = false
                            val notifications = response.notifications
                            if (notifications.isNullOrEmpty()) return
                            val list: PageList = currentForwardList() ?: return
                            synchronized(list) {
                                val oldCount: Int = list.getNotificationsCount()
                                val count: Int = list.addNotifications(notifications)
                                if (count > 0) {
                                    adapter.notifyItemRangeInserted(adapter.getLeadingItemPosition(forwardPosition, oldCount), count)
                                }
                            }
                        }

                        override fun onNext(page: Page<AppUiModels?>) {
                            setForwardLoading(false)
                            // A swipe reload kept the old cards and only reset paging. They are
                            // cleared here, just before the new page is added, so the old content
                            // stays until the new page is ready.
                            if (isSwipeToRefresh) {
                                updateLoadingState(true)
                            }

                            val loadedList: PageList? = currentForwardList()
                            if (loadedList != null && loadedList.getCardCount() == 0) {
                                currentForwardList()?.lastUpdate = AppUtils.now()
                            }

                            // Only decides whether to log. It reads the low-performance
                            // preference, using the device check as the default.
                            val appContext = AppUtils.instance.appContextProvider.get()
                            if (!AppUtils.instance.sharedPreferences.get()
                                            .getBoolean("key_low_performance_setting_enabled", fi.melrivia.areena.util.Utils.isLowPerformanceDevice(appContext))) {
                                Timber.d("loadPageForwards listTag=$listTag")
                            }

                            val list: PageList? = currentForwardList()
                            // addPageModels appends to currentForwardList, which is the same list
                            // locked here.
                            if (list != null) {
                                synchronized(list) {
                                    insertNotifications(this@AppUiListLoader, page, list, forwardPosition)
                                    addPageModels(this@AppUiListLoader, page)
                                }
                            }

                            // After the first page, backward state is taken from it, because a
                            // cursor-centered page can start in the middle of the list. The page's
                            // analytics context is merged into the list's analytics or becomes
                            // them.
                            if (firstLoad) {
                                currentForwardList()?.hasMorePagesBackwards = page.hasMorePagesBackwards()
                                currentForwardList()?.nextPageOffsetBackwards = page.getNextPageOffsetBackwards()

                                val analytics: Analytics? = page.meta?.analytics
                                if (analytics?.context != null) {
                                    if (currentForwardList()?.analytics != null) {
                                        currentForwardList()?.analytics?.context = analytics.context
                                    } else {
                                        currentForwardList()?.analytics = analytics
                                    }
                                }

                                // Select and focus the card the cursor points to
                                val focusCursor: AppUiCursor? = cursor
                                // The cursor's index inside the loaded page is the cursor offset
                                // minus the page offset, so cursor 50 on a page at offset 38 is
                                // card 12 of the page. Only clips and programs are selected, but
                                // any element found at a non-negative position is scrolled to.
                                if (focusCursorEnabled && focusCursor != null) {
                                    val position: Int = adapter.getCardPosition(forwardPosition, focusCursor.offset - page.getOffset())
                                    if (position >= 0) {
                                        val element = adapter.getItemElement(position)
                                        if (element is ViewModelCard) {
                                            if (element.isClip || element.isProgram()) {
                                                // Selection is exclusive: other selections are
                                                // cleared, then a CardSelectedEvent and a position
                                                // change are dispatched so bound views update.
                                                adapter.clearSelection()
                                                element.selected.set(true)
                                                Timber.d("setCardSelected() called with: cardSelectedPos = [$position], id is: ${element.id}")
                                                adapter.bus.post(CardSelectedEvent(element, false))
                                                adapter.dispatchPositionChanged(position)
                                            }
                                        }
                                        listener.scrollToPosition(position)
                                    }
                                }

                                val style: AppUiListStyle? = currentForwardList()?.style
                                val isSmallHorizontal: Boolean = style != null
                                        && style.layout == AppUiListStyle.Layout.Horizontal
                                        && style.image == AppUiListStyle.Image.None
                                        && style.size == AppUiListStyle.Size.Small
                                // For small horizontal lists without images, the view scrolls to
                                // the card being broadcast now when selectCardOnLoad is set.
                                // Otherwise it scrolls to the stored selectedCardPosition, if one
                                // is set.
                                if (isSmallHorizontal) {
                                    Timber.d("listTag=$listTag")
                                    val index: Int = adapter.innerLists[forwardPosition].getCards()
                                            .indexOfFirst { it.isBroadcastCurrent }
                                    val position: Int = adapter.getCardPosition(forwardPosition, index)
                                    if (position >= 0 && selectCardOnLoad) {
                                        listener.scrollToPosition(position)
                                    } else if (selectedCardPosition != -1) {
                                        listener.scrollToPosition(selectedCardPosition)
                                    }
                                }
                                // Cleared only after a successful first page. After an error
                                // firstLoad stays true, so startRefresh reloads again.
                                firstLoad = false
                            }

                            // Every page merges analytics. A missing object is created,
                            // playerContext is copied only when present, and context is
                            // overwritten whenever the page carries analytics, even with null.
                            page.meta?.analytics?.let { analytics ->
                                if (currentForwardList()?.analytics == null) {
                                    currentForwardList()?.analytics = Analytics()
                                }
                                if (analytics.playerContext != null) {
                                    currentForwardList()?.analytics?.playerContext = analytics.playerContext
                                }
                                currentForwardList()?.analytics?.context = analytics.context
                            }

                            // Paging state is taken from the page after the cards are added. Both
                            // end flags are then recomputed so the listener can enable or disable
                            // further paging.
                            currentForwardList()?.nextPageOffsetForwards = page.getNextPageOffsetForwards()
                            currentForwardList()?.totalCount = page.getCount()
                            currentForwardList()?.hasMorePagesForwards = page.hasMorePagesForwards()

                            forwardEnd = reachedForwardEnd(this@AppUiListLoader)
                            this@AppUiListLoader.listener.setForwardEnabled(forwardEnd)

                            backwardEnd = reachedBackwardEnd(this@AppUiListLoader)
                            this@AppUiListLoader.listener.setBackwardEnabled(backwardEnd)

                            Timber.d("onNext: count=${page.getCount()}, hasMoreBck=${page.hasMorePagesBackwards()}, nextPageOffsetBck=${page.getNextPageOffsetBackwards()}" +
                                    ", hasMoreFwd=${page.hasMorePagesForwards()}, nextPageOffsetForwards=${page.getNextPageOffsetForwards()}")

                            // Unlike the backward path, the reload schedule is recomputed after
                            // every forward page.
                            page.meta?.refreshAt?.let {
                                currentForwardList()?.expiration = it
                            }
                            updateLastUpdateTime()

                            listener.onForwardPageLoaded(page)
                            listener.onLoadingFinished()

                            // A negative selectedCardPosition (the default -1) means nothing was
                            // selected, so now-playing info is requested over the bus.
                            if (selectedCardPosition < 0) {
                                bus.post(RequestNowPlayingInfoEvent())
                            }
                            // When publishSelectionEvent is false, the stored card is re-applied
                            // to the adapter instead of asking for the live position.
                            if (publishSelectionEvent) {
                                bus.post(RequestNowPlayingLivePositionEvent())
                            } else {
                                selectedCard?.let { adapter.updateSelectedCard(it) }
                            }
                            subject.onNext(null)
                        }
                    })

            return subject
        } else {
            // Reached when no list ahead can page. It sets the end flag and tells the listener
            // that loading finished so indicators stop.
            forwardEnd = true
            listener.setForwardEnabled(true)
            listener.onLoadingFinished()

            return Observable.empty()
        }
    }

    /**
     * Stops the timers here and in nested owners, but does not cancel fetches or detach owners.
     */
    fun stopTimers() {
        refreshTimer.stopUpdates()
        stateUpdater.cancelReload()

        if (!adapter.flatList) {
            for (e in adapter.innerLists) {
                if (e.isHorizontal) {
                    e?.owner?.stopTimers()
                }
            }
        }
    }

    /**
     * If the first load has not completed and no forward load is running, the list is reloaded
     * from scratch. Otherwise only the expiration schedule is refreshed. The periodic tick then
     * starts, and nested owners are started too.
     */
    fun startRefresh() {
        if (firstLoad) {
            if (!loadingForward)
                reload(false)
        } else {
            updateLastUpdateTime()
        }

        refreshTimer.startUpdates(this, 10000L)

        if (!adapter.flatList) {
            for (e in adapter.innerLists) {
                if (e.isHorizontal) {
                    e?.owner?.startRefresh()
                }
            }
        }
    }

    /**
     * Expiration callback. It runs a non-swipe reload, which clears the current cards before
     * fetching.
     */
    override fun onReload(tag: String) {
        Timber.d("listTag=$listTag tag=$tag")

        reload(false)
    }

    /**
     * Each tick re-notifies every transmission of every card so bound views read them again. A
     * card without transmissions passes this on to its child cards' transmissions instead.
     */
    override fun onTick() {
        Timber.d("listTag=$listTag")

        // Notify every transmission so that its bound views get refreshed
        for (pl in adapter.innerLists) {
            for (card in pl.getCards()) {
                if (card.hasTransmissions()) {
                    card.transmissions?.forEach { t -> t.notifyPropertyChanged(82) }
                } else {
                    card.getCards()?.forEach { child ->
                        if (child.hasTransmissions()) {
                            child.transmissions?.forEach { t -> t.notifyPropertyChanged(82) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Unsubscribing runs each direction's doOnUnsubscribe hook; nested owners are cancelled too.
     */
    fun cancelLoading() {
        forwardSubscription?.unsubscribe()
        forwardSubscription = null

        backwardSubscription?.unsubscribe()
        backwardSubscription = null

        if (!adapter.flatList) {
            for (e in adapter.innerLists) {
                if (e.isHorizontal) {
                    e?.owner?.cancelLoading()
                }
            }
        }

    }

    /**
     * Resets the positions, the loading and end flags and firstLoad, then prepares the lists. A
     * normal reload clears their cards; a swipe reload only resets paging, so the old cards remain
     * until the new page arrives.
     */
    fun reload(isSwipeToRefresh: Boolean) {
        Timber.d("listTag=$listTag isSwipeToRefresh=$isSwipeToRefresh")

        firstLoad = true

        forwardPosition = 0
        backwardPosition = 0
        loadingForward = false
        loadingBackward = false
        forwardEnd = false
        backwardEnd = false
        updateLoadingState(!isSwipeToRefresh)

        adapter.run {
            // Outside a swipe refresh, any loading header and footer rows are removed. Their
            // positions are read before the indices are cleared.
            if (!isSwipeToRefresh) {
                if (headerIndex != -1) {
                    val oldIndex = getHeaderPosition()
                    headerIndex = -1
                    notifyItemRemoved(oldIndex)
                }

                if (footerIndex != -1) {
                    val oldIndex = getFooterPosition()
                    footerIndex = -1
                    notifyItemRemoved(oldIndex)
                }
            }

            // Find a playlist cursor if any
            cursor = innerLists.find { it.hasPlaylistCursor() && !(it.isHorizontal && !adapter.flatList) }?.playlistCursor

            var start: Int = 0
            if (focusCursorEnabled) {
                // If found a cursor go to that position
                start = findFirstPlayableIndex()

                // With a playable list, loading starts there. Otherwise the position skips leading
                // nested horizontal lists and lands on the first list this loader pages, or past
                // the end, where loadPageForwards finds no list.
                if (start >= 0) {
                    forwardPosition = start
                } else {
                    while (forwardPosition < innerLists.size && !adapter.flatList && innerLists[forwardPosition].isHorizontal) {
                        forwardPosition++
                    }
                }
            }
            // Both directions start at the same list, so backward loading pages in front of the
            // first forward page.
            backwardPosition = forwardPosition

            // The returned observable is not used; the fetch runs through the subscription stored
            // in forwardSubscription.
            loadPageForwards(isSwipeToRefresh)
        }

    }

    /**
     * Only lists paged here are touched. clearOldData empties them and refreshes the whole
     * adapter; otherwise their paging is reset and the adapter is not notified.
     */
    fun updateLoadingState(clearOldData: Boolean) {
        var dataChanged = false

        adapter.run {
            for (e in innerLists) {
                if (!e.isHorizontal || adapter.flatList) {
                    if (clearOldData) {
                        e.clear()
                        dataChanged = true
                    } else {
                        e.resetPaging()
                    }
                }
            }

            if (dataChanged) {
                notifyDataSetChanged()
            }
        }
    }

    /**
     * The header row follows backwardPosition while loading and is hidden with -1 otherwise.
     * Moving it between lists removes the old row before inserting the new one. oldIndex is read
     * before headerIndex changes, so the removal addresses where the row was.
     */
    fun setBackwardLoading(backwardLoading: Boolean) {
        loadingBackward = backwardLoading

        val backwardIndex = if (backwardLoading) backwardPosition else -1

        adapter.run {
            if (headerIndex != backwardIndex) {
                val oldIndex = getHeaderPosition()
                val wasLoading = headerIndex >= 0
                headerIndex = backwardIndex
                if (backwardIndex >= 0) {
                    if (wasLoading) notifyItemRemoved(oldIndex)
                    notifyItemInserted(getHeaderPosition())
                } else {
                    notifyItemRemoved(oldIndex)
                }
            }
        }

        listener.setBackwardLoadingState(backwardLoading)
    }

    /**
     * Same scheme as the header: the footer row follows forwardPosition while loading, is hidden
     * with -1, and a move removes the old row before inserting the new one.
     */
    fun setForwardLoading(forwardLoading: Boolean) {
        loadingForward = forwardLoading

        val forwardIndex = if (forwardLoading) forwardPosition else -1

        adapter.run {
            if (footerIndex != forwardIndex) {
                val oldIndex = getFooterPosition()
                val wasLoading = footerIndex >= 0
                footerIndex = forwardIndex
                if (forwardIndex >= 0) {
                    if (wasLoading) notifyItemRemoved(oldIndex)
                    notifyItemInserted(getFooterPosition())
                } else {
                    notifyItemRemoved(oldIndex)
                }
            }
        }

        listener.setForwardLoadingState(forwardLoading)
    }

    /**
     * Stores selection for the next forward page; nothing is applied until that page is handled.
     */
    fun setSelectedCard(selectCard: Boolean, selectedCardPos: Int,
                        publishSelection: Boolean, card: ViewModelCard?) {
        Timber.d("listTag=$listTag selectedCard cardPosition=$selectedCardPos")

        selectCardOnLoad = selectCard
        selectedCardPosition = selectedCardPos
        publishSelectionEvent = publishSelection
        selectedCard = card
    }

    /**
     * Chooses when to reload by checking each list paged here. A login-required list updated
     * before the last user update, a list older than the favorite update, or a loaded list older
     * than the operation update each trigger an immediate reload at the user update time. A loaded
     * list older than the last location update triggers one at that time. Otherwise the earliest
     * list expiration is kept.
     */
    fun updateLastUpdateTime() {
        stateUpdater.immediate = false
        var expiration: DateTime? = null
        for (e in adapter.innerLists) {
            // Horizontal lists inside another list are skipped
            if (e.isHorizontal && !adapter.flatList) continue

            val userUpdate: Boolean =
                    userUpdateStates.lastUpdated?.isAfter(e.lastUpdate) == true

            if (e.isLoginRequired && e.lastUpdate != null && userUpdate) {
                stateUpdater.immediate = true
                expiration = userUpdateStates.lastUpdated
                break
            }

            val stateUpdate: Boolean = userUpdateStates.favoriteLastUpdated?.isAfter(e.lastUpdate) == true
            val metaUpdate: Boolean = userUpdateStates.operationLastUpdated?.isAfter(e.lastUpdate) == true
            if (!stateUpdate && (e.lastUpdate == null || !metaUpdate)) {
                val lastLocationUpdate: DateTime? = AppUtils.instance.getAppConfig().lastLocationUpdate
                val locUpdate: Boolean = lastLocationUpdate?.isAfter(e.lastUpdate) == true
                if (e.lastUpdate != null && locUpdate) {
                    stateUpdater.immediate = true
                    expiration = lastLocationUpdate
                    break
                }
                // Keep the earliest expiration of the lists
                if (expiration != null && (e.expiration == null || !expiration.isAfter(e.expiration))) continue
                expiration = e.expiration
                continue
            }

            // Reached when a favorite update, or an operation update on a loaded list, is newer.
            // The reload time is the user update time; if that is null, nothing is scheduled.
            stateUpdater.immediate = true
            expiration = userUpdateStates.lastUpdated
            break
        }
        if (expiration != null) {
            stateUpdater.scheduleReload(this, expiration)
        }
    }

    companion object {

        /** Returns the index of the card that is currently broadcast, or else of the last card whose
         * broadcast has started, -1 if there is none and 0 for null [models]. */
        @JvmStatic
        fun findCurrentBroadcastIndex(models: AppUiModels?): Int {
            if (models == null) return 0
            var index: Int = models.asCards().indexOfFirst { it.isBroadcastCurrent }
            if (index < 0) {
                // Example: with cards starting at 10:00, 11:00 and 12:00, none of them current, a
                // call at 11:30 gives index 1.
                index = models.asCards().indexOfLast {
                    it.labels.broadcastStartDate?.isBefore(AppUtils.now()) == true
                }
            }
            return index
        }
    }

    /**
     * Source of every non-live page fetch, including the count lookup in resolveListOffset.
     */
    interface PagePageSource {
        fun fetchPage(source: AppUiPointer?, queryParameters: Map<String, String>): Observable<Page<AppUiModels?>>
    }

    /**
     * Called on the main thread, since results are observed there. The enabled setters receive the
     * end flags as computed, and onLoadingFinished is also called on forward errors and when
     * nothing is left to load.
     */
    interface ListLoaderListener : PagePageSource {

        fun onBackwardPageLoaded(page: Page<AppUiModels?>)

        fun onForwardPageLoaded(page: Page<AppUiModels?>)

        fun setBackwardEnabled(enabled: Boolean)

        fun setForwardEnabled(enabled: Boolean)

        fun setBackwardLoadingState(isLoading: Boolean)

        fun setForwardLoadingState(isLoading: Boolean)

        fun onLoadingFinished()

        fun scrollToPosition(position: Int)
    }

}
