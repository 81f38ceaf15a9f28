/*
 * Supplies an AbstractCastController from SharedModule, not SharedCommonModule, through
 * provideCastController, which takes no inputs. Each get call invokes the module method again,
 * because this class holds no controller.
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fi.melrivia.areena.cast.AbstractCastController;

public final class SharedModule_ProvideCastControllerFactory
    implements Factory<AbstractCastController> {
  private final SharedModule module;

  public SharedModule_ProvideCastControllerFactory(SharedModule module) {
    this.module = module;
  }

  @Override
  public AbstractCastController get() {
    return provideCastController(module);
  }

  public static SharedModule_ProvideCastControllerFactory create(SharedModule module) {
    return new SharedModule_ProvideCastControllerFactory(module);
  }

  /** Proxies {@link SharedModule#provideCastController()}. */
  public static AbstractCastController provideCastController(SharedModule instance) {
    // A null controller from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.provideCastController());
  }
}
