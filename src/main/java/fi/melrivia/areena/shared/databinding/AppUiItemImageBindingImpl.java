/*
 * Binds a card view model and a set of layout options onto an image card layout: a
 * constraint-layout root holding an aspect-ratio image, an overlay logo, a centered play icon and
 * click area, a flexbox of highlight labels, two progress bars and two included overlay layouts.
 * Each setter stores its value, ORs one bit into mDirtyFlags under the object lock and requests a
 * rebind, while observable values reached through the card are registered under local ids 0 to 3
 * so onFieldChange can set their bits too. executeBindings later takes and clears the bits,
 * derives visibility and content from the stored values, and writes only the views whose input
 * bits changed. It then runs the two included bindings. The constructor ends with invalidateAll so
 * the first pass writes every view.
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
import fi.melrivia.areena.appui.model.Label;
import fi.melrivia.areena.appui.model.Labels;
import fi.melrivia.areena.appui.model.Transmissions;
import fi.melrivia.areena.model.Image;
import fi.melrivia.areena.shared.BR;
import fi.melrivia.areena.shared.R;

import java.util.List;

/**
 * Besides the 22 low bits listed in the flag mapping, executeBindings ORs higher bits into its
 * local copy of the flags to record which side of each boolean choice it took, and later steps
 * test those bits to decide whether a dependent value must be computed at all.
 */
public class AppUiItemImageBindingImpl extends AppUiItemImageBinding {

    /**
     * Slot layout for the 15-entry bindings array: the two included layouts hang off the root at
     * slot 0 and occupy slots 11 and 12.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"continue_button_overlay", "overlay_availability"},
            new int[] {11, 12},
            new int[] {R.layout.continue_button_overlay,
                R.layout.overlay_availability});
        // Views found by id rather than by binding tag: the barrier fills slot 13 and the gradient
        // slot 14; both are handed to the superclass, but no step in executeBindings writes to
        // them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 13);
        sViewsWithIds.put(R.id.image_overlay_gradient, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Included continue-button overlay; executeBindings passes it the card and the play listener
     * and toggles its root between shown and gone.
     */
    @NonNull
    private final ContinueButtonOverlayBinding mboundView01;
    /**
     * Included availability overlay; it receives the card and the isList flag.
     */
    @NonNull
    private final OverlayAvailabilityBinding mboundView02;
    /**
     * Container that receives the card's highlight labels and whose visibility follows the
     * highlight rule in executeBindings.
     */
    @NonNull
    private final com.google.android.flexbox.FlexboxLayout mboundView10;

    /**
     * mapBindings walks the root's hierarchy and fills a 15-slot array using sIncludes and
     * sViewsWithIds, which the private constructor then unpacks by slot.
     */
    public AppUiItemImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AppUiItemImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable fields this binding can listen to, matching local ids
        // 0 to 3 in onFieldChange; each cast relies on the slot order fixed by mapBindings.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (fi.melrivia.areena.ui.view.AspectRatioImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            );
        // Each bound view carried a tag that let mapBindings locate it; the tag is cleared once
        // the view has been mapped.
        this.centeredPlayClickArea.setTag(null);
        this.guideline.setTag(null);
        this.guideline2.setTag(null);
        this.image.setTag(null);
        this.imageOverlay.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (ContinueButtonOverlayBinding) bindings[11];
        // setContainedBinding makes the include a child of this binding; invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings below also forward to both
        // includes explicitly.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (OverlayAvailabilityBinding) bindings[12];
        setContainedBinding(this.mboundView02);
        this.mboundView10 = (com.google.android.flexbox.FlexboxLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.overlayLogoVisibility.setTag(null);
        this.playIconCentered.setTag(null);
        this.progress.setTag(null);
        this.progressLive.setTag(null);
        // Attaching this binding to the root view lets the library find the binding again from
        // that view.
        setRootTag(root);
        // Marks everything dirty and schedules a pass, so the views receive their first values
        // without any setter being called.
        invalidateAll();
    }

