/*
 * Supplies SongProvider from AreenaModule.getSongProvider$areena_oldPackagePlayRelease, failing
 * fast when the module yields null.
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fi.melrivia.areena.provider.SongProvider;

public final class AreenaModule_GetSongProvider$areena_oldPackagePlayReleaseFactory
    implements Factory<SongProvider> {
  private final AreenaModule module;

  public AreenaModule_GetSongProvider$areena_oldPackagePlayReleaseFactory(
      AreenaModule module) {
    this.module = module;
  }

  @Override
  public SongProvider get() {
    // Each call goes back to the module, since this class holds no cached instance; sharing a
    // single SongProvider depends on the module method.
    return getSongProvider$areena_oldPackagePlayRelease(module);
  }

  public static AreenaModule_GetSongProvider$areena_oldPackagePlayReleaseFactory create(
      AreenaModule module) {
    return new AreenaModule_GetSongProvider$areena_oldPackagePlayReleaseFactory(module);
  }

  public static SongProvider getSongProvider$areena_oldPackagePlayRelease(
      AreenaModule instance) {
    // A null from the module becomes a NullPointerException carrying this message; any other value
    // passes through unchanged.
    return Preconditions.checkNotNull(
        instance.getSongProvider$areena_oldPackagePlayRelease(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
