/*
 * Wires a ProfileFragment's six dependencies from six providers. Analytics, event bus, login
 * service, current user and user update states go through AppUiFragment_MembersInjector, and the
 * feature flag manager goes through this class's own setter. Nothing is fetched until
 * injectMembers, which calls every provider exactly once per call, in field order.
 */
package fi.melrivia.areena.appui.fragment;

import fi.melrivia.areena.event.RxBus;

import dagger.MembersInjector;

import fi.melrivia.areena.feature.FeatureFlagManager;
import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.user.CurrentUser;
import fi.melrivia.areena.user.UserUpdateStates;
import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

/**
 * Sets the five AppUiFragment fields, through that class's static helpers, and the fragment's own
 * featureFlagManager.
 */
public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<AbstractLoginService> loginServiceProvider;

  /**
   * The LoadingSpinnerFragment and NonPlayerFragment injectors never call injectCurrentUser or
   * injectUserUpdateStates. These two fields are therefore set for ProfileFragment but not by
   * those injectors.
   */
  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<UserUpdateStates> userUpdateStatesProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public ProfileFragment_MembersInjector(Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<RxBus> busProvider, Provider<AbstractLoginService> loginServiceProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<UserUpdateStates> userUpdateStatesProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.busProvider = busProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.currentUserProvider = currentUserProvider;
    this.userUpdateStatesProvider = userUpdateStatesProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  /**
   * Static factory that passes all six providers unchanged to the constructor.
   */
  public static MembersInjector<ProfileFragment> create(
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<RxBus> busProvider,
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<UserUpdateStates> userUpdateStatesProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new ProfileFragment_MembersInjector(analyticsHelperProvider, busProvider, loginServiceProvider, currentUserProvider, userUpdateStatesProvider, featureFlagManagerProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    AppUiFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    AppUiFragment_MembersInjector.injectBus(instance, busProvider.get());
    AppUiFragment_MembersInjector.injectLoginService(instance, loginServiceProvider.get());
    AppUiFragment_MembersInjector.injectCurrentUser(instance, currentUserProvider.get());
    AppUiFragment_MembersInjector.injectUserUpdateStates(instance, userUpdateStatesProvider.get());
    // Set last, after all the AppUiFragment_MembersInjector calls. Like the others, it is a plain
    // assignment, so a null from the provider stays null.
    injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
  }

  /**
   * Public and static, so code outside this class can set featureFlagManager on a ProfileFragment
   * without building an injector.
   */
  public static void injectFeatureFlagManager(ProfileFragment instance,
      FeatureFlagManager featureFlagManager) {
    instance.featureFlagManager = featureFlagManager;
  }
}
