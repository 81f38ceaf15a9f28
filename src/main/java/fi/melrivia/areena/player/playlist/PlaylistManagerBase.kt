package fi.melrivia.areena.player.playlist

import android.view.ViewGroup
import fi.melrivia.areena.appui.adapter.AbsAppUiListAdapter
import fi.melrivia.areena.appui.adapter.AppUIViewHolderFactory
import fi.melrivia.areena.appui.adapter.InnerList
import fi.melrivia.areena.appui.adapter.viewholder.BaseViewHolder
import fi.melrivia.areena.appui.model.AppUiElement
import fi.melrivia.areena.model.ViewPresentation
import fi.melrivia.areena.dagger.SharedComponentProvider
import fi.melrivia.areena.event.NowPlayingCardChangedEvent
import fi.melrivia.areena.event.RxBus
import fi.melrivia.areena.model.ICommonMediaInfo
import javax.inject.Inject
import rx.Observable
import rx.Subscription

/**
 * The episode playlist shown next to the video player: a paged list of cards, with the next and
 * previous item of the one playing. Subclasses supply the adapter, paging and injection.
 */
abstract class PlaylistManager {

    @Inject
    lateinit var bus: RxBus

    var managerListener: ManagerListener? = null

    /**
     * True while the user scrolls the playlist; the player keeps its controls up meanwhile.
     */
    var scrolling = false

    private var busSubscription: Subscription? = null

    init {
        // Subclass fields that injection sets are ready before the subclass init blocks run.
        handleInjection()
        // The card now playing is highlighted in the playlist.
        busSubscription = bus.subscribeOnMainThread { event ->
            if (event is NowPlayingCardChangedEvent) {
                event.nowPlayingInfo?.let { getAdapter().highlightSelectedCard(it) }
            }
        }
    }

    abstract fun getAdapter(): AbsAppUiListAdapter

    fun isScrolling(): Boolean = scrolling

    abstract fun loadPageForwards(): Observable<Void>

    abstract fun loadPageBackwards(): Observable<Void>

    abstract fun isDoneForwards(): Boolean

    abstract fun isDoneBackwards(): Boolean

    abstract fun getHasLoadedFirstTime(): Boolean

    abstract fun resetAndLoadFirstPage()

    /**
     * Emits the item before the given one; null when the list has none.
     */
    abstract fun getPreviousItem(currentItemId: String): Observable<ICommonMediaInfo>

    /**
     * Emits the item after the given one; null when the list has none.
     */
    abstract fun getNextItem(currentItemId: String): Observable<ICommonMediaInfo>

    protected abstract fun handleInjection()

    open fun unregisterBusListener() {
        busSubscription?.unsubscribe()
        busSubscription = null
    }

    /**
     * The player screen is going away: loading and event handling stop.
     */
    fun onStop() {
        unregisterBusListener()
    }

    interface ManagerListener {
        fun onLoadCompleted()
        fun onDoneForwardsChanged(isDone: Boolean)
        fun onDoneBackwardsChanged(isDone: Boolean)
        fun onShouldFocus(positionInAdapter: Int)
    }

    /**
     * The playlist's cards in the same view holders as the app's other lists.
     */
    open class AppUiPlaylistAdapter(innerLists: List<InnerList>) : AbsAppUiListAdapter(innerLists) {
        private val viewHolderFactory = AppUIViewHolderFactory(this)

        init {
            handleInjection()
        }

        override fun handleInjection() {
            SharedComponentProvider.getAppComponent().inject(this)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewPresentation: ViewPresentation): BaseViewHolder<*> {
            return viewHolderFactory.getViewHolder(parent, viewPresentation, null)
        }

        override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
            // Spinner rows have no element to bind.
            if (isSpinnerPosition(position)) {
                return
            }
            holder.onBindFromAdapter(getObjectAtPosition(position), emptyList())
        }
    }
}
