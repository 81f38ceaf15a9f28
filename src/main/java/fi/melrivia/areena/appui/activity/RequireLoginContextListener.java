/*
 * Forwards a login-requiring activity's context-available callback to its inject(); the activity's
 * constructor registers this listener.
 */
package fi.melrivia.areena.appui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class RequireLoginContextListener implements OnContextAvailableListener {
    public final HiltRequireLoginActivity activity;

    public RequireLoginContextListener(HiltRequireLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Later callbacks do nothing, because inject() checks the injected3 flag before doing any
        // work.
        activity.inject();
    }
}
