/*
 * Binds one text, one click listener and one enabled flag onto two buttons under a
 * constraint-layout root, and shows one of the two buttons at a time. Each setter stores its
 * value, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the object lock and updates only the views whose bits are set. invalidateAll
 * sets a bit that every mask in executeBindings includes, so it forces a full pass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yle.webtv.R;

public final class ButtonsBinding extends ActionTextBinding {

    /**
     * Pending-change bits are 1 for text, 2 for the click listener, 4 for enabled and 8 for a full
     * rebind. The field starts with all bits set, but the constructor's invalidateAll narrows it
     * to 8 before any pass runs.
     */
    public long mDirtyFlags = -1L;
    public final Button mboundView1;
    public final Button mboundView2;

    public ButtonsBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings collects three views from the layout: index 0 is the root and indexes 1 and
        // 2 are the buttons.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null));
    }

    // receives the views mapped from the layout before the base class is set up
    private ButtonsBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(view, dataBindingComponent);

        ((ConstraintLayout) bindings[0]).setTag(null);

        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);

        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true only for the three handled ids. A value of the wrong type fails the cast
        // with a ClassCastException.
        if (104 == variableId) {
            this.setText((String) variable);
        } else if (60 == variableId) {
            this.setClickListener((View.OnClickListener) variable);
        } else if (88 == variableId) {
            this.setEnabled((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        // Reading and clearing the bits in one locked step means a setter that runs meanwhile
        // leaves its bit for the next pass instead of having it wiped.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String text = this.text;
        View.OnClickListener clickListener = this.clickListener;
        Boolean enabled = this.enabled;

        // 0xa is the click-listener bit (2) plus the full-rebind bit (8). Both buttons get the
        // same listener.
        if ((mDirtyFlags & 0xaL) != 0L) {
            this.mboundView1.setOnClickListener(clickListener);
            this.mboundView2.setOnClickListener(clickListener);
        }

        if ((mDirtyFlags & 9L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, text);
        }

        if ((mDirtyFlags & 0xcL) != 0L) {
            // safeUnbox turns a null enabled into false. So when no value is set, the first button
            // gets the gone flag and the second does not.
            boolean isEnabled = ViewDataBinding.safeUnbox(enabled);
            boolean isDisabled = ViewDataBinding.safeUnbox(!isEnabled);

            // the first button is hidden when disabled, the second one when enabled
            fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt.setGone(this.mboundView1, isDisabled);
            fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt.setGone(this.mboundView2, isEnabled);
        }
    }

    @Override
    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(60);
        requestRebind();
    }

    @Override
    public final void setEnabled(Boolean bool) {
        this.enabled = bool;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(88);
        requestRebind();
    }

    @Override
    public final void setText(String str) {
        this.text = str;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(104);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }
}
