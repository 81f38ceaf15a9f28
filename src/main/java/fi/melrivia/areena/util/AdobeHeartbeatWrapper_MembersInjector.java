/*
 * Injects an AdobeHeartbeatWrapper that already exists by handing it a Scheduler and an
 * AnalyticsHelper through its setup method rather than through fields. The two providers are held
 * from construction. Each injectMembers call pulls a value from each provider before passing both
 * on together.
 */
package fi.melrivia.areena.util;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

public final class AdobeHeartbeatWrapper_MembersInjector implements MembersInjector<AdobeHeartbeatWrapper> {
  private final Provider<Scheduler> heartbeatSchedulerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public AdobeHeartbeatWrapper_MembersInjector(Provider<Scheduler> heartbeatSchedulerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.heartbeatSchedulerProvider = heartbeatSchedulerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  public static MembersInjector<AdobeHeartbeatWrapper> create(
      Provider<Scheduler> heartbeatSchedulerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new AdobeHeartbeatWrapper_MembersInjector(heartbeatSchedulerProvider, analyticsHelperProvider);
  }

  @Override
  public void injectMembers(AdobeHeartbeatWrapper instance) {
    // Both get calls run before setup, so setup receives the two values in a single call and sees
    // nothing half-injected.
    injectSetup(instance, heartbeatSchedulerProvider.get(), analyticsHelperProvider.get());
  }

  public static void injectSetup(AdobeHeartbeatWrapper instance, Scheduler heartbeatScheduler,
      AnalyticsHelper analyticsHelper) {
    instance.setup(heartbeatScheduler, analyticsHelper);
  }
}
