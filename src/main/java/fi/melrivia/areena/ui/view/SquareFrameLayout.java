/*
 * Keeps a frame layout square by passing one axis's measure spec as both the width and the height
 * spec to the frame layout's own measuring. Switching which axis decides requests a new layout, so
 * the next measure pass uses the new axis.
 */
package fi.melrivia.areena.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout that is always square. With widthImportant the width decides the side, otherwise
 * the height does.
 */
public class SquareFrameLayout extends FrameLayout {

    private boolean widthImportant = true;

    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isWidthImportant() {
        return widthImportant;
    }

    public void setWidthImportant(boolean widthImportant) {
        this.widthImportant = widthImportant;
        // Without this request, the changed axis would only take effect on a layout that something
        // else triggers.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (widthImportant) {
            // For example, with an exact width of 300 px the layout measures 300 by 300, whatever
            // height it was offered.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        } else {
            super.onMeasure(heightMeasureSpec, heightMeasureSpec);
        }
    }
}
