/*
 * Gives a StripViewHolder its AppUiRepository after construction. On each injectMembers call the
 * stored provider is asked for a value, and the result is assigned to the holder's appUiRepository
 * field.
 */
package fi.melrivia.areena.appui.adapter.viewholder;

import dagger.MembersInjector;

import fi.melrivia.areena.appui.AppUiRepository;

import javax.inject.Provider;

public final class StripViewHolder_MembersInjector implements MembersInjector<StripViewHolder> {
  private final Provider<AppUiRepository> appUiRepositoryProvider;

  public StripViewHolder_MembersInjector(Provider<AppUiRepository> appUiRepositoryProvider) {
    this.appUiRepositoryProvider = appUiRepositoryProvider;
  }

  public static MembersInjector<StripViewHolder> create(
      Provider<AppUiRepository> appUiRepositoryProvider) {
    return new StripViewHolder_MembersInjector(appUiRepositoryProvider);
  }

  @Override
  public void injectMembers(StripViewHolder instance) {
    injectAppUiRepository(instance, appUiRepositoryProvider.get());
  }

  /**
   * Can be used alone to set the repository without a Provider. No null check is made.
   */
  public static void injectAppUiRepository(StripViewHolder instance,
      AppUiRepository appUiRepository) {
    instance.appUiRepository = appUiRepository;
  }
}
