/*
 * Fills the RxBus field of a PlayerPlaylistView from a Dagger provider: injectMembers asks the
 * provider for a bus on each call and hands it to the static injectBus, which other code can also
 * call directly.
 */
package fi.melrivia.areena.player.playlist;

import dagger.MembersInjector;

import fi.melrivia.areena.event.RxBus;

import javax.inject.Provider;

public final class PlayerPlaylistView_MembersInjector implements MembersInjector<PlayerPlaylistView> {
    private final Provider<RxBus> busProvider;

    public PlayerPlaylistView_MembersInjector(final Provider<RxBus> busProvider) {
        this.busProvider = busProvider;
    }

    public static MembersInjector<PlayerPlaylistView> create(final Provider<RxBus> busProvider) {
        return new PlayerPlaylistView_MembersInjector(busProvider);
    }

    @Override
    public void injectMembers(PlayerPlaylistView instance) {
        injectBus(instance, this.busProvider.get());
    }

    public static void injectBus(final PlayerPlaylistView instance, final RxBus bus) {
        instance.bus = bus;
    }
}
