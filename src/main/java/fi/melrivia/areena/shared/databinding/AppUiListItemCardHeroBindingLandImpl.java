/*
 * Binds the landscape-style hero card layout with the same dirty-bit scheme as
 * AppUiListItemCardHeroBindingImpl. Here the description is included inside textContent, and the
 * card also decides whether the button wrapper and the link button are shown. Setters record bits
 * and request a rebind; executeBindings snapshots and clears the bits, updates only the views
 * whose masks match, then runs the description and trailer bindings. No hero buttons binding is
 * wired in this variant, so only the description is invalidated, given the lifecycle owner and
 * checked for pending work.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.shared.BR;

public class AppUiListItemCardHeroBindingLandImpl extends AppUiListItemCardHeroBinding  {

    /**
     * Twelve slots in total; slot 3, the textContent container, includes the description layout
     * into slot 6.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(3, 
            new String[] {"app_ui_hero_item_description"},
            new int[] {6},
            new int[] {fi.melrivia.areena.shared.R.layout.app_ui_hero_item_description});
        // Views with ids only: trailer stub 1, guideline 7, guideline2 8, gradient 9, control
        // wrapper 10 and reference controls 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fi.melrivia.areena.shared.R.id.trailer, 1);
        sViewsWithIds.put(fi.melrivia.areena.shared.R.id.guideline, 7);
        sViewsWithIds.put(fi.melrivia.areena.shared.R.id.guideline2, 8);
        sViewsWithIds.put(fi.melrivia.areena.shared.R.id.gradient, 9);
        sViewsWithIds.put(fi.melrivia.areena.shared.R.id.control_wrapper, 10);
        sViewsWithIds.put(fi.melrivia.areena.shared.R.id.reference_controls, 11);
    }
    // views
    @NonNull
    private final fi.melrivia.areena.shared.databinding.AppUiHeroItemDescriptionBinding mboundView3;

    public AppUiListItemCardHeroBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * The argument that carries the hero buttons binding in the other variant is null here, while
     * the button wrapper (4), link button (5) and text container (3) come from this layout.
     */
    private AppUiListItemCardHeroBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.view.View) bindings[8]
            , null
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[3]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[1])
            );
        // Tags used while mapping are cleared on the bound views, and the description is attached
        // as a child binding.
        this.buttonWrapper.setTag(null);
        this.content.setTag(null);
        this.image.setTag(null);
        this.linkButton.setTag(null);
        this.mboundView3 = (fi.melrivia.areena.shared.databinding.AppUiHeroItemDescriptionBinding) bindings[6];
        this.textContent.setTag(null);
        setContainedBinding(this.mboundView3);
        // Lets the trailer's binding be linked to this parent once the stub inflates.
        this.trailer.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit 0x400, plus invalidation of the description; there is no buttons
                // binding to invalidate here.
                mDirtyFlags = 0x400L;
        }
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when any of this binding's bits is set or the description has pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false. A null passed for a boolean variable fails on unboxing, and a
        // value of the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.isHero == variableId) {
            setIsHero((boolean) variable);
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
            setTransmissionHandlers((java.util.List< android.view.View.OnClickListener>) variable);
        }
        else if (BR.referencesReady == variableId) {
            setReferencesReady((boolean) variable);
        }
        else if (BR.onPlayClickListener == variableId) {
            setOnPlayClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.shouldShowTrailer == variableId) {
            setShouldShowTrailer((boolean) variable);
        }
        else if (BR.isSimple == variableId) {
            setIsSimple((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stored only, like imageSize, transmissionHandlers and isSimple: no dirty bit is set and
     * executeBindings never reads it.
     */
    @Override
    public void setIsHero(boolean IsHero) {
        this.mIsHero = IsHero;
    }
    /**
     * The observed setters use the same bits as the other variant: 0x4 for the card listener, 0x8
     * for the card, 0x40 for referencesReady, 0x80 for the play listener and 0x100 for
     * shouldShowTrailer.
     */
    @Override
    public void setOnCardClickListener(@Nullable android.view.View.OnClickListener OnCardClickListener) {
        this.mOnCardClickListener = OnCardClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onCardClickListener);
        super.requestRebind();
    }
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
    }
    @Override
    public void setTransmissionHandlers(@Nullable java.util.List<android.view.View.OnClickListener> TransmissionHandlers) {
        this.mTransmissionHandlers = TransmissionHandlers;
    }
    @Override
    public void setReferencesReady(boolean ReferencesReady) {
        this.mReferencesReady = ReferencesReady;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.referencesReady);
        super.requestRebind();
    }
    @Override
    public void setOnPlayClickListener(@Nullable android.view.View.OnClickListener OnPlayClickListener) {
        this.mOnPlayClickListener = OnPlayClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.onPlayClickListener);
        super.requestRebind();
    }
    @Override
    public void setShouldShowTrailer(boolean ShouldShowTrailer) {
        this.mShouldShowTrailer = ShouldShowTrailer;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.shouldShowTrailer);
        super.requestRebind();
    }
    @Override
    public void setIsSimple(boolean IsSimple) {
        this.mIsSimple = IsSimple;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Only the description binding is given the owner besides this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeroButtons((fi.melrivia.areena.shared.databinding.AppUiHeroButtonWrapperBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeroButtons(fi.melrivia.areena.shared.databinding.AppUiHeroButtonWrapperBinding HeroButtons, int fieldId) {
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
        // Snapshot and clear under the lock, so bits set by setters during this pass are kept for
        // the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // onCardClickListener
        android.view.View.OnClickListener onCardClickListener = mOnCardClickListener;
        // card
        fi.melrivia.areena.appui.model.ViewModelCard card = mCard;
        // card.isPackage()
        boolean cardIsPackage = false;
        // referencesReady
        boolean referencesReady = mReferencesReady;
        // onPlayClickListener
        android.view.View.OnClickListener onPlayClickListener = mOnPlayClickListener;
        // card.title
        java.lang.String cardTitle = null;
        // shouldShowTrailer
        boolean shouldShowTrailer = mShouldShowTrailer;
        // card.isPresentationLink()
        boolean cardIsPresentationLink = false;
        // card.image
        fi.melrivia.areena.model.Image cardImage = null;
        // !card.isPresentationLink()
        boolean notCardIsPresentationLink = false;
        // !referencesReady
        boolean notReferencesReady = false;
        // shouldShowTrailer ? View.VISIBLE : View.GONE
        int shouldShowTrailerViewVisibleViewGone = 0;

        // All four card reads share mask 0x408. With a null card both booleans stay false, so the
        // button wrapper stays visible and the link button is hidden, because !false is true.
        if ((dirtyFlags & 0x408L) != 0) {



                if (card != null) {
                    // read card.isPackage()
                    cardIsPackage = card.isPackage();
                    // read card.isPresentationLink()
                    cardIsPresentationLink = card.isPresentationLink();
                    // read card.title
                    cardTitle = card.getTitle();
                    // read card.image
                    cardImage = card.getImage();
                }


            // read !card.isPresentationLink()
            notCardIsPresentationLink = !cardIsPresentationLink;
        }
        // referencesReady false gives true here, which hides content below.
        if (((dirtyFlags & 0x440L) != 0)) {
            // read !referencesReady
            notReferencesReady = !referencesReady;
        }
        // Bits 0x1000 and 0x800 go into the local copy only, marking which visibility branch was
        // taken.
        if (((dirtyFlags & 0x500L) != 0)) {
                if((dirtyFlags & 0x500L) != 0) {
                    if(shouldShowTrailer) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            // read shouldShowTrailer ? View.VISIBLE : View.GONE
            shouldShowTrailerViewVisibleViewGone = ((shouldShowTrailer) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x408L) != 0) {

            // Package cards hide the button wrapper, and only presentation-link cards show the
            // link button. The image size is fixed at "xhuge", an inflated trailer gets the card,
            // and the content description call needs API 4 or later.
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.buttonWrapper, cardIsPackage);
            fi.melrivia.areena.appui.bindingadapter.CloudinaryAdapter.loadImage(this.image, cardImage, "xhuge", null, null);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.linkButton, notCardIsPresentationLink);
            this.mboundView3.setCard(card);
            if (this.trailer.isInflated()) this.trailer.getBinding().setVariable(fi.melrivia.areena.shared.BR.card, card);
            if (getBuildSdkInt() >= 4) {
                this.image.setContentDescription(cardTitle);
            }
        }
        if ((dirtyFlags & 0x404L) != 0) {

            // The card listener serves the content, the link button and the description, so a tap
            // on the link button acts like a tap on the card.
            this.content.setOnClickListener(onCardClickListener);
            this.linkButton.setOnClickListener(onCardClickListener);
            this.mboundView3.setOnCardClickListener(onCardClickListener);
        }
        if ((dirtyFlags & 0x440L) != 0) {

            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.content, notReferencesReady);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // Constant line limits, written only on a full rebind.
            this.mboundView3.setDescriptionMaxLines(2);
            this.mboundView3.setTitleMaxLines(2);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            // The play listener goes only to the description.
            this.mboundView3.setOnPlayClickListener(onPlayClickListener);
        }
        if ((dirtyFlags & 0x500L) != 0) {
                // Trailer visibility reaches only the uninflated stub; after inflation,
                // shouldShowTrailer changes no visibility here.
                if (!this.trailer.isInflated()) this.trailer.getViewStub().setVisibility(shouldShowTrailerViewVisibleViewGone);
        }
        // Children execute last, so they show the values set in this pass.
        executeBindingsOn(mboundView3);
        if (trailer.getBinding() != null) {
            executeBindingsOn(trailer.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
