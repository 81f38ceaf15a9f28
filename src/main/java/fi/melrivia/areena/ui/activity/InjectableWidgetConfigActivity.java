/*
 * AreenaBaseActivity subtype that injects itself once, cast to AreenaWidgetConfigurationActivity,
 * through WidgetConfigActivityInjector. The WidgetConfigContextListener added in its constructor
 * triggers it.
 */
package fi.melrivia.areena.ui.activity;

public abstract class InjectableWidgetConfigActivity extends AreenaBaseActivity
{
    public boolean injected13;

    public InjectableWidgetConfigActivity()
    {
        this.injected13 = false;
        this.addOnContextAvailableListener(new WidgetConfigContextListener(this));
    }

    @Override
    public final void inject()
    {
        if (!this.injected13)
        {
            // Set before injecting, so any second callback does nothing.
            this.injected13 = true;
            ((WidgetConfigActivityInjector)this.generatedComponent()).inject((AreenaWidgetConfigurationActivity)this);
        }
    }
}
