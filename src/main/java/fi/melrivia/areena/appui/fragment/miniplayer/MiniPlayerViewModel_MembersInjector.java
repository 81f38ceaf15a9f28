/*
 * Injects twelve dependencies into a MiniPlayerViewModel: player params and playback control,
 * cast, analytics, history, sharing, image attributes, a bus and a background loader. The
 * providers are kept from construction. Each injectMembers call asks every provider once, in a
 * fixed order, and assigns each result through a public static setter that writes a non-private
 * field of the view model. Unlike the fragment injectors here, this one calls no parent injector,
 * so every injected field is set by this class. The background loader can be served by
 * MiniPlayerBackgroundLoader_Factory, which is itself a Provider.
 */
package fi.melrivia.areena.appui.fragment.miniplayer;

import dagger.MembersInjector;

import fi.melrivia.areena.apiservices.service.AppUiService;
import fi.melrivia.areena.cast.AbstractCastController;
import fi.melrivia.areena.event.RxBus;
import fi.melrivia.areena.feature.HistoryService;
import fi.melrivia.areena.player.PlaybackManager;
import fi.melrivia.areena.playerparams.PlayerParamsController;
import fi.melrivia.areena.provider.EpisodeInfoProvider;
import fi.melrivia.areena.provider.PicassoAttributesProvider;
import fi.melrivia.areena.provider.SongProvider;
import fi.melrivia.areena.service.ShareService;
import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

public final class MiniPlayerViewModel_MembersInjector implements MembersInjector<MiniPlayerViewModel> {
  private final Provider<PlayerParamsController> playerParamsControllerProvider;

  private final Provider<AppUiService> appUiServiceProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<HistoryService> historyServiceProvider;

  private final Provider<SongProvider> songProvider;

  private final Provider<EpisodeInfoProvider> episodeInfoProvider;

  /**
   * Typed as the abstract controller, so the view model gets whichever subclass the binding
   * supplies.
   */
  private final Provider<AbstractCastController> castControllerProvider;

  private final Provider<ShareService> shareServiceProvider;

  private final Provider<PicassoAttributesProvider> picassoAttributesProvider;

  /**
   * The only RxBus provider here; its value is written to the field named bus.
   */
  private final Provider<RxBus> busProvider;

  private final Provider<PlaybackManager> playbackManagerProvider;

  /**
   * The field name differs from the class name: this provider feeds
   * miniplayerBackgroundImageLoader, whose type is MiniPlayerBackgroundLoader.
   */
  private final Provider<MiniPlayerBackgroundLoader> miniplayerBackgroundImageLoaderProvider;

  /**
   * Each argument is kept as given with no null check. A null provider therefore fails only later,
   * with a NullPointerException when injectMembers calls get() on it.
   */
  public MiniPlayerViewModel_MembersInjector(
      Provider<PlayerParamsController> playerParamsControllerProvider,
      Provider<AppUiService> appUiServiceProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<HistoryService> historyServiceProvider, Provider<SongProvider> songProvider,
      Provider<EpisodeInfoProvider> episodeInfoProvider,
      Provider<AbstractCastController> castControllerProvider,
      Provider<ShareService> shareServiceProvider,
      Provider<PicassoAttributesProvider> picassoAttributesProvider, Provider<RxBus> busProvider,
      Provider<PlaybackManager> playbackManagerProvider,
      Provider<MiniPlayerBackgroundLoader> miniplayerBackgroundImageLoaderProvider) {
    this.playerParamsControllerProvider = playerParamsControllerProvider;
    this.appUiServiceProvider = appUiServiceProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.historyServiceProvider = historyServiceProvider;
    this.songProvider = songProvider;
    this.episodeInfoProvider = episodeInfoProvider;
    this.castControllerProvider = castControllerProvider;
    this.shareServiceProvider = shareServiceProvider;
    this.picassoAttributesProvider = picassoAttributesProvider;
    this.busProvider = busProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.miniplayerBackgroundImageLoaderProvider = miniplayerBackgroundImageLoaderProvider;
  }

