/*
 * Binds a card view model to a wide-screen action card. The constructor maps nine views, and
 * executeBindings copies the card's texts, colour and image into them. A per-instance bit mask
 * records which inputs changed since the last pass. Setters and the observable callback only set
 * bits and request a rebind. executeBindings takes and clears the mask under the instance lock and
 * redraws only the views whose bits are set. The card's background colour is an observable field
 * registered as local field 0, so a colour change redraws the background and overlay without
 * rereading the texts or image.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.yle.webtv.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt;
import fi.melrivia.areena.appui.bindingadapter.ImageBindingAdapter;
import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.model.Image;
import fi.melrivia.areena.ui.view.AspectRatioImageView;
import fi.melrivia.areena.util.UiUtils;

public final class AppUiListItemCardActionBindingW1024dpImpl extends AppUiListItemCardActionBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guide_25, 6);
        sViewsWithIds.put(R.id.guide_75, 7);
        sViewsWithIds.put(R.id.control_wrapper, 8);
    }
    // views
    public final ConstraintLayout rootLayout;
    public final View overlay;

    public AppUiListItemCardActionBindingW1024dpImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 9 is the highest slot used (8) plus one; a smaller count would make the
        // casts in the private constructor index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private AppUiListItemCardActionBindingW1024dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[5]
            , (AspectRatioImageView) bindings[2]
            , (TextView) bindings[4]
            );
        LinearLayout controlWrapper = (LinearLayout) bindings[8];
        Guideline guide25 = (Guideline) bindings[6];
        Guideline guide75 = (Guideline) bindings[7];
        // The binding tags are cleared once the views are found; the guidelines and control
        // wrapper are looked up but kept only as locals and get no binding.
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        ((CardView) bindings[0]).setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.overlay = (View) bindings[3];
        this.overlay.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // The field initializer has already set the mask to all ones; invalidateAll narrows it to
        // 0x10, which every mask tested in executeBindings includes, so the first pass fills every
        // view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 is a background colour change, 0x4 a new card, 0x8 a new image
                // listener and 0x10 a full refresh. Every shown read and write of the mask after
                // construction happens inside synchronized(this).
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, the card's background colour registered in executeBindings, is
        // tracked; any other local id, or a fieldId other than 0, sets no bit and reports no
        // change.
        if (localFieldId != 0) {
            return false;
        }
        ObservableField backgroundColor = (ObservableField) object;
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 55 is accepted and returns true without storing anything, 9 stores the card and 17
        // the image listener; any other id returns false.
        if (55 == variableId) {
            // this layout has no click listener to bind
            View.OnClickListener clickListener = (View.OnClickListener) variable;
        } else if (9 == variableId) {
            mCard = (ViewModelCard) variable;
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(9);
            requestRebind();
        } else {
            if (17 != variableId) {
                return false;
            }
            setImageListener((AspectRatioImageView.DominantSide) variable);
        }
        return true;
    }

    public final void setImageListener(AspectRatioImageView.DominantSide imageListener) {
        mImageListener = imageListener;
        synchronized(this) {
                mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and zeroing the mask in one locked step means a change that arrives during
            // this pass sets a fresh bit and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewModelCard card = mCard;
        AspectRatioImageView.DominantSide imageListener = mImageListener;
        boolean titleGone = false;
        String color;
        String title;
        String description;
        String cardBackgroundColorValue;
        Image image;

        // 0x15 covers a full refresh, a new card and a colour change. Example: only the colour
        // changes, so the mask is 0x1; this branch runs but the 0x14 test fails, so the texts stay
        // null and are never written, because the later 0x14 test fails too.
        if ((dirtyFlags & 0x15L) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                if (card != null) {
                    // read card
                    color = card.getColor();
                    title = card.getTitle();
                    description = card.getDescription();
                    image = card.getImage();
                } else {
                    color = null;
                    title = null;
                    description = null;
                    image = null;
                }
                if (title == null) {
                    titleGone = true;
                } else {
                    titleGone = false;
                }
            } else {
                color = null;
                title = null;
                description = null;
                image = null;
                titleGone = false;
            }
            ObservableField<String> cardBackgroundColor;
            if (card != null) {
                // read card.backgroundColor
                cardBackgroundColor = card.getBackgroundColor();
            } else {
                cardBackgroundColor = null;
            }
            // Re-registering on each pass makes local field 0 follow the current card's colour
            // field; a null card or field drops the registration.
            updateRegistration(0, cardBackgroundColor);
            if (cardBackgroundColor != null) {
                cardBackgroundColorValue = cardBackgroundColor.get();
            } else {
                cardBackgroundColorValue = null;
            }
        } else {
            cardBackgroundColorValue = null;
            image = null;
            color = null;
            title = null;
            description = null;
        }

        // 0x10 is only set by invalidateAll
        if ((dirtyFlags & 0x10L) != 0) {
            if ((dirtyFlags & 0x10L) != 0) {
                UiUtils tabletFlag = UiUtils.INSTANCE;
                if (UiUtils.INSTANCE.isLandscape(getRoot().getContext())) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        long imageListenerFlags = dirtyFlags & 0x18L;

        if ((dirtyFlags & 0x14L) != 0) {
            // The title view shows the card description and the subtitle view shows the card
            // title, which is gone when the title is null; both take the card colour.
            TextViewBindingAdapter.setText(this.titleView, description);
            BindingAdaptersKt.setTextColor(this.titleView, color);
            ImageBindingAdapter.bindImage(this.imageView, image, "huge", null);
            TextViewBindingAdapter.setText(this.subtitleView, title);
            BindingAdaptersKt.setGone(this.subtitleView, titleGone);
            BindingAdaptersKt.setTextColor(this.subtitleView, color);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            AspectRatioImageView aspectRatioImageView = this.imageView;
            UiUtils tabletFlag = UiUtils.INSTANCE;
            // Example: in landscape the image gets a width-to-height ratio of 2.6666667, otherwise
            // 1.5; the orientation is read only on a full refresh.
            aspectRatioImageView.setAspectRatio(UiUtils.INSTANCE.isLandscape(getRoot().getContext()) ? 2.6666667F : 1.5F);
            BindingAdaptersKt.setScaleType(this.imageView, ImageView.ScaleType.CENTER_CROP);
        }
        if (imageListenerFlags != 0) {
            BindingAdaptersKt.setDominantSide(this.imageView, imageListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            BindingAdaptersKt.setBackgroundColor(this.rootLayout, cardBackgroundColorValue);
            // The overlay gradient starts at the background colour and ends at the fixed colour
            // string; a null background colour is passed on as null.
            BindingAdaptersKt.setGradientColors(this.overlay, cardBackgroundColorValue, null, "#00000000");
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
