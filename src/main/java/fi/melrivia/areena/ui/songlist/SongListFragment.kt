package fi.melrivia.areena.ui.songlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.a_2
import androidx.recyclerview.widget.LinearLayoutManager
import com.yle.webtv.R
import app.databinding.RecyclerContainerBinding
import app.ui.controls.ListSpacingDecoration
import fi.melrivia.areena.model.Song
import fi.melrivia.areena.provider.SongProvider
import javax.inject.Inject
import timber.log.Timber
import scheduler.android.MainSchedulerHolder
import reactive.Subscription
import schedulers.AppSchedulers

class SongListFragment : BaseFragment() {

    @Inject
    lateinit var songProvider: SongProvider

    var channelId: String by a_2()

    private var songListAdapter: SongListAdapter? = null
    private var subscription: Subscription? = null
    private var binding: RecyclerContainerBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(activity)
        // onCreateView runs before onViewCreated, so binding is already set here.
        binding!!.recyclerView.layoutManager = layoutManager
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
        binding = RecyclerContainerBinding.inflate(
                inflater,
                parent,
                false
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding!! throws, so no view work may happen once the view is destroyed.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // The request is dropped on pause, so onResume has to start it again in both branches.
        subscription?.unsubscribe()
    }

    override fun onResume() {
        super.onResume()
        // The loading indicator is shown only while nothing is displayed yet. Refreshing an
        // existing list keeps the old rows visible until new data arrives.
        if (songListAdapter == null || songListAdapter?.itemCount == 0) {
            binding!!.isLoadingVisible = true
            loadLastPlayedSongs()
        } else {
            loadLastPlayedSongs()
        }
    }

    private fun loadLastPlayedSongs() {
        // Cancel any request still running so two responses cannot both reach the adapter.
        subscription?.unsubscribe()
        val provider = songProvider
        var serviceId = channelId
        val apiService = provider.apiService
        Timber.i("getLastPlayedSongs()")
        subscription = apiService.api().getLastPlayedSongs(mapOf("serviceId" to serviceId))
            .subscribeOn(AppSchedulers.io())
            .observeOn(MainSchedulerHolder.mainThread())
            .map { programsData -> programsData.data }
            .subscribe({ songs: List<Song> ->
                Timber.i("subscribeToLastPlayedSongs() onSuccess")
                // The request is cancelled in onPause, which comes before onDestroyView, so
                // binding is still set when this runs.
                binding!!.isLoadingVisible = false
                // Songs without a title are not shown in the list.
                val songListFiltered = ArrayList<Song>()
                for (song in songs) {
                    if (song.songListTitle.isNotEmpty()) {
                        songListFiltered.add(song)
                    }
                }
                // The first successful load creates the adapter and attaches it. Later loads
                // replace its contents in place.
                songListAdapter?.let { adapter ->
                    val copy = ArrayList<Song>(songListFiltered)
                    adapter.songs.run {
                        clear()
                        addAll(copy)
                        adapter.notifyDataSetChanged()
                    }
                } ?: run {
                    songListAdapter = SongListAdapter(ArrayList(songListFiltered))
                    binding!!.recyclerView.adapter = songListAdapter
                }
            }, {
                it.showErrorDialog(this, R.string.app_ui_genericerror)
            })
    }

    companion object
}
