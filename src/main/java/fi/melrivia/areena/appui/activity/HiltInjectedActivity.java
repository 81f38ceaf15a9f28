/*
 * Activity base that injects its dependencies exactly once, triggered by a listener registered at
 * construction that fires when a context becomes available.
 */
package fi.melrivia.areena.appui.activity;

import fi.melrivia.areena.ui.activity.AbstractSnackbarActivity;

public abstract class HiltInjectedActivity extends AbstractSnackbarActivity {
    public boolean injected2 = false;

    public HiltInjectedActivity() {
        addOnContextAvailableListener(new AppUiContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected2) {
            // The flag is set before injecting, so a repeated call does nothing; the cast fails
            // unless this instance is an AppUiActivity.
            injected2 = true;
            ((AppUiInjector) getComponent()).inject((AppUiActivity) this);
        }
    }
}
