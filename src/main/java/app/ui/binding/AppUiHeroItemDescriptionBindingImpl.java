/*
 * Binds a ViewModelCard and two int variables onto a hero description layout: a labels flexbox, a
 * title text, a progress bar, a live progress bar and a count text. Setters and observable
 * callbacks only OR bits into dirtyFlags and request a rebind. executeBindings then takes and
 * clears the bits and refreshes only the views whose masks they hit. While a card is bound, four
 * observables are registered from it: its first transmission, current progress, progress flag and
 * max progress. Their changes come back through onFieldChange.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.yle.webtv.R;

import fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt;
import fi.melrivia.areena.appui.model.AppUiTransmission;
import fi.melrivia.areena.appui.model.Labels;
import fi.melrivia.areena.appui.model.Transmissions;
import fi.melrivia.areena.appui.model.ViewModelCard;

import java.util.List;

public final class AppUiHeroItemDescriptionBindingImpl extends AppUiHeroItemDescriptionBinding  {

    /**
     * Maps the live-progress container's view id to binding slot 6, so mapBindings can find that
     * view by id rather than by binding tag.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    // Each bit marks a variable or observable whose bound views need refreshing.
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.progress_live_container, 6);
    }

    public AppUiHeroItemDescriptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a 7-slot array with the tagged and id-mapped views.
        // Slot 0 is the root ConstraintLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private AppUiHeroItemDescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FlexboxLayout) bindings[1]
            , (TextView) bindings[5]
            , (ProgressBar) bindings[3]
            , (ProgressBar) bindings[4]
            , (TextView) bindings[2]
            );
        // The binding tags were only needed to locate views during mapBindings, so they are
        // cleared from each bound view.
        this.container.setTag(null);
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.liveProgressBar.setTag(null);
        this.countView.setTag(null);
        // The binding is attached to the root first, then invalidateAll schedules the first full
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x400 is the full-refresh bit. Every mask tested in executeBindings includes it,
                // so the first pass refreshes all views.
                dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // dirtyFlags starts at -1, so a binding is pending from construction until the first
            // executeBindings clears it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
          boolean variableSet = true;
            // Ids route as follows: 55 to the card click listener, 9 to the card, 105 to progress,
            // 69 to the overlay listener and 16 to max progress. An unknown id returns false. For
            // 105 and 16 the Integer is unboxed, so it must be non-null.
            if (55 == variableId) {
                setCardClickListener((View.OnClickListener) variable);
            }
            else if (9 == variableId) {
                setCard((ViewModelCard) variable);
            }
            else if (105 == variableId) {
                setProgress((Integer) variable);
            }
            else if (69 == variableId) {
                setOverlayClickListener((View.OnClickListener) variable);
            }
            else if (16 == variableId) {
                setMaxProgress((Integer) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setCardClickListener(View.OnClickListener CardClickListener) {
    }
    @Override
    public final void setCard(ViewModelCard Card) {
        // Bit 0x20 appears in the masks 0x420, 0x422, 0x424, 0x428 and 0x621. A new card therefore
        // re-reads its labels, texts, three observables and first transmission.
        this.card = Card;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public final void setProgress(int Progress) {
        // Bit 0x40 is only in mask 0x440, so changing progress only resets the count view's max
        // lines.
        this.progress = Progress;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    @Override
    public final void setOverlayClickListener(View.OnClickListener OverlayClickListener) {
    }
    @Override
    public final void setMaxProgress(int MaxProgress) {
        // Bit 0x100 is only in mask 0x500, so changing maxProgress only resets the title view's
        // max lines.
        this.maxProgress = MaxProgress;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration slots used in executeBindings: 0 is the
        // first transmission, 1 current progress, 2 the progress flag and 3 max progress.
        // Returning true asks the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTransmission((AppUiTransmission) object, fieldId);
            case 1 :
                return onChangeCurrentProgress(fieldId);
            case 2 :
                return onChangeLiveFlag(fieldId);
            case 3 :
                return onChangeMaxProgress(fieldId);
        }
        return false;
    }
    public final boolean onChangeCurrentProgress(int fieldId) {
        // A fieldId of 0 signals a change to the observable's value. The returned true lets the
        // base class schedule a rebind for bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTransmission(AppUiTransmission Transmission, int fieldId) {
        // Both handled ids set a bit inside mask 0x621, so either one re-reads the first
        // transmission's progress. Any other property id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLiveFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMaxProgress(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives mid-bind sets
        // fresh bits and triggers another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableBoolean progressFlag = null;
        ViewModelCard card = this.card;
        String titleCard = null;
        int countViewMaxLines = this.progress;
        ObservableInt maxProgress = null;
        AppUiTransmission latestTransmissionCard = null;
        boolean titleCardPresentationLinkToViewFalseViewVisible = false;
        int intProgress = 0;
        int intCurrentProgress = 0;
        boolean boolInvertcardProgress = false;
        Transmissions transmissionsCard = null;
        Labels labelsCard = null;
        boolean boolInvertliveFlagGet = false;
        int intMaxProgress = 0;
        ObservableInt currentProgress = null;
        String currentTransmissionOrTitle = null;
        List highlightLabels = null;
        int titleViewMaxLines = this.maxProgress;
        boolean cardPresentationLinkBooleanCardFirstTransmissionLiveCard = false;
        boolean firstTransmissionLive = false;

        // 0x62f is the union of every bit that needs values read from the card. When none is set,
        // all reads are skipped.
        if ((dirtyFlags & 0x62fL) != 0) {

                if ((dirtyFlags & 0x420L) != 0) {
                    // With a null card, labels, title and count text stay null, and the link and
                    // live flags stay false.
                    if (card != null) {
                        labelsCard = card.getLabels();
                        titleCard = card.getDescriptionOrTransmissionDescription();
                        cardPresentationLinkBooleanCardFirstTransmissionLiveCard = card.isPresentationLink();
                        firstTransmissionLive = card.isFirstTransmissionLive();
                        currentTransmissionOrTitle = card.getCurrentTransmissionOrTitle();
                    }

                    if ((dirtyFlags & 0x420L) != 0) {
                        // These branch bits record which side of the presentation-link test was
                        // taken. 0x800 is read again when deciding the title's visibility.
                        if (cardPresentationLinkBooleanCardFirstTransmissionLiveCard) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }

                    if (labelsCard != null) {
                        highlightLabels = labelsCard.getHighlightLabels();
                    }

                    // The live progress bar is hidden whenever the card's first transmission is
                    // not live, including when there is no card.
                    boolInvertliveFlagGet = !firstTransmissionLive;
                }
                if ((dirtyFlags & 0x422L) != 0) {
                    if (card != null) {
                        // read card.getCurrentProgress()
                        currentProgress = card.getCurrentProgress();
                    }

                    // updateRegistration moves the slot-1 listener to the new observable, or drops
                    // it when null. Later set() calls then reach onChangeCurrentProgress.
                    updateRegistration(1, currentProgress);


                    if (currentProgress != null) {
                        // read card.getCurrentProgress().get()
                        intCurrentProgress = currentProgress.get();
                    }
                }
                if ((dirtyFlags & 0x424L) != 0) {
                    if (card != null) {
                        // read card.isProgress()
                        progressFlag = card.isProgress();
                    }

                    updateRegistration(2, progressFlag);

                    // A missing flag counts as false, so the progress bar is hidden unless the
                    // card's flag exists and holds true.
                    boolInvertcardProgress = !(progressFlag != null ? progressFlag.get() : false);
                }
                if ((dirtyFlags & 0x428L) != 0) {
                    if (card != null) {
                        // read card.getMaxProgress()
                        maxProgress = card.getMaxProgress();
                    }

                    updateRegistration(3, maxProgress);


                    if (maxProgress != null) {
                        // read card.getMaxProgress().get()
                        intMaxProgress = maxProgress.get();
                    }
                }
                if ((dirtyFlags & 0x621L) != 0) {
                    if (card != null) {
                        transmissionsCard = card.getTransmissions();
                    }
                    if (transmissionsCard != null) {
                        // getFromList returns null for a null list or an out-of-range index. An
                        // empty transmissions list therefore leaves the live progress at 0.
                        latestTransmissionCard = (AppUiTransmission) ViewDataBinding.getFromList( transmissionsCard,0);
                    }

                    updateRegistration(0, latestTransmissionCard);


                    if (latestTransmissionCard != null) {
                        intProgress = latestTransmissionCard.getProgress();
                    }
                }
        }
        // The title is gone for presentation links, and otherwise only when its text is null.
        // Example: non-link card, title "News" gives false (visible); title null gives true
        // (gone).
        titleCardPresentationLinkToViewFalseViewVisible = (dirtyFlags & 0x420L) != 0
                ? cardPresentationLinkBooleanCardFirstTransmissionLiveCard ? true : (dirtyFlags & 0x800L) != 0 && titleCard == null
                : false;
        if ((dirtyFlags & 0x420L) != 0) {
            BindingAdaptersKt.setLabels(this.container, highlightLabels, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleCard);
            BindingAdaptersKt.setGone(this.titleView, titleCardPresentationLinkToViewFalseViewVisible);
            BindingAdaptersKt.setGone(this.liveProgressBar, boolInvertliveFlagGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, currentTransmissionOrTitle);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            // The title's max line count comes from the maxProgress variable.
            this.titleView.setMaxLines(titleViewMaxLines);
        }
        if ((dirtyFlags & 0x428L) != 0) {
            // Max is applied before progress, so when both change, ProgressBar clamps the new
            // progress against the new max rather than the old one.
            this.progressBar.setMax(intMaxProgress);
        }
        if ((dirtyFlags & 0x422L) != 0) {
            this.progressBar.setProgress(intCurrentProgress);
        }
        if ((dirtyFlags & 0x424L) != 0) {
            BindingAdaptersKt.setGone(this.progressBar, boolInvertcardProgress);
        }
        if ((dirtyFlags & 0x621L) != 0) {
            // Shows the first transmission's progress, or 0 when the card has none.
            this.liveProgressBar.setProgress(intProgress);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            // The count view's max line count comes from the progress variable.
            this.countView.setMaxLines(countViewMaxLines);
        }
    }
}
