package fi.melrivia.areena.player;

import com.adobe.primetime.va.simple.MediaHeartbeatConfig;

import dagger.MembersInjector;

import fi.melrivia.areena.apiservices.service.MediaApiService;
import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

/**
 * Injects three fields into an existing TrailerPlayerView. The fields are assigned directly, so they
 * must stay non-private and visible from this package.
 */
public final class TrailerPlayerView_MembersInjector implements MembersInjector<TrailerPlayerView> {
  private final Provider<MediaHeartbeatConfig> mediaHeartbeatConfigProvider;

  private final Provider<MediaApiService> mediaApiServiceProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public TrailerPlayerView_MembersInjector(
      Provider<MediaHeartbeatConfig> mediaHeartbeatConfigProvider,
      Provider<MediaApiService> mediaApiServiceProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.mediaHeartbeatConfigProvider = mediaHeartbeatConfigProvider;
    this.mediaApiServiceProvider = mediaApiServiceProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<TrailerPlayerView> create(
      Provider<MediaHeartbeatConfig> mediaHeartbeatConfigProvider,
      Provider<MediaApiService> mediaApiServiceProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new TrailerPlayerView_MembersInjector(mediaHeartbeatConfigProvider, mediaApiServiceProvider, analyticsHelperProvider);
  }

  @Override
  public void injectMembers(TrailerPlayerView instance) {
    // The heartbeat config is set before the media API service and the analytics helper, and the
    // providers are queried when injection runs, not when the injector is created.
    injectMediaHeartbeatConfig(instance, mediaHeartbeatConfigProvider.get());
    injectMediaApiService(instance, mediaApiServiceProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  public static void injectMediaHeartbeatConfig(TrailerPlayerView instance,
      MediaHeartbeatConfig mediaHeartbeatConfig) {
    instance.mediaHeartbeatConfig = mediaHeartbeatConfig;
  }

  public static void injectAnalyticsHelper(TrailerPlayerView instance, AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectMediaApiService(TrailerPlayerView instance,
      MediaApiService mediaApiService) {
    instance.mediaApiService = mediaApiService;
  }
}
