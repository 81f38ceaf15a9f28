/*
 * Binds a ViewModelCard and its listeners to a hero audio card layout. It pushes the card's title,
 * images, labels, progress bars and trailer state into the views and into an included description
 * binding. Each setter stores its variable, sets that variable's bit in mDirtyFlags and requests a
 * rebind. Observable card fields (the progress values and the first transmission) report changes
 * through onFieldChange, which sets their own bits. executeBindings then takes and clears the bits
 * under the lock and updates only the views whose masks intersect them. invalidateAll sets bit
 * 0x20000, which every mask includes, so it refreshes everything.
 */
package fi.melrivia.areena.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.flexbox.FlexboxLayout;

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

public class AppUiListItemCardHeroAudioBindingSw600dpImpl extends AppUiListItemCardHeroAudioBinding  {

    /**
     * Slot 0, the root, includes the description layout, and its binding lands in bindings[9]. The
     * total of 16 slots is the same count passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"app_ui_hero_item_description_audio"},
            new int[] {9},
            new int[] {R.layout.app_ui_hero_item_description_audio});
        // Views found by id rather than by binding tag, each mapped to its slot in the bindings
        // array. For example, the trailer stub goes to slot 6 and is wrapped in a ViewStubProxy by
        // the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.trailer, 6);
        sViewsWithIds.put(R.id.background_image_overlay, 10);
        sViewsWithIds.put(R.id.gradient, 11);
        sViewsWithIds.put(R.id.progress_live_container, 12);
        sViewsWithIds.put(R.id.control_wrapper, 13);
        sViewsWithIds.put(R.id.reference_controls, 14);
        sViewsWithIds.put(R.id.app_ui_hero_gradient_guideline, 15);
    }

    /**
     * mapBindings walks root once and fills a 16-slot array, which the private constructor then
     * hands to the superclass together with the view casts.
     */
    public AppUiListItemCardHeroAudioBindingSw600dpImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AppUiListItemCardHeroAudioBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable local fields, ids 0 to 6, as dispatched in onFieldChange.
        // The slots passed as null have no counterpart in this layout.
        super(bindingComponent, root, 7
            , (Guideline) bindings[15]
            , null
            , null
            , (ImageView) bindings[1]
            , (View) bindings[10]
            , (FlexboxLayout) bindings[3]
            , (LinearLayout) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[13]
            , (View) bindings[11]
            , null
            , null
            , (ImageView) bindings[2]
            , null
            , (Button) bindings[8]
            , (ProgressBar) bindings[4]
            , (ProgressBar) bindings[5]
            , (FrameLayout) bindings[12]
            , (LinearLayout) bindings[14]
            , (AppUiHeroItemDescriptionAudioBinding) bindings[9]
            , new ViewStubProxy((ViewStub) bindings[6])
            );
        // Clears the tags that mapBindings used to locate these views.
        this.backgroundImage.setTag(null);
        this.badgeFrame.setTag(null);
        this.buttonWrapper.setTag(null);
        this.content.setTag(null);
        this.image.setTag(null);
        this.linkButton.setTag(null);
        this.progress.setTag(null);
        this.progressLive.setTag(null);
        // Links the included description binding as a child so its rebinding follows this one. The
        // trailer proxy gets this binding as its parent for when the stub inflates.
        setContainedBinding(this.textContent);
        this.trailer.setContainingBinding(this);
        setRootTag(root);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them: 0x20000 is part of every mask in
                // executeBindings, so this one bit refreshes all views.
                mDirtyFlags = 0x20000L;
        }
        // The child binding keeps its own flags, so it is invalidated separately.
        textContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (textContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for ids this layout does not declare, so a generic caller can tell the
        // variable was ignored.
        boolean variableSet = true;
        if (BR.isHero == variableId) {
            setIsHero((boolean) variable);
        }
        else if (BR.onCardClickListener == variableId) {
            setOnCardClickListener((View.OnClickListener) variable);
        }
        else if (BR.card == variableId) {
            setCard((ViewModelCard) variable);
        }
        else if (BR.imageSize == variableId) {
            setImageSize((String) variable);
        }
        else if (BR.referencesReady == variableId) {
            setReferencesReady((boolean) variable);
        }
        else if (BR.transmissionHandlers == variableId) {
            setTransmissionHandlers((List<View.OnClickListener>) variable);
        }
        else if (BR.onPlayClickListener == variableId) {
            setOnPlayClickListener((View.OnClickListener) variable);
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
        // Stores the value without setting a dirty bit or requesting a rebind, so on its own it
        // causes no view update; setImageSize, setTransmissionHandlers and setIsSimple behave the
        // same way.
        this.mIsHero = IsHero;
    }
    @Override
    public void setOnCardClickListener(View.OnClickListener OnCardClickListener) {
        // Bit 0x100 drives the click listeners on content, linkButton and the description binding.
        this.mOnCardClickListener = OnCardClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.onCardClickListener);
        super.requestRebind();
    }
    @Override
    public void setCard(ViewModelCard Card) {
        // Bit 0x200 is in every card-derived mask. A new card therefore re-reads all of its
        // properties and re-registers every observable sub-field for the new instance.
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }
    @Override
    public void setImageSize(String ImageSize) {
        this.mImageSize = ImageSize;
    }
    @Override
    public void setReferencesReady(boolean ReferencesReady) {
        // Bit 0x800 controls only the visibility of content.
        this.mReferencesReady = ReferencesReady;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.referencesReady);
        super.requestRebind();
    }
    @Override
    public void setTransmissionHandlers(List<View.OnClickListener> TransmissionHandlers) {
        this.mTransmissionHandlers = TransmissionHandlers;
    }
    @Override
    public void setOnPlayClickListener(View.OnClickListener OnPlayClickListener) {
        // Bit 0x2000 forwards this listener to the description binding only.
        this.mOnPlayClickListener = OnPlayClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.onPlayClickListener);
        super.requestRebind();
    }
    @Override
    public void setShouldShowTrailer(boolean ShouldShowTrailer) {
        // Bit 0x4000 switches between the still image and the trailer stub.
        this.mShouldShowTrailer = ShouldShowTrailer;
        synchronized(this) {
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
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the included binding so it observes under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        textContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings, for example 1 for
        // the current progress. Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeCardTransmissions0((AppUiTransmission) object, fieldId);
            case 1 :
                return onChangeCardCurrentProgress((ObservableInt) object, fieldId);
            case 2 :
                return onChangeTextContent((AppUiHeroItemDescriptionAudioBinding) object, fieldId);
            case 3 :
                return onChangeHeroDescription((AppUiHeroItemDescriptionAudioBinding) object, fieldId);
            case 4 :
                return onChangeCardProgress((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeCardMaxProgress((ObservableInt) object, fieldId);
            case 6 :
                return onChangeHeroButtons((AppUiHeroButtonWrapperBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change sets 0x1, while a change to just its progress property sets 0x10000.
     * Both fall inside mask 0x30201, so either one reruns only the live-progress read and its
     * setProgress call.
     */
    private boolean onChangeCardTransmissions0(AppUiTransmission CardTransmissions0, int fieldId) {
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
    /**
     * Only a whole-value change counts here; ObservableInt.set reports its changes as BR._all.
     */
    private boolean onChangeCardCurrentProgress(ObservableInt CardCurrentProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextContent(AppUiHeroItemDescriptionAudioBinding TextContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeroDescription(AppUiHeroItemDescriptionAudioBinding HeroDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardProgress(ObservableBoolean CardProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardMaxProgress(ObservableInt CardMaxProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeroButtons(AppUiHeroButtonWrapperBinding HeroButtons, int fieldId) {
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
        // Snapshots and clears the flags under the lock, so a setter that runs during this pass
        // marks its bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the variables into locals once so the whole pass works from one consistent set of
        // values.
        View.OnClickListener onCardClickListener = mOnCardClickListener;
        ViewModelCard card = mCard;
        boolean referencesReady = mReferencesReady;
        View.OnClickListener onPlayClickListener = mOnPlayClickListener;
        boolean shouldShowTrailer = mShouldShowTrailer;
        List highlightLabels = null;
        boolean linkButtonGone = false;
        int cardMaxProgressGet = 0;
        String cardTitle = null;
        boolean cardPackage = false;
        boolean progressLiveGone = false;
        int cardCurrentProgressGet = 0;
        int cardTransmissions0Progress = 0;
        boolean progressGone = false;
        Image cardImage = null;
        boolean contentGone = false;
        int trailerVisibility = 0;

        // 0x30233 is the union of all the card-derived masks below. For example, when only
        // onChangeCardCurrentProgress fires (0x2), the code enters here but runs only the 0x20202
        // block.
        if ((dirtyFlags & 0x30233L) != 0) {
            if((dirtyFlags & 0x20200L) != 0) {
                Labels cardLabels = null;
                boolean cardPresentationLink = false;
                boolean cardIsFirstTransmissionLive = false;

                // With a null card every value keeps its default; presentationLink and the live
                // flag read as false, so linkButtonGone and progressLiveGone become true and those
                // views hide.
                if (card != null) {
                    // read card.labels
                    cardLabels = card.getLabels();
                    // read card.presentationLink
                    cardPresentationLink = card.isPresentationLink();
                    // read card.title
                    cardTitle = card.getTitle();
                    // read card.package_
                    cardPackage = card.isPackage();
                    // read card.isFirstTransmissionLive
                    cardIsFirstTransmissionLive = card.isFirstTransmissionLive();
                    // read card.image
                    cardImage = card.getImage();
                }

                // read card.labels.highlightLabels
                highlightLabels = (cardLabels != null) ? (cardLabels.getHighlightLabels()) : (null);
                // read !card.presentationLink
                linkButtonGone = !cardPresentationLink;
                // read !card.isFirstTransmissionLive
                progressLiveGone = !cardIsFirstTransmissionLive;
            }
            if((dirtyFlags & 0x20202L) != 0) {
                // read card.currentProgress
                ObservableInt cardCurrentProgress = (card != null) ? (card.getCurrentProgress()) : (null);
                // updateRegistration swaps the object observed as local field 1, so changes from
                // the new ObservableInt come back through onFieldChange. Passing null only drops
                // the old registration.
                updateRegistration(1, cardCurrentProgress);
                if (cardCurrentProgress != null) {
                    cardCurrentProgressGet = cardCurrentProgress.get();
                }
            }
            if((dirtyFlags & 0x20210L) != 0) {
                // read card.progress
                ObservableBoolean cardProgress = (card != null) ? (card.isProgress()) : (null);
                updateRegistration(4, cardProgress);
                // read !card.progress.get()
                progressGone = !((cardProgress != null) ? (cardProgress.get()) : (false));
            }
            if((dirtyFlags & 0x20220L) != 0) {
                // read card.maxProgress
                ObservableInt cardMaxProgress = (card != null) ? (card.getMaxProgress()) : (null);
                updateRegistration(5, cardMaxProgress);
                if (cardMaxProgress != null) {
                    // read card.maxProgress.get()
                    cardMaxProgressGet = cardMaxProgress.get();
                }
            }
            if((dirtyFlags & 0x30201L) != 0) {
                // read card.transmissions
                Transmissions cardTransmissions = (card != null) ? (card.getTransmissions()) : (null);
                // read card.transmissions[0]
                AppUiTransmission cardTransmissions0 = (cardTransmissions != null) ? (getFromList(cardTransmissions, 0)) : (null);
                updateRegistration(0, cardTransmissions0);
                if (cardTransmissions0 != null) {
                    cardTransmissions0Progress = cardTransmissions0.getProgress();
                }
            }
        }
        // content stays hidden until referencesReady is set to true.
        if ((dirtyFlags & 0x20800L) != 0) {
                // read !referencesReady
                contentGone = !referencesReady;
        }
        if ((dirtyFlags & 0x24000L) != 0) {
            if((dirtyFlags & 0x24000L) != 0) {
                if(shouldShowTrailer) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
                // read shouldShowTrailer ? View.VISIBLE : View.GONE
                trailerVisibility = (shouldShowTrailer) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x20200L) != 0) {
            // setContentDescription needs API level 4. The card title serves as the description
            // for both images.
            if(getBuildSdkInt() >= 4) {
                this.backgroundImage.setContentDescription(cardTitle);
                this.image.setContentDescription(cardTitle);
            }
            // The background loads a blurred copy of the same image that the foreground loads
            // without blur, both at the fixed size "huge".
            CloudinaryAdapter.loadImage(this.backgroundImage, cardImage, "huge", Transformations.BlurTransformation.create(), null);
            ViewBindingAdapters.showHighlightLabels(this.badgeFrame, highlightLabels, null);
            // Package cards hide the button row.
            ViewBindingAdapters.setIsGone(this.buttonWrapper, cardPackage);
            CloudinaryAdapter.loadImage(this.image, cardImage, "huge", null, null);
            ViewBindingAdapters.setIsGone(this.linkButton, linkButtonGone);
            ViewBindingAdapters.setIsGone(this.progressLive, progressLiveGone);
            this.textContent.setCard(card);
            // Once the stub has inflated, its own binding receives the card; before that there is
            // no binding to update.
            if(this.trailer.isInflated()) {
                this.trailer.getBinding().setVariable(BR.card, card);
            }
        }
        if ((dirtyFlags & 0x20100L) != 0) {
            this.content.setOnClickListener(onCardClickListener);
            this.linkButton.setOnClickListener(onCardClickListener);
            this.textContent.setOnCardClickListener(onCardClickListener);
        }
        if ((dirtyFlags & 0x20800L) != 0) {
            ViewBindingAdapters.setIsGone(this.content, contentGone);
        }
        if ((dirtyFlags & 0x24000L) != 0) {
            ViewBindingAdapters.setIsInvisible(this.image, shouldShowTrailer);
            // Visibility is sent to the stub only before it inflates. Setting a ViewStub to
            // VISIBLE inflates it.
            if(!this.trailer.isInflated()) {
                this.trailer.getViewStub().setVisibility(trailerVisibility);
            }
        }
        if ((dirtyFlags & 0x20220L) != 0) {
            // Max is set before progress within the same pass. For example, when max goes from 0
            // to 100 with progress 50, setting progress first would clamp it to 0.
            this.progress.setMax(cardMaxProgressGet);
        }
        if ((dirtyFlags & 0x20202L) != 0) {
            this.progress.setProgress(cardCurrentProgressGet);
        }
        if ((dirtyFlags & 0x20210L) != 0) {
            ViewBindingAdapters.setIsGone(this.progress, progressGone);
        }
        if ((dirtyFlags & 0x30201L) != 0) {
            // The live bar shows the first transmission's progress, or 0 when there is none.
            this.progressLive.setProgress(cardTransmissions0Progress);
        }
        // 0x20000 is only set by invalidateAll, so static values are bound once
        if ((dirtyFlags & 0x20000L) != 0) {
            this.textContent.setDescriptionMaxLines(2);
            this.textContent.setTitleMaxLines(2);
        }
        if ((dirtyFlags & 0x22000L) != 0) {
            this.textContent.setOnPlayClickListener(onPlayClickListener);
        }
        // Runs the child bindings immediately so the description and any inflated trailer are
        // current when this pass returns.
        executeBindingsOn(textContent);
        if(this.trailer.getBinding() != null) {
            executeBindingsOn(this.trailer.getBinding());
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x20000
     * before the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
