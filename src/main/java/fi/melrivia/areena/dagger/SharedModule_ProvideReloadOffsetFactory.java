/*
 * Supplies an integer reload offset from SharedModule.provideReloadOffset with no inputs.
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;

public final class SharedModule_ProvideReloadOffsetFactory implements Factory<Integer> {
  private final SharedModule module;

  public SharedModule_ProvideReloadOffsetFactory(SharedModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideReloadOffset(module);
  }

  public static SharedModule_ProvideReloadOffsetFactory create(SharedModule module) {
    return new SharedModule_ProvideReloadOffsetFactory(module);
  }

  /**
   * Returns a primitive int, so there is no null check; get() autoboxes it to Integer, and the
   * module is asked again on each call.
   */
  public static int provideReloadOffset(SharedModule module) {
    return module.provideReloadOffset();
  }
}
