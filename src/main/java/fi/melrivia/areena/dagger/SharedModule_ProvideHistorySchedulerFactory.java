/*
 * Supplies the RxJava Scheduler from SharedModule.provideHistoryScheduler, with no inputs,
 * throwing NullPointerException on a null result.
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class SharedModule_ProvideHistorySchedulerFactory implements Factory<Scheduler> {
  private final SharedModule module;

  public SharedModule_ProvideHistorySchedulerFactory(SharedModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideHistoryScheduler(module);
  }

  public static SharedModule_ProvideHistorySchedulerFactory create(SharedModule module) {
    return new SharedModule_ProvideHistorySchedulerFactory(module);
  }

  /**
   * Mirrors the heartbeat scheduler factory; swapping the two module calls would hand history work
   * the heartbeat Scheduler.
   */
  public static Scheduler provideHistoryScheduler(SharedModule module) {
    return Preconditions.checkNotNull(module.provideHistoryScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
