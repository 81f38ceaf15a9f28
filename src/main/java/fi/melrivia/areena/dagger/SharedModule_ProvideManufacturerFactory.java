/*
 * Supplies a manufacturer String from SharedModule.provideManufacturer with no inputs, throwing
 * NullPointerException if the module returns null.
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedModule_ProvideManufacturerFactory implements Factory<String> {
  private final SharedModule module;

  public SharedModule_ProvideManufacturerFactory(SharedModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideManufacturer(module);
  }

  public static SharedModule_ProvideManufacturerFactory create(SharedModule module) {
    return new SharedModule_ProvideManufacturerFactory(module);
  }

  /**
   * Each call reaches the module again; any reuse of the string is up to the module method.
   */
  public static String provideManufacturer(SharedModule module) {
    return Preconditions.checkNotNull(module.provideManufacturer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
