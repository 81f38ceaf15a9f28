package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapters.TextBindingAdapter;

import com.yle.webtv.R;

/**
 * Dirty bits: 0x1 text, 0x2 full rebind from m(). d() reads both through mask 0x3.
 */
public final class SingleTextBinding extends BaseTextBinding {

    public long mDirtyFlags = -1L;
    public final TextView textView;

    public SingleTextBinding(DataBindingComponent bindingComponent, View root) {
        // Two views: the LinearLayout root at 0 and the TextView at 1. There are no includes or
        // id-only views.
        this(bindingComponent, root, ViewDataBinding.v(bindingComponent, root, 2, null, null));
    }

    // Receives the views mapped from the layout
    private SingleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        m();
    }

    @Override
    public final boolean B(int localFieldId, int fieldId, Object object) {
        // Nothing here is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public final void m() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        S();
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean c0(int variableId, Object variable) {
        var handled = true;
        switch (variableId) {
            // 103 is also the id passed to notifyPropertyChanged. Other ids return false.
            case 103:
                this.text = (String) variable;
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(103);
                S();
                break;
            default:
                handled = false;
        }
        return handled;
    }

    @Override
    public final void d() {
        long dirtyFlags;
        synchronized (this) {
            // Read and cleared under the lock, so a change made during the pass waits for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String text = this.text;
        if ((dirtyFlags & 0x3L) != 0L) {
            TextBindingAdapter.setText(this.textView, text);
        }
    }
}
