/*
 * Binds a frame that includes a progress bar layout, and sets the frame's orientation from the
 * item's position in a recycler. Variable id 28 stores the position and marks bit 0x1.
 * executeBindings() clears the flags under the lock and calls the orientation adapter when 0x1 or
 * the initial-bind bit 0x2 is set. It then runs the included spinner's bindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.yle.webtv.R;

import fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt;

public final class LoadingSpinnerBinding extends FrameBinding  {
    /**
     * Two slots: the frame at index 0, whose include puts the spinner binding at index 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    static {
        sIncludes.setIncludes(0,
            new String[] {"loading_spinner"},
            new int[] {1},
            new int[] {R.layout.loading_spinner});
    }
    /**
     * All bits start set, so hasPendingBindings() reports pending work until the constructor's invalidateAll() call resets the
     * flags to 0x2.
     */
    public long mDirtyFlags = -1L;
    public final ProgressBarBinding loadingSpinnerBinding;

    public LoadingSpinnerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
    }
    private LoadingSpinnerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[0]
            );
        this.frame.setTag(null);
        this.loadingSpinnerBinding = (ProgressBarBinding) bindings[1];
        if (this.loadingSpinnerBinding != null) {
            setContainedBinding(this.loadingSpinnerBinding);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the initial-bind bit and falls inside the 0x3 mask in executeBindings(), so the next
                // pass binds the position whether or not it was ever set.
                mDirtyFlags = 0x2L;
        }
        // The child is reset as well, so a full rebind also reaches the spinner layout.
        loadingSpinnerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingSpinnerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
            // Only id 28, the position, is accepted. It is stored in the field directly rather
            // than through a setter, and a value that is not an Integer makes the cast throw.
            if (28 == variableId) {
                this.mPosition = (Integer) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(28);
                requestRebind();
                variableSet = true;
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingSpinnerBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding registers no observable fields, so a field change never marks it dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copy-and-clear under the lock: a position set during this pass marks 0x1 again and
            // is applied in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int positionValue = mPosition;
        if ((dirtyFlags & 0x3L) != 0) {
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setItemOrientationInRecycler(this.frame, positionValue);
        }
        // Runs after the frame write, so the child's pending work is flushed in the same pass.
        executeBindingsOn(loadingSpinnerBinding);
    }
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): null
    flag mapping end*/
}
