/*
 * Sets the AppUiChildFragmentFactory field of an AppUiViewFragmentAdapter through Dagger's
 * MembersInjector. The provider is kept from construction and read once per injectMembers call.
 */
package fi.melrivia.areena.appui.fragment.adapter;

import dagger.MembersInjector;

import fi.melrivia.areena.appui.fragment.AppUiChildFragmentFactory;

import javax.inject.Provider;

public final class AppUiViewFragmentAdapter_MembersInjector implements MembersInjector<AppUiViewFragmentAdapter> {
  private final Provider<AppUiChildFragmentFactory> appUiChildFragmentFactoryProvider;

  public AppUiViewFragmentAdapter_MembersInjector(
      Provider<AppUiChildFragmentFactory> appUiChildFragmentFactoryProvider) {
    this.appUiChildFragmentFactoryProvider = appUiChildFragmentFactoryProvider;
  }

  public static MembersInjector<AppUiViewFragmentAdapter> create(
      Provider<AppUiChildFragmentFactory> appUiChildFragmentFactoryProvider) {
    return new AppUiViewFragmentAdapter_MembersInjector(appUiChildFragmentFactoryProvider);
  }

  @Override
  public void injectMembers(AppUiViewFragmentAdapter instance) {
    injectAppUiChildFragmentFactory(instance, appUiChildFragmentFactoryProvider.get());
  }

  /**
   * Public and static so that the badge adapter's injector can set this inherited field without an
   * instance of this class; a null argument is stored as is.
   */
  public static void injectAppUiChildFragmentFactory(AppUiViewFragmentAdapter instance,
      AppUiChildFragmentFactory appUiChildFragmentFactory) {
    instance.appUiChildFragmentFactory = appUiChildFragmentFactory;
  }
}
