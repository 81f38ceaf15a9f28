/*
 * Binds a media card with a title, a secondary title, square artwork and an action button. The
 * button's click listener and visibility come from bound variables. Each setter records a bit (0x1
 * listener, 0x2 playing flag, 0x4 media info) and invalidateAll sets 0x10. executeBindings
 * snapshots and clears the bits under the lock, then updates only the views whose bits, or the
 * 0x10 bit, are set. The media info supplies the image, title and secondary title together, so a
 * change to it refreshes all three views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yle.webtv.R;

import adapters.TextBindingAdapter;

import fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt;
import fi.melrivia.areena.appui.bindingadapter.ImageBindingAdapter;
import fi.melrivia.areena.model.ICommonMediaInfo;
import fi.melrivia.areena.model.Image;
import fi.melrivia.areena.ui.view.AspectRatioImageView;
import fi.melrivia.areena.ui.view.ForegroundConstraintLayout;

public final class MediaInfoCardBinding extends MediaInfoCardBindingBase {

    /**
     * Slots 5 to 7 hold layout helpers that are mapped but never bound.
     */
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags = -1L;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.image_barrier_end, 5);
        VIEW_IDS.put(R.id.card_generic_labels, 6);
        VIEW_IDS.put(R.id.remove_button_barrier_start, 7);
    }

    public MediaInfoCardBinding(@NonNull final DataBindingComponent component, @NonNull final View root) {
        // Eight slots: 0 is the root, 1 the artwork, 2 the duration text, 3 the title, 4 the
        // action button, and 5 to 7 come from VIEW_IDS.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, null, VIEW_IDS));
    }

    private MediaInfoCardBinding(@NonNull final DataBindingComponent component, @NonNull final View root,
            @NonNull final Object[] bindings) {
        // The super call receives the title from bindings[3], the image from bindings[1], the
        // button from bindings[4] and the duration text from bindings[2].
        super(component, root, (TextView) bindings[3], (AspectRatioImageView) bindings[1],
                (ImageButton) bindings[4], (TextView) bindings[2]);
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        ((ForegroundConstraintLayout) bindings[0]).setTag(null);
        this.actionButton.setTag(null);
        this.durationView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean B(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean set = false;
        if (71 == variableId) {
            this.clickListener = (View.OnClickListener) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(71);
            requestRebind();
            set = true;
        } else if (93 == variableId) {
            // Id 93 goes through setPlaying, which stores the value in the favorite field.
            setPlaying((Boolean) variable);
            set = true;
        } else if (49 == variableId) {
            setInfo((ICommonMediaInfo) variable);
            set = true;
        } else if (18 == variableId) {
            // Id 18 is accepted without storing anything.
            set = true;
        }
        return set;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final View.OnClickListener onClickListener = this.clickListener;
        @Nullable
        final Boolean favorite = this.favorite;
        @Nullable
        final ICommonMediaInfo info = this.mediaInfo;
        // 17 is 0x1 | 0x10: the listener changed or a full invalidation is pending.
        final boolean dirty1 = (17 & dirtyFlags) != 0;
        // 18 is 0x2 | 0x10. The flag is negated with null unboxed as false, so null or false gives
        // true and true gives false. When neither bit is set the value is not used.
        final boolean not = ((18 & dirtyFlags) != 0) ?
                ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(favorite)) : false;
        final boolean dirty2 = (20 & dirtyFlags) != 0;
        // These stay null when info is null, so the title, image and secondary title are bound
        // with null.
        @Nullable Image mediaImage = null;
        @Nullable String mediaName = null;
        @Nullable String mediaDetails = null;
        if (dirty2) {
            if (info != null) {
                mediaImage = info.getImage();
                mediaName = info.getTitle();
                mediaDetails = info.getSecondaryTitle();
            }
        }
        if (dirty2) {
            TextBindingAdapter.setText(this.titleView, mediaName);
            ImageBindingAdapter.bindImage(this.imageView, mediaImage, "small", null);
            TextBindingAdapter.setText(this.durationView, mediaDetails);
        }
        // 0x10 is only set by invalidateAll(): static view setup
        if ((16 & dirtyFlags) != 0) {
            this.imageView.setAspectRatio(1.0f);
            this.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if (dirty1) {
            this.actionButton.setOnClickListener(onClickListener);
        }
        if ((18 & dirtyFlags) != 0) {
            // Passes the negated playing flag to setGone. For example, setPlaying(true) gives
            // false and setPlaying(null) gives true.
            BindingAdaptersKt.setGone(this.actionButton, not);
        }
    }

    public final void setPlaying(@Nullable final Boolean favorite) {
        this.favorite = favorite;
        synchronized(this) {
            // Read in executeBindings through mask 18, together with the full-invalidation bit.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(93);
        requestRebind();
    }

    public final void setInfo(@Nullable final ICommonMediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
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
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than adding to them. 0x10 alone matches masks 17, 18, 20
            // and 16, so every view is refreshed.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
