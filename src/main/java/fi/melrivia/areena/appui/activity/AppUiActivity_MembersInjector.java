/*
 * Fills the injected fields of an AppUiActivity through Dagger's MembersInjector contract. The
 * constructor only stores seventeen providers. injectMembers later reads each provider once, first
 * writing the analytics helper through AreenaBaseActivity_MembersInjector and then the sixteen
 * fields that have their own static writers in this class. Every writer is a plain field
 * assignment, so the target fields in AppUiActivity must be visible from this package. Adding a
 * dependency means changing the field list, the constructor, create and injectMembers, and adding
 * a new writer, all together.
 */
package fi.melrivia.areena.appui.activity;

import dagger.MembersInjector;

import fi.melrivia.areena.cast.AbstractCastController;
import fi.melrivia.areena.controller.AreenaUserQueueController;
import fi.melrivia.areena.controller.ReviewController;
import fi.melrivia.areena.event.RxBus;
import fi.melrivia.areena.feature.HistoryService;
import fi.melrivia.areena.notification.NotificationServiceHelper;
import fi.melrivia.areena.pinpoint.PinpointWrapper;
import fi.melrivia.areena.player.PlaybackManager;
import fi.melrivia.areena.provider.EpisodeInfoProvider;
import fi.melrivia.areena.provider.PicassoAttributesProvider;
import fi.melrivia.areena.provider.SlugProvider;
import fi.melrivia.areena.reminder.ReminderController;
import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.service.ContextualService;
import fi.melrivia.areena.ui.activity.AreenaBaseActivity_MembersInjector;
import fi.melrivia.areena.user.CurrentUser;
import fi.melrivia.areena.util.AnalyticsHelper;
import fi.melrivia.areena.util.ConfigurationManager;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class AppUiActivity_MembersInjector implements MembersInjector<AppUiActivity> {
  // This is the only provider whose value is written through the base-activity injector rather
  // than through a writer in this class.
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<AbstractCastController> castControllerProvider;

  // Holds a Provider of EpisodeInfoProvider, so get() yields the EpisodeInfoProvider itself;
  // slugProvider and picassoAttributesProvider follow the same pattern.
  private final Provider<EpisodeInfoProvider> episodeInfoProvider;

  private final Provider<AbstractLoginService> loginServiceProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<ContextualService> contextualServiceProvider;

  private final Provider<NotificationServiceHelper> notificationServiceHelperProvider;

  private final Provider<HistoryService> historyServiceProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<SlugProvider> slugProvider;

  private final Provider<PicassoAttributesProvider> picassoAttributesProvider;

  private final Provider<ReminderController> reminderControllerProvider;

  private final Provider<ReviewController> reviewControllerProvider;

  private final Provider<PlaybackManager> playbackManagerProvider;

  private final Provider<AreenaUserQueueController> areenaUserQueueControllerProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<PinpointWrapper> pinPointWrapperProvider;

  // Stores the providers without calling them, so no dependency is created until injectMembers
  // runs. Every parameter has a distinct type, so two arguments in swapped positions would not
  // compile.
  public AppUiActivity_MembersInjector(Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AbstractCastController> castControllerProvider,
      Provider<EpisodeInfoProvider> episodeInfoProvider,
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<ContextualService> contextualServiceProvider,
      Provider<NotificationServiceHelper> notificationServiceHelperProvider,
      Provider<HistoryService> historyServiceProvider, Provider<RxBus> busProvider,
      Provider<SlugProvider> slugProvider,
      Provider<PicassoAttributesProvider> picassoAttributesProvider,
      Provider<ReminderController> reminderControllerProvider,
      Provider<ReviewController> reviewControllerProvider,
      Provider<PlaybackManager> playbackManagerProvider,
      Provider<AreenaUserQueueController> areenaUserQueueControllerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<PinpointWrapper> pinPointWrapperProvider) {
    // The order of these assignments does not matter, because the fields are final and are read
    // only inside injectMembers.
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.castControllerProvider = castControllerProvider;
    this.episodeInfoProvider = episodeInfoProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.currentUserProvider = currentUserProvider;
    this.contextualServiceProvider = contextualServiceProvider;
    this.notificationServiceHelperProvider = notificationServiceHelperProvider;
    this.historyServiceProvider = historyServiceProvider;
    this.busProvider = busProvider;
    this.slugProvider = slugProvider;
    this.picassoAttributesProvider = picassoAttributesProvider;
    this.reminderControllerProvider = reminderControllerProvider;
    this.reviewControllerProvider = reviewControllerProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.areenaUserQueueControllerProvider = areenaUserQueueControllerProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.pinPointWrapperProvider = pinPointWrapperProvider;
  }

  // Static entry point that forwards its seventeen arguments to the constructor in the same order.
  public static MembersInjector<AppUiActivity> create(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AbstractCastController> castControllerProvider,
      Provider<EpisodeInfoProvider> episodeInfoProvider,
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<CurrentUser> currentUserProvider,
      Provider<ContextualService> contextualServiceProvider,
      Provider<NotificationServiceHelper> notificationServiceHelperProvider,
      Provider<HistoryService> historyServiceProvider, Provider<RxBus> busProvider,
      Provider<SlugProvider> slugProvider,
      Provider<PicassoAttributesProvider> picassoAttributesProvider,
      Provider<ReminderController> reminderControllerProvider,
      Provider<ReviewController> reviewControllerProvider,
      Provider<PlaybackManager> playbackManagerProvider,
      Provider<AreenaUserQueueController> areenaUserQueueControllerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<PinpointWrapper> pinPointWrapperProvider) {
    return new AppUiActivity_MembersInjector(analyticsHelperProvider, castControllerProvider, episodeInfoProvider, loginServiceProvider, currentUserProvider, contextualServiceProvider, notificationServiceHelperProvider, historyServiceProvider, busProvider, slugProvider, picassoAttributesProvider, reminderControllerProvider, reviewControllerProvider, playbackManagerProvider, areenaUserQueueControllerProvider, configurationManagerProvider, pinPointWrapperProvider);
  }

  @Override
  public void injectMembers(AppUiActivity instance) {
    // The analytics helper is written by the base-activity injector's static method, so that field
    // is handled by the parent activity's injection code and this class has no writer of its own
    // for it. It is set before any of the activity's own fields.
    AreenaBaseActivity_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    // From here on, each line uses one of the static writers declared below, one per remaining
    // provider, sixteen in all.
    injectCastController(instance, castControllerProvider.get());
    injectEpisodeInfoProvider(instance, episodeInfoProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
    injectContextualService(instance, contextualServiceProvider.get());
    injectNotificationServiceHelper(instance, notificationServiceHelperProvider.get());
    injectHistoryService(instance, historyServiceProvider.get());
    injectBus(instance, busProvider.get());
    injectSlugProvider(instance, slugProvider.get());
    injectPicassoAttributesProvider(instance, picassoAttributesProvider.get());
    injectReminderController(instance, reminderControllerProvider.get());
    injectReviewController(instance, reviewControllerProvider.get());
    injectPlaybackManager(instance, playbackManagerProvider.get());
    injectAreenaUserQueueController(instance, areenaUserQueueControllerProvider.get());
    injectConfigurationManager(instance, configurationManagerProvider.get());
    // Last assignment; once it returns, all seventeen fields have been written.
    injectPinPointWrapper(instance, pinPointWrapperProvider.get());
  }

  // Public and static, so this field can be set without a full injector, for example when only the
  // cast controller needs replacing. Like every writer here, it does no null check and stores
  // exactly what it receives.
  public static void injectCastController(AppUiActivity instance,
      AbstractCastController castController) {
    instance.castController = castController;
  }

  public static void injectEpisodeInfoProvider(AppUiActivity instance,
      EpisodeInfoProvider episodeInfoProvider) {
    instance.episodeInfoProvider = episodeInfoProvider;
  }

  public static void injectLoginService(AppUiActivity instance,
      AbstractLoginService loginService) {
    instance.loginService = loginService;
  }

  // CurrentUser is stored like the others; whether repeated injections see one shared user object
  // depends on how the provider is bound.
  public static void injectCurrentUser(AppUiActivity instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectContextualService(AppUiActivity instance,
      ContextualService contextualService) {
    instance.contextualService = contextualService;
  }

  public static void injectNotificationServiceHelper(AppUiActivity instance,
      NotificationServiceHelper notificationServiceHelper) {
    instance.notificationServiceHelper = notificationServiceHelper;
  }

  // Has the same field name as in ContentLoader's injector, but this writer targets AppUiActivity;
  // the two are separate fields filled by separate injectors.
  public static void injectHistoryService(AppUiActivity instance,
      HistoryService historyService) {
    instance.historyService = historyService;
  }

  // The bus is stored as given. If the provider returns a shared instance, the activity uses that
  // same bus; otherwise each injection gets its own.
  public static void injectBus(AppUiActivity instance, RxBus bus) {
    instance.bus = bus;
  }

  public static void injectSlugProvider(AppUiActivity instance, SlugProvider slugProvider) {
    instance.slugProvider = slugProvider;
  }

  public static void injectPicassoAttributesProvider(AppUiActivity instance,
      PicassoAttributesProvider picassoAttributesProvider) {
    instance.picassoAttributesProvider = picassoAttributesProvider;
  }

  public static void injectReminderController(AppUiActivity instance,
      ReminderController reminderController) {
    instance.reminderController = reminderController;
  }

  public static void injectReviewController(AppUiActivity instance,
      ReviewController reviewController) {
    instance.reviewController = reviewController;
  }

  public static void injectPlaybackManager(AppUiActivity instance,
      PlaybackManager playbackManager) {
    instance.playbackManager = playbackManager;
  }

  public static void injectAreenaUserQueueController(AppUiActivity instance,
      AreenaUserQueueController areenaUserQueueController) {
    instance.areenaUserQueueController = areenaUserQueueController;
  }

  // Unlike AppUiRepository_Factory, whose configurationManagerProvider supplies an ApiUrlResolver,
  // this writer stores a ConfigurationManager.
  public static void injectConfigurationManager(AppUiActivity instance,
      ConfigurationManager configurationManager) {
    instance.configurationManager = configurationManager;
  }

  // Writes pinPointWrapper, the last field set by injectMembers.
  public static void injectPinPointWrapper(AppUiActivity instance,
      PinpointWrapper pinPointWrapper) {
    instance.pinPointWrapper = pinPointWrapper;
  }
}
