/*
 * Writes a broadcast status string into the title TextView inside a RelativeLayout.
 * setBroadcastStatus(), called directly or through variable id 27, stores the string, marks bit
 * 0x1 and requests a rebind. executeBindings() writes the stored text when 0x1 or the initial bit
 * 0x2 is set. The layout has no includes and no observed fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.yle.webtv.R;

public final class TitleTextBinding extends BroadcastStatusBinding  {
    public long mDirtyFlags = -1L;
    public final TextView titleView;

    public TitleTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two views are mapped: the container at index 0 and the title at index 1. No include
        // table is needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private TitleTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RelativeLayout) bindings[0]
            );
        this.container.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This uses the same scheme as LoadingSpinnerBinding: 0x2 lies in the 0x3 mask in
                // executeBindings(), so the first pass always writes the title.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
            if (27 == variableId) {
                // The value is cast to String, so a non-String passed for id 27 throws
                // ClassCastException.
                setBroadcastStatus((String) variable);
                variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setBroadcastStatus(String BroadcastStatus) {
        this.mBroadcastStatus = BroadcastStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never schedules a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String broadcastStatusValue = mBroadcastStatus;
        // The stored string goes to setText unchanged, including null.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, broadcastStatusValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): broadcastStatus
        flag 1 (0x2L): null
    flag mapping end*/
}
