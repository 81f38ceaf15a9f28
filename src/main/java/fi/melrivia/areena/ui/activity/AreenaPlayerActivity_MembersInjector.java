/*
 * Fills every injected field of an AreenaPlayerActivity, including those declared up its class
 * chain, from fourteen providers. injectMembers first calls the static setters of
 * AreenaBaseActivity_MembersInjector and AbstractPlayerActivity_MembersInjector for inherited
 * fields. It then calls this class's own setters for fields declared on AreenaPlayerActivity. Each
 * get() result goes straight into a field, and the injector keeps no values. An injected field
 * added to a parent class needs its provider and a setter call added here too, since only single
 * parent setters are reused.
 */
package fi.melrivia.areena.ui.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import fi.melrivia.areena.apiservices.service.AppUiService;
import fi.melrivia.areena.apiservices.service.AreenaApiService;
import fi.melrivia.areena.appui.retrofit.AppUiRetrofitAdapter;
import fi.melrivia.areena.cast.CastController;
import fi.melrivia.areena.provider.EpisodeInfoProvider;
import fi.melrivia.areena.provider.PicassoAttributesProvider;
import fi.melrivia.areena.provider.RestrictionFormatter;
import fi.melrivia.areena.reminder.ReminderController;
import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.service.ContextualService;
import fi.melrivia.areena.service.ShareService;
import fi.melrivia.areena.ui.ControlManager;
import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