  /**
   * Forwards to the constructor unchanged. Argument order is the only contract here, and because
   * all twelve types are distinct, a mix-up is a compile error.
   */
  public static MembersInjector<MiniPlayerViewModel> create(
      Provider<PlayerParamsController> playerParamsControllerProvider,
      Provider<AppUiService> appUiServiceProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<HistoryService> historyServiceProvider, Provider<SongProvider> songProvider,
      Provider<EpisodeInfoProvider> episodeInfoProvider,
      Provider<AbstractCastController> castControllerProvider,
      Provider<ShareService> shareServiceProvider,
      Provider<PicassoAttributesProvider> picassoAttributesProvider, Provider<RxBus> busProvider,
      Provider<PlaybackManager> playbackManagerProvider,
      Provider<MiniPlayerBackgroundLoader> miniplayerBackgroundImageLoaderProvider) {
    return new MiniPlayerViewModel_MembersInjector(playerParamsControllerProvider, appUiServiceProvider, analyticsHelperProvider, historyServiceProvider, songProvider, episodeInfoProvider, castControllerProvider, shareServiceProvider, picassoAttributesProvider, busProvider, playbackManagerProvider, miniplayerBackgroundImageLoaderProvider);
  }

  @Override
  public void injectMembers(MiniPlayerViewModel instance) {
    // get() calls follow the field order. If a provider throws, the fields before it keep their
    // values and the fields after it stay unassigned.
    injectPlayerParamsController(instance, playerParamsControllerProvider.get());
    injectAppUiService(instance, appUiServiceProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectHistoryService(instance, historyServiceProvider.get());
    injectSongProvider(instance, songProvider.get());
    injectEpisodeInfoProvider(instance, episodeInfoProvider.get());
    injectCastController(instance, castControllerProvider.get());
    injectShareService(instance, shareServiceProvider.get());
    injectPicassoAttributesProvider(instance, picassoAttributesProvider.get());
    injectBus(instance, busProvider.get());
    injectPlaybackManager(instance, playbackManagerProvider.get());
    // If this provider is MiniPlayerBackgroundLoader_Factory, get() creates a new loader on each
    // injection. That loader fetches its PicassoAttributesProvider separately from the one
    // injected just above.
    injectMiniplayerBackgroundImageLoader(instance, miniplayerBackgroundImageLoaderProvider.get());
  }

  /**
   * Static setters store their argument as is, null included, so a single field can be set without
   * running the full injection.
   */
  public static void injectPlayerParamsController(MiniPlayerViewModel instance,
      PlayerParamsController playerParamsController) {
    instance.playerParamsController = playerParamsController;
  }

  public static void injectAppUiService(MiniPlayerViewModel instance, AppUiService appUiService) {
    instance.appUiService = appUiService;
  }

  /**
   * Sets the view model's own analytics field. This injector does not go through
   * AppUiFragment_MembersInjector, as the fragment's injector does.
   */
  public static void injectAnalyticsHelper(MiniPlayerViewModel instance, AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectHistoryService(MiniPlayerViewModel instance, HistoryService historyService) {
    instance.historyService = historyService;
  }

  public static void injectSongProvider(MiniPlayerViewModel instance, SongProvider songProvider) {
    instance.songProvider = songProvider;
  }

  public static void injectEpisodeInfoProvider(MiniPlayerViewModel instance,
      EpisodeInfoProvider episodeInfoProvider) {
    instance.episodeInfoProvider = episodeInfoProvider;
  }

  public static void injectCastController(MiniPlayerViewModel instance,
      AbstractCastController castController) {
    instance.castController = castController;
  }

  public static void injectShareService(MiniPlayerViewModel instance, ShareService shareService) {
    instance.shareService = shareService;
  }

  public static void injectPicassoAttributesProvider(MiniPlayerViewModel instance,
      PicassoAttributesProvider picassoAttributesProvider) {
    instance.picassoAttributesProvider = picassoAttributesProvider;
  }

  /**
   * Assigns the field named bus, the only RxBus the view model receives from this injector.
   */
  public static void injectBus(MiniPlayerViewModel instance, RxBus bus) {
    instance.bus = bus;
  }

  public static void injectPlaybackManager(MiniPlayerViewModel instance, PlaybackManager playbackManager) {
    instance.playbackManager = playbackManager;
  }

  public static void injectMiniplayerBackgroundImageLoader(MiniPlayerViewModel instance,
      MiniPlayerBackgroundLoader miniplayerBackgroundImageLoader) {
    instance.miniplayerBackgroundImageLoader = miniplayerBackgroundImageLoader;
  }
}
