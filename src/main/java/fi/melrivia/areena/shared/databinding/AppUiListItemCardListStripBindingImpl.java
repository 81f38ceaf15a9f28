/*
 * Binds the list strip card layout to a card model, an image size and two click listeners, and
 * keeps the progress views in step with four observables taken from the card. Setters and
 * observable callbacks each set one bit in mDirtyFlags and request a rebind. executeBindings
 * copies and clears those bits, reads the card once, records derived choices as extra bits, then
 * updates only the views tied to set bits. The four observables are registered again in slots 0 to
 * 3 whenever the card changes, so their later changes arrive through onFieldChange without a new
 * setCard call. Views that depend on no variable are set up only on a full refresh.
 */
package fi.melrivia.areena.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.shared.BR;
import fi.melrivia.areena.shared.R;

public class AppUiListItemCardListStripBindingImpl extends AppUiListItemCardListStripBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These two barriers have ids but no binding expressions. Placing them at indexes 10 and
        // 11 makes mapBindings store them after the ten bound views.
        sViewsWithIds.put(R.id.image_barrier_end, 10);
        sViewsWithIds.put(R.id.icon_play_barrier_start, 11);
    }
    // views
    @NonNull
    private final fi.melrivia.areena.ui.view.ForegroundConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView5;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AppUiListItemCardListStripBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 to 9 are bound views, including the root layout at 0 and the group at 5
        // that are kept only as private fields, and 10 to 11 are the barriers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AppUiListItemCardListStripBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields: slot 0 is current progress, 1 the progress flag, 2 max progress and 3
        // minutes left. These match the updateRegistration calls and the switch in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (fi.melrivia.areena.ui.view.HighlightLabelBadgeView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (fi.melrivia.areena.ui.view.AspectRatioImageView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.cardGenericLabels.setTag(null);
        this.description.setTag(null);
        this.highlightLabels.setTag(null);
        this.iconPlay.setTag(null);
        this.image.setTag(null);
        // The root layout and the group at index 5 have no public field, so they are held here.
        // Their tags are cleared like the others, removing the markers mapBindings read.
        this.mboundView0 = (fi.melrivia.areena.ui.view.ForegroundConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.Group) bindings[5];
        this.mboundView5.setTag(null);
        this.ondemandLeft.setTag(null);
        this.progress.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // The constructor ends with a full refresh, so the first pass fills every view, including
        // the fixed image settings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 to 0x8 are the four observables, 0x10 the card listener, 0x20
                // the card, 0x40 the image size, 0x80 the play listener and 0x100 a full refresh.
                // Bits from 0x200 up exist only in the local copy inside executeBindings.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Derived bits never reach mDirtyFlags, so this checks input bits only.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare. A value of the wrong type fails at
        // the cast with ClassCastException.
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
        else if (BR.onPlayClickListener == variableId) {
            setOnPlayClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnCardClickListener(@Nullable android.view.View.OnClickListener OnCardClickListener) {
        this.mOnCardClickListener = OnCardClickListener;
        // Only bit 0x10 is set, so a pass caused by this call alone touches just the root click
        // listener.
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onCardClickListener);
        super.requestRebind();
    }
    @Override
    public void setCard(@Nullable fi.melrivia.areena.appui.model.ViewModelCard Card) {
        this.mCard = Card;
        synchronized(this) {
            // Bit 0x20 is part of every card-derived mask. One call refreshes text, labels, image,
            // play icon visibility and all four observable registrations.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }
    @Override
    public void setImageSize(@Nullable java.lang.String ImageSize) {
        this.mImageSize = ImageSize;
        synchronized(this) {
            // Bit 0x40 shares the 0x160 mask with the card, so a size change also reads the card
            // image again before loading it.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.imageSize);
        super.requestRebind();
    }
    @Override
    public void setOnPlayClickListener(@Nullable android.view.View.OnClickListener OnPlayClickListener) {
        this.mOnPlayClickListener = OnPlayClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.onPlayClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids follow the order used in updateRegistration. An unknown id returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCardCurrentProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeCardProgress((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeCardMaxProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeCardProgressLeftInMinutes((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardCurrentProgress(androidx.databinding.ObservableInt CardCurrentProgress, int fieldId) {
        // ObservableInt and ObservableBoolean report a value change with BR._all, so only that id
        // marks the bit. Returning true tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardProgress(androidx.databinding.ObservableBoolean CardProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardMaxProgress(androidx.databinding.ObservableInt CardMaxProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardProgressLeftInMinutes(androidx.databinding.ObservableInt CardProgressLeftInMinutes, int fieldId) {
        // Minutes left affect only the ondemandLeft text, through mask 0x128.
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
        // Copying and clearing under the lock means a callback that arrives during this pass sets
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // onCardClickListener
        android.view.View.OnClickListener onCardClickListener = mOnCardClickListener;
        // card.labels != null ? card.labels.highlightLabels : null
        java.util.List cardLabelsHighlightLabels = null;
        // onPlayClick
        android.view.View.OnClickListener onPlayClick = mOnPlayClickListener;
        // card.highlight
        boolean cardHighlight = false;
        // card.series
        boolean cardSeries = false;
        // card
        fi.melrivia.areena.appui.model.ViewModelCard card = mCard;
        // card.labels
        fi.melrivia.areena.appui.model.Labels cardLabels = null;
        // imageSize
        java.lang.String imageSize = mImageSize;
        // card.getProgressLeftInMinutes()
        androidx.databinding.ObservableInt cardGetProgressLeftInMinutes = null;
        // card.isProgress()
        androidx.databinding.ObservableBoolean cardIsProgress = null;
        // card.progress
        boolean cardProgress1 = false;
        // card.getCurrentProgress()
        androidx.databinding.ObservableInt cardGetCurrentProgress = null;
        // card.currentProgress
        int cardCurrentProgress = 0;
        // card.getUIImage(true)
        fi.melrivia.areena.model.Image cardImage = null;
        // card.getMaxProgress()
        androidx.databinding.ObservableInt cardGetMaxProgress = null;
        // card.hasPlayNavigator
        boolean cardHasPlayNavigator = false;
        // card.isFirstTransmissionLive()
        boolean cardIsFirstTransmissionLive = false;
        // !card.progress
        boolean cardProgress = false;
        // card.maxProgress
        int cardMaxProgress = 0;
        // card.progressLeftInMinutes
        int cardProgressLeftInMinutes = 0;
        // UiUtils.INSTANCE.formatMinutesToTimeLeftString(card.progressLeftInMinutes, root.context)
        java.lang.String cardProgressLeftInMinutesCardTitleContextUiUtilsINSTANCEFormatMinutesToTimeLeftStringCardProgressLeftInMinutesCardTitleContext = null;
        // highlightLabelsVisibility
        int highlightLabelsVisibility = 0;
        // card.series ? @string/type_series : card.labels.joinedGenericLabels
        java.lang.String labelsGetJoinedGenericLabels = null;
        // card.title
        java.lang.String cardTitle = null;
        // !card.hasPlayNavigator
        boolean cardHasPlayNavigator1 = false;
        // card.progress ? true : card.isFirstTransmissionLive()
        boolean cardProgress2 = false;
        // card.description
        java.lang.String cardDescription = null;

        // 0x16f is every input bit except the two click listeners, so the card is read only when
        // something other than a listener changed.
        if ((dirtyFlags & 0x16fL) != 0) {


            // Mask 0x120 is the card bit or a full refresh. With a null card every value below
            // stays null or false: title, description and labels are empty, highlight visibility
            // is GONE, and the play icon receives a true gone flag.
            if ((dirtyFlags & 0x120L) != 0) {


                    if (card != null) {
                        // read card.labels
                        cardLabels = card.getLabels();
                        // read card.title
                        cardTitle = card.getTitle();
                        // read card.series
                        cardSeries = card.isSeries();
                        // read card.description
                        cardDescription = card.getDescription();
                        // read card.hasPlayNavigator
                        cardHasPlayNavigator = card.getHasPlayNavigator();
                        // read card.highlight
                        cardHighlight = card.hasHighlight();
                    }


                    // Series and highlight choices are saved as derived bits: 0x400 or 0x200 for
                    // series yes or no, and 0x4000 or 0x2000 for highlight yes or no. Bit 0x200
                    // later decides whether the joined generic labels are read.
                    if((dirtyFlags & 0x120L) != 0) {
                        if(cardSeries) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    if((dirtyFlags & 0x120L) != 0) {
                        if(cardHighlight) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    if (cardLabels != null) {
                        // read card.labels.highlightLabels
                        cardLabelsHighlightLabels = cardLabels.getHighlightLabels();
                    }
                    // read !card.hasPlayNavigator
                    cardHasPlayNavigator1 = !cardHasPlayNavigator;
                    // read card.highlight ? View.VISIBLE : View.GONE
                    highlightLabelsVisibility = ((cardHighlight) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x121L) != 0) {


                    if (card != null) {
                        // read card.getCurrentProgress()
                        cardGetCurrentProgress = card.getCurrentProgress();
                    }
                    // updateRegistration drops the listener on the previous slot 0 observable and
                    // listens to the new one, or to none if it is null. A null observable shows as
                    // progress 0.
                    updateRegistration(0, cardGetCurrentProgress);


                    // read card.getCurrentProgress()?.get()
                    cardCurrentProgress = ((cardGetCurrentProgress != null) ? (cardGetCurrentProgress.get()) : (0));
            }
            if ((dirtyFlags & 0x122L) != 0) {


                    if (card != null) {
                        // read card.isProgress()
                        cardIsProgress = card.isProgress();
                    }
                    // Slot 1 is registered the same way. A missing progress flag counts as false,
                    // which marks 0x800 and lets the first-transmission check run below.
                    updateRegistration(1, cardIsProgress);

                    if (cardIsProgress != null) {
                        // read card.progress
                        cardProgress1 = cardIsProgress.get();
                    }

                // Example: progress true sets 0x1000, so isFirstTransmissionLive is never called
                // and the generic labels get a true gone flag. Progress false sets 0x800, and the
                // flag comes from isFirstTransmissionLive.
                if((dirtyFlags & 0x122L) != 0) {
                    if(cardProgress1) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read !card.progress
                    cardProgress = !cardProgress1;
            }
            if ((dirtyFlags & 0x124L) != 0) {


                    if (card != null) {
                        // read card.getMaxProgress()
                        cardGetMaxProgress = card.getMaxProgress();
                    }
                    updateRegistration(2, cardGetMaxProgress);


                    // read card.getMaxProgress()?.get()
                    cardMaxProgress = ((cardGetMaxProgress != null) ? (cardGetMaxProgress.get()) : (0));
            }
            if ((dirtyFlags & 0x128L) != 0) {


                    if (card != null) {
                        // read card.getProgressLeftInMinutes()
                        cardGetProgressLeftInMinutes = card.getProgressLeftInMinutes();
                    }
                    updateRegistration(3, cardGetProgressLeftInMinutes);

                    // read card.getProgressLeftInMinutes()?.get()
                    cardProgressLeftInMinutes = ((cardGetProgressLeftInMinutes != null) ? (cardGetProgressLeftInMinutes.get()) : (0));
                    // read UiUtils.INSTANCE.formatMinutesToTimeLeftString(card.progressLeftInMinutes, root.context)
                    cardProgressLeftInMinutesCardTitleContextUiUtilsINSTANCEFormatMinutesToTimeLeftStringCardProgressLeftInMinutesCardTitleContext = fi.melrivia.areena.util.UiUtils.INSTANCE.formatMinutesToTimeLeftString(cardProgressLeftInMinutes, getRoot().getContext());
            }
            // Mask 0x160 covers the card, the image size and a full refresh. getUIImage is called
            // with true whenever either input changes.
            if ((dirtyFlags & 0x160L) != 0) {

                    if (card != null) {
                        // read card.getUIImage(true)
                        cardImage = card.getUIImage(true);
                    }
            }
        }
        // Only a non-series card reaches this branch; its labels give the joined generic text, and
        // with no labels the text stays null.
        if ((dirtyFlags & 0x200L) != 0) {

                if (cardLabels != null) {
                    // read card.labels.joinedGenericLabels
                    labelsGetJoinedGenericLabels = cardLabels.getJoinedGenericLabels();
                }
        }
        if ((dirtyFlags & 0x800L) != 0) {

                if (card != null) {
                    // read card.isFirstTransmissionLive()
                    cardIsFirstTransmissionLive = card.isFirstTransmissionLive();
                }
        }
        // Example: series true marks 0x400, skips the joined labels and shows the type_series
        // string. Series false shows the joined generic labels. The else branch runs only when the
        // card texts are not being rebound.
        if ((dirtyFlags & 0x120L) != 0) {

                if (cardSeries) {
                    // read @string/type_series
                    labelsGetJoinedGenericLabels = this.cardGenericLabels.getResources().getString(R.string.type_series);
                }
        }
        else {
                labelsGetJoinedGenericLabels = null;
        }
        if ((dirtyFlags & 0x122L) != 0) {

                // read card.progress ? true : card.isFirstTransmissionLive()
                cardProgress2 = ((cardProgress1) ? (true) : (cardIsFirstTransmissionLive));
        }

        // These card-only views are written together under 0x120, so title, description, labels,
        // highlight and play icon all come from the same card read.
        if ((dirtyFlags & 0x120L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardGenericLabels, labelsGetJoinedGenericLabels);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, cardDescription);
            this.highlightLabels.setVisibility(highlightLabelsVisibility);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.showHighlightLabels(this.highlightLabels, cardLabelsHighlightLabels, null);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.iconPlay, cardHasPlayNavigator1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, cardTitle);
        }
        // The group at index 5 gets a true gone flag when progress is false. The generic labels
        // get a true gone flag when progress is true or the first transmission is live.
        if ((dirtyFlags & 0x122L) != 0) {

            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.cardGenericLabels, cardProgress2);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.mboundView5, cardProgress);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.iconPlay.setOnClickListener(onPlayClick);
        }
        // These fixed settings depend on no variable, so only a full refresh applies them: a
        // larger touch area for the play icon, a square aspect ratio and center crop for the
        // image.
        if ((dirtyFlags & 0x100L) != 0) {

            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.addIncreasedTouchArea(this.iconPlay, true);
            this.image.setAspectRatio(1.0f);
            this.image.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            // Null is passed for the last two options. imageSize is passed as it stands and is
            // null until it is set.
            fi.melrivia.areena.appui.bindingadapter.CloudinaryAdapter.loadImage(this.image, cardImage, imageSize, null, null);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            this.mboundView0.setOnClickListener(onCardClickListener);
        }
        if ((dirtyFlags & 0x128L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ondemandLeft, cardProgressLeftInMinutesCardTitleContextUiUtilsINSTANCEFormatMinutesToTimeLeftStringCardProgressLeftInMinutesCardTitleContext);
        }
        if ((dirtyFlags & 0x124L) != 0) {

            // Max is applied before progress because ProgressBar clamps progress to its current
            // max. In a combined update, the other order would cut a new value that exceeds the
            // old max.
            this.progress.setMax(cardMaxProgress);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // A change to current progress alone (bit 0x1) reruns only this line, so progress
            // ticks do not reload the image or the texts.
            this.progress.setProgress(cardCurrentProgress);
        }
    }
}
