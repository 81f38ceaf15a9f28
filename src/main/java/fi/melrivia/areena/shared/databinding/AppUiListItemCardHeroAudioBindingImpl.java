/*
 * Binds an audio hero card layout to a ViewModelCard. Setters store their inputs and set bits in a
 * dirty mask, and observable progress fields on the card report changes through onFieldChange.
 * executeBindings later reads and clears that mask and updates just the views whose bits are set.
 * The card supplies highlight labels, a sharp image with a blurred background, a playback progress
 * bar and a live progress bar for the first transmission. It is also passed to two included child
 * bindings and, once inflated, to the trailer stub's binding; the children are invalidated and
 * rebound with this binding and get the same lifecycle owner.
 */
package fi.melrivia.areena.shared.databinding;

import android.util.SparseIntArray;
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
import fi.melrivia.areena.shared.R;
import fi.melrivia.areena.util.Transformations;

import java.util.List;

public class AppUiListItemCardHeroAudioBindingImpl extends AppUiListItemCardHeroAudioBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The binding array has 14 slots. Root slot 0 hosts the two included layouts, whose
        // bindings land in slots 7 and 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"app_ui_hero_item_description_audio", "app_ui_hero_button_wrapper"},
            new int[] {7, 8},
            new int[] {R.layout.app_ui_hero_item_description_audio,R.layout.app_ui_hero_button_wrapper});
        // Maps view ids that have no bound expressions to their slots in the binding array, so
        // mapBindings can still locate those views, including the trailer ViewStub in slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.trailer, 3);
        sViewsWithIds.put(R.id.background_image_overlay, 9);
        sViewsWithIds.put(R.id.gradient, 10);
        sViewsWithIds.put(R.id.progress_live_container, 11);
        sViewsWithIds.put(R.id.app_ui_hero_image_start_guideline, 12);
        sViewsWithIds.put(R.id.app_ui_hero_image_end_guideline, 13);
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public AppUiListItemCardHeroAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AppUiListItemCardHeroAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, matching onFieldChange cases 0 to 6. The null
        // arguments leave those base-class view fields unset for this layout.
        super(bindingComponent, root, 7
            , null
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , null
            , (android.view.View) bindings[9]
            , (com.google.android.flexbox.FlexboxLayout) bindings[4]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , null
            , (android.view.View) bindings[10]
            , (fi.melrivia.areena.shared.databinding.AppUiHeroButtonWrapperBinding) bindings[8]
            , (fi.melrivia.areena.shared.databinding.AppUiHeroItemDescriptionAudioBinding) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , null
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.FrameLayout) bindings[11]
            , null
            , null
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[3]));
        // Clears the tags that mapBindings used to locate these views, so the tags are free again.
        this.badgeFrame.setTag(null);
        this.content.setTag(null);
        setContainedBinding(this.heroButtons);
        setContainedBinding(this.heroDescription);
        this.image.setTag(null);
        this.imageBackground.setTag(null);
        this.progress.setTag(null);
        this.progressLive.setTag(null);
        // Links the trailer stub to this binding, so a binding created when the stub inflates has
        // this one as its parent.
        this.trailer.setContainingBinding(this);
        setRootTag(root);
        // Schedules the first full bind, so every view is set even if no variable is ever
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20000 is part of every check mask in
                // executeBindings and so already forces every block to run.
                mDirtyFlags = 0x20000L;
        }
        heroDescription.invalidateAll();
        heroButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in this binding or in either included child counts, so callers see one
            // combined answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (heroDescription.hasPendingBindings()) {
            return true;
        }
        if (heroButtons.hasPendingBindings()) {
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

    /**
     * Only stores the value; no dirty bit is set and no rebind is requested.
     */
    public void setIsHero(boolean IsHero) {
        this.mIsHero = IsHero;
    }
    /**
     * Each observed setter follows the same steps: store the field, OR its bit under the lock,
     * notify listeners of the property, then schedule executeBindings. This one sets bit 0x100.
     */
    public void setOnCardClickListener(@Nullable android.view.View.OnClickListener OnCardClickListener) {
        this.mOnCardClickListener = OnCardClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.onCardClickListener);
        super.requestRebind();
    }
    public void setCard(@Nullable fi.melrivia.areena.appui.model.ViewModelCard Card) {
        // A new card invalidates every card-derived value through bit 0x200, and executeBindings
        // then moves the observable registrations over to the new card.
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }
    public void setImageSize(@Nullable java.lang.String ImageSize) {
        this.mImageSize = ImageSize;
    }
    public void setReferencesReady(boolean ReferencesReady) {
        this.mReferencesReady = ReferencesReady;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.referencesReady);
        super.requestRebind();
    }
    public void setTransmissionHandlers(@Nullable java.util.List<android.view.View.OnClickListener> TransmissionHandlers) {
        this.mTransmissionHandlers = TransmissionHandlers;
    }
    public void setOnPlayClickListener(@Nullable android.view.View.OnClickListener OnPlayClickListener) {
        this.mOnPlayClickListener = OnPlayClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.onPlayClickListener);
        super.requestRebind();
    }
    public void setShouldShowTrailer(boolean ShouldShowTrailer) {
        this.mShouldShowTrailer = ShouldShowTrailer;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.shouldShowTrailer);
        super.requestRebind();
    }
    public void setIsSimple(boolean IsSimple) {
        this.mIsSimple = IsSimple;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to both included bindings so LiveData in them follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        heroDescription.setLifecycleOwner(lifecycleOwner);
        heroButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the slot given to updateRegistration: 0 is the first transmission, 1
        // is current progress, 4 is the isProgress flag and 5 is max progress.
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
        // A whole-object change (BR._all) sets 0x1, and a change to just the progress property
        // sets 0x10000. Both bits fall inside mask 0x30201, so either one refreshes progressLive.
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
        // Reads and clears the mask under the lock, so a change made while binding sets fresh bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onCardClickListener = mOnCardClickListener;
        ViewModelCard card = mCard;
        boolean referencesReady = mReferencesReady;
        View.OnClickListener onPlayClickListener = mOnPlayClickListener;
        boolean shouldShowTrailer = mShouldShowTrailer;
        List highlightLabels = null;
        boolean notFirstTransmissionLive = false;
        int maxProgressGet = 0;
        Image cardImage = null;
        int transmissions0Progress = 0;
        boolean notProgress = false;
        int currentProgressGet = 0;

        // 0x30233 is the union of the five card-derived masks below, which lets the whole read
        // phase be skipped when no card value changed.
        if ((dirtyFlags & 0x30233L) != 0) {
            if ((dirtyFlags & 0x20200L) != 0) {
                Labels labels = null;
                boolean firstTransmissionLive = false;
                // With a null card, labels and image stay null and firstTransmissionLive stays
                // false. That makes notFirstTransmissionLive true, so progressLive is hidden.
                if (card != null) {
                    // read card.labels, card.isFirstTransmissionLive and card.image
                    labels = card.getLabels();
                    firstTransmissionLive = card.isFirstTransmissionLive();
                    cardImage = card.getImage();
                }
                // read card.labels.highlightLabels
                highlightLabels = labels != null ? labels.getHighlightLabels() : null;
                notFirstTransmissionLive = !firstTransmissionLive;
            }
            if ((dirtyFlags & 0x20202L) != 0) {
                ObservableInt currentProgress = null;
                if (card != null) {
                    // read card.currentProgress
                    currentProgress = card.getCurrentProgress();
                }
                // Moves the slot 1 listener to the new card's observable, or removes it when null,
                // so an old card's changes stop triggering rebinds.
                updateRegistration(1, currentProgress);
                if (currentProgress != null) {
                    currentProgressGet = currentProgress.get();
                }
            }
            if ((dirtyFlags & 0x20210L) != 0) {
                ObservableBoolean isProgress = null;
                if (card != null) {
                    // read card.isProgress()
                    isProgress = card.isProgress();
                }
                updateRegistration(4, isProgress);
                // A missing flag counts as false. Example: isProgress null gives notProgress true
                // and hides the progress bar, while isProgress true gives false and shows it.
                notProgress = !(isProgress != null ? isProgress.get() : false);
            }
            if ((dirtyFlags & 0x20220L) != 0) {
                ObservableInt maxProgress = null;
                if (card != null) {
                    // read card.maxProgress
                    maxProgress = card.getMaxProgress();
                }
                updateRegistration(5, maxProgress);
                if (maxProgress != null) {
                    maxProgressGet = maxProgress.get();
                }
            }
            if ((dirtyFlags & 0x30201L) != 0) {
                Transmissions cardTransmissions = null;
                if (card != null) {
                    // read card.transmissions
                    cardTransmissions = card.getTransmissions();
                }
                AppUiTransmission transmissions0 = null;
                if (cardTransmissions != null) {
                    // read card.transmissions.get(0)
                    transmissions0 = getFromList(cardTransmissions, 0);
                }
                updateRegistration(0, transmissions0);
                if (transmissions0 != null) {
                    transmissions0Progress = transmissions0.getProgress();
                }
            }
        }
        // This is only computed when its bits are dirty, and it is only used under the same mask.
        // Example: referencesReady false gives true, and the content is set gone.
        boolean referencesNotReady = (dirtyFlags & 0x20800L) != 0 ? !referencesReady : false;
        long trailerFlags = dirtyFlags & 0x24000L;
        int trailerVisibility;
        if (trailerFlags != 0) {
            if (trailerFlags != 0) {
                dirtyFlags |= shouldShowTrailer ? 0x80000L : 0x40000L;
            }
            // read shouldShowTrailer ? View.VISIBLE : View.GONE
            trailerVisibility = shouldShowTrailer ? View.VISIBLE : View.GONE;
        } else {
            // This 0 is never applied, because the stub's visibility is only set under the same
            // 0x24000 mask.
            trailerVisibility = 0;
        }

        if ((dirtyFlags & 0x20200L) != 0) {
            ViewBindingAdapters.showHighlightLabels(this.badgeFrame, highlightLabels, null);
            this.heroButtons.setCard(card);
            this.heroDescription.setCard(card);
            // Loads the same image twice: at size "huge" for the foreground, and at "large" with a
            // blur transformation for the background view.
            CloudinaryAdapter.loadImage(this.image, cardImage, "huge", null, null);
            CloudinaryAdapter.loadImage(this.imageBackground, cardImage, "large", Transformations.BlurTransformation.create(), null);
            ViewBindingAdapters.setIsGone(this.progressLive, notFirstTransmissionLive);
            // An inflated trailer gets the card directly. A stub that is not yet inflated has no
            // binding to update.
            if (this.trailer.isInflated()) {

                this.trailer.getBinding().setVariable(BR.card, card);
            }
        }
        if ((dirtyFlags & 0x20100L) != 0) {
            this.content.setOnClickListener(onCardClickListener);
            this.heroButtons.setOnCardClickListener(onCardClickListener);
            this.heroDescription.setOnCardClickListener(onCardClickListener);
        }
        if ((dirtyFlags & 0x20800L) != 0) {
            ViewBindingAdapters.setIsGone(this.content, referencesNotReady);
        }
        if ((dirtyFlags & 0x20000L) != 0) {
            // Fixed values, so they are set only on a full rebind (bit 0x20000) and never for a
            // single variable change.
            this.heroDescription.setDescriptionMaxLines(2);
            this.heroDescription.setTitleMaxLines(2);
        }
        if ((dirtyFlags & 0x22000L) != 0) {
            this.heroDescription.setOnPlayClickListener(onPlayClickListener);
        }
        if ((dirtyFlags & 0x24000L) != 0) {
            ViewBindingAdapters.setIsInvisible(this.image, shouldShowTrailer);
            // Once the proxy has inflated the stub it no longer holds a stub to change, so
            // visibility is set on the stub only before inflation.
            if (!this.trailer.isInflated()) {
                this.trailer.getViewStub().setVisibility(trailerVisibility);
            }
        }
        if ((dirtyFlags & 0x20220L) != 0) {
            // The max is applied before the progress, because ProgressBar clamps progress to the
            // current max. Example: with the old max 100, setting progress 2000 first would clamp
            // it to 100 before a new max of 3600 arrived.
            this.progress.setMax(maxProgressGet);
        }
        if ((dirtyFlags & 0x20202L) != 0) {
            this.progress.setProgress(currentProgressGet);
        }
        if ((dirtyFlags & 0x20210L) != 0) {
            ViewBindingAdapters.setIsGone(this.progress, notProgress);
        }
        if ((dirtyFlags & 0x30201L) != 0) {
            // This bar shows the progress of the first transmission. It changes when the card
            // changes, when that transmission object changes, or when its progress property
            // changes.
            this.progressLive.setProgress(transmissions0Progress);
        }
        // Runs the child bindings last, so they apply the card and listeners pushed above in the
        // same pass rather than in a later frame.
        executeBindingsOn(this.heroDescription);
        executeBindingsOn(this.heroButtons);
        if (this.trailer.getBinding() != null) {
            executeBindingsOn(this.trailer.getBinding());
        }
    }

}
