package fi.melrivia.areena.appui.fragment;

import fi.melrivia.areena.event.RxBus;

import dagger.MembersInjector;

import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

/**
 * Sets only the three AppUiFragment fields, through that class's static helpers. This class writes
 * no fields of its own.
 */
public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<AbstractLoginService> loginServiceProvider;

  public ProfileFragment_MembersInjector(Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<RxBus> busProvider, Provider<AbstractLoginService> loginServiceProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.busProvider = busProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<RxBus> busProvider,
      Provider<AbstractLoginService> loginServiceProvider) {
    return new ProfileFragment_MembersInjector(analyticsHelperProvider, busProvider, loginServiceProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // Each provider is asked once per call, so an unscoped binding gives each injected fragment
    // its own object.
    AppUiFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    AppUiFragment_MembersInjector.injectBus(instance, busProvider.get());
    AppUiFragment_MembersInjector.injectLoginService(instance, loginServiceProvider.get());
  }
}
