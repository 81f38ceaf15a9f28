/*
 * Binds height and live state onto the strip's RecyclerView using a three-bit dirty mask. Bit 0x1
 * is height, 0x2 is isLive, and 0x4 is a full refresh. Setters store the value, set their bit,
 * notify observers and request a rebind. executeBindings clears the mask and applies only the
 * adapter calls whose masks overlap it.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters;
import fi.melrivia.areena.shared.BR;

public class AppUiListItemStripRecyclerBindingImpl extends AppUiListItemStripRecyclerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public AppUiListItemStripRecyclerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, because the recycler is both the root and the only mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AppUiListItemStripRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root recycler, passed to the superclass to fill its public field.
        super(bindingComponent, root, 0
            , (fi.melrivia.areena.ui.view.PaginatingRecyclerView) bindings[0]
            );
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 overlaps both masks in executeBindings, so the first pass applies both
                // height and live state.
                mDirtyFlags = 0x4L;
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
        // Dispatches by BR id and returns false for unknown ids. The casts unbox the value, so a
        // null value throws.
        if (BR.height == variableId) {
            setHeight((int) variable);
        }
        else if (BR.isLive == variableId) {
            setIsLive((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeight(int height) {
        this.mHeight = height;
        synchronized(this) {
            // Bit 0x1 stands for height.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.height);
        super.requestRebind();
    }
    @Override
    public void setIsLive(boolean isLive) {
        this.mIsLive = isLive;
        synchronized(this) {
            // Bit 0x2 stands for the live flag.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isLive);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during the pass are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int height = mHeight;
        boolean isLive = mIsLive;

        // Mask 0x6 is isLive or full refresh.
        if ((dirtyFlags & 0x6L) != 0) {
                ViewBindingAdapters.setIsShowingSchedule(this.recyclerView, isLive);
        }
        // Mask 0x5 is height or full refresh. For example, setHeight(300) alone gives 0x1, so only
        // this block runs.
        if ((dirtyFlags & 0x5L) != 0) {
                ViewBindingAdapters.setLayoutHeight(this.recyclerView, height);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
