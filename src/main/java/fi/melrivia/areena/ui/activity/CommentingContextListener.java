/*
 * Forwards the context-available callback to the InjectableCommentingWebViewActivity that
 * registered it in its constructor. That activity's inject method checks its own flag, so a
 * repeated callback does not inject twice.
 */
package fi.melrivia.areena.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class CommentingContextListener implements OnContextAvailableListener
{
    public final InjectableCommentingWebViewActivity activity;

    public CommentingContextListener(InjectableCommentingWebViewActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(final Context context)
    {
        this.activity.inject();

    }
}
