/*
 * Shows search results as a scrolling list whose pages come from the activity-scoped
 * SearchViewModel, optionally narrowed to one media context type. newInstance sets that type,
 * onCreate builds the single PageList named after it, and onCreateView wires a RecyclerInitializer
 * that uses this fragment as its page source. The list loader then calls fetchPage with query
 * parameters, which are forwarded together with the context type. View references exist only
 * between onCreateView and onDestroyView.
 */
package fi.melrivia.areena.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.ui.cardlist.PageList
import fi.melrivia.areena.appui.AppUiListLoader
import fi.melrivia.areena.appui.fragment.AppUiFragment
import fi.melrivia.areena.appui.model.AppUiListStyle
import fi.melrivia.areena.appui.model.AppUiModels
import fi.melrivia.areena.appui.model.AppUiPointer
import app.appui.Page
import fi.melrivia.areena.dagger.SharedComponentProvider
import fi.melrivia.areena.service.ContextualService.ContextType
import fi.melrivia.areena.shared.databinding.AppUiRecyclerBinding
import fi.melrivia.areena.ui.RecyclerInitializer
import fi.melrivia.areena.ui.search.SearchViewModel
import fi.melrivia.areena.util.argumentNullable
import rx.Observable

class SearchResultsFragment : AppUiFragment(), AppUiListLoader.PagePageSource {

    private var _binding: AppUiRecyclerBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView.
     */
    private val binding: AppUiRecyclerBinding
        get() {
            return checkNotNull(_binding)
        }

    private var _recyclerInitializer: RecyclerInitializer? = null
    private val recyclerInitializer: RecyclerInitializer
        get() {
            return checkNotNull(_recyclerInitializer)
        }

    /**
     * Scoped to the host activity, so every results fragment in that activity shares the same view
     * model instance.
     */
    private val searchViewModel by activityViewModels<SearchViewModel>()
    /**
     * May be null. Then the list id and view tag below become "search-results-null".
     */
    private var mediaContextType by argumentNullable<ContextType>()
    private lateinit var innerList: PageList

    override fun handleInjection() {
        SharedComponentProvider.getAppComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built in onCreate rather than onCreateView, so the same list object is reused each time
        // the view is recreated.
        innerList = PageList("search-results-${mediaContextType?.name}").apply {
            style = AppUiListStyle.compatMediumGrid
            markUsesFragmentSource()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = AppUiRecyclerBinding.inflate(inflater, container, false).apply {
            tag = "search-results-${mediaContextType?.name}"
            swipeRefreshLayout.apply {
                isEnabled = false
            }
        }
        _recyclerInitializer = RecyclerInitializer(binding.recyclerView, viewLifecycleOwner, null).apply {
            onPause()
            // Makes the list loader fetch its pages through fetchPage below instead of its own
            // source.
            dataSourceOverride = this@SearchResultsFragment
            innerLists = arrayListOf(innerList)
            withHeaders = false
            gridLayout = false
            selectedFilter = null
            sortEnabled = true
            tag = "innerLists(${innerList.id})"
            initInnerList()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The fragment can outlive its view, so both references are cleared to avoid holding the
        // destroyed view hierarchy.
        _recyclerInitializer = null
        _binding = null
    }

    /**
     * The source pointer is ignored. Only the query map and the context type reach the view model.
     */
    override fun fetchPage(source: AppUiPointer?, queryMap: Map<String, String>): Observable<Page<AppUiModels?>> {
        return searchViewModel.provideSearchRequest(queryMap, mediaContextType)
    }

    companion object {

        fun newInstance(mediaContextType: ContextType?): SearchResultsFragment {
            return SearchResultsFragment().apply {
                this.mediaContextType = mediaContextType
            }
        }
    }
}
