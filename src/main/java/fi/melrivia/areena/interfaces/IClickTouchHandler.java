package fi.melrivia.areena.interfaces;

import android.view.MotionEvent;
import android.view.View;

/**
 * Interface for click and touch handling
 */
public interface IClickTouchHandler {
    void onClick(View view);
    /**
     * Follows the View listener convention: returning true consumes the event.
     */
    boolean onLongClick(View view);
    boolean onTouch(View view, MotionEvent event);
}
