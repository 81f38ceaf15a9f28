package fi.melrivia.areena.ui;

import android.content.Context;

public final class LaunchActivityContextListener implements c.b_2 {
    public final LaunchActivityBase owner;

    public LaunchActivityContextListener(LaunchActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final void a(Context context) {
        LaunchActivityBase owner = this.owner;
        // Shares owner.injected with LaunchActivityBase, so a second context-available call does
        // not inject again.
        if (!owner.injected) {
            owner.injected = true;
            ((LaunchActivityEntryPoint) owner.d()).inject((LaunchActivity) owner);
        }
    }
}
