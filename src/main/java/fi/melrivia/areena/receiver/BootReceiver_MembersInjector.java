/*
 * Fills the analyticsHelper field of a BootReceiver. The stored provider is asked for a value each
 * time injectMembers runs, and the static setter assigns it directly, so that field must be
 * visible to this package.
 */
package fi.melrivia.areena.receiver;

import dagger.MembersInjector;

import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

public final class BootReceiver_MembersInjector implements MembersInjector<BootReceiver> {
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public BootReceiver_MembersInjector(Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<BootReceiver> create(
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new BootReceiver_MembersInjector(analyticsHelperProvider);
  }

  @Override
  public void injectMembers(BootReceiver instance) {
    // A new get() call happens on every injection, and no value is cached in this class.
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
  }

  public static void injectAnalyticsHelper(BootReceiver instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }
}
