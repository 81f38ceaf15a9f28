package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yle.webtv.R;

/**
 * Binding over one or more root views with two bound text views and no variables. executeBindings() only clears
 * the dirty flags, so no values are ever pushed into the views.
 */
public final class TextPairBindingImpl extends TextPairBaseBinding  {

    public TextPairBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots));
    }
    /**
     * roots[0] becomes the root, so an empty roots array throws ArrayIndexOutOfBoundsException.
     * Every root, not only the first, is tagged with this binding.
     */
    private TextPairBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0]
            , (android.widget.TextView) bindings[0]
            , (android.widget.TextView) bindings[1]
        );
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        for (View r : roots) {
            setRootTag(r);
        }
        invalidateAll();
    }

    // Collects the bound views of all roots into one array
    private static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots) {
        return ViewDataBinding.mapBindings(bindingComponent, roots, 2, null, null);
    }
@Override
    public void executeBindings() {
        synchronized(this) {
                this.mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
                return true;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
