/*
 * Binds one string into a TextView: setVariable stores it and sets bit 0x1, and executeBindings
 * later copies it into the view. The constructor clears view tags, registers itself on the root
 * and calls invalidateAll, so the first pass sets the text even if it was never assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.yle.webtv.R;

/**
 * Dirty bits: 0x1 text, 0x2 full rebind from invalidateAll(). executeBindings() reads both through mask 0x3.
 */
public final class SingleTextBinding extends BaseTextBinding {

    public long mDirtyFlags = -1L;
    public final TextView textView;

    public SingleTextBinding(DataBindingComponent bindingComponent, View root) {
        // Two view slots with no includes and no id-only views: slot 0 is the LinearLayout root
        // and slot 1 the TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    // Receives the views mapped from the layout
    private SingleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field callbacks never mark anything dirty.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        var handled = true;
        switch (variableId) {
            // Only id 103 is accepted; other ids return false, so the caller knows this layout has
            // no such variable.
            case 103:
                this.text = (String) variable;
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(103);
                requestRebind();
                break;
            default:
                handled = false;
        }
        return handled;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a setVariable that races with this
            // pass leaves a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String text = this.text;
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
    }
}
