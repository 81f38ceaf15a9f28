/*
 * Binds a media card layout to four variables: an observable enabled state, a highlighted flag, a
 * media info object and a close click listener. Each setter stores its value, sets one dirty bit
 * and requests a rebind. executeBindings then takes and clears the bits under the lock and updates
 * only the views whose bits, or the all bit 0x10, are set. Changes inside the registered enabled
 * state arrive through B and set the same bit as its setter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.yle.webtv.R;

import fi.melrivia.areena.model.ICommonMediaInfo;
import fi.melrivia.areena.model.Image;
import fi.melrivia.areena.ui.view.AspectRatioImageView;

import fi.melrivia.areena.appui.bindingadapter.ImageBindingAdapter;
import fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt;
import adapters.TextBindingAdapter;

public final class MediaCardBinding extends MediaCardBaseBinding  {

    /**
     * Maps the two barrier view ids to binding array slots 7 and 8, which mapBindings fills by id
     * lookup. These two slots are not passed to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_barrier_end, 7);
        sViewsWithIds.put(R.id.remove_button_barrier_start, 8);
    }

    public MediaCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: indices 0 to 6 for the layout and its bound views, and 7 and 8 for the
        // barriers.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private MediaCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[6]
            , (AspectRatioImageView) bindings[1]
            , (ImageButton) bindings[5]
            , (TextView) bindings[2]
            );
        // Tags used to find the views are cleared once they are mapped, and the root is tagged
        // with this binding so it can be retrieved from the view later.
        this.metas.setTag(null);
        this.title.setTag(null);
        this.indicator.setTag(null);
        this.image.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.removeButton.setTag(null);
        this.secondaryTitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone matches every mask in
                // executeBindings, so the other bits would add nothing.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 71 stores the listener directly rather than through a setter, while the other three
        // ids delegate to their setters. Unknown ids return false.
        if (71 == variableId) {
            this.mOnCloseClickListener = (View.OnClickListener) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(71);
            super.requestRebind();
        }
        else if (92 == variableId) {
            setEnabledState((ObservableBoolean) variable);
        }
        else if (93 == variableId) {
            setHighlighted((Boolean) variable);
        }
        else if (49 == variableId) {
            setMediaInfo((ICommonMediaInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public final void setEnabledState(@Nullable ObservableBoolean EnabledState) {
        // Moves the local field 0 observer to the new observable and drops the old one, so later
        // changes to its value reach B.
        updateRegistration(0, EnabledState);
        this.mEnabledState = EnabledState;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    public final void setHighlighted(@Nullable Boolean Highlighted) {
        this.mHighlighted = Highlighted;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    public final void setMediaInfo(@Nullable ICommonMediaInfo MediaInfo) {
        this.mMediaInfo = MediaInfo;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public final boolean B(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                // Only field id 0 marks the enabled state dirty. Returning true asks for a rebind,
                // and false reports the change as not handled.
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, so setter calls made
        // during the pass set fresh bits for the next rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener OnCloseClickListener = this.mOnCloseClickListener;
        ObservableBoolean EnabledState = this.mEnabledState;
        Boolean Highlighted = this.mHighlighted;
        ICommonMediaInfo MediaInfo = this.mMediaInfo;
        boolean removeButtonGone = false;
        // the indicator is gone unless the enabled state is set and true
        boolean indicatorGone = (dirtyFlags & 0x11L) != 0 && (EnabledState != null ? !EnabledState.get() : true);
        if ((dirtyFlags & 0x14L) != 0) {
            // The remove button is gone unless Highlighted is true. For example, null unboxes to
            // false, so the button is gone, while true gives false, so it is shown.
            removeButtonGone = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(Highlighted));
        }
        String MediaInfoGetMetas = null;
        String MediaInfoGetTitle = null;
        Image MediaInfoImage = null;
        String MediaInfoGetSecondaryTitle = null;

        // A null media info leaves all four values null, and those nulls are still passed to the
        // adapters below.
        if ((dirtyFlags & 0x18L) != 0 && MediaInfo != null) {
                MediaInfoImage = MediaInfo.getImage();
                MediaInfoGetMetas = MediaInfo.getMetas();
                MediaInfoGetTitle = MediaInfo.getTitle();
                MediaInfoGetSecondaryTitle = MediaInfo.getSecondaryTitle();
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextBindingAdapter.setText(this.metas, MediaInfoGetMetas);
            TextBindingAdapter.setText(this.title, MediaInfoGetTitle);
            ImageBindingAdapter.bindAspectRatioImage(this.image, MediaInfoImage, "small", Boolean.FALSE, null, 1.77777779F);
            TextBindingAdapter.setText(this.secondaryTitle, MediaInfoGetSecondaryTitle);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            BindingAdaptersKt.setGone(this.indicator, indicatorGone);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Set only on full invalidation, since the scale type depends on no variable.
            this.image.setScaleType(ImageView.ScaleType.FIT_START);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.removeButton.setOnClickListener(OnCloseClickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            BindingAdaptersKt.setGone(this.removeButton, removeButtonGone);
        }
    }
    // dirty flags: 0x1 enabled state, 0x2 close listener, 0x4 highlighted, 0x8 media info, 0x10 all
    public long dirtyFlags = 0xffffffffffffffffL;
}
