/*
 * Binds one broadcast card in a list: setters store the card, the image size and three click
 * listeners, mark bits in mDirtyFlags and request a rebind, and executeBindings later reads those
 * bits to push values into the views. Those views are the root frame, the service text, the
 * highlight-label flexbox and five included bindings for image, status badge, transmission row,
 * badge count and controls. The card's reminder flag and its first two transmissions are
 * registered as observed local fields, so their changes reach onFieldChange and set their own
 * bits. Setters, field callbacks and executeBindings all touch mDirtyFlags, so each read and write
 * of it is done under the instance lock. Included bindings are invalidated, given the lifecycle
 * owner and executed together with this one.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ActionMenuView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters;
import fi.melrivia.areena.appui.model.AppUiIcon;
import fi.melrivia.areena.appui.model.AppUiMenuChild;
import fi.melrivia.areena.appui.model.AppUiTransmission;
import fi.melrivia.areena.appui.model.Label;
import fi.melrivia.areena.appui.model.Labels;
import fi.melrivia.areena.appui.model.Transmissions;
import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.shared.BR;

import java.util.List;

/**
 * The public view fields (badgeLive, cardContent, controlsWrapper, image, service,
 * transmissionFrame) are filled by the superclass constructor call below; the fields declared here
 * cover bound views that have no public name.
 */
public class AppUiListItemCardMediumListBroadcastBindingImpl extends AppUiListItemCardMediumListBroadcastBinding  {

    /**
     * Each setIncludes call names a parent slot in the bindings array (1 for the card content, 2
     * for the badge frame, 5 for the controls wrapper), the layouts included there and the slots
     * their bindings take (6 to 10); 11 is the total number of slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view in this layout is mapped by its id alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"app_ui_item_image", "app_ui_item_transmission_row"},
            new int[] {6, 8},
            new int[] {fi.melrivia.areena.shared.R.layout.app_ui_item_image,
                fi.melrivia.areena.shared.R.layout.app_ui_item_transmission_row});
        sIncludes.setIncludes(2, 
            new String[] {"badge_highlight"},
            new int[] {7},
            new int[] {fi.melrivia.areena.shared.R.layout.badge_highlight});
        sIncludes.setIncludes(5, 
            new String[] {"badge_count", "controls"},
            new int[] {9, 10},
            new int[] {fi.melrivia.areena.shared.R.layout.badge_count,
                fi.melrivia.areena.shared.R.layout.controls});
        sViewsWithIds = null;
    }
    /**
     * Root of the card; it receives the card click listener.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Included badge_highlight binding (slot 7); executeBindings sets its root visibility and its
     * broadcast status text.
     */
    @Nullable
    private final app.ui.binding.BroadcastStatusBinding mboundView2;
    /**
     * Flexbox that receives the card's highlight labels.
     */
    @NonNull
    private final com.google.android.flexbox.FlexboxLayout mboundView3;
    /**
     * Included badge_count binding (slot 9) that shows the formatted badge count.
     */
    @Nullable
    private final app.ui.binding.FrameTextBinding mboundView5;
    /**
     * Included controls binding (slot 10); it receives the operators and activators, the first
     * one's icon, the reminder state and both control listeners.
     */
    @Nullable
    private final fi.melrivia.areena.shared.databinding.ControlsBinding mboundView51;

