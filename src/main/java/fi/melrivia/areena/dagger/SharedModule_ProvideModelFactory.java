/*
 * Supplies a model String from SharedModule.provideModel with no inputs, rejecting a null result
 * with NullPointerException.
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This and the manufacturer and release version factories are all input-free Factory<String>
 * classes; only the module method each one calls tells them apart.
 */
public final class SharedModule_ProvideModelFactory implements Factory<String> {
  private final SharedModule module;

  public SharedModule_ProvideModelFactory(SharedModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideModel(module);
  }

  public static SharedModule_ProvideModelFactory create(SharedModule module) {
    return new SharedModule_ProvideModelFactory(module);
  }

  public static String provideModel(SharedModule module) {
    return Preconditions.checkNotNull(module.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
