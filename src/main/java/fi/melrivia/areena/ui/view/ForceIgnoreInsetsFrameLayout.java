/*
 * A frame layout that hands window insets back untouched without applying them to itself.
 */
package fi.melrivia.areena.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.FrameLayout;

public class ForceIgnoreInsetsFrameLayout extends FrameLayout {

    public ForceIgnoreInsetsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // Skipping super means the default handling never pads this view; the insets come back
        // unconsumed, so children still receive them.
        return insets;
    }
}
