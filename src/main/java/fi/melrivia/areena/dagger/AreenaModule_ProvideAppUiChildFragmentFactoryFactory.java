/*
 * Exposes AreenaModule.provideAppUiChildFragmentFactory as a Dagger Factory that needs no other
 * dependencies. Every get() calls the module method on the stored instance and passes the result
 * through checkNotNullFromProvides, which throws NullPointerException on null. Whether the same
 * object comes back each time depends only on the module method.
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fi.melrivia.areena.appui.fragment.AppUiChildFragmentFactory;

public final class AreenaModule_ProvideAppUiChildFragmentFactoryFactory implements Factory<AppUiChildFragmentFactory> {
  private final AreenaModule module;

  public AreenaModule_ProvideAppUiChildFragmentFactoryFactory(AreenaModule module) {
    this.module = module;
  }

  @Override
  public AppUiChildFragmentFactory get() {
    return provideAppUiChildFragmentFactory(module);
  }

  public static AreenaModule_ProvideAppUiChildFragmentFactoryFactory create(AreenaModule module) {
    return new AreenaModule_ProvideAppUiChildFragmentFactoryFactory(module);
  }

  public static AppUiChildFragmentFactory provideAppUiChildFragmentFactory(AreenaModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppUiChildFragmentFactory());
  }
}
