/*
 * Maps the inflated app UI fragment views into six slots, wires in the included loading-spinner
 * binding and tracks pending rebinds. The public constructor runs mapBindings with the two static
 * tables. The private constructor then casts the slots into the base class's view fields, clears
 * mapped tags, registers the nested binding and invalidates. mDirtyFlags is read and written under
 * the instance lock. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * also reach the nested spinner binding.
 */
package fi.melrivia.areena.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import fi.melrivia.areena.shared.R;

public class FragmentAppUiViewBindingImpl extends FragmentAppUiViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot layout, traced: 0 is the root FrameLayout, 1 is the loading container that hosts
        // the include, and 2 is the included loading_spinner binding. Slots 3 to 5 are the views
        // found by id below, six slots in all, matching the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"loading_spinner"},
            new int[] {2},
            new int[] {R.layout.loading_spinner});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.tabs_internal, 4);
        sViewsWithIds.put(R.id.pager, 5);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final fi.melrivia.areena.shared.databinding.LoadingSpinnerBinding mboundView1;

    public FragmentAppUiViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAppUiViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            , (fi.melrivia.areena.appui.CustomTabLayout) bindings[4]
            );
        this.loadingContainer.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This is assigned before invalidateAll below, which dereferences it; setContainedBinding
        // ties the nested binding to this one.
        this.mboundView1 = (fi.melrivia.areena.shared.databinding.LoadingSpinnerBinding) bindings[2];
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. During construction the field's initial all-ones value is
                // replaced here with 1.
                mDirtyFlags = 0x1L;
        }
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
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so no field change marks this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
