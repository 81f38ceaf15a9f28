/*
 * Provides a PackageManager that the module obtains from a Context. get() resolves the Context,
 * then calls the null-checked static helper.
 */
package fi.melrivia.areena.dagger;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedCommonModule_GetPackageManagerFactory implements Factory<PackageManager> {
  private final SharedCommonModule module;

  private final Provider<Context> contextProvider;

  public SharedCommonModule_GetPackageManagerFactory(SharedCommonModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageManager get() {
    // The Context is fetched from its provider on every call rather than stored.
    return getPackageManager(module, contextProvider.get());
  }

  public static SharedCommonModule_GetPackageManagerFactory create(SharedCommonModule module,
      Provider<Context> contextProvider) {
    return new SharedCommonModule_GetPackageManagerFactory(module, contextProvider);
  }

  public static PackageManager getPackageManager(SharedCommonModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.getPackageManager(context));
  }
}
