/*
 * Fills the injected fields of an AreenaPlayerService whose constructor has already run, for
 * Dagger. create() stores thirteen providers. injectMembers() then calls get() on each one in turn
 * and writes the result into the instance. Inherited fields go through
 * AbstractPlayerService_MembersInjector's static setters and the rest through this class's own
 * static setters. Values are fetched at injection time, not when the injector is built. Whether
 * repeated injections receive the same objects therefore depends on how each provider is scoped.
 */
package fi.melrivia.areena.player;

import com.adobe.primetime.va.simple.MediaHeartbeatConfig;

import dagger.MembersInjector;

import fi.melrivia.areena.apiservices.service.MediaApiService;
import fi.melrivia.areena.cast.AbstractCastController;
import fi.melrivia.areena.controller.AreenaUserQueueController;
import fi.melrivia.areena.event.RxBus;
import fi.melrivia.areena.feature.FeatureFlagManager;
import fi.melrivia.areena.feature.HistoryService;
import fi.melrivia.areena.playerparams.PlayerParamsController;
import fi.melrivia.areena.provider.EpisodeInfoProvider;
import fi.melrivia.areena.provider.PicassoAttributesProvider;
import fi.melrivia.areena.service.AbstractPlayerService_MembersInjector;
import fi.melrivia.areena.user.CurrentUser;
import fi.melrivia.areena.util.AnalyticsHelper;
import fi.melrivia.areena.util.SearchHelper;

import javax.inject.Provider;

/**
 * Dagger members injector that sets fields on an already constructed AreenaPlayerService. The
 * first ten fields go through the AbstractPlayerService injector; the last three belong to
 * AreenaPlayerService itself.
 */
public final class AreenaPlayerService_MembersInjector implements MembersInjector<AreenaPlayerService> {
  /**
   * Each field supplies one value per injectMembers() call. The fields keep the constructor's
   * parameter order, and create() relies on that order because it passes its arguments
   * positionally.
   */
  private final Provider<EpisodeInfoProvider> episodeInfoProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<HistoryService> historyServiceProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<MediaApiService> mediaApiServiceProvider;

  private final Provider<PicassoAttributesProvider> picassoAttributesProvider;

  private final Provider<MediaHeartbeatConfig> mediaHeartbeatConfigProvider;

  private final Provider<AbstractCastController> castControllerProvider;

  private final Provider<SearchHelper> searchHelperProvider;

  private final Provider<AreenaUserQueueController> areenaUserQueueControllerProvider;

