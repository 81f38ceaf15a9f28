/*
 * Exposes the rx Scheduler returned by SharedCommonModule.provideHistoryScheduler, which takes no
 * inputs. Every get call goes back to the module method, and this class stores no scheduler.
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class SharedCommonModule_ProvideHistorySchedulerFactory implements Factory<Scheduler> {
  private final SharedCommonModule module;

  public SharedCommonModule_ProvideHistorySchedulerFactory(SharedCommonModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideHistoryScheduler(module);
  }

  public static SharedCommonModule_ProvideHistorySchedulerFactory create(SharedCommonModule module) {
    return new SharedCommonModule_ProvideHistorySchedulerFactory(module);
  }

  /** Proxies {@link SharedCommonModule#provideHistoryScheduler()}. */
  public static Scheduler provideHistoryScheduler(SharedCommonModule instance) {
    // A null scheduler from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.provideHistoryScheduler());
  }
}
