/*
 * Binds a clickable filter row: the label text and the root's click listener are two variables.
 * Each setter marks a dirty bit and asks for a rebind, and executeBindings() later updates only
 * the views whose bits are set. The bits are 0x1 for text, 0x2 for the listener and 0x4 for a full
 * refresh; they live in mDirtyFlags and are read and cleared under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yle.webtv.R;

public final class FilterMenuBinding extends ClickableTextBinding {

    /**
     * Maps the filter_menu view to slot 2 of the mapBindings array; that view gets no field of its
     * own.
     */
    public static final SparseIntArray sViewIds;

    static {
        final SparseIntArray viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.filter_menu, 2);
        sViewIds = viewIdsMap;
    }

    public final ConstraintLayout root;
    /**
     * Starts with every bit set, and the constructor's invalidateAll() then narrows it to 0x4.
     */
    public long mDirtyFlags = -1L;

    public FilterMenuBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewIds));
    }

    private FilterMenuBinding(final DataBindingComponent bindingComponent, final View view,
                              final Object[] os) {
        // Slot 0 is the root ConstraintLayout and slot 1 is the label TextView passed up to the
        // superclass.
        super(view, (TextView) os[1], bindingComponent);
        root = (ConstraintLayout) os[0];
        root.setTag(null);
        label.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and then clearing the flags under the lock means a setter that runs during this
        // pass sets a new bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final String text = this.text;
        final View.OnClickListener clickListener = this.clickListener;
        // 0x6 means a listener change or a full refresh, so a text-only change (0x1) skips this
        // call.
        if ((dirtyFlags & 0x6L) != 0) {

            root.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(label, text);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 is in both masks of executeBindings(), so the next pass sets the listener and the text.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean isChanged = true;
        // The ids 104 and 67 match the ids the two setters pass to notifyPropertyChanged(); any
        // other id returns false.
        if (104 == variableId) {
            setText((String) value);
        } else if (67 == variableId) {
            setClickListener((android.view.View.OnClickListener) value);
        } else {
            isChanged = false;
        }
        return isChanged;
    }

    @Override
    public final void setText(String text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(104);
        requestRebind();
    }

    @Override
    public final void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        requestRebind();
    }
}