  private final Provider<PlayerParamsController> playerParamsControllerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public AreenaPlayerService_MembersInjector(
      Provider<EpisodeInfoProvider> episodeInfoProvider, Provider<RxBus> busProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<HistoryService> historyServiceProvider, Provider<CurrentUser> currentUserProvider,
      Provider<MediaApiService> mediaApiServiceProvider,
      Provider<PicassoAttributesProvider> picassoAttributesProvider,
      Provider<MediaHeartbeatConfig> mediaHeartbeatConfigProvider,
      Provider<AbstractCastController> castControllerProvider,
      Provider<SearchHelper> searchHelperProvider,
      Provider<AreenaUserQueueController> areenaUserQueueControllerProvider,
      Provider<PlayerParamsController> playerParamsControllerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    // Only stores the providers; nothing is resolved or checked for null at construction time.
    this.episodeInfoProvider = episodeInfoProvider;
    this.busProvider = busProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.historyServiceProvider = historyServiceProvider;
    this.currentUserProvider = currentUserProvider;
    this.mediaApiServiceProvider = mediaApiServiceProvider;
    this.picassoAttributesProvider = picassoAttributesProvider;
    this.mediaHeartbeatConfigProvider = mediaHeartbeatConfigProvider;
    this.castControllerProvider = castControllerProvider;
    this.searchHelperProvider = searchHelperProvider;
    this.areenaUserQueueControllerProvider = areenaUserQueueControllerProvider;
    this.playerParamsControllerProvider = playerParamsControllerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  /**
   * Returns a new injector on every call, typed as the MembersInjector interface. Its arguments
   * must stay in the constructor's parameter order.
   */
  public static MembersInjector<AreenaPlayerService> create(
      Provider<EpisodeInfoProvider> episodeInfoProvider, Provider<RxBus> busProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<HistoryService> historyServiceProvider, Provider<CurrentUser> currentUserProvider,
      Provider<MediaApiService> mediaApiServiceProvider,
      Provider<PicassoAttributesProvider> picassoAttributesProvider,
      Provider<MediaHeartbeatConfig> mediaHeartbeatConfigProvider,
      Provider<AbstractCastController> castControllerProvider,
      Provider<SearchHelper> searchHelperProvider,
      Provider<AreenaUserQueueController> areenaUserQueueControllerProvider,
      Provider<PlayerParamsController> playerParamsControllerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new AreenaPlayerService_MembersInjector(episodeInfoProvider, busProvider, analyticsHelperProvider, historyServiceProvider, currentUserProvider, mediaApiServiceProvider, picassoAttributesProvider, mediaHeartbeatConfigProvider, castControllerProvider, searchHelperProvider, areenaUserQueueControllerProvider, playerParamsControllerProvider, featureFlagManagerProvider);
  }

  /**
   * Does not construct the service; it only writes fields on the instance it is given, overwriting
   * any values already there.
   */
  @Override
  public void injectMembers(AreenaPlayerService instance) {
    // Each provider's get() runs exactly once here, top to bottom, so every value is resolved at
    // this moment. If one throws, the fields after it keep whatever they held before.
    AbstractPlayerService_MembersInjector.injectEpisodeInfoProvider(instance, episodeInfoProvider.get());
    AbstractPlayerService_MembersInjector.injectBus(instance, busProvider.get());
    AbstractPlayerService_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    AbstractPlayerService_MembersInjector.injectHistoryService(instance, historyServiceProvider.get());
    AbstractPlayerService_MembersInjector.injectCurrentUser(instance, currentUserProvider.get());
    AbstractPlayerService_MembersInjector.injectMediaApiService(instance, mediaApiServiceProvider.get());
    AbstractPlayerService_MembersInjector.injectPicassoAttributesProvider(instance, picassoAttributesProvider.get());
    AbstractPlayerService_MembersInjector.injectMediaHeartbeatConfig(instance, mediaHeartbeatConfigProvider.get());
    AbstractPlayerService_MembersInjector.injectCastController(instance, castControllerProvider.get());
    AbstractPlayerService_MembersInjector.injectSearchHelper(instance, searchHelperProvider.get());
    // These three are assigned directly, so the fields must stay non-private and visible from this
    // package.
    injectAreenaUserQueueController(instance, areenaUserQueueControllerProvider.get());
    injectPlayerParamsController(instance, playerParamsControllerProvider.get());
    injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
  }

  /**
   * Public and static, so it can set only this field without an injector instance. It is a plain
   * overwrite and stores null as given.
   */
  public static void injectAreenaUserQueueController(AreenaPlayerService instance,
      AreenaUserQueueController areenaUserQueueController) {
    instance.areenaUserQueueController = areenaUserQueueController;
  }

  /**
   * The same plain overwrite as the setter above. injectMembers() calls it after the queue
   * controller has been set.
   */
  public static void injectPlayerParamsController(AreenaPlayerService instance,
      PlayerParamsController playerParamsController) {
    instance.playerParamsController = playerParamsController;
  }

  /**
   * Runs last in injectMembers(), so this field is filled only after every other injected field
   * has been set.
   */
  public static void injectFeatureFlagManager(AreenaPlayerService instance,
      FeatureFlagManager featureFlagManager) {
    instance.featureFlagManager = featureFlagManager;
  }
}
