package fi.melrivia.areena.ui.playerfragment;

import android.widget.MediaController;

/**
 * Interface for objects that provide a {@link MediaController.MediaPlayerControl}.
 */
public interface IControllable {

    /**
     * Gets the current {@link MediaController.MediaPlayerControl}.
     *
     * @return the current {@link MediaController.MediaPlayerControl}.
     */
    MediaController.MediaPlayerControl getMediaControl();

}
