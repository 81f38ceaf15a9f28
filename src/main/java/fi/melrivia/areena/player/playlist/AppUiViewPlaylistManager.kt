/*
 * Turns an app UI view into a paged playlist. The constructor builds one InnerList per list view,
 * wraps them in an AppUiPlaylistAdapter and starts a ContentLoader on them. Pagination and
 * done-state queries are forwarded to that loader, and page data comes from the repository without
 * cache. Loader callbacks send page analytics and are then passed on to managerListener. Next and
 * previous lookups ask the adapter for a neighbouring card and load a page in that direction only
 * when none is found. After unregisterBusListener the loader is gone, so pagination calls fall
 * back to empty observables, false or no-ops.
 */
package fi.melrivia.areena.player.playlist

import fi.melrivia.areena.appui.AppUiRepository
import fi.melrivia.areena.appui.ContentLoader
import fi.melrivia.areena.appui.adapter.AbsAppUiListAdapter
import fi.melrivia.areena.appui.adapter.InnerList
import fi.melrivia.areena.appui.model.AppUiModels
import fi.melrivia.areena.appui.model.AppUiPointer
import fi.melrivia.areena.appui.model.AppUiView
import fi.melrivia.areena.appui.model.AppUiViewList
import fi.melrivia.areena.appui.model.AppUiViewTab
import fi.melrivia.areena.appui.retrofit.Page
import fi.melrivia.areena.dagger.SharedComponentProvider
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.service.AbstractLoginService
import fi.melrivia.areena.util.AnalyticsHelper
import rx.Observable
import javax.inject.Inject

/**
 * PlaylistManager for playing content specified by AppUiView.
 * This is used for playlists created from the player page in the app, not in case of cast.
 * Data is loaded page by page through a ContentLoader, either from a single AppUiViewList or
 * from the AppUiViewList children of an AppUiViewTab.
 */
class AppUiViewPlaylistManager(appUiView: AppUiView) : PlaylistManager(), ContentLoader.ContentLoaderListener {

    @Inject
    lateinit var loginService: AbstractLoginService

    @Inject
    lateinit var appUiRepository: AppUiRepository

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Filled only in the constructor and shared with the adapter.
     */
    private val innerLists = mutableListOf<InnerList>()

    override fun getAdapter(): AbsAppUiListAdapter = appUiPlaylistAdapter

    private val appUiPlaylistAdapter: AppUiPlaylistAdapter

    private var contentLoader: ContentLoader? = null

    init {
        val appUiViewLists = mutableListOf<AppUiViewList>()
        // For a tab only the children that are AppUiViewList are kept, so a tab with two lists and
        // one other child yields two inner lists; a view that is neither gives none.
        if (appUiView is AppUiViewTab) {
            appUiView.childrenFiltered.forEach { appUiChildView ->
                if (appUiChildView is AppUiViewList) {
                    appUiViewLists.add(appUiChildView)
                }
            }
        } else if (appUiView is AppUiViewList) {
            appUiViewLists.add(appUiView)
        }
        for (appUiViewList in appUiViewLists) {
            // All lists without a source share this fallback analytics id.
            val analyticsId = appUiViewList.source?.uri ?: "AppUiViewPlaylistManager-innerlist-tag-missing"
            val innerList = InnerList(analyticsId)
            innerList.style = appUiViewList.style
            innerList.source = appUiViewList.source
            innerList.isLoginRequired = appUiViewList.isLoginRequired
            val playlistCursor = appUiViewList.playlistCursor
            // A null cursor leaves the InnerList's own default in place.
            if (playlistCursor != null) {
                innerList.playlistCursor = playlistCursor
            }
            innerLists.add(innerList)
        }

        appUiPlaylistAdapter = AppUiPlaylistAdapter(innerLists)

        contentLoader = ContentLoader(this, appUiPlaylistAdapter, "playlist-manager")
        // The first page is requested as soon as the manager is constructed.
        contentLoader?.resetAndLoadFirstPage(false)
    }

    override fun loadPageForwards(): Observable<Void> = contentLoader?.loadPageForwards(false) ?: Observable.empty()

    override fun loadPageBackwards(): Observable<Void> = contentLoader?.loadPageBackwards() ?: Observable.empty()

    override fun isDoneForwards(): Boolean = contentLoader?.isDoneForwards() ?: false

    override fun isDoneBackwards(): Boolean = contentLoader?.isDoneBackwards() ?: false

