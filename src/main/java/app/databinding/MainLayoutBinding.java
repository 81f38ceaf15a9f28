/*
 * Binds the main screen layout, whose only bound content is the included loading spinner. The
 * static tables tell mapBindings which of the 12 view slots hold the spinner binding and which
 * hold views found by id, and the constructor casts those slots into the superclass fields.
 * Invalidation, the pending-binding check, the lifecycle owner and execution are all passed on to
 * the spinner binding, so rebinding this layout rebinds the spinner too.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.yle.webtv.R;

import app.ui.binding.ProgressBarBinding;

import fi.melrivia.areena.ui.view.AppUiAppBarView;
import fi.melrivia.areena.ui.view.NonConsumingFrameLayout;
import fi.melrivia.areena.ui.view.NonPressDelayingCoordinatorLayout;
import fi.melrivia.areena.ui.view.ReorderedCoordinatorLayout;

public final class MainLayoutBinding extends CoordinatorLayoutBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Twelve slots, one for each index used below: 0 is the root, 1 the included spinner, and
        // 2 to 11 the views looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        String[] includedLayouts = new String[]{"loading_spinner"};
        int[] includedLayoutIds = new int[]{R.layout.loading_spinner};
        // The spinner include goes in slot 1 under the root at slot 0, and the layout name, slot
        // index and layout id arrays line up by position.
        sIncludes.setIncludes(0, includedLayouts, new int[]{1}, includedLayoutIds);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_coordinator, 2);
        sViewsWithIds.put(R.id.appbarview, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.miniplayer_overlay, 5);
        sViewsWithIds.put(R.id.compose_dialog_guide, 6);
        sViewsWithIds.put(R.id.snackbar_guide, 7);
        sViewsWithIds.put(R.id.toast_notification_guide, 8);
        sViewsWithIds.put(R.id.bottom_navigation_container, 9);
        sViewsWithIds.put(R.id.profile_container, 10);
        sViewsWithIds.put(R.id.weblink_container, 11);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until it first executes; after
     * that, 0x2 marks a full invalidation and 0x1 a change in the spinner's field 0.
     */
    public long mDirtyFlags = -1L;

    public MainLayoutBinding(
            DataBindingComponent bindingComponent, 
            View view
    )
    {
        // The cast types in the private constructor must match the views found at those slots, or
        // construction throws ClassCastException.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }
    private MainLayoutBinding(
            DataBindingComponent bindingComponent, 
            View view, 
            Object [] bindings
    )
    {
        super(
            bindingComponent, 
            view, 
            (ProgressBarBinding)bindings[1], 
            (AppUiAppBarView)bindings[3], 
            (FrameLayout)bindings[9], 
            (NonPressDelayingCoordinatorLayout)bindings[0], 
            (NonConsumingFrameLayout)bindings[5], 
            (ReorderedCoordinatorLayout)bindings[2], 
            (CoordinatorLayout)bindings[7]
        );
        // the included layout's binding points back to this one as its container
        ViewDataBinding includedBinding = this.loadingSpinner;
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }
        // Clears the tag on the slot-0 view and marks the root with this binding; invalidateAll
        // then schedules the first full bind.
        this.reorderedCoordinator.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because a full invalidation covers any partial change
                // already recorded.
                mDirtyFlags = 0x2L;
        }
        loadingSpinner.invalidateAll();
        super.requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work when the spinner has changes that have not
        // been executed.
        if (loadingSpinner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingSpinner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the spinner, is handled: a change to its field 0 sets bit 0x1 and
        // returns true, and anything else returns false.
        switch (localFieldId) {
            case 0 :
                ProgressBarBinding binding = (ProgressBarBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read because this layout sets no views itself;
            // its only work is running the spinner's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(loadingSpinner);
    }
}
