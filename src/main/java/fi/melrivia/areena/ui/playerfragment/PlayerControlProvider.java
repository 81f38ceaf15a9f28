package fi.melrivia.areena.ui.playerfragment;

import android.widget.MediaController;

/**
 * Provides the media player control.
 */
public interface PlayerControlProvider {
    /**
     * Returns the control the player fragment drives playback through.
     */
    MediaController.MediaPlayerControl getPlayerControl();
}
