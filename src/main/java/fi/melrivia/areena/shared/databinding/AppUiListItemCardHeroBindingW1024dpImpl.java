/*
 * Binds a hero card view model onto the wide variant of the hero card layout. Setters store a
 * value, set a bit in mDirtyFlags and call requestRebind. executeBindings then takes a snapshot of
 * those bits, clears them, and pushes only the affected values onto the views, the included
 * description binding and the trailer stub. The description binding in slot 6 is a contained
 * child, so invalidation, pending-binding checks, the lifecycle owner and binding execution are
 * all forwarded to it.
 */
package fi.melrivia.areena.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;

import fi.melrivia.areena.appui.bindingadapter.CloudinaryAdapter;
import fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters;
import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.shared.BR;
import fi.melrivia.areena.shared.R;

public class AppUiListItemCardHeroBindingW1024dpImpl extends AppUiListItemCardHeroBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final AppUiHeroItemDescriptionBinding mboundView3;

    /**
     * Each bit marks one input that needs rebinding: 0x1 hero buttons, 0x4 card click listener,
     * 0x8 card, 0x40 referencesReady, 0x80 play click listener, 0x100 shouldShowTrailer, and 0x400
     * for everything. It starts at -1 (all bits set) until the constructor's invalidateAll
     * replaces it with 0x400.
     */
    private long mDirtyFlags = -1L;

    static {
        // The bindings array has 12 slots, and the description layout included under the view at
        // index 3 is placed in slot 6, which the constructor later reads as mboundView3.
        IncludedLayouts l = new IncludedLayouts(12);
        l.setIncludes(3,
                new String[]{"app_ui_hero_item_description"},
                new int[]{6},
                new int[]{R.layout.app_ui_hero_item_description}
        );
        sIncludes = l;
        // Views with an id but no binding expression get fixed slots 1 and 7–11, so mapBindings
        // puts them where the constructor's casts expect them; slot 1 is the trailer ViewStub.
        SparseIntArray vws = new SparseIntArray();
        vws.put(R.id.trailer,1);
        vws.put(R.id.guideline,7);
        vws.put(R.id.guideline2,8);
        vws.put(R.id.gradient,9);
        vws.put(R.id.control_wrapper,10);
        vws.put(R.id.reference_controls,11);
        sViewsWithIds = vws;
    }

    public AppUiListItemCardHeroBindingW1024dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AppUiListItemCardHeroBindingW1024dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches onFieldChange, which only handles field 0. The slot
        // casts follow the base constructor's parameter order, and one argument is passed as null
        // rather than taken from the array.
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
            , new ViewStubProxy((android.view.ViewStub) bindings[1])
            );
        // Clears the binding marker tags that mapBindings used to find these views, leaving each
        // view's tag free for other use.
        this.buttonWrapper.setTag(null);
        this.content.setTag(null);
        this.image.setTag(null);
        this.linkButton.setTag(null);
        this.mboundView3 = (AppUiHeroItemDescriptionBinding) bindings[6];
        // Registers the included description binding as a child of this one, so the forwarding in
        // invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings applies to it.
        setContainedBinding(this.mboundView3);
        this.textContent.setTag(null);
        // Makes this binding the owner of the trailer stub, so that once the stub is inflated its
        // binding is reachable through trailer.getBinding() in executeBindings.
        this.trailer.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is part of every mask tested in executeBindings, so this single bit makes
                // every block run on the next pass, including the one that sets the max-line
                // constants.
                mDirtyFlags = 0x400L;
        }
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if any bit of this binding is set or the description child still
            // has work of its own.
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
        // Dispatches by BR id to the matching setter and returns false for ids this layout does
        // not declare, so a caller can tell the variable was not accepted.
        boolean variableSet = true;
        if (BR.isHero == variableId) {
            setIsHero((boolean) variable);
        }
        else if (BR.onCardClickListener == variableId) {
            setOnCardClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.card == variableId) {
            setCard((ViewModelCard) variable);
        }
        else if (BR.imageSize == variableId) {
            setImageSize((String) variable);
        }
        else if (BR.transmissionHandlers == variableId) {
            setTransmissionHandlers((java.util.List<android.view.View.OnClickListener>) variable);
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

    public void setIsHero(boolean IsHero) {
        this.mIsHero = IsHero;
    }
    /**
     * requestRebind schedules executeBindings instead of running it at once, so several setters
     * called in a row are applied together in one pass. The same pattern is used by setCard,
     * setReferencesReady, setOnPlayClickListener and setShouldShowTrailer, each with its own bit.
     */
    public void setOnCardClickListener(@Nullable android.view.View.OnClickListener OnCardClickListener) {
        this.mOnCardClickListener = OnCardClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onCardClickListener);
        super.requestRebind();
    }
    public void setCard(@Nullable ViewModelCard Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }
    public void setImageSize(@Nullable String ImageSize) {
        this.mImageSize = ImageSize;
    }
    public void setTransmissionHandlers(@Nullable java.util.List<android.view.View.OnClickListener> TransmissionHandlers) {
        this.mTransmissionHandlers = TransmissionHandlers;
    }
    public void setReferencesReady(boolean ReferencesReady) {
        this.mReferencesReady = ReferencesReady;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.referencesReady);
        super.requestRebind();
    }
    public void setOnPlayClickListener(@Nullable android.view.View.OnClickListener OnPlayClickListener) {
        this.mOnPlayClickListener = OnPlayClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.onPlayClickListener);
        super.requestRebind();
    }
    public void setShouldShowTrailer(boolean ShouldShowTrailer) {
        this.mShouldShowTrailer = ShouldShowTrailer;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.shouldShowTrailer);
        super.requestRebind();
    }
    public void setIsSimple(boolean IsSimple) {
        this.mIsSimple = IsSimple;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeroButtons((AppUiHeroButtonWrapperBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeroButtons(AppUiHeroButtonWrapperBinding HeroButtons, int fieldId) {
        switch (fieldId) {
            // Only a change to BR._all on the hero buttons marks bit 0x1. Returning true tells the
            // caller that a rebind is needed.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the same lock the setters use. A setter that runs
        // while the views are being updated therefore sets a bit for the next pass instead of
        // having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each bound field is read once into a local, so the whole pass works from one consistent
        // set of values.
        android.view.View.OnClickListener onCardClickListener = mOnCardClickListener;
        ViewModelCard card = mCard;
        boolean referencesReady = mReferencesReady;
        android.view.View.OnClickListener onPlayClickListener = mOnPlayClickListener;
        boolean shouldShowTrailer = mShouldShowTrailer;
        boolean cardIsPackage = false;
        java.lang.String cardTitle = null;
        boolean cardIsPresentationLink = false;
        boolean notCardIsPresentationLink = false;
        boolean notReferencesReady = false;
        int shouldShowTrailerViewVISIBLEViewGONE = 0;
        fi.melrivia.areena.model.Image cardImage = null;

        // 0x408 is card (0x8) or invalidateAll (0x400). With a null card every derived value keeps
        // its default: cardIsPackage is false, so the button wrapper is shown, and
        // notCardIsPresentationLink is true, so the link button is hidden.
        if ((dirtyFlags & 0x408L) != 0) {



                if (card != null) {
                    // read card.isPackage
                    cardIsPackage = card.isPackage();
                    // read card.isPresentationLink
                    cardIsPresentationLink = card.isPresentationLink();
                    // read card.title
                    cardTitle = card.getTitle();
                    // read card.image
                    cardImage = card.getImage();
                }


                // read !card.isPresentationLink
                notCardIsPresentationLink = !cardIsPresentationLink;
        }
        // 0x440 is referencesReady (0x40) or invalidateAll; the flag is inverted because setIsGone
        // takes "should be gone".
        if ((dirtyFlags & 0x440L) != 0) {



                // read !referencesReady
                notReferencesReady = !referencesReady;
        }
        if ((dirtyFlags & 0x500L) != 0) {
            if((dirtyFlags & 0x500L) != 0) {
                if(shouldShowTrailer) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read shouldShowTrailer ? View.VISIBLE : View.GONE
                shouldShowTrailerViewVISIBLEViewGONE = ((shouldShowTrailer) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x408L) != 0) {

            ViewBindingAdapters.setIsGone(this.buttonWrapper, cardIsPackage);
            // The image is always requested with the fixed size name "xhuge" and no
            // transformation.
            CloudinaryAdapter.loadImage(this.image, cardImage, "xhuge", null, null);
            ViewBindingAdapters.setIsGone(this.linkButton, notCardIsPresentationLink);
            this.mboundView3.setCard(card);
            // Before the stub is inflated it has no binding, so the card reaches the trailer only
            // after inflation.
            if (this.trailer.isInflated()) {
                this.trailer.getBinding().setVariable(BR.card, card);
            }
            // The card title becomes the image's content description, guarded by a build SDK check
            // of 4 or newer.
            if (getBuildSdkInt() >= 4) {
                this.image.setContentDescription(cardTitle);
            }
        }
        if ((dirtyFlags & 0x480L) != 0) {

                this.mboundView3.setOnPlayClickListener(onPlayClickListener);
        }
        // 0x404 is the card click listener or invalidateAll. The same listener goes to the content
        // area, the link button and the description child.
        if ((dirtyFlags & 0x404L) != 0) {

                this.content.setOnClickListener(onCardClickListener);
                this.linkButton.setOnClickListener(onCardClickListener);
                this.mboundView3.setOnCardClickListener(onCardClickListener);
        }
        if ((dirtyFlags & 0x440L) != 0) {

            ViewBindingAdapters.setIsGone(this.content, notReferencesReady);
        }
        // The two-line limits are constants, so they are pushed only on a full invalidation
        // (0x400) and not on single-variable changes.
        if ((dirtyFlags & 0x400L) != 0) {

                this.mboundView3.setDescriptionMaxLines(2);
                this.mboundView3.setTitleMaxLines(2);
        }
        if ((dirtyFlags & 0x500L) != 0) {

            // Visibility is applied to the stub only while it is not yet inflated, because after
            // inflation the stub itself no longer stands in for the trailer.
            if (!this.trailer.isInflated()) {
                this.trailer.getViewStub().setVisibility(shouldShowTrailerViewVISIBLEViewGONE);
            }
        }
        // Child bindings run after this binding's own updates, so values just set on them, such as
        // the card, are bound in the same pass.
        executeBindingsOn(mboundView3);
        if(this.trailer.getBinding() != null) {
            executeBindingsOn(this.trailer.getBinding());
        }
    }
}
