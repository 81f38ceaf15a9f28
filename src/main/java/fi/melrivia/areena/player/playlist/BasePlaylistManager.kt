/*
 * Base for playlist managers that supply cards to the player's playlist and keep the now-playing
 * card marked. Construction injects dependencies and subscribes to the event bus, so each
 * NowPlayingCardChangedEvent with non-null info updates the adapter's playing state by card id.
 * Subclasses supply the adapter and the paging and card-lookup operations. The inner
 * PlaylistAdapter builds the views and passes scroll-triggered paging to the owning manager.
 * dispose ends the bus subscription.
 */
package fi.melrivia.areena.player.playlist

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.cardlist.CardListAdapter
import app.ui.cardlist.PageList
import app.ui.binding.AppUiListItemCardPlayerPlaylistBinding
import app.ui.binding.LoadingBaseBinding
import events.Event
import app.events.EventBus
import app.events.NowPlayingCardChangedEvent
import fi.melrivia.areena.ComponentHolder
import fi.melrivia.areena.appui.adapter.viewholder.BaseViewHolder
import fi.melrivia.areena.appui.adapter.viewholder.ElementViewHolder
import fi.melrivia.areena.appui.adapter.viewholder.HistoryProgressViewHolder
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.dagger.ApplicationComponent
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.model.ViewPresentation
import fi.melrivia.areena.ui.view.PaginatingRecyclerView
import javax.inject.Inject
import timber.log.Timber
import rx.Observable
import rx.Subscription

abstract class BasePlaylistManager {
    /**
     * Receives loading, refreshing, page and position updates; while null, those updates are
     * dropped.
     */
    var listener: PlaylistListener? = null

    @Inject
    lateinit var bus: EventBus
    /**
     * Kept so dispose can unsubscribe; null before init subscribes and after dispose.
     */
    private var busSubscription: Subscription? = null

    abstract fun getAdapter() : CardListAdapter
    abstract fun canLoadMore() : Boolean
    abstract fun loadNextCard(cardId: String): Observable<ICommonMediaInfo>
    abstract fun loadPreviousCard(cardId: String): Observable<ICommonMediaInfo>


    abstract fun injectDependencies()
    abstract fun hasPrevious() : Boolean
    abstract fun hasNext() : Boolean
    abstract fun loadPrevious(): Observable<Void>
    abstract fun loadNext(): Observable<Void>
    abstract fun refresh()

    init {
        // Must run first because bus is a lateinit field filled by injection, and reading it
        // before then throws. It runs inside the base constructor, before any subclass property
        // initializers.
        injectDependencies()

        busSubscription = bus.subscribeEvents { event: Event ->
            when (event) {
                is NowPlayingCardChangedEvent -> {
                    Timber.d("onNowPlayingCardChanged")

                    // Mark the currently playing card in the adapter
                    event.nowPlayingInfo?.let {
                        getAdapter().updatePlayingState(it.id)
                    }
                }
            }
        }
    }

    /**
     * A second call has no further effect because the subscription reference is cleared after
     * unsubscribing.
     */
    open fun dispose() {
        busSubscription?.unsubscribe()
        busSubscription = null
    }

    /**
     * Implements the paginating view's page-load callbacks; as an inner class it reaches the
     * owning manager for paging.
     */
    inner class PlaylistAdapter(innerLists: MutableList<PageList>) :
        CardListAdapter(innerLists, true), PaginatingRecyclerView.PageLoadListener {

        override fun initialize() {
            (ComponentHolder.getComponent() as ApplicationComponent).inject(this)
        }

        override fun createViewHolder(parent: ViewGroup, viewPresentation: ViewPresentation): BaseViewHolder<*> {
            val inflater = LayoutInflater.from(parent.context)

            // Item type 1 is the loading placeholder
            return if (viewPresentation.itemType == 1) {
                val binding = LoadingBaseBinding.inflate(inflater, parent, false)
                ElementViewHolder(binding)
            } else {
                val binding = AppUiListItemCardPlayerPlaylistBinding.inflate(inflater, parent, false)
                HistoryProgressViewHolder(binding)
            }
        }

        /**
         * Binds only card holders that show a ViewModelCard, so loading placeholders and other
         * items are left unbound.
         */
        override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int, payloads: List<Any>) {
            val item = getItemElement(position)

            if(holder is HistoryProgressViewHolder && item is ViewModelCard) {
                holder.bind(item, payloads)
            }
        }

        override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
            // Empty payloads make this a full bind.
            onBindViewHolder(holder, position, emptyList())
        }

        /**
         * Called by the paginating view when it needs earlier items.
         */
        override fun onLoadBackwards() {
            this@BasePlaylistManager.loadPrevious()
        }

        override fun onWidthChanged(width: Int) {
        }

        override fun onLoadForwards() {
            this@BasePlaylistManager.loadNext()
        }
    }


    /**
     * PlaylistManager sends forward-enabled changes to onLoadingChanged and backward-enabled
     * changes to onRefreshingChanged.
     */
    interface PlaylistListener {
        fun onLoadingChanged(enabled: Boolean)
        fun onRefreshingChanged(refreshing: Boolean)
        fun onPageChanged()
        fun onPositionChanged(pos: Int)
    }
}
