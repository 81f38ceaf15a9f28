/*
 * Sets the four injected fields of an AppUiViewPlaylistManager from Dagger providers.
 * injectMembers asks each provider for a value on every call, then assigns the bus through
 * PlaylistManager's injector and the repository, login service and analytics helper through the
 * static methods below. Those static methods can also be called on their own to set a single field
 * without building an injector.
 */
package fi.melrivia.areena.player.playlist;

import dagger.MembersInjector;

import fi.melrivia.areena.appui.AppUiRepository;
import fi.melrivia.areena.event.RxBus;
import fi.melrivia.areena.service.AbstractLoginService;
import fi.melrivia.areena.util.AnalyticsHelper;

import javax.inject.Provider;

public final class AppUiViewPlaylistManager_MembersInjector implements MembersInjector<AppUiViewPlaylistManager> {
    private final Provider<RxBus> busProvider;
    private final Provider<AppUiRepository> appUiRepositoryProvider;
    private final Provider<AbstractLoginService> loginServiceProvider;
    private final Provider<AnalyticsHelper> analyticsHelperProvider;

    public AppUiViewPlaylistManager_MembersInjector(
            final Provider<RxBus> busProvider,
            final Provider<AppUiRepository> appUiRepositoryProvider,
            final Provider<AbstractLoginService> loginServiceProvider,
            final Provider<AnalyticsHelper> analyticsHelperProvider
    ) {
        this.busProvider = busProvider;
        this.appUiRepositoryProvider = appUiRepositoryProvider;
        this.loginServiceProvider = loginServiceProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
    }

    /**
     * Same result as the constructor; it keeps the providers and resolves nothing until
     * injectMembers runs.
     */
    public static MembersInjector<AppUiViewPlaylistManager> create(
            final Provider<RxBus> busProvider,
            final Provider<AppUiRepository> appUiRepositoryProvider,
            final Provider<AbstractLoginService> loginServiceProvider,
            final Provider<AnalyticsHelper> analyticsHelperProvider
    ) {
        return new AppUiViewPlaylistManager_MembersInjector(
                busProvider,
                appUiRepositoryProvider,
                loginServiceProvider,
                analyticsHelperProvider
        );
    }

    @Override
    public void injectMembers(AppUiViewPlaylistManager instance) {
        // The bus goes through PlaylistManager's injector, which accepts this instance because
        // AppUiViewPlaylistManager is a PlaylistManager, so the inherited field is set exactly as
        // for a plain PlaylistManager.
        PlaylistManager_MembersInjector.injectBus(instance, this.busProvider.get());
        // Each injectMembers call asks the provider again, so whether two managers share one
        // repository depends on how the provider is bound.
        injectAppUiRepository(instance, this.appUiRepositoryProvider.get());
        injectLoginService(instance, this.loginServiceProvider.get());
        injectAnalyticsHelper(instance, this.analyticsHelperProvider.get());
    }

    /**
     * Plain field assignment with no null check; passing null leaves the field null.
     */
    public static void injectAppUiRepository(
            final AppUiViewPlaylistManager instance,
            final AppUiRepository appUiRepository
    ) {
        instance.appUiRepository = appUiRepository;
    }

    public static void injectLoginService(
            final AppUiViewPlaylistManager instance,
            final AbstractLoginService loginService
    ) {
        instance.loginService = loginService;
    }

    public static void injectAnalyticsHelper(
            final AppUiViewPlaylistManager instance,
            final AnalyticsHelper analyticsHelper
    ) {
        instance.analyticsHelper = analyticsHelper;
    }
}
