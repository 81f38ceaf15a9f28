/*
 * Yields an Integer that SharedCommonModule.provideVersionCode computes from a Context and a
 * PackageManager. Both are fetched from their providers each time get runs. Nothing is cached, so
 * every get calls the module again.
 */
package fi.melrivia.areena.dagger;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedCommonModule_ProvideVersionCodeFactory implements Factory<Integer> {
  private final SharedCommonModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PackageManager> packageManagerProvider;

  public SharedCommonModule_ProvideVersionCodeFactory(
      SharedCommonModule module,
      Provider<Context> contextProvider,
      Provider<PackageManager> packageManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.packageManagerProvider = packageManagerProvider;
  }

  @Override
  public Integer get() {
    // Arguments are evaluated left to right, so the Context provider is read before the
    // PackageManager provider. An exception from either one stops the call before the module runs.
    // The int result is autoboxed to Integer.
    return provideVersionCode(module, contextProvider.get(), packageManagerProvider.get());
  }

  public static SharedCommonModule_ProvideVersionCodeFactory create(
      SharedCommonModule module,
      Provider<Context> contextProvider,
      Provider<PackageManager> packageManagerProvider) {
    return new SharedCommonModule_ProvideVersionCodeFactory(module, contextProvider, packageManagerProvider);
  }

  /** Proxies {@link SharedCommonModule#provideVersionCode(Context, PackageManager)}. */
  public static int provideVersionCode(
      SharedCommonModule instance, Context context, PackageManager packageManager) {
    // The module returns a primitive int, so there is no null check here.
    return instance.provideVersionCode(context, packageManager);
  }
}
