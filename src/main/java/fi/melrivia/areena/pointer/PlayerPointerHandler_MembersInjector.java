/*
 * Fills the AppUiRepository field of a PlayerPointerHandler from a Dagger provider. injectMembers
 * asks the provider for a repository on every call and hands it to the static
 * injectAppUiRepository, which can also be used alone to set that field on an existing handler.
 */
package fi.melrivia.areena.pointer;

import dagger.MembersInjector;

import fi.melrivia.areena.appui.AppUiRepository;

import javax.inject.Provider;

public final class PlayerPointerHandler_MembersInjector implements MembersInjector<PlayerPointerHandler> {
    private final Provider<AppUiRepository> appUiRepositoryProvider;

    public PlayerPointerHandler_MembersInjector(final Provider<AppUiRepository> appUiRepositoryProvider) {
        this.appUiRepositoryProvider = appUiRepositoryProvider;
    }

    public static MembersInjector<PlayerPointerHandler> create(final Provider<AppUiRepository> appUiRepositoryProvider) {
        return new PlayerPointerHandler_MembersInjector(appUiRepositoryProvider);
    }

    @Override
    public void injectMembers(PlayerPointerHandler instance) {
        injectAppUiRepository(instance, this.appUiRepositoryProvider.get());
    }

    /**
     * Plain field assignment with no null check; a null repository leaves the field null.
     */
    public static void injectAppUiRepository(
            final PlayerPointerHandler instance,
            final AppUiRepository repository
    ) {
        instance.appUiRepository = repository;
    }
}
