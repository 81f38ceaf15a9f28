package fi.melrivia.areena;

import rx.Emitter;

import fi.melrivia.areena.player.AreenaPlayerService;

/**
 * Passes the player service to the provider once the application reports that the service is
 * ready.
 */
public final class PlayerServiceReleaser implements BaseApplication.ServiceReadyListener {

    public final Emitter<AreenaPlayerService> playerServiceProvider;
    public final AreenaApplication application;

    public PlayerServiceReleaser(AreenaApplication application, Emitter<AreenaPlayerService> playerServiceProvider) {
        this.playerServiceProvider = playerServiceProvider;
        this.application = application;
    }

    @Override
    public final void onServiceReady() {
        AreenaPlayerService areenaPlayerService = application.getBoundPlayerService();
        // The service is handed over first and the provider completed after it, so the provider
        // is used only before it is completed.
        playerServiceProvider.onNext(areenaPlayerService);
        playerServiceProvider.onCompleted();
        // Removing itself from the application's listeners makes this a one-shot handler.
        application.getListeners().remove(this);
    }
}
