/*
 * Hands Dagger the RxBus returned by SharedCommonModule.provideBus, which takes no inputs. Each
 * get call goes straight back to the module, with no stored instance in between.
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fi.melrivia.areena.event.RxBus;

public final class SharedCommonModule_ProvideBusFactory implements Factory<RxBus> {
  private final SharedCommonModule module;

  public SharedCommonModule_ProvideBusFactory(SharedCommonModule module) {
    this.module = module;
  }

  @Override
  public RxBus get() {
    return provideBus(module);
  }

  public static SharedCommonModule_ProvideBusFactory create(SharedCommonModule module) {
    return new SharedCommonModule_ProvideBusFactory(module);
  }

  /** Proxies {@link SharedCommonModule#provideBus()}. */
  public static RxBus provideBus(SharedCommonModule instance) {
    // A null bus is rejected with a NullPointerException before it can be injected anywhere.
    return Preconditions.checkNotNullFromProvides(
        instance.provideBus());
  }
}
