/*
 * Supplies SlugProvider by calling AreenaModule.getSlugProvider$areena_oldPackagePlayRelease and
 * rejecting a null result.
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fi.melrivia.areena.provider.SlugProvider;

public final class AreenaModule_GetSlugProvider$areena_oldPackagePlayReleaseFactory
    implements Factory<SlugProvider> {
  private final AreenaModule module;

  public AreenaModule_GetSlugProvider$areena_oldPackagePlayReleaseFactory(
      AreenaModule module) {
    this.module = module;
  }

  @Override
  public SlugProvider get() {
    // Nothing is cached here: every get() calls the module method again, so whether callers share
    // one SlugProvider is decided by that method.
    return getSlugProvider$areena_oldPackagePlayRelease(module);
  }

  public static AreenaModule_GetSlugProvider$areena_oldPackagePlayReleaseFactory create(
      AreenaModule module) {
    return new AreenaModule_GetSlugProvider$areena_oldPackagePlayReleaseFactory(module);
  }

  public static SlugProvider getSlugProvider$areena_oldPackagePlayRelease(
      AreenaModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.getSlugProvider$areena_oldPackagePlayRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
