/*
 * Concrete binding for a layout whose root is a ConstraintLayout with one image view found by id.
 * It declares no variables, so its dirty-flag cycle tracks a single full-rebind bit:
 * invalidateAll() sets it and requests a rebind, executeBindings() clears it without touching any
 * view, and hasPendingBindings() reports whether it is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.yle.webtv.R;

public final class ImageItemBinding extends ImageViewBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so it counts as changed before the first pass. The constructor's
     * invalidateAll() then sets it to 1.
     */
    public long mDirtyFlags = -1;

    static {
        // The image view's id maps to slot 1 of the bindings array; slot 0 holds the root
        // ConstraintLayout, whose tag the constructor clears.
        sViewsWithIds.put(R.id.image, 1);
    }

    public ImageItemBinding(final DataBindingComponent pCmp, final View pBindingComponent) {
        // mapBindings walks the view tree into a 2-slot array before the private constructor runs,
        // because the super() call needs the image view taken from that array.
        this(pCmp, pBindingComponent, mapBindings(pCmp, pBindingComponent, 2, null, sViewsWithIds));
    }

    private ImageItemBinding(
        final DataBindingComponent pCmp, final View pRoot, final Object[] pBindings) {
        super(pCmp, pRoot
            , (android.widget.ImageView) pBindings[1]
        );
        ((ConstraintLayout) pBindings[0]).setTag(null);
        setRootTag(pRoot);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(final int pLocalFieldId, final Object pOther, final int pFieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int pVariableId, final Object pVariable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
