/*
 * Binds a dialog layout holding a toolbar, a title TextView and a fragment container, and passes
 * the root, title and toolbar to the ToolbarBinding fields. It declares no variables and observes
 * no fields, so its rebind cycle does nothing but reset the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.yle.webtv.R;

/**
 * Dialog layout with a toolbar and no variables. Only the initial flag 0x1 is ever set, and executeBindings()
 * just clears it.
 */
public final class DialogToolbarBinding extends ToolbarBinding  {

    /**
     * Maps the toolbar, title and fragment container ids to slots 1, 2 and 3; slot 0 is the root
     * ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * invalidateAll() sets this to 0x1, so hasPendingBindings() reports true until the first
     * executeBindings() runs.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.text_modal_title, 2);
        sViewsWithIds.put(R.id.fragment_dialog_content, 3);
    }

    public DialogToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private DialogToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (Toolbar) bindings[1]
            );
        FragmentContainerView fragmentDialogContent = (FragmentContainerView) bindings[3];
        // Only the root's binding tag is cleared; the three id-mapped views are located by id
        // instead.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables, field changes never mark this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
