/*
 * Fills the dialog's views from a card model, a subtitle, a pointer and three click listeners, and
 * also watches the card's observable queue flag. Every setter, also reachable through
 * setVariable(), stores its value, marks its own dirty bit, notifies its property id and requests
 * a rebind. executeBindings() then takes the accumulated bits under the lock and recomputes only
 * the derived values whose masks match. It writes only the views those masks guard. The queue flag
 * is registered in observable slot 0 during that pass, so when it changes onFieldChange() sets bit
 * 0x1 and the next pass rewrites the secondary button label.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.yle.webtv.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt;
import fi.melrivia.areena.appui.model.AppUiPointer;
import fi.melrivia.areena.appui.model.ViewModelCard;

/**
 * Binds a ViewModelCard, a subtitle, a pointer and three click listeners to the dialog views. Each
 * input owns one dirty bit (see the flag mapping). 0x80 is the full refresh bit set by invalidateAll(), and
 * every mask below includes it, so the first pass updates every view.
 */
public final class DialogBindingImpl extends DialogBinding  {

    /**
     * Assigns views found by id to slots 7 to 13, after the tagged views in slots 0 to 6. Of
     * these, only slot 11, the label list, is handed to the base class.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_container, 7);
        sViewsWithIds.put(R.id.bacgkround_top, 8);
        sViewsWithIds.put(R.id.dialog_upper_divider, 9);
        sViewsWithIds.put(R.id.dialog_scrollable_content, 10);
        sViewsWithIds.put(R.id.dialog_label_recyclerview, 11);
        sViewsWithIds.put(R.id.dialog_lower_divider, 12);
        sViewsWithIds.put(R.id.space, 13);
    };
    public DialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 is the total slot count: seven tagged views plus the seven ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private DialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[1]
        );
        // Clears the layout tags that mapBindings() used to find the tagged views.
        this.descriptionView.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.subtitleView.setTag(null);
        this.tertiaryButton.setTag(null);
        this.container.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Runs after every view field is set and replaces the all-ones initial flags with the
        // refresh bit.
        invalidateAll();
    }
@Override
    public void executeBindings() {
        // Copying and zeroing the flags in one locked step means a setter that runs during this
        // pass sets bits for the next pass instead of having them erased.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Get data
        ViewModelCard card = this.card;
        View.OnClickListener primaryClickListener = this.primaryClickListener;
        AppUiPointer pointer = this.pointer;
        View.OnClickListener secondaryClickListener = this.secondaryClickListener;
        java.lang.String subtitle = this.subtitle;
        View.OnClickListener tertiaryClickListener = this.tertiaryClickListener;
        // card.isAvailableNow
        boolean cardIsAvailableNow = false;
        // card.isVideo
        boolean cardIsVideo;
        // card.description != null ? card.description.trim() : null
        java.lang.String cardDescriptionTrim;
        // card.onDemandOrLiveAvailable
        boolean cardOnDemandOrLiveAvailable;
        // card.description == null
        boolean cardDescriptionNull;
        // card.title
        java.lang.String cardTitle;
        // card.title == null
        boolean cardTitleNull;
        // isInUserQueue.get() ? R.string.queue_remove : R.string.queue_add
        java.lang.String queueButtonText;

        // Compute strings
        if ((dirtyFlags & 0xabL) != 0) {
            // The enclosing 0xab test is the union of the masks below that read the card or the
            // subtitle. When it fails, every derived value takes its null or false fallback. No
            // write uses those fallbacks, because each write either sits behind a mask inside 0xab
            // or reads only a listener. This inner 0x83 step reruns the queue label for a card
            // change, a queue flag flip or a refresh.
            if ((dirtyFlags & 0x83L) != 0) {
                // read card.isInUserQueue()
                ObservableBoolean isInUserQueue = null;
                if (card != null) {
                    isInUserQueue = card.isInUserQueue();
                }
                // Putting the flag in slot 0 replaces any earlier registration. A null card or
                // null flag clears the slot, so the previous card's flag no longer triggers
                // rebinds.
                updateRegistration(0, isInUserQueue);
                // isInUserQueue != null ? isInUserQueue.get() : false
                boolean isInUserQueueGet = false;
                if (isInUserQueue != null) {
                    isInUserQueueGet = isInUserQueue.get();
                }
                if ((dirtyFlags & 0x83L) != 0) {
                    if(isInUserQueueGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // Resolved from the secondary button's resources. Example: a card whose flag is
                // true gets queue_remove, while a null card, a missing flag or a false flag gets
                // queue_add.
                queueButtonText = this.secondaryButton.getResources().getString(
                        isInUserQueueGet ? R.string.queue_remove : R.string.queue_add);
            } else {
                queueButtonText = null;
            }
            // Reads the card-only values. With a null card, safeUnbox turns the missing isVideo
            // into false, availability stays false and the description is null.
            if ((dirtyFlags & 0x82L) != 0) {
                java.lang.Boolean cardIsVideoBoxed = null;
                java.lang.String cardDescription = null;
                if (card != null) {
                    cardIsVideoBoxed = card.isVideo();
                    cardIsAvailableNow = card.isAvailableNow();
                    cardDescription = card.getDescription();
                }
                cardIsVideo = ViewDataBinding.safeUnbox(cardIsVideoBoxed);
                cardDescriptionNull = cardDescription == null;
                // A non-video card sets 0x100, the bit that later allows the activator lookup for
                // the secondary button.
                if ((dirtyFlags & 0x82L) != 0) {
                    if(cardIsVideo) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // Only the text is trimmed; visibility uses the raw null test. A description made
                // of spaces therefore shows as an empty but visible view.
                cardDescriptionTrim = cardDescription != null ? cardDescription.trim() : null;
            } else {
                cardDescriptionTrim = null;
                cardIsVideo = false;
                cardDescriptionNull = false;
            }
            // 0x8a adds the pointer bit to the card mask because the tertiary button's state
            // depends on both, though only the card is read here. 0x80000 records that the card is
            // available.
            if ((dirtyFlags & 0x8aL) != 0) {
                cardOnDemandOrLiveAvailable = card != null ? card.isOnDemandOrLiveAvailable() : false;
                if ((dirtyFlags & 0x8aL) != 0) {
                    if(cardOnDemandOrLiveAvailable) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            } else {
                cardOnDemandOrLiveAvailable = false;
            }
            // Title and subtitle share 0xa2 because the two views decide their visibility
            // together. A null card is treated as a null title.
            if ((dirtyFlags & 0xa2L) != 0) {
                cardTitle = card != null ? card.getTitle() : null;
                cardTitleNull = cardTitle == null;
                if ((dirtyFlags & 0xa2L) != 0) {
                    if(cardTitleNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            } else {
                cardTitle = null;
                cardTitleNull = false;
            }
        } else {
            queueButtonText = null;
            cardDescriptionTrim = null;
            cardTitle = null;
            cardIsVideo = false;
            cardOnDemandOrLiveAvailable = false;
            cardTitleNull = false;
            cardDescriptionNull = false;
        }
        // subtitle == null
        boolean subtitleNull = false;
        // subtitle != null
        boolean subtitleNotNull = false;
        if ((dirtyFlags & 0xa2L) != 0) {
            subtitleNull = subtitle == null;
            subtitleNotNull = subtitle != null;
            if ((dirtyFlags & 0xa2L) != 0) {
                if(subtitleNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                if(subtitleNotNull) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        // the title view is gone when the title or the subtitle is missing
        boolean titleGone = false;
        // the subtitle view is gone when both are missing
        boolean subtitleGone = false;
        // subtitle != null ? subtitle : card.title
        java.lang.String subtitleText = null;
        // Examples: title A with no subtitle hides titleView and shows A in subtitleView. Title A
        // with subtitle B shows both. No title with subtitle B hides titleView and shows B.
        // Neither hides both views.
        if ((dirtyFlags & 0xa2L) != 0) {
            titleGone = cardTitleNull ? true : subtitleNull;
            subtitleGone = cardTitleNull && subtitleNull;
            subtitleText = subtitleNotNull ? subtitle : cardTitle;
        }
        // card.onDemandOrLiveAvailable && pointer != null
        boolean tertiaryButtonEnabled = (dirtyFlags & 0x80000L) != 0 && pointer != null;
        // card.isVideo || card.userQueueOrLoginActivator == null
        boolean secondaryButtonGone = (dirtyFlags & 0x100L) != 0
                && (card != null ? card.getUserQueueOrLoginActivator() : null) == null;
        // A video card always hides the secondary button. A non-video card hides it only when it
        // has no queue-or-login activator, which is read only in that case. Outside a card pass
        // the value stays false and is not written.
        if ((dirtyFlags & 0x82L) != 0) {
            if (cardIsVideo) {
                secondaryButtonGone = true;
            }
        } else {
            secondaryButtonGone = false;
        }
        // Example: an available card with a null pointer leaves the tertiary button disabled until
        // setPointer() supplies one. An unavailable card disables it whatever the pointer.
        if ((dirtyFlags & 0x8aL) == 0 || !cardOnDemandOrLiveAvailable) {
            tertiaryButtonEnabled = false;
        }

        // Set controls values
                if ((dirtyFlags & 0x84L) != 0) {
                        // Reinstalled only on its own bit or a refresh; a null listener leaves
                        // none installed.
                        this.primaryButton.setOnClickListener(primaryClickListener);
                }
                // Example: a video card that is available now gets an enabled secondary button
                // that is nevertheless gone. Title text is set only here, so a subtitle change
                // alone leaves the title text as it was.
                if ((dirtyFlags & 0x82L) != 0) {
                        TextViewBindingAdapter.setText(this.descriptionView, cardDescriptionTrim);
            BindingAdaptersKt.setGone(this.descriptionView, cardDescriptionNull);
                        TextViewBindingAdapter.setText(this.titleView, cardTitle);
            BindingAdaptersKt.setEnabledState(this.secondaryButton, cardIsAvailableNow);
            BindingAdaptersKt.setGone(this.secondaryButton, secondaryButtonGone);
                }
                // Title visibility is applied here, apart from its text, because it also depends
                // on the subtitle.
                if ((dirtyFlags & 0xa2L) != 0) {
            BindingAdaptersKt.setGone(this.titleView, titleGone);
                        TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
                        BindingAdaptersKt.setGone(this.subtitleView, subtitleGone);
                }
                if ((dirtyFlags & 0xc0L) != 0) {
                        this.tertiaryButton.setOnClickListener(tertiaryClickListener);
                }
                // Reapplied for card, pointer or refresh bits, since the enabled state reads both
                // the card and the pointer.
                if ((dirtyFlags & 0x8aL) != 0) {
            BindingAdaptersKt.setEnabledState(this.tertiaryButton, tertiaryButtonEnabled);
                }
                if ((dirtyFlags & 0x90L) != 0) {
                        this.secondaryButton.setOnClickListener(secondaryClickListener);
                }
                // When only the queue flag flipped, this label is the only view written in the
                // pass.
                if ((dirtyFlags & 0x83L) != 0) {
                        TextViewBindingAdapter.setText(this.secondaryButton, queueButtonText);
                }
    }
    @Override
    public boolean hasPendingBindings() {
        // True while any bit is pending, including the all-ones value the field holds before the
        // constructor's invalidateAll().
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so pending per-input bits are dropped. Nothing is lost,
            // since the refresh bit alone reruns every write.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the card's queue flag, is the only registered observable; any other slot reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return isInUserQueue((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean isInUserQueue(ObservableBoolean inUserQueue, int fieldId) {
        // Only fieldId 0 counts as a change. Returning true lets the base class schedule a rebind,
        // while other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
                boolean variableSet = false;
                // Unknown ids return false without side effects. A value of the wrong type fails
                // its cast with ClassCastException before any setter runs.
                switch (variableId) {
                        case 9 :
                                setCard((fi.melrivia.areena.appui.model.ViewModelCard) variable);
                                variableSet = true;
                            break;
                        case 62 :
                                setPrimaryClickListener((android.view.View.OnClickListener) variable);
                                variableSet = true;
                            break;
                        case 80 :
                                setPointer((fi.melrivia.areena.appui.model.AppUiPointer) variable);
                                variableSet = true;
                            break;
                        case 61 :
                                setSecondaryClickListener((android.view.View.OnClickListener) variable);
                                variableSet = true;
                            break;
                        case 89 :
                                setSubtitle((java.lang.String) variable);
                                variableSet = true;
                            break;
                        case 69 :
                                setTertiaryClickListener((android.view.View.OnClickListener) variable);
                                variableSet = true;
                            break;
                }
                return variableSet;
    }

    @Override
    public void setCard(@Nullable ViewModelCard card) {
                // Marks only bit 0x2. The new card's queue flag is read and registered on the next
                // pass, not here.
                this.card = card;
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(9);
            super.requestRebind();
        }
        @Override
        public void setSecondaryClickListener(@Nullable View.OnClickListener secondaryClickListener) {
                // Bit 0x10 reruns only the secondary button's listener. That button's label and
                // visibility follow the card, not this setter.
                this.secondaryClickListener = secondaryClickListener;
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(61);
            super.requestRebind();
        }
        @Override
        public void setPrimaryClickListener(@Nullable View.OnClickListener primaryClickListener) {
                this.primaryClickListener = primaryClickListener;
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(62);
            super.requestRebind();
        }
        @Override
        public void setTertiaryClickListener(@Nullable View.OnClickListener tertiaryClickListener) {
                this.tertiaryClickListener = tertiaryClickListener;
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(69);
            super.requestRebind();
        }
        @Override
        public void setPointer(@Nullable AppUiPointer pointer) {
                // Bit 0x8 affects only the tertiary button's enabled state.
                this.pointer = pointer;
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(80);
            super.requestRebind();
        }
        @Override
        public void setSubtitle(@Nullable String subtitle) {
                // Bit 0x20 reruns the subtitle text and the visibility of both title and subtitle,
                // but not the title text.
                this.subtitle = subtitle;
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(89);
            super.requestRebind();
        }
        // dirty flag
        public long mDirtyFlags = 0xffffffffffffffffL;

        /* flag mapping
            flag 0 (0x1L): isInUserQueue
            flag 1 (0x2L): card
            flag 2 (0x4L): primaryClickListener
            flag 3 (0x8L): pointer
            flag 4 (0x10L): secondaryClickListener
            flag 5 (0x20L): subtitle
            flag 6 (0x40L): tertiaryClickListener
            flag 7 (0x80L): null
    flag mapping end*/
}
