/*
 * Shows the songs recently played on one channel in a vertical list and keeps that list refreshed
 * while the screen is in the foreground. The channel id arrives through the arguments bundle built
 * by newInstance and is read when the view is created. onResume starts a subscription to
 * songProvider, showing the loading state only when nothing is on screen yet, and onPause cancels
 * it. Each result is filtered and either builds the adapter on first arrival or replaces its items
 * later.
 */
package fi.melrivia.areena.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import fi.melrivia.areena.R
import fi.melrivia.areena.appui.fragment.AppUiFragment
import fi.melrivia.areena.dagger.AppComponentProvider
import fi.melrivia.areena.databinding.FragmentNowPlayingBinding
import fi.melrivia.areena.provider.SongProvider
import fi.melrivia.areena.ui.adapter.SongAdapter
import fi.melrivia.areena.ui.view.RecyclerItemSpaceDecoration

import javax.inject.Inject

import rx.Subscription

import timber.log.Timber

class NowPlayingFragment : AppUiFragment() {
    private var binding: FragmentNowPlayingBinding? = null
    private var channelId: String? = null
    private var songAdapter: SongAdapter? = null
    private var subscription: Subscription? = null

    @Inject
    lateinit var songProvider: SongProvider

    companion object {
        private const val ARG_CHANNEL_ID = "channel_id"

        @JvmStatic
        fun newInstance(channelId: String?): NowPlayingFragment {
            return NowPlayingFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_CHANNEL_ID, channelId)
                }
            }
        }
    }

    override fun handleInjection() {
        AppComponentProvider.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNowPlayingBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        channelId = arguments?.getString(ARG_CHANNEL_ID)

        binding?.recyclerNowplaying?.layoutManager = LinearLayoutManager(activity)
        binding?.recyclerNowplaying?.addItemDecoration(
            RecyclerItemSpaceDecoration(
                resources.getDimensionPixelSize(R.dimen.app_ui_recycler_item_padding),
                resources.getDimensionPixelSize(R.dimen.app_ui_recycler_item_padding_half),
                true,
                true
            )
        )
        // On the first view this is still null, since the adapter is only built once data arrives;
        // on a recreated view it reattaches the adapter kept from before, so existing rows show at
        // once.
        binding?.recyclerNowplaying?.adapter = songAdapter
    }

    override fun onResume() {
        super.onResume()

        // A missing or empty adapter means nothing is on screen, so the loading indicator is
        // shown; otherwise the list is refreshed quietly.
        if ((songAdapter != null && songAdapter?.itemCount == 0) || songAdapter == null) {
            loadDataForChannel()
        } else {
            subscribeToNowPlayingInfo()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops updates while paused; onResume subscribes again.
        subscription?.unsubscribe()
    }

    private fun loadDataForChannel() {
        setLoading(true)
        subscribeToNowPlayingInfo()
    }

    private fun subscribeToNowPlayingInfo() {
        // Any previous subscription is cancelled first, so only one result stream writes to the
        // adapter.
        channelId?.let { channelId ->
            subscription?.unsubscribe()

            subscription = songProvider.getLastPlayedSongs(channelId)
                .subscribe({ nowPlayingInfo ->
                    Timber.d("subscribeToNowPlayingInfo() onSuccess")
                    setLoading(false)

                    // Songs without a description are of no interest for the user
                    val nonBlankNowPlayingList = nowPlayingInfo.filter { it.description != null }

                    if (songAdapter == null) {
                        // For example, 10 songs with 3 lacking a description give 7 rows.
                        songAdapter = SongAdapter(nonBlankNowPlayingList.toMutableList())
                        binding?.recyclerNowplaying?.adapter = songAdapter
                    } else {
                        songAdapter?.setItems(nonBlankNowPlayingList.toMutableList())
                    }
                }) { throwable ->
                    Timber.e(throwable, "subscribeToNowPlayingInfo() onError")
                    setLoading(false)
                }
        } ?: setLoading(false)
    }

    private fun setLoading(loading: Boolean) {
        binding?.loading = loading
    }
}
