/*
 * Fills a player activity's dependency fields from providers. injectMembers takes one value from
 * each provider per call. It sets the analytics helper through the base activity's injector, then
 * assigns the six fields declared on the player activity. The static create method and the
 * per-field static setters let other injectors reuse the same assignments.
 */
package fi.melrivia.areena.ui.activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import fi.melrivia.areena.cast.CastController;
import fi.melrivia.areena.provider.EpisodeInfoProvider;
import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.service.ContextualService;
import fi.melrivia.areena.service.ShareService;
import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

public final class AbstractPlayerActivity_MembersInjector implements MembersInjector<AbstractPlayerActivity> {
  /**
   * Each provider is asked for a value once per injectMembers call; whether that value is shared
   * or new depends on the provider.
   */
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<CastController> castControllerProvider;

  private final Provider<ContextualService> contextualServiceProvider;

  private final Provider<EpisodeInfoProvider> episodeInfoProvider;

  private final Provider<Bus> busProvider;

  private final Provider<AbstractLoginService> loginServiceProvider;

  private final Provider<ShareService> shareServiceProvider;

  /**
   * Only stores the providers; no dependency is fetched until injectMembers runs.
   */
  public AbstractPlayerActivity_MembersInjector(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<CastController> castControllerProvider,
      Provider<ContextualService> contextualServiceProvider,
      Provider<EpisodeInfoProvider> episodeInfoProvider,
      Provider<Bus> busProvider,
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<ShareService> shareServiceProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.castControllerProvider = castControllerProvider;
    this.contextualServiceProvider = contextualServiceProvider;
    this.episodeInfoProvider = episodeInfoProvider;
    this.busProvider = busProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.shareServiceProvider = shareServiceProvider;
  }

  /**
   * Passes its arguments to the constructor in the same order.
   */
  public static MembersInjector<AbstractPlayerActivity> create(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<CastController> castControllerProvider,
      Provider<ContextualService> contextualServiceProvider,
      Provider<EpisodeInfoProvider> episodeInfoProvider,
      Provider<Bus> busProvider,
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<ShareService> shareServiceProvider) {
    return new AbstractPlayerActivity_MembersInjector(analyticsHelperProvider, castControllerProvider, contextualServiceProvider, episodeInfoProvider, busProvider, loginServiceProvider, shareServiceProvider);
  }

  @Override
  public void injectMembers(AbstractPlayerActivity instance) {
    // The analytics helper field belongs to the base activity, so its setter lives in that class's
    // injector.
    AreenaBaseActivity_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectCastController(instance, castControllerProvider.get());
    injectContextualService(instance, contextualServiceProvider.get());
    injectEpisodeInfoProvider(instance, episodeInfoProvider.get());
    injectBus(instance, busProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
    injectShareService(instance, shareServiceProvider.get());
  }

  /**
   * These static setters take an already resolved value, so callers can assign a field without
   * going through a provider.
   */
  public static void injectCastController(AbstractPlayerActivity instance,
      CastController castController) {
    instance.castController = castController;
  }

  public static void injectContextualService(AbstractPlayerActivity instance,
      ContextualService contextualService) {
    instance.contextualService = contextualService;
  }

  public static void injectEpisodeInfoProvider(AbstractPlayerActivity instance,
      EpisodeInfoProvider episodeInfoProvider) {
    instance.episodeInfoProvider = episodeInfoProvider;
  }

  public static void injectBus(AbstractPlayerActivity instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectLoginService(AbstractPlayerActivity instance,
      AbstractLoginService loginService) {
    instance.loginService = loginService;
  }

  public static void injectShareService(AbstractPlayerActivity instance,
      ShareService shareService) {
    instance.shareService = shareService;
  }
}
