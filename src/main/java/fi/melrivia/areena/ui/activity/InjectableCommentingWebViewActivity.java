/*
 * WebviewActivity subtype that injects itself once through CommentingWebViewInjector when its
 * context becomes available. The constructor registers a CommentingContextListener, and inject
 * guards with its own flag.
 */
package fi.melrivia.areena.ui.activity;

public abstract class InjectableCommentingWebViewActivity extends WebviewActivity
{
    public boolean injected14;

    public InjectableCommentingWebViewActivity()
    {
        this.injected14 = false;
        this.addOnContextAvailableListener(new CommentingContextListener(this));
    }

    @Override
    public final void inject()
    {
        if (!this.injected14)
        {
            // Set before injecting, so a repeated callback skips the cast and inject.
            this.injected14 = true;
            ((CommentingWebViewInjector)this.generatedComponent()).inject((CommentingWebViewActivity)this);
        }
    }
}
