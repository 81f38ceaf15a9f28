/*
 * Concrete binding for the mediacontroller layout. A static table maps each child view's resource
 * id to a slot in the bindings array, and the constructor passes those slots to the superclass in
 * field order. No variables are bound, so the dirty flag is only set on invalidation and cleared
 * on executeBindings.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.melrivia.areena.shared.R;

public class MediacontrollerBindingImpl extends MediacontrollerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps resource ids to array slots 1 to 7. mapBindings places each view found by id into
        // its slot, and slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.time_current, 1);
        sViewsWithIds.put(R.id.mediacontroller_progress, 2);
        sViewsWithIds.put(R.id.time, 3);
        sViewsWithIds.put(R.id.audio_track, 4);
        sViewsWithIds.put(R.id.cc, 5);
        sViewsWithIds.put(R.id.pip_mode, 6);
        sViewsWithIds.put(R.id.fullscreen, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MediacontrollerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MediacontrollerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass constructor, not the slot numbers. For example,
        // audioTrack comes first and takes slot 4, because R.id.audio_track was mapped to 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.SeekBar) bindings[2]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root has no public field, so it is kept here and its tag is cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Single flag 0x1. Nothing else ever sets a bit, so the only pending work comes
                // from invalidateAll.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The binding pass only clears the flag. No view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
