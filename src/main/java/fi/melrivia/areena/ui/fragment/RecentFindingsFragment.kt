/*
 * Shows the activity-scoped SearchViewModel's results as one grid list under a recent-searches
 * header. onCreateView builds the list, adapter, grid layout manager and spacing. onViewCreated
 * observes the view model. Each results change replaces the list's cards and refreshes the
 * adapter. Each query state that QueryValidator maps to false calls performSearch. The list never
 * pages: loading is switched off in both directions and both ends are marked done.
 */
package fi.melrivia.areena.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.map
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.cardlist.InnerListAdapter
import app.ui.cardlist.PageList
import app.ui.controls.ListSpacingDecoration
import com.yle.webtv.R
import fi.melrivia.areena.appui.model.AppUiListStyle
import fi.melrivia.areena.appui.model.ListHeader
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.shared.databinding.AppUiRecyclerBinding
import fi.melrivia.areena.ui.search.QueryValidator
import fi.melrivia.areena.ui.search.SearchViewModel

class RecentFindingsFragment : RecentFindingsHiltFragment() {
    private val searchViewModel by activityViewModels<SearchViewModel>()

    /**
     * Created once per fragment instance, so it outlives view recreation; each results update
     * clears it and fills it again.
     */
    private val recentFindings = PageList("recent_findings")
    private lateinit var adapter: InnerListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val listBinding = AppUiRecyclerBinding.inflate(inflater, container, false)
        listBinding.setTag("recent_findings")
        // For example, with a value of 3, each card takes one cell and the header spans all 3
        // columns.
        val spanCount = resources.getInteger(R.integer.spancount_medium)
        recentFindings.style = AppUiListStyle.compatMediumGrid
        recentFindings.setHeader(ListHeader(getString(R.string.recent_searches), emptyList(), false))
        recentFindings.spanCount = spanCount
        val innerLists = listOf(recentFindings)
        adapter = InnerListAdapter(innerLists, this, false)
        val layoutManager = GridLayoutManager(context, spanCount)
        // Cards take a single column, every other item spans the whole row.
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Positions are looked up through the adapter, so this needs the adapter assigned
                // above.
                return if (adapter.getItemElement(position) is ViewModelCard) {
                    1
                } else {
                    spanCount
                }
            }
        })

        // With loading off and both ends done, the list never asks for more items.
        listBinding.recyclerView.let {
            it.setLoadingBackwards(false)
            it.setLoadingForwards(false)
            it.adapter = adapter
            it.setHasFixedSize(true)
            it.doneBackwards = true
            it.doneForwards = true
            val itemMargin = it.resources.getDimensionPixelSize(R.dimen.app_ui_recycler_item_padding)
            val defaultSpacing = it.resources.getDimensionPixelSize(R.dimen.app_ui_recycler_item_spacing)
            it.addItemDecoration(
                ListSpacingDecoration(
                    spanCount, itemMargin, defaultSpacing,
                    true, spanCount > 1
                )
            )
            it.layoutManager = layoutManager
        }
        // Pull-to-refresh is turned off because this list is only filled from the view model.
        listBinding.swipeRefreshLayout.isEnabled = false
        return listBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so observation stops at onDestroyView; null results give an
        // empty list through orEmpty.
        searchViewModel.results.observe(viewLifecycleOwner) { modelCards ->
            recentFindings.clear()
            recentFindings.addSegmentedCards(modelCards.orEmpty())
            // The whole list is rebuilt, so the adapter is told to redraw everything.
            adapter.notifyDataSetChanged()
        }
        // Runs on every query state change, so performSearch is called again each time the
        // validator yields false, not only once.
        searchViewModel.queryState.map(
            QueryValidator(searchViewModel)
        ).observe(viewLifecycleOwner) { valid ->
            if (!valid) {
                searchViewModel.performSearch()
            }
        }
    }
}
