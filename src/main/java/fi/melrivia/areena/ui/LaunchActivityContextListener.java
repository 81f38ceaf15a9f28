/*
 * When the context becomes available, injects the owning LaunchActivity once through its generated
 * component, setting the owner's flag first.
 */
package fi.melrivia.areena.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class LaunchActivityContextListener implements OnContextAvailableListener {
    public final LaunchActivityBase owner;

    public LaunchActivityContextListener(LaunchActivityBase owner) {
        this.owner = owner;
    }

    @Override
    public final void onContextAvailable(Context context) {
        LaunchActivityBase owner = this.owner;
        // The flag is set before inject, so neither a second context event nor a failing inject
        // causes another injection.
        if (!owner.injected) {
            owner.injected = true;
            ((LaunchActivityEntryPoint) owner.generatedComponent()).inject((LaunchActivity) owner);
        }
    }
}
