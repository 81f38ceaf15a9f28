/*
 * Completes a player service after it is created by writing ten collaborators into it, from an
 * EpisodeInfoProvider and an RxBus through to an AbstractCastController and a SearchHelper.
 * Construction only captures the providers. injectMembers is the step that resolves them, calling
 * get() on each exactly once per invocation and passing the value to the matching static setter.
 * Each setter is a single assignment, so code that already holds one dependency can set that field
 * alone without the injector.
 */
package fi.melrivia.areena.service;

import com.adobe.primetime.va.simple.MediaHeartbeatConfig;

import dagger.MembersInjector;

import fi.melrivia.areena.apiservices.service.MediaApiService;
import fi.melrivia.areena.cast.AbstractCastController;
import fi.melrivia.areena.event.RxBus;
import fi.melrivia.areena.feature.HistoryService;
import fi.melrivia.areena.provider.EpisodeInfoProvider;
import fi.melrivia.areena.provider.PicassoAttributesProvider;
import fi.melrivia.areena.user.CurrentUser;
import fi.melrivia.areena.util.AnalyticsHelper;
import fi.melrivia.areena.util.SearchHelper;

import javax.inject.Provider;

/**
 * Injects ten collaborators into AbstractPlayerService. The parameter type is the abstract base,
 * so any subclass instance can be passed. Every field written here must stay accessible from the
 * fi.melrivia.areena.service package.
 */
public final class AbstractPlayerService_MembersInjector implements MembersInjector<AbstractPlayerService> {
  /**
   * Although named episodeInfoProvider, this field holds a Provider of EpisodeInfoProvider.
   * injectMembers calls get() on it to obtain the EpisodeInfoProvider that is stored on the
   * service.
   */
  private final Provider<EpisodeInfoProvider> episodeInfoProvider;

  private final Provider<RxBus> busProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<HistoryService> historyServiceProvider;

  private final Provider<CurrentUser> currentUserProvider;

  private final Provider<MediaApiService> mediaApiServiceProvider;

  /**
   * As with episodeInfoProvider, the name ends in Provider because of the injected type. The field
   * is a Provider whose get() yields the PicassoAttributesProvider to store.
   */
  private final Provider<PicassoAttributesProvider> picassoAttributesProvider;

  /**
   * This field holds a provider for the external MediaHeartbeatConfig type. The config's contents
   * are neither read nor changed here; only its reference is passed on.
   */
  private final Provider<MediaHeartbeatConfig> mediaHeartbeatConfigProvider;

  /**
   * Typed as the abstract AbstractCastController, so whichever concrete controller the binding
   * supplies is stored under that type.
   */
  private final Provider<AbstractCastController> castControllerProvider;

  private final Provider<SearchHelper> searchHelperProvider;

  /**
   * The ten parameters appear in the same order here and in create. Because each has a different
   * element type, passing two of them in swapped positions does not compile.
   */
  public AbstractPlayerService_MembersInjector(
      Provider<EpisodeInfoProvider> episodeInfoProvider, Provider<RxBus> busProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<HistoryService> historyServiceProvider, Provider<CurrentUser> currentUserProvider,
      Provider<MediaApiService> mediaApiServiceProvider,
      Provider<PicassoAttributesProvider> picassoAttributesProvider,
      Provider<MediaHeartbeatConfig> mediaHeartbeatConfigProvider,
      Provider<AbstractCastController> castControllerProvider,
      Provider<SearchHelper> searchHelperProvider) {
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
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector<AbstractPlayerService>.
   * It simply forwards its arguments to the constructor.
   */
  public static MembersInjector<AbstractPlayerService> create(
      Provider<EpisodeInfoProvider> episodeInfoProvider, Provider<RxBus> busProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<HistoryService> historyServiceProvider, Provider<CurrentUser> currentUserProvider,
      Provider<MediaApiService> mediaApiServiceProvider,
      Provider<PicassoAttributesProvider> picassoAttributesProvider,
      Provider<MediaHeartbeatConfig> mediaHeartbeatConfigProvider,
      Provider<AbstractCastController> castControllerProvider,
      Provider<SearchHelper> searchHelperProvider) {
    return new AbstractPlayerService_MembersInjector(episodeInfoProvider, busProvider, analyticsHelperProvider, historyServiceProvider, currentUserProvider, mediaApiServiceProvider, picassoAttributesProvider, mediaHeartbeatConfigProvider, castControllerProvider, searchHelperProvider);
  }

  @Override
  public void injectMembers(AbstractPlayerService instance) {
    // Fields are filled top to bottom, and an exception from any get() stops the sequence.
    // Example: if mediaApiServiceProvider throws, the first five fields (episodeInfoProvider
    // through currentUser) hold new values, while mediaApiService and the four fields after it
    // keep whatever they held before.
    injectEpisodeInfoProvider(instance, episodeInfoProvider.get());
    injectBus(instance, busProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectHistoryService(instance, historyServiceProvider.get());
    injectCurrentUser(instance, currentUserProvider.get());
    injectMediaApiService(instance, mediaApiServiceProvider.get());
    injectPicassoAttributesProvider(instance, picassoAttributesProvider.get());
    injectMediaHeartbeatConfig(instance, mediaHeartbeatConfigProvider.get());
    injectCastController(instance, castControllerProvider.get());
    injectSearchHelper(instance, searchHelperProvider.get());
  }

  public static void injectEpisodeInfoProvider(AbstractPlayerService instance,
      EpisodeInfoProvider episodeInfoProvider) {
    instance.episodeInfoProvider = episodeInfoProvider;
  }

  public static void injectBus(AbstractPlayerService instance, RxBus bus) {
    instance.bus = bus;
  }

  public static void injectAnalyticsHelper(AbstractPlayerService instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectHistoryService(AbstractPlayerService instance,
      HistoryService historyService) {
    instance.historyService = historyService;
  }

  public static void injectCurrentUser(AbstractPlayerService instance, CurrentUser currentUser) {
    instance.currentUser = currentUser;
  }

  public static void injectMediaApiService(AbstractPlayerService instance,
      MediaApiService mediaApiService) {
    instance.mediaApiService = mediaApiService;
  }

  public static void injectPicassoAttributesProvider(AbstractPlayerService instance,
      PicassoAttributesProvider picassoAttributesProvider) {
    instance.picassoAttributesProvider = picassoAttributesProvider;
  }

  public static void injectMediaHeartbeatConfig(AbstractPlayerService instance,
      MediaHeartbeatConfig mediaHeartbeatConfig) {
    instance.mediaHeartbeatConfig = mediaHeartbeatConfig;
  }

  public static void injectCastController(AbstractPlayerService instance,
      AbstractCastController castController) {
    // The service's castController field must be declared with a type that accepts an
    // AbstractCastController.
    instance.castController = castController;
  }

  public static void injectSearchHelper(AbstractPlayerService instance, SearchHelper searchHelper) {
    instance.searchHelper = searchHelper;
  }
}
