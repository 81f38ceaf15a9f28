package fi.melrivia.areena.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.FrameLayout;

/**
 * Applies system window insets as padding without consuming them.
 */

public class NonConsumingFrameLayout extends FrameLayout {

    public Rect insetPadding;

    public NonConsumingFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Captures the XML padding as the base that insets are added to; it is never changed
        // afterwards.
        if (insetPadding == null) {
            insetPadding = new Rect(
                    getPaddingLeft(),
                    getPaddingTop(),
                    getPaddingRight(),
                    getPaddingBottom()
            );
        }
        // Adding empty insets reapplies the original padding.
        adjustPadding(new Rect());
    }

    @Override
    public boolean fitSystemWindows(Rect insets) {
        // Insets are ignored unless fitsSystemWindows is set
        if (getFitsSystemWindows()) {
            adjustPadding(insets);
        } else {
            adjustPadding(new Rect(0, 0, 0, 0));
        }
        // Returning false leaves the insets unconsumed, so other views can still apply them.
        return false;
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // Routes this callback through fitSystemWindows so both paths share the fitsSystemWindows
        // check, then returns the insets unconsumed.
        fitSystemWindows(new Rect(
                insets.getSystemWindowInsetLeft(),
                insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(),
                insets.getSystemWindowInsetBottom()
        ));
        return insets;
    }

    /**
     * Sets the padding to the original padding plus the given insets.
     *
     * @param insets Insets to add to the original padding.
     */

    private void adjustPadding(Rect insets) {
        // Insets are added to the captured base, not the current padding, so repeated calls do not
        // accumulate; for example, a base top of 8 and an inset of 24 always give 32.
        setPadding(
                insets.left + insetPadding.left,
                insets.top + insetPadding.top,
                insets.right + insetPadding.right,
                insets.bottom + insetPadding.bottom
        );
    }
}
