/*
 * Sets nine dependencies on a CardViewHolder after it is constructed, using Dagger's
 * MembersInjector. The constructor and create keep one Provider per dependency. injectMembers
 * calls get on each of them in a fixed order and hands the result to a matching static method.
 * Eight of those methods assign a field of the holder directly. The user queue controller instead
 * goes through the holder's setUserQueueController, so any logic in that setter runs as part of
 * injection.
 */
package fi.melrivia.areena.appui.adapter.viewholder;

import dagger.MembersInjector;

import fi.melrivia.areena.appui.PersistentStateAppUiSelector;
import fi.melrivia.areena.event.RxBus;
import fi.melrivia.areena.feature.HistoryService;
import fi.melrivia.areena.reminder.ReminderController;
import fi.melrivia.areena.ui.ControlManager;
import fi.melrivia.areena.user.CurrentUser;
import fi.melrivia.areena.userqueue.UserQueueController;
import fi.melrivia.areena.util.AnalyticsHelper;
import fi.melrivia.areena.util.ImpressionAnalyticsHandler;

import javax.inject.Provider;

public final class CardViewHolder_MembersInjector implements MembersInjector<CardViewHolder> {
  /**
   * Providers are held rather than values, so nothing is resolved until injectMembers runs, and
   * one injector can serve many holders.
   */
  private final Provider<HistoryService> historyServiceProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ImpressionAnalyticsHandler> impressionAnalyticsHandlerProvider;

  private final Provider<ControlManager> controlManagerProvider;

  private final Provider<PersistentStateAppUiSelector> persistentStateAppUiSelectorProvider;

  private final Provider<ReminderController> reminderControllerProvider;

  private final Provider<UserQueueController> userQueueControllerProvider;

  /**
   * All nine parameters have different types. Passing two providers in the wrong order therefore
   * fails to compile instead of wiring a wrong value.
   */
  public CardViewHolder_MembersInjector(
      Provider<HistoryService> historyServiceProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<RxBus> busProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ImpressionAnalyticsHandler> impressionAnalyticsHandlerProvider,
      Provider<ControlManager> controlManagerProvider,
      Provider<PersistentStateAppUiSelector> persistentStateAppUiSelectorProvider,
      Provider<ReminderController> reminderControllerProvider,
      Provider<UserQueueController> userQueueControllerProvider) {
    this.historyServiceProvider = historyServiceProvider;
    this.currentUserProvider = currentUserProvider;
    this.busProvider = busProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.impressionAnalyticsHandlerProvider = impressionAnalyticsHandlerProvider;
    this.controlManagerProvider = controlManagerProvider;
    this.persistentStateAppUiSelectorProvider = persistentStateAppUiSelectorProvider;
    this.reminderControllerProvider = reminderControllerProvider;
    this.userQueueControllerProvider = userQueueControllerProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the MembersInjector interface
   * type.
   */
  public static MembersInjector<CardViewHolder> create(
      Provider<HistoryService> historyServiceProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<RxBus> busProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ImpressionAnalyticsHandler> impressionAnalyticsHandlerProvider,
      Provider<ControlManager> controlManagerProvider,
      Provider<PersistentStateAppUiSelector> persistentStateAppUiSelectorProvider,
      Provider<ReminderController> reminderControllerProvider,
      Provider<UserQueueController> userQueueControllerProvider) {
    return new CardViewHolder_MembersInjector(
        historyServiceProvider,
        currentUserProvider,
        busProvider,
        analyticsHelperProvider,
        impressionAnalyticsHandlerProvider,
        controlManagerProvider,
        persistentStateAppUiSelectorProvider,
        reminderControllerProvider,
        userQueueControllerProvider);
  }

  /**
   * Each call fetches values from every provider again. Whether holders share instances depends on
   * how each provider is bound. Injection runs top to bottom, from history service to user queue
   * controller, so every other field is already set when setUserQueueController runs. If a get
   * throws, the remaining fields keep their previous values.
   */
  @Override
  public void injectMembers(CardViewHolder instance) {
    injectHistoryService(instance, historyServiceProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
    injectBus(instance, busProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectImpressionAnalyticsHandler(instance, impressionAnalyticsHandlerProvider.get());
    injectControlManager(instance, controlManagerProvider.get());
    injectPersistentStateAppUiSelector(instance, persistentStateAppUiSelectorProvider.get());
    injectReminderController(instance, reminderControllerProvider.get());
    injectUserQueueController(instance, userQueueControllerProvider.get());
  }

  /**
   * Writes the field with no null check, so a null passed here is stored as is. Each static inject
   * method can be called alone to set one dependency without a Provider.
   */
  public static void injectHistoryService(CardViewHolder instance,
      HistoryService historyService) {
    instance.historyService = historyService;
  }

  public static void injectCurrentUser(CardViewHolder instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectBus(CardViewHolder instance, RxBus bus) {
    instance.bus = bus;
  }

  public static void injectAnalyticsHelper(CardViewHolder instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectImpressionAnalyticsHandler(CardViewHolder instance,
      ImpressionAnalyticsHandler impressionAnalyticsHandler) {
    instance.impressionAnalyticsHandler = impressionAnalyticsHandler;
  }

  public static void injectControlManager(CardViewHolder instance,
      ControlManager controlManager) {
    instance.controlManager = controlManager;
  }

  public static void injectPersistentStateAppUiSelector(CardViewHolder instance,
      PersistentStateAppUiSelector persistentStateAppUiSelector) {
    instance.persistentStateAppUiSelector = persistentStateAppUiSelector;
  }

  public static void injectReminderController(CardViewHolder instance,
      ReminderController reminderController) {
    instance.reminderController = reminderController;
  }

  /**
   * Unlike the other eight methods, this one calls the holder's setter instead of assigning a
   * field. The value reaches the holder only through whatever setUserQueueController does with it.
   */
  public static void injectUserQueueController(CardViewHolder instance,
      UserQueueController userQueueController) {
    instance.setUserQueueController(userQueueController);
  }
}
