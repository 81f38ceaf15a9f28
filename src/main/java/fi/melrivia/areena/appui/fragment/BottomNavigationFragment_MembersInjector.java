/*
 * Injects a BottomNavigationFragment from six javax.inject Providers, resolving them only inside
 * injectMembers. Two of the Providers, for CurrentUser and UserUpdateStates, each feed two fields:
 * one reached through the AppUiFragment type and one reached through the BottomNavigationFragment
 * type. Each of those fields gets its own get() call.
 */
package fi.melrivia.areena.appui.fragment;

import dagger.MembersInjector;

import fi.melrivia.areena.apiservices.service.AppUiService;
import fi.melrivia.areena.event.RxBus;
import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.user.CurrentUser;
import fi.melrivia.areena.user.UserUpdateStates;
import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

/**
 * Sets the five shared AppUiFragment fields plus appUiService and the fragment's own currentUser
 * and userUpdateStates. The shared ones are delegated to AppUiFragment_MembersInjector, which only
 * compiles while BottomNavigationFragment is an AppUiFragment.
 */
public final class BottomNavigationFragment_MembersInjector implements MembersInjector<BottomNavigationFragment> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<AbstractLoginService> loginServiceProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<UserUpdateStates> userUpdateStatesProvider;

  /**
   * The only Provider unique to this injector; its value goes to appUiService.
   */
  private final Provider<AppUiService> appUiServiceProvider;

  public BottomNavigationFragment_MembersInjector(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<RxBus> busProvider,
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<UserUpdateStates> userUpdateStatesProvider,
      Provider<AppUiService> appUiServiceProvider) {
    // References are stored as given, and a null Provider surfaces only as an exception when
    // injectMembers calls get() on it.
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.busProvider = busProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.currentUserProvider = currentUserProvider;
    this.userUpdateStatesProvider = userUpdateStatesProvider;
    this.appUiServiceProvider = appUiServiceProvider;
  }

  public static MembersInjector<BottomNavigationFragment> create(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<RxBus> busProvider,
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<UserUpdateStates> userUpdateStatesProvider,
      Provider<AppUiService> appUiServiceProvider) {
    // Has the same effect as the constructor; the return type hides the concrete class behind
    // MembersInjector.
    return new BottomNavigationFragment_MembersInjector(analyticsHelperProvider, busProvider, loginServiceProvider, currentUserProvider, userUpdateStatesProvider, appUiServiceProvider);
  }

  /**
   * The fragment's own fields are assigned after the inherited ones. Nothing is null-checked, and an
   * exception from any get() leaves the remaining fields unassigned.
   */
  @Override
  public void injectMembers(BottomNavigationFragment instance) {
    AppUiFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    AppUiFragment_MembersInjector.injectBus(instance, busProvider.get());
    AppUiFragment_MembersInjector.injectLoginService(instance, loginServiceProvider.get());
    AppUiFragment_MembersInjector.injectCurrentUser(instance, currentUserProvider.get());
    AppUiFragment_MembersInjector.injectUserUpdateStates(instance, userUpdateStatesProvider.get());
    injectAppUiService(instance, appUiServiceProvider.get());
    // This is a second get() on the same Provider. Whether the result matches the value already
    // given to the inherited field depends on whether the Provider returns one shared instance or
    // a new one per call.
    injectUserUpdateStates(instance, userUpdateStatesProvider.get());
    // Unqualified, this resolves to this class's own injectCurrentUser, which takes a
    // BottomNavigationFragment, not to the AppUiFragment_MembersInjector setter called above.
    injectCurrentUser(instance, currentUserProvider.get());
  }

  public static void injectAppUiService(BottomNavigationFragment instance,
      AppUiService appUiService) {
    instance.appUiService = appUiService;
  }

  /**
   * The BottomNavigationFragment parameter means the assignment targets the userUpdateStates field
   * as seen through that type; if the class declares its own field of that name, that field hides
   * the one in AppUiFragment.
   */
  public static void injectUserUpdateStates(BottomNavigationFragment instance,
      UserUpdateStates userUpdateStates) {
    instance.userUpdateStates = userUpdateStates;
  }

  public static void injectCurrentUser(BottomNavigationFragment instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }
}
