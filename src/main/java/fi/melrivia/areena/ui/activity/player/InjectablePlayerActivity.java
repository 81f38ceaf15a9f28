/*
 * AbstractSnackbarActivity subtype that injects itself once, as an AreenaPlayerActivity, through
 * PlayerActivityInjector. The PlayerActivityContextListener registered in its constructor triggers
 * it, and the injected15 flag guards against repeats.
 */
package fi.melrivia.areena.ui.activity.player;

import fi.melrivia.areena.ui.activity.AbstractSnackbarActivity;

public abstract class InjectablePlayerActivity extends AbstractSnackbarActivity
{
    public boolean injected15;

    public InjectablePlayerActivity()
    {
        this.injected15 = false;
        this.addOnContextAvailableListener(new PlayerActivityContextListener(this));
    }

    @Override
    public final void inject()
    {
        if (!this.injected15)
        {
            // Set before injecting, so a repeated callback returns early.
            this.injected15 = true;
            ((PlayerActivityInjector)this.generatedComponent()).inject((AreenaPlayerActivity)this);
        }
    }
}
