/*
 * Supplies the int from SharedCommonModule.provideReloadOffset as an Integer, calling the module
 * again on each get.
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;

public final class SharedCommonModule_ProvideReloadOffsetFactory implements Factory<Integer> {
  private final SharedCommonModule module;

  public SharedCommonModule_ProvideReloadOffsetFactory(SharedCommonModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    // The primitive int from the proxy is autoboxed to Integer here.
    return provideReloadOffset(module);
  }

  public static SharedCommonModule_ProvideReloadOffsetFactory create(SharedCommonModule module) {
    return new SharedCommonModule_ProvideReloadOffsetFactory(module);
  }

  /** Proxies {@link SharedCommonModule#provideReloadOffset()}. */
  public static int provideReloadOffset(SharedCommonModule instance) {
    // There is no null check, because a primitive int cannot be null.
    return instance.provideReloadOffset();
  }
}
