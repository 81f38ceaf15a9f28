/*
 * Fills the seven dependency fields of a RecyclerInitializer from seven javax.inject providers,
 * acting as its Dagger MembersInjector. The providers are fixed at construction, either directly
 * or through create. Each injectMembers call asks every provider for a value and hands it to the
 * matching static setter. The static setters write a field directly, so they work on any
 * RecyclerInitializer without an injector instance.
 */
package fi.melrivia.areena.ui;

import dagger.MembersInjector;

import fi.melrivia.areena.appui.AppUiRepository;
import fi.melrivia.areena.appui.PersistentStateAppUiSelector;
import fi.melrivia.areena.event.RxBus;
import fi.melrivia.areena.user.UserUpdateStates;
import fi.melrivia.areena.util.AnalyticsHelper;
import fi.melrivia.areena.util.ImpressionAnalyticsHandler;

import javax.inject.Provider;

public final class RecyclerInitializer_MembersInjector implements MembersInjector<RecyclerInitializer> {
  /**
   * Providers are held rather than their values, so each injection asks again; whether that yields
   * a shared or a new object is up to the provider.
   */
  private final Provider<AppUiRepository> appUiRepositoryProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ImpressionAnalyticsHandler> impressionAnalyticsHandlerProvider;

  private final Provider<ControlManager> controlManagerProvider;

  private final Provider<UserUpdateStates> userUpdateStatesProvider;

  private final Provider<PersistentStateAppUiSelector> persistentStateAppUiSelectorProvider;

  /**
   * Stores the providers without calling them or checking them for null; a null provider only
   * fails later, when injectMembers calls get on it.
   */
  public RecyclerInitializer_MembersInjector(
      Provider<AppUiRepository> appUiRepositoryProvider,
      Provider<RxBus> busProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ImpressionAnalyticsHandler> impressionAnalyticsHandlerProvider,
      Provider<ControlManager> controlManagerProvider,
      Provider<UserUpdateStates> userUpdateStatesProvider,
      Provider<PersistentStateAppUiSelector> persistentStateAppUiSelectorProvider) {
    this.appUiRepositoryProvider = appUiRepositoryProvider;
    this.busProvider = busProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.impressionAnalyticsHandlerProvider = impressionAnalyticsHandlerProvider;
    this.controlManagerProvider = controlManagerProvider;
    this.userUpdateStatesProvider = userUpdateStatesProvider;
    this.persistentStateAppUiSelectorProvider = persistentStateAppUiSelectorProvider;
  }

  /**
   * Does the same as the constructor but returns the MembersInjector interface type, so callers
   * depend only on that contract.
   */
  public static MembersInjector<RecyclerInitializer> create(
      Provider<AppUiRepository> appUiRepositoryProvider,
      Provider<RxBus> busProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ImpressionAnalyticsHandler> impressionAnalyticsHandlerProvider,
      Provider<ControlManager> controlManagerProvider,
      Provider<UserUpdateStates> userUpdateStatesProvider,
      Provider<PersistentStateAppUiSelector> persistentStateAppUiSelectorProvider) {
    return new RecyclerInitializer_MembersInjector(
        appUiRepositoryProvider,
        busProvider,
        analyticsHelperProvider,
        impressionAnalyticsHandlerProvider,
        controlManagerProvider,
        userUpdateStatesProvider,
        persistentStateAppUiSelectorProvider);
  }

  /**
   * Fields are set one at a time in this order. If a provider's get throws, the fields before it
   * stay set and the rest keep their old values. Values are not checked, so a null from a provider
   * lands in the field as is.
   */
  @Override
  public void injectMembers(RecyclerInitializer instance) {
    injectAppUiRepository(instance, appUiRepositoryProvider.get());
    injectBus(instance, busProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectImpressionAnalyticsHandler(instance, impressionAnalyticsHandlerProvider.get());
    injectControlManager(instance, controlManagerProvider.get());
    injectUserUpdateStates(instance, userUpdateStatesProvider.get());
    injectPersistentStateAppUiSelector(instance, persistentStateAppUiSelectorProvider.get());
  }

  /**
   * Assigns the field directly, which needs it to be visible from this package; being static, it
   * can be called on its own to set just this one field.
   */
  public static void injectAppUiRepository(
      RecyclerInitializer instance, AppUiRepository appUiRepository) {
    instance.appUiRepository = appUiRepository;
  }

  public static void injectBus(RecyclerInitializer instance, RxBus bus) {
    instance.bus = bus;
  }

  public static void injectAnalyticsHelper(
      RecyclerInitializer instance, AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectImpressionAnalyticsHandler(
      RecyclerInitializer instance, ImpressionAnalyticsHandler impressionAnalyticsHandler) {
    instance.impressionAnalyticsHandler = impressionAnalyticsHandler;
  }

  public static void injectControlManager(
      RecyclerInitializer instance, ControlManager controlManager) {
    instance.controlManager = controlManager;
  }

  public static void injectUserUpdateStates(
      RecyclerInitializer instance, UserUpdateStates userUpdateStates) {
    instance.userUpdateStates = userUpdateStates;
  }

  public static void injectPersistentStateAppUiSelector(
      RecyclerInitializer instance, PersistentStateAppUiSelector persistentStateAppUiSelector) {
    instance.persistentStateAppUiSelector = persistentStateAppUiSelector;
  }
}
