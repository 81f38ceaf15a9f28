/*
 * Maps an inflated activity_tutorial tree onto ActivityTutorialBinding's fields and keeps a
 * one-bit dirty mask. With no includes and no observed fields, mapBindings fills a nine-slot array
 * from the root tag and the id table, and the constructor casts the slots into fields. Later
 * invalidation only sets and clears the mask.
 */
package fi.melrivia.areena.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityTutorialBindingImpl extends ActivityTutorialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, every slot comes from the root tag or from this id table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example R.id.backgroundOverlay takes slot 1, which the constructor casts to
        // FrameLayout; an id missing from this table gets no slot.
        sViewsWithIds.put(fi.melrivia.areena.R.id.backgroundOverlay, 1);
        sViewsWithIds.put(fi.melrivia.areena.R.id.toolbar, 2);
        sViewsWithIds.put(fi.melrivia.areena.R.id.tutorial_title, 3);
        sViewsWithIds.put(fi.melrivia.areena.R.id.pager, 4);
        sViewsWithIds.put(fi.melrivia.areena.R.id.indicator_wrapper, 5);
        sViewsWithIds.put(fi.melrivia.areena.R.id.indicator, 6);
        sViewsWithIds.put(fi.melrivia.areena.R.id.button_next, 7);
        sViewsWithIds.put(fi.melrivia.areena.R.id.button_close, 8);
    }

    public ActivityTutorialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityTutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the abstract constructor, not slot order: slot 8 becomes buttonClose
        // and slot 7 becomes buttonNext.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (androidx.compose.ui.platform.ComposeView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Removes the binding tag from the root after mapping; setRootTag then links root back to
        // this binding.
        this.activityTutorialBackground.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change notice can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the mask; no view property is written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
