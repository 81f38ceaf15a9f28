/*
 * Builds and drives a paginated, grid-based RecyclerView of content lists and menu rows for one
 * tab or menu destination. bindTab or loadMenuChild collects the AppUiViewList children,
 * initInnerList turns them into PageList rows, picks or reuses an InnerListAdapter keyed by tag,
 * and starts an AppUiListLoader that calls back through the ListLoaderListener methods to fetch
 * pages and toggle paging state. onWidthChanged computes one shared span count for all rows, and
 * CardSpanSizeLookup divides it per row. Lifecycle callbacks pause, resume and tear down the
 * loader, the Rx subscriptions and the adapters.
 */
package fi.melrivia.areena.ui

import android.content.Context
import android.content.res.Resources
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yle.webtv.R
import app.ui.controls.ListSpacingDecoration
import fi.melrivia.areena.event.HistoryUpdatedEvent
import fi.melrivia.areena.event.PageLoadedEvent
import fi.melrivia.areena.event.RxBus
import fi.melrivia.areena.ComponentHolder
import fi.melrivia.areena.util.AnalyticsHelper
import fi.melrivia.areena.util.ImpressionAnalyticsHandler
import fi.melrivia.areena.appui.AppUiListLoader
import fi.melrivia.areena.appui.AppUiRepository
import fi.melrivia.areena.appui.PersistentStateAppUiSelector
import fi.melrivia.areena.appui.adapter.viewholder.CardViewHolder
import fi.melrivia.areena.appui.model.Analytics
import fi.melrivia.areena.appui.model.AppUiListStyle
import fi.melrivia.areena.appui.model.AppUiListStyle.Image
import fi.melrivia.areena.appui.model.AppUiListStyle.Layout
import fi.melrivia.areena.appui.model.AppUiListStyle.Size
import fi.melrivia.areena.appui.model.AppUiMenuChild
import fi.melrivia.areena.appui.model.AppUiMenuChildActivator
import fi.melrivia.areena.appui.model.AppUiMenuChildGroup
import fi.melrivia.areena.appui.model.AppUiModels
import fi.melrivia.areena.appui.model.AppUiPointer
import fi.melrivia.areena.appui.model.AppUiView
import fi.melrivia.areena.appui.model.AppUiViewList
import fi.melrivia.areena.appui.model.AppUiViewTab
import fi.melrivia.areena.appui.model.ListHeader
import fi.melrivia.areena.appui.model.Operator
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.dagger.ApplicationComponent
import fi.melrivia.areena.model.InnerListFilterOption
import fi.melrivia.areena.ui.view.PaginatingRecyclerView
import fi.melrivia.areena.user.UserUpdateStates
import fi.melrivia.areena.util.AppUtils
import fi.melrivia.areena.util.BaseSubscriber
import fi.melrivia.areena.util.CallbackSubscriber
import app.ui.cardlist.CardListAdapter
import app.ui.cardlist.InnerListAdapter
import app.ui.cardlist.PageList
import timber.log.Timber
import app.appui.Page
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlin.math.max

/**
 * Acts as the adapter item callbacks, the loader listener, the paging listener of the view and a
 * lifecycle observer at once, so the view, adapter and loader all call back into this one object.
 */
