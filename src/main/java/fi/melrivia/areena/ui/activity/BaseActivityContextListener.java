/*
 * Injects a HiltBaseAppCompatActivity once its context becomes available. That activity's
 * constructor registers this listener. The listener checks and sets the activity's public injected
 * flag, then casts the generated component to BaseActivityComponent and passes in the activity as
 * an AbstractSplashActivity.
 */
package fi.melrivia.areena.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class BaseActivityContextListener implements OnContextAvailableListener
{
    public final HiltBaseAppCompatActivity activity;

    public BaseActivityContextListener(HiltBaseAppCompatActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(final Context context)
    {
        // Injection is done here, the activity has no inject method of its own
        HiltBaseAppCompatActivity activity = this.activity;
        if (!activity.injected)
        {
            // The flag is set first, so a later context callback returns early instead of
            // injecting again.
            activity.injected = true;
            ((BaseActivityComponent)activity.generatedComponent()).inject((AbstractSplashActivity)activity);
        }
    }
}
