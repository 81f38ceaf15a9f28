/*
 * Supplies a Context read from the module's getSharedContext, which is a different module method
 * from the one getContext uses. The result passes one null check.
 */
package fi.melrivia.areena.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedCommonModule_GetSharedContextFactory implements Factory<Context> {
  private final SharedCommonModule module;

  public SharedCommonModule_GetSharedContextFactory(SharedCommonModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return getSharedContext(module);
  }

  public static SharedCommonModule_GetSharedContextFactory create(SharedCommonModule module) {
    return new SharedCommonModule_GetSharedContextFactory(module);
  }

  public static Context getSharedContext(SharedCommonModule instance) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.getSharedContext());
  }
}
