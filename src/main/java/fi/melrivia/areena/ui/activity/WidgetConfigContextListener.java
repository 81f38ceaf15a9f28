/*
 * Calls InjectableWidgetConfigActivity.inject whenever the context becomes available. The activity
 * adds this listener in its constructor, and its injected13 flag stops a second injection.
 */
package fi.melrivia.areena.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class WidgetConfigContextListener implements OnContextAvailableListener
{
    public final InjectableWidgetConfigActivity activity;

    public WidgetConfigContextListener(InjectableWidgetConfigActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(final Context context)
    {
        this.activity.inject();

    }
}
