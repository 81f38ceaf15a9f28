package fi.melrivia.areena;

import service.Provider;
import service.ServiceBinding;

import fi.melrivia.areena.player.AreenaPlayerService;

/**
 * Passes the player service to the provider once the application reports that the service is
 * ready.
 */
public final class PlayerServiceReleaser implements BaseApplication.ServiceReadyListener {

    public final Provider<AreenaPlayerService> playerServiceProvider;
    public final AreenaApplication application;

    public PlayerServiceReleaser(AreenaApplication application, Provider<AreenaPlayerService> playerServiceProvider) {
        this.playerServiceProvider = playerServiceProvider;
        this.application = application;
    }

    @Override
    public final void onServiceReady() {
        AreenaApplication application = this.application;
        AreenaPlayerService areenaPlayerService = application.getPlayerService2();
        ServiceBinding binding = this.playerServiceProvider;
        // The service is handed over first and the binding closed after it, so the binding is used
        // only before it is closed.
        binding.send(areenaPlayerService);
        binding.close();
        // Removing itself from the application's listeners makes this a one-shot handler.
        application.listeners.remove(this);
    }
}
