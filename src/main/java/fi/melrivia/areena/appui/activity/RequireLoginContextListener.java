package fi.melrivia.areena.appui.activity;

import android.content.Context;

import contextaware.ContextAvailableListener;

public final class RequireLoginContextListener implements ContextAvailableListener {
    public final HiltRequireLoginActivity activity;

    public RequireLoginContextListener(HiltRequireLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
