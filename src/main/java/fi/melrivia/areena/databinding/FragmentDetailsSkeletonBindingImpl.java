/*
 * Binds the `details_skeleton` placeholder layout. `mapBindings` first resolves the view tree into
 * 12 slots, and the named views go to the base class. Slots 2–5 hold four child bindings that all
 * inflate `details_skeleton_list_item` inside the slot-1 `LinearLayout`. The class has no
 * variables. Its single dirty bit exists only so that invalidation, the pending check,
 * lifecycle-owner propagation and binding execution each fan out to all four children.
 */
package fi.melrivia.areena.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.melrivia.areena.R;

public class FragmentDetailsSkeletonBindingImpl extends FragmentDetailsSkeletonBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 12 binding slots used by this layout (highest slot index 11, plus one).
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // Slot 1 is the `LinearLayout` that hosts the includes. Slots 2, 3, 4 and 5 each receive a
        // child binding of the list-item layout rather than a plain `View`, in the order the
        // includes appear.
        sIncludes.setIncludes(1
            , new String[] {"details_skeleton_list_item", "details_skeleton_list_item", "details_skeleton_list_item", "details_skeleton_list_item"}
            , new int[] {2, 3, 4, 5}
            , new int[] {R.layout.details_skeleton_list_item,R.layout.details_skeleton_list_item,R.layout.details_skeleton_list_item,R.layout.details_skeleton_list_item});
        // Maps view ids to slots 6–11. Slots 0 and 1 are not listed here, so `mapBindings` locates
        // them by their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shimmer, 6);
        sViewsWithIds.put(R.id.fragment_details_skeleton_image, 7);
        sViewsWithIds.put(R.id.fragment_details_skeleton_play, 8);
        sViewsWithIds.put(R.id.fragment_details_skeleton_description, 9);
        sViewsWithIds.put(R.id.fragment_details_skeleton_buttons_wrapper, 10);
        sViewsWithIds.put(R.id.fragment_details_skeleton_tab_layout, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final fi.melrivia.areena.databinding.DetailsSkeletonListItemBinding mboundView11;
    @NonNull
    private final fi.melrivia.areena.databinding.DetailsSkeletonListItemBinding mboundView12;
    @NonNull
    private final fi.melrivia.areena.databinding.DetailsSkeletonListItemBinding mboundView13;
    @NonNull
    private final fi.melrivia.areena.databinding.DetailsSkeletonListItemBinding mboundView14;

    public FragmentDetailsSkeletonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // `mapBindings` walks `root` once, filling a 12-element array from the include table and
        // the id table. The private constructor then reads views out of that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentDetailsSkeletonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the base constructor's order. Slot 8 (play) is passed here, while
        // the sw600dp variant passes null in the same position. A local field count of 0 means no
        // observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (fi.melrivia.areena.ui.view.NonConsumingFrameLayout) bindings[0]
            , (android.view.View) bindings[9]
            , (fi.melrivia.areena.ui.view.AspectRatioImageView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            , (fi.melrivia.areena.ui.view.NonConsumingShimmerLayout) bindings[6]
            );
        // The container and slot-1 views were located by tag. Clearing the tag leaves `getTag()`
        // returning null for code that uses these views.
        this.fragmentDetailsSkeletonContainer.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (fi.melrivia.areena.databinding.DetailsSkeletonListItemBinding) bindings[2];
        // Registers the child with this parent, so a rebind requested by the child is routed
        // through this binding's pass.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (fi.melrivia.areena.databinding.DetailsSkeletonListItemBinding) bindings[3];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (fi.melrivia.areena.databinding.DetailsSkeletonListItemBinding) bindings[4];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (fi.melrivia.areena.databinding.DetailsSkeletonListItemBinding) bindings[5];
        setContainedBinding(this.mboundView14);
        // Stores this binding on `root`, so `DataBindingUtil.getBinding(root)` returns it.
        setRootTag(root);
        // Must run after all four child fields are assigned, because `invalidateAll` dereferences
        // each of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough here, because 0x1 is the only bit this class
                // uses. The field starts as all ones until this runs.
                mDirtyFlags = 0x1L;
        }
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        // Schedules `executeBindings` rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flag is checked first; the children are asked only when it is
            // clear, and the first child that reports pending work ends the search.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner so that it can observe lifecycle-aware values on its own.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero watched fields there is never a change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any `variableId` as accepted while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing before the children run means a new `invalidateAll` arriving during
            // execution sets the flag again for a later pass. `executeBindingsOn` runs each
            // child's pending bindings immediately, in order.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
