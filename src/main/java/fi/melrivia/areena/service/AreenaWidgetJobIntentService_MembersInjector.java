/*
 * Supplies an AreenaWidgetJobIntentService with its EpisodeInfoProvider. The provider given to
 * create or the constructor is held unchanged. Each injectMembers call takes one value from it and
 * assigns that value to the service's field.
 */
package fi.melrivia.areena.service;

import dagger.MembersInjector;

import fi.melrivia.areena.provider.EpisodeInfoProvider;

import javax.inject.Provider;

public final class AreenaWidgetJobIntentService_MembersInjector implements MembersInjector<AreenaWidgetJobIntentService> {
  private final Provider<EpisodeInfoProvider> episodeInfoProvider;

  public AreenaWidgetJobIntentService_MembersInjector(
      Provider<EpisodeInfoProvider> episodeInfoProvider) {
    this.episodeInfoProvider = episodeInfoProvider;
  }

  public static MembersInjector<AreenaWidgetJobIntentService> create(
      Provider<EpisodeInfoProvider> episodeInfoProvider) {
    return new AreenaWidgetJobIntentService_MembersInjector(episodeInfoProvider);
  }

  @Override
  public void injectMembers(AreenaWidgetJobIntentService instance) {
    injectEpisodeInfoProvider(instance, episodeInfoProvider.get());
  }

  public static void injectEpisodeInfoProvider(AreenaWidgetJobIntentService instance,
      EpisodeInfoProvider episodeInfoProvider) {
    // This is a direct field write, so the service's episodeInfoProvider field must be visible
    // from this package.
    instance.episodeInfoProvider = episodeInfoProvider;
  }
}
