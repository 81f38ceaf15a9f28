/*
 * Supplies Context by calling SharedModule.getContext with a null check.
 */
package fi.melrivia.areena.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedModule_GetContextFactory implements Factory<Context> {
  private final SharedModule module;

  public SharedModule_GetContextFactory(SharedModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Asks the module on every call; no Context is stored in this class.
    return getContext(module);
  }

  public static SharedModule_GetContextFactory create(SharedModule module) {
    return new SharedModule_GetContextFactory(module);
  }

  public static Context getContext(SharedModule instance) {
    // Throws NullPointerException with this message if the module returns null; any non-null
    // Context is returned unchanged.
    return Preconditions.checkNotNull(
        instance.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
