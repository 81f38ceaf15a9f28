/*
 * Same once-only injection as the other activity base, but built on AreenaBaseActivity and going
 * through the login-requiring injector.
 */
package fi.melrivia.areena.appui.activity;

import fi.melrivia.areena.ui.activity.AreenaBaseActivity;

public abstract class HiltRequireLoginActivity extends AreenaBaseActivity {
    public boolean injected3 = false;

    public HiltRequireLoginActivity() {
        addOnContextAvailableListener(new RequireLoginContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected3) {
            // The flag is set first, so later context callbacks do nothing; the cast requires this
            // to be a RequireUserLoginActivity.
            injected3 = true;
            ((RequireLoginInjector) getComponent()).inject((RequireUserLoginActivity) this);
        }
    }
}
