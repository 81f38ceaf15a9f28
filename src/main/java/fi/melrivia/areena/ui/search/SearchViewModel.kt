package fi.melrivia.areena.ui.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import fi.melrivia.areena.appui.model.AppUiModels
import fi.melrivia.areena.appui.model.ViewModelCard
import app.appui.Page
import fi.melrivia.areena.dagger.SharedComponentProvider
import fi.melrivia.areena.service.ContextualService
import fi.melrivia.areena.util.SearchHelper
import fi.melrivia.areena.util.RecentSearches
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.Observable
import rx.Subscription
import rx.schedulers.Schedulers
import fi.melrivia.areena.search.SearchQuery

class SearchViewModel : ViewModel() {

    @Inject
    lateinit var searchHelper: SearchHelper

    @Inject
    lateinit var contextualService: ContextualService

    @Inject
    lateinit var recentSearches: RecentSearches

    private var subscription: Subscription? = null
    private var searchSubscription: Subscription? = null

    @JvmField
    val query = MutableLiveData(SearchQuery("", false))

    /**
     * queryState is the same LiveData instance as query, so anything observing either sees the
     * same updates.
     */
    @JvmField
    val queryState = query

    val resultCount = MutableLiveData<Int>(0)

    val results = MutableLiveData<List<ViewModelCard>>(listOf())

    init {
        SharedComponentProvider.getAppComponent().inject(this)
    }

    fun performSearch() {
        // Cancel any earlier load so an older, slower result cannot overwrite a newer one in
        // results.
        searchSubscription?.unsubscribe()
        // Loads the recent searches off the main thread and publishes them as results.
        searchSubscription = recentSearches.getRecentSearchesSingle()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ ResultsObserver(this)(it.orEmpty()) }, { })
    }

    /**
     * The search page request for the current query. The voice_search flag is always sent, and it
     * is "false" when there is no query state. With no query, no request is made and no page is
     * emitted.
     */
    @Suppress("UNCHECKED_CAST")
    fun provideSearchRequest(
        queryMap: Map<String, String>,
        contextType: ContextualService.ContextType?
    ): Observable<Page<AppUiModels?>> {
        // The map is copied so that the caller's params map is left unchanged.
        val options = HashMap<String, String>(queryMap)
        options["voice_search"] = (query.value?.fromVoice ?: false).toString()
        val search = query.value?.query ?: return Observable.empty()
        return searchHelper.provideSearchRequest(search, contextType, options) as Observable<Page<AppUiModels?>>
    }

    /**
     * Both subscriptions are cancelled so no callback posts into this ViewModel after it is
     * cleared.
     */
    override fun onCleared() {
        subscription?.unsubscribe()
        searchSubscription?.unsubscribe()
    }
}
