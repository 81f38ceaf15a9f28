/*
 * Exposes the rx Scheduler returned by SharedCommonModule.provideHeartbeatScheduler, which takes
 * no inputs. Each get call invokes the module method afresh, and no scheduler is stored in this
 * class.
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class SharedCommonModule_ProvideHeartbeatSchedulerFactory
    implements Factory<Scheduler> {
  private final SharedCommonModule module;

  public SharedCommonModule_ProvideHeartbeatSchedulerFactory(SharedCommonModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideHeartbeatScheduler(module);
  }

  public static SharedCommonModule_ProvideHeartbeatSchedulerFactory create(SharedCommonModule module) {
    return new SharedCommonModule_ProvideHeartbeatSchedulerFactory(module);
  }

  /** Proxies {@link SharedCommonModule#provideHeartbeatScheduler()}. */
  public static Scheduler provideHeartbeatScheduler(SharedCommonModule instance) {
    // A null scheduler from the module is turned into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(
        instance.provideHeartbeatScheduler());
  }
}
