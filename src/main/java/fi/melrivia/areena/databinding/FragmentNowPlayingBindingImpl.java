/*
 * Binds the now-playing screen: it locates the views by index, wraps an included loading layout as
 * a child binding, and turns the loading flag into visibility. Setters OR a bit into mDirtyFlags
 * and request a rebind. executeBindings later takes and clears the bits under the lock, updates
 * the views only if a relevant bit was set, and then runs the child binding's pending work. The
 * child is invalidated, given the lifecycle owner and checked for pending work together with this
 * binding.
 */
package fi.melrivia.areena.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.R;
import app.ui.binding.ToggleLayoutBinding;

public class FragmentNowPlayingBindingImpl extends FragmentNowPlayingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Four slots in the bindings array; the view in slot 0 contains the layout_loading
        // include, whose binding is placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_loading"},
            new int[] {2},
            new int[] {R.layout.layout_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView is found through its id and mapped to slot 3.
        sViewsWithIds.put(R.id.recycler_nowplaying, 3);
    }
    @Nullable
    private final ToggleLayoutBinding mboundView0;
    @NonNull
    private final FrameLayout mboundView01;

    public FragmentNowPlayingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentNowPlayingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are tracked, which is why onFieldChange has nothing to
        // handle; slot 1 is content and slot 3 the RecyclerView.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Clears the tags used to locate views during mapping, so the views' tags are free again.
        this.content.setTag(null);
        this.mboundView0 = (ToggleLayoutBinding) bindings[2];
        // Registers the include as a contained binding of this one.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.FrameLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks everything stale; executeBindings tests 0x3, so an invalidate
                // forces the visibility update even if loading was never set.
                mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 63 is the loading variable's id; the cast unboxes, so a null throws NullPointerException
        // and a non-Boolean throws ClassCastException.
        if (63 == variableId) {
            setLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Repeated calls before the rebind collapse into one view update, because the bit is only
        // ORed in.
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter racing with this call
            // either lands in this pass or marks the flags again for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        // Example: after setLoading(true) the flags are 0x1, and 0x1 & 0x3 is non-zero, so content
        // gets setIsGone(true) and the include setVisible(true); with loading false both get
        // false.
        if ((dirtyFlags & 0x3L) != 0) {
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.content, loading);
            this.mboundView0.setVisible(loading);
        }
        // The include's bindings run on every pass, even when none of this binding's bits were
        // set.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): null
    flag mapping end*/
}
