/*
 * Declares a single inject method for TrailerPlayerView instances.
 */
package fi.melrivia.areena.player;

public interface TrailerPlayerInjector {
    void inject(TrailerPlayerView trailerPlayerView);
}
