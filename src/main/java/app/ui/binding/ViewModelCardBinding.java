/*
 * Binds a card row to a ViewModelCard and a dominant-side image listener. The card supplies the
 * title, description, text color, image and an observable background color, and the image gets an
 * aspect ratio based on orientation. The bits in mDirtyFlags are 0x1 for a background color
 * change, 0x4 for a new card, 0x8 for a new image listener and 0x10 for a full refresh.
 * executeBindings() clears them under the lock and updates only the views under each mask.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yle.webtv.R;

import fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt;
import fi.melrivia.areena.appui.bindingadapter.ImageBindingAdapter;
import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.model.Image;
import fi.melrivia.areena.ui.view.AspectRatioImageView;
import fi.melrivia.areena.util.UiUtils;

public final class ViewModelCardBinding extends AppUiListItemCardActionBinding {

    public static final SparseIntArray sViewIds;

    static {
        final SparseIntArray viewIdsMap = new SparseIntArray();
        viewIdsMap.put(R.id.control_wrapper, 6);
        sViewIds = viewIdsMap;
    }

    public final ConstraintLayout cardLayout;
    public final View backgroundView;
    public long mDirtyFlags = -1L;

    public ViewModelCardBinding(final DataBindingComponent bindingComponent, final View view) {
        // There are 7 slots: os[0] to os[5] become views, and control_wrapper lands in os[6] with
        // no field.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewIds));
    }

    private ViewModelCardBinding(final DataBindingComponent bindingComponent,
                                 final View view, final Object[] os) {
        super(bindingComponent, view, (TextView) os[5], (AspectRatioImageView) os[2], (TextView) os[4]);
        titleView.setTag(null);
        imageView.setTag(null);
        ((CardView) os[0]).setTag(null);
        cardLayout = (ConstraintLayout) os[1];
        cardLayout.setTag(null);
        backgroundView = (View) os[3];
        backgroundView.setTag(null);
        subtitleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ViewModelCard card = mCard;
        final AspectRatioImageView.DominantSide imageListener = mImageListener;
        boolean ends = false;
        String color = null;
        String animate = null;
        String attrChanged = null;
        Image src = null;
        String value = null;
        // 0x15 covers a background color change, a new card and a full refresh; the background
        // color is read here in all three cases.
        if ((dirtyFlags & 0x15L) != 0) {


            // Card fields are re-read only when the card itself changed or on a full refresh, not
            // on a background-color change alone.
            if ((dirtyFlags & 0x14L) != 0) {

                if (card != null) {

                    color = card.getColor();
                    animate = card.getTitle();
                    attrChanged = card.getDescription();
                    src = card.getImage();
                }


                // ends is true when the title is null, and that hides subtitleView below; a null
                // card also leaves the title null, so the subtitle is hidden.
                ends = animate == null;
            }

            final androidx.databinding.ObservableField<String> backgroundColor = card != null ? card.getBackgroundColor() : null;
            // Slot 0 matches onFieldChange(), which marks 0x1 when this field changes, so a new
            // color rebinds only the background views.
            updateRegistration(0, backgroundColor);

            if (backgroundColor != null) {
                value = backgroundColor.get();
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Records the orientation as bit 64 for landscape or bit 32 otherwise.
            dirtyFlags |= UiUtils.INSTANCE.isLandscape(getRoot().getContext()) ? 64L : 32L;
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The description goes to titleView and the title goes to subtitleView, and both get
            // the card's color.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, attrChanged);
            BindingAdaptersKt.setTextColor(titleView, color);
            ImageBindingAdapter.bindImage(imageView, src, "huge", null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleView, animate);
            BindingAdaptersKt.setGone(subtitleView, ends);
            BindingAdaptersKt.setTextColor(subtitleView, color);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Orientation is read only on a full refresh (0x10), so setting a new card does not
            // update the aspect ratio. Landscape gives 2.6666667 (8:3), and any other orientation
            // gives 1.5 (3:2).
            imageView.setAspectRatio(UiUtils.INSTANCE.isLandscape(getRoot().getContext()) ? 2.6666667F : 1.5F);
            BindingAdaptersKt.setScaleType(imageView, android.widget.ImageView.ScaleType.CENTER_CROP);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            BindingAdaptersKt.setDominantSide(imageView, imageListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            BindingAdaptersKt.setBackgroundColor(cardLayout, value);
            // The gradient gets the card's background color and a fully transparent color value.
            BindingAdaptersKt.setGradientColors(backgroundView, value, null, "#00000000");
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 is in every mask, so the next executeBindings() sets every view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean isChanged = false;
        // Only slot 0, the background color field, is observed; other slots return false.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                isChanged = true;
            }
        }
        return isChanged;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean isChanged = true;
        if (55 == variableId) {
            // The click listener variable is accepted but not bound by this layout
        } else if (9 == variableId) {
            // The card is stored directly rather than through a setter, and marking 0x4 refreshes
            // the views that depend on the card.
            this.mCard = (ViewModelCard) value;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(9);
            requestRebind();
        } else if (17 == variableId) {
            setImageListener((AspectRatioImageView.DominantSide) value);
        } else {
            isChanged = false;
        }
        return isChanged;
    }

    /**
     * Bit 0x8 updates only the dominant-side listener on imageView, under mask 0x18.
     */
    public final void setImageListener(AspectRatioImageView.DominantSide imageListener) {
        this.mImageListener = imageListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }
}
