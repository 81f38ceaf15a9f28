/*
 * Supplies a model String from SharedCommonModule.provideModel, which takes no inputs. Each get
 * call invokes the module method again, since no value is stored here.
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedCommonModule_ProvideModelFactory implements Factory<String> {
  private final SharedCommonModule module;

  public SharedCommonModule_ProvideModelFactory(SharedCommonModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideModel(module);
  }

  public static SharedCommonModule_ProvideModelFactory create(SharedCommonModule module) {
    return new SharedCommonModule_ProvideModelFactory(module);
  }

  /** Proxies {@link SharedCommonModule#provideModel()}. */
  public static String provideModel(SharedCommonModule instance) {
    // A null model String is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.provideModel());
  }
}
