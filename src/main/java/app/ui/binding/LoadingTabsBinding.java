/*
 * Binds a tabbed-content layout that also holds a loading spinner include. It has no variables and
 * no observed fields, so its binding work consists of forwarding lifecycle, invalidation and
 * binding passes to the included spinner binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.yle.webtv.R;

import fi.melrivia.areena.appui.CustomTabLayout;

public final class LoadingTabsBinding extends TabbedContentBinding {
    /**
     * Six slots: 0 is the root FrameLayout, 1 the FrameLayout passed as content, 2 the spinner
     * include declared under it, and 3 to 5 the views found by id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final ProgressBarBinding loadingSpinner;

    static {
        String[] layouts = {"loading_spinner"};
        sIncludes.setIncludes(1, layouts, new int[]{2}, new int[]{R.layout.loading_spinner});
        sViewsWithIds = new SparseIntArray();
        // The view with id content fills slot 3 and reaches the base as the container
        // LinearLayout, whereas the FrameLayout in slot 1 is the field named content.
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.tabs_internal, 4);
        sViewsWithIds.put(R.id.pager, 5);
    }

    public LoadingTabsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    // Receives the views found by mapBindings, indexed as declared in sIncludes and sViewsWithIds.
    private LoadingTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[3], (FrameLayout) bindings[1],
                (ViewPager) bindings[5], (CustomTabLayout) bindings[4]);
        this.content.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.loadingSpinner = (ProgressBarBinding) bindings[2];
        if (loadingSpinner != null) {
            setContainedBinding(loadingSpinner);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.loadingSpinner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so no change asks for a rebind.
        return false;

    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and then ignored.
        return true;
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingSpinner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing depends on the flags, so the pass only clears them and runs the spinner binding.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(this.loadingSpinner);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any non-zero value is enough to report a pending pass.
                mDirtyFlags = 1L;
        }
        this.loadingSpinner.invalidateAll();
        requestRebind();
    }
}
