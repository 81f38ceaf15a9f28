/*
 * Exposes AreenaModule.provideLoginManager as a Dagger Factory typed to AbstractLoginService, with
 * no dependencies beyond the module itself. Each get() calls the module method anew and passes the
 * result through checkNotNullFromProvides, which throws NullPointerException on null.
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fi.melrivia.areena.service.AbstractLoginService;

public final class AreenaModule_ProvideLoginManagerFactory implements Factory<AbstractLoginService> {
  private final AreenaModule module;

  public AreenaModule_ProvideLoginManagerFactory(AreenaModule module) {
    this.module = module;
  }

  @Override
  public AbstractLoginService get() {
    return provideLoginManager(module);
  }

  public static AreenaModule_ProvideLoginManagerFactory create(AreenaModule module) {
    return new AreenaModule_ProvideLoginManagerFactory(module);
  }

  public static AbstractLoginService provideLoginManager(AreenaModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginManager());
  }
}
