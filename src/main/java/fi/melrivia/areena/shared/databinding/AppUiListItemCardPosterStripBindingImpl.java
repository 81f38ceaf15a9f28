/*
 * Fills the poster strip card. The root ForegroundConstraintLayout gets the card click listener
 * and a background color; the included image binding gets the card, image size, play listener and
 * fixed display settings; the included strip body binding gets the card. Setters store their
 * value, set a bit in mDirtyFlags and request a rebind. executeBindings takes and clears the bits,
 * pushes only the affected values into the nested bindings, and then runs both nested bindings in
 * the same pass.
 */
package fi.melrivia.areena.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.shared.BR;
import fi.melrivia.areena.shared.R;

public class AppUiListItemCardPosterStripBindingImpl extends AppUiListItemCardPosterStripBinding  {

    /**
     * Two includes: app_ui_item_image inside the root (index 0) lands at binding index 2, and
     * app_ui_strip_item_body inside textContent (index 1) lands at index 3, giving four slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"app_ui_item_image"},
            new int[] {2},
            new int[] {fi.melrivia.areena.shared.R.layout.app_ui_item_image});
        sIncludes.setIncludes(1, 
            new String[] {"app_ui_strip_item_body"},
            new int[] {3},
            new int[] {fi.melrivia.areena.shared.R.layout.app_ui_strip_item_body});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final fi.melrivia.areena.ui.view.ForegroundConstraintLayout mboundView0;
    @NonNull
    private final fi.melrivia.areena.shared.databinding.AppUiStripItemBodyBinding mboundView1;

    public AppUiListItemCardPosterStripBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AppUiListItemCardPosterStripBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable id, 0, which onFieldChange maps to the image binding.
        super(bindingComponent, root, 1
            , (fi.melrivia.areena.shared.databinding.AppUiItemImageBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            );
        // Links the image binding to this one as its container; the strip body is linked the same
        // way below.
        setContainedBinding(this.image);
        this.mboundView0 = (fi.melrivia.areena.ui.view.ForegroundConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (fi.melrivia.areena.shared.databinding.AppUiStripItemBodyBinding) bindings[3];
        setContainedBinding(this.mboundView1);
        this.textContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the bits to 0x40, the full-rebind bit found in every mask in executeBindings. Both
     * nested bindings are invalidated too, so they also rebind fully.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        image.invalidateAll();
        mboundView1.invalidateAll();
        requestRebind();
    }

    /**
     * Pending while this binding has bits set or either nested binding still has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (image.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts five BR ids; any other id returns false with nothing changed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onPlayClickListener == variableId) {
            setOnPlayClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.onCardClickListener == variableId) {
            setOnCardClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.card == variableId) {
            setCard((fi.melrivia.areena.appui.model.ViewModelCard) variable);
        }
        else if (BR.imageSize == variableId) {
            setImageSize((java.lang.String) variable);
        }
        else if (BR.transmissionHandlers == variableId) {
            setTransmissionHandlers((java.util.List<android.view.View.OnClickListener>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter here stores its field, sets its own bit (play 0x2, card listener 0x4, card 0x8,
     * image size 0x10) and requests a rebind.
     */
    @Override
    public void setOnPlayClickListener(@Nullable android.view.View.OnClickListener OnPlayClickListener) {
        this.mOnPlayClickListener = OnPlayClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onPlayClickListener);
        super.requestRebind();
    }
    @Override
    public void setOnCardClickListener(@Nullable android.view.View.OnClickListener OnCardClickListener) {
        this.mOnCardClickListener = OnCardClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onCardClickListener);
        super.requestRebind();
    }
    /**
     * Bit 0x8 falls in mask 0x48, so a new card recomputes the background color and re-feeds both
     * nested bindings.
     */
    @Override
    public void setCard(@Nullable fi.melrivia.areena.appui.model.ViewModelCard Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }
    @Override
    public void setImageSize(@Nullable java.lang.String ImageSize) {
        this.mImageSize = ImageSize;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.imageSize);
        super.requestRebind();
    }
    /**
     * Only stores the list: no bit is set, no rebind is requested, and executeBindings does not
     * read it.
     */
    @Override
    public void setTransmissionHandlers(@Nullable java.util.List<android.view.View.OnClickListener> TransmissionHandlers) {
        this.mTransmissionHandlers = TransmissionHandlers;
    }

    /**
     * Forwards the owner to both nested bindings as well.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        image.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeImage((fi.melrivia.areena.shared.databinding.AppUiItemImageBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change of the image binding sets 0x1. No mask in executeBindings contains
     * 0x1, so the bit only keeps hasPendingBindings true until the next pass clears it.
     */
    private boolean onChangeImage(fi.melrivia.areena.shared.databinding.AppUiItemImageBinding Image, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the bits under the lock; changes arriving during the pass set bits for the
     * next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onPlayClickListener = mOnPlayClickListener;
        boolean cardPresentationArticle = false;
        android.view.View.OnClickListener onCardClickListener = mOnCardClickListener;
        fi.melrivia.areena.appui.model.ViewModelCard card = mCard;
        int mboundView0androidColorTransparent = 0;
        java.lang.String imageSize = mImageSize;

        // 0x48 means full rebind or new card, and a null card leaves cardPresentationArticle
        // false. Example: an article card gives palette_white as the root background, while any
        // other card, or no card, gives transparent.
        if ((dirtyFlags & 0x48L) != 0) {
                if ((card) != null) {
                    // read card.presentationArticle
                    cardPresentationArticle = card.isPresentationArticle();
                }
            if((dirtyFlags & 0x48L) != 0) {
                if(cardPresentationArticle) {
                        // Marks the chosen color branch in the local copy only (0x100 white, 0x80
                        // transparent); mDirtyFlags is not touched.
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // read (card.presentationArticle) ? (@color/palette_white) : (@color/transparent)
            mboundView0androidColorTransparent = ((cardPresentationArticle) ? (getColorFromResource(mboundView0, R.color.palette_white)) : (getColorFromResource(mboundView0, R.color.transparent)));
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.image.setCard(card);
            // The resolved color int is wrapped as a ColorDrawable by convertColorToDrawable
            // before being set as the root background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(mboundView0androidColorTransparent));
            this.mboundView1.setCard(card);
        }
        // Image size reaches the image binding only on full rebind or after setImageSize sets
        // 0x10.
        if ((dirtyFlags & 0x50L) != 0) {

            this.image.setImageSize(imageSize);
        }
        // Constant settings applied on the first bind and after invalidateAll only: fixed aspect
        // ratio, CENTER_CROP scale type, play control hidden, overlay guideline at 0.8, and the
        // body set as not the large strip.
        if ((dirtyFlags & 0x40L) != 0) {

            this.image.setAspectRatio(0.6923076923076923f);
            this.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            this.image.setHidePlay(true);
            this.image.setImageOverlayGuidelinePercent(0.8f);
            this.mboundView1.setIsLargeStrip(false);
        }
        // The play listener goes to the image binding, while the card listener (0x44) is attached
        // to the root view.
        if ((dirtyFlags & 0x42L) != 0) {

            this.image.setOnPlayClickListener(onPlayClickListener);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.mboundView0.setOnClickListener(onCardClickListener);
        }
        // Runs both nested bindings now so the values pushed above reach their views in this pass,
        // image first and strip body second.
        executeBindingsOn(image);
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): onPlayClickListener
        flag 2 (0x4L): onCardClickListener
        flag 3 (0x8L): card
        flag 4 (0x10L): imageSize
        flag 5 (0x20L): transmissionHandlers
        flag 6 (0x40L): null (full rebind)
        flag 7 (0x80L): card.presentationArticle ? @color/palette_white : @color/transparent
        flag 8 (0x100L): card.presentationArticle ? @color/palette_white : @color/transparent
    flag mapping end*/
}
