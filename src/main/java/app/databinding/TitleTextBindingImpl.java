/*
 * Binds a single String, mData, to titleView through TextBindingAdapter.setText. Writes are
 * tracked in mDirtyFlags. c0() accepts only variable id 24, records the value with bit 0x1 and
 * calls S(). m() resets the flags to the refresh bit 0x2 and calls S(). d() snapshots and zeroes
 * the flags inside the lock and writes the text when either bit is present. j() reports any
 * leftover bit, and B() reports no field changes.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yle.webtv.R;

import app.bindingadapters.TextBindingAdapter;

public final class TitleTextBindingImpl extends DataBaseBinding  {

    @NonNull
    public final TextView titleView;
    public TitleTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.v(bindingComponent, root, 1, null, null));
    }
    private TitleTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent
        );
        this.titleView = (TextView) bindings[0];
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // m() runs last, once titleView is assigned, and replaces the field's all-ones initial
        // value with 0x2.
        m();
    }
@Override
    public void d() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a c0() call during this pass
        // keeps its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Get data
        String mDataGetData = (String) this.mData;


        // Set controls values
        if ((dirtyFlags & 0x3L) != 0) {
                        TextBindingAdapter.setText(this.titleView, mDataGetData);

        }
    }
    @Override
    public boolean j() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void m() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        S();
    }

    @Override
    public boolean B(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public boolean c0(int variableId, Object variable) {
                boolean variableSet = false;
                switch (variableId) {
                        case 24 :
                                this.mData = (java.lang.String) variable;
                                synchronized(this) {
                                        mDirtyFlags |= 0x1L;
                                }
                                notifyPropertyChanged(24);
                                S();
                                variableSet = true;
                            break;
                }
                return variableSet;
    }

        // dirty flag
        public long mDirtyFlags = 0xffffffffffffffffL;

        /* flag mapping
            flag 0 (0x1L): data
    flag mapping end*/
}
