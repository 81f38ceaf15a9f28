package fi.melrivia.areena.ui.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.service.PlaybackContextStore
import fi.melrivia.areena.util.MediaSearchHelper
import fi.melrivia.areena.util.RecentSearchesStore
import scheduler.android.MainSchedulerHolder
import reactive.Single
import reactive.Subscription
import rx.internal.operators.o1_2
import schedulers.AppSchedulers
import state.SearchState

internal class SearchViewModel constructor(
    private val searchHelper: MediaSearchHelper,
    private val contextualService: PlaybackContextStore,
    private val searchUtils: RecentSearchesStore
) : ViewModel() {

    private var subscription: Subscription? = null
    private var searchSubscription: Subscription? = null

    val query = MutableLiveData(SearchState("", false))

    /**
     * searchState is the same LiveData instance as query, so anything observing either sees the
     * same updates.
     */
    val searchState = query

    val resultCount = MutableLiveData<Int>(0)

    val results = MutableLiveData<List<ViewModelCard>>(listOf())

    fun performSearch() {
        // Cancel any earlier load so an older, slower result cannot overwrite a newer one in
        // results.
        searchSubscription?.unsubscribe()
        // Loads the recent searches off the main thread and publishes them as results.
        searchSubscription = Single(o1_2(searchUtils::loadRecentSearches))
            .subscribeOn(AppSchedulers.io())
            .observeOn(MainSchedulerHolder.mainThread())
            .subscribe(ResultsObserver(this), { })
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
