/*
 * Builds a playlist from a fixed card list given at construction. All cards go into one InnerList
 * inside an AppUiPlaylistAdapter, and nothing is ever paged in. Page loads and item lookups return
 * empty observables that complete without emitting, and both done flags are fixed at true.
 */
package fi.melrivia.areena.player.playlist

import com.google.common.collect.Lists
import fi.melrivia.areena.appui.adapter.AbsAppUiListAdapter
import fi.melrivia.areena.appui.adapter.InnerList
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.dagger.SharedComponentProvider
import fi.melrivia.areena.model.ICommonMediaInfo
import rx.Observable

/**
 * Playlist for chromecast built from a fixed list of cards.
 * For this reason does not implement pagination/iterable list.
 */
class CastPlaylistManager(cardList: List<ViewModelCard>) : PlaylistManager() {

    override fun getAdapter(): AbsAppUiListAdapter = adapter

    private var hasLoadedFirstTime: Boolean = false;
    /**
     * Fixed at true, so both directions always report as exhausted.
     */
    private val isDoneForwards: Boolean = true;
    private val isDoneBackwards = true;

    private val appUiPlaylistAdapter: PlaylistManager.AppUiPlaylistAdapter
    private val adapter: AbsAppUiListAdapter

    init {
        val innerList = InnerList("cast playlist")
        innerList.appendCards(cardList)
        val innerLists = Lists.newArrayList(innerList)
        appUiPlaylistAdapter = AppUiPlaylistAdapter(innerLists)
        // Both fields refer to the same adapter instance.
        adapter = appUiPlaylistAdapter;
    }

    override fun loadPageForwards(): Observable<Void> = Observable.empty()

    override fun loadPageBackwards(): Observable<Void> = Observable.empty()

    override fun isDoneForwards(): Boolean = isDoneForwards

    override fun isDoneBackwards(): Boolean = isDoneBackwards

    override fun getHasLoadedFirstTime(): Boolean = hasLoadedFirstTime

    override fun resetAndLoadFirstPage() {
        // NOT used in this implementation
    }

    /**
     * Unlike the paged manager, which emits null at the end, these complete without any item.
     */
    override fun getPreviousItem(currentItemId: String): Observable<ICommonMediaInfo> = Observable.empty()

    override fun getNextItem(currentItemId: String): Observable<ICommonMediaInfo> = Observable.empty()

    override fun handleInjection() {
        SharedComponentProvider.getAppComponent().inject(this)
    }
}
