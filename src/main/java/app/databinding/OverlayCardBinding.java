/*
 * Binds a card with an image and an included overlay layout, and forwards the card and two click
 * listeners to the overlay's binding. Setters record bits (0x2 and 0x10 for the listeners, 0x4
 * card, 0x8 title) and invalidateAll sets 0x20. executeBindings takes and clears the bits, reads
 * the card's title and image when needed, pushes values into the overlay and the image view, and
 * ends every pass with a call on the overlay binding. setLifecycleOwner, hasPendingBindings and
 * invalidateAll also cover the overlay.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.yle.webtv.R;

import app.ui.binding.CardContentBinding;

import fi.melrivia.areena.appui.bindingadapter.ImageBindingAdapter;
import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.model.Image;

public final class OverlayCardBinding extends OverlayCardBindingBase {

    public static final ViewDataBinding.IncludedLayouts VIEW_IDS;

    @SuppressWarnings("all")
    public final CardContentBinding overlayBinding;

    public long dirtyFlags = -1L;

    static {
        VIEW_IDS = new ViewDataBinding.IncludedLayouts(3);
        VIEW_IDS.a(0,
                new int[] { 2 },
                new int[] { R.layout.overlay_availability },
                new String[] { "overlay_availability" });
    }

    public OverlayCardBinding(@NonNull final DataBindingComponent component, @NonNull final View root) {
        // Three slots: 0 is the root frame, 1 the image view and 2 the included overlay binding.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, VIEW_IDS, null));
    }

    private OverlayCardBinding(@NonNull final DataBindingComponent component, @NonNull final View root,
            @NonNull final Object[] bindings) {
        super(component, root, (ImageView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        this.overlayBinding = (CardContentBinding) bindings[2];
        if (this.overlayBinding != null) {
            this.overlayBinding.v = this;
        }
        this.imageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean B(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.overlayBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean set = false;
        if (5 == variableId) {
            ((Float) variable).floatValue();
            set = true;
        } else if (65 == variableId) {
            setPrimaryClickListener((View.OnClickListener) variable);
            set = true;
        } else if (9 == variableId) {
            setCard((ViewModelCard) variable);
            set = true;
        } else if (30 == variableId) {
            setTitle((String) variable);
            set = true;
        } else if (73 == variableId) {
            setSecondaryClickListener((View.OnClickListener) variable);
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
        @Nullable
        final View.OnClickListener onClickListener1 = this.secondaryClickListener;
        @Nullable
        final ViewModelCard myCard = this.card;
        @Nullable
        final String cardTitle = this.title;
        @Nullable
        final View.OnClickListener onClickListener = this.primaryClickListener;
        // The masks are 34 = 0x2|0x20, 48 = 0x10|0x20, 36 = 0x4|0x20 and 44 = 0x4|0x8|0x20, so a
        // full invalidation satisfies all of them.
        final boolean dirty1 = (34 & dirtyFlags) != 0;
        final boolean dirty2 = (48 & dirtyFlags) != 0;
        final boolean dirty3 = (36 & dirtyFlags) != 0;
        final boolean dirty4 = (44 & dirtyFlags) != 0;
        @Nullable String title = null;
        @Nullable Image mediaImage = null;
        if (dirty4) {
            // The card's title is read only when the card changed; it is used only under dirty3
            // below, as the image's content description.
            if (dirty3 && myCard != null) {
                title = myCard.getTitle();
            }
            if (myCard != null) {
                mediaImage = myCard.getImage();
            }
        }
        if (dirty3) {
            this.overlayBinding.setCard(myCard);
            if (ViewDataBinding.A >= 4) {
                this.imageView.setContentDescription(title);
            }
        }
        if (dirty1) {
            // Receives the listener given to setPrimaryClickListener (id 65), which is kept in the
            // secondaryClickListener field.
            this.overlayBinding.setClickListener(onClickListener1);
        }
        if (dirty2) {
            // Receives the listener given to setSecondaryClickListener (id 73), which is kept in
            // the primaryClickListener field.
            this.overlayBinding.setFullscreenClickListener(onClickListener);
        }
        if ((32 & dirtyFlags) != 0) {
            // Turned on once per full invalidation.
            this.overlayBinding.setShowProgress(true);
        }
        if (dirty4) {
            // Reloads when the card or the title string changes, because the title string is
            // passed as the third argument.
            ImageBindingAdapter.bindImage(this.imageView, mediaImage, cardTitle, null);
        }
        this.overlayBinding.e();
    }

    @Override
    public final void setCard(@Nullable final ViewModelCard card) {
        this.card = card;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void setTitle(@Nullable final String title) {
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public final void setPrimaryClickListener(@Nullable final View.OnClickListener primaryClickListener) {
        // Stores into secondaryClickListener and sets 0x2, which executeBindings routes to the
        // overlay's setClickListener.
        this.secondaryClickListener = primaryClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work held by the overlay binding.
        if (this.overlayBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setSecondaryClickListener(@Nullable final View.OnClickListener secondaryClickListener) {
        // Stores into primaryClickListener and sets 0x10, which executeBindings routes to the
        // overlay's setFullscreenClickListener.
        this.primaryClickListener = secondaryClickListener;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(73);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x20 alone satisfies every mask in executeBindings; for example, 0x20 & 44 = 0x20.
            dirtyFlags = 0x20L;
        }
        // Invalidates the overlay as well, so a full rebind covers the included layout.
        this.overlayBinding.invalidateAll();
        requestRebind();
    }
}
