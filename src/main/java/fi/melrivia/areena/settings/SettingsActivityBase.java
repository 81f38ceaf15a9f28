/*
 * Injects a SettingsActivity's fields when its context becomes available, through a listener
 * registered in the constructor.
 */
package fi.melrivia.areena.settings;

import fi.melrivia.areena.ui.activity.AreenaBaseActivity;

public abstract class SettingsActivityBase extends AreenaBaseActivity {
    public boolean injected = false;

    public SettingsActivityBase() {
        addOnContextAvailableListener(new SettingsContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected) {
            // The flag is set first, so repeated calls, or a failing inject, do not inject again.
            injected = true;
            ((SettingsActivityEntryPoint) generatedComponent()).inject((SettingsActivity) this);
        }
    }
}
