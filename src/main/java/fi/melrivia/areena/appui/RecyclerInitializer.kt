/*
 * Binds one app UI view, either a tab or a single list, to a paginating RecyclerView. bindTab
 * collects the view's lists and menus, and initInnerList turns them into ContentList sections,
 * installs a grid layout manager and a cached ContentPagerAdapter, and starts an
 * AppUiPagingPresenter over that adapter. The presenter calls back through PagingCallback to fetch
 * pages from AppUiRepository and to report loading and done states, which are forwarded to the
 * view; the view's listener calls come back here to request more pages. onWidthChanged gives each
 * section a column count and derives one shared span count from them. Lifecycle events pause,
 * resume and tear down the presenter, and a persisted-selection stream rebuilds the sections when
 * this tab's key changes.
 */
package fi.melrivia.areena.appui

import appcontext.AppContext
import app.ui.controls.SpacingItemDecoration
import fi.melrivia.areena.R
import fi.melrivia.areena.analytics.AnalyticsHelper
import fi.melrivia.areena.analytics.AnalyticsSender
import fi.melrivia.areena.analytics.ImpressionAnalyticsHandler
import fi.melrivia.areena.appui.model.Analytics
import fi.melrivia.areena.appui.model.AppUiListStyle
import fi.melrivia.areena.appui.model.AppUiMenu
import fi.melrivia.areena.appui.model.AppUiMenuChild
import fi.melrivia.areena.appui.model.AppUiPointer
import fi.melrivia.areena.appui.model.AppUiView
import fi.melrivia.areena.appui.model.AppUiViewList
import fi.melrivia.areena.appui.model.AppUiViewTab
import fi.melrivia.areena.appui.model.ListHeader
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.event.EventBus
import fi.melrivia.areena.event.RefreshEvent
import fi.melrivia.areena.model.InnerListFilterOption
import fi.melrivia.areena.ui.ListingUiHelper
import fi.melrivia.areena.ui.view.PaginatingRecyclerView
import fi.melrivia.areena.user.UserSession
import fi.melrivia.areena.util.ObservableUtils
import injection.EventBusHolder
import lists.ContentList
import lists.ContentPagerAdapter
import timber.log.Timber
import paging.Page
import rx.Observable
import rx.Subscription
import rx.internal.operators.B_2
import rx.internal.operators.z_2
import rx.subjects.BehaviorSubject
import screen.ScreenContext
import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.Serializable
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

/**
 * Acts as the presenter's PagingCallback, the view's Listener and a lifecycle observer at once; it
 * registers itself with lifecycleOwner only when initInnerList runs.
 */
