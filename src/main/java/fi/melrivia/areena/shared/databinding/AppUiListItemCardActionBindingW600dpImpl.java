/*
 * Binds a ViewModelCard onto a card layout. The constructor maps the inflated views, and each
 * setter records a dirty bit and requests a rebind, after which executeBindings pushes title,
 * description, text colour, image and background colour to the views. The dirty bits are 0x1 for a
 * change in the card's observable background colour, 0x4 for the card, 0x8 for the dominant side
 * and 0x10 for a full invalidation. The background colour is an ObservableField registered as
 * local field 0, so a later set on it starts a new pass without a new card. The image aspect ratio
 * depends on orientation and is applied only on full invalidation.
 */
package fi.melrivia.areena.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.shared.BR;
import fi.melrivia.areena.shared.R;

public class AppUiListItemCardActionBindingW600dpImpl extends AppUiListItemCardActionBinding  {

    /**
     * There are no included layouts here, so mapBindings builds no child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the control wrapper is found by id, into slot 6; the other slots of the 7-entry
        // array come from the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.control_wrapper, 6);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.view.View mboundView3;

    public AppUiListItemCardActionBindingW600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 7-slot array; the private constructor's indices
        // follow from that mapping.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AppUiListItemCardActionBindingW600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, matching the single observable (the card's background
        // colour) registered in executeBindings. The two null arguments leave those base fields
        // null in this layout, so code using the base type must allow for them.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , null
            , null
            , (fi.melrivia.areena.ui.view.AspectRatioImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags drops the binding markers that mapBindings read, now that the views
        // are held in fields.
        this.description.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first pass binds every view, including the
        // orientation-based aspect ratio.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x10 alone makes every branch in executeBindings
                // run, since each mask there includes it.
                mDirtyFlags = 0x10L;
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

    /**
     * Returns false for an id this layout does not use, telling the caller the variable was
     * ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.onCardClickListener == variableId) {
                setOnCardClickListener((android.view.View.OnClickListener) variable);
            }
            else if (BR.card == variableId) {
                setCard((fi.melrivia.areena.appui.model.ViewModelCard) variable);
            }
            else if (BR.dominantSide == variableId) {
                setDominantSide((fi.melrivia.areena.ui.view.AspectRatioImageView.DominantSide) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setOnCardClickListener(@Nullable android.view.View.OnClickListener OnCardClickListener) {
        this.mOnCardClickListener = OnCardClickListener;
    }

    /**
     * The card bit makes the next pass re-read the card fields and re-register the
     * background-colour observable, which may be a different object on the new card.
     */
    public void setCard(@Nullable fi.melrivia.areena.appui.model.ViewModelCard Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }

    /**
     * Only the dominant-side branch (mask 0x18) reacts to this bit, so changing it does not reload
     * the image or texts.
     */
    public void setDominantSide(@Nullable fi.melrivia.areena.ui.view.AspectRatioImageView.DominantSide DominantSide) {
        this.mDominantSide = DominantSide;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.dominantSide);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCardBackgroundColor((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardBackgroundColor(androidx.databinding.ObservableField<java.lang.String> CardBackgroundColor, int fieldId) {
        // ObservableField reports value changes with BR._all, so this branch marks the colour
        // dirty; other ids return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter called during this pass
        // sets bits for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cardColor = null;
        fi.melrivia.areena.model.Image cardImage = null;
        java.lang.String cardTitle = null;
        fi.melrivia.areena.appui.model.ViewModelCard card = mCard;
        fi.melrivia.areena.ui.view.AspectRatioImageView.DominantSide dominantSide = mDominantSide;
        boolean cardTitleIsNull = false;
        androidx.databinding.ObservableField<java.lang.String> cardBackgroundColor = null;
        java.lang.String cardBackgroundColorGet = null;
        java.lang.String cardDescription = null;

        // Mask 0x15 covers the colour, card and full-invalidation bits, the three cases in which
        // the background colour must be read again.
        if ((dirtyFlags & 0x15L) != 0) {


                // Text, colour and image are read only when the card changed or on full
                // invalidation (mask 0x14); a colour-only change skips them.
                if ((dirtyFlags & 0x14L) != 0) {
                    // With a null card all four values stay null, so cardTitleIsNull becomes true
                    // and the title is hidden through setIsGone.
                    if (card != null) {
                        // read card.color
                        cardColor = card.getColor();
                        // read card.image
                        cardImage = card.getImage();
                        // read card.title
                        cardTitle = card.getTitle();
                        // read card.description
                        cardDescription = card.getDescription();
                    }

                    // read card.title == null
                    cardTitleIsNull = cardTitle == null;
                }
                if (card != null) {
                    // read card.backgroundColor
                    cardBackgroundColor = card.getBackgroundColor();
                }
                // Registering into slot 0 replaces any earlier observable there; with a null card
                // null is passed, so no colour changes are listened to.
                updateRegistration(0, cardBackgroundColor);


                if (cardBackgroundColor != null) {
                    // read card.backgroundColor.get()
                    cardBackgroundColorGet = cardBackgroundColor.get();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // orientation-dependent aspect ratio
            dirtyFlags |= fi.melrivia.areena.util.UiUtils.INSTANCE.isLandscape(getRoot().getContext()) ? 0x40L : 0x20L;
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, cardDescription);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setTextColor(this.description, cardColor);
            fi.melrivia.areena.appui.bindingadapter.CloudinaryAdapter.loadImage(this.image, cardImage, "huge", null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, cardTitle);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.title, cardTitleIsNull);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setTextColor(this.title, cardColor);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Landscape gets 2.6666667 and other orientations 1.5; because this runs only on full
            // invalidation, a later orientation change shows only after invalidateAll.
            this.image.setAspectRatio(fi.melrivia.areena.util.UiUtils.INSTANCE.isLandscape(getRoot().getContext()) ? 2.6666667f : 1.5f);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setAspectRatioImageViewscaleType(this.image, android.widget.ImageView.ScaleType.CENTER_CROP);
        }
        // With mask 0x18 the dominant side is pushed when it changes or on full invalidation, and
        // a null value is passed to the adapter as is.
        if ((dirtyFlags & 0x18L) != 0) {

            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setAspectRatioImageViewDominantSide(this.image, dominantSide);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Both views take the string read from the observable, which is null when the card or
            // its observable is null; the drawable variant is also given a fallback string.
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setBackgroundColor(this.mboundView1, cardBackgroundColorGet);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setBackgroundDrawableColor(this.mboundView3, cardBackgroundColorGet, null, "#00000000");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
