/*
 * Binds the details skeleton list item layout, which has no variables and no observed fields. Its
 * only work is to set the image view's aspect ratio on the first bind and after any invalidateAll.
 * The constructor maps four views, keeps the root ConstraintLayout in mboundView0 and schedules
 * that single update.
 */
package fi.melrivia.areena.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.R;

public class DetailsSkeletonListItemBindingImpl extends DetailsSkeletonListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title and subtitle have ids but no expressions, so they take fixed slots 2 and 3;
        // the image is slot 1 and the root is slot 0.
        sViewsWithIds.put(R.id.fragment_details_skeleton_list_title, 2);
        sViewsWithIds.put(R.id.fragment_details_skeleton_list_subtitle, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public DetailsSkeletonListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the length of the bindings array, slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DetailsSkeletonListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields: nothing here registers for change callbacks.
        super(bindingComponent, root, 0
            , (fi.melrivia.areena.ui.view.AspectRatioImageView) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[2]
            );
        this.fragmentDetailsSkeletonListImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which applies the aspect ratio.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit this binding uses, and executeBindings checks only
                // this bit.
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
        // No slots are registered, so every change callback returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so an invalidateAll during the pass
            // is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // 1.7777778f is the width-to-height ratio passed to the image view; it is reapplied
            // only when bit 0x1 is set.
            this.fragmentDetailsSkeletonListImage.setAspectRatio(1.7777778f);
        }
    }
}
