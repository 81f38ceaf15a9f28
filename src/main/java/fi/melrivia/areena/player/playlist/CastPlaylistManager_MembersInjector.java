/*
 * Dagger members injector for CastPlaylistManager whose one job is setting its RxBus:
 * injectMembers requests a value from the provider on each call and passes it to
 * PlaylistManager_MembersInjector.injectBus, reusing that injection code.
 */
package fi.melrivia.areena.player.playlist;

import fi.melrivia.areena.event.RxBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CastPlaylistManager_MembersInjector implements MembersInjector<CastPlaylistManager> {
  private final Provider<RxBus> busProvider;

  public CastPlaylistManager_MembersInjector(Provider<RxBus> busProvider) {
    this.busProvider = busProvider;
  }

  public static MembersInjector<CastPlaylistManager> create(Provider<RxBus> busProvider) {
    return new CastPlaylistManager_MembersInjector(busProvider);
  }

  @Override
  public void injectMembers(CastPlaylistManager instance) {
    PlaylistManager_MembersInjector.injectBus(instance, busProvider.get());
  }
}
