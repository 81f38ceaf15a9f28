/*
 * Supplies Android Resources by calling SharedModule.getResources each time get() runs, and
 * rejects a null result with a NullPointerException carrying a fixed message.
 */
package fi.melrivia.areena.dagger;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedModule_GetResourcesFactory implements Factory<Resources> {
  private final SharedModule module;

  public SharedModule_GetResourcesFactory(SharedModule module) {
    this.module = module;
  }

  @Override
  public Resources get() {
    return getResources(module);
  }

  public static SharedModule_GetResourcesFactory create(SharedModule module) {
    return new SharedModule_GetResourcesFactory(module);
  }

  /**
   * Static form lets code that already holds the module get the value without a factory object;
   * nothing is cached, so each call asks the module again.
   */
  public static Resources getResources(SharedModule module) {
    return Preconditions.checkNotNull(module.getResources(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
