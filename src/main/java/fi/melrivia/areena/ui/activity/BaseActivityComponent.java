/*
 * Contract whose inject method takes an AbstractSplashActivity; BaseActivityContextListener calls
 * it through the activity's generated component.
 */
package fi.melrivia.areena.ui.activity;

public interface BaseActivityComponent
{
    void inject(AbstractSplashActivity abstractSplashActivity);
}
