/*
 * Fills the dependency fields of an AppUiDetailsFragment from fifteen javax.inject Providers, as a
 * Dagger MembersInjector. The constructor and create only store the Providers, and nothing is
 * resolved until injectMembers calls get() on each one and assigns the result. The first five
 * values go through AppUiFragment_MembersInjector's static setters for the fields inherited from
 * AppUiFragment. The other ten go through this class's own static setters. Because the setters
 * write the fields directly, those fields must be visible from this package.
 */
package fi.melrivia.areena.appui.fragment;

import dagger.MembersInjector;

import fi.melrivia.areena.cast.AbstractCastController;
import fi.melrivia.areena.event.RxBus;
import fi.melrivia.areena.provider.EpisodeInfoProvider;
import fi.melrivia.areena.provider.PicassoAttributesProvider;
import fi.melrivia.areena.reminder.ReminderController;
import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.service.ShareService;
import fi.melrivia.areena.ui.ControlManager;
import fi.melrivia.areena.user.CurrentUser;
import fi.melrivia.areena.user.UserUpdateStates;
import fi.melrivia.areena.userqueue.UserQueueController;
import fi.melrivia.areena.util.AnalyticsHelper;
import fi.melrivia.areena.util.ContentRestrictionManager;
import fi.melrivia.areena.util.FavoriteToggleUtils;
import fi.melrivia.areena.util.NotificationToggleUtils;

import javax.inject.Provider;

public final class AppUiDetailsFragment_MembersInjector implements MembersInjector<AppUiDetailsFragment> {
  /**
   * Each Provider field is final and set once in the constructor; get() is called on it every time
   * injectMembers runs, not at construction.
   */
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<AbstractLoginService> loginServiceProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<UserUpdateStates> userUpdateStatesProvider;

  private final Provider<ShareService> shareServiceProvider;

  /**
   * Holds the Provider that yields an EpisodeInfoProvider; the field name mirrors the target field
   * rather than the Provider type, and picassoAttributesProvider follows the same pattern.
   */
  private final Provider<EpisodeInfoProvider> episodeInfoProvider;

  private final Provider<ContentRestrictionManager> contentRestrictionManagerProvider;

  private final Provider<AbstractCastController> castControllerProvider;

  private final Provider<PicassoAttributesProvider> picassoAttributesProvider;

  private final Provider<ControlManager> controlManagerProvider;

  private final Provider<ReminderController> reminderControllerProvider;

  private final Provider<UserQueueController> userQueueControllerProvider;

  private final Provider<FavoriteToggleUtils> favoriteToggleUtilsProvider;

  private final Provider<NotificationToggleUtils> notificationToggleUtilsProvider;

  public AppUiDetailsFragment_MembersInjector(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<RxBus> busProvider,
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<UserUpdateStates> userUpdateStatesProvider,
      Provider<ShareService> shareServiceProvider,
      Provider<EpisodeInfoProvider> episodeInfoProvider,
      Provider<ContentRestrictionManager> contentRestrictionManagerProvider,
      Provider<AbstractCastController> castControllerProvider,
      Provider<PicassoAttributesProvider> picassoAttributesProvider,
      Provider<ControlManager> controlManagerProvider,
      Provider<ReminderController> reminderControllerProvider,
      Provider<UserQueueController> userQueueControllerProvider,
      Provider<FavoriteToggleUtils> favoriteToggleUtilsProvider,
      Provider<NotificationToggleUtils> notificationToggleUtilsProvider) {
    // Stores references only and checks none of them for null, so a null Provider fails later,
    // when injectMembers calls get() on it.
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.busProvider = busProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.currentUserProvider = currentUserProvider;
    this.userUpdateStatesProvider = userUpdateStatesProvider;
    this.shareServiceProvider = shareServiceProvider;
    this.episodeInfoProvider = episodeInfoProvider;
    this.contentRestrictionManagerProvider = contentRestrictionManagerProvider;
    this.castControllerProvider = castControllerProvider;
    this.picassoAttributesProvider = picassoAttributesProvider;
    this.controlManagerProvider = controlManagerProvider;
    this.reminderControllerProvider = reminderControllerProvider;
    this.userQueueControllerProvider = userQueueControllerProvider;
    this.favoriteToggleUtilsProvider = favoriteToggleUtilsProvider;
    this.notificationToggleUtilsProvider = notificationToggleUtilsProvider;
  }

