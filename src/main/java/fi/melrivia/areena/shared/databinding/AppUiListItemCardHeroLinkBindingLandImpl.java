/*
 * Binds a card view model, two click listeners and two flags onto a hero card layout: a foreground
 * image, a blurred background image, description text, a badge frame, an included button-wrapper
 * binding and a trailer view stub. Each setter stores its value, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings then snapshots and clears those bits and writes only the
 * views whose inputs changed. The included button binding is kept in step: invalidation, pending
 * checks, the lifecycle owner and each binding pass are forwarded to it, and it receives the card
 * and the card click listener.
 */
package fi.melrivia.areena.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.shared.BR;
import fi.melrivia.areena.shared.R;

public class AppUiListItemCardHeroLinkBindingLandImpl extends AppUiListItemCardHeroLinkBinding  {

    /**
     * Ten binding slots. The root at slot 0 includes the button-wrapper layout, which mapBindings
     * places at slot 6.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"app_ui_hero_button_wrapper"},
            new int[] {6},
            new int[] {R.layout.app_ui_hero_button_wrapper});
        // Maps view ids that appear in no binding expression to their slots, so mapBindings can
        // still hand those views to the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.trailer, 3);
        sViewsWithIds.put(R.id.background_image_overlay, 7);
        sViewsWithIds.put(R.id.gradient, 8);
        sViewsWithIds.put(R.id.app_ui_hero_gradient_guideline, 9);
    }
    /**
     * Pending-change bits, guarded by this: 0x1 included buttons, 0x2 card click listener, 0x4
     * card, 0x40 referencesReady, 0x100 shouldShowTrailer, 0x200 full refresh. The field starts
     * with every bit set, and the constructor's invalidateAll narrows it to 0x200.
     */
    private long mDirtyFlags = -1L;

    public AppUiListItemCardHeroLinkBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a ten-element array indexed by slot number, and the private
        // constructor casts its entries into typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AppUiListItemCardHeroLinkBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Only local field 0, the included button
        // binding, is watched, as onFieldChange shows.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.view.View) bindings[7]
            , (com.google.android.flexbox.FlexboxLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[8]
            , (fi.melrivia.areena.shared.databinding.AppUiHeroButtonWrapperBinding) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[3])
            );
        this.badgeFrame.setTag(null);
        this.content.setTag(null);
        // Registers heroButtons as a child, so its changes reach onFieldChange as local field 0.
        setContainedBinding(this.heroButtons);
        this.heroDescription.setTag(null);
        this.image.setTag(null);
        this.imageBackground.setTag(null);
        // Makes this binding the parent of whatever binding the trailer gets once its stub
        // inflates.
        this.trailer.setContainingBinding(this);
        setRootTag(root);
        // Sets the full-refresh bit, so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. The single bit 0x200 matches every mask tested in
                // executeBindings (0x204, 0x202, 0x240, 0x300), so it forces all blocks to run.
                mDirtyFlags = 0x200L;
        }
        // The child gets its own full refresh, because this binding's flags do not cover its
        // state.
        heroButtons.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true while either this binding or the included buttons have unapplied changes. The
     * trailer binding is not consulted.
     */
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

    /**
     * Dispatches on the BR id to the typed setter and returns false for any other id. A value of
     * the wrong type throws ClassCastException. A null value for titleMaxLines, referencesReady or
     * shouldShowTrailer throws NullPointerException when it is unboxed to the primitive parameter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onCardClickListener == variableId) {
            setOnCardClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.card == variableId) {
            setCard((fi.melrivia.areena.appui.model.ViewModelCard) variable);
        }
        else if (BR.imageSize == variableId) {
            setImageSize((java.lang.String) variable);
        }
        else if (BR.titleMaxLines == variableId) {
            setTitleMaxLines((java.lang.Integer) variable);
        }
        else if (BR.transmissionHandlers == variableId) {
            setTransmissionHandlers((java.util.List<android.view.View.OnClickListener>) variable);
        }
        else if (BR.referencesReady == variableId) {
            setReferencesReady((java.lang.Boolean) variable);
        }
        else if (BR.onPlayClickListener == variableId) {
            setOnPlayClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.shouldShowTrailer == variableId) {
            setShouldShowTrailer((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 makes the next pass set this listener on content and on the buttons.
     */
    public void setOnCardClickListener(@Nullable android.view.View.OnClickListener OnCardClickListener) {
        this.mOnCardClickListener = OnCardClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onCardClickListener);
        super.requestRebind();
    }
    /**
     * Bit 0x4 reruns the whole card block: labels, description, both images, the buttons' card and
     * an inflated trailer's card.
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
     * This setter only stores the value. It sets no dirty bit and requests no rebind, and
     * executeBindings never reads this field.
     */
    public void setImageSize(@Nullable java.lang.String ImageSize) {
        this.mImageSize = ImageSize;
    }
    /**
     * Stores the value without marking anything dirty, so no view is updated.
     */
    public void setTitleMaxLines(int TitleMaxLines) {
        this.mTitleMaxLines = TitleMaxLines;
    }
    /**
     * Stores the list only; no rebind follows.
     */
    public void setTransmissionHandlers(@Nullable java.util.List<android.view.View.OnClickListener> TransmissionHandlers) {
        this.mTransmissionHandlers = TransmissionHandlers;
    }
    /**
     * Bit 0x40 makes the next pass set content gone while this flag is false.
     */
    public void setReferencesReady(boolean ReferencesReady) {
        this.mReferencesReady = ReferencesReady;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.referencesReady);
        super.requestRebind();
    }
    /**
     * Stores the listener only; no rebind follows.
     */
    public void setOnPlayClickListener(@Nullable android.view.View.OnClickListener OnPlayClickListener) {
        this.mOnPlayClickListener = OnPlayClickListener;
    }
    /**
     * Bit 0x100 drives the image's invisibility and, before the stub inflates, the stub's
     * visibility.
     */
    public void setShouldShowTrailer(boolean ShouldShowTrailer) {
        this.mShouldShowTrailer = ShouldShowTrailer;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.shouldShowTrailer);
        super.requestRebind();
    }

    /**
     * Forwarded so that the included button binding observes the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        heroButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included button binding. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHeroButtons((fi.melrivia.areena.shared.databinding.AppUiHeroButtonWrapperBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeroButtons(fi.melrivia.areena.shared.databinding.AppUiHeroButtonWrapperBinding HeroButtons, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true to ask for a rebind.
        // Changes to a single property are ignored.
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
        // The flags are copied and cleared under the lock. A setter that runs during the pass
        // therefore leaves its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onCardClickListener = mOnCardClickListener;
        fi.melrivia.areena.appui.model.ViewModelCard card = mCard;
        boolean referencesReady = mReferencesReady;
        java.util.List cardHighlightLabels = null;
        fi.melrivia.areena.model.Image cardImage = null;
        boolean referencesReadyCardGone = false;
        java.lang.String cardCurrentTransmissionOrTitle = null;
        int shouldShowTrailerViewTrailerViewVISIBLEVISIBLEGONE = 0;
        boolean shouldShowTrailer = mShouldShowTrailer;

        // Mask 0x204 means the card changed or a full refresh is pending. With a null card every
        // derived value stays null, and the views are written with nulls.
        if ((dirtyFlags & 0x204L) != 0) {



                if (card != null) {
                    // read card.labels
                    fi.melrivia.areena.appui.model.Labels cardLabels = card.getLabels();
                    // read card.image
                    cardImage = card.getImage();
                    // read card.currentTransmissionOrTitle
                    cardCurrentTransmissionOrTitle = card.getCurrentTransmissionOrTitle();


                    // Labels can be null even when the card is not; highlight labels then stay
                    // null.
                    if (cardLabels != null) {
                        // read card.labels.highlightLabels
                        cardHighlightLabels = cardLabels.getHighlightLabels();
                    }
                }
        }
        // For example, after setReferencesReady(false) the flags are 0x40, so this block makes
        // referencesReadyCardGone true and content is set gone further down.
        if ((dirtyFlags & 0x240L) != 0) {
                 // read !referencesReady
                referencesReadyCardGone = !referencesReady;
        }
        if ((dirtyFlags & 0x300L) != 0) {
                if ((dirtyFlags & 0x300L) != 0) {
                    // These bits go only into the local copy and record which branch was taken;
                    // mDirtyFlags is not changed.
                    if (shouldShowTrailer) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // read shouldShowTrailer ? VISIBLE : GONE
                shouldShowTrailerViewTrailerViewVISIBLEVISIBLEGONE = ((shouldShowTrailer) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Every value is read before any view is written. Each write block uses the same mask as
        // the read block that feeds it.
        if ((dirtyFlags & 0x204L) != 0) {
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.showHighlightLabels(this.badgeFrame, cardHighlightLabels, null);
            this.heroButtons.setCard(card);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heroDescription, cardCurrentTransmissionOrTitle);
            fi.melrivia.areena.appui.bindingadapter.CloudinaryAdapter.loadImage(this.image, cardImage, "huge", null, null);
            // Loads the same card image twice: "huge" for the foreground and "large" with a blur
            // for the background.
            fi.melrivia.areena.appui.bindingadapter.CloudinaryAdapter.loadImage(this.imageBackground, cardImage, "large", fi.melrivia.areena.util.Transformations.BlurTransformation.create(), null);
                // Before inflation the trailer has no binding to take the card; after inflation
                // each new card is pushed to it here.
                if (trailer.isInflated()) {
                    this.trailer.getBinding().setVariable(BR.card, card);
                }
        }
        if ((dirtyFlags & 0x202L) != 0) {
            // One listener serves both the content view and the buttons.
            this.content.setOnClickListener(onCardClickListener);
            this.heroButtons.setOnCardClickListener(onCardClickListener);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.content, referencesReadyCardGone);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // The image's invisibility follows shouldShowTrailer.
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsInvisible(this.image, shouldShowTrailer);

            // Visibility is set on the stub only until it inflates. After that, this code no
            // longer changes the trailer's visibility.
            if (!trailer.isInflated()) {
                androidx.databinding.ViewStubProxy trailerViewStub = this.trailer;
                trailerViewStub.getViewStub().setVisibility(shouldShowTrailerViewTrailerViewVISIBLEVISIBLEGONE);
            }
        }
        // Child passes run after this binding's own writes, so the buttons apply the card and
        // listener set above in this same pass.
        executeBindingsOn(heroButtons);
        // A trailer binding exists only after the stub has inflated.
        if (this.trailer.getBinding() != null) {
                executeBindingsOn(this.trailer.getBinding());
        }
    }
}
