/*
 * Fills all sixteen dependency fields of an AreenaPlayerActivity from sixteen Providers held since
 * construction. injectMembers does not call AbstractPlayerActivity_MembersInjector.injectMembers.
 * Instead it calls each provider itself and passes the values to the base activity's setter, to
 * the five static setters of the player injector and to ten setters of its own. Because of this, a
 * field added to a parent activity's injector also needs a matching provider and call here, or it
 * stays unset on this activity. Every setter is a single unchecked field write.
 */
package fi.melrivia.areena.ui.activity.player;

import dagger.MembersInjector;

import fi.melrivia.areena.apiservices.service.AppUiService;
import fi.melrivia.areena.apiservices.service.AreenaApiService;
import fi.melrivia.areena.appui.AppUiRepository;
import fi.melrivia.areena.appui.retrofit.AppUiRetrofitAdapter;
import fi.melrivia.areena.cast.AbstractCastController;
import fi.melrivia.areena.event.RxBus;
import fi.melrivia.areena.player.PlaybackManager;
import fi.melrivia.areena.provider.EpisodeInfoProvider;
import fi.melrivia.areena.provider.PicassoAttributesProvider;
import fi.melrivia.areena.provider.RestrictionFormatter;
import fi.melrivia.areena.reminder.ReminderController;
import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.service.ShareService;
import fi.melrivia.areena.ui.ControlManager;
import fi.melrivia.areena.ui.activity.AreenaBaseActivity_MembersInjector;
import fi.melrivia.areena.util.AnalyticsHelper;
import fi.melrivia.areena.util.ContentRestrictionManager;

import javax.inject.Provider;

