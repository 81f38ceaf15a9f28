/*
 * Supplies a manufacturer String from SharedCommonModule.provideManufacturer, which takes no
 * inputs. Each get call re-invokes the module method, and nothing is stored between calls.
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedCommonModule_ProvideManufacturerFactory implements Factory<String> {
  private final SharedCommonModule module;

  public SharedCommonModule_ProvideManufacturerFactory(SharedCommonModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideManufacturer(module);
  }

  public static SharedCommonModule_ProvideManufacturerFactory create(SharedCommonModule module) {
    return new SharedCommonModule_ProvideManufacturerFactory(module);
  }

  /** Proxies {@link SharedCommonModule#provideManufacturer()}. */
  public static String provideManufacturer(SharedCommonModule instance) {
    // If the module returns null, this throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.provideManufacturer());
  }
}
