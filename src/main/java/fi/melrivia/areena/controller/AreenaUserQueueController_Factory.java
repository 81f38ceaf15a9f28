/*
 * Creates AreenaUserQueueController objects for Dagger. Each get() pulls a UserQueueRepository, an
 * EpisodeInfoProvider and an AnalyticsHelper from their providers and passes them through
 * newInstance straight to the controller's constructor. Nothing is cached, so every get() resolves
 * the three providers again and returns a new controller.
 */
package fi.melrivia.areena.controller;

import dagger.internal.Factory;

import fi.melrivia.areena.provider.EpisodeInfoProvider;
import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

public final class AreenaUserQueueController_Factory implements Factory<AreenaUserQueueController> {
  private final Provider<UserQueueRepository> userQueueRepositoryProvider;

  private final Provider<EpisodeInfoProvider> episodeInfoProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public AreenaUserQueueController_Factory(
      Provider<UserQueueRepository> userQueueRepositoryProvider,
      Provider<EpisodeInfoProvider> episodeInfoProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.userQueueRepositoryProvider = userQueueRepositoryProvider;
    this.episodeInfoProvider = episodeInfoProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public AreenaUserQueueController get() {
    return newInstance(userQueueRepositoryProvider.get(), episodeInfoProvider.get(), analyticsHelperProvider.get());
  }

  public static AreenaUserQueueController_Factory create(
      Provider<UserQueueRepository> userQueueRepositoryProvider,
      Provider<EpisodeInfoProvider> episodeInfoProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new AreenaUserQueueController_Factory(userQueueRepositoryProvider, episodeInfoProvider, analyticsHelperProvider);
  }

  /**
   * Usable directly when the three collaborators are already at hand. It adds no checks of its
   * own, so nulls pass straight through to the controller constructor.
   */
  public static AreenaUserQueueController newInstance(UserQueueRepository userQueueRepository,
      EpisodeInfoProvider episodeInfoProvider, AnalyticsHelper analyticsHelper) {
    return new AreenaUserQueueController(userQueueRepository, episodeInfoProvider, analyticsHelper);
  }
}
