/*
 * Builds PlaybackManager objects for Dagger from a cast controller and an RxBus. create() stores
 * the two providers. get() resolves both and passes them to newInstance(), which calls the
 * constructor, so every get() returns a new PlaybackManager.
 */
package fi.melrivia.areena.player;

import dagger.internal.Factory;

import fi.melrivia.areena.cast.AbstractCastController;
import fi.melrivia.areena.event.RxBus;

import javax.inject.Provider;

public final class PlaybackManager_Factory implements Factory<PlaybackManager> {
  private final Provider<AbstractCastController> castControllerProvider;

  private final Provider<RxBus> busProvider;

  public PlaybackManager_Factory(Provider<AbstractCastController> castControllerProvider,
      Provider<RxBus> busProvider) {
    this.castControllerProvider = castControllerProvider;
    this.busProvider = busProvider;
  }

  @Override
  public PlaybackManager get() {
    // The cast controller is resolved before the bus, matching the constructor's parameter order.
    return newInstance(castControllerProvider.get(), busProvider.get());
  }

  public static PlaybackManager_Factory create(Provider<AbstractCastController> castControllerProvider,
      Provider<RxBus> busProvider) {
    return new PlaybackManager_Factory(castControllerProvider, busProvider);
  }

  public static PlaybackManager newInstance(AbstractCastController castController, RxBus bus) {
    return new PlaybackManager(castController, bus);
  }
}
