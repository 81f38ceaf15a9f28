/*
 * Contract whose inject method takes an AreenaPlayerActivity; InjectablePlayerActivity.inject
 * calls it.
 */
package fi.melrivia.areena.ui.activity.player;

public interface PlayerActivityInjector {
    void inject(AreenaPlayerActivity playerActivity);
}
