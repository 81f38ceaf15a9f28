/*
 * Supplies the MediaTrackManager binding by calling AreenaModule.providePlayerSubmenuManager and
 * rejecting null.
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fi.melrivia.areena.player.MediaTrackManager;

public final class AreenaModule_ProvidePlayerSubmenuManagerFactory
    implements Factory<MediaTrackManager> {
  private final AreenaModule module;

  public AreenaModule_ProvidePlayerSubmenuManagerFactory(AreenaModule module) {
    this.module = module;
  }

  @Override
  public MediaTrackManager get() {
    // Every request calls the module method again; this class holds no instance of its own.
    return providePlayerSubmenuManager(module);
  }

  public static AreenaModule_ProvidePlayerSubmenuManagerFactory create(AreenaModule module) {
    return new AreenaModule_ProvidePlayerSubmenuManagerFactory(module);
  }

  public static MediaTrackManager providePlayerSubmenuManager(AreenaModule instance) {
    // The value returned by providePlayerSubmenuManager passes through unchanged unless it is
    // null, which throws NullPointerException.
    return Preconditions.checkNotNull(
        instance.providePlayerSubmenuManager(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