    /**
     * mapBindings walks the root's views and fills an 11-slot array, using sIncludes to create the
     * included bindings, before the private constructor casts each slot.
     */
    public AppUiListItemCardMediumListBroadcastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AppUiListItemCardMediumListBroadcastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable local fields, ids 0 to 4 in onFieldChange; slots 2, 1, 5,
        // 6, 4 and 8 become the public fields of the superclass.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (fi.melrivia.areena.shared.databinding.AppUiItemImageBinding) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (fi.melrivia.areena.shared.databinding.AppUiItemTransmissionRowBinding) bindings[8]
            );
        // The binding tags that mapBindings read are cleared once every slot is resolved.
        this.badgeLive.setTag(null);
        this.cardContent.setTag(null);
        this.controlsWrapper.setTag(null);
        // Registers the included binding as a child of this one, so a rebind it requests is
        // forwarded here.
        setContainedBinding(this.image);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (app.ui.binding.BroadcastStatusBinding) bindings[7];
        setContainedBinding(this.mboundView2);
        this.mboundView3 = (com.google.android.flexbox.FlexboxLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (app.ui.binding.FrameTextBinding) bindings[9];
        setContainedBinding(this.mboundView5);
        this.mboundView51 = (fi.melrivia.areena.shared.databinding.ControlsBinding) bindings[10];
        setContainedBinding(this.mboundView51);
        this.service.setTag(null);
        setContainedBinding(this.transmissionFrame);
        // Tags the root with this binding so the binding can be found from the view again.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, which also applies the
        // fixed image settings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is the full-refresh bit: every mask in executeBindings that reads a
                // variable includes it, so the next pass recomputes and rewrites all values; it
                // replaces pending bits rather than adding to them.
                mDirtyFlags = 0x800L;
        }
        // Included bindings are invalidated too, so a full refresh reaches their views as well.
        image.invalidateAll();
        mboundView2.invalidateAll();
        transmissionFrame.invalidateAll();
        mboundView5.invalidateAll();
        mboundView51.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock first, then each included binding; the first
        // pending one answers true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (image.hasPendingBindings()) {
            return true;
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (transmissionFrame.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a variable by its BR id and returns false for ids this layout does not
        // declare; a value of the wrong type fails on the cast, and a null isList fails when
        // unboxed for setIsList.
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
        else if (BR.isList == variableId) {
            setIsList((java.lang.Boolean) variable);
        }
        else if (BR.onControlClickListener == variableId) {
            setOnControlClickListener((ActionMenuView.OnMenuItemClickListener) variable);
        }
        else if (BR.onControlIconClickListener == variableId) {
            setOnControlIconClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnCardClickListener(@Nullable android.view.View.OnClickListener OnCardClickListener) {
        // Each setter stores the value before raising its bit under the lock, so the pass that
        // requestRebind schedules reads the new value; notifyPropertyChanged tells observers of
        // this binding which variable changed.
        this.mOnCardClickListener = OnCardClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.onCardClickListener);
        super.requestRebind();
    }
    @Override
    public void setCard(@Nullable fi.melrivia.areena.appui.model.ViewModelCard Card) {
        // Bit 0x40 drives every card-derived value in executeBindings, so a new card rewrites the
        // image, badges, labels, service text, controls, reminder state and transmission row.
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }
    @Override
    public void setImageSize(@Nullable java.lang.String ImageSize) {
        // Only the image size depends on bit 0x80.
        this.mImageSize = ImageSize;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.imageSize);
        super.requestRebind();
    }
    @Override
    public void setIsList(boolean IsList) {
        this.mIsList = IsList;
    }
    @Override
    public void setOnControlClickListener(@Nullable ActionMenuView.OnMenuItemClickListener OnControlClickListener) {
        // Bit 0x200 updates only the controls binding's menu item listener.
        this.mOnControlClickListener = OnControlClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.onControlClickListener);
        super.requestRebind();
    }
    @Override
    public void setOnControlIconClickListener(@Nullable android.view.View.OnClickListener OnControlIconClickListener) {
        // Bit 0x400 updates only the controls binding's icon click listener.
        this.mOnControlIconClickListener = OnControlIconClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.onControlIconClickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on to every included binding so their observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        image.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        transmissionFrame.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
        mboundView51.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * @return true if the field data was set, false otherwise
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration calls in executeBindings: 1 and 2 for the
        // first two transmissions and 3 for the reminder flag; each handler raises its own low bit
        // so the next pass rereads that value.
        switch (localFieldId) {
            case 0 :
                return onChangeImage((fi.melrivia.areena.shared.databinding.AppUiItemImageBinding) object, fieldId);
            case 1 :
                return onChangeCardTransmissions0((fi.melrivia.areena.appui.model.AppUiTransmission) object, fieldId);
            case 2 :
                return onChangeCardTransmissions1((fi.melrivia.areena.appui.model.AppUiTransmission) object, fieldId);
            case 3 :
                return onChangeCardHasReminder((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeTransmissionFrame((fi.melrivia.areena.shared.databinding.AppUiItemTransmissionRowBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A change reported for the whole object (BR._all) marks the field dirty; any other field id
     * returns false and leaves the flags as they are.
     */
    private boolean onChangeImage(fi.melrivia.areena.shared.databinding.AppUiItemImageBinding Image, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardTransmissions0(fi.melrivia.areena.appui.model.AppUiTransmission CardTransmissions0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardTransmissions1(fi.melrivia.areena.appui.model.AppUiTransmission CardTransmissions1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardHasReminder(androidx.databinding.ObservableBoolean CardHasReminder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTransmissionFrame(fi.melrivia.areena.shared.databinding.AppUiItemTransmissionRowBinding TransmissionFrame, int fieldId) {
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
        long dirtyFlags = 0;
        // Takes and clears the pending flags in one locked step, so bits set while the views are
        // being updated are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are copied to locals so the whole pass works from one set of values.
        android.view.View.OnClickListener onCardClickListener = mOnCardClickListener;
        ViewModelCard card = mCard;
        java.lang.String imageSize = mImageSize;
        ActionMenuView.OnMenuItemClickListener onControlClickListener = mOnControlClickListener;
        android.view.View.OnClickListener onControlIconClickListener = mOnControlIconClickListener;
        // Derived values start as null, false or 0, which is what the views receive when the card
        // or any part of it is null.
        java.lang.String cardBroadcastStatusFormatted = null;
        List<Label> cardLabelsHighlightLabels = null;
        boolean cardLabelsGetHighlightLabelsIsEmpty = false;
        boolean cardHasReminderGet = false;
        AppUiTransmission cardTransmissions1 = null;
        AppUiIcon cardFirstOperatorOrActivatorIcon = null;
        java.lang.String cardImageAspectRatio = null;
        java.lang.String cardBroadcastService = null;
        java.lang.String cardLabelsBadgeCountFormatted = null;
        List<AppUiMenuChild> cardOperatorsAndActivators = null;
        AppUiTransmission cardTransmissions0 = null;
        Labels cardLabels = null;
        Labels cardBadgeLabels = null;
        java.lang.Boolean cardIsVideo = null;
        boolean cardIsVideoJavaLangBooleanFalseCardIsVideoJavaLangBooleanTrue = false;
        AppUiMenuChild cardFirstOperatorOrActivator = null;
        ObservableBoolean cardHasReminder = null;
        Transmissions cardTransmissions = null;
        boolean cardHasBroadcastStatusFormatted = false;
        boolean cardIsWebcast = false;
        boolean cardIsOnDemandOrLiveAvailable = false;
        boolean badgeHighlightVisible = false;
        int cardHasBroadcastStatusFormattedViewVISIBLEViewGONE = 0;

        // 0x84e covers the card, the reminder flag, both transmissions and the full-refresh bit;
        // card values are read only when one of these is set.
        if ((dirtyFlags & 0x84eL) != 0) {

            if ((dirtyFlags & 0x840L) != 0) {

                    if (card != null) {
                        cardLabels = card.getLabels();
                        cardBroadcastStatusFormatted = card.getBroadcastStatusFormatted();
                        cardIsVideo = card.isVideo();
                        cardBroadcastService = card.getBroadcastService();
                        cardFirstOperatorOrActivator = card.getFirstOperatorOrActivator();
                        cardOperatorsAndActivators = card.getOperatorsAndActivators();
                        cardBadgeLabels = card.getLabels();
                    }

                    if (cardLabels != null) {
                        // read card.labels.highlightLabels
                        cardLabelsHighlightLabels = cardLabels.getHighlightLabels();
                    }

                    // safeUnbox turns a null isVideo into false, so a card without that value is
                    // treated as not video.
                    cardIsVideoJavaLangBooleanFalseCardIsVideoJavaLangBooleanTrue = ViewDataBinding.safeUnbox(cardIsVideo);
                    if(cardIsVideoJavaLangBooleanFalseCardIsVideoJavaLangBooleanTrue) {
                            // Branch bits like this are set in the local copy only and never
                            // stored back into mDirtyFlags; they steer the rest of this pass.
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }

                    if (cardFirstOperatorOrActivator != null) {
                        cardFirstOperatorOrActivatorIcon = cardFirstOperatorOrActivator.getIcon();
                    }

                    if (cardBadgeLabels != null) {
                        // read card.labels.getBadgeCountFormatted()
                        cardLabelsBadgeCountFormatted = cardBadgeLabels.getBadgeCountFormatted();
                    }

                    if (cardLabelsHighlightLabels != null) {
                        // read card.labels.highlightLabels.isEmpty()
                        cardLabelsGetHighlightLabelsIsEmpty = cardLabelsHighlightLabels.isEmpty();
                    }
                    // When the highlight label list is missing its isEmpty result stays false, so
                    // a card without labels takes the non-empty branch (0x4000) and its status
                    // badge stays hidden.
                    if(cardLabelsGetHighlightLabelsIsEmpty) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }

                    // Example: isVideo true gives the image a 16:9 ratio; false or null gives 1, a
                    // square.
                    if (cardIsVideoJavaLangBooleanFalseCardIsVideoJavaLangBooleanTrue) {
                            cardImageAspectRatio = "16:9";
                    }
                    else {
                            cardImageAspectRatio = "1";
                    }
            }
            if ((dirtyFlags & 0x848L) != 0) {

                    if (card != null) {
                        // read card.hasReminder
                        cardHasReminder = card.getHasReminder();
                    }
                    // updateRegistration moves the listener to the current reminder observable and
                    // drops the earlier one, or just unregisters when it is null, so a later
                    // change on it reaches onFieldChange with id 3.
                    updateRegistration(3, cardHasReminder);

                    if (cardHasReminder != null) {
                        // read card.hasReminder.get()
                        cardHasReminderGet = cardHasReminder.get();
                    }
            }
            // 0x846 is entered when the card or either watched transmission changed; the inner
            // masks then read only the entry that needs it.
            if ((dirtyFlags & 0x846L) != 0) {

                    if (card != null) {
                        // read card.transmissions
                        cardTransmissions = card.getTransmissions();
                    }

                    if ((dirtyFlags & 0x842L) != 0) {

                            // getFromList returns null for a null list or an index past the end,
                            // so a card with one transmission gets a null next transmission.
                            if (cardTransmissions != null) {
                                // read card.transmissions[0]
                                cardTransmissions0 = getFromList(cardTransmissions, 0);
                            }
                            // Registered under id 1, so a change to the current transmission sets
                            // bit 0x2 and updates only transmissionNow.
                            updateRegistration(1, cardTransmissions0);
                    }
                    if ((dirtyFlags & 0x844L) != 0) {

                            if (cardTransmissions != null) {
                                // read card.transmissions[1]
                                cardTransmissions1 = getFromList(cardTransmissions, 1);
                            }
                            updateRegistration(2, cardTransmissions1);
                    }
            }
        }

        // Bit 0x8000 is set in this pass only when highlight labels are empty, so the status flag
        // is read only for cards without highlight labels.
        if ((dirtyFlags & 0x8000L) != 0) {

                    if (card != null) {
                        // read card.hasBroadcastStatusFormatted()
                        cardHasBroadcastStatusFormatted = card.hasBroadcastStatusFormatted();
                    }
        }
        // With the card or full-refresh bit set, the status flag is forced false when highlight
        // labels exist; without those bits it is false and the badge views are not written.
        if ((dirtyFlags & 0x840L) != 0) {

                    // the status badge is only considered when there are no highlight labels
                    if (!cardLabelsGetHighlightLabelsIsEmpty) {
                        cardHasBroadcastStatusFormatted = false;
                    }
                    if(cardHasBroadcastStatusFormatted) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
        }
        else {
            cardHasBroadcastStatusFormatted = false;
        }
        // Webcast state is read only when a status is shown (0x200000), and on-demand availability
        // only for webcasts (0x20000).
        if ((dirtyFlags & 0x200000L) != 0) {

                    if (card != null) {
                        // read card.isWebcast()
                        cardIsWebcast = card.isWebcast();
                    }
                    if(cardIsWebcast) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
        }
        if ((dirtyFlags & 0x20000L) != 0) {

                    if (card != null) {
                        // read card.isOnDemandOrLiveAvailable()
                        cardIsOnDemandOrLiveAvailable = card.isOnDemandOrLiveAvailable();
                    }
        }
        // Example: empty highlight labels, a status, isWebcast true and isOnDemandOrLiveAvailable
        // true give false, so the badge is GONE; with availability false, or a card that is not a
        // webcast, it is VISIBLE.
        if ((dirtyFlags & 0x200000L) != 0) {

                    // read !(card.isWebcast() ? card.isOnDemandOrLiveAvailable() : false)
                    badgeHighlightVisible = !(cardIsWebcast && cardIsOnDemandOrLiveAvailable);
        }
        if ((dirtyFlags & 0x840L) != 0) {

                    // Without a status to show, the badge is hidden whatever the webcast checks
                    // gave.
                    if (!cardHasBroadcastStatusFormatted) {
                        badgeHighlightVisible = false;
                    }
                    if(badgeHighlightVisible) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }

                    cardHasBroadcastStatusFormattedViewVISIBLEViewGONE = ((badgeHighlightVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // All card-derived views are written together under one mask, so a null card passes them
        // null values, ratio 1 and a hidden badge.
        if ((dirtyFlags & 0x840L) != 0) {

            ViewBindingAdapters.setConstraintDimensionRatio(this.image.getRoot(), cardImageAspectRatio);
            this.image.setCard(card);
            mboundView2.getRoot().setVisibility(cardHasBroadcastStatusFormattedViewVISIBLEViewGONE);
            mboundView2.setBroadcastStatus(cardBroadcastStatusFormatted);
            ViewBindingAdapters.showHighlightLabels(this.mboundView3, cardLabelsHighlightLabels, null);
            mboundView5.setText(cardLabelsBadgeCountFormatted);
            mboundView51.setOperatorsAndActivators(cardOperatorsAndActivators);
            mboundView51.setAppUiIcon(cardFirstOperatorOrActivatorIcon);
            TextViewBindingAdapter.setText(this.service, cardBroadcastService);
            this.transmissionFrame.setCard(card);
        }
        // Only invalidateAll sets 0x800, so these fixed image settings are pushed on the first
        // pass and after each full refresh, never by a setter.
        if ((dirtyFlags & 0x800L) != 0) {

            this.image.setHidePlay(true);
            this.image.setIsList(true);
        }
        // imageSize is rewritten only after its setter ran or on a full refresh.
        if ((dirtyFlags & 0x880L) != 0) {

            this.image.setImageSize(imageSize);
        }
        if ((dirtyFlags & 0x820L) != 0) {

            this.mboundView0.setOnClickListener(onCardClickListener);
        }
        if ((dirtyFlags & 0xa00L) != 0) {

            this.mboundView51.setOnControlClickListener(onControlClickListener);
            }
        if ((dirtyFlags & 0xc00L) != 0) {

            this.mboundView51.setOnControlIconClickListener(onControlIconClickListener);
            }
        // Passes the value of hasReminder.get(), so changes to the registered observable update
        // the controls without a new card.
        if ((dirtyFlags & 0x848L) != 0) {

            this.mboundView51.setHasReminder(cardHasReminderGet);
        }
        // Next and current transmissions are written separately, matching the bits raised by
        // onFieldChange ids 2 and 1.
        if ((dirtyFlags & 0x844L) != 0) {

            this.transmissionFrame.setTransmissionNext(cardTransmissions1);
        }
        if ((dirtyFlags & 0x842L) != 0) {

            this.transmissionFrame.setTransmissionNow(cardTransmissions0);
        }
        // Runs each included binding's pending work after its variables were set above, so it
        // shows the new values in this same pass.
        executeBindingsOn(image);
        executeBindingsOn(mboundView2);
        executeBindingsOn(transmissionFrame);
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView51);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): card.transmissions[0]
        flag 2 (0x4L): card.transmissions[1]
        flag 3 (0x8L): card.hasReminder
        flag 4 (0x10L): transmissionFrame
        flag 5 (0x20L): onCardClickListener
        flag 6 (0x40L): card
        flag 7 (0x80L): imageSize
        flag 8 (0x100L): isList
        flag 9 (0x200L): onControlClickListener
        flag 10 (0x400L): onControlIconClickListener
        flag 11 (0x800L): null
        flag 12 (0x1000L): highlight badge GONE
        flag 13 (0x2000L): highlight badge VISIBLE
        flag 14 (0x4000L): card.labels.highlightLabels.isEmpty() false
        flag 15 (0x8000L): card.labels.highlightLabels.isEmpty() true
        flag 16 (0x10000L): card.isWebcast() false
        flag 17 (0x20000L): card.isWebcast() true
        flag 18 (0x40000L): card.isVideo() false
        flag 19 (0x80000L): card.isVideo() true
        flag 20 (0x100000L): card.hasBroadcastStatusFormatted() without highlight labels false
        flag 21 (0x200000L): card.hasBroadcastStatusFormatted() without highlight labels true
    flag mapping end*/
}