class RecyclerInitializer(
    private val recyclerView: PaginatingRecyclerView,
    private val lifecycleOwner: LifecycleOwner,
    private val screenContext: ScreenContext?,
) : AppUiPagingPresenter.PagingCallback, PaginatingRecyclerView.Listener, LifecycleObserver {

    /**
     * An instance is set as the adapter's loadingMarker when a menu section exists; the class
     * holds no state.
     */
    private inner class LoadingMarker {
    }

    @Inject lateinit var appUiRepository: AppUiRepository
    @Inject lateinit var bus: EventBus
    @Inject lateinit var analyticsHelper: AnalyticsHelper
    @Inject lateinit var impressionAnalyticsHandler: ImpressionAnalyticsHandler
    @Inject lateinit var listingUiHelper: ListingUiHelper
    @Inject lateinit var userSession: UserSession
    @Inject lateinit var persistentStateAppUiSelector: PersistentStateSelector
    @Inject lateinit var context: AppContext

    private val resources get() = recyclerView.context.resources

    init {
        // Runs before the itemDecoration initializer below it, so injected members are set by the
        // time any later initializer or method runs.
        EventBusHolder.instance().inject(this)
    }

    /**
     * One instance is shared across rebuilds; initInnerList removes it before adding it, so it is
     * attached at most once.
     */
    private val itemDecoration = SpacingItemDecoration(
        resources.getDimensionPixelSize(R.dimen.double_spacing),
        resources.getDimensionPixelSize(R.dimen.quarter_spacing),
        true,
        recyclerView.context,
    )

    private lateinit var tab: AppUiView
    /**
     * Used in log tags and as the key of adaptersByTitle; bindTab replaces a null or empty title
     * with unknown-tab.
     */
    private var tabTitle = ""

    /**
     * Lists taken from the bound view; refilled on each bindTab and turned into sections by
     * initInnerList.
     */
    private val tabContents = mutableListOf<AppUiViewList>()

    /**
     * Sections the adapter currently shows, in order. onWidthChanged sizes them and
     * onFilterSelectionMade indexes into them, so an index counts the menu section when it comes
     * first.
     */
    private val innerLists = mutableListOf<ContentList>()
    // TODO: do menus need to be tracked separately?
    private var menuContentList: ContentList? = null
    private var tabSubscription: Subscription? = null
    private var pagingPresenter: AppUiPagingPresenter? = null
    private var analytics: Analytics? = null
    private var gridEnabled: Boolean = false
    private var menuChildSelectedListener: ((AppUiMenuChild) -> Unit)? = null
    var menusHidden: Boolean = false
    var filterSelectionCallback: ((InnerListFilterOption) -> Unit)? = null

    private var innerListFilterOption: InnerListFilterOption? = null

    /**
     * Emits true after every forward page; as a BehaviorSubject it hands its latest value to each
     * new subscriber.
     */
    private val pageLoadedSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    // Set while paused; a newly created paging presenter is then not resumed.
    private var scrollPending = false
    /**
     * Written by onResume and onPause; it starts true, matching scrollPending starting false.
     */
    private val resumed = AtomicBoolean(true)

    /**
     * Called only from onPause. The presenter is paused here, not destroyed, so onResume can
     * resume the same instance.
     */
    private fun cancelLoading() {
        pagingPresenter?.pause()
        scrollPending = true
    }

    /**
     * Acts only when grid mode is on and the layout manager is a GridLayoutWrapper. Scrolling
     * stays enabled when recyclerView.w0() is true or the first completely visible position is not
     * 0, which includes RecyclerView.NO_POSITION when no item is fully visible.
     */
    private fun updateScrollEnabled() {
        if (gridEnabled) {
            recyclerView.layoutManager?.let {
                if (it is GridLayoutWrapper) {
                    val firstVisible = recyclerView.layoutManager.run {
                        when (this) {
                            is LinearLayoutManager -> findFirstCompletelyVisibleItemPosition()

                            else -> 0
                        }
                    }
                    it.scrollEnabled = recyclerView.w0() || firstVisible != 0
                }
            }
        }
    }

    /**
     * Runs after a backward page. It tracks the page's analytics, posts a RefreshEvent and asks
     * for another backward page unless backward loading is done or recyclerView.w0() is true.
     */
    override fun onPageLoaded(page: Page<List<ViewModelCard>>) {
        analyticsHelper.track(page.meta?.analytics)
        bus.post(RefreshEvent())

        pagingPresenter?.apply {
            if (!doneBackwards && !recyclerView.w0()) {
                loadBackwards()
            }
        }
    }

    /**
     * Forward counterpart of onPageLoaded. It also emits on pageLoadedSubject and passes false to
     * loadForwards, as onLoadMoreForwards does.
     */
    override fun onPageLoadedForwards(page: Page<List<ViewModelCard>>) {
        analyticsHelper.track(page.meta?.analytics)
        bus.post(RefreshEvent())
        pageLoadedSubject.onNext(true)

        pagingPresenter?.apply {
            if (!doneForwards && !recyclerView.w0()) {
                loadForwards(false)
            }
        }
    }

    override fun onDataChanged() {
        if (screenContext != null) {
            Unit
        }
    }

    override fun fetchPage(
        pointer: AppUiPointer?,
        queryMap: Map<String, String?>?,
    ): Observable<Page<List<ViewModelCard>>> {
        Timber.d("tag=$tabTitle queryMap=$queryMap")
        // A null pointer yields Observable.empty(), which completes without emitting a page.
        return pointer?.let { appUiRepository.loadPage(it, queryMap) } ?: Observable.empty()
    }

    override fun onLoadingForwards(loading: Boolean) = recyclerView.setLoadingForwards(loading)

    override fun onLoadingBackwards(loading: Boolean) = recyclerView.setLoadingBackwards(loading)

    /**
     * A done flag changes whether more content can arrive, so scroll enabling is re-evaluated
     * after each one.
     */
    override fun onDoneForwards(done: Boolean) {
        recyclerView.setDoneForwards(done)
        updateScrollEnabled()
    }

    override fun onDoneBackwards(done: Boolean) {
        recyclerView.setDoneBackwards(done)
        updateScrollEnabled()
    }

    override fun onLoadMoreForwards() {
        pagingPresenter?.loadForwards(false)
    }

    override fun onLoadMoreBackwards() {
        pagingPresenter?.loadBackwards()
    }

    override fun scrollToPosition(position: Int) {
        recyclerView.l0(position)
    }

    /**
     * Gives each section a column count for the given width, then sets one span count for the
     * grid. A width of zero or less, as before the parent is laid out, changes nothing.
     */
    override fun onWidthChanged(width: Int) {
        Timber.d("onSizeChanged width $width")
        if (width > 0) {
            val itemToSpanSize = ArrayList<Int>()

            for (liveListContent in innerLists) {
                val style = liveListContent.style
                // These take one column: grids with wide or cover images at extra large size,
                // imageless medium grids, lists and horizontal rows. Large grids and all other
                // grids get as many columns as fit, up to their configured maximum.
                val spanSize = if (style.layout == AppUiListStyle.Layout.Grid
                    && (style.image == AppUiListStyle.Image.Wide || style.image == AppUiListStyle.Image.Cover)
                    && style.size == AppUiListStyle.Size.ExtraLarge
                ) {
                    1
                } else if (liveListContent.style.layout == AppUiListStyle.Layout.Grid
                    && liveListContent.style.size == AppUiListStyle.Size.Large
                ) {
                    computeColumns(width, resources.getInteger(R.integer.grid_large_columns_max))
                } else if (liveListContent.style.layout == AppUiListStyle.Layout.Grid &&
                    liveListContent.style.image == AppUiListStyle.Image.None &&
                    liveListContent.style.size == AppUiListStyle.Size.Medium
                ) {
                    1
                } else if (liveListContent.style.layout == AppUiListStyle.Layout.Grid) {
                    computeColumns(width, resources.getInteger(R.integer.grid_small_columns_max))
                } else if (liveListContent.style.layout == AppUiListStyle.Layout.List) {
                    1
                } else {
                    // horizontal list
                    1
                }
                itemToSpanSize.add(spanSize)
                // The section keeps its own count, and GridSpanSizeLookup later divides the shared
                // span count by it.
                liveListContent.setSpanSize(spanSize)
            }
            // Keeps the distinct positive counts in ascending order; counts 1, 3, 3 and 4 give [1,
            // 3, 4].
            val consolidated = itemToSpanSize.filter { it > 0 }.toSet().sorted()
            val spanSize =
                when {
                    consolidated.isEmpty() -> 1
                    consolidated.size == 1 -> consolidated.first()
                    else -> {
                        var result = 0
                        consolidated.forEachIndexed { index, i ->
                            result = if (index == 0) {
                                lcm(i, consolidated[index + 1])
                            } else {
                                lcm(i, result)
                            }
                        }
                        result
                    }
                }

            with(recyclerView) {
                // Assumes the installed manager is a GridLayoutWrapper, which holds because
                // initInnerList installs an InnerLayoutManager before calling this. The lookup
                // reads the presenter's adapter on every call.
                val gridLayoutManager = layoutManager as GridLayoutWrapper
                gridLayoutManager.spanCount = spanSize
                gridLayoutManager.spanSizeLookup = GridSpanSizeLookup(spanSize, this@RecyclerInitializer)
                layoutManager = gridLayoutManager
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    @Suppress("unused")
    fun onResume() {
        Timber.d("tag=$tabTitle onResume")
        // Clearing scrollPending lets presenters created from now on start resumed.
        resumed.set(true)
        scrollPending = false
        pagingPresenter?.resume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    @Suppress("unused")
    fun onPause() {
        Timber.d("tag=$tabTitle onPause")
        resumed.set(false)
        // Sets scrollPending, which onResume clears.
        cancelLoading()
        Timber.d("tag=$tabTitle onPause() jsonArray: %s", impressionAnalyticsHandler.impressions?.size)
        // Impressions collected while visible are flushed on every pause.
        impressionAnalyticsHandler.flush()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Suppress("unused")
    fun onDestroy() {
        Timber.d("tag=$tabTitle onDestroy")
        // Ends the persisted-selection stream first, so it cannot rebuild sections or create a new
        // presenter during teardown.
        tabSubscription?.unsubscribe()
        pagingPresenter?.destroy()
        pagingPresenter = null
        // Each cached adapter is emptied and its pending updateRunnable is removed from its
        // handler before the cache is cleared, so that runnable no longer runs later from the
        // queue.
        for ((_, adapter) in adaptersByTitle) {
            adapter.sections = emptyList()
            adapter.handler.removeCallbacks(adapter.updateRunnable)
            adapter.notifyDataSetChanged()
        }
        adaptersByTitle.clear()
        // Detaching the adapter and the listener leaves the view with no callbacks into this
        // object.
        recyclerView.adapter = null
        recyclerView.setListener(null)
    }

    /**
     * Adapters are cached by tab title, so rebinding a tab with the same title reuses its adapter
     * with new sections. All untitled tabs share the unknown-tab entry.
     */
    private val adaptersByTitle = mutableMapOf<String, ContentPagerAdapter>()
    /**
     * Stores the view and options, builds the menu section and the content list, rebuilds the
     * sections, subscribes to selection changes and can send the tab's analytics. It must run
     * before onFilterSelectionMade, which indexes into the sections built here.
     */
    fun bindTab(
        tab: AppUiView,
        gridEnabled: Boolean,
        innerListFilterOption: InnerListFilterOption?,
        sendAnalytics: Boolean,
        menuChildSelectedListener: ((AppUiMenuChild) -> Unit)?,
    ) {
        this.tab = tab
        this.gridEnabled = gridEnabled
        this.innerListFilterOption = innerListFilterOption
        this.menuChildSelectedListener = menuChildSelectedListener

        this.tabTitle = tab.title.takeIf { it?.isNotEmpty() == true } ?: "unknown-tab"

        this.tabContents.clear()

        Timber.d("tag=$tabTitle getContentsFromTab()")

        val menus: List<AppUiMenu>? = getMenusFromData(tab)
        // Menu groups become one section named menus in the compatible menu grid style. Null,
        // empty or hidden menus produce no section.
        menuContentList = if (menus.isNullOrEmpty()) {
            null
        } else {
            ContentList("menus").apply {
                this.setMenus(menus)
                setStyle(AppUiListStyle.compatMenuGrid)
            }
        }
        // Takes direct list children first, then lists one level down inside child tabs; deeper
        // nesting is not searched. A view with no children is used itself when it is a list.
        if (tab.childrenFiltered.isNotEmpty()) {
            this.tabContents.addAll(tab.childrenFiltered.mapNotNull { it as? AppUiViewList })
            this.tabContents.addAll(
                tab.childrenFiltered.mapNotNull { it as? AppUiViewTab }
                    .flatMap { it.childrenFiltered.mapNotNull { it as? AppUiViewList } },
            )
        } else if (tab is AppUiViewList) {
            this.tabContents.add(tab)
        } else {
            Timber.w("tag=$tabTitle onCreate: AppUiViewTab has no content")
        }

        this.analytics = tab.analytics

        initInnerList()

        // The previous subscription is dropped, so each rebind keeps only one.
        tabSubscription?.unsubscribe()
        // rebuild the inner lists when the persisted selection of this tab changes
        tabSubscription = persistentStateAppUiSelector.stateObservable
            .lift(z_2.a_2.a)
            .lift(B_2.a_2.a)
            .map { key -> key == this.tab.persistentState?.key }
            .subscribe(ObservableUtils.createSubscriber({ changed: Boolean -> if (changed) initInnerList() }))

        // analytics was just set from tab.analytics, so either branch sends and tracks the tab's
        // analytics once, and nothing is sent when the tab has none.
        if (sendAnalytics) {
            Timber.d("tag=$tabTitle sendTabAnalytics()")
            if (analytics == null) {
                tab.analytics?.let {
                    analytics = it
                    AnalyticsSender.send(it)
                    analyticsHelper.track(it)
                }
            } else {
                analytics?.let {
                    AnalyticsSender.send(it)
                    analyticsHelper.track(analytics)
                }
            }
        }
    }

    /**
     * Hidden menus give an empty list. Otherwise every menu's filtered group entries are flattened
     * in order, and a view without menus gives null.
     */
    private fun getMenusFromData(tab: AppUiView): List<AppUiMenu>? {
        Timber.d("tag=$tabTitle getMenusFromData")
        return if (menusHidden) {
            emptyList()
        } else if (tab is AppUiViewTab) {
            tab.menus?.flatMap { it.allMenusFromGroupsFiltered }
        } else {
            tab.menus?.flatMap { it.allMenusFromGroupsFiltered }
        }
    }

    /**
     * Rebuilds the sections from tabContents and menuContentList and installs the decoration,
     * layout manager, adapter and a new presenter. It then reapplies spans and the stored filter.
     * Called from bindTab and whenever this tab's persisted selection changes.
     */
    private fun initInnerList() {
        Timber.d("tag=$tabTitle initInnerList contents=$tabContents menus=$menuContentList")
        innerLists.clear()
        menuContentList?.let { innerLists.add(it) }

        // skip loading lists that have no URI pointer
        val innerLists = tabContents
            .filter { it.source?.uri != null }
            .map { content ->
                if (content.source?.uri != null) {
                    ContentList(content.source?.uri!!).apply {
                        setHeader(ListHeader(content.title, ArrayList(content.navigators)))
                        setStyle(content.style)
                        setSource(content.source)
                        isLoginRequired = content.isLoginRequired
                        setAnalytics(content.analytics)
                        setPersistentState(content.persistentState)
                        // The destination comes from the first navigator whose destination type is
                        // service, or is null when no navigator has one.
                        setDestination(content.navigators.firstOrNull({ nav -> nav.destination?.type == "service" })?.destination)
                        setPlaylistCursor(content.playlistCursor)
                        setFilters(content.filters)
                    }
                } else {
                    null
                }
            }
            .filterNotNull()

        // Horizontal, imageless, small lists count as live lists and are merged later into one
        // section; all other lists keep their order.
        val (liveProgramsLists, allListsExceptLive) = innerLists.partition {
            it.style.layout == AppUiListStyle.Layout.Horizontal &&
                it.style.image == AppUiListStyle.Image.None &&
                it.style.size == AppUiListStyle.Size.Small
        }
        // An alias of the field, not of the local list above; sections are appended after the menu
        // entry added at the start.
        val flattenedInnerLists = this.innerLists
        flattenedInnerLists.addAll(allListsExceptLive)
        // With a persistent state and more than one entry, only the selected list stays. For
        // [menus, A, B] with a selected id matching B, the sections become [B], so the menu entry
        // is dropped too. When no list's id equals the selected id, the first entry is kept.
        if (flattenedInnerLists.size > 1) {
            tab.persistentState?.let { persistentState ->
                val selectedId: Serializable =
                    persistentStateAppUiSelector.select(persistentState.key) ?: flattenedInnerLists.first()
                Timber.d("key=${persistentState.key}, selectedId=$selectedId")
                val selectedContent = flattenedInnerLists.find { it.persistentState?.id == selectedId }
                val selectedTab = selectedContent ?: flattenedInnerLists.first()
                flattenedInnerLists.clear()
                flattenedInnerLists.add(selectedTab)
            }
        }
        // All live lists collapse into one section at the end, whose pointers are their sources in
        // order. A list without a source adds no pointer.
        if (liveProgramsLists.isNotEmpty()) {
            val secondLiveList = ContentList("live-program-list").apply {
                setStyle(
                    AppUiListStyle(
                        layout = AppUiListStyle.Layout.Horizontal,
                        image = AppUiListStyle.Image.None,
                        size = AppUiListStyle.Size.Small,
                    ),
                )
                setPointers(
                    liveProgramsLists
                        .mapNotNull { it.source },
                )
            }
            flattenedInnerLists.addAll(listOf(secondLiveList))
        }

        // Removing first keeps the shared decoration attached only once across rebuilds.
        recyclerView.removeItemDecoration(itemDecoration)
        recyclerView.addItemDecoration(itemDecoration)
        // The new content starts with loading allowed in both directions.
        recyclerView.setDoneBackwards(false)
        recyclerView.setDoneForwards(false)
        recyclerView.setHasFixedSize(true)
        // A fresh manager has span count 1 and scrolling on until onWidthChanged and
        // updateScrollEnabled adjust it.
        recyclerView.layoutManager = InnerLayoutManager(this, recyclerView.context)
        recyclerView.setListener(this)
        updateScrollEnabled()
        // Reuse keeps one adapter instance per title across rebuilds; only its sections are
        // replaced.
        val existingAdapter = adaptersByTitle[tabTitle]
        val adapter = existingAdapter
            ?.apply {
                sections = flattenedInnerLists
            }
            ?: ContentPagerAdapter(context, flattenedInnerLists, lifecycleOwner)
        adaptersByTitle[tabTitle] = adapter
        adapter.listener = this
        // Passing true to swapAdapter removes and recycles the existing views instead of reusing
        // them for the new adapter.
        recyclerView.swapAdapter(adapter, true)
        updateScrollEnabled()

        pagingPresenter?.destroy()
        // The old presenter is destroyed first, so only one presenter drives the adapter and calls
        // back here.
        pagingPresenter = AppUiPagingPresenter(this, adapter, tabTitle)
        // While paused, new presenters wait for onResume.
        if (!scrollPending) {
            pagingPresenter?.resume()
        }
        // Adding an observer that is already registered has no effect. A new registration is
        // brought up to the owner's current state, which can call onResume immediately.
        lifecycleOwner.lifecycle.addObserver(this)

        menuContentList?.let {
            adapter.loadingMarker = LoadingMarker()
        }
        // Spans are computed for every freshly installed layout manager. This assumes the parent
        // is a ViewGroup.
        if (tabContents.isNotEmpty() && recyclerView.layoutManager != null) {
            // Skipped when there is no content, which leaves every item at the span count of 1 set
            // by the new manager.
            onWidthChanged((recyclerView.parent as ViewGroup).width)
        }

        innerListFilterOption?.let {
            // Reapplying the stored filter also refreshes the new presenter.
            onFilterSelectionMade(it)
        }
    }

    /**
     * Starts at maxColumns, then removes one column plus one more per full card width missing,
     * never going below 1. With maxColumns 4 and a card width of 300, a width of 1000 needs 1200
     * and is 200 short, which gives 3. A width of 500 is 700 short and gives 1. A width of 100
     * gives 0, which is raised to 1.
     */
    private fun computeColumns(width: Int, maxColumns: Int): Int {
        val minCardWidth = resources.getDimensionPixelSize(R.dimen.live_card_narrow_width).toFloat()
        val requiredWidth = maxColumns * minCardWidth
        var columns = maxColumns
        if (requiredWidth > width) {
            columns = (maxColumns - 1) - ((requiredWidth - width) / minCardWidth).toInt()
        }
        return Math.max(columns, 1)
    }

    /**
     * Turns each section's column count into a span size against the shared span count.
     */
    private class GridSpanSizeLookup(
        private val columns: Int,
        private val initializer: RecyclerInitializer,
    ) : GridLayoutManager.SpanSizeLookup() {

        /**
         * Items that are not cards span the full width, and so does every item when there is no
         * presenter. A card spans columns divided by its section's count, or 1 when the section or
         * its count is missing. With 12 spans and a 4-column section, each card spans 3, so four
         * fit in a row.
         */
        override fun getSpanSize(position: Int): Int {
            var spanSize = columns
            initializer.pagingPresenter?.apply {
                adapter
                    .takeIf { it.itemAt(position) is ViewModelCard }
                    ?.let { a ->
                        val contentList = a.sectionAt(position)
                        spanSize = contentList?.takeIf { it.spanSize != 0 }
                            ?.let { columns / it.spanSize }
                            ?: 1
                    }
            }
            return spanSize
        }
    }

    /**
     * Grid layout manager whose vertical scrolling can be switched off.
     */
    private open class GridLayoutWrapper(
        context: Context,
        spanCount: Int,
    ) : GridLayoutManager(context, spanCount) {

        /**
         * Off by default, so a plain wrapper cannot scroll until something enables it.
         */
        var scrollEnabled = false
        override fun isAutoMeasureEnabled() = true
        /**
         * Scrolls only when enabled and the base manager's orientation allows vertical scrolling.
         */
        override fun canScrollVertically() = scrollEnabled && super.canScrollVertically()
        override fun supportsPredictiveItemAnimations() = false
    }

    /**
     * Re-evaluates whether scrolling is enabled after a layout in which every child is visible.
     */
    private class InnerLayoutManager(
        private val initializer: RecyclerInitializer,
        context: Context,
    ) : GridLayoutWrapper(context, 1) {

        init {
            scrollEnabled = true
        }

        /**
         * Only a layout that starts at item 0 with every laid-out child visible triggers the
         * check. For example, first 0 and last 4 give 5 visible, so a layout with 6 children skips
         * it.
         */
        override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
            super.onLayoutChildren(recycler, state)

            val first = findFirstVisibleItemPosition()
            // only when the list starts at the first item
            if (first != 0) return
            val visibleCount = findLastVisibleItemPosition() - first + 1
            // skip when some laid out children are not visible
            if (childCount > visibleCount) return

            // Posted rather than run inline, so the check runs after this layout pass has
            // returned.
            initializer.recyclerView.post { initializer.updateScrollEnabled() }
        }
    }

    /**
     * Applies a filter option to the section at its index, refreshes the presenter, notifies
     * filterSelectionCallback and stores the option so the next rebuild reapplies it. The index
     * must be within the current sections, and it counts the menu section when one comes first.
     */
    fun onFilterSelectionMade(innerListFilterOption: InnerListFilterOption) {
        Timber.d("tag=$tabTitle onFilterSelectionMade() ", innerListFilterOption)
        val innerList = innerLists[innerListFilterOption.index]
        innerList.setFilterSelection(innerListFilterOption.option, innerListFilterOption.isEnabled)
        innerList.notifyChanged()

        pagingPresenter?.refresh(false)

        filterSelectionCallback?.invoke(innerListFilterOption)
        this@RecyclerInitializer.innerListFilterOption = innerListFilterOption
    }
}
