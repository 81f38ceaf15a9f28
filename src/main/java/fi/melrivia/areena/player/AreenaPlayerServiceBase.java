package fi.melrivia.areena.player;

import fi.melrivia.areena.service.AbstractPlayerService;

public abstract class AreenaPlayerServiceBase extends AbstractPlayerService {
    public boolean injected = false;

    @Override
    public final void injectIfNeeded() {
        // The flag is set before injecting, so repeated calls inject at most once.
        if (!this.injected) {
            this.injected = true;
            ((ServiceInjector) generatedComponent()).inject((AreenaPlayerService) this);
        }
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate(), so injected fields are set when the base class
        // starts.
        injectIfNeeded();
        super.onCreate();
    }
}
