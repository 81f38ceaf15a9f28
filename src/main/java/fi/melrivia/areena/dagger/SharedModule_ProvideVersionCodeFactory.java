/*
 * Supplies the Integer from SharedModule.provideVersionCode to a Dagger graph. Each get() pulls a
 * Context and then a PackageManager from their providers and passes both to the static helper,
 * which forwards them to the module.
 */
package fi.melrivia.areena.dagger;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedModule_ProvideVersionCodeFactory implements Factory<Integer> {
  private final SharedModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PackageManager> packageManagerProvider;

  public SharedModule_ProvideVersionCodeFactory(SharedModule module,
      Provider<Context> contextProvider, Provider<PackageManager> packageManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.packageManagerProvider = packageManagerProvider;
  }

  @Override
  public Integer get() {
    return provideVersionCode(module, contextProvider.get(), packageManagerProvider.get());
  }

  public static SharedModule_ProvideVersionCodeFactory create(SharedModule module,
      Provider<Context> contextProvider, Provider<PackageManager> packageManagerProvider) {
    return new SharedModule_ProvideVersionCodeFactory(module, contextProvider, packageManagerProvider);
  }

  /**
   * The module returns a primitive int, so no null check is needed here; get() boxes it into the
   * Integer that the Factory type declares.
   */
  public static int provideVersionCode(SharedModule instance, Context context,
      PackageManager packageManager) {
    return instance.provideVersionCode(context, packageManager);
  }
}
