/*
 * Supplies the RxJava Scheduler returned by SharedModule.provideHeartbeatScheduler, with no
 * inputs, and throws NullPointerException if the module returns null.
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

/**
 * Another factory in this package also returns rx.Scheduler; this one differs only by calling
 * provideHeartbeatScheduler.
 */
public final class SharedModule_ProvideHeartbeatSchedulerFactory implements Factory<Scheduler> {
  private final SharedModule module;

  public SharedModule_ProvideHeartbeatSchedulerFactory(SharedModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideHeartbeatScheduler(module);
  }

  public static SharedModule_ProvideHeartbeatSchedulerFactory create(SharedModule module) {
    return new SharedModule_ProvideHeartbeatSchedulerFactory(module);
  }

  public static Scheduler provideHeartbeatScheduler(SharedModule module) {
    return Preconditions.checkNotNull(module.provideHeartbeatScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
