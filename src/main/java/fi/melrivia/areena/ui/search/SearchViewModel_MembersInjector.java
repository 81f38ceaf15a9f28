/*
 * Sets three fields of a SearchViewModel: the search helper, the contextual service and the recent
 * searches store. The constructor or create keeps the providers. injectMembers calls get() on each
 * in that order and passes each value to a static setter that writes the matching field directly.
 */
package fi.melrivia.areena.ui.search;

import dagger.MembersInjector;

import fi.melrivia.areena.service.ContextualService;
import fi.melrivia.areena.util.RecentSearches;
import fi.melrivia.areena.util.SearchHelper;

import javax.inject.Provider;

public final class SearchViewModel_MembersInjector implements MembersInjector<SearchViewModel> {
  private final Provider<SearchHelper> searchHelperProvider;

  private final Provider<ContextualService> contextualServiceProvider;

  private final Provider<RecentSearches> recentSearchesProvider;

  /**
   * Stores the providers without resolving them.
   */
  public SearchViewModel_MembersInjector(Provider<SearchHelper> searchHelperProvider,
      Provider<ContextualService> contextualServiceProvider,
      Provider<RecentSearches> recentSearchesProvider) {
    this.searchHelperProvider = searchHelperProvider;
    this.contextualServiceProvider = contextualServiceProvider;
    this.recentSearchesProvider = recentSearchesProvider;
  }

  public static MembersInjector<SearchViewModel> create(Provider<SearchHelper> searchHelperProvider,
      Provider<ContextualService> contextualServiceProvider,
      Provider<RecentSearches> recentSearchesProvider) {
    return new SearchViewModel_MembersInjector(searchHelperProvider, contextualServiceProvider,
        recentSearchesProvider);
  }

  /**
   * A provider that throws stops the steps after it. For example, a failure in the contextual
   * service provider leaves recentSearches unset.
   */
  @Override
  public void injectMembers(SearchViewModel instance) {
    injectSearchHelper(instance, searchHelperProvider.get());
    injectContextualService(instance, contextualServiceProvider.get());
    injectRecentSearches(instance, recentSearchesProvider.get());
  }

  /**
   * Each setter overwrites its field with no checks, and a null instance throws
   * NullPointerException.
   */
  public static void injectSearchHelper(SearchViewModel instance, SearchHelper searchHelper) {
    instance.searchHelper = searchHelper;
  }

  public static void injectContextualService(SearchViewModel instance,
      ContextualService contextualService) {
    instance.contextualService = contextualService;
  }

  public static void injectRecentSearches(SearchViewModel instance,
      RecentSearches recentSearches) {
    instance.recentSearches = recentSearches;
  }
}
