/*
 * Wraps AreenaModule.provideAppInfo$areena_productionPlayRelease as a Dagger Factory for IAppInfo.
 * Each get() fetches a Context from its provider and passes it, with the stored module, to the
 * static method of the same name. That method calls the module and throws NullPointerException if
 * the module returns null.
 */
package fi.melrivia.areena.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fi.melrivia.areena.interfaces.IAppInfo;

import javax.inject.Provider;

public final class AreenaModule_ProvideAppInfo$areena_productionPlayReleaseFactory implements Factory<IAppInfo> {
  private final AreenaModule module;

  private final Provider<Context> contextProvider;

  public AreenaModule_ProvideAppInfo$areena_productionPlayReleaseFactory(AreenaModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IAppInfo get() {
    // No result is cached here, so every call goes back to the module method with a freshly
    // provided Context.
    return provideAppInfo$areena_productionPlayRelease(module, contextProvider.get());
  }

  public static AreenaModule_ProvideAppInfo$areena_productionPlayReleaseFactory create(
      AreenaModule module, Provider<Context> contextProvider) {
    return new AreenaModule_ProvideAppInfo$areena_productionPlayReleaseFactory(module, contextProvider);
  }

  public static IAppInfo provideAppInfo$areena_productionPlayRelease(AreenaModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppInfo$areena_productionPlayRelease(context));
  }
}
