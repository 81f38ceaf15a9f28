/*
 * Manages a playlist built from an app UI view list. Construction makes one PageList per list and
 * hands them to an AppUiListLoader that starts loading straight away. The loader calls back
 * through ListLoaderListener: fetchPage gets pages from the repository, loaded pages are tracked
 * and reported, and enabled-state changes become listener events. Neighbouring cards are looked up
 * by id in the adapter first; if none is found, one more page is loaded and the adapter is
 * searched again.
 */
package fi.melrivia.areena.player.playlist

import app.ui.cardlist.CardListAdapter
import app.ui.cardlist.PageList
import fi.melrivia.areena.ComponentHolder
import fi.melrivia.areena.analytics.AnalyticsTracker
import fi.melrivia.areena.appui.AppUiListLoader
import fi.melrivia.areena.appui.AppUiRepository
import fi.melrivia.areena.appui.model.AppUiModels
import fi.melrivia.areena.appui.model.AppUiPointer
import fi.melrivia.areena.appui.model.AppUiViewList
import fi.melrivia.areena.appui.model.AppUiViewTab
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.dagger.ApplicationComponent
import fi.melrivia.areena.model.ICommonMediaInfo
import javax.inject.Inject
import app.appui.Page
import rx.Observable

class PlaylistManager(list: AppUiViewList) : AppUiListLoader.ListLoaderListener,
    BasePlaylistManager() {

    @Inject
    lateinit var appUiRepository: AppUiRepository

    @Inject
    lateinit var analyticsHelper: AnalyticsTracker

    /**
     * One entry per source list, in view order; the adapter is built over this same list.
     */
    val innerLists: MutableList<PageList> = ArrayList()
    private val adapter: PlaylistAdapter
    /**
     * Null after dispose; paging calls then return an empty Observable or do nothing.
     */
    var playlistPresenter: AppUiListLoader? = null

    init {
        val viewModels = ArrayList<AppUiViewList>()

        // A tab contributes each of its list children as a separate inner list
        if (list is AppUiViewTab) {
            for (child in list.getChildrenFiltered()) {
                if (child is AppUiViewList) {
                    viewModels.add(child)
                }
            }
        } else {
            viewModels.add(list)
        }

        for (viewModel in viewModels) {
            // Lists without a source all share this fixed tag as their PageList identifier.
            val uri = viewModel.source?.uri ?: "AppUiViewPlaylistManager-innerlist-tag-missing"
            val pageList = PageList(uri)

            pageList.style = viewModel.style
            pageList.source = viewModel.source
            pageList.isLoginRequired = viewModel.isLoginRequired

            val cursor = viewModel.playlistCursor
            // The cursor is copied only when present, leaving the PageList default otherwise.
            if (cursor != null) {
                pageList.playlistCursor = cursor
            }

            innerLists.add(pageList)
        }

        // Must be created before the loader, which takes it; reload(false) then starts the first
        // fetch inside the constructor.
        adapter = PlaylistAdapter(innerLists)
        // use PlaylistAdapter/AppUiListLoader and trigger the load
        val loader = AppUiListLoader(this, adapter, "playlist-manager")
        playlistPresenter = loader
        loader.reload(false)
    }

    public override fun getAdapter(): CardListAdapter {
        return adapter
    }

    /**
     * False until the loader exists and has finished its first load.
     */
    override fun canLoadMore(): Boolean = playlistPresenter != null && !playlistPresenter!!.isFirstLoad

    /**
     * Finds the card after cardId among cards already in the adapter. If none is found and the
     * loader is not at its forward end, it loads one forward page and searches again. Otherwise it
     * emits null. With no loader the load is empty and nothing is emitted.
     */
    fun loadCardRemote(cardId: String): Observable<ICommonMediaInfo> {

        val nextCard = adapter.findNextCard(cardId)

        if (nextCard != null) {
            return Observable.just(nextCard)
        }


        if (!hasNext()) {
            return loadNext()
                .map {
                    return@map adapter.findNextCard(cardId)
                }
        }

        return Observable.just(null)
    }

    /**
     * Takes the card before cardId in the adapter's flat card list, e.g. a card at index 3 yields
     * allCards[2]. An index of 0 or below gives no candidate. Then, unless the backward end is
     * reached, one earlier page is loaded and the index is looked up again, because the load can
     * change the list.
     */
    fun loadCardFromList(cardId: String): Observable<ICommonMediaInfo> {
        val card = adapter.indexOfCard(cardId)

        val previousCard = if (card > 0) {
            adapter.allCards[card - 1] as ViewModelCard
        } else {
            null
        }

        if (previousCard != null) {
            return Observable.just(previousCard)
        }

        if (!hasPrevious()) {
            return loadPrevious()
                .map{
                    val previous = adapter.indexOfCard(cardId)

                    return@map if(previous > 0) {
                        adapter.allCards[previous - 1] as ViewModelCard
                    } else {
                        null
                    }
                }
        }
        return Observable.just(null)
    }

    /**
     * An expanded inner list sends this lookup to loadCardFromList and otherwise to
     * loadCardRemote; loadPreviousCard uses the opposite pairing.
     */
    override fun loadNextCard(cardId: String): Observable<ICommonMediaInfo> {
        if (adapter.isInnerListExpandedFor(cardId)) {
            return loadCardFromList(cardId)
        } else {
            return loadCardRemote(cardId)
        }
    }

    override fun loadPreviousCard(cardId: String): Observable<ICommonMediaInfo> {
        if (adapter.isInnerListExpandedFor(cardId)) {
            return loadCardRemote(cardId)
        } else {
            return loadCardFromList(cardId)
        }
    }

    override fun injectDependencies() {
        (ComponentHolder.getComponent() as ApplicationComponent).inject(this)
    }

    /**
     * Loading-state callbacks are ignored; only enabled-state changes reach the listener.
     */
    override fun setForwardLoadingState(enabled: Boolean) {
    }

    override fun setBackwardLoadingState(enabled: Boolean) {
    }

    override fun setForwardEnabled(enabled: Boolean) {
        listener?.onLoadingChanged(enabled)
    }

    override fun setBackwardEnabled(enabled: Boolean) {
        listener?.onRefreshingChanged(enabled)
    }

    override fun hasPrevious(): Boolean {
        return playlistPresenter?.isBackwardEnd ?: false
    }

    override fun hasNext(): Boolean {
        return playlistPresenter?.isForwardEnd ?: false
    }

    /**
     * A null pointer yields an empty stream, so no repository request is made.
     */
    override fun fetchPage(pointer: AppUiPointer?, analyticsReferer: Map<String, String>?): Observable<Page<AppUiModels>> {
        return if (pointer == null) {
            Observable.empty()
        } else {
            appUiRepository.fetchAppUiModels(pointer, analyticsReferer)
        }
    }

    /**
     * Both directions send the page's analytics and then tell the listener the page content
     * changed.
     */
    override fun onForwardPageLoaded(page: Page<AppUiModels>) {
        trackPage(page)

        listener?.onPageChanged()
    }

    override fun onBackwardPageLoaded(page: Page<AppUiModels>) {
        trackPage(page)

        listener?.onPageChanged()
    }

    override fun scrollToPosition(position: Int) {
        listener?.onPositionChanged(position)
    }

    override fun onLoadingFinished() {

    }

    override fun loadPrevious(): Observable<Void> {
        return playlistPresenter?.loadPageBackwards()
            ?: Observable.empty()
    }

    override fun loadNext(): Observable<Void> {
        return playlistPresenter?.loadPageForwards(false)
            ?: Observable.empty()
    }

    override fun refresh() {
        playlistPresenter?.reload(false)
    }

    private fun trackPage(page: Page<*>?) {
        // Pages without meta send no page view event.
        val meta = page?.meta ?: return

        analyticsHelper.sendPageViewEvent(meta.analytics, false)
    }

    /**
     * The loader is released before the base class drops the bus subscription; clearing it makes
     * later paging calls no-ops.
     */
    override fun dispose() {
        playlistPresenter?.releaseResources()
        playlistPresenter = null

        super.dispose()
    }
}
