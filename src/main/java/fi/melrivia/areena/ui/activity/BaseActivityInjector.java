/*
 * Contract whose inject method takes an AreenaBaseActivity; HiltAppCompatActivity.inject calls it
 * on the generated component.
 */
package fi.melrivia.areena.ui.activity;

public interface BaseActivityInjector {
    void inject(AreenaBaseActivity baseActivity);
}
