/*
 * Fills the RxBus field of a PlaylistManager from a Dagger provider. injectMembers fetches a bus
 * per call and passes it to the static injectBus, which AppUiViewPlaylistManager's injector also
 * calls to set the same inherited field.
 */
package fi.melrivia.areena.player.playlist;

import dagger.MembersInjector;

import fi.melrivia.areena.event.RxBus;

import javax.inject.Provider;

public final class PlaylistManager_MembersInjector implements MembersInjector<PlaylistManager> {
    private final Provider<RxBus> busProvider;

    public PlaylistManager_MembersInjector(final Provider<RxBus> busProvider) {
        this.busProvider = busProvider;
    }

    public static MembersInjector<PlaylistManager> create(final Provider<RxBus> busProvider) {
        return new PlaylistManager_MembersInjector(busProvider);
    }

    @Override
    public void injectMembers(PlaylistManager instance) {
        injectBus(instance, this.busProvider.get());
    }

    public static void injectBus(final PlaylistManager instance, final RxBus bus) {
        instance.bus = bus;
    }
}
