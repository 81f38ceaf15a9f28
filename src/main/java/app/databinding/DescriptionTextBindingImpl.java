/*
 * Keeps one TextView in step with a String value, mData, using a dirty mask with two bits: 0x1 for
 * a new value and 0x2 for a full refresh. c0() with id 24 stores the value, sets 0x1, notifies
 * property 24 and calls S(), while m() overwrites the mask with 0x2 and calls S(). d() copies and
 * clears the mask under the instance lock, then hands mData to TextBindingAdapter.setText when
 * either bit was set. j() is true while any bit is pending. The constructor ends with m(), so the
 * first d() writes even a null value.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yle.webtv.R;

import app.bindingadapters.TextBindingAdapter;

public final class DescriptionTextBindingImpl extends DataBaseBinding  {

    @NonNull
    public final TextView descriptionView;
    public DescriptionTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.v(bindingComponent, root, 1, null, null));
    }
    private DescriptionTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent
        );
        this.descriptionView = (TextView) bindings[0];
        this.descriptionView.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so code holding only the root
        // view can fetch it with getTag(R.id.dataBinding).
        root.setTag(R.id.dataBinding, this);
        m();
    }
@Override
    public void d() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Get data
        String mDataGetData = (String) this.mData;


        // Set controls values
        if ((dirtyFlags & 0x3L) != 0) {
                        TextBindingAdapter.setText(this.descriptionView, mDataGetData);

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
                // Any id other than 24 returns false and leaves mData and the mask alone. A
                // non-String value fails the cast with ClassCastException before anything changes.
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
