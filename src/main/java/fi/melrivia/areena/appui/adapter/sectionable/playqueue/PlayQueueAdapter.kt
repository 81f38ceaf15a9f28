/*
 * Builds the sectioned play-queue list from an IQueueManager and turns row taps into queue
 * actions. setMode adds the section headers. setQueueManager registers the adapter as the
 * manager's change listener and fills the items, and each onQueueChanged rebuilds every item from
 * the manager's history, current, user, playlist and recommendation lists. Rows report taps back
 * through playQueueItemClickListener as adapter positions, which become queue positions by
 * counting the non-header rows before them. removeListeners detaches the adapter from the manager
 * and drops the toggle-play listener.
 */
package fi.melrivia.areena.appui.adapter.sectionable.playqueue

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.crashlytics.FirebaseCrashlytics
import fi.melrivia.areena.R
import fi.melrivia.areena.appui.adapter.sectionable.IHeader
import fi.melrivia.areena.appui.adapter.sectionable.IListItem
import fi.melrivia.areena.appui.adapter.sectionable.SectionableRecyclerAdapter
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel
import fi.melrivia.areena.controller.AreenaUserQueueController
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.player.queue.IQueueManager
import fi.melrivia.areena.util.AnalyticsHelper
import fi.melrivia.areena.util.Utils
import java.lang.ref.WeakReference
import timber.log.Timber