public final class AreenaPlayerActivity_MembersInjector
    implements MembersInjector<AreenaPlayerActivity> {
  /**
   * The first six fields mirror the parent player injector's providers. Separate copies are needed
   * because this class never builds or holds that injector.
   */
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<AbstractCastController> castControllerProvider;

  private final Provider<EpisodeInfoProvider> episodeInfoProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<AbstractLoginService> loginServiceProvider;

  private final Provider<ShareService> shareServiceProvider;

  /**
   * The remaining ten providers serve only the fields written by this class's own setters.
   */
  private final Provider<ContentRestrictionManager> contentRestrictionManagerProvider;

  private final Provider<AppUiService> appUiServiceProvider;

  private final Provider<AppUiRepository> appUiRepositoryProvider;

  private final Provider<PicassoAttributesProvider> picassoAttributesProvider;

  private final Provider<PlaybackManager> playbackManagerProvider;

  private final Provider<ControlManager> controlManagerProvider;

  private final Provider<AppUiRetrofitAdapter> appUiRetrofitAdapterProvider;

  private final Provider<ReminderController> reminderControllerProvider;

  private final Provider<AreenaApiService> areenaApiServiceProvider;

  private final Provider<RestrictionFormatter> restrictionFormatterProvider;

  /**
   * The first six providers match AbstractPlayerActivity_MembersInjector's, and the last ten feed
   * this class's own helpers. create passes them in this same order. Every provider type is
   * distinct, so swapping two arguments fails to compile.
   */
  public AreenaPlayerActivity_MembersInjector(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AbstractCastController> castControllerProvider,
      Provider<EpisodeInfoProvider> episodeInfoProvider,
      Provider<RxBus> busProvider,
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<ShareService> shareServiceProvider,
      Provider<ContentRestrictionManager> contentRestrictionManagerProvider,
      Provider<AppUiService> appUiServiceProvider,
      Provider<AppUiRepository> appUiRepositoryProvider,
      Provider<PicassoAttributesProvider> picassoAttributesProvider,
      Provider<PlaybackManager> playbackManagerProvider,
      Provider<ControlManager> controlManagerProvider,
      Provider<AppUiRetrofitAdapter> appUiRetrofitAdapterProvider,
      Provider<ReminderController> reminderControllerProvider,
      Provider<AreenaApiService> areenaApiServiceProvider,
      Provider<RestrictionFormatter> restrictionFormatterProvider) {
    // Only assignments happen here. A null provider is stored as is and fails with
    // NullPointerException only when injectMembers calls get() on it.
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.castControllerProvider = castControllerProvider;
    this.episodeInfoProvider = episodeInfoProvider;
    this.busProvider = busProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.shareServiceProvider = shareServiceProvider;
    this.contentRestrictionManagerProvider = contentRestrictionManagerProvider;
    this.appUiServiceProvider = appUiServiceProvider;
    this.appUiRepositoryProvider = appUiRepositoryProvider;
    this.picassoAttributesProvider = picassoAttributesProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.controlManagerProvider = controlManagerProvider;
    this.appUiRetrofitAdapterProvider = appUiRetrofitAdapterProvider;
    this.reminderControllerProvider = reminderControllerProvider;
    this.areenaApiServiceProvider = areenaApiServiceProvider;
    this.restrictionFormatterProvider = restrictionFormatterProvider;
  }

  /**
   * Forwards the sixteen arguments unchanged to the constructor and returns a fresh injector each
   * time; no provider is called until injectMembers.
   */
  public static MembersInjector<AreenaPlayerActivity> create(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AbstractCastController> castControllerProvider,
      Provider<EpisodeInfoProvider> episodeInfoProvider,
      Provider<RxBus> busProvider,
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<ShareService> shareServiceProvider,
      Provider<ContentRestrictionManager> contentRestrictionManagerProvider,
      Provider<AppUiService> appUiServiceProvider,
      Provider<AppUiRepository> appUiRepositoryProvider,
      Provider<PicassoAttributesProvider> picassoAttributesProvider,
      Provider<PlaybackManager> playbackManagerProvider,
      Provider<ControlManager> controlManagerProvider,
      Provider<AppUiRetrofitAdapter> appUiRetrofitAdapterProvider,
      Provider<ReminderController> reminderControllerProvider,
      Provider<AreenaApiService> areenaApiServiceProvider,
      Provider<RestrictionFormatter> restrictionFormatterProvider) {
    return new AreenaPlayerActivity_MembersInjector(analyticsHelperProvider, castControllerProvider, episodeInfoProvider, busProvider, loginServiceProvider, shareServiceProvider, contentRestrictionManagerProvider, appUiServiceProvider, appUiRepositoryProvider, picassoAttributesProvider, playbackManagerProvider, controlManagerProvider, appUiRetrofitAdapterProvider, reminderControllerProvider, areenaApiServiceProvider, restrictionFormatterProvider);
  }

  /**
   * Runs from the base activity down: the analytics helper first, then the five player fields,
   * then this activity's own ten. Each provider is asked once per call, so one that creates fresh
   * instances gives each activity its own copy. One that returns a shared instance makes every
   * activity hold the same object.
   */
  @Override
  public void injectMembers(AreenaPlayerActivity instance) {
    // The analytics helper goes through the same base-injector setter that the parent player
    // injector uses, so both activities fill that field the same way.
    AreenaBaseActivity_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    // These five calls repeat the parent injector's own steps through its public setters. They
    // accept an AreenaPlayerActivity because those setters take an AbstractPlayerActivity.
    AbstractPlayerActivity_MembersInjector.injectCastController(instance, castControllerProvider.get());
    AbstractPlayerActivity_MembersInjector.injectEpisodeInfoProvider(instance, episodeInfoProvider.get());
    AbstractPlayerActivity_MembersInjector.injectBus(instance, busProvider.get());
    AbstractPlayerActivity_MembersInjector.injectLoginService(instance, loginServiceProvider.get());
    AbstractPlayerActivity_MembersInjector.injectShareService(instance, shareServiceProvider.get());
    // The ten activity-specific fields follow. None of these setters reads another field, so their
    // order among themselves carries no dependency.
    injectContentRestrictionManager(instance, contentRestrictionManagerProvider.get());
    injectAppUiService(instance, appUiServiceProvider.get());
    injectAppUiRepository(instance, appUiRepositoryProvider.get());
    injectPicassoAttributesProvider(instance, picassoAttributesProvider.get());
    // The playback manager and control manager are fetched like the rest. Whether this activity
    // shares them with other objects depends on how their providers are bound, not on anything
    // here.
    injectPlaybackManager(instance, playbackManagerProvider.get());
    injectControlManager(instance, controlManagerProvider.get());
    injectAppUiRetrofitAdapter(instance, appUiRetrofitAdapterProvider.get());
    injectReminderController(instance, reminderControllerProvider.get());
    injectAreenaApiService(instance, areenaApiServiceProvider.get());
    // This is the last write in the sequence. If any earlier get() throws, this field and every
    // one not yet reached stay unset, because nothing here catches the exception.
    injectRestrictionFormatter(instance, restrictionFormatterProvider.get());
  }

  /**
   * Each setter below is public and static, so any caller can set one field without building the
   * full provider set.
   */
  public static void injectContentRestrictionManager(AreenaPlayerActivity instance,
      ContentRestrictionManager contentRestrictionManager) {
    instance.contentRestrictionManager = contentRestrictionManager;
  }

  public static void injectAppUiService(AreenaPlayerActivity instance, AppUiService appUiService) {
    instance.appUiService = appUiService;
  }

  public static void injectAppUiRepository(AreenaPlayerActivity instance,
      AppUiRepository appUiRepository) {
    // The repository is set independently of appUiService; nothing here links the two instances.
    instance.appUiRepository = appUiRepository;
  }

  public static void injectPicassoAttributesProvider(AreenaPlayerActivity instance,
      PicassoAttributesProvider picassoAttributesProvider) {
    // The Picasso attributes provider is itself a dependency object, fetched through
    // picassoAttributesProvider like any other; the two names are easy to confuse.
    instance.picassoAttributesProvider = picassoAttributesProvider;
  }

  public static void injectPlaybackManager(AreenaPlayerActivity instance,
      PlaybackManager playbackManager) {
    instance.playbackManager = playbackManager;
  }

  public static void injectControlManager(AreenaPlayerActivity instance,
      ControlManager controlManager) {
    instance.controlManager = controlManager;
  }

  /**
   * The Retrofit adapter and the AppUiService are separate fields, each from its own provider, so
   * they need not come from the same source.
   */
  public static void injectAppUiRetrofitAdapter(AreenaPlayerActivity instance,
      AppUiRetrofitAdapter appUiRetrofitAdapter) {
    instance.appUiRetrofitAdapter = appUiRetrofitAdapter;
  }

  public static void injectReminderController(AreenaPlayerActivity instance,
      ReminderController reminderController) {
    // Like the other setters, calling this after injectMembers overwrites the value already
    // injected.
    instance.reminderController = reminderController;
  }

  public static void injectAreenaApiService(AreenaPlayerActivity instance,
      AreenaApiService areenaApiService) {
    instance.areenaApiService = areenaApiService;
  }

  public static void injectRestrictionFormatter(AreenaPlayerActivity instance,
      RestrictionFormatter restrictionFormatter) {
    instance.restrictionFormatter = restrictionFormatter;
  }
}
