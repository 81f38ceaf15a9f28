/*
 * Binds a card view model onto the hero link card layout. The card drives the highlight badges,
 * the description text, a sharp and a blurred copy of the same image, the included hero button
 * wrapper and the trailer stub. The card click listener, the references-ready flag and the trailer
 * flag control click handling and visibility. Setters record dirty bits and request a rebind, and
 * executeBindings consumes those bits in one pass. The included button wrapper is a contained
 * binding, so invalidation, pending checks, the lifecycle owner and execution are forwarded to it.
 */
package fi.melrivia.areena.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import fi.melrivia.areena.appui.bindingadapter.CloudinaryAdapter;
import fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters;
import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.shared.BR;
import fi.melrivia.areena.shared.R;
import fi.melrivia.areena.util.Transformations;

public class AppUiListItemCardHeroLinkBindingImpl extends AppUiListItemCardHeroLinkBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * The bits are 0x1 hero buttons, 0x2 card click listener, 0x4 card, 0x40 referencesReady,
     * 0x100 shouldShowTrailer, and 0x200 for everything. The field starts at -1 until the
     * constructor's invalidateAll sets 0x200.
     */
    private long mDirtyFlags = -1L;

    static {
        // There are 9 slots, and the hero button wrapper included directly under the root (index
        // 0) is placed in slot 6, which the constructor casts to heroButtons.
        IncludedLayouts l = new IncludedLayouts(9);
        l.setIncludes(0,
                new String[]{"app_ui_hero_button_wrapper"},
                new int[]{6},
                new int[]{R.layout.app_ui_hero_button_wrapper}
        );
        sIncludes = l;
        // The trailer stub, the background overlay and the gradient are mapped by id to slots 3, 7
        // and 8 for the constructor's casts.
        SparseIntArray vws = new SparseIntArray();
        vws.put(R.id.trailer,3);
        vws.put(R.id.background_image_overlay,7);
        vws.put(R.id.gradient,8);
        sViewsWithIds = vws;
    }

    public AppUiListItemCardHeroLinkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AppUiListItemCardHeroLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument, the gradient guideline, is passed as null rather than read from the
        // array. The remaining slots match the indices set up in the static block.
        super(bindingComponent, root, 1
            , null
            , (android.view.View) bindings[7]
            , (com.google.android.flexbox.FlexboxLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[8]
            , (fi.melrivia.areena.shared.databinding.AppUiHeroButtonWrapperBinding) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , new ViewStubProxy((android.view.ViewStub) bindings[3])
            );
        this.badgeFrame.setTag(null);
        this.content.setTag(null);
        // Links the included button wrapper to this binding so it takes part in this binding's
        // invalidation and execution.
        setContainedBinding(this.heroButtons);
        this.heroDescription.setTag(null);
        this.image.setTag(null);
        this.imageBackground.setTag(null);
        this.trailer.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Because 0x200 is included in every mask below, all update blocks run on the next
                // pass.
                mDirtyFlags = 0x200L;
        }
        // The child is invalidated as well, so a full refresh here also refreshes the button
        // wrapper.
        heroButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (heroButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each BR id is routed to its setter, and unknown ids leave variableSet false so the call
        // reports that nothing was stored.
        boolean variableSet = true;
        if (BR.onCardClickListener == variableId) {
            setOnCardClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.card == variableId) {
            setCard((ViewModelCard) variable);
        }
        else if (BR.imageSize == variableId) {
            setImageSize((String) variable);
        }
        else if (BR.titleMaxLines == variableId) {
            setTitleMaxLines((int) variable);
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
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, notifies property observers and schedules a rebind; the views change only when
     * executeBindings runs.
     */
    public void setOnCardClickListener(@Nullable android.view.View.OnClickListener OnCardClickListener) {
        this.mOnCardClickListener = OnCardClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onCardClickListener);
        super.requestRebind();
    }
    public void setCard(@Nullable ViewModelCard Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }
    public void setImageSize(@Nullable String ImageSize) {
        this.mImageSize = ImageSize;
    }
    public void setTitleMaxLines(int TitleMaxLines) {
        this.mTitleMaxLines = TitleMaxLines;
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
    }
    public void setShouldShowTrailer(boolean ShouldShowTrailer) {
        this.mShouldShowTrailer = ShouldShowTrailer;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.shouldShowTrailer);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        heroButtons.setLifecycleOwner(lifecycleOwner);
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
        switch (fieldId) {
            // Any whole-object change of the button wrapper marks bit 0x1 and returns true so a
            // rebind is requested. Specific field ids are ignored.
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
        // Copying and clearing under the lock means bits set by a concurrent setter survive for
        // the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onCardClickListener = mOnCardClickListener;
        ViewModelCard card = mCard;
        boolean referencesReady = mReferencesReady;
        boolean shouldShowTrailer = mShouldShowTrailer;
        java.util.List cardLabelsHighlightLabels = null;
        fi.melrivia.areena.model.Image cardImage = null;
        java.lang.String cardCurrentTransmissionOrTitle = null;
        boolean notReferencesReady = false;
        int shouldShowTrailerViewVISIBLEViewGONE = 0;

        // 0x204 is card (0x4) or invalidateAll. With a null card the labels, image and text all
        // stay null, and those nulls are passed on to the adapters below.
        if ((dirtyFlags & 0x204L) != 0) {



                if (card != null) {
                    // read card.labels
                    fi.melrivia.areena.appui.model.Labels cardLabels = card.getLabels();
                    // read card.image
                    cardImage = card.getImage();
                    // read card.currentTransmissionOrTitle
                    cardCurrentTransmissionOrTitle = card.getCurrentTransmissionOrTitle();


                    // Labels may be absent even when the card is present, and in that case no
                    // highlight labels are passed to the badge frame.
                    if (cardLabels != null) {
                        // read card.labels.highlightLabels
                        cardLabelsHighlightLabels = cardLabels.getHighlightLabels();
                    }
                }
        }
        // Inverted because setIsGone expects "should be gone". For example, referencesReady false
        // gives true and hides the content.
        if ((dirtyFlags & 0x240L) != 0) {



                // read !referencesReady
                notReferencesReady = !referencesReady;
        }
        if ((dirtyFlags & 0x300L) != 0) {
            if((dirtyFlags & 0x300L) != 0) {
                if(shouldShowTrailer) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read shouldShowTrailer ? View.VISIBLE : View.GONE
                shouldShowTrailerViewVISIBLEViewGONE = ((shouldShowTrailer) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x204L) != 0) {

            ViewBindingAdapters.showHighlightLabels(this.badgeFrame, cardLabelsHighlightLabels, null);
            this.heroButtons.setCard(card);
            TextViewBindingAdapter.setText(this.heroDescription, cardCurrentTransmissionOrTitle);
            // One image is loaded twice: at the "huge" size into the foreground view, and at the
            // "large" size with a blur transformation into the background view.
            CloudinaryAdapter.loadImage(this.image, cardImage, "huge", null, null);
            CloudinaryAdapter.loadImage(this.imageBackground, cardImage, "large", Transformations.BlurTransformation.create(), null);
            // Only an inflated trailer has a binding to receive the card; before inflation the
            // card is not passed on.
            if (this.trailer.isInflated()) {
                this.trailer.getBinding().setVariable(BR.card, card);
            }
        }
        // 0x202 is the card click listener or invalidateAll, and the same listener goes to both
        // the content area and the button wrapper.
        if ((dirtyFlags & 0x202L) != 0) {

                this.content.setOnClickListener(onCardClickListener);
                this.heroButtons.setOnCardClickListener(onCardClickListener);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            ViewBindingAdapters.setIsGone(this.content, notReferencesReady);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // The image and the trailer stub are both driven by the same shouldShowTrailer flag,
            // so they are updated together in this block.
            ViewBindingAdapters.setIsInvisible(this.image, shouldShowTrailer);
            // Stub visibility is set only before inflation, because once the trailer is inflated
            // the stub no longer represents it.
            if (!this.trailer.isInflated()) {
                this.trailer.getViewStub().setVisibility(shouldShowTrailerViewVISIBLEViewGONE);
            }
        }
        // The button wrapper and any inflated trailer binding run after this binding, so the card
        // and listener set on them earlier in this pass are applied now.
        executeBindingsOn(heroButtons);
        if(this.trailer.getBinding() != null) {
            executeBindingsOn(this.trailer.getBinding());
        }
    }
}
