/*
 * Supplies the Otto event Bus from SharedModule.provideBus with no inputs, and rejects a null Bus
 * with NullPointerException.
 */
package fi.melrivia.areena.dagger;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedModule_ProvideBusFactory implements Factory<Bus> {
  private final SharedModule module;

  public SharedModule_ProvideBusFactory(SharedModule module) {
    this.module = module;
  }

  @Override
  public Bus get() {
    return provideBus(module);
  }

  public static SharedModule_ProvideBusFactory create(SharedModule module) {
    return new SharedModule_ProvideBusFactory(module);
  }

  /**
   * Nothing is cached here; whether all injection sites share one Bus is decided by the module
   * method, not by this factory.
   */
  public static Bus provideBus(SharedModule module) {
    return Preconditions.checkNotNull(module.provideBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
