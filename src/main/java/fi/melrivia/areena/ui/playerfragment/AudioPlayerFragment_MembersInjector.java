/*
 * Injects an AudioPlayerFragment with five values from its providers, all passed through
 * AppUiFragment's static setters rather than assigned here. Besides the analytics helper, RxBus
 * and login service that the other player injectors also use, it supplies the current user and the
 * user update states.
 */
package fi.melrivia.areena.ui.playerfragment;

import dagger.MembersInjector;

import fi.melrivia.areena.appui.fragment.AppUiFragment_MembersInjector;
import fi.melrivia.areena.event.RxBus;
import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.user.CurrentUser;
import fi.melrivia.areena.user.UserUpdateStates;
import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

/**
 * Sets only the five fields reached through AppUiFragment's injector. Nothing else on
 * AudioPlayerFragment is set here.
 */
public final class AudioPlayerFragment_MembersInjector implements MembersInjector<AudioPlayerFragment> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<AbstractLoginService> loginServiceProvider;

  /**
   * These two providers are what set this injector apart from PlayerFragment's injector, which has
   * three providers.
   */
  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<UserUpdateStates> userUpdateStatesProvider;

  public AudioPlayerFragment_MembersInjector(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<RxBus> busProvider,
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<UserUpdateStates> userUpdateStatesProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.busProvider = busProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.currentUserProvider = currentUserProvider;
    this.userUpdateStatesProvider = userUpdateStatesProvider;
  }

  /**
   * Static factory that passes the five providers to the constructor in the same order.
   */
  public static MembersInjector<AudioPlayerFragment> create(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<RxBus> busProvider,
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<UserUpdateStates> userUpdateStatesProvider) {
    return new AudioPlayerFragment_MembersInjector(
        analyticsHelperProvider, busProvider, loginServiceProvider, currentUserProvider,
        userUpdateStatesProvider);
  }

  @Override
  public void injectMembers(AudioPlayerFragment instance) {
    // Values are fetched only here, with one get() per field, in the order analytics, bus, login,
    // current user, update states.
    AppUiFragment_MembersInjector.injectAnalyticsHelper(
        instance, analyticsHelperProvider.get());
    AppUiFragment_MembersInjector.injectBus(
        instance, busProvider.get());
    AppUiFragment_MembersInjector.injectLoginService(
        instance, loginServiceProvider.get());
    // The current user and update states go through AppUiFragment's injector like the first three
    // values, so changing how they are set means changing that injector.
    AppUiFragment_MembersInjector.injectCurrentUser(
        instance, currentUserProvider.get());
    AppUiFragment_MembersInjector.injectUserUpdateStates(
        instance, userUpdateStatesProvider.get());
  }
}
