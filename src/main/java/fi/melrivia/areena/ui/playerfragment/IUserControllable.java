package fi.melrivia.areena.ui.playerfragment;

/**
 * Interface for determining if the user is currently using the controller.
 */
public interface IUserControllable {
    /**
     * Tests if the user is actively using the controller.
     *
     * @return {@code true} if the user is actively using the controller. Otherwise {@code false}.
     */
    boolean isUserActivelyUsingController();
}