    /**
     * Assigns bit 21 rather than ORing it: every mask that guards a view write in executeBindings
     * contains 0x200000, so this one bit makes the next pass rewrite all views and covers any bits
     * already pending. The includes are invalidated as well so they redo their own views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200000L;
        }
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or either include does; the own check
     * reads the flags under the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a BR variable id to its typed setter and returns false for an id this layout does not
     * declare, leaving state untouched. The boolean and float setters unbox the argument, so
     * passing null for one of them throws a NullPointerException; the reference-typed setters
     * accept null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isHero == variableId) {
            setIsHero((boolean) variable);
        }
        else if (BR.card == variableId) {
            setCard((fi.melrivia.areena.appui.model.ViewModelCard) variable);
        }
        else if (BR.imageSize == variableId) {
            setImageSize((java.lang.String) variable);
        }
        else if (BR.preferTransmissionImage == variableId) {
            setPreferTransmissionImage((boolean) variable);
        }
        else if (BR.isList == variableId) {
            setIsList((boolean) variable);
        }
        else if (BR.dominantSide == variableId) {
            setDominantSide((fi.melrivia.areena.ui.view.AspectRatioImageView.DominantSide) variable);
        }
        else if (BR.imageOverlayGuidelinePercent == variableId) {
            setImageOverlayGuidelinePercent((float) variable);
        }
        else if (BR.isCentered == variableId) {
            setIsCentered((boolean) variable);
        }
        else if (BR.transformation == variableId) {
            setTransformation((fi.melrivia.areena.util.Transformations.ImageTransformation) variable);
        }
        else if (BR.onPlayClickListener == variableId) {
            setOnPlayClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.aspectRatio == variableId) {
            setAspectRatio((float) variable);
        }
        else if (BR.hidePlay == variableId) {
            setHidePlay((boolean) variable);
        }
        else if (BR.useExtendedClickArea == variableId) {
            setUseExtendedClickArea((boolean) variable);
        }
        else if (BR.scaleType == variableId) {
            setScaleType((android.widget.ImageView.ScaleType) variable);
        }
        else if (BR.aiPad == variableId) {
            setAiPad((boolean) variable);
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
     * Each setter follows the same order: store the field, set its bit under the lock, notify
     * property listeners, then request a rebind; none compares with the old value, so setting an
     * equal value still schedules a pass. Bit 4 (isHero) feeds highlight visibility, label size
     * and the continue button.
     */
    @Override
    public void setIsHero(boolean IsHero) {
        this.mIsHero = IsHero;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isHero);
        super.requestRebind();
    }
    /**
     * Bit 5 appears in almost every mask, so a new card recomputes nearly every view; a null card
     * makes each card-derived value fall back to null, 0 or false.
     */
    @Override
    public void setCard(@Nullable fi.melrivia.areena.appui.model.ViewModelCard Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }
    /**
     * Bit 6 is read only by the main image load, together with transformation, aspectRatio and
     * aiPad.
     */
    @Override
    public void setImageSize(@Nullable java.lang.String ImageSize) {
        this.mImageSize = ImageSize;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.imageSize);
        super.requestRebind();
    }
    /**
     * Bit 7 decides which image getUIImage returns and also hides the overlay logo when true.
     */
    @Override
    public void setPreferTransmissionImage(boolean PreferTransmissionImage) {
        this.mPreferTransmissionImage = PreferTransmissionImage;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.preferTransmissionImage);
        super.requestRebind();
    }
    /**
     * Bit 8 affects highlight visibility, label size, the overlay logo, both progress bars and the
     * availability include.
     */
    @Override
    public void setIsList(boolean IsList) {
        this.mIsList = IsList;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.isList);
        super.requestRebind();
    }
    /**
     * Bit 9 only updates the image view's dominant side.
     */
    @Override
    public void setDominantSide(@Nullable fi.melrivia.areena.ui.view.AspectRatioImageView.DominantSide DominantSide) {
        this.mDominantSide = DominantSide;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.dominantSide);
        super.requestRebind();
    }
    /**
     * Bit 10 drives both guidelines at once.
     */
    @Override
    public void setImageOverlayGuidelinePercent(float ImageOverlayGuidelinePercent) {
        this.mImageOverlayGuidelinePercent = ImageOverlayGuidelinePercent;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.imageOverlayGuidelinePercent);
        super.requestRebind();
    }
    /**
     * Bit 11 decides whether the centered play icon and click area or the continue button can
     * show.
     */
    @Override
    public void setIsCentered(boolean IsCentered) {
        this.mIsCentered = IsCentered;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.isCentered);
        super.requestRebind();
    }
    /**
     * Bit 12 triggers only the main image load.
     */
    @Override
    public void setTransformation(@Nullable fi.melrivia.areena.util.Transformations.ImageTransformation Transformation) {
        this.mTransformation = Transformation;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.transformation);
        super.requestRebind();
    }
    /**
     * Bit 13 pushes the listener to the click area, the centered icon and the continue-button
     * include together; null is passed on to all three as it is.
     */
    @Override
    public void setOnPlayClickListener(@Nullable android.view.View.OnClickListener OnPlayClickListener) {
        this.mOnPlayClickListener = OnPlayClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.onPlayClickListener);
        super.requestRebind();
    }
    /**
     * Bit 14 is passed, boxed, to the main image load.
     */
    @Override
    public void setAspectRatio(float AspectRatio) {
        this.mAspectRatio = AspectRatio;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.aspectRatio);
        super.requestRebind();
    }
    /**
     * Bit 15 hides both the centered play icon and the continue button when true.
     */
    @Override
    public void setHidePlay(boolean HidePlay) {
        this.mHidePlay = HidePlay;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.hidePlay);
        super.requestRebind();
    }
    /**
     * Bit 16 gates the extended click area and the tiny label size.
     */
    @Override
    public void setUseExtendedClickArea(boolean UseExtendedClickArea) {
        this.mUseExtendedClickArea = UseExtendedClickArea;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.useExtendedClickArea);
        super.requestRebind();
    }
    /**
     * Bit 17 only updates the image's scale type.
     */
    @Override
    public void setScaleType(@Nullable android.widget.ImageView.ScaleType ScaleType) {
        this.mScaleType = ScaleType;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.scaleType);
        super.requestRebind();
    }
    /**
     * Bit 18 is passed, boxed, to the main image load.
     */
    @Override
    public void setAiPad(boolean AiPad) {
        this.mAiPad = AiPad;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.aiPad);
        super.requestRebind();
    }
    /**
     * Bit 19 hides the overlay logo and both progress bars when true.
     */
    @Override
    public void setIsSimple(boolean IsSimple) {
        this.mIsSimple = IsSimple;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.isSimple);
        super.requestRebind();
    }

    /**
     * The includes receive the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local ids match the updateRegistration calls in executeBindings: 0 the first transmission, 1
     * current progress, 2 the progress flag, 3 max progress. A true result means a bit was set and
     * the change needs a rebind; an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCardTransmissions0((fi.melrivia.areena.appui.model.AppUiTransmission) object, fieldId);
            case 1 :
                return onChangeCardCurrentProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeCardProgress((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeCardMaxProgress((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change sets bit 0, while a change to only its progress property sets bit 20,
     * which among the view masks only the live-progress mask 0x300021 includes, so just that bar's
     * value is rewritten.
     */
    private boolean onChangeCardTransmissions0(fi.melrivia.areena.appui.model.AppUiTransmission CardTransmissions0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.progress) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * ObservableInt and ObservableBoolean report a new value with BR._all, so that is the only id
     * these three handlers accept.
     */
    private boolean onChangeCardCurrentProgress(androidx.databinding.ObservableInt CardCurrentProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardProgress(androidx.databinding.ObservableBoolean CardProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardMaxProgress(androidx.databinding.ObservableInt CardMaxProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means a setter that runs during this pass
        // sets bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying every field into a local keeps the whole pass on one consistent snapshot even if
        // a setter changes a field meanwhile.
        boolean isHero = mIsHero;
        fi.melrivia.areena.appui.model.ViewModelCard card = mCard;
        java.lang.String imageSize = mImageSize;
        boolean preferTransmissionImage = mPreferTransmissionImage;
        boolean isList = mIsList;
        fi.melrivia.areena.ui.view.AspectRatioImageView.DominantSide dominantSide = mDominantSide;
        float imageOverlayGuidelinePercent = mImageOverlayGuidelinePercent;
        boolean isCentered = mIsCentered;
        fi.melrivia.areena.util.Transformations.ImageTransformation transformation = mTransformation;
        android.view.View.OnClickListener onPlayClickListener = mOnPlayClickListener;
        float aspectRatio = mAspectRatio;
        boolean hidePlay = mHidePlay;
        boolean useExtendedClickArea = mUseExtendedClickArea;
        android.widget.ImageView.ScaleType scaleType = mScaleType;
        boolean aiPad = mAiPad;
        boolean isSimple = mIsSimple;

        boolean hideClickArea;
        boolean noHighlight;
        int transmissionProgress;
        List<Label> highlightLabels;
        String title;
        int currentProgressValue;
        int maxProgressValue;
        Image overlayLogoImage;
        // Outer gate for every value read from the card; when none of its bits is set, all of them
        // take their defaults in the else branch.
        if ((dirtyFlags & 0x3551fbL) != 0) {
            // Labels are read under the same mask that guards showHighlightLabels, so they are
            // fetched whenever the label size may change; a null card or null labels yields null.
            if ((dirtyFlags & 0x210130L) != 0) {
                Labels labels;
                if (card != null) {
                    labels = card.getLabels();
                }
                else {
                    labels = null;
                }
                if (labels != null) {
                    highlightLabels = labels.getHighlightLabels();
                }
                else {
                    highlightLabels = null;
                }
            }
            else {
                highlightLabels = null;
            }
            // updateRegistration moves listener id 1 to the current card's ObservableInt, dropping
            // the one from a previous card; with no card the id is unregistered and the bar gets
            // 0.
            if ((dirtyFlags & 0x200022L) != 0) {
                ObservableInt currentProgress;
                if (card != null) {
                    currentProgress = card.getCurrentProgress();
                }
                else {
                    currentProgress = null;
                }
                updateRegistration(1, currentProgress);
                if (currentProgress != null) {
                    currentProgressValue = currentProgress.get();
                }
                else {
                    currentProgressValue = 0;
                }
            }
            else {
                currentProgressValue = 0;
            }
            // Title and overlay logo are read only on a card or full change; otherwise both stay
            // null, and the overlay-logo check further down reads the logo again itself.
            if ((dirtyFlags & 0x200020L) != 0 && card != null) {
                title = card.getTitle();
                overlayLogoImage = card.getOverlayLogoImage();
            }
            else {
                title = null;
                overlayLogoImage = null;
            }
            // Same registration pattern as current progress, on id 3; the bar's max defaults to 0.
            if ((dirtyFlags & 0x200028L) != 0) {
                ObservableInt maxProgress;
                if (card != null) {
                    maxProgress = card.getMaxProgress();
                }
                else {
                    maxProgress = null;
                }
                updateRegistration(3, maxProgress);
                if (maxProgress != null) {
                    maxProgressValue = maxProgress.get();
                }
                else {
                    maxProgressValue = 0;
                }
            }
            else {
                maxProgressValue = 0;
            }
            // Bit 20 is part of this mask so a progress change on the first transmission re-reads
            // its value.
            if ((dirtyFlags & 0x300021L) != 0) {
                Transmissions transmissions;
                if (card != null) {
                    transmissions = card.getTransmissions();
                }
                else {
                    transmissions = null;
                }
                // Placeholder only; the click-area visibility is decided later from the centered
                // and extended-click-area rules.
                hideClickArea = false;
                // the first transmission drives the live progress bar
                AppUiTransmission firstTransmission;
                if (transmissions != null) {
                    // getFromList returns null for a slot past the end of the list, so an empty
                    // transmission list leaves live progress at 0 and unregisters id 0.
                    firstTransmission = getFromList(transmissions, 0);
                }
                else {
                    firstTransmission = null;
                }
                updateRegistration(0, firstTransmission);
                if (firstTransmission != null) {
                    transmissionProgress = firstTransmission.getProgress();
                }
                else {
                    transmissionProgress = 0;
                }
            }
            else {
                hideClickArea = false;
                transmissionProgress = 0;
            }
            // noHighlight is true when there is no card or the card reports no highlight; bit 23
            // records true and bit 22 false for later steps.
            long highlightFlags = dirtyFlags & 0x200130L;
            if (highlightFlags != 0) {
                noHighlight = !(card != null ? card.hasHighlight() : false);
                if (highlightFlags != 0) {
                    dirtyFlags |= noHighlight ? 0x800000L : 0x400000L;
                }
            }
            else {
                noHighlight = false;
            }
        }
        else {
            hideClickArea = false;
            title = null;
            maxProgressValue = 0;
            highlightLabels = null;
            overlayLogoImage = null;
            noHighlight = false;
            currentProgressValue = 0;
            transmissionProgress = 0;
        }

        Image uiImage;
        // The main image depends on the card, imageSize, preferTransmissionImage, transformation,
        // aspectRatio, aiPad and the full-change bit, the same mask that guards loadImage below.
        if ((dirtyFlags & 0x2c51e0L) != 0) {
            if ((dirtyFlags & 0x2801a0L) != 0) {
                dirtyFlags |= preferTransmissionImage ? 0x200000000000000L : 0x100000000000000L;
            }
            if ((dirtyFlags & 0x2450e0L) != 0 && card != null) {
                uiImage = card.getUIImage(preferTransmissionImage);
            }
            else {
                uiImage = null;
            }
        }
        else {
            uiImage = null;
        }

        // Records isCentered as bit 29 when true or bit 28 when false, and notCentered as bit 49
        // or 48, so later steps know which inputs they need.
        long centeredFlags = dirtyFlags & 0x208830L;
        boolean notCentered;
        if (centeredFlags != 0) {
            if (centeredFlags != 0) {
                if (isCentered) {
                    dirtyFlags |= 0x20000000L;
                }
                else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            long notCenteredFlags = dirtyFlags & 0x208820L;
            if (notCenteredFlags != 0) {
                notCentered = !isCentered;
                if (notCenteredFlags != 0) {
                    dirtyFlags |= notCentered ? 0x2000000000000L : 0x1000000000000L;
                }
            }
            else {
                notCentered = false;
            }
        }
        else {
            notCentered = false;
        }

        boolean noExtendedClickArea;
        // Records useExtendedClickArea as bit 59 when true or 58 when false, and its negation as
        // bit 55 or 54.
        if ((dirtyFlags & 0x210930L) != 0) {
            if ((dirtyFlags & 0x210130L) != 0) {
                if (useExtendedClickArea) {
                    dirtyFlags |= 0x800000000000000L;
                }
                else {
                    dirtyFlags |= 0x400000000000000L;
                }
            }
            long extendedFlags = dirtyFlags & 0x210820L;
            if (extendedFlags != 0) {
                noExtendedClickArea = !useExtendedClickArea;
                if (extendedFlags != 0) {
                    if (noExtendedClickArea) {
                        dirtyFlags |= 0x80000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x40000000000000L;
                    }
                }
            }
            else {
                noExtendedClickArea = false;
            }
        }
        else {
            noExtendedClickArea = false;
        }

        long simpleFlags = dirtyFlags & 0x280124L;
        if (simpleFlags != 0 && simpleFlags != 0) {
            if (isSimple) {
                dirtyFlags |= 0x8000000000L;
            }
            else {
                dirtyFlags |= 0x4000000000L;
            }
        }

        // extendedNotHero starts as !isHero only when bit 59 shows the extended click area is on;
        // a later step forces it false otherwise, so it ends as useExtendedClickArea && !isHero.
        boolean extendedNotHero;
        if ((dirtyFlags & 0x800000000400000L) != 0 && (dirtyFlags & 0x800000000000000L) != 0) {
            extendedNotHero = !isHero;
        }
        else {
            extendedNotHero = false;
        }

        if ((dirtyFlags & 0x40000000000000L) != 0) {
            if ((dirtyFlags & 0x208830L) != 0) {
                if (isCentered) {
                    dirtyFlags |= 0x20000000L;
                }
                else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            notCentered = !isCentered;
            if ((dirtyFlags & 0x208820L) != 0) {
                dirtyFlags |= notCentered ? 0x2000000000000L : 0x1000000000000L;
            }
        }

        // noHighlightOrHero is noHighlight || isHero; its branch bit lets later steps skip work
        // they do not need.
        long noHighlightOrHeroFlags = dirtyFlags & 0x200130L;
        boolean noHighlightOrHero;
        if (noHighlightOrHeroFlags != 0) {
            if (noHighlight) {
                noHighlightOrHero = true;
            }
            else {
                noHighlightOrHero = isHero;
            }
            if (noHighlightOrHeroFlags != 0) {
                dirtyFlags |= noHighlightOrHero ? 0x800000000L : 0x400000000L;
            }
        }
        else {
            noHighlightOrHero = false;
        }

        // noExtendedOrNotCentered is true unless the extended click area is on and the item is
        // centered; bit 24 marks the false case, which is when the play navigator must be read.
        long noExtendedOrNotCenteredFlags = dirtyFlags & 0x210820L;
        boolean noExtendedOrNotCentered;
        if (noExtendedOrNotCenteredFlags != 0) {
            if (noExtendedClickArea) {
                noExtendedOrNotCentered = true;
            }
            else {
                noExtendedOrNotCentered = notCentered;
            }
            if (noExtendedOrNotCenteredFlags != 0) {
                dirtyFlags |= noExtendedOrNotCentered ? 0x2000000L : 0x1000000L;
            }
        }
        else {
            noExtendedOrNotCentered = false;
        }

        // preferTransmissionOrList is preferTransmissionImage || isList and becomes one input of
        // the overlay-logo rule.
        long preferTransmissionOrListFlags = dirtyFlags & 0x2801a0L;
        boolean preferTransmissionOrList;
        if (preferTransmissionOrListFlags != 0) {
            if (preferTransmissionImage) {
                preferTransmissionOrList = true;
            }
            else {
                preferTransmissionOrList = isList;
            }
            if (preferTransmissionOrListFlags != 0) {
                dirtyFlags |= preferTransmissionOrList ? 0x200000000000L : 0x100000000000L;
            }
        }
        else {
            preferTransmissionOrList = false;
        }

        long extendedNotHeroFlags = dirtyFlags & 0x210130L;
        if (extendedNotHeroFlags != 0) {
            if (!useExtendedClickArea) {
                extendedNotHero = false;
            }
            if (extendedNotHeroFlags != 0) {
                dirtyFlags |= extendedNotHero ? 0x80000000L : 0x40000000L;
            }
        }
        else {
            extendedNotHero = false;
        }

        boolean noPlayNavigator;
        boolean hasPlayNavigator;
        // Reads whether the card has a play navigator only when bit 24 (extended and centered) or
        // bit 48 (centered) shows the result matters; without a card it counts as having none.
        if ((dirtyFlags & 0x1000001000000L) != 0) {
            if (card != null) {
                hasPlayNavigator = card.getHasPlayNavigator();
            }
            else {
                hasPlayNavigator = false;
            }
            noPlayNavigator = !hasPlayNavigator;
        }
        else {
            hasPlayNavigator = false;
            noPlayNavigator = false;
        }

        // tinyLabels starts as !isList only when bit 31 recorded extendedNotHero as true; see the
        // label size step below.
        boolean tinyLabels;
        if ((dirtyFlags & 0x480000000L) != 0 && (dirtyFlags & 0x80000000L) != 0) {
            tinyLabels = !isList;
        }
        else {
            tinyLabels = false;
        }

        if ((dirtyFlags & 0x100000000000L) != 0 && (dirtyFlags & 0x280124L) != 0) {
            if (isSimple) {
                dirtyFlags |= 0x8000000000L;
            }
            else {
                dirtyFlags |= 0x4000000000L;
            }
        }

        if ((dirtyFlags & 0x210820L) != 0) {
            // The click area shows only when the extended click area is on, the item is centered
            // and the card has a play navigator; any other combination hides it.
            hideClickArea = noExtendedOrNotCentered ? true : noPlayNavigator;
        }

        long heroOrCenteredFlags = dirtyFlags & 0x208830L;
        boolean heroOrCentered;
        if (heroOrCenteredFlags != 0) {
            // heroOrCentered is isCentered || isHero, the first part of the continue-button rule.
            heroOrCentered = isCentered ? true : isHero;
            if (heroOrCenteredFlags != 0) {
                dirtyFlags |= heroOrCentered ? 0x8000000L : 0x4000000L;
            }
        }
        else {
            heroOrCentered = false;
        }

        // Label size is "tiny" only for an extended, non-hero, non-list item: useExtendedClickArea
        // true, isHero false, isList false gives tiny, and switching isList to true gives normal.
        // It stays null when no relevant bit changed, but then showHighlightLabels is not called
        // either.
        long labelSizeFlags = dirtyFlags & 0x210130L;
        String labelSize;
        if (labelSizeFlags != 0) {
            if (!extendedNotHero) {
                tinyLabels = false;
            }
            if (labelSizeFlags != 0) {
                dirtyFlags |= tinyLabels ? 0x20000000000000L : 0x10000000000000L;
            }
            if (tinyLabels) {
                labelSize = "tiny";
            }
            else {
                labelSize = "normal";
            }
        }
        else {
            labelSize = null;
        }

        // Highlight labels are gone when there is no highlight, the item is a hero, or it is a
        // list item; a card with a highlight, isHero false and isList false stays visible.
        long highlightVisibilityFlags = dirtyFlags & 0x200130L;
        int highlightVisibility;
        if (highlightVisibilityFlags != 0) {
            boolean hideHighlight;
            if (noHighlightOrHero) {
                hideHighlight = true;
            }
            else {
                hideHighlight = isList;
            }
            if (highlightVisibilityFlags != 0) {
                dirtyFlags |= hideHighlight ? 0x80000000000L : 0x40000000000L;
            }
            highlightVisibility = hideHighlight ? View.GONE : View.VISIBLE;
        }
        else {
            highlightVisibility = View.VISIBLE;
        }

        // preferTransmissionListOrSimple adds isSimple to the previous rule; when it is false, bit
        // 32 asks a later step to check the logo itself.
        long overlayLogoFlags = dirtyFlags & 0x2801a0L;
        boolean preferTransmissionListOrSimple;
        if (overlayLogoFlags != 0) {
            if (preferTransmissionOrList) {
                preferTransmissionListOrSimple = true;
            }
            else {
                preferTransmissionListOrSimple = isSimple;
            }
            if (overlayLogoFlags != 0) {
                dirtyFlags |= preferTransmissionListOrSimple ? 0x200000000L : 0x100000000L;
            }
        }
        else {
            preferTransmissionListOrSimple = false;
        }

        // notCenteredOrNoNavigator is the first half of the play-icon rule; hidePlay is added
        // later.
        long notCenteredOrNoNavigatorFlags = dirtyFlags & 0x208820L;
        boolean notCenteredOrNoNavigator;
        if (notCenteredOrNoNavigatorFlags != 0) {
            if (notCentered) {
                notCenteredOrNoNavigator = true;
            }
            else {
                notCenteredOrNoNavigator = noPlayNavigator;
            }
            if (notCenteredOrNoNavigatorFlags != 0) {
                dirtyFlags |= notCenteredOrNoNavigator ? 0x8000000000000L : 0x4000000000000L;
            }
        }
        else {
            notCenteredOrNoNavigator = false;
        }

        boolean noOverlayLogo;
        // The logo is read again from the card because this branch can run after a change to
        // preferTransmissionImage, isList or isSimple alone, when the earlier read left it null.
        // Bit 26 (heroOrCentered false) also needs the play navigator, which the earlier read
        // skips for a non-centered item.
        if ((dirtyFlags & 0x104000000L) != 0) {
            if ((dirtyFlags & 0x100000000L) != 0) {
                if (card != null) {
                    overlayLogoImage = card.getOverlayLogoImage();
                }
                noOverlayLogo = overlayLogoImage == null;
            }
            else {
                noOverlayLogo = false;
            }
            if ((dirtyFlags & 0x4000000L) != 0) {
                noPlayNavigator = !(card != null ? card.getHasPlayNavigator() : hasPlayNavigator);
            }
        }
        else {
            noOverlayLogo = false;
        }

        long heroCenteredOrNoNavigatorFlags = dirtyFlags & 0x208830L;
        boolean heroCenteredOrNoNavigator;
        if (heroCenteredOrNoNavigatorFlags != 0) {
            // heroCenteredOrNoNavigator is isCentered || isHero || no play navigator.
            heroCenteredOrNoNavigator = heroOrCentered ? true : noPlayNavigator;
            if (heroCenteredOrNoNavigatorFlags != 0) {
                dirtyFlags |= heroCenteredOrNoNavigator ? 0x800000000000L : 0x400000000000L;
            }
        }
        else {
            heroCenteredOrNoNavigator = false;
        }

        // The overlay logo is hidden when the transmission image is preferred, the item is a list
        // or simple item, or the card has no overlay logo.
        boolean hideOverlayLogo = (dirtyFlags & 0x2801a0L) != 0 ? (preferTransmissionListOrSimple ? true : noOverlayLogo) : false;

        // simpleOrList hides both progress bars; when it is false, bits 36 and 40 ask the next
        // step to read the card's live and progress flags.
        boolean simpleOrList;
        if ((dirtyFlags & 0x280124L) != 0) {
            if (isSimple) {
                simpleOrList = true;
            }
            else {
                simpleOrList = isList;
            }
            if ((dirtyFlags & 0x280120L) != 0) {
                dirtyFlags |= simpleOrList ? 0x2000000000L : 0x1000000000L;
            }
            if ((dirtyFlags & 0x280124L) != 0) {
                dirtyFlags |= simpleOrList ? 0x20000000000L : 0x10000000000L;
            }
        }
        else {
            simpleOrList = false;
        }

        // The centered play icon shows only when the item is centered, the card has a play
        // navigator and hidePlay is false.
        long playIconFlags = dirtyFlags & 0x208820L;
        boolean hidePlayIcon;
        if (playIconFlags != 0) {
            if (notCenteredOrNoNavigator) {
                hidePlayIcon = true;
            }
            else {
                hidePlayIcon = hidePlay;
            }
        }
        else {
            hidePlayIcon = false;
        }

        boolean hideProgress;
        boolean hideLiveProgress;
        // Id 2 is re-registered to the card's progress flag so toggling it triggers a pass; the
        // bar hides when there is no card or the flag is false.
        if ((dirtyFlags & 0x11000000000L) != 0) {
            if ((dirtyFlags & 0x10000000000L) != 0) {
                ObservableBoolean cardProgress;
                if (card != null) {
                    cardProgress = card.isProgress();
                }
                else {
                    cardProgress = null;
                }
                updateRegistration(2, cardProgress);
                hideProgress = !(cardProgress != null ? cardProgress.get() : false);
            }
            else {
                hideProgress = false;
            }
            if ((dirtyFlags & 0x1000000000L) != 0) {
                // The live bar hides unless the card reports its first transmission as live.
                hideLiveProgress = !(card != null ? card.isFirstTransmissionLive() : false);
            }
            else {
                hideLiveProgress = false;
            }
        }
        else {
            hideProgress = false;
            hideLiveProgress = false;
        }

        // A list or simple item hides the live bar whatever the card says.
        long liveProgressFlags = dirtyFlags & 0x280120L;
        if (liveProgressFlags != 0) {
            if (simpleOrList) {
                hideLiveProgress = true;
            }
        }
        else {
            hideLiveProgress = false;
        }

        long progressFlags = dirtyFlags & 0x280124L;
        if (progressFlags != 0) {
            if (simpleOrList) {
                hideProgress = true;
            }
        }
        else {
            hideProgress = false;
        }

        // The continue button shows only for a non-centered, non-hero item whose card has a play
        // navigator and hidePlay false. With isCentered false, isHero false, a navigator and
        // hidePlay false, the button shows and the play icon hides, so the two are never visible
        // together.
        long continueButtonFlags = dirtyFlags & 0x208830L;
        boolean hideContinueButton;
        if (continueButtonFlags != 0) {
            hideContinueButton = heroCenteredOrNoNavigator ? true : hidePlay;
        }
        else {
            hideContinueButton = false;
        }

        // The same listener goes to three views so a tap on the click area, the centered icon or
        // the continue button behaves alike.
        if ((dirtyFlags & 0x202000L) != 0) {
            this.centeredPlayClickArea.setOnClickListener(onPlayClickListener);
            this.mboundView01.setOnPlayClickListener(onPlayClickListener);
            this.playIconCentered.setOnClickListener(onPlayClickListener);
        }
        if ((dirtyFlags & 0x210820L) != 0) {
            ViewBindingAdapters.setIsGone(this.centeredPlayClickArea, hideClickArea);
        }
        if ((dirtyFlags & 0x200400L) != 0) {
            // Both guidelines receive the same value from the one variable.
            ViewBindingAdapters.setLayoutConstraintGuideBegin(this.guideline, imageOverlayGuidelinePercent);
            ViewBindingAdapters.setLayoutConstraintGuideBegin(this.guideline2, imageOverlayGuidelinePercent);
        }
        // Dominant side and scale type go through adapters and are written only when their own bit
        // or the full-change bit is set.
        if ((dirtyFlags & 0x200200L) != 0) {
            ViewBindingAdapters.setAspectRatioImageViewDominantSide(this.image, dominantSide);
        }
        if ((dirtyFlags & 0x220000L) != 0) {
            ViewBindingAdapters.setAspectRatioImageViewscaleType(this.image, scaleType);
        }
        if ((dirtyFlags & 0x2450e0L) != 0) {
            // aiPad and aspectRatio are boxed because the adapter takes object types; uiImage is
            // null when there is no card.
            CloudinaryAdapter.loadImage(this.image, uiImage, imageSize, Boolean.valueOf(aiPad), transformation, Float.valueOf(aspectRatio));
        }
        // The title serves as the overlay logo's content description, and the logo is loaded with
        // the remaining adapter arguments left null. Only here do the includes get the card, so
        // they are updated just on a card or full change.
        if ((dirtyFlags & 0x200020L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.imageOverlay.setContentDescription(title);
            }
            CloudinaryAdapter.loadImage(this.imageOverlay, overlayLogoImage, null, null, null);
            this.mboundView01.setCard(card);
            this.mboundView02.setCard(card);
        }
        if (continueButtonFlags != 0) {
            ViewBindingAdapters.setIsGone(this.mboundView01.getRoot(), hideContinueButton);
        }
        if ((dirtyFlags & 0x200100L) != 0) {
            this.mboundView02.setIsList(isList);
        }
        // Visibility and label content use different masks: the labels also depend on
        // useExtendedClickArea because the label size does.
        if ((dirtyFlags & 0x200130L) != 0) {
            this.mboundView10.setVisibility(highlightVisibility);
        }
        if ((dirtyFlags & 0x210130L) != 0) {
            ViewBindingAdapters.showHighlightLabels(this.mboundView10, highlightLabels, labelSize);
        }
        if ((dirtyFlags & 0x2801a0L) != 0) {
            ViewBindingAdapters.setIsGone(this.overlayLogoVisibility, hideOverlayLogo);
        }
        if (playIconFlags != 0) {
            ViewBindingAdapters.setIsGone(this.playIconCentered, hidePlayIcon);
        }
        // Max is written before progress so the progress value is clamped against the new max
        // rather than the old one.
        if ((dirtyFlags & 0x200028L) != 0) {
            this.progress.setMax(maxProgressValue);
        }
        if ((dirtyFlags & 0x200022L) != 0) {
            this.progress.setProgress(currentProgressValue);
        }
        // Each bar's visibility is applied after its values, and both visibility rules include the
        // simple-or-list override.
        if (progressFlags != 0) {
            ViewBindingAdapters.setIsGone(this.progress, hideProgress);
        }
        // Bit 20 lets this line run on a progress change of the first transmission alone.
        if ((dirtyFlags & 0x300021L) != 0) {
            this.progressLive.setProgress(transmissionProgress);
        }
        if (liveProgressFlags != 0) {
            ViewBindingAdapters.setIsGone(this.progressLive, hideLiveProgress);
        }
        // Runs the includes' pending bindings now, after their card, listener and isList were set
        // above, so they update in the same pass as this layout.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): card.transmissions[0]
        flag 1 (0x2L): card.currentProgress
        flag 2 (0x4L): card.progress
        flag 3 (0x8L): card.maxProgress
        flag 4 (0x10L): isHero
        flag 5 (0x20L): card
        flag 6 (0x40L): imageSize
        flag 7 (0x80L): preferTransmissionImage
        flag 8 (0x100L): isList
        flag 9 (0x200L): dominantSide
        flag 10 (0x400L): imageOverlayGuidelinePercent
        flag 11 (0x800L): isCentered
        flag 12 (0x1000L): transformation
        flag 13 (0x2000L): onPlayClickListener
        flag 14 (0x4000L): aspectRatio
        flag 15 (0x8000L): hidePlay
        flag 16 (0x10000L): useExtendedClickArea
        flag 17 (0x20000L): scaleType
        flag 18 (0x40000L): aiPad
        flag 19 (0x80000L): isSimple
        flag 20 (0x100000L): card.transmissions[0].progress
        flag 21 (0x200000L): null
    flag mapping end*/
}
