/*
 * A text view that, whenever its size changes, writes the new pixel width and height back into its
 * own layout params.
 */
package fi.melrivia.areena.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

public class ScrollingTextView extends AppCompatTextView {
    public ScrollingTextView(Context context) {
        super(context);
    }

    public ScrollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(final int xnew, final int ynew, final int xold, final int yold) {
        super.onSizeChanged(xnew, ynew, xold, yold);
        // The view must already have layout params, such as those from a parent. Afterwards, rules
        // like wrap_content become fixed pixels; for example, a 320×48 size sets width 320 and
        // height 48.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = xnew;
        layoutParams.height = ynew;
        setLayoutParams(layoutParams);
    }
}
