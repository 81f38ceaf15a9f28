/*
 * Builds ControlManager objects for the dependency graph. The constructor only stores seven
 * providers. Each get() call creates a fresh ControlManager through its no-argument constructor,
 * then fills its seven fields by calling each provider once. It reuses
 * ControlManager_MembersInjector's static setters for this, so field injection is written in one
 * place. create is a static shortcut to the constructor, and newInstance returns an object with
 * none of its fields set.
 */
package fi.melrivia.areena.ui;

import dagger.internal.Factory;

import fi.melrivia.areena.appui.AppUiRepository;
import fi.melrivia.areena.reminder.ReminderController;
import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.user.UserUpdateStates;
import fi.melrivia.areena.userqueue.UserQueueController;
import fi.melrivia.areena.util.AnalyticsHelper;
import fi.melrivia.areena.util.ImpressionAnalyticsHandler;

import javax.inject.Provider;

public final class ControlManager_Factory implements Factory<ControlManager> {
  /**
   * Providers are resolved lazily: nothing is fetched until get() runs, and every get() asks each
   * provider again. Whether two ControlManagers share a dependency therefore depends on how that
   * provider behaves, not on this factory.
   */
  private final Provider<AbstractLoginService> loginServiceProvider;

  private final Provider<UserUpdateStates> userUpdateStatesProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<AppUiRepository> appUiRepositoryProvider;

  private final Provider<ReminderController> reminderControllerProvider;

  private final Provider<ImpressionAnalyticsHandler> impressionAnalyticsHandlerProvider;

  private final Provider<UserQueueController> userQueueControllerProvider;

  public ControlManager_Factory(Provider<AbstractLoginService> loginServiceProvider,
      Provider<UserUpdateStates> userUpdateStatesProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AppUiRepository> appUiRepositoryProvider,
      Provider<ReminderController> reminderControllerProvider,
      Provider<ImpressionAnalyticsHandler> impressionAnalyticsHandlerProvider,
      Provider<UserQueueController> userQueueControllerProvider) {
    this.loginServiceProvider = loginServiceProvider;
    this.userUpdateStatesProvider = userUpdateStatesProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.appUiRepositoryProvider = appUiRepositoryProvider;
    this.reminderControllerProvider = reminderControllerProvider;
    this.impressionAnalyticsHandlerProvider = impressionAnalyticsHandlerProvider;
    this.userQueueControllerProvider = userQueueControllerProvider;
  }

  @Override
  public ControlManager get() {
    // Construction comes first and the fields are assigned afterwards. ControlManager's
    // constructor therefore cannot use any of these dependencies, since each one is set only when
    // its inject call below runs.
    ControlManager instance = newInstance();
    // The order is login service, user update states, analytics helper, app UI repository,
    // reminder controller, impression handler, user queue controller, which matches injectMembers.
    // If a provider throws, the half-filled instance is never returned.
    ControlManager_MembersInjector.injectLoginService(instance, loginServiceProvider.get());
    ControlManager_MembersInjector.injectUserUpdateStates(instance, userUpdateStatesProvider.get());
    ControlManager_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    ControlManager_MembersInjector.injectAppUiRepository(instance, appUiRepositoryProvider.get());
    ControlManager_MembersInjector.injectReminderController(instance, reminderControllerProvider.get());
    ControlManager_MembersInjector.injectImpressionAnalyticsHandler(instance, impressionAnalyticsHandlerProvider.get());
    ControlManager_MembersInjector.injectUserQueueController(instance, userQueueControllerProvider.get());
    return instance;
  }

  public static ControlManager_Factory create(Provider<AbstractLoginService> loginServiceProvider,
      Provider<UserUpdateStates> userUpdateStatesProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AppUiRepository> appUiRepositoryProvider,
      Provider<ReminderController> reminderControllerProvider,
      Provider<ImpressionAnalyticsHandler> impressionAnalyticsHandlerProvider,
      Provider<UserQueueController> userQueueControllerProvider) {
    return new ControlManager_Factory(loginServiceProvider, userUpdateStatesProvider, analyticsHelperProvider, appUiRepositoryProvider, reminderControllerProvider, impressionAnalyticsHandlerProvider, userQueueControllerProvider);
  }

  /**
   * Returns a ControlManager with no injected fields. Callers using it directly must set them, for
   * example through the injector's static methods.
   */
  public static ControlManager newInstance() {
    return new ControlManager();
  }
}
