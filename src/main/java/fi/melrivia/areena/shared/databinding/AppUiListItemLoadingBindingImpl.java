/*
 * Lays out a loading row: a FrameLayout root that holds an included spinner layout with its own
 * binding. Setting the host orientation marks bit 0x1 and requests a rebind. executeBindings then
 * passes the orientation to setItemOrientationInRecycler and runs the spinner's bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner all forward to the spinner binding, so
 * the parent and the child stay in step.
 */
package fi.melrivia.areena.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.shared.BR;
import fi.melrivia.areena.shared.R;

public class AppUiListItemLoadingBindingImpl extends AppUiListItemLoadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two binding slots: the root at slot 0 contains the include named loading_spinner, and
        // that include's binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"loading_spinner"},
            new int[] {1},
            new int[] {R.layout.loading_spinner});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final fi.melrivia.areena.shared.databinding.LoadingSpinnerBinding mboundView1;

    public AppUiListItemLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 holds the FrameLayout and slot 1 holds the spinner's binding object, not a plain
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AppUiListItemLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        this.content.setTag(null);
        this.mboundView1 = (fi.melrivia.areena.shared.databinding.LoadingSpinnerBinding) bindings[1];
        // Registers the spinner binding as a child so that this binding's rebind handling reaches
        // it.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included spinner as well, so a full bind refreshes both.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the spinner counts as pending work for this row.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.hostRecyclerOrientation == variableId) {
            // The cast unboxes the value, so null throws NullPointerException and a non-Integer
            // throws ClassCastException.
            setHostRecyclerOrientation((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHostRecyclerOrientation(int hostRecyclerOrientation) {
        this.mHostRecyclerOrientation = hostRecyclerOrientation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hostRecyclerOrientation);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the spinner observes the same lifecycle as this row.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int hostRecyclerOrientation = mHostRecyclerOrientation;

        // Runs when the orientation changed (0x1) or on a full bind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setItemOrientationInRecycler(this.content, hostRecyclerOrientation);
        }
        // Runs on every pass, after this row's own views, whether or not any bit was set.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hostRecyclerOrientation
        flag 1 (0x2L): null
    flag mapping end*/
}
