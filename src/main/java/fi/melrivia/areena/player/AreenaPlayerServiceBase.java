/*
 * Service base that runs dependency injection through the app component once, before the
 * superclass onCreate; the injected flag stops later calls from injecting again, and the cast
 * needs this to be an AreenaPlayerService.
 */
package fi.melrivia.areena.player;

import fi.melrivia.areena.dagger.AppComponentProvider;
import fi.melrivia.areena.service.AbstractPlayerService;

public abstract class AreenaPlayerServiceBase extends AbstractPlayerService {
    public boolean injected = false;

    @Override
    public final void handleInjection() {
        if (!this.injected) {
            this.injected = true;
            AppComponentProvider.getAppComponent().inject((AreenaPlayerService) this);
        }
    }

    @Override
    public void onCreate() {
        handleInjection();
        super.onCreate();
    }
}