    override fun getHasLoadedFirstTime(): Boolean = contentLoader?.hasLoadedFirstPage() ?: false

    override fun resetAndLoadFirstPage() {
        contentLoader?.resetAndLoadFirstPage(false)
    }

    override fun getPreviousItem(currentItemId: String): Observable<ICommonMediaInfo> {
        // Items in the backwards iterable list run in reverse order
        if (getAdapter().isItemInBackwardsIterableList(currentItemId)) {
            return getNextObservable(currentItemId)
        } else {
            return getPreviousObservable(currentItemId)
        }
    }

    override fun getNextItem(currentItemId: String): Observable<ICommonMediaInfo> {
        // Mirrors getPreviousItem: in the reverse-ordered list the next item is the adapter's
        // previous card.
        if (getAdapter().isItemInBackwardsIterableList(currentItemId)) {

            return getPreviousObservable(currentItemId)
        } else {
            return getNextObservable(currentItemId)
        }
    }

    override fun handleInjection() {
        SharedComponentProvider.getAppComponent().inject(this)
    }

    /**
     * Returns the adapter's previous card at once if present. Otherwise, while more pages remain
     * backwards, it loads one and repeats the lookup when the load emits. Once backwards loading
     * is done it emits null to signal that nothing precedes the item.
     */
    private fun getPreviousObservable(currentItemId: String): Observable<ICommonMediaInfo> {
        val previousCard = getAdapter().getPreviousCard(currentItemId)
        if (previousCard != null) {
            return Observable.just(previousCard)
        } else {
            if (!isDoneBackwards()) {
                return loadPageBackwards().map { getAdapter().getPreviousCard(currentItemId) }
            } else {
                return Observable.just(null)
            }
        }
    }

    /**
     * Same pattern as getPreviousObservable, loading forwards instead.
     */
    private fun getNextObservable(currentItemId: String): Observable<ICommonMediaInfo> {
        val nextCard = getAdapter().getNextCard(currentItemId)
        if (nextCard != null) {
            return Observable.just(nextCard)
        } else {
            if (!isDoneForwards()) {
                return loadPageForwards().map { getAdapter().getNextCard(currentItemId) }
            } else {
                return Observable.just(null)
            }
        }
    }

    private fun destroyContentLoader() {
        contentLoader?.destroy()
        contentLoader = null
    }

    /**
     * The loader is destroyed before the parent unregisters, and later pagination calls then see a
     * null loader.
     */
    override fun unregisterBusListener() {
        destroyContentLoader()
        super.unregisterBusListener()
    }

    /**
     * Both load directions send analytics from the page meta and then tell the listener that
     * loading finished.
     */
    override fun onPageLoadedForwards(page: Page<AppUiModels>) {
        sendAnalytics(page)
        managerListener?.onLoadCompleted()
    }

    override fun onPageLoadedBackwards(page: Page<AppUiModels>) {
        sendAnalytics(page)
        managerListener?.onLoadCompleted()
    }

    override fun onDoneForwardsChanged(isDone: Boolean) {
        managerListener?.onDoneForwardsChanged(isDone)
    }

    override fun onDoneBackwardsChanged(isDone: Boolean) {
        managerListener?.onDoneBackwardsChanged(isDone)
    }


    /**
     * Not used in this scenario
     */
    override fun onLoadingForwardsChanged(isLoading: Boolean) {}

    /**
     * Not used in this scenario
     */
    override fun onLoadingBackwardsChanged(isLoading: Boolean) {}

    /**
     * Not used in this scenario
     */
    override fun onSwipeToRefreshFinished() {}

    override fun onPlaylistCursorFocus(positionInAdapter: Int) {
        managerListener?.onShouldFocus(positionInAdapter)
    }

    /**
     * A null source yields an empty observable, so the loader gets no page for it.
     */
    override fun onProvideObservableRequested(source: AppUiPointer?, queryMap: Map<String, String>): Observable<Page<AppUiModels>> =
        source?.let { pointer ->
            appUiRepository.readModelsWithOutCache(pointer, queryMap)
        } ?: Observable.empty()

    /**
     * Nothing is sent when the page, its meta or its analytics is null.
     */
    private fun sendAnalytics(page: Page<*>?) {
        page?.meta?.let {
            it.analytics?.let { analytics -> analyticsHelper.sendAnalytics(analytics) }
        }
    }
}
