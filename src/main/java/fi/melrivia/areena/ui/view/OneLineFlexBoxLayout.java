/*
 * Keeps a FlexboxLayout to one visible line: after the normal measure pass it reads the computed
 * flex lines and hides each child from the second line onward.
 */
package fi.melrivia.areena.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.flexbox.FlexboxLayout;

public class OneLineFlexBoxLayout extends FlexboxLayout {

    public OneLineFlexBoxLayout(Context context) {
        super(context);
        init();
    }

    public OneLineFlexBoxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OneLineFlexBoxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }

    // Hides every child that would wrap onto a second flex line.
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        if (getFlexLines().size() > 1) {
            int start = getFlexLines().get(1).getFirstIndex();
            if (start < getChildCount()) {
                for (int i = start; i < getChildCount(); i++) {
                    getChildAt(i).setVisibility(View.GONE);
                }
            }
        }
    }
}
