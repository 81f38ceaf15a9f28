/*
 * Supplies a release version String from SharedModule.provideReleaseVersion with no inputs, and
 * throws NullPointerException if the module yields null.
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedModule_ProvideReleaseVersionFactory implements Factory<String> {
  private final SharedModule module;

  public SharedModule_ProvideReleaseVersionFactory(SharedModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideReleaseVersion(module);
  }

  public static SharedModule_ProvideReleaseVersionFactory create(SharedModule module) {
    return new SharedModule_ProvideReleaseVersionFactory(module);
  }

  /**
   * Unlike the version string factory, this one needs no Context or PackageManager; the module
   * produces the value on its own.
   */
  public static String provideReleaseVersion(SharedModule module) {
    return Preconditions.checkNotNull(module.provideReleaseVersion(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
