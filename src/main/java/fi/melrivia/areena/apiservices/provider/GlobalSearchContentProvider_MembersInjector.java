/*
 * Fills in the searchHelper field of a GlobalSearchContentProvider created elsewhere. The instance
 * receives its SearchHelper by field assignment instead of through its constructor.
 */
package fi.melrivia.areena.apiservices.provider;

import dagger.MembersInjector;

import fi.melrivia.areena.util.SearchHelper;

import javax.inject.Provider;

public final class GlobalSearchContentProvider_MembersInjector
    implements MembersInjector<GlobalSearchContentProvider> {
  private final Provider<SearchHelper> searchHelperProvider;

  public GlobalSearchContentProvider_MembersInjector(Provider<SearchHelper> searchHelperProvider) {
    this.searchHelperProvider = searchHelperProvider;
  }

  public static MembersInjector<GlobalSearchContentProvider> create(Provider<SearchHelper> searchHelperProvider) {
    return new GlobalSearchContentProvider_MembersInjector(searchHelperProvider);
  }

  @Override
  public void injectMembers(GlobalSearchContentProvider instance) {
    // Each injectMembers call fetches from the provider again and overwrites the field. Whether
    // repeated injection yields the same helper depends on how the SearchHelper binding is scoped.
    injectSearchHelper(instance, searchHelperProvider.get());
  }

  public static void injectSearchHelper(GlobalSearchContentProvider instance,
      SearchHelper searchHelper) {
    instance.searchHelper = searchHelper;
  }
}
