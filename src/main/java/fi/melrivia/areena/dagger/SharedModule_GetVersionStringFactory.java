/*
 * Produces a version String by pulling a Context and a PackageManager from their providers and
 * handing both to SharedModule.getVersionString; a null string is rejected with
 * NullPointerException. Construction only stores the module and the two providers, and all lookups
 * happen in get().
 */
package fi.melrivia.areena.dagger;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedModule_GetVersionStringFactory implements Factory<String> {
  private final SharedModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PackageManager> packageManagerProvider;

  public SharedModule_GetVersionStringFactory(SharedModule module,
      Provider<Context> contextProvider, Provider<PackageManager> packageManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.packageManagerProvider = packageManagerProvider;
  }

  @Override
  public String get() {
    // Both providers are read in argument order, context first and then package manager, each time
    // get() runs; nothing is kept between calls.
    return getVersionString(module, contextProvider.get(), packageManagerProvider.get());
  }

  public static SharedModule_GetVersionStringFactory create(SharedModule module,
      Provider<Context> contextProvider, Provider<PackageManager> packageManagerProvider) {
    return new SharedModule_GetVersionStringFactory(module, contextProvider, packageManagerProvider);
  }

  public static String getVersionString(SharedModule module, Context context,
      PackageManager packageManager) {
    return Preconditions.checkNotNull(module.getVersionString(context, packageManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
