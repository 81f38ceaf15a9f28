/*
 * Supplies Resources taken directly from the module, with no dependencies. get() forwards to the
 * static helper, which applies the null check.
 */
package fi.melrivia.areena.dagger;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedCommonModule_GetResourcesFactory implements Factory<Resources> {
  private final SharedCommonModule module;

  public SharedCommonModule_GetResourcesFactory(SharedCommonModule module) {
    this.module = module;
  }

  @Override
  public Resources get() {
    return getResources(module);
  }

  public static SharedCommonModule_GetResourcesFactory create(SharedCommonModule module) {
    return new SharedCommonModule_GetResourcesFactory(module);
  }

  public static Resources getResources(SharedCommonModule instance) {
    // A null Resources from the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.getResources());
  }
}
