/*
 * Binds a layout whose root FrameLayout holds one included loading-spinner layout and has no
 * variables of its own. The constructor maps the views, registers the spinner's binding as a child
 * of this one and schedules a first rebind. Invalidation, pending-binding checks, lifecycle owner
 * and execution are each passed on to the spinner, so both bindings stay in step. The dirty mask
 * uses a single bit, 0x1, which means a full rebind is due.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class AppUiListItemLoadingPlaylistStripTransparentBindingImpl extends AppUiListItemLoadingPlaylistStripTransparentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two binding slots: index 0 for the root container and index 1 for the included layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        // The root (index 0) includes the loading_spinner layout, and its binding is placed at
        // bindings[1].
        sIncludes.setIncludes(0, 
            new String[] {"loading_spinner"},
            new int[] {1},
            new int[] {fi.melrivia.areena.shared.R.layout.loading_spinner});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout container;

    private final fi.melrivia.areena.shared.databinding.LoadingSpinnerBinding loadingSpinner;

    public AppUiListItemLoadingPlaylistStripTransparentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AppUiListItemLoadingPlaylistStripTransparentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.loadingSpinner = (fi.melrivia.areena.shared.databinding.LoadingSpinnerBinding) bindings[1];
        // Registering the spinner as a contained binding makes it a child of this binding, not a
        // standalone one.
        setContainedBinding(this.loadingSpinner);
        this.container = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag removes the layout marker that mapBindings used to find this view.
        this.container.setTag(null);
        setRootTag(root);
        // This runs last so the first rebind sees every final field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The included binding keeps its own dirty flags, so it has to be invalidated separately.
        loadingSpinner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are pending if either this binding or the included spinner still has work to
        // do.
        if (loadingSpinner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is handed to the spinner so that it observes with this binding's
        // lifecycle.
        loadingSpinner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so any id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The spinner's own pending bindings run here, after this binding clears its bit.
        executeBindingsOn(loadingSpinner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
