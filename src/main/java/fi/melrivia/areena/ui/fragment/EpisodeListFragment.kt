/*
 * Resolves a ProgramView and shows its filtered children as pages in a view pager with tabs. The
 * view comes straight from the arguments when given; otherwise it is fetched from
 * EpisodeInfoProvider by item id or by pointer, observed on the main thread, and shown when the
 * callback fires. The subscription is kept in disposables and cleared in onDestroyView before the
 * binding is released. In landscape a back press removes this fragment while the registered
 * callback is enabled.
 */
package fi.melrivia.areena.ui.fragment

import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import com.google.android.material.tabs.TabLayout
import com.yle.webtv.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.PlayerTabsBinding
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerClickListener
import fi.melrivia.areena.appui.model.AppUiPointer
import fi.melrivia.areena.appui.model.ProgramView
import fi.melrivia.areena.extensions.dpToPx
import fi.melrivia.areena.model.LinkItemInfo
import fi.melrivia.areena.provider.EpisodeInfoProvider
import fi.melrivia.areena.util.CallbackSubscriber
import fi.melrivia.areena.util.FragmentNullableArgumentDelegate
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject
import tabs.TabPagerAdapter

@AndroidEntryPoint
class EpisodeListFragment : HiltBaseFragment() {
    @Inject lateinit var episodeInfoProvider: EpisodeInfoProvider

    private var binding: PlayerTabsBinding? = null

    /**
     * Holds the provider subscription started in initProgramView for the current view.
     */
    private val disposables = CompositeSubscription()

    // Property delegates holding what to show
    private val programViewPointerArgument = FragmentNullableArgumentDelegate<AppUiPointer>()
    private val itemInfoArgument = FragmentNullableArgumentDelegate<LinkItemInfo>()
    private val programViewArgument = FragmentNullableArgumentDelegate<ProgramView>()

    /**
     * Each factory sets exactly one of these three arguments, so the other two are absent.
     */
    private val programViewPointer: AppUiPointer?
        get() = programViewPointerArgument.getValue(this, EpisodeListFragment::programViewPointer)

    private val itemInfo: LinkItemInfo?
        get() = itemInfoArgument.getValue(this, EpisodeListFragment::itemInfo)

    private val programView: ProgramView?
        get() = programViewArgument.getValue(this, EpisodeListFragment::programView)

    companion object {
        // The argument keys are the names of the properties the delegates read.
        fun newInstance(itemInfo: LinkItemInfo) = EpisodeListFragment().apply {
            arguments = androidx.core.os.bundleOf("itemInfo" to itemInfo)
        }

        fun newInstance(programViewPointer: AppUiPointer) = EpisodeListFragment().apply {
            arguments = androidx.core.os.bundleOf("programViewPointer" to programViewPointer)
        }

        fun newInstance(programView: ProgramView) = EpisodeListFragment().apply {
            arguments = androidx.core.os.bundleOf("programView" to programView)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is enabled only when the orientation is landscape at creation; it is tied
        // to this fragment's lifecycle, and the commit runs asynchronously on the activity's
        // fragment manager.
        requireActivity().onBackPressedDispatcher.addCallback(this, resources.configuration.orientation == ORIENTATION_LANDSCAPE) {
            requireActivity().supportFragmentManager.beginTransaction()
                .remove(this@EpisodeListFragment)
                .commit()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_episode_list, container, false)
        // Must follow the inflate, since a ProgramView taken from the arguments is shown at once
        // through binding!!.
        initProgramView()
        return binding!!.root
    }

    private fun initProgramView() {
        val programView = this.programView
        if (programView != null) {
            showProgramView(programView)
            return
        }
        val itemInfo = this.itemInfo
        val pointer = this.programViewPointer
        // itemInfo wins over pointer if both are present; with neither, no request is made.
        val programViewObservable = when {
            itemInfo != null -> episodeInfoProvider.getProgramViewForItemId(itemInfo.id, itemInfo.isSimulcast, true)
            pointer != null -> episodeInfoProvider.getProgramViewFromPointer(pointer)
            else -> null
        }
        if (programViewObservable != null) {
            // Results arrive on the main thread because the callback touches the binding.
            programViewObservable.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(CallbackSubscriber(null, programViewCallback(), null))
                .also { subscription -> disposables.add(subscription) }
        } else {
            // Neither argument set: only a log line and a toast, and the pager stays without an
            // adapter.
            timber.log.Timber.e("programViewObservable null")
            Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
        }
    }

    private fun programViewCallback(): (view: ProgramView) -> Unit = { view: ProgramView ->
        timber.log.Timber.d("getProgramView onSuccess: %s", view)
        showProgramView(view)
    }

    private fun showProgramView(view: ProgramView) {
        val children = view.childrenFiltered
        val adapter = TabPagerAdapter(childFragmentManager, children)
        val pageCount = children.size
        binding!!.run {
            viewPager.adapter = adapter
            // Binding variable for the page count
            setVariable(99, pageCount)
            // With a single page the tab layout is not linked to the pager.
            if (pageCount > 1) {
                tabLayout.setupWithViewPager(viewPager)
            }

            // Five or more pages give scrollable centered tabs; one to four give fixed tabs that
            // fill the width.
            tabLayout.tabMode = if (pageCount > 4) TabLayout.MODE_SCROLLABLE else TabLayout.MODE_FIXED
            tabLayout.tabGravity = if (pageCount > 4) TabLayout.GRAVITY_CENTER else TabLayout.GRAVITY_FILL

            // Title, color index and tab index are set only while attached to an activity.
            activity?.let {
                setTitle(view.title)
                // Screen width in pixels
                val metrics = DisplayMetrics()
                it.windowManager?.defaultDisplay?.getMetrics(metrics)
                // Full screen width for live views, otherwise a truncated 66 percent: a 1080 px
                // wide screen gives 1080 or 712.
                setColorIndex(if (view.isLive) metrics.widthPixels else (metrics.widthPixels * 0.66).toInt())
                // Live views get 0, others 16 dp converted to pixels for this activity.
                setTabIndex(if (view.isLive) 0 else 16.dpToPx(it))
            }
            // Binding variable for the mini player click listener
            setVariable(62, MiniPlayerClickListener(this@EpisodeListFragment, 1))
        }
    }

    override fun onDestroyView() {
        // Unsubscribing first means no late result can reach the binding after it is nulled.
        disposables.clear()
        binding = null
        super.onDestroyView()
    }
}
