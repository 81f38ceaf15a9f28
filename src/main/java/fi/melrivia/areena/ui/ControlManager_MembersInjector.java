/*
 * Injects dependencies into an existing ControlManager by writing its fields directly. It stores
 * seven providers; injectMembers takes one value from each and passes it to the matching static
 * setter. ControlManager_Factory also calls those static setters after constructing an instance,
 * so both paths assign fields the same way. Because assignment is a direct field write, the seven
 * ControlManager fields must stay visible to this package.
 */
package fi.melrivia.areena.ui;

import dagger.MembersInjector;

import fi.melrivia.areena.appui.AppUiRepository;
import fi.melrivia.areena.reminder.ReminderController;
import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.user.UserUpdateStates;
import fi.melrivia.areena.userqueue.UserQueueController;
import fi.melrivia.areena.util.AnalyticsHelper;
import fi.melrivia.areena.util.ImpressionAnalyticsHandler;

import javax.inject.Provider;

public final class ControlManager_MembersInjector implements MembersInjector<ControlManager> {
  /**
   * Providers are stored instead of values, so each injectMembers call fetches fresh results from
   * them instead of reusing ones captured when the injector was built.
   */
  private final Provider<AbstractLoginService> loginServiceProvider;

  private final Provider<UserUpdateStates> userUpdateStatesProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<AppUiRepository> appUiRepositoryProvider;

  private final Provider<ReminderController> reminderControllerProvider;

  private final Provider<ImpressionAnalyticsHandler> impressionAnalyticsHandlerProvider;

  private final Provider<UserQueueController> userQueueControllerProvider;

  public ControlManager_MembersInjector(Provider<AbstractLoginService> loginServiceProvider,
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

  /**
   * The return type is the MembersInjector interface, so callers see only injectMembers. No
   * provider is resolved when the injector is created.
   */
  public static MembersInjector<ControlManager> create(
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<UserUpdateStates> userUpdateStatesProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AppUiRepository> appUiRepositoryProvider,
      Provider<ReminderController> reminderControllerProvider,
      Provider<ImpressionAnalyticsHandler> impressionAnalyticsHandlerProvider,
      Provider<UserQueueController> userQueueControllerProvider) {
    return new ControlManager_MembersInjector(loginServiceProvider, userUpdateStatesProvider, analyticsHelperProvider, appUiRepositoryProvider, reminderControllerProvider, impressionAnalyticsHandlerProvider, userQueueControllerProvider);
  }

  @Override
  public void injectMembers(ControlManager instance) {
    // Each provider's get() is called once per call, in the same order as the factory. Calling
    // injectMembers again on the same instance overwrites all seven fields with whatever the
    // providers return at that moment.
    injectLoginService(instance, loginServiceProvider.get());
    injectUserUpdateStates(instance, userUpdateStatesProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectAppUiRepository(instance, appUiRepositoryProvider.get());
    injectReminderController(instance, reminderControllerProvider.get());
    injectImpressionAnalyticsHandler(instance, impressionAnalyticsHandlerProvider.get());
    injectUserQueueController(instance, userQueueControllerProvider.get());
  }

  /**
   * Each static setter here does a plain field write with no null check, so a null argument is
   * stored as is and a later call replaces the earlier value.
   */
  public static void injectLoginService(ControlManager instance,
      AbstractLoginService loginService) {
    instance.loginService = loginService;
  }

  public static void injectUserUpdateStates(ControlManager instance,
      UserUpdateStates userUpdateStates) {
    instance.userUpdateStates = userUpdateStates;
  }

  public static void injectAnalyticsHelper(ControlManager instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectAppUiRepository(ControlManager instance,
      AppUiRepository appUiRepository) {
    instance.appUiRepository = appUiRepository;
  }

  public static void injectReminderController(ControlManager instance,
      ReminderController reminderController) {
    instance.reminderController = reminderController;
  }

  public static void injectImpressionAnalyticsHandler(ControlManager instance,
      ImpressionAnalyticsHandler impressionAnalyticsHandler) {
    instance.impressionAnalyticsHandler = impressionAnalyticsHandler;
  }

  public static void injectUserQueueController(ControlManager instance,
      UserQueueController userQueueController) {
    instance.userQueueController = userQueueController;
  }
}
