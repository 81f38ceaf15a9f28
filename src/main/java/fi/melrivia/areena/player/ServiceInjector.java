/*
 * Declares a single inject method for AreenaPlayerService instances.
 */
package fi.melrivia.areena.player;

public interface ServiceInjector {
    void inject(AreenaPlayerService areenaPlayerService);
}
