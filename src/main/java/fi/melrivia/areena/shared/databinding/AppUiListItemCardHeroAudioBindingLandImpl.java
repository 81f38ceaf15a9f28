/*
 * Pushes a card's title, images, labels, progress values, listeners and trailer choice into the
 * views of a hero card layout. That layout includes a description sub-binding and holds a trailer
 * view stub. Each setter that matters stores its value, sets a bit in mDirtyFlags and requests a
 * rebind. Observables read off the card are registered in local field slots 0, 1, 4 and 5, so
 * their later changes set bits through onFieldChange. executeBindings takes and clears the bits
 * under the lock, redoes only the steps whose masks match, and then flushes the nested bindings.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.bindingadapter.CloudinaryAdapter;
import fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters;
import fi.melrivia.areena.appui.model.AppUiTransmission;
import fi.melrivia.areena.appui.model.Labels;
import fi.melrivia.areena.appui.model.Transmissions;
import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.model.Image;
import fi.melrivia.areena.shared.BR;
import fi.melrivia.areena.util.Transformations;

import java.util.List;

/**
 * Accesses to mDirtyFlags after construction all happen under this object's monitor, so setters on
 * other threads and a running executeBindings never lose each other's bits.
 */
public class AppUiListItemCardHeroAudioBindingLandImpl extends AppUiListItemCardHeroAudioBinding  {

