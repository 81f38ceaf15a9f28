/*
 * Supplies a release version String from SharedCommonModule.provideReleaseVersion, which takes no
 * inputs. Each get call asks the module again, and this class keeps no copy.
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedCommonModule_ProvideReleaseVersionFactory implements Factory<String> {
  private final SharedCommonModule module;

  public SharedCommonModule_ProvideReleaseVersionFactory(SharedCommonModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideReleaseVersion(module);
  }

  public static SharedCommonModule_ProvideReleaseVersionFactory create(SharedCommonModule module) {
    return new SharedCommonModule_ProvideReleaseVersionFactory(module);
  }

  /** Proxies {@link SharedCommonModule#provideReleaseVersion()}. */
  public static String provideReleaseVersion(SharedCommonModule instance) {
    // If the module yields null, a NullPointerException is thrown here instead of injecting null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideReleaseVersion());
  }
}
