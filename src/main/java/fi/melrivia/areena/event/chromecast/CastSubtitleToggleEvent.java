package fi.melrivia.areena.event.chromecast;

import android.view.View;

/**
 * Fired when subtitle toggle button is pressed.
 */
public class CastSubtitleToggleEvent {

    /**
     * The view the toggle was pressed on. The event holds a strong reference to it.
     */
    public final View anchor;

    public CastSubtitleToggleEvent(View anchor) {
        this.anchor = anchor;
    }
}
