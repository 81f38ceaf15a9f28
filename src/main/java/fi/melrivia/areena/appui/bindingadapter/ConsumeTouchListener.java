/*
 * Touch listener that reports every event as handled, so the view's own touch handling never runs.
 */
package fi.melrivia.areena.appui.bindingadapter;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
