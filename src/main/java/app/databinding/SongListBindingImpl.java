/*
 * Binds a loading flag into a list screen built from a root FrameLayout, a FrameLayout container,
 * a RecyclerView and an included loading layout with its own ToggleLayoutBinding.
 * setLoadingVisible() stores the flag, sets dirty bit 0 and requests a rebind. executeBindings()
 * takes and clears the flags, passes the flag to BindingAdaptersKt.setGone for the container and
 * to the loading binding's setVisible, then runs the loading binding's own pending work.
 * Invalidation, pending-state checks and the lifecycle owner are forwarded to the included binding
 * as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.yle.webtv.R;

import app.ui.binding.ToggleLayoutBinding;
import fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt;

public final class SongListBindingImpl extends RecyclerContainerBinding {
    /**
     * Sized 4 to match the 4 binding slots; the include is registered under slot 0, the root, and
     * takes slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts includedLoadingBinding = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;
    public final ToggleLayoutBinding loadingBinding;

    static {
        String[] tmp = {"layout_loading"};
        includedLoadingBinding.setIncludes(0, tmp, new int[]{2}, new int[]{R.layout.layout_loading});
        sViewsWithIds = new SparseIntArray();
        // The songlist id maps to slot 3, the RecyclerView; slot 1 is the container, bound by tag.
        sViewsWithIds.put(R.id.songlist, 3);
    }

    public SongListBindingImpl(final DataBindingComponent pCmp, final View pBindingComponent) {
        this(pCmp, pBindingComponent,
            ViewDataBinding.mapBindings(pCmp, pBindingComponent, 4, includedLoadingBinding, sViewsWithIds));
    }

    private SongListBindingImpl(final DataBindingComponent pCmp, final View pRoot, final Object[] pBindings) {
        super(pCmp, pRoot, (FrameLayout) pBindings[1],
            (androidx.recyclerview.widget.RecyclerView) pBindings[3]);
        container.setTag(null);
        this.loadingBinding = (ToggleLayoutBinding) pBindings[2];
        // the included loading layout belongs to this binding
        if (this.loadingBinding != null) {
            setContainedBinding(this.loadingBinding);
        }
        ((FrameLayout) pBindings[0]).setTag(null);
        setRootTag(pRoot);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(final int pLocalFieldId, final Object pOther, final int pFieldId) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner pLifecycleOwner) {
        super.setLifecycleOwner(pLifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        this.loadingBinding.setLifecycleOwner(pLifecycleOwner); }

    @Override
    public final boolean setVariable(final int pVariableId, final Object pVariable) {
        boolean variableSet = true;
        if (48 == pVariableId) {
            // The value is unboxed, so a null Boolean passed with id 48 throws a
            // NullPointerException.
            setLoadingVisible((Boolean) pVariable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final boolean loadingVisible = super.loadingVisible;
        // bit 0: loadingVisible changed, bit 1: full rebind
        if ((dirtyFlags & 0x3L) != 0) {
            // Both calls take the same flag in one pass, so the container and the loading layout
            // change together.
            BindingAdaptersKt.setGone(this.container, loadingVisible);
            this.loadingBinding.setVisible(loadingVisible);
        }
        // Runs outside the dirty check, so the included binding's own pending changes are applied
        // even when this binding's flags were zero.
        executeBindingsOn(this.loadingBinding);
    }

    @Override
    public final void setLoadingVisible(final boolean loadingVisible) {
        this.loadingVisible = loadingVisible;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(48);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // With no own flags set, pending work in the included loading binding still counts as
        // pending.
        return loadingBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        // The included binding's invalidateAll() runs before requestRebind(), so both are reset by a full rebind.
        this.loadingBinding.invalidateAll();
        requestRebind();
    }
}
