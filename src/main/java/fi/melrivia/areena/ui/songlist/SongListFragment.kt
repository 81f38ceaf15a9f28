/*
 * Shows the last played songs of one channel in a list. onCreateView inflates the binding, and
 * onViewCreated sets the layout manager, spacing and current adapter. Each onResume requests the
 * songs again from the API, and onPause cancels that request. Songs without a title are dropped,
 * and the rest either replace the existing adapter's list in place or create the first adapter.
 * The binding is nulled in onDestroyView, so the callbacks depend on onPause having already
 * cancelled the subscription.
 */
package fi.melrivia.areena.ui.songlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.yle.webtv.R
import app.databinding.RecyclerContainerBinding
import app.ui.controls.ListSpacingDecoration
import fi.melrivia.areena.model.Song
import fi.melrivia.areena.provider.SongProvider
import javax.inject.Inject
import timber.log.Timber
import fi.melrivia.areena.util.Utils
import fi.melrivia.areena.util.argument
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SongListFragment : HiltBaseFragment() {

    @Inject
    lateinit var songProvider: SongProvider

    /**
     * Set through newInstance or by SongListTab before the fragment is shown.
     */
    var channelId: String by argument()

    private var songListAdapter: SongListAdapter? = null
    private var subscription: Subscription? = null
    private var binding: RecyclerContainerBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(activity)
        binding!!.recyclerView.layoutManager = layoutManager
        // This is null the first time, and the adapter is attached when the first result arrives.
        // When the view is recreated, the adapter that already exists is reattached together with
        // its songs.
        binding!!.recyclerView.adapter = songListAdapter
        resources.apply {
            val padding = getDimensionPixelSize(R.dimen.app_ui_recycler_item_padding)
            val paddingHalf = getDimensionPixelSize(R.dimen.app_ui_recycler_item_padding_half)
            val itemDecoration = ListSpacingDecoration(padding, paddingHalf)
            binding!!.recyclerView.addItemDecoration(itemDecoration)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_song_list,
                parent,
                false
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        subscription?.unsubscribe()
    }

    override fun onResume() {
        super.onResume()
        // Both branches reload. The only difference is that the loading indicator is shown when no
        // songs are on screen yet.
        if (songListAdapter == null || songListAdapter?.itemCount == 0) {
            binding!!.setLoadingVisible(true)
            loadLastPlayedSongs()
        } else {
            loadLastPlayedSongs()
        }
    }

    private fun loadLastPlayedSongs() {
        // Cancels any request still running, so that only the latest response writes to the list.
        subscription?.unsubscribe()
        val provider = songProvider
        var serviceId = channelId
        val apiService = provider.areenaApiService
        Timber.i("getLastPlayedSongs()")
        subscription = apiService.createAreenaApi().getLastPlayedInfoForChannel(mapOf("serviceId" to serviceId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { programsData -> programsData.data }
            .subscribe({ songs: List<Song> ->
                Timber.i("subscribeToLastPlayedSongs() onSuccess")
                binding!!.setLoadingVisible(false)
                // Songs without a title are not shown in the list.
                val songListFiltered = ArrayList<Song>()
                for (song in songs) {
                    if (!song.songListTitle.isNullOrEmpty()) {
                        songListFiltered.add(song)
                    }
                }
                // With an existing adapter, its list is emptied and refilled in place and fully
                // refreshed, so the RecyclerView keeps the same adapter.
                songListAdapter?.let { adapter ->
                    val copy = ArrayList<Song>(songListFiltered)
                    adapter.songs.run {
                        clear()
                        addAll(copy)
                        adapter.notifyDataSetChanged()
                    }
                } ?: run {
                    // On the first result, the adapter gets its own copy of the filtered list.
                    songListAdapter = SongListAdapter(ArrayList(songListFiltered))
                    binding!!.recyclerView.adapter = songListAdapter
                }
            }, {
                // On failure the indicator is hidden and a generic error dialog is shown, and the
                // current list stays as it was.
                binding!!.setLoadingVisible(false)
                Utils.showErrorDialog(context, getString(R.string.app_ui_genericerror), true)
            })
    }

    companion object {
        fun newInstance(channelId: String) = SongListFragment().apply { this.channelId = channelId }
    }
}
