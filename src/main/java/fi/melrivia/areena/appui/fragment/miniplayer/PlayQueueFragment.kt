/*
 * Shows the playback queue in a paginating list that is bound to the activity-scoped mini player
 * view model. The adapter is built first. Its mode (audio or Chromecast) and its queue manager
 * follow the playback manager, both from a subscription and from the manager already set at setup
 * time. The list is then attached, forward paging loads more queue pages, and the view scrolls to
 * the current item's header. The subscription and the adapter listeners are released when the view
 * is destroyed.
 */
package fi.melrivia.areena.appui.fragment.miniplayer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import fi.melrivia.areena.R
import fi.melrivia.areena.appui.adapter.sectionable.playqueue.PlayQueueAdapter
import fi.melrivia.areena.controller.AreenaUserQueueController
import fi.melrivia.areena.dagger.AppComponentProvider
import fi.melrivia.areena.extensions.filterNotNull
import fi.melrivia.areena.player.AudioPlayerQueueManager
import fi.melrivia.areena.ui.view.PaginatingRecyclerView
import fi.melrivia.areena.util.AnalyticsHelper

import javax.inject.Inject

import rx.Subscription

import timber.log.Timber

class PlayQueueFragment : Fragment() {

    @Inject
    protected lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    protected lateinit var areenaUserQueueController: AreenaUserQueueController

    private var playQueueAdapter: PlayQueueAdapter? = null
    private var queueManagerSubscription: Subscription? = null
    private val miniPlayerViewModel: MiniPlayerViewModel by activityViewModels()

    /**
     * Injection runs before super.onAttach so the injected fields are set before any later
     * lifecycle step uses them.
     */
    override fun onAttach(context: Context) {
        AppComponentProvider.appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_play_queue, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must exist before setupPlaylist, because that method attaches it and reads
        // the current header position from it.
        setupQueueRecyclerAdapter()
        setupPlaylist()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops queue updates from reaching an adapter whose view is gone. The adapter is then
        // detached and cleared.
        queueManagerSubscription?.unsubscribe()
        playQueueAdapter?.removeListeners()
        playQueueAdapter = null
    }

    private fun setupQueueRecyclerAdapter() {
        val contextNonNull = requireContext()

        playQueueAdapter = PlayQueueAdapter(
                contextNonNull,
                areenaUserQueueController,
                analyticsHelper,
                miniPlayerViewModel,
                this,
                object : PlayQueueAdapter.PlayQueueCurrentItemListener {
                    override fun onTogglePlayClicked() {
                        miniPlayerViewModel.onClickPlay()
                    }
                }
        )

        // Each non-null queue manager switches the adapter to AUDIO mode for
        // AudioPlayerQueueManager and to CHROMECAST mode for any other type. The manager is then
        // handed to the adapter.
        queueManagerSubscription = miniPlayerViewModel.playbackManager.queueManagerObservable
                .filterNotNull()
                .subscribe { queueManager ->
                    if (queueManager is AudioPlayerQueueManager) {
                        playQueueAdapter?.setMode(PlayQueueAdapter.Mode.AUDIO)
                    } else {
                        playQueueAdapter?.setMode(PlayQueueAdapter.Mode.CHROMECAST)
                    }
                    playQueueAdapter?.setQueueManager(queueManager)
                }

        // Applies the manager that is already present right away, so the adapter is configured
        // without depending on the observable's next emission.
        miniPlayerViewModel.playbackManager.queueManager?.let { queueManager ->
            if (queueManager is AudioPlayerQueueManager) {
                playQueueAdapter?.setMode(PlayQueueAdapter.Mode.AUDIO)
            } else {
                playQueueAdapter?.setMode(PlayQueueAdapter.Mode.CHROMECAST)
            }
            playQueueAdapter?.setQueueManager(queueManager)
        }
    }

    private fun setupPlaylist() {
        // Returns without setting up the list if the view or the list is missing.
        val playlist: PaginatingRecyclerView = view?.findViewById(R.id.miniplayer_playlist) ?: return
        playlist.setLayoutManager(LinearLayoutManager(context))
        playlist.setAdapter(playQueueAdapter)
        playlist.setListener(object : PaginatingRecyclerView.PageLoadListener {
            override fun onLoadBackwards() {
                Timber.e("onPageLoadBackwards: TODO")
            }

            override fun onLoadForwards() {
                // Reaching the end of the list asks the queue manager for more future and
                // recommendation pages. Nothing happens if no manager is set.
                miniPlayerViewModel.playbackManager.queueManager?.loadFutureAndRecommendationQueuePages()
            }

            override fun onWidthChanged(width: Int) {
                // NOP
            }
        })
        val queueManager = miniPlayerViewModel.playbackManager.queueManager
        val adapter = playQueueAdapter
        if (queueManager != null && adapter != null) {
            val position = adapter.getCurrentItemHeaderPosition()
            // Position 0 is already at the top, and negative values are skipped. For example,
            // position 4 puts that header 1 pixel below the list's top edge.
            if (position > 0) {
                val layoutManager = playlist.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    layoutManager.scrollToPositionWithOffset(position, 1)
                }
            }
        }
    }
}
