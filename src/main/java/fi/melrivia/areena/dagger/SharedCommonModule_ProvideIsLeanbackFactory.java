/*
 * Yields a Boolean that SharedCommonModule.provideIsLeanback computes from a Context. The Context
 * is obtained from its provider on each get call, so the flag is recomputed per call rather than
 * held here.
 */
package fi.melrivia.areena.dagger;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedCommonModule_ProvideIsLeanbackFactory implements Factory<Boolean> {
  private final SharedCommonModule module;

  private final Provider<Context> contextProvider;

  public SharedCommonModule_ProvideIsLeanbackFactory(
      SharedCommonModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Boolean get() {
    // The proxy returns a primitive boolean, which is autoboxed here to fit Factory<Boolean>.
    return provideIsLeanback(module, contextProvider.get());
  }

  public static SharedCommonModule_ProvideIsLeanbackFactory create(
      SharedCommonModule module, Provider<Context> contextProvider) {
    return new SharedCommonModule_ProvideIsLeanbackFactory(module, contextProvider);
  }

  /** Proxies {@link SharedCommonModule#provideIsLeanback(Context)}. */
  public static boolean provideIsLeanback(SharedCommonModule instance, Context context) {
    // There is no null check, because a primitive boolean cannot be null, unlike the proxies that
    // return references.
    return instance.provideIsLeanback(context);
  }
}
