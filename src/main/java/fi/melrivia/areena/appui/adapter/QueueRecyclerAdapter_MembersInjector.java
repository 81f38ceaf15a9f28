/*
 * Dagger members injector for QueueRecyclerAdapter. It keeps providers for the user queue
 * controller and the analytics helper, and injectMembers takes one value from each and writes it
 * into the adapter's protected fields through the two static inject methods.
 */
package fi.melrivia.areena.appui.adapter;

import dagger.MembersInjector;

import fi.melrivia.areena.controller.AreenaUserQueueController;
import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

public final class QueueRecyclerAdapter_MembersInjector implements MembersInjector<QueueRecyclerAdapter> {
  private final Provider<AreenaUserQueueController> areenaUserQueueControllerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public QueueRecyclerAdapter_MembersInjector(
      Provider<AreenaUserQueueController> areenaUserQueueControllerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.areenaUserQueueControllerProvider = areenaUserQueueControllerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<QueueRecyclerAdapter> create(
      Provider<AreenaUserQueueController> areenaUserQueueControllerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new QueueRecyclerAdapter_MembersInjector(
        areenaUserQueueControllerProvider, analyticsHelperProvider);
  }

  /**
   * Fills both fields on every call; calling it again replaces whatever the adapter held with
   * fresh provider results.
   */
  @Override
  public void injectMembers(QueueRecyclerAdapter instance) {
    injectAreenaUserQueueController(instance, areenaUserQueueControllerProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  public static void injectAreenaUserQueueController(QueueRecyclerAdapter instance,
      AreenaUserQueueController areenaUserQueueController) {
    // Assigns the protected field directly, which compiles because this class shares the adapter's
    // package.
    instance.areenaUserQueueController = areenaUserQueueController;
  }

  public static void injectAnalyticsHelper(QueueRecyclerAdapter instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
