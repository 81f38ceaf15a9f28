/*
 * Implements the notification item binding with a three-bit dirty mask, so a pass updates only the
 * views whose inputs changed. Bit 0x1 marks the notification, 0x2 the host orientation, and 0x4 a
 * full refresh. Each setter stores its value, sets its bit, notifies property observers and
 * requests a rebind. executeBindings takes the mask and applies the adapter calls whose masks it
 * overlaps. Every mask includes 0x4, so invalidateAll reapplies everything, including the fixed
 * 512 maximum width.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters;
import fi.melrivia.areena.appui.model.AppUiNotification;
import fi.melrivia.areena.shared.BR;

public class AppUiListItemNotificationBindingImpl extends AppUiListItemNotificationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout container;
    @NonNull
    private final fi.melrivia.areena.ui.view.AppUiNotificationView notificationView;

    public AppUiListItemNotificationBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the RelativeLayout root and index 1 is the notification view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AppUiListItemNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.notificationView = (fi.melrivia.areena.ui.view.AppUiNotificationView) bindings[1];
        this.notificationView.setTag(null);
        setRootTag(root);
        // The initial invalidation makes the first binding pass apply every view update.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 overlaps the 0x6, 0x5 and 0x4 masks in executeBindings, so all three blocks
                // run.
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
        // Dispatches by generated BR id. An unknown id returns false so the caller knows it was
        // not handled. The (int) cast unboxes the value, so a null or non-Integer value throws.
        if (BR.notification == variableId) {
            setNotification((AppUiNotification) variable);
        }
        else if (BR.hostRecyclerOrientation == variableId) {
            setHostRecyclerOrientation((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotification(@Nullable AppUiNotification notification) {
        this.mNotification = notification;
        synchronized(this) {
            // Bit 0x1 stands for the notification.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.notification);
        super.requestRebind();
    }
    @Override
    public void setHostRecyclerOrientation(int hostRecyclerOrientation) {
        this.mHostRecyclerOrientation = hostRecyclerOrientation;
        synchronized(this) {
            // Bit 0x2 stands for the host orientation.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hostRecyclerOrientation);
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
            // The mask is copied and cleared under the lock, so a setter that runs during this
            // pass marks fresh work for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AppUiNotification notification = mNotification;
        int hostRecyclerOrientation = mHostRecyclerOrientation;

        // Mask 0x6 is orientation or full refresh. For example, after only
        // setHostRecyclerOrientation the mask is 0x2, so this block runs and the other two are
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                ViewBindingAdapters.setItemOrientationInRecycler(this.container, hostRecyclerOrientation);
                ViewBindingAdapters.setItemOrientationInRecycler(this.notificationView, hostRecyclerOrientation);
        }
        // Mask 0x5 is notification or full refresh. A null notification is still passed to the
        // adapter.
        if ((dirtyFlags & 0x5L) != 0) {
                ViewBindingAdapters.setAppUiNotification(this.notificationView, notification);
        }
        // Runs only on a full refresh, because the 512 width never changes between passes.
        if ((dirtyFlags & 0x4L) != 0) {
                ViewBindingAdapters.setMaxWidth(this.notificationView, 512);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
