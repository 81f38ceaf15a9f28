/*
 * Shows the playback queue in a paginating list whose adapter follows whichever queue the shared
 * playback manager holds as current. onViewCreated builds the adapter and applies the current
 * queue both from the change stream and once right away. It then wires the list's swipe and drag,
 * layout, pagination and initial scroll. useItem moves the adapter's listener from its old queue
 * to the new one and rebuilds its rows. onDestroyView undoes this by unsubscribing, detaching the
 * listeners and dropping the adapter.
 */
package fi.melrivia.areena.appui.fragment.miniplayer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.cardlist.SwipeDragCallback
import com.yle.webtv.R
import dagger.hilt.android.AndroidEntryPoint
import fi.melrivia.areena.analytics.AnalyticsTracker
import fi.melrivia.areena.controller.UserQueueController
import fi.melrivia.areena.extensions.toObservable
import fi.melrivia.areena.player.LocalPlaybackQueue
import fi.melrivia.areena.ui.view.PaginatingRecyclerView
import javax.inject.Inject
import playback.PlaybackQueue
import app.queue.QueueAdapter

@AndroidEntryPoint
class MiniPlayerFragment2 : MiniPlayerFragmentHiltBase() {
    @Inject
    lateinit var areenaUserQueueController: UserQueueController

    @Inject
    lateinit var analyticsHelper: AnalyticsTracker

    private var adapter: QueueAdapter? = null
    private var subscription: rx.Subscription? = null

    /**
     * Scoped to the activity, so this playback manager is shared with other fragments in the same
     * activity.
     */
    private val viewModel: MiniPlayerViewModel by activityViewModels<MiniPlayerViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.fragment_play_queue, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // Unsubscribe first so that no later queue change reaches the adapter being torn down;
        // nulling the adapter afterwards also turns the lambda's adapter?.let calls into no-ops.
        subscription?.unsubscribe()
        adapter?.let {
            it.setListener(null)
            it.playbackQueue?.removeListener(it)
        }
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = QueueAdapter(
            requireContext(),
            areenaUserQueueController,
            analyticsHelper,
            viewModel,
            this,
            MiniPlayerActionListener(this),
        )

        // For each item from the current-item stream, this sets the player type and then rebinds
        // the adapter: a LocalPlaybackQueue means audio, and any other queue means Chromecast.
        subscription = viewModel.playbackManager.currentItemObservable.toObservable().w { item ->
            if (item is LocalPlaybackQueue) {
                adapter?.setPlayerType(QueueAdapter.PlayerType.AUDIO)
            } else {
                adapter?.setPlayerType(QueueAdapter.PlayerType.CHROMECAST)
            }

            adapter?.let {
                useItem(item, it)
            }
        }

        // Applies the queue that is already current at creation, using the same rule, so the list
        // is filled from the start.
        viewModel.playbackManager.currentItem?.let { item ->
            if (item is LocalPlaybackQueue) {
                adapter?.setPlayerType(QueueAdapter.PlayerType.AUDIO)
            } else {
                adapter?.setPlayerType(QueueAdapter.PlayerType.CHROMECAST)
            }

            adapter?.let {
                useItem(item, it)
            }
        }

        this.view?.findViewById<PaginatingRecyclerView>(R.id.miniplayer_playlist)?.let { recyclerView ->
            adapter?.let {
                ItemTouchHelper(SwipeDragCallback(it)).attachToRecyclerView(recyclerView)
            }
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
            recyclerView.setListener(MiniPlayerPaginationListener(this))

            viewModel.playbackManager.currentItem?.let { curItem ->
                adapter?.let { adapter ->
                    val startIndex = adapter.getCurrentIndex()

                    // Scrolls only when the current row is past the first, placing it one pixel
                    // below the top; index 0 keeps the default position.
                    if (startIndex > 0) {
                        (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                            startIndex,
                            1,
                        )
                    }
                }
            }
        }
    }

    private fun useItem(item: PlaybackQueue, adapter: QueueAdapter) {
        adapter.playbackQueue?.removeListener(adapter)
        // Removing before adding keeps the adapter registered once, even when the new queue is the
        // one it already listens to.
        item.removeListener(adapter)
        adapter.playbackQueue = item
        item.addListener(adapter)
        adapter.updateItems()
        adapter.playbackQueue?.let { queue ->
            adapter.setItems(adapter.buildItems(queue))
        }
    }

    companion object {
        val VERSION_CODE = 0
    }
}
