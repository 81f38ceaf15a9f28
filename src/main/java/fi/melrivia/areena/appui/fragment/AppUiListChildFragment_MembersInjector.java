/*
 * Injects an AppUiListChildFragment: the five fields inherited from AppUiFragment are set through
 * AppUiFragment_MembersInjector's static setters, and then controlManager is set through this
 * class's own setter. The six Providers are stored by the constructor or create and read only when
 * injectMembers runs, with one get() per field per call.
 */
package fi.melrivia.areena.appui.fragment;

import dagger.MembersInjector;

import fi.melrivia.areena.event.RxBus;
import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.ui.ControlManager;
import fi.melrivia.areena.user.CurrentUser;
import fi.melrivia.areena.user.UserUpdateStates;
import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

public final class AppUiListChildFragment_MembersInjector implements MembersInjector<AppUiListChildFragment> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<AbstractLoginService> loginServiceProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<UserUpdateStates> userUpdateStatesProvider;

  private final Provider<ControlManager> controlManagerProvider;

  public AppUiListChildFragment_MembersInjector(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<RxBus> busProvider,
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<UserUpdateStates> userUpdateStatesProvider,
      Provider<ControlManager> controlManagerProvider) {
    // No Provider is null-checked here; a null one throws only when injectMembers calls get() on
    // it.
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.busProvider = busProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.currentUserProvider = currentUserProvider;
    this.userUpdateStatesProvider = userUpdateStatesProvider;
    this.controlManagerProvider = controlManagerProvider;
  }

  public static MembersInjector<AppUiListChildFragment> create(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<RxBus> busProvider,
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<UserUpdateStates> userUpdateStatesProvider,
      Provider<ControlManager> controlManagerProvider) {
    return new AppUiListChildFragment_MembersInjector(analyticsHelperProvider, busProvider, loginServiceProvider, currentUserProvider, userUpdateStatesProvider, controlManagerProvider);
  }

  @Override
  public void injectMembers(AppUiListChildFragment instance) {
    // Passing this instance to setters that take an AppUiFragment requires AppUiListChildFragment
    // to extend AppUiFragment; otherwise this class does not compile.
    AppUiFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    AppUiFragment_MembersInjector.injectBus(instance, busProvider.get());
    AppUiFragment_MembersInjector.injectLoginService(instance, loginServiceProvider.get());
    AppUiFragment_MembersInjector.injectCurrentUser(instance, currentUserProvider.get());
    AppUiFragment_MembersInjector.injectUserUpdateStates(instance, userUpdateStatesProvider.get());
    // Assigned last, so if any earlier get() throws, controlManager keeps its previous value.
    injectControlManager(instance, controlManagerProvider.get());
  }

  /**
   * Public and static so another injector can reuse it, in the same way the injectors here reuse
   * AppUiFragment_MembersInjector's setters; it assigns without checks.
   */
  public static void injectControlManager(AppUiListChildFragment instance,
      ControlManager controlManager) {
    instance.controlManager = controlManager;
  }
}
