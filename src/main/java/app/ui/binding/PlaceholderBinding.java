/*
 * Binding for a layout with no variables or bound expressions. It maps one view, accepts every
 * variable id, and its executeBindings only clears mDirtyFlags. invalidateAll sets bit 1, so
 * hasPendingBindings reports work until the next pass clears it.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yle.webtv.R;

public final class PlaceholderBinding extends ViewBindingBase {

    public long mDirtyFlags = -1L;

    public PlaceholderBinding(DataBindingComponent bindingComponent, View root) {
        // A single slot holds the root view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    // Receives the views mapped once by the public constructor.
    private PlaceholderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id, so setting any variable succeeds and changes nothing.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no views to update, so the pass only resets the flags.
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
