package fi.melrivia.areena.settings;

import android.content.Context;

public final class SettingsContextListener implements c.b_2 {
    public final SettingsActivityBase owner;

    public SettingsContextListener(SettingsActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Context context) {
        // Registered by the SettingsActivityBase constructor. It fires once the activity's context
        // becomes available.
        owner.inject();
    }
}
