/*
 * Acts as a DrawerLayout whose children show their pressed state at once on touch.
 */
package fi.melrivia.areena.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

public class NonPressDelayingDrawerLayout extends DrawerLayout {

    public NonPressDelayingDrawerLayout(Context context) {
        super(context);
    }

    public NonPressDelayingDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonPressDelayingDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * ViewGroup returns true here by default, which postpones pressed feedback; false turns that
     * off for every descendant.
     */
    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }
}
