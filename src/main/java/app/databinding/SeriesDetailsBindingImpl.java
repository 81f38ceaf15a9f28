/*
 * Binds a series details layout with the same flag scheme as FragmentDetailsBindingImpl. The
 * recycler view is padded from the shared mini player dismissed flag, and the frame gets the click
 * listener. onFieldChange sets bit 1 and setClickListener sets bit 4. invalidateAll sets bit 8,
 * and executeBindings consumes these bits under the lock, recomputing only the masked parts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import com.google.android.material.appbar.AppBarLayout;
import com.yle.webtv.R;

import bindingadapters.DimensionBindings;
import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.ui.view.NonConsumingFrameLayout;
import fi.melrivia.areena.ui.view.PaginatingRecyclerView;
import fi.melrivia.areena.util.AppUtils;
import fi.melrivia.areena.util.UiUtils;

public final class SeriesDetailsBindingImpl extends MainContentBinding {
    /**
     * Id-to-slot table for mapBindings; views listed here fill slots 3 to 7 of the eight-entry
     * array.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.details_header_layout, 3);
        sViewsWithIds.put(R.id.series_coordinator, 4);
        sViewsWithIds.put(R.id.fragment_details_app_bar_layout, 5);
        sViewsWithIds.put(R.id.fragment_details_floating_appbar, 6);
        sViewsWithIds.put(R.id.fragment_details_appbar_composable, 7);
    }

    public SeriesDetailsBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, null, sViewsWithIds));
    }

    private SeriesDetailsBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (View) bindings[3], (AppBarLayout) bindings[5], (View) bindings[6], (PaginatingRecyclerView) bindings[2], (ConstraintLayout) bindings[1], (NonConsumingFrameLayout) bindings[0]);
        // invalidateAll replaces the -1 with bit 8 alone, so construction ends with one full
        // pending pass.
        this.mDirtyFlags = -1;
        this.recyclerView.setTag(null);
        this.container.setTag(null);
        this.frame.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        boolean z;
        long j2;
        synchronized (this) {
            // Swapping the flags to zero under the lock lets changes made during the pass queue a
            // new one.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = this.clickListener;
        // Mask 9 covers a dismissed flag change (bit 1) and a full refresh (bit 8).
        long j3 = j & 9;
        float f = 0.0f;
        if (j3 != 0) {
            ObservableBoolean observableBoolean = UiUtils.INSTANCE.getMiniPlayerDismissed();
            updateRegistration(0, observableBoolean);
            // A null observable counts as not dismissed, giving the action bar height padding.
            if (observableBoolean != null) {
                z = observableBoolean.get();
            } else {
                z = false;
            }
            if (j3 != 0) {
                if (z) {
                    j2 = 32;
                } else {
                    j2 = 16;
                }
                j = j | j2;
            }
            // Dismissed uses the item padding dimension; shown uses the action bar height from the
            // root's context.
            if (z) {
                f = this.recyclerView.getResources().getDimension(R.dimen.app_ui_recycler_item_padding);
            } else {
                AppUtils appUtils = AppUtils.instance;
                f = AppUtils.getActionBarHeight(getRoot().getContext());
            }
        }
        if ((j & 9) != 0) {
            DimensionBindings.setPadding(this.recyclerView, f);
        }
        // Mask 12 covers a listener change (bit 4) and a full refresh (bit 8).
        if ((j & 12) != 0) {
            this.frame.setOnClickListener(onClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        if (i != 0) {
            return false;
        }
        ObservableBoolean observableBoolean = (ObservableBoolean) obj;
        // Only field id 0 on slot 0 sets bit 1; true lets the base class request the rebind.
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (9 == i) {
            ViewModelCard viewModelCard = (ViewModelCard) obj;
        } else if (57 != i) {
            // Ids other than 9 and 57 return false, meaning this layout has no such variable.
            return false;
        } else {
            setClickListener((View.OnClickListener) obj);
        }
        return true;
    }

    @Override
    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        synchronized (this) {
            // Bit 4 limits the next pass to the frame's listener.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(57);
        requestRebind();
    }
}
