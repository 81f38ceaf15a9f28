/*
 * Binds one image card item: a view-model card and fifteen other inputs drive an image, an overlay
 * logo, a label row, two progress bars, a gradient, a click frame and two included overlay
 * bindings. Each setter stores its input, ORs one bit into mDirtyFlags under the lock on this, and
 * requests a rebind. Observed progress values and the card's first transmission report changes
 * through onFieldChange, which sets bits of their own. executeBindings takes and clears the flags,
 * recomputes only the expressions whose masks meet them, writes those views and then runs both
 * included bindings. invalidateAll sets the one bit that every view-writing guard tests, so a full
 * pass writes each view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.flexbox.FlexboxLayout;
import com.yle.webtv.R;

import fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt;
import fi.melrivia.areena.appui.bindingadapter.ImageBindingAdapter;
import fi.melrivia.areena.appui.model.AppUiTransmission;
import fi.melrivia.areena.appui.model.Label;
import fi.melrivia.areena.appui.model.Labels;
import fi.melrivia.areena.appui.model.Transmissions;
import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.model.Image;
import fi.melrivia.areena.ui.view.AspectRatioImageView;
import fi.melrivia.areena.util.Transformations.ImageTransformation;

import java.util.List;

public final class AppUiItemImageBindingImpl extends ItemImageBinding {

    /**
     * Filled in the static block: both included layouts, with their slots 11 and 12 in the
     * bindings array and their layout resources.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps the ids of two views that get no binding expression to slots 13 and 14; the constructor
     * only fetches them into locals.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Setters own bits 16 to 524288, observed objects own 1, 2, 4, 8 and 1048576, and
     * invalidateAll uses 2097152. executeBindings also ORs higher bits into its local copy to
     * record which side of each condition it took. Read and written only while holding the lock on
     * this.
     */
    public long mDirtyFlags;
    /**
     * Included continue-button binding; it receives the card and the click listener, and its root
     * view is shown or hidden from here.
     */
    public final CardBinding continueButtonOverlay;
    /**
     * Included availability binding; it receives the card and the highlighted flag through
     * setLiveEnabled.
     */
    public final CardContentBinding availabilityOverlay;
    /**
     * Label row in slot 10; its visibility and its label contents are written under separate
     * masks.
     */
    public final FlexboxLayout labelsLayout;

    public AppUiItemImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 15-slot array (indices 0 to 14) from the view tree. The slot numbers
        // cast below and those set in the static block must stay within that size.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, INCLUDES, VIEWS_WITH_IDS));
    }

    private AppUiItemImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 9 go to the superclass in the order its constructor takes them. A slot
        // holding a view of another type fails here with ClassCastException.
        super(bindingComponent, root, (FrameLayout) bindings[7], (Guideline) bindings[2],
                (Guideline) bindings[3], (AspectRatioImageView) bindings[1], (ImageView) bindings[5],
                (Group) bindings[4], (ImageView) bindings[6], (ProgressBar) bindings[8], (ProgressBar) bindings[9]);
        // Marks every bit dirty until invalidateAll at the end replaces it with the single
        // full-rebind bit.
        this.mDirtyFlags = -1L;
        // The barrier and the gradient frame are only fetched; nothing is bound to them.
        final Barrier barrier = (Barrier) bindings[13];
        final FrameLayout frameLayout = (FrameLayout) bindings[14];
        // Each bound view's tag is reset to null once the view sits in the array.
        this.container.setTag(null);
        this.startGuideline.setTag(null);
        this.endGuideline.setTag(null);
        this.image.setTag(null);
        this.imageOverlay.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // setContainedBinding links each included binding as a child of this one; a null slot
        // skips the link.
        continueButtonOverlay = (CardBinding) bindings[11];
        if (continueButtonOverlay != null) {
            setContainedBinding(continueButtonOverlay);
        }
        availabilityOverlay = (CardContentBinding) bindings[12];
        if (availabilityOverlay != null) {
            setContainedBinding(availabilityOverlay);
        }
        labelsLayout = (FlexboxLayout) bindings[10];
        labelsLayout.setTag(null);
        badgeGroup.setTag(null);
        gradient.setTag(null);
        progressBar.setTag(null);
        loadingBar.setTag(null);
        // Attaches this binding to the root view so the binding can be looked up from it.
        setRootTag(root);
        // Construction ends with a full rebind request, which also invalidates both included
        // bindings.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 the first
        // transmission, 1 current progress, 2 the progress flag, 3 max progress. Returning true
        // tells the caller that a rebind is needed.
        switch (localFieldId) {
            case 0: {
                AppUiTransmission transmission = (AppUiTransmission) object;
                // fieldId 0 sets bit 1 and fieldId 82 sets bit 1048576. Both bits are in mask
                // 0x300021, so either one rereads the loading bar's progress. Any other field id
                // is ignored.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                    }
                } else {
                    if (fieldId != 82) {
                        return false;
                    }
                    synchronized (this) {
                        this.mDirtyFlags |= 1048576;
                    }
                }
                return true;
            }
            case 1: {
                ObservableInt currentProgress = (ObservableInt) object;
                return onChangeCurrentProgress(fieldId);
            }
            case 2: {
                ObservableBoolean progressFlag = (ObservableBoolean) object;
                return onChangeProgressFlag(fieldId);
            }
            case 3: {
                ObservableInt maxProgress = (ObservableInt) object;
                return onChangeMaxProgress(fieldId);
            }
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included bindings get the same lifecycle owner, so they observe under the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        continueButtonOverlay.setLifecycleOwner(lifecycleOwner);
        availabilityOverlay.setLifecycleOwner(lifecycleOwner);
    }

    // Evaluates the binding expressions whose dirty bits are set and applies them to the views.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags in one locked step means a setter running during this pass
        // sets a bit that the next pass sees, rather than one that is wiped out here.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Inputs are read into locals once, and the whole pass works from this snapshot.
        boolean selected = this.isSelected;
        ViewModelCard card = this.card;
        String text = this.text;
        boolean isEnabled = this.isEnabled;
        boolean isHighlighted = this.isHighlighted;
        AspectRatioImageView.DominantSide aspectRatioMode = this.aspectRatioMode;
        float progressAlpha = this.progressAlpha;
        boolean isLive = this.isLive;
        ImageTransformation imageConfig = this.imageConfig;
        View.OnClickListener clickListener = this.clickListener;
        float aspectRatio = this.aspectRatio;
        boolean showTitle = this.showTitle;
        boolean showProgress = this.showProgress;
        ImageView.ScaleType scaleType = this.scaleType;
        boolean showBadge = this.showBadge;
        boolean hideProgress = this.hideProgress;
        boolean overlayFrameGone;
        boolean noHighlight;
        int transmissionProgress;
        List<Label> highlightLabels;
        String title;
        int currentProgressValue;
        int maxProgressValue;
        Image overlayLogoImage;
        // Card-derived values are fetched only when their masks match; otherwise they default to
        // null, 0 or false. Each default goes unused, because the view write for that value tests
        // the same mask.
        if ((dirtyFlags & 0x3551fbL) != 0L) {
            if ((dirtyFlags & 0x210130L) != 0L) {
                Labels labels = card != null ? card.getLabels() : null;
                highlightLabels = labels != null ? labels.getHighlightLabels() : null;
            } else {
                highlightLabels = null;
            }
            // Slot 1 is re-registered on every evaluation, so observation follows whatever
            // ObservableInt the current card returns, null included. Example: a later change to
            // current progress runs onChangeCurrentProgress, which sets bit 2. Mask 0x200022
            // contains bit 2, so only this read and the setProgress call run again.
            if ((dirtyFlags & 0x200022L) != 0L) {
                ObservableInt currentProgress = card != null ? card.getCurrentProgress() : null;
                updateRegistration(1, currentProgress);
                currentProgressValue = currentProgress != null ? currentProgress.get() : 0;
            } else {
                currentProgressValue = 0;
            }
            // Title and overlay logo are read only for a new card or a full rebind (0x200020).
            if ((dirtyFlags & 0x200020L) != 0L && card != null) {
                title = card.getTitle();
                overlayLogoImage = card.getOverlayLogoImage();
            } else {
                title = null;
                overlayLogoImage = null;
            }
            if ((dirtyFlags & 0x200028L) != 0L) {
                ObservableInt maxProgress = card != null ? card.getMaxProgress() : null;
                updateRegistration(3, maxProgress);
                maxProgressValue = maxProgress != null ? maxProgress.get() : 0;
            } else {
                maxProgressValue = 0;
            }
            // Only entry 0 of the card's transmissions is observed, through slot 0. Its progress
            // feeds the loading bar and falls back to 0 when there is no transmission.
            if ((dirtyFlags & 0x300021L) != 0L) {
                Transmissions transmissions = card != null ? card.getTransmissions() : null;
                AppUiTransmission transmission;
                if (transmissions != null) {
                    overlayFrameGone = false;
                    transmission = (AppUiTransmission) ViewDataBinding.getFromList( transmissions,0);
                } else {
                    overlayFrameGone = false;
                    transmission = null;
                }
                updateRegistration(0, transmission);
                transmissionProgress = transmission != null ? transmission.getProgress() : 0;
            } else {
                overlayFrameGone = false;
                transmissionProgress = 0;
            }
            // The branch taken is kept in the local flags: 8388608 when the card has no highlight,
            // 4194304 otherwise. Later guards test such bits so that an OR's right-hand operand is
            // computed only when the left one came out false.
            long noHighlightDirty = dirtyFlags & 0x200130L;
            if (noHighlightDirty != 0L) {
                noHighlight = !(card != null ? card.hasHighlight() : false);
                if (noHighlightDirty != 0L) {
                    dirtyFlags |= noHighlight ? 8388608L : 4194304L;
                }
            } else {
                noHighlight = false;
            }
        } else {
            overlayFrameGone = false;
            title = null;
            maxProgressValue = 0;
            highlightLabels = null;
            overlayLogoImage = null;
            noHighlight = false;
            currentProgressValue = 0;
            transmissionProgress = 0;
        }
        Image uiImage;
        // The isEnabled outcome is recorded, and the card is asked for the image that matches the
        // enabled state.
        if ((dirtyFlags & 0x2c51e0L) != 0L) {
            if ((dirtyFlags & 0x2801a0L) != 0L) {
                dirtyFlags |= isEnabled ? 144115188075855872L : 72057594037927936L;
            }
            uiImage = ((dirtyFlags & 0x2450e0L) != 0L && card != null) ? card.getUIImage(isEnabled) : null;
        } else {
            uiImage = null;
        }
        // The same branch-recording pattern for isLive and for its negation.
        long liveDirty = dirtyFlags & 0x208830L;
        boolean notLive;
        if (liveDirty != 0L) {
            if (liveDirty != 0L) {
                dirtyFlags |= isLive ? 0x20000000L : 0x10000000L;
            }
            long notLiveDirty = dirtyFlags & 0x208820L;
            if (notLiveDirty != 0L) {
                notLive = !isLive;
                if (notLiveDirty != 0L) {
                    dirtyFlags |= notLive ? 562949953421312L : 281474976710656L;
                }
            } else {
                notLive = false;
            }
        } else {
            notLive = false;
        }
        boolean noProgress;
        // showProgress and its negation; bit 0x800000000000000, set when progress is shown, gates
        // the selection test below.
        if ((dirtyFlags & 0x210930L) != 0L) {
            if ((dirtyFlags & 0x210130L) != 0L) {
                dirtyFlags |= showProgress ? 0x800000000000000L : 0x400000000000000L;
            }
            long noProgressDirty = dirtyFlags & 0x210820L;
            if (noProgressDirty != 0L) {
                noProgress = !showProgress;
                if (noProgressDirty != 0L) {
                    dirtyFlags |= noProgress ? 0x80000000000000L : 0x40000000000000L;
                }
            } else {
                noProgress = false;
            }
        } else {
            noProgress = false;
        }
        // The hideProgress outcome is recorded for the progress-hidden expression further down.
        long progressHiddenDirty = dirtyFlags & 0x280124L;
        if (progressHiddenDirty != 0L && progressHiddenDirty != 0L) {
            dirtyFlags |= hideProgress ? 0x8000000000L : 0x4000000000L;
        }
        boolean progressNotSelected;
        // Selection only matters when progress is shown: progressNotSelected becomes !selected,
        // and otherwise stays false.
        if ((dirtyFlags & 0x800000000400000L) != 0L && (dirtyFlags & 0x800000000000000L) != 0L) {
            progressNotSelected = !selected;
        } else {
            progressNotSelected = false;
        }
        // When the noProgress branch came out false (bit 0x40000000000000), isLive is evaluated
        // again so the notLive bits are current for the ORs that follow.
        if ((dirtyFlags & 0x40000000000000L) != 0L) {
            if ((dirtyFlags & 0x208830L) != 0L) {
                dirtyFlags |= isLive ? 0x20000000L : 0x10000000L;
            }
            notLive = !isLive;
            if ((dirtyFlags & 0x208820L) != 0L) {
                dirtyFlags |= !notLive ? 281474976710656L : 562949953421312L;
            }
        }
        // True when the card has no highlight; otherwise it takes the selection state.
        long highlightOrSelectedDirty = dirtyFlags & 0x200130L;
        boolean noHighlightOrSelected;
        if (highlightOrSelectedDirty != 0L) {
            noHighlightOrSelected = noHighlight ? true : selected;
            if (highlightOrSelectedDirty != 0L) {
                dirtyFlags |= noHighlightOrSelected ? 34359738368L : 17179869184L;
            }
        } else {
            noHighlightOrSelected = false;
        }
        // Example: showProgress true and isLive false give noProgress false, so the result falls
        // through to notLive, which is true. The click frame is then hidden without reading the
        // play-navigator flag.
        long noProgressOrNotLiveDirty = dirtyFlags & 0x210820L;
        boolean noProgressOrNotLive;
        if (noProgressOrNotLiveDirty != 0L) {
            noProgressOrNotLive = noProgress ? true : notLive;
            if (noProgressOrNotLiveDirty != 0L) {
                dirtyFlags |= noProgressOrNotLive ? 33554432L : 16777216L;
            }
        } else {
            noProgressOrNotLive = false;
        }
        // Enabled or highlighted; when true, the badge group is hidden without reading
        // hideProgress.
        long enabledOrHighlightedDirty = dirtyFlags & 0x2801a0L;
        boolean enabledOrHighlighted;
        if (enabledOrHighlightedDirty != 0L) {
            enabledOrHighlighted = isEnabled ? true : isHighlighted;
            if (enabledOrHighlightedDirty != 0L) {
                dirtyFlags |= enabledOrHighlighted ? 35184372088832L : 17592186044416L;
            }
        } else {
            enabledOrHighlighted = false;
        }
        // progressNotSelected needs showProgress. Its recorded true bit, 2147483648, later gates
        // the tiny-label test.
        long progressNotSelectedDirty = dirtyFlags & 0x210130L;
        if (progressNotSelectedDirty != 0L) {
            if (!showProgress) {
                progressNotSelected = false;
            }
            if (progressNotSelectedDirty != 0L) {
                dirtyFlags |= progressNotSelected ? 2147483648L : 1073741824L;
            }
        } else {
            progressNotSelected = false;
        }
        boolean noPlayNavigator;
        boolean hasPlayNavigator;
        // The card's play-navigator flag is read only when a recorded bit shows that an OR above
        // fell through to it: 16777216 (progress shown and live) or 281474976710656 (live).
        if ((dirtyFlags & 0x1000001000000L) != 0L) {
            hasPlayNavigator = card != null ? card.getHasPlayNavigator() : false;
            noPlayNavigator = !hasPlayNavigator;
        } else {
            hasPlayNavigator = false;
            noPlayNavigator = false;
        }
        boolean tinyLabels;
        // Bit 0x80000000 is set only when progress is shown and the item is not selected; labels
        // are then tiny unless the item is highlighted.
        if ((dirtyFlags & 0x480000000L) != 0L && (dirtyFlags & 0x80000000L) != 0L) {
            tinyLabels = !isHighlighted;
        } else {
            tinyLabels = false;
        }
        if ((dirtyFlags & 0x100000000000L) != 0L && (dirtyFlags & 0x280124L) != 0L) {
            dirtyFlags |= hideProgress ? 0x8000000000L : 0x4000000000L;
        }
        // The click frame hides when progress is not shown, the item is not live, or the card has
        // no play navigator.
        if ((dirtyFlags & 0x210820L) != 0L) {
            overlayFrameGone = noProgressOrNotLive ? true : noPlayNavigator;
        }
        long liveOrSelectedDirty = dirtyFlags & 0x208830L;
        // A live item counts as selected for the continue-button rule below; this overwrites the
        // isSelected snapshot for the rest of the pass.
        if (liveOrSelectedDirty != 0L) {
            if (isLive) {
                selected = true;
            }
            if (liveOrSelectedDirty != 0L) {
                dirtyFlags |= selected ? 134217728L : 67108864L;
            }
        } else {
            selected = false;
        }
        long tinyLabelsDirty = dirtyFlags & 0x210130L;
        String labelSize;
        // Example: showProgress true, selected false and isHighlighted false give
        // progressNotSelected true and tinyLabels true, so setLabels receives "tiny". Every other
        // combination yields "normal".
        if (tinyLabelsDirty != 0L) {
            if (!progressNotSelected) {
                tinyLabels = false;
            }
            if (tinyLabelsDirty != 0L) {
                dirtyFlags |= tinyLabels ? 9007199254740992L : 4503599627370496L;
            }
            labelSize = tinyLabels ? "tiny" : "normal";
        } else {
            labelSize = null;
        }
        long labelsVisibilityDirty = dirtyFlags & 0x200130L;
        int labelsVisibility;
        // Labels are gone (8) when the card has no highlight, the item is selected, or the item is
        // highlighted. They are visible (0) only when the card has a highlight and the item is
        // neither selected nor highlighted.
        if (labelsVisibilityDirty != 0L) {
            boolean labelsGone = noHighlightOrSelected ? true : isHighlighted;
            if (labelsVisibilityDirty != 0L) {
                dirtyFlags |= labelsGone ? 8796093022208L : 4398046511104L;
            }
            labelsVisibility = labelsGone ? 8 : 0;
        } else {
            labelsVisibility = 0;
        }
        long badgeHiddenDirty = dirtyFlags & 0x2801a0L;
        boolean badgeHidden;
        // The badge is hidden when the item is enabled, highlighted or has hideProgress set.
        if (badgeHiddenDirty != 0L) {
            badgeHidden = enabledOrHighlighted ? true : hideProgress;
            if (badgeHiddenDirty != 0L) {
                dirtyFlags |= badgeHidden ? 8589934592L : 4294967296L;
            }
        } else {
            badgeHidden = false;
        }
        long notLiveOrNoPlayNavigatorDirty = dirtyFlags & 0x208820L;
        boolean notLiveOrNoPlayNavigator;
        // Not live, or no play navigator; this feeds the gradient's visibility.
        if (notLiveOrNoPlayNavigatorDirty != 0L) {
            notLiveOrNoPlayNavigator = notLive ? true : noPlayNavigator;
            if (notLiveOrNoPlayNavigatorDirty != 0L) {
                dirtyFlags |= notLiveOrNoPlayNavigator ? 2251799813685248L : 1125899906842624L;
            }
        } else {
            notLiveOrNoPlayNavigator = false;
        }
        boolean noOverlayLogo;
        // The overlay logo is checked only after badgeHidden came out false (bit 4294967296). The
        // play navigator is reread only after selected came out false (bit 67108864).
        if ((dirtyFlags & 0x104000000L) != 0L) {
            if ((dirtyFlags & 0x100000000L) != 0L) {
                if (card != null) {
                    overlayLogoImage = card.getOverlayLogoImage();
                }
                noOverlayLogo = overlayLogoImage == null;
            } else {
                noOverlayLogo = false;
            }
            if ((dirtyFlags & 0x4000000L) != 0L) {
                noPlayNavigator = !(card != null ? card.getHasPlayNavigator() : hasPlayNavigator);
            }
        } else {
            noOverlayLogo = false;
        }
        long noPlayNavigatorDirty = dirtyFlags & 0x208830L;
        // Selected, or live through the step above, forces noPlayNavigator true, which hides the
        // continue button.
        if (noPlayNavigatorDirty != 0L) {
            if (selected) {
                noPlayNavigator = true;
            }
            if (noPlayNavigatorDirty != 0L) {
                dirtyFlags |= noPlayNavigator ? 140737488355328L : 70368744177664L;
            }
        } else {
            noPlayNavigator = false;
        }
        // The badge group is gone when the badge is hidden or the card has no overlay logo.
        boolean badgeGroupGone = (dirtyFlags & 0x2801a0L) != 0L ? (badgeHidden ? true : noOverlayLogo) : false;
        boolean progressHidden;
        // progressHidden is hideProgress or highlighted. Two pairs of bits are recorded: one
        // guards the loading bar and one guards the progress bar.
        if ((dirtyFlags & 0x280124L) != 0L) {
            progressHidden = hideProgress ? true : isHighlighted;
            if ((dirtyFlags & 0x280120L) != 0L) {
                dirtyFlags |= progressHidden ? 137438953472L : 68719476736L;
            }
            if ((dirtyFlags & 0x280124L) != 0L) {
                dirtyFlags |= progressHidden ? 2199023255552L : 1099511627776L;
            }
        } else {
            progressHidden = false;
        }
        long gradientDirty = dirtyFlags & 0x208820L;
        boolean gradientGone = gradientDirty != 0L ? (notLiveOrNoPlayNavigator ? true : showTitle) : false;
        boolean notFirstTransmissionLive;
        boolean progressBarGone;
        // Both values are read only after progressHidden came out false. Registering slot 2 makes
        // later changes to the flag reach onChangeProgressFlag.
        if ((dirtyFlags & 0x11000000000L) != 0L) {
            if ((dirtyFlags & 0x10000000000L) != 0L) {
                ObservableBoolean progressFlag = card != null ? card.isProgress() : null;
                updateRegistration(2, progressFlag);
                progressBarGone = !(progressFlag != null ? progressFlag.get() : false);
            } else {
                progressBarGone = false;
            }
            if ((dirtyFlags & 0x1000000000L) != 0L) {
                notFirstTransmissionLive = !(card != null ? card.isFirstTransmissionLive() : false);
            } else {
                notFirstTransmissionLive = false;
            }
        } else {
            progressBarGone = false;
            notFirstTransmissionLive = false;
        }
        long loadingBarDirty = dirtyFlags & 0x280120L;
        // The loading bar hides when progress is hidden or the first transmission is not live.
        boolean loadingBarGone = loadingBarDirty != 0L ? (progressHidden ? true : notFirstTransmissionLive) : false;
        long progressBarDirty = dirtyFlags & 0x280124L;
        // The progress bar hides when progress is hidden, or when the card's progress flag is
        // false or missing.
        if (progressBarDirty != 0L) {
            if (progressHidden) {
                progressBarGone = true;
            }
        } else {
            progressBarGone = false;
        }
        long continueButtonDirty = dirtyFlags & 0x208830L;
        // The continue button hides when noPlayNavigator holds (including selected or live) or
        // when the title is shown.
        boolean continueButtonGone = continueButtonDirty != 0L ? (noPlayNavigator ? true : showTitle) : false;
        // The same listener goes to the click frame, the continue button and the gradient.
        if ((dirtyFlags & 0x202000L) != 0L) {
            this.container.setOnClickListener(clickListener);
            continueButtonOverlay.setClickListener(clickListener);
            gradient.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x210820L) != 0L) {
            BindingAdaptersKt.setGone(container, overlayFrameGone);
        }
        if ((dirtyFlags & 0x200400L) != 0L) {
            // The same progressAlpha value sets the percent of both guidelines.
            BindingAdaptersKt.setGuidelinePercent(startGuideline, progressAlpha);
            BindingAdaptersKt.setGuidelinePercent(endGuideline, progressAlpha);
        }
        if ((dirtyFlags & 0x200200L) != 0L) {
            BindingAdaptersKt.setDominantSide(image, aspectRatioMode);
        }
        if ((dirtyFlags & 0x220000L) != 0L) {
            BindingAdaptersKt.setScaleType(image, scaleType);
        }
        if ((dirtyFlags & 0x2450e0L) != 0L) {
            // Reruns when the card, text, enabled state, image transformation, aspect ratio or
            // badge flag changes, since mask 0x2450e0 holds all of their bits.
            ImageBindingAdapter.bindAspectRatioImage(image, uiImage, text, showBadge, imageConfig, aspectRatio);
        }
        if ((dirtyFlags & 0x200020L) != 0L) {
            // Content description is set only when the build SDK check passes. The logo is bound
            // even when it is null, as it is with a null card.
            if (getBuildSdkInt() >= 4) {
                imageOverlay.setContentDescription(title);
            }
            ImageBindingAdapter.bindImage(imageOverlay, overlayLogoImage, null, null);
            // The children receive the card here; their own pass runs at the end of this method.
            continueButtonOverlay.setCard(card);
            availabilityOverlay.setCard(card);
        }
        if (continueButtonDirty != 0L) {
            BindingAdaptersKt.setGone(continueButtonOverlay.getRoot(), continueButtonGone);
        }
        if ((dirtyFlags & 0x200100L) != 0L) {
            availabilityOverlay.setLiveEnabled(isHighlighted);
        }
        if ((dirtyFlags & 0x200130L) != 0L) {
            this.labelsLayout.setVisibility(labelsVisibility);
        }
        if ((dirtyFlags & 0x210130L) != 0L) {
            BindingAdaptersKt.setLabels(labelsLayout, highlightLabels, labelSize);
        }
        if ((dirtyFlags & 0x2801a0L) != 0L) {
            BindingAdaptersKt.setGone(badgeGroup, badgeGroupGone);
        }
        if (gradientDirty != 0L) {
            BindingAdaptersKt.setGone(gradient, gradientGone);
        }
        if ((dirtyFlags & 0x200028L) != 0L) {
            // Max is set before progress, so the new progress value is not clamped against an old
            // maximum.
            progressBar.setMax(maxProgressValue);
        }
        if ((dirtyFlags & 0x200022L) != 0L) {
            progressBar.setProgress(currentProgressValue);
        }
        if (progressBarDirty != 0L) {
            BindingAdaptersKt.setGone(progressBar, progressBarGone);
        }
        if ((dirtyFlags & 0x300021L) != 0L) {
            // Progress of the first transmission, or 0 when there is none.
            loadingBar.setProgress(transmissionProgress);
        }
        if (loadingBarDirty != 0L) {
            BindingAdaptersKt.setGone(loadingBar, loadingBarGone);
        }
        // The included bindings run last, after this pass has set their card, listener and live
        // flag, so they render this pass's values.
        executeBindingsOn(continueButtonOverlay);
        executeBindingsOn(availabilityOverlay);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with the full-rebind bit, then invalidates both children and
            // requests one rebind.
            this.mDirtyFlags = 2097152L;
        }
        continueButtonOverlay.invalidateAll();
        availabilityOverlay.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending when this binding has dirty bits or either included binding reports pending
        // work.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return continueButtonOverlay.hasPendingBindings() || availabilityOverlay.hasPendingBindings();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Each id matches the one its setter passes to notifyPropertyChanged, and unknown ids
        // return false. A null value for a boolean or float setter throws NullPointerException on
        // unboxing, and a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (35 == variableId) {
            // Handled inline, with the same effect as setSelected.
            this.isSelected = (Boolean) variable;
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            notifyPropertyChanged(35);
            requestRebind();
        } else if (9 == variableId) {
            setCard(((ViewModelCard) variable));
        } else if (30 == variableId) {
            setText(((String) variable));
        } else if (81 == variableId) {
            setEnabled(((Boolean) variable));
        } else if (38 == variableId) {
            setHighlighted(((Boolean) variable));
        } else if (17 == variableId) {
            setAspectRatioMode(((AspectRatioImageView.DominantSide) variable));
        } else if (29 == variableId) {
            setProgressAlpha(((Float) variable));
        } else if (34 == variableId) {
            setLive(((Boolean) variable));
        } else if (107 == variableId) {
            setImageConfig(((ImageTransformation) variable));
        } else if (69 == variableId) {
            setClickListener(((View.OnClickListener) variable));
        } else if (5 == variableId) {
            // floatValue() is called directly, so a null here throws before any state changes.
            setAspectRatio((((Float) variable).floatValue()));
        } else if (26 == variableId) {
            setShowTitle(((Boolean) variable));
        } else if (113 == variableId) {
            setShowProgress(((Boolean) variable));
        } else if (86 == variableId) {
            setScaleType(((ImageView.ScaleType) variable));
        } else if (2 == variableId) {
            setShowBadge(((Boolean) variable));
        } else if (41 == variableId) {
            setHideProgress(((Boolean) variable));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only fieldId 0 counts; it sets bit 2, which mask 0x200022 contains, so setProgress runs
     * again.
     */
    public final boolean onChangeCurrentProgress(int fieldId) {
        boolean changedFlag;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
            changedFlag = true;
        }
        return changedFlag;
    }

    /**
     * Bit 8 is in mask 0x200028, so only setMax on the progress bar reruns.
     */
    public final boolean onChangeMaxProgress(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Bit 4 is in mask 0x280124, which reaches the progress bar's visibility.
     */
    public final boolean onChangeProgressFlag(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public final void setCard(ViewModelCard card) {
        this.card = card;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void setText(String text) {
        // Bit 64 appears only in the image mask 0x2450e0.
        this.text = text;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    @Override
    public final void setEnabled(boolean enabled) {
        // Bit 128 affects the card image choice and the badge group.
        this.isEnabled = enabled;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(81);
        requestRebind();
    }

    @Override
    public final void setHighlighted(boolean isHighlighted) {
        // Bit 256 reaches the labels, the badge group, progress hiding and the availability
        // overlay's live flag.
        this.isHighlighted = isHighlighted;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override
    public final void setAspectRatioMode(AspectRatioImageView.DominantSide mode) {
        this.aspectRatioMode = mode;
        synchronized (this) {
            this.mDirtyFlags |= 512L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public final void setProgressAlpha(float progressAlpha) {
        this.progressAlpha = progressAlpha;
        synchronized (this) {
            this.mDirtyFlags |= 1024L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public final void setShowTitle(boolean shouldShowTitle) {
        // Bit 32768 reaches the gradient and the continue button.
        this.showTitle = shouldShowTitle;
        synchronized (this) {
            this.mDirtyFlags |= 32768L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public final void setImageConfig(ImageTransformation imageConfig) {
        this.imageConfig = imageConfig;
        synchronized (this) {
            this.mDirtyFlags |= 4096L;
        }
        notifyPropertyChanged(107);
        requestRebind();
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 8192L;
        }
        notifyPropertyChanged(69);
        requestRebind();
    }

    @Override
    public final void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        synchronized (this) {
            this.mDirtyFlags |= 16384L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final void setShowBadge(boolean shouldShowBadge) {
        this.showBadge = shouldShowBadge;
        synchronized (this) {
            this.mDirtyFlags |= 262144L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void setShowProgress(boolean shouldShowProgress) {
        this.showProgress = shouldShowProgress;
        synchronized (this) {
            this.mDirtyFlags |= 65536L;
        }
        notifyPropertyChanged(113);
        requestRebind();
    }

    @Override
    public final void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        synchronized (this) {
            this.mDirtyFlags |= 131072L;
        }
        notifyPropertyChanged(86);
        requestRebind();
    }

    @Override
    public final void setLive(boolean isLive) {
        // Bit 2048 reaches the click frame, the gradient, the continue button and the selection
        // rule.
        this.isLive = isLive;
        synchronized (this) {
            this.mDirtyFlags |= 2048L;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    /**
     * Read into the executeBindings snapshot; written only through setHideProgress, which
     * setVariable calls for id 41.
     */
    public boolean hideProgress;

    @Override
    public final void setSelected(boolean selected) {
        // Bit 16 feeds the label visibility, tiny-label and continue-button rules.
        this.isSelected = selected;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }

    public final void setHideProgress(boolean hideProgress) {
        this.hideProgress = hideProgress;
        synchronized (this) {
            this.mDirtyFlags |= 524288L;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }

    static {
        // Both includes sit under slot 0, the root layout. Names, slots 11 and 12, and layout
        // resources are matched by position across the three arrays.
        String[] includedLayoutNames = {"continue_button_overlay", "overlay_availability"};
        INCLUDES = new ViewDataBinding.IncludedLayouts(15);
        INCLUDES.setIncludes(0, includedLayoutNames, new int[]{11, 12}, new int[]{R.layout.continue_button_overlay, R.layout.overlay_availability});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.barrier, 13);
        VIEWS_WITH_IDS.put(R.id.image_overlay_gradient, 14);
    }
}
