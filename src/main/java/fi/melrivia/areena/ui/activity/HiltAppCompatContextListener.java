/*
 * Calls HiltAppCompatActivity.inject each time the context-available callback fires. The
 * activity's constructor registers it, and the activity's injected flag prevents repeat injection.
 */
package fi.melrivia.areena.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class HiltAppCompatContextListener implements OnContextAvailableListener
{
    public final HiltAppCompatActivity activity;

    public HiltAppCompatContextListener(HiltAppCompatActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(final Context context)
    {
        this.activity.inject();
    }
}