class PlayQueueAdapter(
    private val context: Context,
    private val areenaUserQueueController: AreenaUserQueueController,
    private val analyticsHelper: AnalyticsHelper,
    private val miniPlayerViewModel: MiniPlayerViewModel,
    lifecycleOwner: LifecycleOwner,
    private var listener: PlayQueueCurrentItemListener?
) : SectionableRecyclerAdapter<PlayQueueItem, PlayQueueHeader>(), SimpleQueueChangeListener {

    /**
     * Null until setQueueManager runs; every manager call below goes through ?. and is skipped
     * while it is null.
     */
    private var manager: IQueueManager? = null
    /**
     * Held weakly so the adapter does not keep the owner alive; rows built after the owner is
     * collected receive a null owner.
     */
    private val lifecycleOwnerRef = WeakReference(lifecycleOwner)

    /**
     * Saves the switch state as the preference and asks the manager to reload its future and
     * recommendation pages; convertToSectionableQueueItems reads the same preference on each
     * rebuild to decide whether recommendation rows are added.
     */
    private val showRecommendationsSwitchListener = object : RecommendationsQueueHeader.ShowRecommendationsSwitchListener {
        override fun onShowRecommendationsSwitchStateChanged(stateEnabled: Boolean) {
            Utils.setShowRecommendations(stateEnabled)
            manager?.loadFutureAndRecommendationQueuePages()
        }
    }

    /**
     * Audio mode adds five headers, one per section id, and uses header subclasses for the
     * playlist-future and recommendations sections. Chromecast mode adds four: it has no
     * RECOMMENDATIONS_FUTURE header and labels the PLAYLIST_FUTURE section with the cast
     * recommendations title. So in Chromecast mode changePlaylistFutureTitle finds no
     * PlayListFutureQueueHeader and does nothing.
     */
    fun setMode(mode: Mode) {
        when (mode) {
            Mode.AUDIO -> {
                val headers = mutableListOf<PlayQueueHeader>()
                headers.add(
                    PlayQueueHeader(
                        context.getString(R.string.queue_title_history),
                        HISTORY
                    )
                )
                headers.add(
                    PlayQueueHeader(
                        context.getString(R.string.queue_title_current),
                        NOW_PLAYING
                    )
                )
                headers.add(
                    PlayQueueHeader(
                        context.getString(R.string.queue_title_next_playlist),
                        USER_FUTURE
                    )
                )
                headers.add(
                    PlayListFutureQueueHeader(
                        context.getString(R.string.queue_title_next_episodes),
                        PLAYLIST_FUTURE
                    )
                )
                headers.add(
                    RecommendationsQueueHeader(
                        context.getString(R.string.queue_title_recommendations),
                        RECOMMENDATIONS_FUTURE,
                        showRecommendationsSwitchListener
                    )
                )

                this.addHeaders(headers)
            }
            Mode.CHROMECAST -> {
                val headers = mutableListOf<PlayQueueHeader>()
                headers.add(
                    PlayQueueHeader(
                        context.getString(R.string.queue_title_history),
                        HISTORY
                    )
                )
                headers.add(
                    PlayQueueHeader(
                        context.getString(R.string.queue_title_current),
                        NOW_PLAYING
                    )
                )
                headers.add(
                    PlayQueueHeader(
                        context.getString(R.string.queue_title_next_playlist),
                        USER_FUTURE
                    )
                )
                headers.add(
                    PlayQueueHeader(
                        context.getString(R.string.queue_title_recommendations_chromecast),
                        PLAYLIST_FUTURE
                    )
                )

                this.addHeaders(headers)
            }
        }
    }

    /**
     * Targets the first PlayListFutureQueueHeader among the headers; when there is none, the ?.
     * turns this into a no-op.
     */
    private fun changePlaylistFutureTitle(seriesName: String) {
        val header = headers.firstOrNull { it is PlayListFutureQueueHeader }
            as? PlayListFutureQueueHeader
        header?.seriesName = seriesName
    }

    /**
     * First unregisters from the new manager, so calling this twice with the same manager leaves
     * one registration. Then it unregisters from the old manager before storing and registering
     * the new one. The playlist-future title is set before the items are added from the new
     * manager.
     */
    fun setQueueManager(manager: IQueueManager) {
        // Avoid registering this adapter twice on the same manager
        manager.removeQueueChangedListener(this)
        // The listener on a previously set manager is removed as well.
        this.manager?.removeQueueChangedListener(this)
        this.manager = manager
        this.manager?.addQueueChangedListener(this)
        updatePlayListFutureTitle()
        this.manager?.let {
            addItems(convertToSectionableQueueItems(it))
        }
    }

    /**
     * The manager reference is kept, so the click handlers can still call it afterwards; only
     * change notifications and toggle-play callbacks stop.
     */
    fun removeListeners() {
        listener = null
        manager?.removeQueueChangedListener(this)
    }

    /**
     * Rebuilds the full item list from the manager on every change instead of applying the change
     * itself, and refreshes the playlist-future title first.
     */
    override fun onQueueChanged() {
        Timber.d("Queue updated")
        updatePlayListFutureTitle()
        manager?.let {
            addItems(convertToSectionableQueueItems(it))
        }
    }

    /**
     * Uses the series title of the first playlist-future entry; a null title and an empty playlist
     * future both reset the title to an empty string.
     */
    private fun updatePlayListFutureTitle() {
        manager?.let { queueManager ->
            // Change playlist future title
            if (queueManager.playlistFutureCount > 0) {
                val title = queueManager.playlistFuture[0].seriesTitle
                title?.let {
                    changePlaylistFutureTitle(it)
                } ?: changePlaylistFutureTitle("")
            } else {
                changePlaylistFutureTitle("")
            }
        }
    }

    /**
     * Rows follow queue order: history, then the current item only if there is one, then user
     * future, then playlist future, then recommendations when the preference is on. Only history
     * and user-future rows get a remove button. For example, 2 history entries, a current item and
     * 1 user-future entry give 4 rows, with the current item at index 2.
     */
    private fun convertToSectionableQueueItems(queueManager: IQueueManager): List<PlayQueueItem> {
        val sectionableList = mutableListOf<PlayQueueItem>()

        val history = queueManager.history
        history.forEach {
            sectionableList.add(PlayQueueItem(it, HISTORY, playQueueItemClickListener, true, lifecycleOwnerRef.get()))
        }

        val currentItem = queueManager.current
        if (currentItem != null) {
            sectionableList.add(
                NowPlayingPlayQueueItem(
                    currentItem,
                    NOW_PLAYING,
                    playQueueItemClickListener,
                    miniPlayerViewModel,
                    lifecycleOwnerRef.get()
                )
            )
        }

        val userFutureItems = queueManager.userFuture
        userFutureItems.forEach {
            sectionableList.add(PlayQueueItem(it, USER_FUTURE, playQueueItemClickListener, true, lifecycleOwnerRef.get()))
        }

        val playListFuture = queueManager.playlistFuture
        playListFuture.forEach {
            sectionableList.add(PlayQueueItem(it, PLAYLIST_FUTURE, playQueueItemClickListener, false, lifecycleOwnerRef.get()))
        }
        if (Utils.showRecommendationsPreference) {
            val recommendations = queueManager.recommendationFuture
            recommendations.forEach {
                sectionableList.add(PlayQueueItem(it, RECOMMENDATIONS_FUTURE, playQueueItemClickListener, false, lifecycleOwnerRef.get()))
            }
        }

        return sectionableList
    }

    /**
     * Counts the rows before adapterPosition that are not headers. With rows [history header, A,
     * B, now-playing header, C, next header, D], position 6 (D) gives 3 because A, B and C come
     * before it. subList throws IndexOutOfBoundsException when adapterPosition exceeds the list
     * size.
     */
    fun translateAdapterPositionToQueuePosition(adapterPosition: Int): Int {
        // Queue size without section headers
        return getList().subList(0, adapterPosition).filter { it !is IHeader }.count()
    }

    /**
     * Returns the first index of a NOW_PLAYING item row, not its header;
     * getCurrentItemHeaderPosition does the same for the header.
     */
    fun getCurrentItemPosition(): Int {
        getList().forEachIndexed { index, sectionable ->
            if (sectionable.sectionId == NOW_PLAYING && sectionable is IListItem) {
                return index
            }
        }
        // Fallback value in case "Now Playing" not found
        return -1
    }

    fun getCurrentItemHeaderPosition(): Int {
        getList().forEachIndexed { index, sectionable ->
            if (sectionable.sectionId == NOW_PLAYING && sectionable is IHeader) {
                return index
            }
        }
        // Fallback value in case "Now Playing" not found
        return -1
    }

    /**
     * Receives adapter positions from the row view holders; every item built by this adapter
     * shares this one instance.
     */
    private val playQueueItemClickListener = object : PlayQueueItem.OnItemClickListener {
        override fun onClickViewOnPosition(position: Int) {
            val item = getItem(position)
            if (item is NowPlayingPlayQueueItem) {
                // Toggle play
                listener?.onTogglePlayClicked()
            } else if (item is PlayQueueItem) {
                // Both positions are read before skipToPosition, so they describe the list as it
                // was before the current item changes.
                val queuePosition = translateAdapterPositionToQueuePosition(position)
                val previousCurrentHeaderPosition = getCurrentItemHeaderPosition()

                // Predict where the current item header will be in case of the current item changing
                val expectedRecyclerViewPosition = if (queuePosition < previousCurrentHeaderPosition) {
                    // With the Now Playing header at index 5, queue position 2 scrolls to index 7
                    // and queue position 6 scrolls to index 3.
                    previousCurrentHeaderPosition + 2
                } else {
                    previousCurrentHeaderPosition - 2
                }
                manager?.skipToPosition(queuePosition)
                smoothScrollToPosition(expectedRecyclerViewPosition)
            } else {
                // Reached when the position holds a header or any other row that is not a queue
                // item; the exception is recorded but not thrown.
                val exception = IllegalStateException("Failed to skip to queue item, adapter not synced?")
                FirebaseCrashlytics.getInstance().recordException(exception)
            }
        }

        override fun onRemoveItemClickOnPosition(position: Int) {
            val item = getItem(position)

            // The analytics event is sent even when the removal below is not carried out.
            analyticsHelper.sendDevelopmentEvent("user-queue.remove")
            if (item is PlayQueueItem && item.commonMediaInfo.id != null) {
                val itemId = item.commonMediaInfo.id!!
                // Removes the item from the local queue and from the user queue held by the
                // controller; the subscription returned by subscribe() is not kept.
                manager?.removeItemFromQueueById(itemId)
                areenaUserQueueController.removeFromUserQueueById(itemId).subscribe()
            } else {
                val exception = IllegalStateException("Failed to remove user queue item, adapter not synced?")
                FirebaseCrashlytics.getInstance().recordException(exception)
            }
        }
    }

    /**
     * Called when the Now Playing row is tapped; removeListeners sets it to null.
     */
    interface PlayQueueCurrentItemListener {
        fun onTogglePlayClicked()
    }

    /**
     * Section ids shared by headers and items; getCurrentItemPosition and
     * getCurrentItemHeaderPosition look for NOW_PLAYING among them.
     */
    companion object QueueTypes {
        const val HISTORY = 1
        const val NOW_PLAYING = 2
        const val USER_FUTURE = 3
        const val PLAYLIST_FUTURE = 4
        const val RECOMMENDATIONS_FUTURE = 5
    }

    enum class Mode {
        AUDIO, CHROMECAST
    }
}
