package fi.melrivia.areena.interfaces;

/**
 * Service stopper
 */
public interface IServiceStopper {
    /**
     * The service stops if it wants to and if it is allowed.
     */
    void tryStopService();
}
