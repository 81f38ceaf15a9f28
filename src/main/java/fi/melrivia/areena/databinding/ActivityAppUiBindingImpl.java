/*
 * Fills ActivityAppUiBinding from an inflated view tree and keeps the included loading spinner's
 * binding in step with this one. The static tables map the spinner include and the layout ids to
 * slots of an 11-entry array. mapBindings fills that array once, and the private constructor casts
 * each slot into its public field. After that a 64-bit dirty mask records pending work:
 * invalidateAll and spinner change notices set bits, requestRebind schedules executeBindings, and
 * executeBindings clears the mask and rebinds the spinner.
 */
package fi.melrivia.areena.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityAppUiBindingImpl extends ActivityAppUiBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the tagged root, holds one include of loading_spinner whose binding lands in
        // slot 1. The size 11 matches the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"loading_spinner"},
            new int[] {1},
            new int[] {fi.melrivia.areena.R.layout.loading_spinner});
        // Views that carry only an id, without a binding tag, are found through this table; for
        // example R.id.content maps to slot 4, which the constructor casts to FrameLayout for
        // content.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fi.melrivia.areena.R.id.root_coordinator, 2);
        sViewsWithIds.put(fi.melrivia.areena.R.id.appbarview, 3);
        sViewsWithIds.put(fi.melrivia.areena.R.id.content, 4);
        sViewsWithIds.put(fi.melrivia.areena.R.id.miniplayer_overlay, 5);
        sViewsWithIds.put(fi.melrivia.areena.R.id.snackbar_guide, 6);
        sViewsWithIds.put(fi.melrivia.areena.R.id.inline_notification_guide, 7);
        sViewsWithIds.put(fi.melrivia.areena.R.id.bottom_navigation_container, 8);
        sViewsWithIds.put(fi.melrivia.areena.R.id.profile_container, 9);
        sViewsWithIds.put(fi.melrivia.areena.R.id.weblink_container, 10);
    }

    public ActivityAppUiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once, so root must be the inflated root of activity_app_ui. Slots
        // it cannot match are left null in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAppUiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, used for the spinner binding as localFieldId 0
        // in onFieldChange. Arguments follow the abstract constructor's order, not slot order; for
        // example slot 8 becomes bottomNavigationContainer.
        super(bindingComponent, root, 1
            , (fi.melrivia.areena.shared.databinding.LoadingSpinnerBinding) bindings[1]
            , (fi.melrivia.areena.ui.view.AppUiAppBarView) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[4]
            , (fi.melrivia.areena.ui.view.NonPressDelayingCoordinatorLayout) bindings[0]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
            , (fi.melrivia.areena.ui.view.NonConsumingFrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[9]
            , (fi.melrivia.areena.ui.view.ReorderedCoordinatorLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[10]
            );
        // Registers this binding as the spinner binding's container, so the spinner's changes and
        // rebind requests are routed through this parent.
        setContainedBinding(this.activitySpinner);
        // Drops the binding tag that mapBindings read from the root coordinator; setRootTag then
        // marks root so DataBindingUtil can find this binding from the view.
        this.coordinator.setTag(null);
        setRootTag(root);
        // Comes after every field is assigned, because invalidateAll uses activitySpinner.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting mask with flag 1 alone, so the mask reads 0x2
                // until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        activitySpinner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the spinner has unexecuted bindings of
        // its own.
        if (activitySpinner.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        activitySpinner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId 0 is the only one, matching the count of 1 given to the superclass;
                // any other id returns false and schedules nothing.
                return onChangeActivitySpinner((fi.melrivia.areena.shared.databinding.LoadingSpinnerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivitySpinner(fi.melrivia.areena.shared.databinding.LoadingSpinnerBinding ActivitySpinner, int fieldId) {
        switch (fieldId) {
            // any field of the included binding
            case 0: {
                synchronized(this) {
                        // Sets flag 0 (0x1); returning true tells ViewDataBinding to schedule a
                        // rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared under the lock before any work, so a change arriving during the
            // rebind sets fresh bits and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the spinner's pending bindings now, which is the only binding work this class does.
        executeBindingsOn(activitySpinner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ActivitySpinner
        flag 1 (0x2L): null
    flag mapping end*/
}
