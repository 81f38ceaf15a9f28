/*
 * Passes each context-available callback to InjectableWebViewActivity.inject. The activity
 * registers this listener in its constructor and relies on its flag to skip repeats.
 */
package fi.melrivia.areena.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class WebViewContextListener implements OnContextAvailableListener
{
    public final InjectableWebViewActivity activity;

    public WebViewContextListener(InjectableWebViewActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(final Context context)
    {
        this.activity.inject();
    }
}