    /**
     * Describes the included layout, whose binding lands in the bindings array next to the plain
     * views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their slot in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 16 to match the number of slots passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The layout at slot 0 includes the description layout, whose binding is stored at slot 9
        // and becomes textContent.
        sIncludes.setIncludes(0,
            new String[] {"app_ui_hero_item_description_audio"},
            new int[] {9},
            new int[] {fi.melrivia.areena.shared.R.layout.app_ui_hero_item_description_audio});
        // Slots 6 and 10 to 15 are filled by id lookup; slots 1 to 5, 7 and 8 are found through
        // their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fi.melrivia.areena.shared.R.id.trailer, 6);
        sViewsWithIds.put(fi.melrivia.areena.shared.R.id.background_image_overlay, 10);
        sViewsWithIds.put(fi.melrivia.areena.shared.R.id.gradient, 11);
        sViewsWithIds.put(fi.melrivia.areena.shared.R.id.progress_live_container, 12);
        sViewsWithIds.put(fi.melrivia.areena.shared.R.id.control_wrapper, 13);
        sViewsWithIds.put(fi.melrivia.areena.shared.R.id.reference_controls, 14);
        sViewsWithIds.put(fi.melrivia.areena.shared.R.id.app_ui_hero_gradient_guideline, 15);
    }

    /**
     * mapBindings walks the inflated tree once and returns the 16-slot array that the private
     * constructor casts into typed view fields.
     */
    public AppUiListItemCardHeroAudioBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AppUiListItemCardHeroAudioBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local observable field slots, matching cases 0 to 6 in
        // onFieldChange. Parent view parameters passed as null have no slot here, so code using
        // them must allow null.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , null
            , null
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[10]
            , (com.google.android.flexbox.FlexboxLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[11]
            , null
            , null
            , (android.widget.ImageView) bindings[2]
            , null
            , (android.widget.Button) bindings[8]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (fi.melrivia.areena.shared.databinding.AppUiHeroItemDescriptionAudioBinding) bindings[9]
            , (androidx.databinding.ViewStubProxy) new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[6])
            );
        // Clears the tags mapBindings used to locate these views, so they are free for other use.
        this.backgroundImage.setTag(null);
        this.badgeFrame.setTag(null);
        this.buttonWrapper.setTag(null);
        this.content.setTag(null);
        this.image.setTag(null);
        this.linkButton.setTag(null);
        this.progress.setTag(null);
        this.progressLive.setTag(null);
        // Registers the included binding as a child of this one.
        setContainedBinding(this.textContent);
        // Lets the trailer stub attach itself to this binding when it is inflated, so its binding
        // is reachable through getBinding().
        this.trailer.setContainingBinding(this);
        setRootTag(root);
        // Sets the full-invalidate bit, so the first executeBindings runs every step.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because bit 0x20000 is part of every mask tested in
                // executeBindings, so all steps run whatever bits were pending.
                mDirtyFlags = 0x20000L;
        }
        // The description child keeps its own dirty bits, so it must be invalidated separately.
        textContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reading the flags under the lock keeps the answer in line with setters that may be
            // writing on other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (textContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        else if (BR.referencesReady == variableId) {
            setReferencesReady((boolean) variable);
        }
        else if (BR.transmissionHandlers == variableId) {
            setTransmissionHandlers((java.util.List<android.view.View.OnClickListener>) variable);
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

    @Override
    public void setIsHero(boolean IsHero) {
        this.mIsHero = IsHero;
    }
    @Override
    public void setOnCardClickListener(@Nullable android.view.View.OnClickListener OnCardClickListener) {
        this.mOnCardClickListener = OnCardClickListener;
        synchronized(this) {
            // 0x100 selects only the step that sets the click listener on content, linkButton and
            // textContent.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.onCardClickListener);
        super.requestRebind();
    }
    @Override
    public void setCard(@Nullable fi.melrivia.areena.appui.model.ViewModelCard Card) {
        this.mCard = Card;
        synchronized(this) {
            // 0x200 appears in every card-derived mask, so a new card recomputes labels, images,
            // all progress values and the trailer's card.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }
    @Override
    public void setImageSize(@Nullable java.lang.String ImageSize) {
        this.mImageSize = ImageSize;
    }
    @Override
    public void setReferencesReady(boolean ReferencesReady) {
        this.mReferencesReady = ReferencesReady;
        synchronized(this) {
            // 0x800 drives only the visibility of content.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.referencesReady);
        super.requestRebind();
    }
    @Override
    public void setTransmissionHandlers(@Nullable java.util.List<android.view.View.OnClickListener> TransmissionHandlers) {
        this.mTransmissionHandlers = TransmissionHandlers;
    }
    @Override
    public void setOnPlayClickListener(@Nullable android.view.View.OnClickListener OnPlayClickListener) {
        this.mOnPlayClickListener = OnPlayClickListener;
        synchronized(this) {
            // 0x2000 drives only the play listener forwarded to textContent.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.onPlayClickListener);
        super.requestRebind();
    }
    @Override
    public void setShouldShowTrailer(boolean ShouldShowTrailer) {
        this.mShouldShowTrailer = ShouldShowTrailer;
        synchronized(this) {
            // 0x4000 drives the image's invisibility and the trailer stub's visibility.
            mDirtyFlags |= 0x4000L;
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
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding is told of the owner too, so its LiveData-backed expressions follow
        // the same lifecycle.
        textContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCardTransmissions0((fi.melrivia.areena.appui.model.AppUiTransmission) object, fieldId);
            case 1 :
                return onChangeCardCurrentProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeTextContent((fi.melrivia.areena.shared.databinding.AppUiHeroItemDescriptionAudioBinding) object, fieldId);
            case 3 :
                return onChangeHeroDescription((fi.melrivia.areena.shared.databinding.AppUiHeroItemDescriptionAudioBinding) object, fieldId);
            case 4 :
                return onChangeCardProgress((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeCardMaxProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeHeroButtons((fi.melrivia.areena.shared.databinding.AppUiHeroButtonWrapperBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardTransmissions0(fi.melrivia.areena.appui.model.AppUiTransmission CardTransmissions0, int fieldId) {
        // BR._all means any property of the first transmission changed, so bit 0x1 reruns the
        // whole transmission step.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.progress) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardCurrentProgress(androidx.databinding.ObservableInt CardCurrentProgress, int fieldId) {
        // The observable ints and booleans from the card raise only BR._all, so each such handler
        // watches just that id.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextContent(fi.melrivia.areena.shared.databinding.AppUiHeroItemDescriptionAudioBinding TextContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeroDescription(fi.melrivia.areena.shared.databinding.AppUiHeroItemDescriptionAudioBinding HeroDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardProgress(androidx.databinding.ObservableBoolean CardProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardMaxProgress(androidx.databinding.ObservableInt CardMaxProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeroButtons(fi.melrivia.areena.shared.databinding.AppUiHeroButtonWrapperBinding HeroButtons, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits in one locked step means a setter that runs during this pass
        // marks bits for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bound fields are copied to locals once, so every view in this pass sees the same values
        // even if a setter runs meanwhile.
        View.OnClickListener onCardClickListener = mOnCardClickListener;
        ViewModelCard card = mCard;
        boolean referencesReady = mReferencesReady;
        View.OnClickListener onPlayClickListener = mOnPlayClickListener;
        boolean shouldShowTrailer = mShouldShowTrailer;
        List cardHighlightLabels = null;
        boolean linkButtonGone = false;
        boolean progressLiveGone = false;
        boolean cardIsPackage = false;
        boolean progressGone = false;
        boolean contentGone = false;
        java.lang.String cardTitle = null;
        Image cardImage = null;
        int cardMaxProgress = 0;
        int cardCurrentProgress = 0;
        int cardProgress = 0;
        int trailerVisibility = 0;

        // 0x30233 is the union of the five card sub-masks below, so none of the card getters run
        // when only listeners or flags changed.
        if ((dirtyFlags & 0x30233L) != 0) {

                if ((dirtyFlags & 0x20200L) != 0) {
                        Labels cardLabels = null;
                        boolean cardPresentationLink = false;
                        boolean cardFirstTransmissionLive = false;

                        // With a null card every derived value keeps its default. The title and
                        // image become null, and both linkButtonGone and progressLiveGone become
                        // true, which hides the link button and the live progress bar.
                        if (card != null) {
                            cardLabels = card.getLabels();
                            cardPresentationLink = card.isPresentationLink();
                            cardTitle = card.getTitle();
                            cardIsPackage = card.isPackage();
                            cardFirstTransmissionLive = card.isFirstTransmissionLive();
                            cardImage = card.getImage();
                        }
                        if (cardLabels != null) {
                            cardHighlightLabels = cardLabels.getHighlightLabels();
                        }
                        // The flags are inverted because the adapter takes "gone" rather than
                        // "visible". For example, isPresentationLink() false gives linkButtonGone
                        // true.
                        linkButtonGone = !cardPresentationLink;
                        progressLiveGone = !cardFirstTransmissionLive;
                }
                if ((dirtyFlags & 0x20202L) != 0) {
                        ObservableInt currentProgress = null;

                        if (card != null) {
                            currentProgress = card.getCurrentProgress();
                        }
                        // updateRegistration drops any observable held in slot 1 and observes the
                        // new one, so a replaced card stops updating this view. A null argument
                        // only unregisters.
                        updateRegistration(1, currentProgress);

                        if (currentProgress != null) {
                            cardCurrentProgress = currentProgress.get();
                        }
                }
                if ((dirtyFlags & 0x20210L) != 0) {
                        ObservableBoolean progressVisCardProgress = null;

                        if (card != null) {
                            progressVisCardProgress = card.isProgress();
                        }
                        updateRegistration(4, progressVisCardProgress);

                        // A missing ObservableBoolean counts as false, so progressGone is true and
                        // the progress bar is hidden.
                        progressGone = !(progressVisCardProgress != null ? progressVisCardProgress.get() : false);
                }
                if ((dirtyFlags & 0x20220L) != 0) {
                        ObservableInt maxProgress = null;

                        if (card != null) {
                            maxProgress = card.getMaxProgress();
                        }
                        // Slot 5 is watched, so a later change to the card's max value alone sets
                        // 0x20 and reruns only setMax.
                        updateRegistration(5, maxProgress);

                        if (maxProgress != null) {
                            cardMaxProgress = maxProgress.get();
                        }
                }
                if ((dirtyFlags & 0x30201L) != 0) {
                        Transmissions cardTransmissions = null;
                        AppUiTransmission cardTransmissions0 = null;

                        if (card != null) {
                            cardTransmissions = card.getTransmissions();
                        }
                        // getFromList yields null for an empty list, so an empty transmission list
                        // leaves cardProgress at 0.
                        if (cardTransmissions != null) {
                            // first transmission of the card
                            cardTransmissions0 = getFromList(cardTransmissions, 0);
                        }
                        // Watching the transmission itself lets a progress change on it alone (bit
                        // 0x10000) refresh the live bar without a new card.
                        updateRegistration(0, cardTransmissions0);

                        if (cardTransmissions0 != null) {
                            cardProgress = cardTransmissions0.getProgress();
                        }
                }
        }
        // contentGone is true until references are ready, so content stays hidden at first.
        if ((dirtyFlags & 0x20800L) != 0) {
                contentGone = !referencesReady;
        }
        if ((dirtyFlags & 0x24000L) != 0) {
                // Records which branch was taken in the spare bits 0x80000 and 0x40000. For
                // example, shouldShowTrailer true gives VISIBLE and sets 0x80000.
                dirtyFlags |= shouldShowTrailer ? 0x80000L : 0x40000L;
                trailerVisibility = shouldShowTrailer ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x20200L) != 0) {
                // Content descriptions are written only on API 4 or later.
                if (getBuildSdkInt() >= 4) {
                    this.backgroundImage.setContentDescription(cardTitle);
                    this.image.setContentDescription(cardTitle);
                }
                // The background gets the same image at "huge" size with a blur transformation.
                // The foreground image below gets no transformation.
                CloudinaryAdapter.loadImage(this.backgroundImage, cardImage, "huge",
                                            Transformations.BlurTransformation.create(), null);
                ViewBindingAdapters.showHighlightLabels(this.badgeFrame, cardHighlightLabels, null);
                // Package cards hide the button wrapper entirely.
                ViewBindingAdapters.setIsGone(this.buttonWrapper, cardIsPackage);
                CloudinaryAdapter.loadImage(this.image, cardImage, "huge", null, null);
                ViewBindingAdapters.setIsGone(this.linkButton, linkButtonGone);
                ViewBindingAdapters.setIsGone(this.progressLive, progressLiveGone);
                this.textContent.setCard(card);
                // The card reaches the trailer only once its stub has been inflated. Before that,
                // only the stub's visibility is managed below.
                if (this.trailer.isInflated()) {
                    this.trailer.getBinding().setVariable(BR.card, card);
                }
        }
        if ((dirtyFlags & 0x20100L) != 0) {
                // One listener serves content, the link button and the description child, so all
                // three react to a tap the same way.
                this.content.setOnClickListener(onCardClickListener);
                this.linkButton.setOnClickListener(onCardClickListener);
                this.textContent.setOnCardClickListener(onCardClickListener);
        }
        if ((dirtyFlags & 0x20800L) != 0) {
                ViewBindingAdapters.setIsGone(this.content, contentGone);
        }
        if ((dirtyFlags & 0x24000L) != 0) {
                // The image becomes INVISIBLE rather than GONE, so it keeps its space while the
                // trailer is shown over it.
                ViewBindingAdapters.setIsInvisible(this.image, shouldShowTrailer);

                // Once the stub is inflated, this code no longer changes the trailer's visibility.
                if (!this.trailer.isInflated()) {
                    this.trailer.getViewStub().setVisibility(trailerVisibility);
                }
        }
        if ((dirtyFlags & 0x20220L) != 0) {
                // setMax runs before setProgress within one pass, so the ProgressBar does not
                // clamp the new progress against an old max.
                this.progress.setMax(cardMaxProgress);
        }
        if ((dirtyFlags & 0x20202L) != 0) {
                this.progress.setProgress(cardCurrentProgress);
        }
        if ((dirtyFlags & 0x20210L) != 0) {
                // Hidden only through the card's progress flag. The current and max values are
                // still written while it is hidden.
                ViewBindingAdapters.setIsGone(this.progress, progressGone);
        }
        if ((dirtyFlags & 0x30201L) != 0) {
                // Runs when the card, the first transmission or its progress changes, and takes
                // the 0 default when no transmission exists.
                this.progressLive.setProgress(cardProgress);
        }
        if ((dirtyFlags & 0x20000L) != 0) {
                // Fixed limits are pushed only on a full invalidate, since nothing else can change
                // them.
                this.textContent.setDescriptionMaxLines(2);
                this.textContent.setTitleMaxLines(2);
        }
        if ((dirtyFlags & 0x22000L) != 0) {
                this.textContent.setOnPlayClickListener(onPlayClickListener);
        }
        // Children are flushed after this binding has pushed card, listeners and line limits into
        // them, so they bind the new values in this same pass.
        executeBindingsOn(textContent);
        // The trailer's binding exists only after inflation, hence the null check.
        if (trailer.getBinding() != null) {
            executeBindingsOn(trailer.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card.transmissions.get(0)
        flag 1 (0x2L): card.currentProgress
        flag 2 (0x4L): textContent
        flag 3 (0x8L): heroDescription
        flag 4 (0x10L): card.progress
        flag 5 (0x20L): card.maxProgress
        flag 6 (0x40L): heroButtons
        flag 8 (0x100L): onCardClickListener
        flag 9 (0x200L): card
        flag 11 (0x800L): referencesReady
        flag 13 (0x2000L): onPlayClickListener
        flag 14 (0x4000L): shouldShowTrailer
        flag 16 (0x10000L): card.transmissions.get(0).progress
        flag 17 (0x20000L): invalidate all
        flag 18 (0x40000L): !shouldShowTrailer
        flag 19 (0x80000L): shouldShowTrailer
    flag mapping end*/
}
