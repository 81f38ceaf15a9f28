/*
 * WebviewActivity subtype that injects itself once through WebViewActivityInjector, as an
 * AreenaWebViewActivity. The trigger is the WebViewContextListener registered in its constructor.
 */
package fi.melrivia.areena.ui.activity;

public abstract class InjectableWebViewActivity extends WebviewActivity {
    public boolean injected12;

    public InjectableWebViewActivity() {
        this.injected12 = false;
        this.addOnContextAvailableListener(new WebViewContextListener(this));
    }

    @Override
    public final void inject() {
        if (!this.injected12) {
            // Setting the flag first makes later calls return without injecting.
            this.injected12 = true;
            ((WebViewActivityInjector)this.generatedComponent()).inject((AreenaWebViewActivity)this);
        }
    }
}
