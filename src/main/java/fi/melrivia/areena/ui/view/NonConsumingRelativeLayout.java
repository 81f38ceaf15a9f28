package fi.melrivia.areena.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class NonConsumingRelativeLayout extends RelativeLayout {

    public Rect insetPadding;

    public NonConsumingRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Records the XML padding as the base for adjustPadding; nothing in this class changes it
        // later.
        if (insetPadding == null) {
            insetPadding = new Rect(
                    getPaddingLeft(),
                    getPaddingTop(),
                    getPaddingRight(),
                    getPaddingBottom()
            );
        }
        // Adding empty insets reapplies the original padding unchanged.
        adjustPadding(new Rect());
    }

    /**
     * Sets the padding to the original padding plus the given insets.
     *
     * @param insets Insets to add to the original padding.
     */

    private void adjustPadding(Rect insets) {
        setPadding(
                insets.left + insetPadding.left,
                insets.top + insetPadding.top,
                insets.right + insetPadding.right,
                insets.bottom + insetPadding.bottom
        );
    }
}
