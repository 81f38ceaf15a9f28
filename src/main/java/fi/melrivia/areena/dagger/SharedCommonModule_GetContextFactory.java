/*
 * Supplies a Context taken from the module with no other inputs. get() and the static helper share
 * the same null-checked call.
 */
package fi.melrivia.areena.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedCommonModule_GetContextFactory implements Factory<Context> {
  private final SharedCommonModule module;

  public SharedCommonModule_GetContextFactory(SharedCommonModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return getContext(module);
  }

  public static SharedCommonModule_GetContextFactory create(SharedCommonModule module) {
    return new SharedCommonModule_GetContextFactory(module);
  }

  public static Context getContext(SharedCommonModule instance) {
    // checkNotNullFromProvides turns a null Context into a NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.getContext());
  }
}
