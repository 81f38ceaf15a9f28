package fi.melrivia.areena.player.playlist;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CastPlaylistManager_MembersInjector implements MembersInjector<CastPlaylistManager> {
  private final Provider<Bus> busProvider;

  public CastPlaylistManager_MembersInjector(Provider<Bus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<CastPlaylistManager> create(Provider<Bus> busProvider) {
    return new CastPlaylistManager_MembersInjector(busProvider);
  }

  /**
   * Asks the provider for a Bus on every call and stores it through the PlaylistManager injector.
   */
  @Override
  public void injectMembers(CastPlaylistManager instance) {
    PlaylistManager_MembersInjector.injectBus(instance, busProvider.get());
  }
}
