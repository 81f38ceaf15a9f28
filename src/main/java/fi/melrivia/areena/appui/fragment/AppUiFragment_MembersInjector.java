/*
 * Assigns the five fields that AppUiFragment declares, taking each value from a javax.inject
 * Provider when injectMembers runs. Its public static setters are the shared entry point: the
 * injectors for AppUiDetailsFragment, AppUiListChildFragment and BottomNavigationFragment call
 * them for the same five fields instead of assigning those fields themselves.
 */
package fi.melrivia.areena.appui.fragment;

import dagger.MembersInjector;

import fi.melrivia.areena.event.RxBus;
import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.user.CurrentUser;
import fi.melrivia.areena.user.UserUpdateStates;
import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

public final class AppUiFragment_MembersInjector implements MembersInjector<AppUiFragment> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<AbstractLoginService> loginServiceProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<UserUpdateStates> userUpdateStatesProvider;

  public AppUiFragment_MembersInjector(Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<RxBus> busProvider, Provider<AbstractLoginService> loginServiceProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<UserUpdateStates> userUpdateStatesProvider) {
    // The constructor and create only keep the Providers; no get() call happens until
    // injectMembers.
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.busProvider = busProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.currentUserProvider = currentUserProvider;
    this.userUpdateStatesProvider = userUpdateStatesProvider;
  }

  public static MembersInjector<AppUiFragment> create(
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<RxBus> busProvider,
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<UserUpdateStates> userUpdateStatesProvider) {
    return new AppUiFragment_MembersInjector(analyticsHelperProvider, busProvider, loginServiceProvider, currentUserProvider, userUpdateStatesProvider);
  }

  @Override
  public void injectMembers(AppUiFragment instance) {
    // Values are fetched and assigned one at a time in this order, so an exception from a later
    // get() leaves the earlier fields already set.
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectBus(instance, busProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
    injectUserUpdateStates(instance, userUpdateStatesProvider.get());
  }

  /**
   * Takes an AppUiFragment, so a subclass instance can be passed; it overwrites the field
   * unconditionally, null included.
   */
  public static void injectAnalyticsHelper(AppUiFragment instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectBus(AppUiFragment instance, RxBus bus) {
    instance.bus = bus;
  }

  public static void injectLoginService(AppUiFragment instance,
      AbstractLoginService loginService) {
    instance.loginService = loginService;
  }

  /**
   * Writes the field as seen through the AppUiFragment type; a subclass field of the same name
   * would hide it and is not reached by this setter.
   */
  public static void injectCurrentUser(AppUiFragment instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectUserUpdateStates(AppUiFragment instance,
      UserUpdateStates userUpdateStates) {
    instance.userUpdateStates = userUpdateStates;
  }
}
