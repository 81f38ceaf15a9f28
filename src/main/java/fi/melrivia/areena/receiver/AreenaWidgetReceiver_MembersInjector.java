/*
 * Supplies an AreenaWidgetReceiver with an EpisodeInfoProvider and an AnalyticsHelper by writing
 * them straight into its fields. The constructor or create keeps two providers. injectMembers
 * later pulls one value from each and hands it to the matching static setter, which a caller can
 * also use on its own to set a single field.
 */
package fi.melrivia.areena.receiver;

import dagger.MembersInjector;

import fi.melrivia.areena.provider.EpisodeInfoProvider;
import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

public final class AreenaWidgetReceiver_MembersInjector implements MembersInjector<AreenaWidgetReceiver> {
  private final Provider<EpisodeInfoProvider> episodeInfoProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public AreenaWidgetReceiver_MembersInjector(Provider<EpisodeInfoProvider> episodeInfoProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.episodeInfoProvider = episodeInfoProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<AreenaWidgetReceiver> create(
      Provider<EpisodeInfoProvider> episodeInfoProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new AreenaWidgetReceiver_MembersInjector(episodeInfoProvider, analyticsHelperProvider);
  }

  @Override
  public void injectMembers(AreenaWidgetReceiver instance) {
    // The episode provider is read and assigned before the analytics provider, so if this first
    // get() throws, neither field is set.
    injectEpisodeInfoProvider(instance, episodeInfoProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  public static void injectEpisodeInfoProvider(AreenaWidgetReceiver instance,
      EpisodeInfoProvider episodeInfoProvider) {
    instance.episodeInfoProvider = episodeInfoProvider;
  }

  public static void injectAnalyticsHelper(AreenaWidgetReceiver instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
