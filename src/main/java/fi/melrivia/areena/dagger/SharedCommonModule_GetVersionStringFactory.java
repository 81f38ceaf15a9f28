/*
 * Produces a version String from a Context and a PackageManager: get() resolves both providers and
 * hands them to the module, and the result is checked for null. Both inputs are held as providers,
 * so neither is needed until get() runs.
 */
package fi.melrivia.areena.dagger;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedCommonModule_GetVersionStringFactory implements Factory<String> {
  private final SharedCommonModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PackageManager> packageManagerProvider;

  public SharedCommonModule_GetVersionStringFactory(SharedCommonModule module,
      Provider<Context> contextProvider, Provider<PackageManager> packageManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.packageManagerProvider = packageManagerProvider;
  }

  @Override
  public String get() {
    // Arguments are evaluated left to right, so the Context is resolved before the PackageManager.
    // If the Context provider throws, the PackageManager is never requested.
    return getVersionString(module, contextProvider.get(), packageManagerProvider.get());
  }

  public static SharedCommonModule_GetVersionStringFactory create(SharedCommonModule module,
      Provider<Context> contextProvider, Provider<PackageManager> packageManagerProvider) {
    return new SharedCommonModule_GetVersionStringFactory(module, contextProvider, packageManagerProvider);
  }

  public static String getVersionString(SharedCommonModule instance, Context context,
      PackageManager packageManager) {
    // A null version string throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getVersionString(context, packageManager));
  }
}
