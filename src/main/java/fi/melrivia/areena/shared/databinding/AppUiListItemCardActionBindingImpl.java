/*
 * Binds a ViewModelCard to the card-action list item. It sets the title and description with their
 * text color, loads the card image through an adapter, and picks an aspect ratio from the
 * orientation. A background color comes from an observable field on the card. Setters set bits in
 * mDirtyFlags and request a rebind; executeBindings snapshots and clears those bits, then updates
 * only the groups whose mask matches. The background field sits in observer slot 0, so a change to
 * that field alone repaints the background without touching the texts or the image.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.shared.BR;

public class AppUiListItemCardActionBindingImpl extends AppUiListItemCardActionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // control_wrapper has an id but no binding expression, so it is mapped by id into slot 6,
        // after the six tagged views in slots 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fi.melrivia.areena.shared.R.id.control_wrapper, 6);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.view.View mboundView3;

    public AppUiListItemCardActionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: six tagged views plus control_wrapper.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AppUiListItemCardActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, for the card's background field; this layout has no
        // guidelines, so both are passed as null.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , null
            , null
            , (fi.melrivia.areena.ui.view.AspectRatioImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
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
        // Setting the full-rebind bit makes the first pass fill everything, including the aspect
        // ratio and scale type.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone matches every mask in executeBindings (0x15, 0x14, 0x10, 0x18).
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

    @Override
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
    public void setCard(@Nullable fi.melrivia.areena.appui.model.ViewModelCard Card) {
        // Bit 0x4 passes the 0x15 and 0x14 masks: texts, colors, image and background are
        // reapplied, and the background field is read again from the new card.
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }
    public void setDominantSide(@Nullable fi.melrivia.areena.ui.view.AspectRatioImageView.DominantSide DominantSide) {
        // Bit 0x8 matches only the 0x18 mask, so only the image's dominant side is reapplied.
        this.mDominantSide = DominantSide;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.dominantSide);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, made in executeBindings; a true result schedules a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCardBackgroundColor((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardBackgroundColor(androidx.databinding.ObservableField<java.lang.String> CardBackgroundColor, int fieldId) {
        // Only whole-value changes of the field are handled; they set 0x1.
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
        synchronized(this) {
            // Snapshot and clear under the lock so a change during binding is kept for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fi.melrivia.areena.ui.view.AspectRatioImageView.DominantSide dominantSide = mDominantSide;
        fi.melrivia.areena.model.Image cardImage = null;
        java.lang.String cardDescription = null;
        androidx.databinding.ObservableField<java.lang.String> cardBackgroundColor = null;
        boolean cardTitleIsNull = false;
        java.lang.String cardBackgroundColorGet = null;
        fi.melrivia.areena.appui.model.ViewModelCard card = mCard;
        java.lang.String cardTitle = null;
        java.lang.String cardColor = null;

        // 0x15 covers a full rebind, a new card or a background change. With flags 0x1, the inner
        // 0x14 test fails, so only the background is read again and the text group below is
        // skipped.
        if ((dirtyFlags & 0x15L) != 0) {

            if ((dirtyFlags & 0x14L) != 0) {

                // With a null card every value stays null, so the title is hidden and both texts
                // are cleared.
                if (card != null) {
                    // read card.color
                    cardColor = card.getColor();
                    // read card.title
                    cardTitle = card.getTitle();
                    // read card.description
                    cardDescription = card.getDescription();
                    // read card.image
                    cardImage = card.getImage();
                }


                // read (card.title == null)
                cardTitleIsNull = ((cardTitle) == (null));
            }


                if (card != null) {
                    // read card.backgroundColor
                    cardBackgroundColor = card.getBackgroundColor();
                }
                // Re-registering on each pass keeps slot 0 on the current card's field; a null
                // field leaves the slot unobserved.
                updateRegistration(0, cardBackgroundColor);


                if (cardBackgroundColor != null) {
                    // read card.backgroundColor.get()
                    cardBackgroundColorGet = cardBackgroundColor.get();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            if (fi.melrivia.areena.util.UiUtils.INSTANCE.isLandscape(getRoot().getContext())) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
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

            // Landscape gives about 2.67, otherwise 1.5. This runs only on a full rebind, because
            // no setter sets 0x10, so a rotation is picked up only after invalidateAll or a new
            // binding.
            this.image.setAspectRatio(((fi.melrivia.areena.util.UiUtils.INSTANCE.isLandscape(getRoot().getContext())) ? (2.66666673F) : (1.5f)));
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setAspectRatioImageViewscaleType(this.image, android.widget.ImageView.ScaleType.CENTER_CROP);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setAspectRatioImageViewDominantSide(this.image, dominantSide);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The same color string goes to the inner layout and to mboundView3; it is null when
            // the card or its field is null.
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setBackgroundColor(this.mboundView1, cardBackgroundColorGet);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setBackgroundDrawableColor(this.mboundView3, cardBackgroundColorGet, null, "#00000000");
        }
    }
    // dirty flag
    /* flag mapping
        0x1L: card.backgroundColor
        0x4L: card
        0x8L: dominantSide
        0x10L: full rebind
        0x20L / 0x40L: isLandscape false / true
    */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
