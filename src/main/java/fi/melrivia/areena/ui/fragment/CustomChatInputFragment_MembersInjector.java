/*
 * Dagger members injector that fills CustomChatInputFragment's inherited fields. It holds one
 * provider per dependency, and injectMembers takes a value from each and hands it to the
 * AppUiFragment injector's static setters. No field declared by CustomChatInputFragment itself is
 * set here.
 */
package fi.melrivia.areena.ui.fragment;

import fi.melrivia.areena.event.RxBus;

import dagger.MembersInjector;

import fi.melrivia.areena.appui.fragment.AppUiFragment_MembersInjector;
import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

public final class CustomChatInputFragment_MembersInjector implements MembersInjector<CustomChatInputFragment> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<AbstractLoginService> loginServiceProvider;

  public CustomChatInputFragment_MembersInjector(Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<RxBus> busProvider, Provider<AbstractLoginService> loginServiceProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.busProvider = busProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  /**
   * Static factory that only wraps the constructor, so the providers must come in the same order:
   * analytics, bus, login.
   */
  public static MembersInjector<CustomChatInputFragment> create(
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<RxBus> busProvider,
      Provider<AbstractLoginService> loginServiceProvider) {
    return new CustomChatInputFragment_MembersInjector(analyticsHelperProvider, busProvider, loginServiceProvider);
  }

  @Override
  public void injectMembers(CustomChatInputFragment instance) {
    // Each get() runs just before its setter. If a provider throws, injection stops part-way and
    // the fields set before it stay assigned.
    AppUiFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    AppUiFragment_MembersInjector.injectBus(instance, busProvider.get());
    AppUiFragment_MembersInjector.injectLoginService(instance, loginServiceProvider.get());
  }
}
