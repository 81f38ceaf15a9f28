/*
 * Injects six dependencies into an EpisodeListFragment. The analytics helper, bus, login service,
 * current user and user update states are set through AppUiFragment_MembersInjector's static
 * setters, while episodeInfoProvider uses this class's own setter. The constructor and create()
 * take the six providers in the same order, and injectMembers reads each provider once per call.
 */
package fi.melrivia.areena.ui.fragment;

import dagger.MembersInjector;

import fi.melrivia.areena.appui.fragment.AppUiFragment_MembersInjector;
import fi.melrivia.areena.event.RxBus;
import fi.melrivia.areena.provider.EpisodeInfoProvider;
import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.user.CurrentUser;
import fi.melrivia.areena.user.UserUpdateStates;
import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

public final class EpisodeListFragment_MembersInjector implements MembersInjector<EpisodeListFragment> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<AbstractLoginService> loginServiceProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<UserUpdateStates> userUpdateStatesProvider;

  private final Provider<EpisodeInfoProvider> episodeInfoProvider;

  public EpisodeListFragment_MembersInjector(Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<RxBus> busProvider, Provider<AbstractLoginService> loginServiceProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<UserUpdateStates> userUpdateStatesProvider,
      Provider<EpisodeInfoProvider> episodeInfoProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.busProvider = busProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.currentUserProvider = currentUserProvider;
    this.userUpdateStatesProvider = userUpdateStatesProvider;
    this.episodeInfoProvider = episodeInfoProvider;
  }

  public static MembersInjector<EpisodeListFragment> create(
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<RxBus> busProvider,
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<UserUpdateStates> userUpdateStatesProvider,
      Provider<EpisodeInfoProvider> episodeInfoProvider) {
    return new EpisodeListFragment_MembersInjector(analyticsHelperProvider, busProvider, loginServiceProvider, currentUserProvider, userUpdateStatesProvider, episodeInfoProvider);
  }

  @Override
  public void injectMembers(EpisodeListFragment instance) {
    // These five fields are set through AppUiFragment_MembersInjector rather than by direct
    // assignment here, so this class does not depend on how they are declared. They are written
    // before the fragment's own field.
    AppUiFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    AppUiFragment_MembersInjector.injectBus(instance, busProvider.get());
    AppUiFragment_MembersInjector.injectLoginService(instance, loginServiceProvider.get());
    AppUiFragment_MembersInjector.injectCurrentUser(instance, currentUserProvider.get());
    AppUiFragment_MembersInjector.injectUserUpdateStates(instance, userUpdateStatesProvider.get());
    injectEpisodeInfoProvider(instance, episodeInfoProvider.get());
  }

  /**
   * Public and static so the field can be set alone without building the injector. The
   * EpisodeInfoProvider argument is the injected object itself, not a javax Provider.
   */
  public static void injectEpisodeInfoProvider(EpisodeListFragment instance,
      EpisodeInfoProvider episodeInfoProvider) {
    instance.episodeInfoProvider = episodeInfoProvider;
  }
}
