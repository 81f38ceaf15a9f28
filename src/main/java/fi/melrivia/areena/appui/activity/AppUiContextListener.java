/*
 * Bridges the activity's context-available callback to its injection step, so dependencies are
 * injected once a context exists.
 */
package fi.melrivia.areena.appui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class AppUiContextListener implements OnContextAvailableListener {
    public final HiltInjectedActivity activity;

    public AppUiContextListener(HiltInjectedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // inject() checks its injected2 flag, so repeated callbacks inject only once.
        activity.inject();
    }
}