  public static MembersInjector<AppUiDetailsFragment> create(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<RxBus> busProvider,
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<UserUpdateStates> userUpdateStatesProvider,
      Provider<ShareService> shareServiceProvider,
      Provider<EpisodeInfoProvider> episodeInfoProvider,
      Provider<ContentRestrictionManager> contentRestrictionManagerProvider,
      Provider<AbstractCastController> castControllerProvider,
      Provider<PicassoAttributesProvider> picassoAttributesProvider,
      Provider<ControlManager> controlManagerProvider,
      Provider<ReminderController> reminderControllerProvider,
      Provider<UserQueueController> userQueueControllerProvider,
      Provider<FavoriteToggleUtils> favoriteToggleUtilsProvider,
      Provider<NotificationToggleUtils> notificationToggleUtilsProvider) {
    // Returns the injector typed as the MembersInjector interface; the result is the same as
    // calling the constructor with these arguments in this order.
    return new AppUiDetailsFragment_MembersInjector(analyticsHelperProvider, busProvider, loginServiceProvider, currentUserProvider, userUpdateStatesProvider, shareServiceProvider, episodeInfoProvider, contentRestrictionManagerProvider, castControllerProvider, picassoAttributesProvider, controlManagerProvider, reminderControllerProvider, userQueueControllerProvider, favoriteToggleUtilsProvider, notificationToggleUtilsProvider);
  }

  @Override
  public void injectMembers(AppUiDetailsFragment instance) {
    // Inherited fields are set first by passing this AppUiDetailsFragment to setters that take an
    // AppUiFragment, which compiles only while it is a subclass of AppUiFragment. Assignment runs
    // top to bottom, so if a get() throws, every field after it keeps its previous value.
    AppUiFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    AppUiFragment_MembersInjector.injectBus(instance, busProvider.get());
    AppUiFragment_MembersInjector.injectLoginService(instance, loginServiceProvider.get());
    AppUiFragment_MembersInjector.injectCurrentUser(instance, currentUserProvider.get());
    AppUiFragment_MembersInjector.injectUserUpdateStates(instance, userUpdateStatesProvider.get());
    // From here on the setters are this class's own and write fields reached through the
    // AppUiDetailsFragment type.
    injectShareService(instance, shareServiceProvider.get());
    injectEpisodeInfoProvider(instance, episodeInfoProvider.get());
    injectContentRestrictionManager(instance, contentRestrictionManagerProvider.get());
    // The controller is requested as AbstractCastController, so whatever concrete class the
    // Provider returns is stored under that declared type.
    injectCastController(instance, castControllerProvider.get());
    injectPicassoAttributesProvider(instance, picassoAttributesProvider.get());
    injectControlManager(instance, controlManagerProvider.get());
    injectReminderController(instance, reminderControllerProvider.get());
    injectUserQueueController(instance, userQueueControllerProvider.get());
    injectFavoriteToggleUtils(instance, favoriteToggleUtilsProvider.get());
    // This is the last assignment; once it returns, all fifteen fields hold values from this
    // call's get() results.
    injectNotificationToggleUtils(instance, notificationToggleUtilsProvider.get());
  }

  /**
   * Each static setter is a plain field assignment with no checks, so it also accepts null. Being
   * public and static, it can be called by another injector without an instance of this class, as
   * the other injectors do with AppUiFragment_MembersInjector's setters.
   */
  public static void injectShareService(AppUiDetailsFragment instance, ShareService shareService) {
    instance.shareService = shareService;
  }

  public static void injectEpisodeInfoProvider(AppUiDetailsFragment instance,
      EpisodeInfoProvider episodeInfoProvider) {
    instance.episodeInfoProvider = episodeInfoProvider;
  }

  public static void injectContentRestrictionManager(AppUiDetailsFragment instance,
      ContentRestrictionManager contentRestrictionManager) {
    instance.contentRestrictionManager = contentRestrictionManager;
  }

  public static void injectCastController(AppUiDetailsFragment instance,
      AbstractCastController castController) {
    instance.castController = castController;
  }

  public static void injectPicassoAttributesProvider(AppUiDetailsFragment instance,
      PicassoAttributesProvider picassoAttributesProvider) {
    instance.picassoAttributesProvider = picassoAttributesProvider;
  }

  public static void injectControlManager(AppUiDetailsFragment instance,
      ControlManager controlManager) {
    instance.controlManager = controlManager;
  }

  public static void injectReminderController(AppUiDetailsFragment instance,
      ReminderController reminderController) {
    instance.reminderController = reminderController;
  }

  public static void injectUserQueueController(AppUiDetailsFragment instance,
      UserQueueController userQueueController) {
    instance.userQueueController = userQueueController;
  }

  public static void injectFavoriteToggleUtils(AppUiDetailsFragment instance,
      FavoriteToggleUtils favoriteToggleUtils) {
    instance.favoriteToggleUtils = favoriteToggleUtils;
  }

  public static void injectNotificationToggleUtils(AppUiDetailsFragment instance,
      NotificationToggleUtils notificationToggleUtils) {
    instance.notificationToggleUtils = notificationToggleUtils;
  }
}
