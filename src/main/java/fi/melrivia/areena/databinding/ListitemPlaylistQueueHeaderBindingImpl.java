/*
 * Binds the playlist queue header's title string to a single TextView held at binding slot 0.
 * setHeaderTitleText stores the value and sets bit 0x1, and invalidateAll sets bit 0x2 for a full
 * refresh. executeBindings takes and clears the bits under the lock and writes the text when
 * either bit is set. With no observable fields, only setter calls and invalidation start a rebind.
 */
package fi.melrivia.areena.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListitemPlaylistQueueHeaderBindingImpl extends ListitemPlaylistQueueHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView headerTitleView;

    public ListitemPlaylistQueueHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough here. No views are looked up by id, so sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ListitemPlaylistQueueHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.headerTitleView = (android.widget.TextView) bindings[0];
        this.headerTitleView.setTag(null);
        setRootTag(root);
        // Called last, so the first pass writes the text even if no title was set; in that case it
        // writes null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 is enough, because the mask in executeBindings includes it.
                mDirtyFlags = 0x2L;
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
        // Only id 28 is handled. Any other id returns false with no change, and a non-String value
        // fails the cast.
        if (28 == variableId) {
            setHeaderTitleText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the title, marks bit 0x1, notifies listeners of id 28 and requests a rebind. The view
     * itself is updated later in executeBindings, not here.
     */
    public void setHeaderTitleText(@Nullable java.lang.String HeaderTitleText) {
        this.mHeaderTitleText = HeaderTitleText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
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
            // The copy and the clear happen under one lock, so a title set during the pass keeps
            // its bit for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String headerTitleText = mHeaderTitleText;
        // 0x3 covers both the title bit and the full-refresh bit.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTitleView, headerTitleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerTitleText
        flag 1 (0x2L): null
    flag mapping end*/
}
