/*
 * Binds one card view model and five listener variables onto an episode list item whose root is a
 * ConstraintLayout holding one included image binding. Each setter stores its value, sets its bit
 * in mDirtyFlags and asks for a rebind. Changes in the card's four observable fields (current
 * progress, playing, progress, max progress) come in through onFieldChange and set their own low
 * bits. executeBindings then takes and clears the flags under the lock, recomputes only the values
 * whose bits are set, writes them to the views and finally runs the included image binding.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters;
import fi.melrivia.areena.shared.BR;
import fi.melrivia.areena.shared.R;

public class AppUiListItemCardEpisodeBindingImpl extends AppUiListItemCardEpisodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 11 slots match the bindings array indices 0 to 10; the root at index 0 includes the
        // app_ui_item_image layout, whose binding lands at index 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"app_ui_item_image"},
            new int[] {8},
            new int[] {R.layout.app_ui_item_image});
        // The two barriers have ids but no bound values, so they are located by id and put at
        // indices 9 and 10, which the private constructor casts to Barrier.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.barrierProgress, 9);
        sViewsWithIds.put(R.id.menu_barrier, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AppUiListItemCardEpisodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an 11-entry array; every index used
        // here, in sIncludes and in sViewsWithIds must agree with the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AppUiListItemCardEpisodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots this binding watches, matching cases 0 to 4 in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (fi.melrivia.areena.shared.databinding.AppUiItemImageBinding) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            );
        // Once mapBindings has found these views their tags are no longer needed, so each is
        // cleared.
        this.cardDescription.setTag(null);
        this.cardGenericLabels.setTag(null);
        this.cardMenuButton.setTag(null);
        this.cardProgress.setTag(null);
        this.cardProgressLive.setTag(null);
        this.cardTitle.setTag(null);
        this.guideline.setTag(null);
        // Links the included image binding to this one as its container.
        setContainedBinding(this.image);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later lookup from that view returns the same
        // instance.
        setRootTag(root);
        // Sets 0x800 so the first executeBindings pass writes every view, including the constant
        // image settings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x800 is part of every mask tested in executeBindings
                // (0x95e, 0x840, 0xc00 and the rest), so this one bit makes every branch run on
                // the next pass.
                mDirtyFlags = 0x800L;
        }
        // The included image binding keeps its own flags, so it has to be invalidated separately.
        image.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported if either this binding's flags or the included image
            // binding's are nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (image.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids leave variableSet false so the caller learns the variable is not part of
        // this layout; a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.onCardClickListener == variableId) {
            setOnCardClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.card == variableId) {
            setCard((fi.melrivia.areena.appui.model.ViewModelCard) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (BR.onLongClickListener == variableId) {
            setOnLongClickListener((android.view.View.OnLongClickListener) variable);
        }
        else if (BR.onPlayClickListener == variableId) {
            setOnPlayClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.onDetailsClickListener == variableId) {
            setOnDetailsClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnCardClickListener(@Nullable android.view.View.OnClickListener OnCardClickListener) {
        // Each listener and card setter follows the same order: store the field, set its bit under
        // the lock, notify observers, then schedule a rebind; here the bit is 0x20, which the
        // 0x820 mask in executeBindings uses.
        this.mOnCardClickListener = OnCardClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.onCardClickListener);
        super.requestRebind();
    }
    @Override
    public void setCard(@Nullable fi.melrivia.areena.appui.model.ViewModelCard Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
    }
    @Override
    public void setOnLongClickListener(@Nullable android.view.View.OnLongClickListener OnLongClickListener) {
        this.mOnLongClickListener = OnLongClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.onLongClickListener);
        super.requestRebind();
    }
    @Override
    public void setOnPlayClickListener(@Nullable android.view.View.OnClickListener OnPlayClickListener) {
        this.mOnPlayClickListener = OnPlayClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.onPlayClickListener);
        super.requestRebind();
    }
    @Override
    public void setOnDetailsClickListener(@Nullable android.view.View.OnClickListener OnDetailsClickListener) {
        this.mOnDetailsClickListener = OnDetailsClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.onDetailsClickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on so the included image binding observes with the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        image.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 1 to 4 are the ones passed to updateRegistration in executeBindings; each handler
        // sets the matching low bit (slot 1 gives 0x2, slot 4 gives 0x10).
        switch (localFieldId) {
            case 0 :
                return onChangeImage((fi.melrivia.areena.shared.databinding.AppUiItemImageBinding) object, fieldId);
            case 1 :
                return onChangeCardCurrentProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeCardPlaying((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeCardProgress((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeCardMaxProgress((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImage(fi.melrivia.areena.shared.databinding.AppUiItemImageBinding ImageObj, int fieldId) {
        // Only a change reported for BR._all marks the bit and returns true to request a rebind;
        // any other field id returns false and nothing is redrawn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
    private boolean onChangeCardPlaying(androidx.databinding.ObservableBoolean CardPlaying, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardProgress(androidx.databinding.ObservableBoolean CardProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardMaxProgress(androidx.databinding.ObservableInt CardMaxProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and reset under the lock, so a setter that runs during this pass sets
        // bits that stay for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals so the whole pass works from one snapshot even
        // if a setter runs meanwhile.
        android.view.View.OnClickListener onCardClickListener = mOnCardClickListener;
        fi.melrivia.areena.appui.model.ViewModelCard card = mCard;
        android.view.View.OnLongClickListener onLongClickListener = mOnLongClickListener;
        android.view.View.OnClickListener onPlayClickListener = mOnPlayClickListener;
        android.view.View.OnClickListener onDetailsClickListener = mOnDetailsClickListener;
        androidx.databinding.ObservableInt cardCurrentProgress = null;
        int cardCurrentProgressGetValue = 0;
        androidx.databinding.ObservableInt cardMaxProgress = null;
        int cardMaxProgressGetValue = 0;
        androidx.databinding.ObservableBoolean cardPlaying = null;
        int backgroundColor = 0;
        androidx.databinding.ObservableBoolean cardProgress = null;
        boolean cardProgressAndroidGone = false;
        fi.melrivia.areena.appui.model.Labels cardLabels = null;
        java.lang.String labelsJoinedGenericLabels = null;
        boolean isCardGenericLabelsEmpty = false;
        java.lang.Boolean cardIsVideo = null;
        boolean isVideo = false;
        java.lang.String cardTitle = null;
        java.lang.String cardDescription = null;
        boolean cardDescriptionTextBoolean = false;
        int cardProgressLiveProgress = 0;
        boolean cardProgressLiveVisibilityGone = false;
        boolean presentationArticle = false;
        float cardAspectRatio = 0;
        java.lang.String aspectRatioString = null;
        fi.melrivia.areena.appui.model.ViewModelCard detailsCard = null;
        boolean detailsCardNullCardGetDetailsCard = false;
        int cardDescriptionMaxLines = 0;
        int cardTitleMaxLines = 0;
        boolean cardMenuButtonVisibilityGone = false;
        android.view.View.OnLongClickListener onLongClickListener1 = null;

        // 0x95e gathers every bit whose values come from the card: card itself (0x40), its four
        // observables (0x2 to 0x10), the long-click listener (0x100, which depends on detailsCard)
        // and the full invalidate (0x800).
        if ((dirtyFlags & 0x95eL) != 0) {


            if ((dirtyFlags & 0x840L) != 0) {
                boolean cardFirstTransmissionLive = false;
                // With a null card all of these keep their defaults: null strings and labels, live
                // progress 0, and presentationArticle and firstTransmissionLive false.
                if (card != null) {
                    // read card.labels
                    cardLabels = card.getLabels();
                    // read card.isVideo
                    cardIsVideo = card.isVideo();
                    // read card.title
                    cardTitle = card.getTitle();
                    // read card.firstTransmissionLive
                    cardFirstTransmissionLive = card.isFirstTransmissionLive();
                    // read card.description
                    cardDescription = card.getDescription();
                    // read card.liveProgress
                    cardProgressLiveProgress = card.getLiveProgress();
                    // read card.presentationArticle
                    presentationArticle = card.isPresentationArticle();
                }


                // These bits record which side of the later ternaries is needed; of them only
                // 0x1000, 0x40000 and 0x400000 are tested afterwards.
                if((dirtyFlags & 0x840L) != 0) {
                    if(presentationArticle) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x400000L;
                    }
                }
                // read card.labels.joinedGenericLabels
                labelsJoinedGenericLabels = cardLabels != null ? cardLabels.getJoinedGenericLabels() : null;
                // safeUnbox turns a null isVideo into false, so a card that reports no value is
                // treated as non-video.
                isVideo = androidx.databinding.ViewDataBinding.safeUnbox(cardIsVideo);
                // The live progress bar is hidden unless the first transmission is live.
                cardProgressLiveVisibilityGone = !cardFirstTransmissionLive;
                // The description view is hidden only for a null description; an empty string
                // still leaves it visible.
                cardDescriptionTextBoolean = (cardDescription) == (null);
                if ((dirtyFlags & 0x40000L) != 0) {
                    if(isVideo) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                if((dirtyFlags & 0x840L) != 0) {
                    if(isVideo) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0x400000L) != 0) {
                    if(isVideo) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                // Labels are hidden only when the joined text is non-null and empty; a null value
                // gives false, so the view stays visible with no text.
                isCardGenericLabelsEmpty = (null != labelsJoinedGenericLabels ? labelsJoinedGenericLabels.isEmpty() : false);
                // For video the ratio is 1.7777778 (16 divided by 9) and the string is "16:9";
                // otherwise 1 and "1". Both are applied to the image below.
                cardAspectRatio = isVideo ? 1.7777778f : 1f;

                aspectRatioString = (isVideo) ? ("16:9") : ("1");
            }
            // Each observable block fetches the field, lets updateRegistration move this binding's
            // listener onto the current object (a null drops it), then reads its value; a missing
            // observable reads as 0 or false.
            if ((dirtyFlags & 0x842L) != 0) {

                    if (card != null) {
                        // read card.currentProgress
                        cardCurrentProgress = card.getCurrentProgress();
                    }
                    updateRegistration(1, cardCurrentProgress);


                    if (cardCurrentProgress != null) {
                        // read card.currentProgress.get()
                        cardCurrentProgressGetValue = cardCurrentProgress.get();
                    }
            }
            if ((dirtyFlags & 0x844L) != 0) {

                    if (card != null) {
                        // read card.playing
                        cardPlaying = card.isPlaying();
                    }
                    updateRegistration(2, cardPlaying);


                    boolean cardPlayingGet = false;
                    if (cardPlaying != null) {
                        // read card.playing.get()
                        cardPlayingGet = cardPlaying.get();
                    }
                if((dirtyFlags & 0x844L) != 0) {
                    if(cardPlayingGet) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read card.playing.get() ? @color/app_dark_highlight : @color/transparent
                    backgroundColor = cardPlayingGet ? getColorFromResource(mboundView0, R.color.app_dark_highlight) : getColorFromResource(mboundView0, R.color.transparent);
            }
            if ((dirtyFlags & 0x848L) != 0) {

                    if (card != null) {
                        // read card.progress
                        cardProgress = card.isProgress();
                    }
                    updateRegistration(3, cardProgress);


                    boolean cardProgressGet = false;
                    if (cardProgress != null) {
                        // read card.progress.get()
                        cardProgressGet = cardProgress.get();
                    }


                    // read !card.progress.get()
                    cardProgressAndroidGone = !cardProgressGet;
            }
            if ((dirtyFlags & 0x850L) != 0) {

                    if (card != null) {
                        // read card.maxProgress
                        cardMaxProgress = card.getMaxProgress();
                    }
                    updateRegistration(4, cardMaxProgress);


                    if (cardMaxProgress != null) {
                        // read card.maxProgress.get()
                        cardMaxProgressGetValue = cardMaxProgress.get();
                    }
            }
            // Because 0x940 includes 0x100, replacing the long-click listener also re-reads
            // detailsCard, which decides whether that listener is attached.
            if ((dirtyFlags & 0x940L) != 0) {

                    if (card != null) {
                        // read card.detailsCard
                        detailsCard = card.getDetailsCard();
                    }


                    // read card.detailsCard != null
                    detailsCardNullCardGetDetailsCard = detailsCard != null;
                if((dirtyFlags & 0x940L) != 0) {
                    if(detailsCardNullCardGetDetailsCard) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
            }
        }

        // isVideo ? 2 : 1
        int cardDescriptionVideoMaxLines = ((dirtyFlags & 0x40000L) != 0) ? (isVideo ? 2 : 1) : 0;
        // isVideo ? 2 : 3
        int cardTitleVideoMaxLines = ((dirtyFlags & 0x400000L) != 0) ? (isVideo ? 2 : 3) : 0;
        // The missing-details check only counts when the card is not an article; for articles the
        // menu button is hidden anyway.
        boolean detailsCardMissing = ((dirtyFlags & 0x1000L) != 0) && detailsCard == null;
        if ((dirtyFlags & 0x840L) != 0) {
            cardDescriptionMaxLines = presentationArticle ? 0 : cardDescriptionVideoMaxLines;
            cardTitleMaxLines = presentationArticle ? 4 : cardTitleVideoMaxLines;
            // The menu button is hidden for article cards and for cards with no details card.
            cardMenuButtonVisibilityGone = presentationArticle ? true : detailsCardMissing;
        }
        // the long click is only offered when the card has details
        if ((dirtyFlags & 0x940L) != 0 && detailsCardNullCardGetDetailsCard) {
            onLongClickListener1 = onLongClickListener;
        }

        // View writes use the same masks as the computations above, so a view is only touched when
        // a value it depends on was recomputed.
        if ((dirtyFlags & 0x840L) != 0) {
            this.cardDescription.setMaxLines(cardDescriptionMaxLines);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardDescription, cardDescription);
            ViewBindingAdapters.setIsGone(this.cardDescription, cardDescriptionTextBoolean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardGenericLabels, labelsJoinedGenericLabels);
            ViewBindingAdapters.setIsGone(this.cardGenericLabels, isCardGenericLabelsEmpty);
            ViewBindingAdapters.setIsGone(this.cardMenuButton, cardMenuButtonVisibilityGone);
            this.cardProgressLive.setProgress(cardProgressLiveProgress);
            ViewBindingAdapters.setIsGone(this.cardProgressLive, cardProgressLiveVisibilityGone);
            this.cardTitle.setMaxLines(cardTitleMaxLines);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardTitle, cardTitle);
            // The nullable cardIsVideo is passed as is, not the unboxed isVideo.
            ViewBindingAdapters.setGuideCondition(this.guideline, cardIsVideo);
            this.image.setAspectRatio(cardAspectRatio);
            this.image.setCard(card);
            ViewBindingAdapters.setConstraintDimensionRatio(this.image.getRoot(), aspectRatioString);
        }
        // 0xc00 is the details listener bit or the full invalidate.
        if ((dirtyFlags & 0xc00L) != 0) {
            this.cardMenuButton.setOnClickListener(onDetailsClickListener);
        }
        if ((dirtyFlags & 0x850L) != 0) {
            this.cardProgress.setMax(cardMaxProgressGetValue);
        }
        if ((dirtyFlags & 0x842L) != 0) {
            this.cardProgress.setProgress(cardCurrentProgressGetValue);
        }
        if ((dirtyFlags & 0x848L) != 0) {
            ViewBindingAdapters.setIsGone(this.cardProgress, cardProgressAndroidGone);
        }
        // These image settings are constants, so they are written only on a full invalidate.
        if ((dirtyFlags & 0x800L) != 0) {
            this.image.setImageSize("large");
            this.image.setIsCentered(true);
            this.image.setIsSimple(true);
            this.image.setUseExtendedClickArea(true);
        }
        // 0xa00 is the play listener bit or the full invalidate; the listener goes to the included
        // image binding, not to a view here.
        if ((dirtyFlags & 0xa00L) != 0) {
            this.image.setOnPlayClickListener(onPlayClickListener);
        }
        if ((dirtyFlags & 0x844L) != 0) {
            // The background colour computed under 0x844 is wrapped in a drawable before it is set
            // on the root.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0x820L) != 0) {
            this.mboundView0.setOnClickListener(onCardClickListener);
        }
        if ((dirtyFlags & 0x940L) != 0) {
            // onLongClickListener1 stays null when the card has no details card, so the listener
            // the caller set is only attached when details exist.
            ViewBindingAdapters.setOnLongClick(this.mboundView0, onLongClickListener1);
        }

        // Runs the included image binding's pending work after the values above have been pushed
        // into it.
        executeBindingsOn(image);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): card.currentProgress
        flag 2 (0x4L): card.playing
        flag 3 (0x8L): card.progress
        flag 4 (0x10L): card.maxProgress
        flag 5 (0x20L): onCardClickListener
        flag 6 (0x40L): card
        flag 7 (0x80L): selected
        flag 8 (0x100L): onLongClickListener
        flag 9 (0x200L): onPlayClickListener
        flag 10 (0x400L): onDetailsClickListener
        flag 11 (0x800L): null
        flag 12 (0x1000L): card.presentationArticle is false
        flag 13 (0x2000L): card.presentationArticle is true
        flag 14 (0x4000L): card.isVideo is false
        flag 15 (0x8000L): card.isVideo is true
        flag 16 (0x10000L): card.isVideo is false
        flag 17 (0x20000L): card.isVideo is true
        flag 18 (0x40000L): card.presentationArticle is false
        flag 19 (0x80000L): card.presentationArticle is true
        flag 20 (0x100000L): card.isVideo is false
        flag 21 (0x200000L): card.isVideo is true
        flag 22 (0x400000L): card.presentationArticle is false
        flag 23 (0x800000L): card.presentationArticle is true
        flag 24 (0x1000000L): card.isVideo is false
        flag 25 (0x2000000L): card.isVideo is true
        flag 26 (0x4000000L): card.playing.get() is false
        flag 27 (0x8000000L): card.playing.get() is true
        flag 28 (0x10000000L): card.detailsCard == null
        flag 29 (0x20000000L): card.detailsCard != null
    flag mapping end*/
}
