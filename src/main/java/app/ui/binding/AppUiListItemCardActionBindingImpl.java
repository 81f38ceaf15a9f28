/*
 * Binds a ViewModelCard to a card layout: its text, text colour, image, background colour and a
 * gradient overlay, with the image's aspect ratio chosen by screen orientation. Each setter stores
 * its value, ORs a bit into mDirtyFlags and calls requestRebind(). That schedules
 * executeBindings(), which takes the flags, resets them to zero and updates only the views whose
 * bits are set. The card's background colour is an ObservableField registered at local id 0, so
 * onFieldChange() can mark it dirty without the card being set again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.yle.webtv.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt;
import fi.melrivia.areena.appui.bindingadapter.ImageBindingAdapter;
import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.model.Image;
import fi.melrivia.areena.ui.view.AspectRatioImageView;
import fi.melrivia.areena.util.UiUtils;

public final class AppUiListItemCardActionBindingImpl extends AppUiListItemCardActionBinding  {

    /**
     * Holds views that have an id but no binding expression; control_wrapper is fetched into slot
     * 6 of the seven-slot array that mapBindings() returns.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Dirty bits: 0x1 is the background colour field, 0x4 the card, 0x8 the image callback and
     * 0x10 a full rebind.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView1;
    public final View mboundView3;

    static {
        sViewsWithIds.put(R.id.control_wrapper, 6);
    }

    public AppUiListItemCardActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private AppUiListItemCardActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[5]
            , (AspectRatioImageView) bindings[2]
            , (TextView) bindings[4]
            );
        LinearLayout controlWrapper = (LinearLayout) bindings[6];
        // Clearing the tags removes the binding markers that mapBindings() used to locate these
        // views.
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings() fills every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but every mask in executeBindings() (0x15, 0x14,
                // 0x18 and 0x10) includes 0x10, so no pending group is skipped.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 17, 55 and 9 are handled; any other id makes the method return false.
        if (17 == variableId) {
            setImageCallback((AspectRatioImageView.DominantSide) variable);
        }
        else if (55 == variableId) {
            View.OnClickListener shareClickListener = (View.OnClickListener) variable;
        }
        else if (9 == variableId) {
            this.mCard = (ViewModelCard) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(9);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public final void setImageCallback(AspectRatioImageView.DominantSide ImageCallback) {
        this.mImageListener = ImageCallback;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local id 0, the background colour field registered in executeBindings(), is
        // observed, and only fieldId 0 sets bit 0x1.
        if (localFieldId != 0) {
            return false;
        }
        androidx.databinding.ObservableField backgroundColor = (androidx.databinding.ObservableField) object;
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during
            // binding adds its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ViewModelCard card = mCard;
        AspectRatioImageView.DominantSide imageCallback = mImageListener;
        boolean cardTitleIsNull = false;
        String cardColor;
        String cardTitle;
        String cardDescription;
        String cardBackgroundColor;
        Image cardImage;

        // Mask 0x15 covers the background field, the card and a full rebind. If only the field
        // changed (0x1), the inner 0x14 test fails and the text values stay null, but they are
        // never applied, because the text block below also requires 0x14.
        if ((dirtyFlags & 0x15L) != 0L) {
            if ((dirtyFlags & 0x14L) != 0L) {
                if (card != null) {
                    cardColor = card.getColor();
                    cardTitle = card.getTitle();
                    cardDescription = card.getDescription();
                    cardImage = card.getImage();
                } else {
                    cardColor = null;
                    cardTitle = null;
                    cardDescription = null;
                    cardImage = null;
                }
                cardTitleIsNull = cardTitle == null;
            } else {
                cardColor = null;
                cardTitle = null;
                cardDescription = null;
                cardImage = null;
                cardTitleIsNull = false;
            }
            androidx.databinding.ObservableField<String> backgroundColorField;
            if (card != null) {
                backgroundColorField = card.getBackgroundColor();
            } else {
                backgroundColorField = null;
            }
            // observe the card's background colour so a change triggers a rebind
            updateRegistration(0, backgroundColorField);
            if (backgroundColorField != null) {
                cardBackgroundColor = backgroundColorField.get();
            } else {
                cardBackgroundColor = null;
            }
        } else {
            cardBackgroundColor = null;
            cardImage = null;
            cardColor = null;
            cardTitle = null;
            cardDescription = null;
        }
        long initialDirty = dirtyFlags & 0x10L;
        if (initialDirty != 0L) {
            UiUtils screenState = UiUtils.INSTANCE;
            dirtyFlags |= UiUtils.INSTANCE.isLandscape(getRoot().getContext()) ? 0x40L : 0x20L;
        }
        long imageCallbackDirty = dirtyFlags & 0x18L;
        // Text, colour and image are applied only when the card changes or on a full rebind; a
        // null card title also hides subtitleView through setGone.
        if ((0x14L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, cardDescription);
            BindingAdaptersKt.setTextColor(this.titleView, cardColor);
            ImageBindingAdapter.bindImage(this.imageView, cardImage, "huge", null);
            TextViewBindingAdapter.setText(this.subtitleView, cardTitle);
            BindingAdaptersKt.setGone(this.subtitleView, cardTitleIsNull);
            BindingAdaptersKt.setTextColor(this.subtitleView, cardColor);
        }
        // Orientation is read only on a full rebind: landscape gives an aspect ratio of 2.6666667
        // and portrait 1.5, and a later card change keeps whichever ratio was set last.
        if ((dirtyFlags & 0x10L) != 0L) {
            AspectRatioImageView image = this.imageView;
            UiUtils screenState = UiUtils.INSTANCE;
            image.setAspectRatio(UiUtils.INSTANCE.isLandscape(getRoot().getContext()) ? 2.6666667f : 1.5f);
            BindingAdaptersKt.setScaleType(this.imageView, ImageView.ScaleType.CENTER_CROP);
        }
        // Mask 0x18 rebinds the dominant-side callback when it is set or on a full rebind.
        if (imageCallbackDirty != 0L) {
            BindingAdaptersKt.setDominantSide(this.imageView, imageCallback);
        }
        // The background and the gradient share one colour, which is null when there is no card;
        // the gradient always ends at the fixed end colour string.
        if ((dirtyFlags & 0x15L) != 0L) {
            BindingAdaptersKt.setBackgroundColor(this.mboundView1, cardBackgroundColor);
            BindingAdaptersKt.setGradientColors(this.mboundView3, cardBackgroundColor, null, "#00000000");
        }
    }
}
