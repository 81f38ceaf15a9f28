/*
 * Injects a PlayQueueFragment's queue controller and analytics helper. The two providers are kept
 * from construction, and each injectMembers call takes one value from each, queue controller
 * first. Each value is assigned through a static setter that writes the fragment's field directly.
 */
package fi.melrivia.areena.appui.fragment.miniplayer;

import dagger.MembersInjector;

import fi.melrivia.areena.controller.AreenaUserQueueController;
import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

public final class PlayQueueFragment_MembersInjector implements MembersInjector<PlayQueueFragment> {
  private final Provider<AreenaUserQueueController> areenaUserQueueControllerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public PlayQueueFragment_MembersInjector(
      Provider<AreenaUserQueueController> areenaUserQueueControllerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.areenaUserQueueControllerProvider = areenaUserQueueControllerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<PlayQueueFragment> create(
      Provider<AreenaUserQueueController> areenaUserQueueControllerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new PlayQueueFragment_MembersInjector(areenaUserQueueControllerProvider, analyticsHelperProvider);
  }

  @Override
  public void injectMembers(PlayQueueFragment instance) {
    injectAreenaUserQueueController(instance, areenaUserQueueControllerProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  public static void injectAreenaUserQueueController(PlayQueueFragment instance,
      AreenaUserQueueController areenaUserQueueController) {
    instance.areenaUserQueueController = areenaUserQueueController;
  }

  /**
   * Assigns the argument as given, so a null from the provider is stored without a check.
   */
  public static void injectAnalyticsHelper(PlayQueueFragment instance, AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
