/*
 * Drives a details dialog from six variables: a card, a pointer, a series title and three click
 * listeners. Each setter stores its value, ORs in one dirty bit and requests a rebind. The bits
 * are 0x2 for the card, 0x4 for the close listener, 0x8 for the pointer, 0x10 for the queue
 * listener, 0x20 for the series title and 0x40 for the play listener. invalidateAll uses 0x80, and
 * a change to the card's isInUserQueue observable uses 0x1. executeBindings takes and clears the
 * flags under the lock, then derives titles, visibility, enabled states and queue button text from
 * the card, and writes only the views whose input bits are set.
 */
package fi.melrivia.areena.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import fi.melrivia.areena.R;
import fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters;
import fi.melrivia.areena.appui.model.AppUiMenuChildActivator;
import fi.melrivia.areena.appui.model.AppUiPointer;
import fi.melrivia.areena.appui.model.ViewModelCard;

public class FragmentDetailsDialogBindingImpl extends FragmentDetailsDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 13 are found by view id. Slots 0 to 6 are the views whose tags the
        // constructor clears, because those are the ones written by executeBindings.
        sViewsWithIds.put(R.id.content_container, 7);
        sViewsWithIds.put(R.id.bacgkround_top, 8);
        sViewsWithIds.put(R.id.dialog_upper_divider, 9);
        sViewsWithIds.put(R.id.dialog_scrollable_content, 10);
        sViewsWithIds.put(R.id.dialog_label_recyclerview, 11);
        sViewsWithIds.put(R.id.dialog_lower_divider, 12);
        sViewsWithIds.put(R.id.space, 13);
    }

    public FragmentDetailsDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentDetailsDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because exactly one observable, the card's isInUserQueue, is
        // tracked, as local field 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[9]
            , (android.widget.Space) bindings[13]
            );
        this.dialogClose.setTag(null);
        this.dialogContainer.setTag(null);
        this.dialogEpisodeDescription.setTag(null);
        this.dialogEpisodeTitle.setTag(null);
        this.dialogPlayButton.setTag(null);
        this.dialogQueueButton.setTag(null);
        this.dialogSeriesTitle.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x80, and every mask tested in executeBindings includes 0x80, so the
        // first pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
        // Each known id forwards to its typed setter, where a value of the wrong type fails on the
        // cast. An unknown id returns false and changes nothing.
        if (9 == variableId) {
            setCard((fi.melrivia.areena.appui.model.ViewModelCard) variable);
        }
        else if (75 == variableId) {
            setOnCloseClickListener((android.view.View.OnClickListener) variable);
        }
        else if (92 == variableId) {
            setPointer((fi.melrivia.areena.appui.model.AppUiPointer) variable);
        }
        else if (74 == variableId) {
            setOnClickUserQueueButton((android.view.View.OnClickListener) variable);
        }
        else if (102 == variableId) {
            setSeriesTitle((java.lang.String) variable);
        }
        else if (81 == variableId) {
            setOnPlayClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCard(@Nullable fi.melrivia.areena.appui.model.ViewModelCard Card) {
        // Every setter follows the same order: store the value, set its bit under the lock, notify
        // listeners of the property id, then request a rebind. Setting the same value twice still
        // causes a rebind.
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setOnCloseClickListener(@Nullable android.view.View.OnClickListener OnCloseClickListener) {
        this.mOnCloseClickListener = OnCloseClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setPointer(@Nullable fi.melrivia.areena.appui.model.AppUiPointer Pointer) {
        this.mPointer = Pointer;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Override
    public void setOnClickUserQueueButton(@Nullable android.view.View.OnClickListener OnClickUserQueueButton) {
        this.mOnClickUserQueueButton = OnClickUserQueueButton;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setSeriesTitle(@Nullable java.lang.String SeriesTitle) {
        this.mSeriesTitle = SeriesTitle;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    @Override
    public void setOnPlayClickListener(@Nullable android.view.View.OnClickListener OnPlayClickListener) {
        this.mOnPlayClickListener = OnPlayClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is ever registered, so any other id is treated as no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCardIsInUserQueue((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardIsInUserQueue(androidx.databinding.ObservableBoolean CardIsInUserQueue, int fieldId) {
        // Only field id 0 marks the queue state dirty with 0x1. Returning true tells the
        // superclass to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Setter calls made while this pass runs land on the cleared flags and trigger another
        // pass, because all reads below use the local snapshot.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewModelCard card = mCard;
        View.OnClickListener onCloseClickListener = mOnCloseClickListener;
        AppUiPointer pointer = mPointer;
        View.OnClickListener onClickUserQueueButton = mOnClickUserQueueButton;
        String seriesTitle = mSeriesTitle;
        View.OnClickListener onPlayClickListener = mOnPlayClickListener;
        String cardDescription = null;
        String cardDescriptionTrim = null;
        boolean cardDescriptionIsNull = false;
        boolean cardIsInUserQueueGet = false;
        boolean cardIsVideo = false;
        Boolean cardIsVideoBoxed = null;
        String cardTitle = null;
        boolean cardTitleIsNull = false;
        boolean seriesTitleIsNull = false;
        boolean cardIsAvailableNow = false;
        boolean cardIsOnDemandOrLiveAvailable = false;
        AppUiMenuChildActivator cardGetUserQueueOrLoginActivator = null;
        ObservableBoolean cardIsInUserQueue = null;
        String queueButtonText = null;
        boolean episodeTitleGone = false;
        boolean seriesTitleGone = false;
        boolean playEnabled = false;
        boolean queueGone = false;

        // 0xab joins invalidate, series title, pointer, card and queue-state bits. Listener-only
        // changes (0x4, 0x10, 0x40) skip every card-derived computation.
        if ((dirtyFlags & 0xabL) != 0) {
            if ((dirtyFlags & 0x83L) != 0) {
                if (card != null) {
                    cardIsInUserQueue = card.isInUserQueue();
                }
                // The observable is re-registered on every card or queue change, so the binding
                // watches whichever card is current. With a null card, no card's queue state is
                // watched.
                updateRegistration(0, cardIsInUserQueue);

                if (cardIsInUserQueue != null) {
                    cardIsInUserQueueGet = cardIsInUserQueue.get();
                }
                // The high bits added to the local flags record which branch was chosen. Of these
                // bits, only 0x100 and 0x80000 are read later in this pass.
                if (cardIsInUserQueueGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }

                // With a null card, cardIsInUserQueueGet stays false, so the button offers
                // queue_add.
                queueButtonText = cardIsInUserQueueGet
                        ? dialogQueueButton.getResources().getString(R.string.queue_remove)
                        : dialogQueueButton.getResources().getString(R.string.queue_add);
            }

            if ((dirtyFlags & 0x82L) != 0) {
                if (card != null) {
                    cardIsVideoBoxed = card.isVideo();
                    cardIsAvailableNow = card.isAvailableNow();
                    cardDescription = card.getDescription();
                }

                // safeUnbox turns a null Boolean into false. A null card therefore counts as not a
                // video and sets 0x100.
                cardIsVideo = ViewDataBinding.safeUnbox(cardIsVideoBoxed);
                cardDescriptionIsNull = cardDescription == null;
                if (cardIsVideo) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }

                // The description is trimmed for display. Visibility, however, depends only on
                // null, so a blank description is shown as an empty text view.
                if (cardDescription != null) {
                    cardDescriptionTrim = cardDescription.trim();
                }
            }

            if ((dirtyFlags & 0x8aL) != 0) {
                if (card != null) {
                    cardIsOnDemandOrLiveAvailable = card.isOnDemandOrLiveAvailable();
                }
                // The result is carried both in the local and in bit 0x80000, which the
                // play-button rule reads later.
                if (cardIsOnDemandOrLiveAvailable) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

            if ((dirtyFlags & 0xa2L) != 0) {
                if (card != null) {
                    cardTitle = card.getTitle();
                }

                cardTitleIsNull = cardTitle == null;
                if (cardTitleIsNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }

        // For example, with a null series title and a card title of "A", the episode title view is
        // hidden and the series title view stays visible showing "A". If both titles are present,
        // both views show; if both are null, both are hidden.
        if ((dirtyFlags & 0xa2L) != 0) {
            seriesTitleIsNull = seriesTitle == null;
            if (seriesTitleIsNull) {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x20000L;
            }

            // without a series title the card title is shown in its place
            episodeTitleGone = cardTitleIsNull || seriesTitleIsNull;
            // The series title view is hidden only when neither title exists, whereas the episode
            // title view needs both.
            seriesTitleGone = cardTitleIsNull && seriesTitleIsNull;
            if (seriesTitleIsNull) {
                seriesTitle = cardTitle;
            }
        }
        else {
            // The local is only read inside later 0xa2 blocks, which do not run in this pass.
            seriesTitle = null;
        }

        if ((dirtyFlags & 0x8aL) != 0) {
            // This block runs only when the 0x8a block above also ran, so bit 0x80000 equals
            // cardIsOnDemandOrLiveAvailable. Play is therefore enabled only when the card reports
            // availability and a pointer is set.
            playEnabled = (dirtyFlags & 0x80000L) != 0 && pointer != null && cardIsOnDemandOrLiveAvailable;
        }

        if ((dirtyFlags & 0x82L) != 0) {
            // Video cards always hide the queue button. Otherwise it is hidden when the card
            // offers no queue-or-login activator, which includes a null card.
            if (cardIsVideo) {
                queueGone = true;
            }
            else if ((dirtyFlags & 0x100L) != 0) {
                if (card != null) {
                    cardGetUserQueueOrLoginActivator = card.getUserQueueOrLoginActivator();
                }
                queueGone = cardGetUserQueueOrLoginActivator == null;
            }
        }

        if ((dirtyFlags & 0x84L) != 0) {
            // Listeners are reapplied only when their own bit or invalidateAll is set, so changing
            // the card leaves them as they were.
            this.dialogClose.setOnClickListener(onCloseClickListener);
        }

        if ((dirtyFlags & 0x82L) != 0) {
            TextViewBindingAdapter.setText(this.dialogEpisodeDescription, cardDescriptionTrim);
            ViewBindingAdapters.setIsGone(this.dialogEpisodeDescription, cardDescriptionIsNull);
            TextViewBindingAdapter.setText(this.dialogEpisodeTitle, cardTitle);
            // The queue button can be visible but disabled when the card has an activator yet
            // isAvailableNow is false.
            ViewBindingAdapters.setIsEnabled(this.dialogQueueButton, cardIsAvailableNow);
            ViewBindingAdapters.setIsGone(this.dialogQueueButton, queueGone);
        }

        if ((dirtyFlags & 0xa2L) != 0) {
            ViewBindingAdapters.setIsGone(this.dialogEpisodeTitle, episodeTitleGone);
            TextViewBindingAdapter.setText(this.dialogSeriesTitle, seriesTitle);
            ViewBindingAdapters.setIsGone(this.dialogSeriesTitle, seriesTitleGone);
        }

        if ((dirtyFlags & 0xc0L) != 0) {
            // 0xc0 is the play-listener bit plus invalidateAll. The enabled state is set
            // separately from availability.
            this.dialogPlayButton.setOnClickListener(onPlayClickListener);
        }

        if ((dirtyFlags & 0x8aL) != 0) {
            ViewBindingAdapters.setIsEnabled(this.dialogPlayButton, playEnabled);
        }

        if ((dirtyFlags & 0x90L) != 0) {
            this.dialogQueueButton.setOnClickListener(onClickUserQueueButton);
        }

        if ((dirtyFlags & 0x83L) != 0) {
            // Updated on card changes and on isInUserQueue changes, so toggling the queue state
            // relabels the button without resetting the card.
            TextViewBindingAdapter.setText(this.dialogQueueButton, queueButtonText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
