/*
 * Shows search results for one media context type in a paginated list and loads each page itself.
 * onCreate builds a PageList whose id comes from the context type's name. onCreateView wires a
 * RecyclerInitializer to that list and sets this fragment as its data source override, so page
 * requests come back through fetchPage. fetchPage reads the current query from the activity-scoped
 * SearchViewModel and calls the search API, adding a voice_search parameter.
 */
package fi.melrivia.areena.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.gestures.s0_2
import androidx.fragment.app.activityViewModels
import binding.PaginatedListBinding
import app.ui.cardlist.PageList
import fi.melrivia.areena.appui.AppUiListLoader
import fi.melrivia.areena.appui.model.AppUiListStyle
import fi.melrivia.areena.appui.model.AppUiModels
import fi.melrivia.areena.appui.model.AppUiPointer
import fi.melrivia.areena.service.ContextualService
import fi.melrivia.areena.ui.IdSelector
import fi.melrivia.areena.ui.RecyclerInitializer
import fi.melrivia.areena.ui.search.SearchViewModel
import app.appui.Page
import rx.Observable

class ReadyFragment : CompleteHiltFragment(), AppUiListLoader.PagePageSource {

    /**
     * Scoped to the activity, so the query state is shared with the activity's other fragments.
     */
    private val viewModel: SearchViewModel by activityViewModels()
    private val mediaContextTypeDelegate = s0_2()
    private val mediaContextType: ContextualService.ContextType?
        get() = mediaContextTypeDelegate.C(this, ReadyFragment::mediaContextType) as ContextualService.ContextType?

    private lateinit var innerList: PageList
    private var binding: PaginatedListBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no context type, the name is null and the id becomes "search-results-null".
        innerList = PageList("search-results-" + mediaContextType?.name)
        innerList.style = AppUiListStyle.compatMediumGrid
        innerList.markUsesFragmentSource()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PaginatedListBinding.inflate(inflater, container, false)
        binding!!.let { bndg ->
            bndg.filter = "search-results-" + mediaContextType?.name
            bndg.swipeRefresh.isEnabled = false

            val initializer = RecyclerInitializer(bndg.recyclerView, viewLifecycleOwner, null)
            initializer.onPause()
            // Sends page loads to fetchPage instead of the initializer's own source.
            initializer.dataSourceOverride = this
            val lists = arrayListOf(innerList)
            initializer.baseLists = lists
            initializer.withHeaders = false
            initializer.gridLayout = false
            initializer.selectedFilter = null
            initializer.sortEnabled = true
            initializer.tag = "innerLists(${lists.joinToString(", ", transform = IdSelector)})"
            initializer.initInnerList()

            return bndg.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped after the view is destroyed so the fragment does not keep the old view
        // hierarchy.
        binding = null
    }

    override fun fetchPage(
        pointer: AppUiPointer?,
        params: MutableMap<String, String>
    ): Observable<Page<AppUiModels>> {
        // Copies params so the caller's map is left unchanged.
        val value = HashMap<String, String>(params)
        // With no query state this sends "false".
        value["voice_search"] = (viewModel.queryState.value?.voiceSearch ?: false).toString()
        viewModel.queryState.value?.query?.let {
            return viewModel.searchHelper.apiService.searchPage(it, mediaContextType, value)
        }
        // Without a query there is nothing to search, so the empty observable completes without
        // emitting a page.
        return Observable.empty()
    }

    companion object
}
