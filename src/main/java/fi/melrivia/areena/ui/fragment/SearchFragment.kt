/*
 * Shows search results in three swipeable tabs (all, TV, podcast) backed by the activity-scoped
 * SearchViewModel. The view model's resultCount holds the selected tab index: onCreate seeds it
 * from the current context, onCreateView moves the pager to it, and onPause saves the visible page
 * back. Each query change rebuilds the result pages. Dismissing pushes a toolbar state to the
 * activity or to the bus.
 */
package fi.melrivia.areena.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.FragmentStatePagerAdapter
import fi.melrivia.areena.event.ToolbarChangedEvent
import app.ui.binding.SearchTabsBinding
import com.yle.webtv.R
import fi.melrivia.areena.appui.fragment.Dismissible
import fi.melrivia.areena.service.ContextualService
import fi.melrivia.areena.ui.search.SearchViewModel

class SearchFragment : ReadyHiltFragment(), Dismissible {
    val searchViewModel: SearchViewModel by activityViewModels()
    private var pagerAdapter: SearchTabsAdapter? = null
    private var binding: SearchTabsBinding? = null

    override fun dismiss() {
        with(ToolbarChangedEvent()) {
            color = R.color.actionbarcolor
            homeButtonState = 2
            showSearchView = true
            // Activities that implement the listener get the event directly; any other host
            // receives it over the bus.
            when (activity) {
                is ToolbarChangedEvent.ToolbarChangedEventListener -> {
                    (activity as ToolbarChangedEvent.ToolbarChangedEventListener).onToolbarEventChanged(this)
                }
                else -> bus.post(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        restored = savedInstanceState != null
        val sa = SearchTabsAdapter(childFragmentManager)
        // A null current context matches the all-results tab at index 0, TV matches 1 and RADIO
        // matches 2; with no match, indexOfFirst gives -1.
        val position = sa.tabs.indexOfFirst { (it.second == searchViewModel.contextualService.getCurrentContext()) }
        searchViewModel.resultCount.value = position
        pagerAdapter = sa
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = DataBindingUtil.inflate<SearchTabsBinding>(
            inflater, R.layout.fragment_search, container, false
        )

        binding = b.apply {
            setViewModel(searchViewModel)
            lifecycleOwner = viewLifecycleOwner
            pager.adapter = pagerAdapter
            // With three tabs, a limit of 2 keeps every page alive whichever tab is shown.
            pager.offscreenPageLimit = 2
            // Jumps without animation to the stored tab, or to page 0 when nothing is stored.
            pager.setCurrentItem(searchViewModel.resultCount.value?: 0, false)
            tabLayout.setupWithViewPager(pager)
            root.also {
                it.setBackgroundColor(resources.getColor(R.color.app_background))
            }
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Saves the visible tab so that the next onCreateView reopens it.
        searchViewModel.resultCount.value = binding!!.pager.currentItem
    }

    override fun onResume() {
        super.onResume()

        when (isNotInCurrentStack()) {
            true -> Unit // Noop
            else -> dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        searchViewModel.query.observe(viewLifecycleOwner) {
            pagerAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * The tab order here defines the page indices kept in resultCount.
     */
    inner class SearchTabsAdapter(m: FragmentManager) : FragmentStatePagerAdapter(m) {
        val tabs: List<Pair<String, ContextualService.ContextType?>> = listOf(
            Pair(getString(R.string.results_all), null),
            Pair(getString(R.string.context_switch_tv), ContextualService.ContextType.TV),
            Pair(getString(R.string.context_switch_podcast), ContextualService.ContextType.RADIO)
        )

        override fun getCount() = tabs.size

        /**
         * Returning POSITION_NONE for every page marks all pages stale, so each
         * notifyDataSetChanged recreates the result fragments for the new query.
         */
        override fun getItemPosition(obj: Any) = POSITION_NONE

        override fun getPageTitle(position: Int) = tabs[position].first

        override fun getItem(position: Int): Fragment {
            // Passes the tab's context type to the new results fragment; the all-results tab
            // passes null.
            return SearchResultsFragment.newInstance(tabs[position].second)
        }
    }
}
