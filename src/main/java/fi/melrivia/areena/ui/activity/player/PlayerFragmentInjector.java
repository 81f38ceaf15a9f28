/*
 * Contract whose inject method takes a CastControlFragment; InjectablePlayerFragment calls it from
 * onAttach.
 */
package fi.melrivia.areena.ui.activity.player;

public interface PlayerFragmentInjector {
    void inject(CastControlFragment castControlFragment);
}
