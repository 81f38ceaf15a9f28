/*
 * Sets six fields on an existing AudioPlayerQueueManager for Dagger. The constructor and create()
 * only store providers. injectMembers() resolves each provider with get() and writes the value
 * through the matching public static setter. Each setter can also be called alone to set a single
 * field.
 */
package fi.melrivia.areena.player;

import dagger.MembersInjector;

import fi.melrivia.areena.apiservices.service.AppUiService;
import fi.melrivia.areena.apiservices.service.AreenaApiService;
import fi.melrivia.areena.appui.AppUiRepository;
import fi.melrivia.areena.controller.AreenaUserQueueController;
import fi.melrivia.areena.event.RxBus;
import fi.melrivia.areena.provider.EpisodeInfoProvider;

import javax.inject.Provider;

/**
 * Unlike the player-service injector, every setter used here belongs to this class. All six fields
 * are assigned directly, so they must stay accessible from this package.
 */
public final class AudioPlayerQueueManager_MembersInjector implements MembersInjector<AudioPlayerQueueManager> {
  private final Provider<AreenaUserQueueController> areenaUserQueueControllerProvider;

  private final Provider<EpisodeInfoProvider> episodeInfoProvider;

  private final Provider<AreenaApiService> areenaApiServiceProvider;

  private final Provider<AppUiService> appUiServiceProvider;

  private final Provider<AppUiRepository> appUiRepositoryProvider;

  private final Provider<RxBus> busProvider;

  /**
   * Stores the six providers without resolving them. create() forwards its arguments here in the
   * same positional order.
   */
  public AudioPlayerQueueManager_MembersInjector(
      Provider<AreenaUserQueueController> areenaUserQueueControllerProvider,
      Provider<EpisodeInfoProvider> episodeInfoProvider,
      Provider<AreenaApiService> areenaApiServiceProvider,
      Provider<AppUiService> appUiServiceProvider,
      Provider<AppUiRepository> appUiRepositoryProvider, Provider<RxBus> busProvider) {
    this.areenaUserQueueControllerProvider = areenaUserQueueControllerProvider;
    this.episodeInfoProvider = episodeInfoProvider;
    this.areenaApiServiceProvider = areenaApiServiceProvider;
    this.appUiServiceProvider = appUiServiceProvider;
    this.appUiRepositoryProvider = appUiRepositoryProvider;
    this.busProvider = busProvider;
  }

  public static MembersInjector<AudioPlayerQueueManager> create(
      Provider<AreenaUserQueueController> areenaUserQueueControllerProvider,
      Provider<EpisodeInfoProvider> episodeInfoProvider,
      Provider<AreenaApiService> areenaApiServiceProvider,
      Provider<AppUiService> appUiServiceProvider,
      Provider<AppUiRepository> appUiRepositoryProvider, Provider<RxBus> busProvider) {
    return new AudioPlayerQueueManager_MembersInjector(areenaUserQueueControllerProvider, episodeInfoProvider, areenaApiServiceProvider, appUiServiceProvider, appUiRepositoryProvider, busProvider);
  }

  @Override
  public void injectMembers(AudioPlayerQueueManager instance) {
    // Providers are read in this fixed order, with one get() each. If one throws, the fields after
    // it keep whatever they held before.
    injectAreenaUserQueueController(instance, areenaUserQueueControllerProvider.get());
    injectEpisodeInfoProvider(instance, episodeInfoProvider.get());
    injectAreenaApiService(instance, areenaApiServiceProvider.get());
    injectAppUiService(instance, appUiServiceProvider.get());
    injectAppUiRepository(instance, appUiRepositoryProvider.get());
    injectBus(instance, busProvider.get());
  }

  /**
   * Public static setter that can be used on its own to set a single field. It is a plain
   * overwrite and accepts null.
   */
  public static void injectAreenaUserQueueController(AudioPlayerQueueManager instance,
      AreenaUserQueueController areenaUserQueueController) {
    instance.areenaUserQueueController = areenaUserQueueController;
  }

  public static void injectEpisodeInfoProvider(AudioPlayerQueueManager instance,
      EpisodeInfoProvider episodeInfoProvider) {
    instance.episodeInfoProvider = episodeInfoProvider;
  }

  public static void injectAreenaApiService(AudioPlayerQueueManager instance,
      AreenaApiService areenaApiService) {
    instance.areenaApiService = areenaApiService;
  }

  public static void injectAppUiService(AudioPlayerQueueManager instance,
      AppUiService appUiService) {
    instance.appUiService = appUiService;
  }

  public static void injectAppUiRepository(AudioPlayerQueueManager instance,
      AppUiRepository appUiRepository) {
    instance.appUiRepository = appUiRepository;
  }

  /**
   * Plain assignment: a second call replaces the bus, and null is not rejected.
   */
  public static void injectBus(AudioPlayerQueueManager instance, RxBus bus) {
    instance.bus = bus;
  }
}
