package fi.melrivia.areena.appui.activity;

import android.content.Context;

import contextaware.ContextAvailableListener;

public final class AppUiContextListener implements ContextAvailableListener {
    public final HiltInjectedActivity activity;

    public AppUiContextListener(HiltInjectedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.inject();
    }
}
