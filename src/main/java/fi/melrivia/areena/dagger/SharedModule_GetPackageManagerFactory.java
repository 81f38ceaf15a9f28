/*
 * Supplies PackageManager by resolving a Context and passing it to SharedModule.getPackageManager,
 * rejecting a null result.
 */
package fi.melrivia.areena.dagger;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedModule_GetPackageManagerFactory implements Factory<PackageManager> {
  private final SharedModule module;

  private final Provider<Context> contextProvider;

  public SharedModule_GetPackageManagerFactory(
      SharedModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageManager get() {
    // The Context provider is queried on each call before the module method runs; no
    // PackageManager is cached in this class.
    return getPackageManager(module, contextProvider.get());
  }

  public static SharedModule_GetPackageManagerFactory create(
      SharedModule module, Provider<Context> contextProvider) {
    return new SharedModule_GetPackageManagerFactory(module, contextProvider);
  }

  public static PackageManager getPackageManager(SharedModule instance, Context context) {
    // checkNotNull returns the manager unchanged, or throws NullPointerException carrying this
    // message when it is null.
    return Preconditions.checkNotNull(
        instance.getPackageManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
