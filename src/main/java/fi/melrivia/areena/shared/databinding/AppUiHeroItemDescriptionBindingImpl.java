/*
 * Binds a card to the hero description layout: title, description text and visibility,
 * highlight-label badges, and a regular progress bar plus a live progress bar. Four observable
 * values read from the card are registered as local fields, so their changes reach onFieldChange,
 * set dirty bits and trigger a rebind. executeBindings takes the bits under the lock, re-reads
 * only the card values whose masks hit, and then updates the views. The card and line-limit
 * setters mark bits, while the two listener setters only store their field.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.shared.BR;
import fi.melrivia.areena.shared.R;

public class AppUiHeroItemDescriptionBindingImpl extends AppUiHeroItemDescriptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The live progress container is found by id into slot 6, the last of the seven binding
        // slots.
        sViewsWithIds.put(R.id.progress_live_container, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AppUiHeroItemDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root in 0, the tagged views in 1 to 5, and the container found by id in
        // 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AppUiHeroItemDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches the four observable slots registered in
        // executeBindings and handled in onFieldChange.
        super(bindingComponent, root, 4
            , (com.google.android.flexbox.FlexboxLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.badgeFrame.setTag(null);
        this.description.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        this.progressLive.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x400 appears in every mask tested in executeBindings (0x62f, 0x621, 0x422,
                // 0x428, 0x424, 0x420, 0x500, 0x440), so setting only this bit rebinds every view.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onCardClickListener == variableId) {
            setOnCardClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.card == variableId) {
            setCard((fi.melrivia.areena.appui.model.ViewModelCard) variable);
        }
        else if (BR.titleMaxLines == variableId) {
            setTitleMaxLines((int) variable);
        }
        else if (BR.onPlayClickListener == variableId) {
            setOnPlayClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.descriptionMaxLines == variableId) {
            setDescriptionMaxLines((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only the field is stored; no bit is marked and no rebind is requested, and executeBindings
     * does not read this value.
     */
    public void setOnCardClickListener(@Nullable android.view.View.OnClickListener OnCardClickListener) {
        this.mOnCardClickListener = OnCardClickListener;
    }
    /**
     * Bit 0x20 is in masks 0x621, 0x422, 0x428, 0x424 and 0x420. A new card therefore re-reads
     * every card-derived value and moves all four observer registrations onto the new card's
     * objects.
     */
    public void setCard(@Nullable fi.melrivia.areena.appui.model.ViewModelCard Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is tested only through mask 0x440, so this setter alone reapplies just the title's
     * setMaxLines.
     */
    public void setTitleMaxLines(int TitleMaxLines) {
        this.mTitleMaxLines = TitleMaxLines;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.titleMaxLines);
        super.requestRebind();
    }
    public void setOnPlayClickListener(@Nullable android.view.View.OnClickListener OnPlayClickListener) {
        this.mOnPlayClickListener = OnPlayClickListener;
    }
    /**
     * Bit 0x100 is tested only through mask 0x500, which reapplies the description's max lines.
     */
    public void setDescriptionMaxLines(int DescriptionMaxLines) {
        this.mDescriptionMaxLines = DescriptionMaxLines;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.descriptionMaxLines);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId matches the slot used in updateRegistration: 0 is the first
        // transmission, 1 is currentProgress, 2 is the progress flag and 3 is maxProgress.
        // Returning true reports that a bit was set.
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
    private boolean onChangeCardTransmissions0(fi.melrivia.areena.appui.model.AppUiTransmission CardTransmissions0, int fieldId) {
        // A whole-object change sets 0x1 and a change to the progress property sets 0x200; both
        // fall under mask 0x621, so the live bar is refreshed either way. Other properties are
        // ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.progress) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Observable primitives report changes as BR._all, so only that id sets bit 0x2, which mask
     * 0x422 uses to refresh progress.setProgress.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fi.melrivia.areena.appui.model.ViewModelCard card = mCard;
        int titleMaxLines = mTitleMaxLines;
        int descriptionMaxLines = mDescriptionMaxLines;
        java.util.List cardLabelsHighlightLabels = null;
        androidx.databinding.ObservableInt cardCurrentProgress = null;
        fi.melrivia.areena.appui.model.Transmissions cardTransmissions = null;
        androidx.databinding.ObservableBoolean cardProgress = null;
        java.lang.String cardDescriptionOrTransmissionDescription = null;
        int cardCurrentProgressInt = 0;
        int cardMaxProgressInt = 0;
        boolean cardIsPresentationLink = false;
        fi.melrivia.areena.appui.model.Labels cardLabels = null;
        fi.melrivia.areena.appui.model.AppUiTransmission cardTransmissions0 = null;
        boolean flagIsGoneCardProgress = false;
        int cardTransmissions0Progress = 0;
        androidx.databinding.ObservableInt cardMaxProgress = null;
        boolean cardIsFirstTransmissionLive1 = false;
        boolean flagIsGoneDescriptionCardDescriptionOrTransmissionDescription = false;
        java.lang.String cardCurrentTransmissionOrTitle = null;
        boolean cardIsFirstTransmissionLive = false;
        boolean cardProgressInt = false;

        // 0x62f is the union of every mask that reads from the card, so when no card-related bit
        // is set, all the card reads are skipped.
        if ((dirtyFlags & 0x62fL) != 0) {


            // Mask 0x621 covers full invalidate, transmissions[0].progress, the card and the
            // transmission object itself.
            if ((dirtyFlags & 0x621L) != 0) {

                    if (card != null) {
                        // read card.transmissions
                        cardTransmissions = card.getTransmissions();
                    }


                    if (cardTransmissions != null) {
                        // read card.transmissions[0]
                        cardTransmissions0 = getFromList(cardTransmissions, 0);
                    }
                    // Moves the slot 0 observer to the current first transmission, or to nothing
                    // when it is null, so events from an earlier card's transmission no longer
                    // mark bits.
                    updateRegistration(0, cardTransmissions0);


                    if (cardTransmissions0 != null) {
                        // read card.transmissions[0].progress
                        cardTransmissions0Progress = cardTransmissions0.getProgress();
                    }
            }
            if ((dirtyFlags & 0x422L) != 0) {

                    if (card != null) {
                        // read card.currentProgress
                        cardCurrentProgress = card.getCurrentProgress();
                    }
                    // When the card is null, cardCurrentProgress is null and
                    // cardCurrentProgressInt stays 0, so the bar is set to 0.
                    updateRegistration(1, cardCurrentProgress);


                    if (cardCurrentProgress != null) {
                        // read card.currentProgress.int
                        cardCurrentProgressInt = cardCurrentProgress.get();
                    }
            }
            if ((dirtyFlags & 0x428L) != 0) {

                    if (card != null) {
                        // read card.maxProgress
                        cardMaxProgress = card.getMaxProgress();
                    }
                    // When maxProgress is missing, cardMaxProgressInt stays 0 and progress.setMax
                    // receives 0.
                    updateRegistration(3, cardMaxProgress);


                    if (cardMaxProgress != null) {
                        // read card.maxProgress.int
                        cardMaxProgressInt = cardMaxProgress.get();
                    }
            }
            if ((dirtyFlags & 0x424L) != 0) {

                    if (card != null) {
                        // read card.progress
                        cardProgress = card.isProgress();
                    }
                    // When the card or its flag is null, cardProgressInt stays false, so
                    // flagIsGoneCardProgress becomes true and the progress bar is hidden.
                    updateRegistration(2, cardProgress);


                    if (cardProgress != null) {
                        // read card.progress.int
                        cardProgressInt = cardProgress.get();
                    }


                    // read !card.progress.int
                    flagIsGoneCardProgress = !cardProgressInt;
            }
            // Mask 0x420 is the card bit or the full-invalidate bit; every value read here is used
            // only by the view updates under the same mask.
            if ((dirtyFlags & 0x420L) != 0) {

                    if (card != null) {
                        // read card.labels
                        cardLabels = card.getLabels();
                        // read card.descriptionOrTransmissionDescription
                        cardDescriptionOrTransmissionDescription = card.getDescriptionOrTransmissionDescription();
                        // read card.isPresentationLink
                        cardIsPresentationLink = card.isPresentationLink();
                        // read card.isFirstTransmissionLive()
                        cardIsFirstTransmissionLive1 = card.isFirstTransmissionLive();
                        // read card.currentTransmissionOrTitle
                        cardCurrentTransmissionOrTitle = card.getCurrentTransmissionOrTitle();
                    }
                // The local copy gets 0x1000 for presentation links and 0x800 otherwise. Only
                // 0x800 is read again, in the description gone flag below. Examples: a
                // presentation link hides the description; a card with a null description and
                // 0x800 hides it; a card with text keeps it visible.
                if((dirtyFlags & 0x420L) != 0) {
                    if(cardIsPresentationLink) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // The negated value drives the gone flag for the live bar. If the first
                // transmission is live, cardIsFirstTransmissionLive1 is true, the gone flag is
                // false and the live bar is shown; with a null card it is hidden.
                if((dirtyFlags & 0x420L) != 0) {

                        // read !card.isFirstTransmissionLive()
                        cardIsFirstTransmissionLive = !cardIsFirstTransmissionLive1;
                }


                    // Null labels leave the list null, and showHighlightLabels then receives null.
                    if (cardLabels != null) {
                        // read card.labels.highlightLabels
                        cardLabelsHighlightLabels = cardLabels.getHighlightLabels();
                    }


                    // hide the description for presentation links or when there is no text
                    flagIsGoneDescriptionCardDescriptionOrTransmissionDescription = ((cardIsPresentationLink) ? (true) : ((dirtyFlags & 0x800L) != 0 && cardDescriptionOrTransmissionDescription == null));
            }
        }

        // All five view updates share the mask that governed their reads, so they always see
        // values taken in the same pass.
        if ((dirtyFlags & 0x420L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, cardDescriptionOrTransmissionDescription);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.description, flagIsGoneDescriptionCardDescriptionOrTransmissionDescription);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.progressLive, cardIsFirstTransmissionLive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, cardCurrentTransmissionOrTitle);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.showHighlightLabels(this.badgeFrame, cardLabelsHighlightLabels, null);
        }
        // Mask 0x500 is the descriptionMaxLines bit or full invalidate.
        if ((dirtyFlags & 0x500L) != 0) {
            this.description.setMaxLines(descriptionMaxLines);
        }
        // Mask 0x428 fires on maxProgress changes, card changes or full invalidate.
        if ((dirtyFlags & 0x428L) != 0) {
            this.progress.setMax(cardMaxProgressInt);
        }
        // Mask 0x424 fires when the observable progress flag changes, which shows or hides the bar
        // without re-reading the other values.
        if ((dirtyFlags & 0x424L) != 0) {
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.progress, flagIsGoneCardProgress);
        }
        if ((dirtyFlags & 0x422L) != 0) {
            this.progress.setProgress(cardCurrentProgressInt);
        }
        // Mask 0x621 includes bit 0x200, so a progress-only change on the first transmission
        // updates just this bar.
        if ((dirtyFlags & 0x621L) != 0) {
            this.progressLive.setProgress(cardTransmissions0Progress);
        }
        // Mask 0x440 is the titleMaxLines bit or full invalidate.
        if ((dirtyFlags & 0x440L) != 0) {
            this.title.setMaxLines(titleMaxLines);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card.transmissions[0]
        flag 1 (0x2L): card.currentProgress
        flag 2 (0x4L): card.progress
        flag 3 (0x8L): card.maxProgress
        flag 4 (0x10L): onCardClickListener
        flag 5 (0x20L): card
        flag 6 (0x40L): titleMaxLines
        flag 7 (0x80L): onPlayClickListener
        flag 8 (0x100L): descriptionMaxLines
        flag 9 (0x200L): card.transmissions[0].progress
        flag 10 (0x400L): null
        flag 11 (0x800L): card.isPresentationLink is false
        flag 12 (0x1000L): card.isPresentationLink is true
    flag mapping end*/
}
