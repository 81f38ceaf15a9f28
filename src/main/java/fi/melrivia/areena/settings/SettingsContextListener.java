/*
 * Forwards the activity's context-available event to SettingsActivityBase.inject, which guards
 * against injecting twice.
 */
package fi.melrivia.areena.settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SettingsContextListener implements OnContextAvailableListener {
    public final SettingsActivityBase owner;

    public SettingsContextListener(SettingsActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The context passed in is unused; the owner's own component supplies the dependencies.
        owner.inject();
    }
}
