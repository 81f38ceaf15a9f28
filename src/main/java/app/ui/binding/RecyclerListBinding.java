/*
 * Binds bottom padding and a filter tag onto a recycler list. The padding follows a shared
 * ObservableBoolean from UiUtils.INSTANCE.getMiniPlayerDismissed(), registered as local field 0 so
 * its changes set bit 0x1. setFilter sets 0x2 and invalidateAll sets 0x4. executeBindings applies
 * the padding under mask 0x5 and the filter under 0x6.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.yle.webtv.R;

import fi.melrivia.areena.ui.view.PaginatingRecyclerView;

public final class RecyclerListBinding extends AppUiRecyclerFilterBinding {
    /**
     * Slots 2 and 3 are found by id; slot 0 is the root and slot 1 the recycler, both found by
     * tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(R.id.package_content, 3);
    }

    public RecyclerListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots and no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private RecyclerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FrameLayout) bindings[3]
            , (PaginatingRecyclerView) bindings[1]
            , (SwipeRefreshLayout) bindings[2]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in both masks, so a full invalidate redraws the padding and the
                // filter tag.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 102 is accepted; a value that is not a String throws ClassCastException.
        if (102 == variableId) {
            setFilter((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilter(@Nullable String Filter) {
        this.mFilter = Filter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field id 0 on the observed boolean marks 0x1, which reruns the padding section.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean compactLayout = null;
        boolean compactLayoutEnabled = false;
        float padding = 0f;
        String filter = mFilter;

        // The observable is looked up again on each padding pass and re-registered so its later
        // changes mark 0x1; if it is null, compactLayoutEnabled stays false and the action bar
        // height is used.
        if ((dirtyFlags & 0x5L) != 0) {

                // read UiUtils.INSTANCE.getMiniPlayerDismissed()
                compactLayout = fi.melrivia.areena.util.UiUtils.INSTANCE.getMiniPlayerDismissed();
                updateRegistration(0, compactLayout);
                if (compactLayout != null) {
                    // read UiUtils.INSTANCE.getMiniPlayerDismissed().get()
                    compactLayoutEnabled = compactLayout.get();
                }

            if((dirtyFlags & 0x5L) != 0) {
                if(compactLayoutEnabled) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read compactLayout ? item padding : action bar height
                padding = compactLayoutEnabled ? this.recyclerView.getResources().getDimension(R.dimen.app_ui_recycler_item_padding)
                        : fi.melrivia.areena.util.AppUtils.getActionBarHeight(getRoot().getContext());
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.recyclerView, padding);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The filter string replaces the tag cleared in the constructor; a null filter sets a
            // null tag.
            this.recyclerView.setTag(filter);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
