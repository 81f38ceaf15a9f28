/*
 * Fills the EpisodeInfoProvider field of a ViewPointerHandler from a Dagger provider.
 * injectMembers asks the provider for a value on every call and hands it to the static
 * injectEpisodeInfoProvider, which can also be used alone to set that field on an existing
 * handler.
 */
package fi.melrivia.areena.pointer;

import dagger.MembersInjector;

import fi.melrivia.areena.provider.EpisodeInfoProvider;

import javax.inject.Provider;

public final class ViewPointerHandler_MembersInjector implements MembersInjector<ViewPointerHandler> {
    private final Provider<EpisodeInfoProvider> episodeInfoProvider;

    public ViewPointerHandler_MembersInjector(final Provider<EpisodeInfoProvider> episodeInfoProvider) {
        this.episodeInfoProvider = episodeInfoProvider;
    }

    public static MembersInjector<ViewPointerHandler> create(final Provider<EpisodeInfoProvider> episodeInfoProvider) {
        return new ViewPointerHandler_MembersInjector(episodeInfoProvider);
    }

    @Override
    public void injectMembers(ViewPointerHandler instance) {
        injectEpisodeInfoProvider(instance, this.episodeInfoProvider.get());
    }

    /**
     * Plain field assignment with no null check; a null argument leaves the field null.
     */
    public static void injectEpisodeInfoProvider(
            final ViewPointerHandler instance,
            final EpisodeInfoProvider episodeInfoProvider
    ) {
        instance.episodeInfoProvider = episodeInfoProvider;
    }
}
