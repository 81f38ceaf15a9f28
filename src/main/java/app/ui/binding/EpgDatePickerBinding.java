/*
 * Binds a date-picker layout that has previous and next date images, a date text view and a
 * content container, but no variables. Six slots are mapped and three views go to
 * ThreeImageBinding. The dirty flag tracks only whether a bind is still due.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yle.webtv.R;

/**
 * Binds a layout with no variables. executeBindings() only clears the flags, so every view stays as inflated.
 */
public final class EpgDatePickerBinding extends ThreeImageBinding {

    public long mDirtyFlags = -1L;

    public EpgDatePickerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the LinearLayout root, and 1 to 5 come from viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private EpgDatePickerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objects) {
        // By viewIdMap, slot 3 is the date text, slot 4 the next-date image and slot 2 the
        // previous-date image, passed in that order.
        super(bindingComponent, root, (TextView) objects[3], (ImageView) objects[4],
                (ImageView) objects[2]);
        RelativeLayout asd = (RelativeLayout) objects[1];
        FrameLayout container = (FrameLayout) objects[5];
        ((LinearLayout) objects[0]).setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing anything, since the layout has no variables.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings() true until executeBindings() clears it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    static {
        // Maps R.id values to slots. It runs when the class loads, so viewIdMap is set before any
        // constructor reads it.
        SparseIntArray viewIds = new SparseIntArray();
        viewIds.put(R.id.asd, 1);
        viewIds.put(R.id.previousDate, 2);
        viewIds.put(R.id.datePicker, 3);
        viewIds.put(R.id.nextDate, 4);
        viewIds.put(R.id.epg_content, 5);
        viewIdMap = viewIds;
    }

    public static final SparseIntArray viewIdMap;
}
