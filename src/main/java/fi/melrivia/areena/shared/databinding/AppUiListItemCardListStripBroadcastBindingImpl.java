/*
 * Binds a broadcast card to its strip views by recording changed inputs in a bit mask and
 * recomputing only the affected views on the next binding pass. Each setter sets its own bit: 0x2
 * for the card click listener, 0x4 for the card, 0x8 for the image size and 0x10 for the play
 * click listener. invalidateAll sets 0x40, and changes on the first transmission, observed as
 * local field 0, set 0x1 or, for progress, 0x20. executeBindings snapshots the mask and reads
 * labels, service flag, transmissions and image as the bits require. It then adds branch bits from
 * 0x80 upward to pick which transmission texts to fetch, and pushes the results into the views.
 */
package fi.melrivia.areena.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.melrivia.areena.shared.BR;
import fi.melrivia.areena.shared.R;
import fi.melrivia.areena.ui.view.ForegroundConstraintLayout;

public class AppUiListItemCardListStripBroadcastBindingImpl extends AppUiListItemCardListStripBroadcastBinding  {

    // Included layouts
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    // Views with IDs
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the three barriers are mapped by ID, to slots 8, 9 and 10; they carry no bound
        // values, while slots 0 to 7 hold the views that do.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_barrier_end, 8);
        sViewsWithIds.put(R.id.title_row_barrier, 9);
        sViewsWithIds.put(R.id.icon_play_barrier_start, 10);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x40 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    // Views
    @NonNull
    private final ForegroundConstraintLayout mboundView0;

    public AppUiListItemCardListStripBroadcastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy and fills an 11-entry array, one slot per bound
        // or ID-mapped view, which the private constructor casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AppUiListItemCardListStripBroadcastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: slot 0 is used to observe the first transmission. Array
        // slots follow the layout, for example slot 1 is the image and slot 6 the broadcast title.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (fi.melrivia.areena.ui.view.HighlightLabelBadgeView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (fi.melrivia.areena.ui.view.AspectRatioImageView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            );
        this.broadcastTitle.setTag(null);
        this.description.setTag(null);
        this.highlightLabels.setTag(null);
        this.iconPlay.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (fi.melrivia.areena.ui.view.ForegroundConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressLive.setTag(null);
        this.title.setTag(null);
        // setRootTag stores this binding on the root view, so a later bind on the same view
        // returns it rather than creating another.
        setRootTag(root);
        // Schedules the first full pass; without it no view gets a value until some setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 instead of OR-ing loses nothing, because every update mask in
                // executeBindings includes 0x40 or derives from a block that does.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits count, since sIncludes is null and there are no child
            // bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps a BR variable id to its typed setter; an unknown id returns false so generic
        // callers learn the layout lacks that variable, and a value of the wrong type fails at the
        // cast.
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
        // The field is written before the dirty bit is set, so the next executeBindings snapshot
        // sees the new value; the other setters follow the same order.
        this.mOnCardClickListener = OnCardClickListener;
        synchronized(this) {
            // Bit 0x2 only re-attaches the root click listener (mask 0x42).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onCardClickListener);
        super.requestRebind();
    }
    @Override
    public void setCard(@Nullable fi.melrivia.areena.appui.model.ViewModelCard Card) {
        this.mCard = Card;
        synchronized(this) {
            // Bit 0x4 drives almost every update: labels and texts (0x44), transmissions and
            // progress (0x65) and the image (0x4c); only the two click listeners are untouched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }
    @Override
    public void setImageSize(@Nullable java.lang.String ImageSize) {
        this.mImageSize = ImageSize;
        synchronized(this) {
            // Bit 0x8 re-runs only the image load, since the size is an argument of loadImage
            // (mask 0x4c).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.imageSize);
        super.requestRebind();
    }
    @Override
    public void setOnPlayClickListener(@Nullable android.view.View.OnClickListener OnPlayClickListener) {
        this.mOnPlayClickListener = OnPlayClickListener;
        synchronized(this) {
            // Bit 0x10 only re-attaches the play icon listener (mask 0x50).
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onPlayClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the first transmission registered in executeBindings; returning true
        // tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCardTransmissions0((fi.melrivia.areena.appui.model.AppUiTransmission) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardTransmissions0(fi.melrivia.areena.appui.model.AppUiTransmission Transmissions0, int fieldId) {
        // Both bits fall under mask 0x65, so only transmissions, the progress bar and its
        // description are recomputed. For example, progress moving to 42 sets the bar to 42 and
        // the description to "42%". Any other property id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.progress) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the mask under the lock means a setter called during this pass
            // leaves a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onCardClickListener = mOnCardClickListener;
        fi.melrivia.areena.appui.model.ViewModelCard card = mCard;
        java.lang.String imageSize = mImageSize;
        android.view.View.OnClickListener onPlayClickListener = mOnPlayClickListener;
        // With a null card every model read below is skipped, so texts stay null, flags false and
        // progress 0.
        boolean cardService = false;
        java.lang.String cardBroadcastService = null;
        fi.melrivia.areena.appui.model.Labels cardLabels = null;
        java.util.List cardLabelsHighlightLabels = null;
        boolean cardHasHighlight = false;
        int cardHasHighlightViewVISIBLEViewGONE = 0;
        fi.melrivia.areena.appui.model.Transmissions cardTransmissions = null;
        fi.melrivia.areena.appui.model.AppUiTransmission cardTransmissionsGet0 = null;
        int cardTransmissionsProgressInt = 0;
        java.lang.String cardProgressTextContentDescription = null;
        fi.melrivia.areena.model.Image cardUIImage = null;
        fi.melrivia.areena.model.ILiveProgramInfo cardTransmissionsNext = null;
        java.lang.String cardTransmissionsNextTitleWithStartTime = null;
        fi.melrivia.areena.model.ILiveProgramInfo cardTransmissionsCurrent = null;
        java.lang.String cardTransmissionsCurrentDescription = null;
        java.lang.String cardTransmissionsCurrentPrimaryTitle = null;
        java.lang.String cardTransmissionsCurrentTitleWithStartTime = null;
        boolean cardHasPlayNavigator = false;
        java.lang.String broadcastTitleText = null;
        java.lang.String descriptionText = null;
        boolean iconPlayGone = false;

        // 0x6d combines the card, image size, transmission and full-invalidation bits; a change to
        // a click listener alone skips all model reads.
        if ((dirtyFlags & 0x6dL) != 0) {
            if ((dirtyFlags & 0x44L) != 0) {
                if (card != null) {
                    // read card.labels
                    cardLabels = card.getLabels();
                    // read card.isService()
                    cardService = card.isService();
                    // read card.broadcastService
                    cardBroadcastService = card.getBroadcastService();
                    // read card.hasHighlight
                    cardHasHighlight = card.hasHighlight();
                }
                // These branch bits record the service choice. 0x100 and 0x400 ask for the current
                // and next titles with start time, 0x80 and 0x200 for the current primary title
                // and description, and 0x800 for the play navigator check. They are set only here,
                // so they appear only in a pass where the card or everything was dirty.
                if (cardService) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                if (cardService) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                if (cardHasHighlight) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
                if (cardLabels != null) {
                    // read card.labels.highlightLabels
                    cardLabelsHighlightLabels = cardLabels.getHighlightLabels();
                }
                // read card.hasHighlight() ? View.VISIBLE : View.GONE
                cardHasHighlightViewVISIBLEViewGONE = ((cardHasHighlight) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // This block also runs whenever the 0x44 block did, since 0x65 includes 0x4 and 0x40.
            // That guarantees cardTransmissions is loaded before the branch-bit blocks below read
            // it.
            if ((dirtyFlags & 0x65L) != 0) {
                if (card != null) {
                    // read card.transmissions
                    cardTransmissions = card.getTransmissions();
                }
                if (cardTransmissions != null) {
                    // read card.transmissions.get(0)
                    cardTransmissionsGet0 = getFromList(cardTransmissions, 0);
                }
                // Re-registering slot 0 each pass moves the observer to the current first
                // transmission, or drops it when that is null. Progress changes on a previous item
                // then stop triggering rebinds.
                updateRegistration(0, cardTransmissionsGet0);
                if (cardTransmissionsGet0 != null) {
                    // read card.transmissions.get(0).progress
                    cardTransmissionsProgressInt = cardTransmissionsGet0.getProgress();
                }
                // Built even without a first transmission, in which case it reads "0%".
                cardProgressTextContentDescription = cardTransmissionsProgressInt + "%";
            }
            if ((dirtyFlags & 0x4cL) != 0) {
                if (card != null) {
                    // read card.getUIImage(true)
                    cardUIImage = card.getUIImage(true);
                }
            }
        }
        // Only a service card (bit 0x400) reads the next broadcast.
        if ((dirtyFlags & 0x400L) != 0) {
            if (cardTransmissions != null) {
                // read card.transmissions.next
                cardTransmissionsNext = cardTransmissions.getNext();
            }
            if (cardTransmissionsNext != null) {
                // read card.transmissions.next.titleWithStartTime
                cardTransmissionsNextTitleWithStartTime = cardTransmissionsNext.getTitleWithStartTime();
            }
        }
        // One read of current serves all three texts, and each inner check fetches only what its
        // branch bit asked for. For example, a non-service card (0x80 and 0x200) gets the primary
        // title and description but not the title with start time.
        if ((dirtyFlags & 0x380L) != 0) {
            if (cardTransmissions != null) {
                // read card.transmissions.current
                cardTransmissionsCurrent = cardTransmissions.getCurrent();
            }
            if ((dirtyFlags & 0x200L) != 0 && cardTransmissionsCurrent != null) {
                // read card.transmissions.current.description
                cardTransmissionsCurrentDescription = cardTransmissionsCurrent.getDescription();
            }
            if ((dirtyFlags & 0x80L) != 0 && cardTransmissionsCurrent != null) {
                // read card.transmissions.current.primaryTitle
                cardTransmissionsCurrentPrimaryTitle = cardTransmissionsCurrent.getPrimaryTitle();
            }
            if ((dirtyFlags & 0x100L) != 0 && cardTransmissionsCurrent != null) {
                // read card.transmissions.current.titleWithStartTime
                cardTransmissionsCurrentTitleWithStartTime = cardTransmissionsCurrent.getTitleWithStartTime();
            }
        }
        // The local holds the negation: true when the card has no play navigator or the card is
        // null.
        if ((dirtyFlags & 0x800L) != 0) {
            // read !card.getHasPlayNavigator()
            cardHasPlayNavigator = !(card != null ? card.getHasPlayNavigator() : false);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // a service card shows the next broadcast, otherwise the current one is described
            broadcastTitleText = ((cardService) ? (cardTransmissionsNextTitleWithStartTime) : (cardTransmissionsCurrentDescription));
            descriptionText = ((cardService) ? (cardTransmissionsCurrentTitleWithStartTime) : (cardTransmissionsCurrentPrimaryTitle));
            // A service card always hides the play icon; any other card hides it only when it has
            // no play navigator.
            iconPlayGone = ((cardService) ? (true) : (cardHasPlayNavigator));
        }

        // Every card-derived view refreshes together; the title shows the card's broadcast
        // service, and the badge receives both its visibility and the highlight label list.
        if ((dirtyFlags & 0x44L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.broadcastTitle, broadcastTitleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, descriptionText);
            this.highlightLabels.setVisibility(cardHasHighlightViewVISIBLEViewGONE);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.showHighlightLabels(this.highlightLabels, cardLabelsHighlightLabels, null);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.iconPlay, iconPlayGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, cardBroadcastService);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.iconPlay.setOnClickListener(onPlayClickListener);
        }
        // Fixed settings applied only on a full invalidation: a square aspect ratio, center-crop
        // scaling and the increased touch area on the play icon.
        if ((dirtyFlags & 0x40L) != 0) {
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.addIncreasedTouchArea(this.iconPlay, true);
            this.image.setAspectRatio(1.0f);
            this.image.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
        }
        // The image reloads when the card, the image size or everything is dirty; a null card
        // passes a null image to loadImage.
        if ((dirtyFlags & 0x4cL) != 0) {
            fi.melrivia.areena.appui.bindingadapter.CloudinaryAdapter.loadImage(this.image, cardUIImage, imageSize, null, null);
        }
        // The card listener goes on the root layout, making the whole row the click target.
        if ((dirtyFlags & 0x42L) != 0) {
            this.mboundView0.setOnClickListener(onCardClickListener);
        }
        // Progress updates on card, transmission or full changes without touching the texts or the
        // image.
        if ((dirtyFlags & 0x65L) != 0) {
            this.progressLive.setProgress(cardTransmissionsProgressInt);
            if (getBuildSdkInt() >= 4) {
                this.progressLive.setContentDescription(cardProgressTextContentDescription);
            }
        }
    }
}