public final class AreenaPlayerActivity_MembersInjector implements MembersInjector<AreenaPlayerActivity> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<CastController> castControllerProvider;

  private final Provider<ContextualService> contextualServiceProvider;

  private final Provider<EpisodeInfoProvider> episodeInfoProvider;

  private final Provider<Bus> busProvider;

  private final Provider<AbstractLoginService> loginServiceProvider;

  private final Provider<ShareService> shareServiceProvider;

  private final Provider<RestrictionFormatter> restrictionFormatterProvider;

  private final Provider<AppUiService> appUiServiceProvider;

  private final Provider<AppUiRetrofitAdapter> appUiRetrofitAdapterProvider;

  private final Provider<AreenaApiService> areenaApiServiceProvider;

  private final Provider<PicassoAttributesProvider> picassoAttributesProvider;

  private final Provider<ControlManager> controlManagerProvider;

  private final Provider<ReminderController> reminderControllerProvider;

  /**
   * Arguments follow a fixed order shared with create. Every provider type here is distinct, so a
   * misordered argument fails to compile rather than silently crossing two fields.
   */
  public AreenaPlayerActivity_MembersInjector(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<CastController> castControllerProvider,
      Provider<ContextualService> contextualServiceProvider,
      Provider<EpisodeInfoProvider> episodeInfoProvider,
      Provider<Bus> busProvider,
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<ShareService> shareServiceProvider,
      Provider<RestrictionFormatter> restrictionFormatterProvider,
      Provider<AppUiService> appUiServiceProvider,
      Provider<AppUiRetrofitAdapter> appUiRetrofitAdapterProvider,
      Provider<AreenaApiService> areenaApiServiceProvider,
      Provider<PicassoAttributesProvider> picassoAttributesProvider,
      Provider<ControlManager> controlManagerProvider,
      Provider<ReminderController> reminderControllerProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.castControllerProvider = castControllerProvider;
    this.contextualServiceProvider = contextualServiceProvider;
    this.episodeInfoProvider = episodeInfoProvider;
    this.busProvider = busProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.shareServiceProvider = shareServiceProvider;
    this.restrictionFormatterProvider = restrictionFormatterProvider;
    this.appUiServiceProvider = appUiServiceProvider;
    this.appUiRetrofitAdapterProvider = appUiRetrofitAdapterProvider;
    this.areenaApiServiceProvider = areenaApiServiceProvider;
    this.picassoAttributesProvider = picassoAttributesProvider;
    this.controlManagerProvider = controlManagerProvider;
    this.reminderControllerProvider = reminderControllerProvider;
  }

  /**
   * Only forwards to the constructor, with no checks, and returns the injector as its interface
   * type.
   */
  public static MembersInjector<AreenaPlayerActivity> create(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<CastController> castControllerProvider,
      Provider<ContextualService> contextualServiceProvider,
      Provider<EpisodeInfoProvider> episodeInfoProvider,
      Provider<Bus> busProvider,
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<ShareService> shareServiceProvider,
      Provider<RestrictionFormatter> restrictionFormatterProvider,
      Provider<AppUiService> appUiServiceProvider,
      Provider<AppUiRetrofitAdapter> appUiRetrofitAdapterProvider,
      Provider<AreenaApiService> areenaApiServiceProvider,
      Provider<PicassoAttributesProvider> picassoAttributesProvider,
      Provider<ControlManager> controlManagerProvider,
      Provider<ReminderController> reminderControllerProvider) {
    return new AreenaPlayerActivity_MembersInjector(
        analyticsHelperProvider,
        castControllerProvider,
        contextualServiceProvider,
        episodeInfoProvider,
        busProvider,
        loginServiceProvider,
        shareServiceProvider,
        restrictionFormatterProvider,
        appUiServiceProvider,
        appUiRetrofitAdapterProvider,
        areenaApiServiceProvider,
        picassoAttributesProvider,
        controlManagerProvider,
        reminderControllerProvider);
  }

  /**
   * Base-class setters run first, then this class's own setters. Each field is assigned once per
   * call, except the episode info, which goes into two fields.
   */
  @Override
  public void injectMembers(AreenaPlayerActivity instance) {
    // The analytics helper belongs to AreenaBaseActivity, so its setter comes from that class's
    // injector.
    AreenaBaseActivity_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    // The next six values go into AbstractPlayerActivity's fields through that class's injector's
    // public static setters.
    AbstractPlayerActivity_MembersInjector.injectCastController(instance, castControllerProvider.get());
    AbstractPlayerActivity_MembersInjector.injectContextualService(instance, contextualServiceProvider.get());
    AbstractPlayerActivity_MembersInjector.injectEpisodeInfoProvider(instance, episodeInfoProvider.get());
    AbstractPlayerActivity_MembersInjector.injectBus(instance, busProvider.get());
    AbstractPlayerActivity_MembersInjector.injectLoginService(instance, loginServiceProvider.get());
    AbstractPlayerActivity_MembersInjector.injectShareService(instance, shareServiceProvider.get());
    injectRestrictionFormatter(instance, restrictionFormatterProvider.get());
    injectAppUiService(instance, appUiServiceProvider.get());
    injectAppUiRetrofitAdapter(instance, appUiRetrofitAdapterProvider.get());
    injectAreenaApiService(instance, areenaApiServiceProvider.get());
    // AreenaPlayerActivity has its own episodeInfoProvider field, apart from the one set through
    // AbstractPlayerActivity_MembersInjector above. It is filled by a second get() on the same
    // provider, so the two fields hold the same object only if that provider returns a shared
    // instance.
    injectEpisodeInfoProvider(instance, episodeInfoProvider.get());
    injectPicassoAttributesProvider(instance, picassoAttributesProvider.get());
    injectControlManager(instance, controlManagerProvider.get());
    injectReminderController(instance, reminderControllerProvider.get());
  }

  /**
   * These setters are public and static so another injector can reuse them, the way this class
   * reuses the parent injectors' setters.
   */
  public static void injectRestrictionFormatter(AreenaPlayerActivity instance,
      RestrictionFormatter restrictionFormatter) {
    instance.restrictionFormatter = restrictionFormatter;
  }

  public static void injectAppUiService(AreenaPlayerActivity instance, AppUiService appUiService) {
    instance.appUiService = appUiService;
  }

  public static void injectAppUiRetrofitAdapter(AreenaPlayerActivity instance,
      AppUiRetrofitAdapter appUiRetrofitAdapter) {
    instance.appUiRetrofitAdapter = appUiRetrofitAdapter;
  }

  public static void injectAreenaApiService(AreenaPlayerActivity instance,
      AreenaApiService areenaApiService) {
    instance.areenaApiService = areenaApiService;
  }

  /**
   * Writes the subclass's own field. The parent's value is set separately by
   * AbstractPlayerActivity_MembersInjector.injectEpisodeInfoProvider.
   */
  public static void injectEpisodeInfoProvider(AreenaPlayerActivity instance,
      EpisodeInfoProvider episodeInfoProvider) {
    instance.episodeInfoProvider = episodeInfoProvider;
  }

  public static void injectPicassoAttributesProvider(AreenaPlayerActivity instance,
      PicassoAttributesProvider picassoAttributesProvider) {
    instance.picassoAttributesProvider = picassoAttributesProvider;
  }

  public static void injectControlManager(AreenaPlayerActivity instance,
      ControlManager controlManager) {
    instance.controlManager = controlManager;
  }

  public static void injectReminderController(AreenaPlayerActivity instance,
      ReminderController reminderController) {
    instance.reminderController = reminderController;
  }
}