open class RecyclerInitializer(
    val recyclerView: PaginatingRecyclerView,
    private val lifecycleOwner: LifecycleOwner,
    private val onEmptyCallback: (() -> Unit)?
) :
    CardListAdapter.ItemCallbacks, AppUiListLoader.ListLoaderListener, PaginatingRecyclerView.PageLoadListener,
    LifecycleObserver {

    /**
     * Rows supplied from outside; initInnerList puts them first, ahead of the menu row and the
     * rows built from the tab.
     */
    var innerLists: ArrayList<PageList>? = null

    @Inject
    lateinit var appUiRepository: AppUiRepository

    @Inject
    lateinit var bus: RxBus

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var impressionAnalyticsHandler: ImpressionAnalyticsHandler

    @Inject
    lateinit var controlManager: ControlManager

    @Inject
    lateinit var userUpdateStates: UserUpdateStates

    @Inject
    lateinit var persistentStateAppUiSelector: PersistentStateAppUiSelector

    /**
     * Each subscription below is replaced before it is reassigned and cancelled in onDestroy, so
     * at most one of each kind is live.
     */
    private var tabSubscription: Subscription? = null

    private var operationSubscription: Subscription? = null
    private var menuSubscription: Subscription? = null
    private var historySubscription: Subscription? = null

    /**
     * Recreated by every initInnerList call; the previous instance is released first.
     */
    var contentPresenter: AppUiListLoader? = null
    private lateinit var tab: AppUiView
    var withHeaders: Boolean = false
    var analytics: Analytics? = null
    var gridLayout: Boolean = false
    lateinit var appUiMenuChild: AppUiMenuChild
    var menuChildCallback: ((AppUiMenuChild) -> Unit)? = null
    /**
     * True from the start of loadMenuChild until a response is delivered; onResume retries the
     * load while it is still set and no loader exists.
     */
    private var pendingMenuLoad: Boolean = false
    /**
     * Key into adapters and prefix of every log line; bindTab sets it to the tab title or
     * "unknown-tab", and loadMenuChild replaces it with the loaded view's title.
     */
    var tag: String = ""
    private val innerListFilters = ArrayList<AppUiViewList>()
    val menus = ArrayList<AppUiMenuChild>()

    private val listOfInnerLists = ArrayList<PageList>()
    /**
     * Adapters kept per tag, so rebinding the same tag reuses its adapter and only swaps the row
     * list.
     */
    private val adapters = LinkedHashMap<String, InnerListAdapter>()

    /**
     * Read from Rx filters that drop repository results while the owner is paused.
     */
    val isResumed = AtomicBoolean(true)
    var isPaused = false
    private var listDecoration: ListSpacingDecoration? = null
    var selectedFilter: InnerListFilterOption? = null
    private val visibilitySubject = BehaviorSubject.create<Boolean>()
    var sortEnabled = false
    var dataSourceOverride: AppUiListLoader.PagePageSource? = null

    private val resources: Resources
        get() = recyclerView.context.resources

    /**
     * Injection must run first, because bus and the other lateinit fields throw if they are read
     * before they are set.
     */
    init {
        (ComponentHolder.getComponent() as ApplicationComponent).injectRecyclerInitializer(this)
        selectedFilter = null
        // Watched progress shown on the cards is refreshed whenever the history changes.
        historySubscription = bus.events.ofType(HistoryUpdatedEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { updateProgress(it) }
    }

    /**
     * Order matters: tag and innerListFilters must be set before initInnerList, which keys the
     * adapter by tag and builds rows from those filters.
     */
    fun bindTab(tab: AppUiView, withHeaders: Boolean, gridLayout: Boolean, option: InnerListFilterOption?, refresh: Boolean) {
        this.tab = tab
        this.withHeaders = withHeaders
        this.gridLayout = gridLayout
        selectedFilter = option
        val title = tab.title
        tag = if (title.isNullOrEmpty()) "unknown-tab" else title
        innerListFilters.clear()
        loadContentsFromTab()
        analytics = this.tab.analytics
        initInnerList()

        tabSubscription?.unsubscribe()
        // Only persistent state changes accepted by PersistentStateSelector for this initializer
        // reach PersistentStateListener; the previous subscription is cancelled above so rebinding
        // does not stack listeners.
        tabSubscription = persistentStateAppUiSelector.getPersistentStateChangedObservable()
            .filter(PersistentStateSelector(this)::invoke)
            .subscribe(CallbackSubscriber(null, PersistentStateListener(this), null))

        if (refresh) {
            sendTabAnalytics(tab)
        }
    }

    /**
     * Rebuilds listOfInnerLists from scratch in this order: external rows, one merged menu row,
     * the content rows with runs of small horizontal rows merged into strips, then installs the
     * layout manager, adapter and a new loader.
     */
    fun initInnerList() {
        Timber.d("tag=$tag initInnerList contents=$innerListFilters menus=$menus")
        listOfInnerLists.clear()

        innerLists?.let {
            listOfInnerLists.addAll(it)
        }

        //combine all the menus into one row
        val uniqueMenus = ArrayList<AppUiMenuChild>()

        // Menu groups contribute their filtered children and plain menu children are added
        // directly; contains() drops duplicates, so a child reached both ways appears once.
        val menuLists = menus.map { absDataModel ->
            if (absDataModel is AppUiMenuChildGroup) {
                absDataModel.childrenFiltered?.filter {
                    !uniqueMenus.contains(it)
                }?.forEach {
                    uniqueMenus.add(it)
                }
            }

            //all menus grouped by group are not added
            if (absDataModel !is AppUiMenuChildGroup && !uniqueMenus.contains(absDataModel)) {
                uniqueMenus.add(absDataModel)
            }
        }

        var menuInnerList: PageList? = PageList("menus")
        if (uniqueMenus.isNotEmpty()){
            menuInnerList!!.appUiMenuChildren = uniqueMenus
            menuInnerList.style = AppUiListStyle.compatMenuGrid
        } else {
            menuInnerList = null
        }

        if (menuInnerList != null) {
            listOfInnerLists.add(menuInnerList)
        }

        // Lists without a source URI cannot be paged and are skipped.
        val lists = innerListFilters.filter {
            it.source?.uri != null
        }

        val mappedLists = lists.mapNotNull {  contentBlockData ->
            val innerListSource = contentBlockData.source
            val innerUri = innerListSource?.uri
            if (innerListSource != null && innerUri != null) {
                PageList(innerUri).apply {
                    setUnderlineHeaders(withHeaders)
                    setHeader(ListHeader(
                        contentBlockData.title,
                        contentBlockData.navigators.toMutableList(),
                        withHeaders
                    ))
                    style = contentBlockData.style
                    source = contentBlockData.source
                    isLoginRequired = contentBlockData.isLoginRequired
                    analytics = contentBlockData.analytics
                    persistentState = contentBlockData.persistentState
                    // The first navigator whose destination type is "service" becomes the row's
                    // service, otherwise null.
                    service = contentBlockData.navigators.firstOrNull {
                        it.destination?.type == "service"
                    }?.destination
                    playlistCursor = contentBlockData.playlistCursor
                    filters = contentBlockData.filters
                }
            } else {
                null
            }
        }

        val liveProgramList = ArrayList<PageList>()

        //group small list elements into one scrollable row
        mappedLists.forEach {
            val style = it.style
            if (style.layout == Layout.Horizontal && style.image == Image.None && style.size == Size.Small) {
                liveProgramList.add(it)
            } else {
                if (liveProgramList.isNotEmpty()) {
                    listOfInnerLists.addAll(wrapInLiveProgramList(liveProgramList))
                }

                liveProgramList.clear()
                listOfInnerLists.add(it)
            }
        }

        //select saved persistent item
        if (listOfInnerLists.size > 1) {
            val currentPersistentState = tab.persistentState
            if (currentPersistentState != null) {
                val selectedId = persistentStateAppUiSelector.getSelectedPersistentState(currentPersistentState.key)
                        ?: listOfInnerLists.first()
                Timber.d("key=${currentPersistentState.key}, selectedId=$selectedId")
                val selectedPosition =
                    listOfInnerLists.indexOfFirst { it.persistentState?.id == selectedId }.takeIf { it != -1 } ?: 0
                val selectedItem = listOfInnerLists[selectedPosition]
                listOfInnerLists.clear()
                listOfInnerLists.add(selectedItem)
            }
        }

        //tail too small list element to one row
        if (liveProgramList.isNotEmpty()) {
            listOfInnerLists.addAll(wrapInLiveProgramList(liveProgramList))
        }

        recyclerView.setDoneBackwards(false)
        recyclerView.setDoneForwards(false)
        recyclerView.setHasFixedSize(true)
        // After layout, when the list starts at position 0 and every child is visible, the screen
        // is not yet filled, so another page is requested; post defers that request until layout
        // has finished.
        recyclerView.layoutManager = object : GridLayoutWrapper(recyclerView.context) {
            override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
                super.onLayoutChildren(recycler, state)
                val firstVisibleItem = findFirstVisibleItemPosition()
                if (firstVisibleItem != 0) return
                val visibleItemCount = findLastVisibleItemPosition() - firstVisibleItem + 1
                if (childCount <= visibleItemCount) {
                    recyclerView.post{
                        loadMoreIfNeeded()
                    }
                }
            }
        }
        recyclerView.setListener(this)
        updateScrollEnabled()

        // Reusing the adapter for the same tag keeps its state and only replaces the rows;
        // swapAdapter with true lets the RecyclerView drop its old views.
        val adapter = adapters[tag]
        val innerListAdapter = if (adapter != null) {
            adapter.innerLists = listOfInnerLists
            adapter
        } else {
            InnerListAdapter(listOfInnerLists, lifecycleOwner, sortEnabled)
        }

        adapters[tag] = innerListAdapter
        innerListAdapter.callbacks = this

        recyclerView.swapAdapter(innerListAdapter, true)
        updateScrollEnabled()

        contentPresenter?.releaseResources()
        // The loader fetches through fetchPage and reports back through this object; it only
        // starts refreshing now if the owner is not paused, otherwise onResume starts it.
        contentPresenter = AppUiListLoader(this, innerListAdapter, tag)
        if (!isPaused) {
            contentPresenter!!.startRefresh()
        }

        lifecycleOwner.lifecycle.addObserver(this)

        if (menus.isNotEmpty()) {
            innerListAdapter.innerListener = EmptyPlaceholder()
        }

        // Span counts are computed here only for a newly created adapter, using the parent's
        // current width; later widths come in through onWidthChanged.
        if (innerListFilters.isNotEmpty()) {
            if (recyclerView.layoutManager != null && adapter == null) {
                val parentView = recyclerView.parent as ViewGroup
                onWidthChanged(parentView.width)
            }
        }

        // Reapplies the filter chosen before the rebind to the rebuilt rows.
        selectedFilter?.let {
            onFilterSelected(it)
        }
    }

    /**
     * Lowers the configured column count until that many minimum-width cards fit. With a 100 px
     * minimum, 4 columns and 250 px: 400 exceeds by 150, 150 / 100 gives 1, so 4 - (1 + 1) = 2
     * columns. Never returns less than 1.
     */
    private fun calculateSpanCount(
        containerWidth: Int,
        configuredSpanCount: Int
    ): Int {
        //make sure min card is fit, reduce span size if needed
        var spanCount = configuredSpanCount
        val minCardSize = resources.getDimensionPixelSize(R.dimen.min_card_width).toFloat()
        val calculatedWidth = spanCount * minCardSize
        if (calculatedWidth > containerWidth) {
            val doesntFit = calculatedWidth - containerWidth
            val diffAsSpanCount = (doesntFit / minCardSize).toInt()
            spanCount -= diffAsSpanCount + 1
        }
        return max(spanCount, 1)
    }

    /**
     * Notifies every item with the "update_progress" payload, so binding can refresh only the
     * watched progress instead of rebinding whole cards; does nothing unless the adapter is a
     * CardListAdapter.
     */
    fun updateProgress(event: HistoryUpdatedEvent) {
        Timber.d("tag=$tag event=$event")
        (recyclerView.adapter as? CardListAdapter)?.let { cardListAdapter ->
            val itemCount = cardListAdapter.itemCount
            for (i in 0 until itemCount) {
                cardListAdapter.notifyItemChanged(i, "update_progress")
            }
        }
    }

    /**
     * Stores the tab's analytics on first use and sends them; once analytics are stored, the
     * stored value is resent instead.
     */
    private fun sendTabAnalytics(tab: AppUiView?) {
        Timber.d("tag=$tag sendTabAnalytics()")

        if (tab != null && analytics == null) {
            val tabAnalytics = tab.analytics
            if (tabAnalytics != null) {
                analytics = tabAnalytics
                analyticsHelper.sendAnalytics(tabAnalytics, false)
            }
        } else if (analytics != null) {
            analytics?.let { analyticsHelper.sendAnalytics(it, false) }
        }
    }

    /**
     * Only grid layouts are affected. Scrolling stays on when content reaches past the viewport or
     * the first fully visible position is not 0, so a short list that fits the screen does not
     * scroll.
     */
    private fun updateScrollEnabled() {
        if (!gridLayout) return
        val recyclerView = recyclerView
        val layoutManager = recyclerView.layoutManager as? GridLayoutWrapper ?: return
        val currentManager = recyclerView.layoutManager
        val targetPos: Int = if (currentManager is LinearLayoutManager) {
            currentManager.findFirstCompletelyVisibleItemPosition()
        } else {
            0
        }
        layoutManager.scrollEnabled = recyclerView.hasItemsBeyondViewport() || targetPos != 0
    }

    /**
     * Set as the adapter's inner listener when menu rows are present; it exposes only the
     * enclosing initializer.
     */
    inner class EmptyPlaceholder {
        /** The initializer whose menu rows this listener serves. */
        val outer: RecyclerInitializer get() = this@RecyclerInitializer
    }

    /**
     * Activators set the analytics context from the last row before being handed to
     * ControlManager. Operators run their operation through the repository; a new operation
     * cancels the previous one, and results arriving while paused are dropped.
     */
    override fun onMenuChildClick(holder: CardViewHolder, appUiMenuChild: AppUiMenuChild) {
        Timber.d("tag=$tag onControlClick() called with: = [$appUiMenuChild] [TAG=$tag]")
        val context = recyclerView.context ?: return
        if (appUiMenuChild is AppUiMenuChildActivator) {
            listOfInnerLists.lastOrNull()?.analytics?.context?.let { analyticsContext ->
                Timber.d("tag=$tag setAnalyticsContext() %s", analyticsContext)
                analyticsHelper.setAnalyticsContext(analyticsContext)
            }
            controlManager.onActivatorClicked(appUiMenuChild, holder.card, context)
        } else if (appUiMenuChild is Operator) {
            val operation = appUiMenuChild.operation ?: return
            operationSubscription?.unsubscribe()
            operationSubscription = appUiRepository.fetchOperation(operation)
                .filter { isResumed.get() }
                .subscribe(ControlClickSubscriber(appUiMenuChild, this, holder))

        }
    }

    /**
     * Gives each card spanCount divided by its row's column count, and every other element the
     * full width. With a shared span of 6, a 3-column row gets 2 spans per card and a 2-column row
     * 3.
     */
    private class CardSpanSizeLookup(
        private val spanCount: Int,
        private val initializer: RecyclerInitializer
    ) : GridLayoutManager.SpanSizeLookup() {

        override fun getSpanSize(position: Int): Int {
            val adapter = initializer.contentPresenter?.adapter
            if (adapter != null && adapter.getItemElement(position) is ViewModelCard) {
                val item = adapter.getInnerListAt(position)
                // Rows with no column count set (0) fall back to 1 span instead of dividing by
                // zero.
                return if (item != null && item.spanCount != 0) {
                    spanCount / item.spanCount
                } else {
                    //in case of 1 spanCount is not same as 0 in LinearLayout (fullwidth)
                    1
                }
            }
            return spanCount
        }
    }

    override fun scrollToPosition(position: Int) {
        recyclerView.scrollToPosition(position)
    }

    /**
     * Takes the tab's list children plus the list children of nested tabs, or the tab itself when
     * it has no children and is a list; appends to innerListFilters, so callers clear it first.
     */
    private fun loadContentsFromTab() {
        Timber.d("tag=$tag getContentsFromTab()")
        if (tab.childrenFiltered.isNotEmpty()) {
            innerListFilters.addAll(tab.childrenFiltered.filterIsInstance<AppUiViewList>())
            innerListFilters.addAll(tab.childrenFiltered.filterIsInstance<AppUiViewTab>().flatMap {
                it.childrenFiltered.filterIsInstance<AppUiViewList>()
            })
        } else {
            if (tab is AppUiViewList) {
                innerListFilters.add(tab as AppUiViewList)
            } else {
                Timber.i("tag=$tag onCreate: AppUiViewTab has no content")
            }
        }
    }

    override fun onLoadForwards() {
        contentPresenter?.loadPageForwards(false)
    }

    override fun onLoadBackwards() {
        contentPresenter?.loadPageBackwards()
    }

    /**
     * Paging state changes can make content fit or overflow the viewport, so the scroll lock is
     * reevaluated.
     */
    override fun setForwardEnabled(enabled: Boolean) {
        recyclerView.setDoneForwards(enabled)
        updateScrollEnabled()
    }

    override fun setForwardLoadingState(loadingForwards: Boolean) {
        recyclerView.setLoadingForwards(loadingForwards)
    }

    override fun setBackwardEnabled(enabled: Boolean) {
        recyclerView.setDoneBackwards(enabled)
        updateScrollEnabled()
    }

    override fun setBackwardLoadingState(loadingBack: Boolean) {
        recyclerView.setLoadingBackwards(loadingBack)
    }

    /**
     * option.index addresses listOfInnerLists directly and must be a valid row index; the row's
     * filter and defaults are applied, then the loader reloads without clearing and the choice is
     * remembered for rebinding.
     */
    override fun onFilterSelected(option: InnerListFilterOption) {
        Timber.d("tag=$tag onFilterSelectionMade() ", option)
        val list = listOfInnerLists[option.index]
        list.applyFilterOption(option.option, option.isEnabled)
        list.applyFilterDefaults()
        contentPresenter?.reload(false)
        selectedFilter = option
    }

    /**
     * Zero or negative widths are ignored. The previous decoration is removed first so spacing
     * does not accumulate across width changes.
     */
    override fun onWidthChanged(width: Int) {
        Timber.d("onSizeChanged width %s", width)
        if (width > 0) {
            val previousItemDecoration = listDecoration
            if (previousItemDecoration != null) {
                recyclerView.removeItemDecoration(previousItemDecoration)
            }
            var includeDiv = true
            // Each row's column count is also written to the PageList, where CardSpanSizeLookup
            // reads it.
            val columnList: MutableList<Int> = listOfInnerLists.mapTo(mutableListOf()) {
                val style = it.style
                val columns = when {
                    style.layout == Layout.Grid && style.image == Image.Wide && style.size == Size.ExtraLarge ->
                        1

                    //large wide list with medium size cards
                    style.layout == Layout.Grid && style.size == Size.Large ->
                        calculateSpanCount(width, resources.getInteger(R.integer.spancount_large))

                    //medium titled item in a span typed menus
                    style.layout == Layout.Grid && style.image == Image.None && style.size == Size.Medium ->
                        calculateSpanCount(width, resources.getInteger(R.integer.spancount_menu_grid))

                    style.layout == Layout.Grid ->
                        calculateSpanCount(width, resources.getInteger(R.integer.spancount_grid))

                    //no spans for small horizontal lists
                    style.layout == Layout.Horizontal && style.image == Image.None && style.size == Size.Small -> {
                        // Any small horizontal or full-width vertical row turns off the divider
                        // for the whole list.
                        includeDiv = false
                        1
                    }

                    //fullwidth
                    style.layout == Layout.Vertical && style.size == Size.Medium && (style.image == Image.Cover || style.image == Image.Wide) -> {
                        includeDiv = false
                        1
                    }

                    else -> {
                        1
                    }
                }
                it.spanCount = columns
                columns
            }

            // Use one spancount that works in all item lists
            val uniqueSpanCount = columnList
                .filter {
                    it > 0
                }
                .distinct()
                .toMutableList()

            val spanCount = when {
                uniqueSpanCount.isEmpty() -> {
                    1
                }
                uniqueSpanCount.size == 1 -> {
                    uniqueSpanCount.first()
                }
                else -> {
                    uniqueSpanCount.sort()
                    var combined = 0
                    uniqueSpanCount.forEachIndexed { index, count ->
                        combined = if (index == 0) {
                            lcm(count, uniqueSpanCount[index + 1])
                        } else {
                            lcm(count, combined)
                        }
                    }
                    combined
                }
            }
            // The cast holds because initInnerList installs a GridLayoutWrapper; reassigning it at
            // the end makes the view pick up the new span settings.
            val gridLayoutManager = recyclerView.layoutManager as GridLayoutWrapper

            gridLayoutManager.setSpanCount(spanCount)

            listDecoration = ListSpacingDecoration(
                spanCount,
                resources.getDimensionPixelSize(R.dimen.app_ui_recycler_item_padding),
                resources.getDimensionPixelSize(R.dimen.app_ui_recycler_item_spacing),
                includeDiv,
                true
            )
            gridLayoutManager.spanSizeLookup = CardSpanSizeLookup(spanCount, this)
            listDecoration?.let {
                recyclerView.addItemDecoration(it)
            }
            recyclerView.layoutManager = gridLayoutManager
        }
    }

    /**
     * Loading is posted so it runs after the current bind or layout pass completes.
     */
    override fun onItemSelected(position: Int) {
        Timber.d("tag=$tag adapterLastItemBind position %s", position)
        recyclerView.post {
            loadMoreIfNeeded()
        }
    }

    /**
     * Requests the next page only when no forward load is running and the content does not yet
     * fill the viewport.
     */
    private fun loadMoreIfNeeded() {
        if (contentPresenter?.loadingForward == false && !recyclerView.hasItemsBeyondViewport()) {
            contentPresenter?.loadPageForwards(false)
        }
    }

    /**
     * After each forward page, page analytics are sent, listeners on the bus are told, and loading
     * continues until the viewport is filled.
     */
    override fun onForwardPageLoaded(page: Page<AppUiModels?>) {
        page.meta?.analytics?.let { analyticsHelper.sendAnalytics(it, false) }

        bus.post(PageLoadedEvent())
        visibilitySubject.onNext(true)
        loadMoreIfNeeded()
    }

    override fun onBackwardPageLoaded(page: Page<AppUiModels?>) {
        page.meta?.analytics?.let { analyticsHelper.sendAnalytics(it, false) }

        bus.post(PageLoadedEvent())

        // Backward loading repeats in the same way until the content reaches past the viewport.
        if (contentPresenter?.loadingBackward == false && !recyclerView.hasItemsBeyondViewport()) {
            contentPresenter?.loadPageBackwards()
        }
    }

    override fun onLoadingFinished() {
        onEmptyCallback?.invoke()
    }

    /**
     * Empties and refreshes each adapter and removes its pending back callback before dropping the
     * map, so the next bind for any tag creates a new adapter.
     */
    fun clearAdapters() {
        adapters.forEach {
            it.value.innerLists = emptyList()
            (it.value).handler.removeCallbacks((it.value).backCallback )
            it.value.notifyDataSetChanged()
        }
        adapters.clear()
    }

    /**
     * Cancels every subscription and the loader before detaching the adapter and listener, so no
     * late result touches a torn-down view.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Suppress("unused")
    fun onDestroy() {
        Timber.d("tag=$tag onDestroy")
        operationSubscription?.unsubscribe()
        menuSubscription?.unsubscribe()
        tabSubscription?.unsubscribe()
        historySubscription?.unsubscribe()
        contentPresenter?.releaseResources()
        contentPresenter = null
        clearAdapters()
        recyclerView.adapter = null
        recyclerView.setListener(null)
    }

    /**
     * Marks the owner paused so Rx filters drop results, stops the loader's timers and flushes the
     * collected impression analytics.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    @Suppress("unused")
    fun onPause() {
        Timber.d("tag=$tag onPause")
        isResumed.set(false)
        contentPresenter?.stopTimers()
        isPaused = true
        Timber.d("tag=$tag onPause() jsonArray: %s", impressionAnalyticsHandler.impressionsAnalyticsArray.size)
        impressionAnalyticsHandler.sendImpressionAnalytics()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    @Suppress("unused")
    fun onResume() {
        Timber.d("tag=$tag onResume")
        isResumed.set(true)
        isPaused = false
        //resume refresh
        if (contentPresenter != null) {
            contentPresenter!!.startRefresh()
        } else if (pendingMenuLoad) {
            loadMenuChild()
        }
    }

    /**
     * Clears the lists and menus, then fetches the view behind appUiMenuChild; appUiMenuChild must
     * be set first. A missing destination becomes an error. The parameter, not the field, decides
     * below whether tab analytics are sent right away.
     */
    fun loadMenuChild(visibilitySubject: BehaviorSubject<Boolean>? = null) {
        pendingMenuLoad = true
        innerListFilters.clear()
        menus.clear()
        menuSubscription?.unsubscribe()

        val menuDestination = appUiMenuChild.destination
        val response = when (menuDestination) {
                null -> Observable.error<Page<AppUiView>>(Exception("Destination missing"))
                else -> appUiRepository.appUiApi.service.getView(
                    appUiRepository.buildUrl(menuDestination),
                    appUiMenuChild.queryMap,
                    menuDestination.isAuthenticationRequired("yle-api"),
                    null
                )
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // Results arriving while paused are filtered out, which leaves pendingMenuLoad set so
        // onResume retries.
        menuSubscription = response
            .filter { isResumed.get() }
            .subscribe(object : BaseSubscriber<Page<AppUiView>?>() {
                override fun onNext(page: Page<AppUiView>?) {
                    pendingMenuLoad = false
                    Timber.d("tag=$tag appUiMenuChild onNext()")
                    page?.data?.let { view ->
                        this@RecyclerInitializer.tab = view
                        view.title?.let {
                            this@RecyclerInitializer.tag = it
                        }
                        Timber.d("tag=${this@RecyclerInitializer.tag} getMenusFromData")
                        val menuChildren = view.childrenFiltered
                            .filter { !it.menus.isNullOrEmpty() }
                            .map { it.menus }
                            .flatMap { menuList ->
                                menuList?.flatMap { menu -> menu.allChildrenFiltered } ?: emptyList()
                            }
                        menus.addAll(menuChildren)
                        loadContentsFromTab()
                        // Analytics are sent now only when the caller's visibility subject holds
                        // false; otherwise they are just stored.
                        if (visibilitySubject?.value == false) {
                            sendTabAnalytics(view)
                        } else if (view.analytics != null) {
                            analytics = view.analytics
                        }
                        initInnerList()
                    }
                }
            })
    }

    /**
     * dataSourceOverride is asked first and used unless it returns null; without a pointer there
     * is nothing to fetch and an empty stream is returned.
     */
    override fun fetchPage(pointer: AppUiPointer?, queryMap: Map<String, String>): Observable<Page<AppUiModels?>> {
        Timber.d("tag=$tag queryMap=$queryMap")
        dataSourceOverride?.let {
            val override = it.fetchPage(pointer, queryMap)
            if (override != null) {
                return override
            }
        }
        return if (pointer == null) {
            Observable.empty()
        } else {
            @Suppress("UNCHECKED_CAST")
            (appUiRepository.readModelsWithOutCache(pointer, queryMap) as Observable<Page<AppUiModels?>>)
        }
    }

    /**
     * Handles the result of an Operator operation: shows a toast on error and marks user data
     * updated with the current time on completion.
     */
    private class ControlClickSubscriber(
        private val child: AppUiMenuChild,
        private val initializer: RecyclerInitializer,
        private val holder: CardViewHolder
    ) : BaseSubscriber<Page<AppUiMenuChild>>() {

        override fun onError(e: Throwable) {
            super.onError(e)
            Timber.e(e, "onControlClick onError()")
            Toast.makeText(initializer.recyclerView.context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
        }

        override fun onCompleted() {
            super.onCompleted()
            initializer.userUpdateStates.onUpdated(AppUtils.now())
        }

        override fun onNext(page: Page<AppUiMenuChild>) {
            var deletedSuccess = false
            val method = (child as Operator).operation?.method
            // A DELETE removes the clicked card from the first row and animates the removal; if
            // nothing could be removed, or the list is now empty, the whole content is reloaded.
            if (method == "DELETE") {
                val holderPos = initializer.recyclerView.getChildAdapterPosition(holder.binding.root)
                if (holderPos != RecyclerView.NO_POSITION) {
                    val cardListAdapter = initializer.recyclerView.adapter as? CardListAdapter
                    if (cardListAdapter != null) {
                        deletedSuccess = cardListAdapter.innerLists.first().removeCardAt(holderPos)
                        if (deletedSuccess) {
                            cardListAdapter.notifyItemRemoved(holderPos)
                        }
                    }
                }
            }
            if (!deletedSuccess || initializer.recyclerView.adapter?.itemCount == 0) {
                initializer.contentPresenter?.reload(false)
            }
        }
    }

    /**
     * Grid manager starting with one column whose vertical scrolling can be switched off through
     * scrollEnabled, which updateScrollEnabled sets.
     */
    open class GridLayoutWrapper(context: Context) : GridLayoutManager(context, 1, RecyclerView.VERTICAL, false) {

        var scrollEnabled = true

        override fun isAutoMeasureEnabled() = true

        override fun supportsPredictiveItemAnimations() = false

        override fun canScrollVertically(): Boolean {
            return scrollEnabled && super.canScrollVertically()
        }
    }

    /** Receives the menu row a user picked in a list of menu items. */
    interface MenuItemSelector {
        fun setMenuItemSelected(item: fi.melrivia.areena.appui.model.AppUiMenuChild)
    }

    companion object {
        /**
         * Least common multiple, so every list's column count divides the shared span count.
         */
        private fun lcm(a: Int, b: Int): Int {
            var x = a
            var y = b
            while (y != 0) {
                val t = x % y
                x = y
                y = t
            }
            return if (x == 0) 0 else a / x * b
        }

        @JvmStatic
        fun wrapInLiveProgramList(list: ArrayList<PageList>): ArrayList<PageList> {
            return arrayListOf(PageList("live-program-list").apply {
                style = AppUiListStyle.compatScheduleStrip
                liveListSources = list.mapNotNull { it.source }
            })
        }
    }
}
