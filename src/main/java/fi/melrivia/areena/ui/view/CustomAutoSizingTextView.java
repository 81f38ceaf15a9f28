/*
 * A text view that, when auto sizing is enabled, fits its max line count to its inner height
 * divided by the line height. The count is recomputed after every measure and every text change.
 * When the view has no height or line height yet, the update is deferred to a layout change
 * listener. lastMaxLines avoids setting the same value again.
 */
package fi.melrivia.areena.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.yle.webtv.R;

import fi.melrivia.areena.util.LayoutChangeRunnableListener;

public class CustomAutoSizingTextView extends AppCompatTextView {

    public static final int DEFAULT_VALUE = 0;
    public boolean autoSizeEnabled;
    public int lastMaxLines;

    public CustomAutoSizingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomAutoSizingTextView, DEFAULT_VALUE, DEFAULT_VALUE);
        try {
            // Attribute index 0 turns auto sizing on; it is off by default.
            autoSizeEnabled = a.getBoolean(0, false);
        } finally {
            a.recycle();
        }
    }

    public void updateMaxLines() {
        // Example: 200 px measured with 10 px top and bottom padding and a 45 px line height gives
        // 180 / 45 = 4 lines. Integer division drops the partial line.
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        int maxLines = height / getLineHeight();
        // setMaxLines requests a new layout, so skipping an unchanged value keeps onMeasure from
        // triggering itself again.
        if (maxLines != lastMaxLines) {
            setMaxLines(maxLines);
        }
        lastMaxLines = maxLines;
    }

    public void scheduleMaxLinesUpdate() {
        // A zero height or line height would give 0 lines or divide by zero, so the update waits
        // for a layout change.
        if (getMeasuredHeight() > 0 && getLineHeight() > 0) {
            updateMaxLines();
        } else {
            Runnable updateAction = this::updateMaxLines;
            addOnLayoutChangeListener(new LayoutChangeRunnableListener(updateAction));
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (autoSizeEnabled) {
            scheduleMaxLinesUpdate();
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (autoSizeEnabled) {
            scheduleMaxLinesUpdate();
        }
    }

    public void setAutoSizeMaxLines(boolean autoSizeEnabled) {
        this.autoSizeEnabled = autoSizeEnabled;
        if (autoSizeEnabled) {
            scheduleMaxLinesUpdate();
        }
    }
}
