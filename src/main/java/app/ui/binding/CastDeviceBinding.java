/*
 * Concrete binding for a two-text-view layout that has no variables: it maps three views, hands
 * the two text views to its superclass and makes every bind pass a no-op apart from clearing its
 * single dirty bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yle.webtv.R;

public final class CastDeviceBinding extends TextPairBinding {
    public static final SparseIntArray CAST_IDS;
    public long mDirtyFlags;

    private static Object[] bindings(DataBindingComponent dataBindingComponent, View view) {
        // Index 0 is the tagged root view; CAST_IDS puts cast_title at index 1 and cast_device at
        // index 2.
        return ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, CAST_IDS);
    }

    public CastDeviceBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, bindings(dataBindingComponent, view));
    }

    private CastDeviceBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The device view at index 2 is passed before the title view at index 1.
        super(dataBindingComponent, view, (TextView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Returns true for every id, so any variable is accepted and ignored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the bit is all a pass does, and it ends the pending state that
            // invalidateAll set.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        super.requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        CAST_IDS = sparseIntArray;
        sparseIntArray.put(R.id.cast_title, 1);
        CAST_IDS.put(R.id.cast_device, 2);
    }
}
