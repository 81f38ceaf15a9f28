/*
 * Contract whose inject method takes an AreenaWebViewActivity; InjectableWebViewActivity.inject
 * calls it.
 */
package fi.melrivia.areena.ui.activity;

public interface WebViewActivityInjector {
    void inject(AreenaWebViewActivity webViewActivity);
}
