/*
 * Sets a MiniPlayerFragment's injected fields in two stages. First it sets the analytics helper,
 * bus and login service through AppUiFragment_MembersInjector's static setters. Then it sets six
 * fields of its own through public static setters in this class. A single provider,
 * busAndMiniplayerBusProvider, feeds both the bus passed to AppUiFragment_MembersInjector and the
 * miniplayerBus field. Each provider stays unevaluated until injectMembers reaches its field.
 */
package fi.melrivia.areena.appui.fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import fi.melrivia.areena.apiservices.service.AppUiService;
import fi.melrivia.areena.cast.CastController;
import fi.melrivia.areena.provider.EpisodeInfoProvider;
import fi.melrivia.areena.provider.PicassoAttributesProvider;
import fi.melrivia.areena.provider.SongProvider;
import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

public final class MiniPlayerFragment_MembersInjector implements MembersInjector<MiniPlayerFragment> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  /**
   * This provider is read twice per injection, once for each bus field, so injectMembers makes
   * nine provider calls for eight providers.
   */
  private final Provider<Bus> busAndMiniplayerBusProvider;

  private final Provider<AbstractLoginService> loginServiceProvider;

  private final Provider<AppUiService> appUiServiceProvider;

  private final Provider<EpisodeInfoProvider> episodeInfoProvider;

  private final Provider<SongProvider> songProvider;

  private final Provider<CastController> castControllerProvider;

  private final Provider<PicassoAttributesProvider> picassoAttributesProvider;

  public MiniPlayerFragment_MembersInjector(Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Bus> busAndMiniplayerBusProvider,
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<AppUiService> appUiServiceProvider,
      Provider<EpisodeInfoProvider> episodeInfoProvider, Provider<SongProvider> songProvider,
      Provider<CastController> castControllerProvider,
      Provider<PicassoAttributesProvider> picassoAttributesProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.busAndMiniplayerBusProvider = busAndMiniplayerBusProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.appUiServiceProvider = appUiServiceProvider;
    this.episodeInfoProvider = episodeInfoProvider;
    this.songProvider = songProvider;
    this.castControllerProvider = castControllerProvider;
    this.picassoAttributesProvider = picassoAttributesProvider;
  }

  public static MembersInjector<MiniPlayerFragment> create(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<Bus> busAndMiniplayerBusProvider,
      Provider<AbstractLoginService> loginServiceProvider,
      Provider<AppUiService> appUiServiceProvider,
      Provider<EpisodeInfoProvider> episodeInfoProvider, Provider<SongProvider> songProvider,
      Provider<CastController> castControllerProvider,
      Provider<PicassoAttributesProvider> picassoAttributesProvider) {
    return new MiniPlayerFragment_MembersInjector(analyticsHelperProvider, busAndMiniplayerBusProvider, loginServiceProvider, appUiServiceProvider, episodeInfoProvider, songProvider, castControllerProvider, picassoAttributesProvider);
  }

  /**
   * The setters shared through AppUiFragment_MembersInjector run before the fragment's own. The
   * providers are called in this order, which matters only if a provider has side effects.
   */
  @Override
  public void injectMembers(MiniPlayerFragment instance) {
    AppUiFragment_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    AppUiFragment_MembersInjector.injectBus(instance, busAndMiniplayerBusProvider.get());
    AppUiFragment_MembersInjector.injectLoginService(instance, loginServiceProvider.get());
    injectAppUiService(instance, appUiServiceProvider.get());
    injectEpisodeInfoProvider(instance, episodeInfoProvider.get());
    injectSongProvider(instance, songProvider.get());
    // This is the second get() on the same provider. miniplayerBus and the bus set above are the
    // same object only when the Bus binding is scoped; if it is unscoped, the fragment ends up
    // with two separate buses.
    injectMiniplayerBus(instance, busAndMiniplayerBusProvider.get());
    injectCastController(instance, castControllerProvider.get());
    injectPicassoAttributesProvider(instance, picassoAttributesProvider.get());
  }

  /**
   * Each setter assigns the field directly with no null check, so a provider that returns null
   * leaves that field null.
   */
  public static void injectAppUiService(MiniPlayerFragment instance, AppUiService appUiService) {
    instance.appUiService = appUiService;
  }

  public static void injectEpisodeInfoProvider(MiniPlayerFragment instance,
      EpisodeInfoProvider episodeInfoProvider) {
    instance.episodeInfoProvider = episodeInfoProvider;
  }

  public static void injectSongProvider(MiniPlayerFragment instance, SongProvider songProvider) {
    instance.songProvider = songProvider;
  }

  /**
   * Takes an Otto Bus and sets a field separate from the bus handled by
   * AppUiFragment_MembersInjector, even though both come from one provider here.
   */
  public static void injectMiniplayerBus(MiniPlayerFragment instance, Bus miniplayerBus) {
    instance.miniplayerBus = miniplayerBus;
  }

  public static void injectCastController(MiniPlayerFragment instance,
      CastController castController) {
    instance.castController = castController;
  }

  public static void injectPicassoAttributesProvider(MiniPlayerFragment instance,
      PicassoAttributesProvider picassoAttributesProvider) {
    instance.picassoAttributesProvider = picassoAttributesProvider;
  }
}
