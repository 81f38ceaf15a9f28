/*
 * Supplies EpisodeInfoProvider by calling SharedModule.getEpisodeInfoProvider and rejecting null.
 */
package fi.melrivia.areena.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fi.melrivia.areena.provider.EpisodeInfoProvider;

public final class SharedModule_GetEpisodeInfoProviderFactory
    implements Factory<EpisodeInfoProvider> {
  private final SharedModule module;

  public SharedModule_GetEpisodeInfoProviderFactory(SharedModule module) {
    this.module = module;
  }

  @Override
  public EpisodeInfoProvider get() {
    // Each request reaches the module method again, since this class keeps no instance.
    return getEpisodeInfoProvider(module);
  }

  public static SharedModule_GetEpisodeInfoProviderFactory create(SharedModule module) {
    return new SharedModule_GetEpisodeInfoProviderFactory(module);
  }

  public static EpisodeInfoProvider getEpisodeInfoProvider(SharedModule instance) {
    // checkNotNull passes the provider through, or throws NullPointerException carrying this
    // message on null.
    return Preconditions.checkNotNull(
        instance.getEpisodeInfoProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
