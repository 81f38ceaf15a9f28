/*
 * Binds a ViewModelCard and a set of click listeners onto an audio broadcast list card: a title
 * text, a deck button, a controls wrapper and three included bindings (image, transmission row,
 * controls). Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind,
 * while the observed objects (the included bindings, the first two transmissions and the card's
 * hasReminder flag) set their own bits through onFieldChange. executeBindings takes and clears the
 * bits under the lock, reads from the card only what those bits call for, writes the results into
 * views and included bindings, then runs the included bindings' own pending work. Bit 0x1000 marks
 * a full refresh and is part of every block's mask, so the first pass after construction writes
 * everything.
 */
package fi.melrivia.areena.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.shared.BR;
import fi.melrivia.areena.shared.R;

public class AppUiListItemCardMediumListBroadcastAudioBindingImpl
        extends AppUiListItemCardMediumListBroadcastAudioBinding {

    /**
     * Describes the included layouts: the view in slot 1 holds image and transmission row in slots
     * 5 and 6, and the view in slot 3 holds controls in slot 7.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending changes, laid out as in the flag mapping at the end of the class; all
     * bits are set until the constructor's invalidateAll replaces them with 0x1000.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;
    private final ConstraintLayout mboundView1;

    static {
        // Eight binding slots in total; mapBindings fills an array of this size, and the casts in
        // the private constructor read slots 0 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        final String[] bindings = new String[2];
        bindings[0] = "app_ui_item_image";
        bindings[1] = "app_ui_item_transmission_row";
        final int[] includes = new int[2];
        includes[0] = 5;
        includes[1] = 6;
        final int[] layouts = new int[2];
        layouts[0] = R.layout.app_ui_item_image;
        layouts[1] = R.layout.app_ui_item_transmission_row;
        sIncludes.setIncludes(1, bindings, includes, layouts);
        sIncludes.setIncludes(3, new String[] {"controls"},
                new int[] {7}, new int[] {R.layout.controls});
        // Null means no views are mapped by id alone; every slot comes from the layout's binding
        // tags or from includes.
        sViewsWithIds = null;
    }

    public AppUiListItemCardMediumListBroadcastAudioBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the eight slot objects used by the
        // private constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AppUiListItemCardMediumListBroadcastAudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six is the number of observed local fields, matching cases 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (fi.melrivia.areena.shared.databinding.ControlsBinding) bindings[7]
                , (android.widget.LinearLayout) bindings[3]
                , (fi.melrivia.areena.shared.databinding.AppUiItemImageBinding) bindings[5]
                , (fi.melrivia.areena.shared.databinding.AppUiItemTransmissionRowBinding) bindings[6]
                );
        // Clears the tags that mapBindings used to find these views.
        this.broadcastTitle.setTag(null);
        this.buttonDeck.setTag(null);
        // Attaches the included binding as a child so that its rebind requests go through this
        // binding.
        setContainedBinding(this.controls);
        this.controlsWrapper.setTag(null);
        setContainedBinding(this.image);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.transmissionRow);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules a first pass that writes every view, because 0x1000 matches every mask in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x1000 alone is enough, since every block in
                // executeBindings tests a mask that includes it.
                mDirtyFlags = 0x1000L;
        }
        // The included bindings are invalidated as well so that their own views are also fully
        // rewritten.
        image.invalidateAll();
        transmissionRow.invalidateAll();
        controls.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (image.hasPendingBindings()) {
            return true;
        }
        if (transmissionRow.hasPendingBindings()) {
            return true;
        }
        if (controls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown ids return false so the caller can tell that the variable is not part of this
        // layout; a value of the wrong type fails in the cast.
        boolean variableSet = true;
        if (BR.onCardClickListener == variableId) {
            setOnCardClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.card == variableId) {
            setCard((fi.melrivia.areena.appui.model.ViewModelCard) variable);
        }
        else if (BR.onControlClickListener == variableId) {
            setOnControlClickListener((androidx.appcompat.widget.ActionMenuView.OnMenuItemClickListener) variable);
        }
        else if (BR.deckCardSelectClickListener == variableId) {
            setDeckCardSelectClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.imageSize == variableId) {
            setImageSize((java.lang.String) variable);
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
        // The field is written outside the lock and only the bit update is synchronized; bit 0x40
        // makes the next pass set this listener on the root frame.
        this.mOnCardClickListener = OnCardClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.onCardClickListener);
        super.requestRebind();
    }
    @Override
    public void setCard(@Nullable fi.melrivia.areena.appui.model.ViewModelCard Card) {
        this.mCard = Card;
        synchronized(this) {
            // Bit 0x80 feeds every card-derived block: labels, operators, image card, reminder
            // flag and both transmissions.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }
    @Override
    public void setOnControlClickListener(@Nullable androidx.appcompat.widget.ActionMenuView.OnMenuItemClickListener OnControlClickListener) {
        this.mOnControlClickListener = OnControlClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.onControlClickListener);
        super.requestRebind();
    }
    @Override
    public void setDeckCardSelectClickListener(@Nullable android.view.View.OnClickListener DeckCardSelectClickListener) {
        this.mDeckCardSelectClickListener = DeckCardSelectClickListener;
        synchronized(this) {
            // Bit 0x200 drives both the deck button's listener and its visibility.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.deckCardSelectClickListener);
        super.requestRebind();
    }
    @Override
    public void setImageSize(@Nullable java.lang.String ImageSize) {
        this.mImageSize = ImageSize;
        synchronized(this) {
            // Bit 0x400 only refreshes the image size on the included image binding.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.imageSize);
        super.requestRebind();
    }
    @Override
    public void setOnControlIconClickListener(@Nullable android.view.View.OnClickListener OnControlIconClickListener) {
        this.mOnControlIconClickListener = OnControlIconClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.onControlIconClickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on so the included bindings follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        image.setLifecycleOwner(lifecycleOwner);
        transmissionRow.setLifecycleOwner(lifecycleOwner);
        controls.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 1, 4 and 5 match the updateRegistration calls in executeBindings; an unknown id
        // returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeImage((fi.melrivia.areena.shared.databinding.AppUiItemImageBinding) object, fieldId);
            case 1 :
                return onChangeCardTransmissions0((fi.melrivia.areena.appui.model.AppUiTransmission) object, fieldId);
            case 2 :
                return onChangeTransmissionRow((fi.melrivia.areena.shared.databinding.AppUiItemTransmissionRowBinding) object, fieldId);
            case 3 :
                return onChangeControls((fi.melrivia.areena.shared.databinding.ControlsBinding) object, fieldId);
            case 4 :
                return onChangeCardTransmissions1((fi.melrivia.areena.appui.model.AppUiTransmission) object, fieldId);
            case 5 :
                return onChangeCardHasReminder((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImage(fi.melrivia.areena.shared.databinding.AppUiItemImageBinding Image, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; any other field id
        // returns false and leaves the flags as they are. The handlers below follow the same rule,
        // each with its own bit.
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
    private boolean onChangeTransmissionRow(fi.melrivia.areena.shared.databinding.AppUiItemTransmissionRowBinding TransmissionRow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeControls(fi.melrivia.areena.shared.databinding.ControlsBinding Controls, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardTransmissions1(fi.melrivia.areena.appui.model.AppUiTransmission CardTransmissions1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardHasReminder(androidx.databinding.ObservableBoolean CardHasReminder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step, so a setter called during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Members are copied into locals so the whole pass works on one snapshot even if a setter
        // runs meanwhile.
        android.view.View.OnClickListener onCardClickListener = mOnCardClickListener;
        fi.melrivia.areena.appui.model.ViewModelCard card = mCard;
        androidx.appcompat.widget.ActionMenuView.OnMenuItemClickListener onControlClickListener = mOnControlClickListener;
        android.view.View.OnClickListener deckCardSelectClickListener = mDeckCardSelectClickListener;
        fi.melrivia.areena.appui.model.AppUiIcon cardGetFirstOperatorOrActivatorIcon = null;
        boolean cardHasReminderGet = false;
        androidx.databinding.ObservableBoolean cardHasReminder = null;
        java.lang.String cardLabelsGetBroadCastServiceLabelFormatted = null;
        fi.melrivia.areena.appui.model.AppUiMenuChild cardGetFirstOperatorOrActivator = null;
        fi.melrivia.areena.appui.model.AppUiTransmission cardTransmissions0 = null;
        fi.melrivia.areena.appui.model.AppUiTransmission cardTransmissions1 = null;
        java.lang.String imageSize = mImageSize;
        android.view.View.OnClickListener onControlIconClickListener = mOnControlIconClickListener;
        fi.melrivia.areena.appui.model.Transmissions cardTransmissions = null;
        java.util.List<fi.melrivia.areena.appui.model.AppUiMenuChild> cardOperatorsAndActivators = null;
        boolean buttonDeckIsGoneDeckCardSelectClickListenerNull = false;

        // 0x1080 is card (0x80) or full refresh; a null card, missing labels or missing first
        // operator each leave the derived values null.
        if ((dirtyFlags & 0x1080L) != 0) {

                // read card.labels
                fi.melrivia.areena.appui.model.Labels cardLabels = (card != null) ? card.getLabels() : null;
                // read card.getFirstOperatorOrActivator()
                cardGetFirstOperatorOrActivator = (card != null) ? card.getFirstOperatorOrActivator() : null;
                // read card.getOperatorsAndActivators()
                cardOperatorsAndActivators = (card != null) ? card.getOperatorsAndActivators() : null;


                // read card.labels.broadCastServiceLabel
                fi.melrivia.areena.appui.model.Label cardLabelsBroadCastServiceLabel = (cardLabels != null) ? cardLabels.getBroadCastServiceLabel() : null;


                // read card.getFirstOperatorOrActivator().icon
                cardGetFirstOperatorOrActivatorIcon = (cardGetFirstOperatorOrActivator != null) ? cardGetFirstOperatorOrActivator.getIcon() : null;


                // read card.labels.broadCastServiceLabel.formatted
                cardLabelsGetBroadCastServiceLabelFormatted = (cardLabelsBroadCastServiceLabel != null) ? cardLabelsBroadCastServiceLabel.getFormatted() : null;
        }
        // 0x10a0 also includes bit 0x20, so a change to the observed reminder flag rereads it
        // without the card itself changing.
        if ((dirtyFlags & 0x10a0L) != 0) {

                // read card.hasReminder
                cardHasReminder = (card != null) ? card.getHasReminder() : null;
                // Observes the card's current ObservableBoolean in slot 5 in place of any earlier
                // one; null stops observing.
                updateRegistration(5, cardHasReminder);


                // read card.hasReminder.get()
                cardHasReminderGet = (cardHasReminder != null) ? cardHasReminder.get() : false;
        }
        // 0x1092 joins the masks of both transmission slots, so the list is read once whenever
        // either entry is needed.
        if ((dirtyFlags & 0x1092L) != 0) {

                // read card.transmissions
                cardTransmissions = (card != null) ? card.getTransmissions() : null;

            // 0x1082 is card or transmissions[0]; getFromList gives null when the index is out of
            // range, so an empty list leaves this null.
            if ((dirtyFlags & 0x1082L) != 0) {

                if (cardTransmissions != null) {
                    // read card.transmissions[0]
                    cardTransmissions0 = getFromList(cardTransmissions, 0);
                }
                // Registered even when null, so a transmission from a previous card is no longer
                // observed.
                updateRegistration(1, cardTransmissions0);
            }
            // Same for index 1: a card with only one transmission gives null here, and the row
            // then gets no next transmission.
            if ((dirtyFlags & 0x1090L) != 0) {

                if (cardTransmissions != null) {
                    // read card.transmissions[1]
                    cardTransmissions1 = getFromList(cardTransmissions, 1);
                }
                updateRegistration(4, cardTransmissions1);
            }
        }
        // A missing deck listener means the button should be hidden.
        if ((dirtyFlags & 0x1200L) != 0) {

                // read deckCardSelectClickListener == null
                buttonDeckIsGoneDeckCardSelectClickListenerNull = (deckCardSelectClickListener) == (null);
        }
        if ((dirtyFlags & 0x1080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.broadcastTitle, cardLabelsGetBroadCastServiceLabelFormatted);
            this.controls.setAppUiIcon(cardGetFirstOperatorOrActivatorIcon);
            this.controls.setOperatorsAndActivators(cardOperatorsAndActivators);
            this.image.setCard(card);
        }
        if ((dirtyFlags & 0x1200L) != 0) {

            // Example: setDeckCardSelectClickListener(null) sets 0x200, so this pass clears the
            // listener and setIsGone receives true.
            this.buttonDeck.setOnClickListener(deckCardSelectClickListener);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.buttonDeck, buttonDeckIsGoneDeckCardSelectClickListenerNull);
        }
        if ((dirtyFlags & 0x10a0L) != 0) {

            // Runs on card changes and on changes to the observed flag itself (bit 0x20).
            this.controls.setHasReminder(cardHasReminderGet);
        }
        if ((dirtyFlags & 0x1100L) != 0) {

            this.controls.setOnControlClickListener(onControlClickListener);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            this.controls.setOnControlIconClickListener(onControlIconClickListener);
        }
        // Fixed image settings are written only on a full refresh, since nothing else can change
        // them.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.image.setAspectRatio(1.0f);
            this.image.setHidePlay(true);
            this.image.setPreferTransmissionImage(true);
            this.image.setIsSimple(true);
            this.image.setTransformation(fi.melrivia.areena.util.Transformations.SquaredWithRoundedCornersTransformation.create((int)4));
        }
        if ((dirtyFlags & 0x1400L) != 0) {

            this.image.setImageSize(imageSize);
        }
        if ((dirtyFlags & 0x1040L) != 0) {

            // The card click listener sits on the outer FrameLayout in slot 0.
            this.mboundView0.setOnClickListener(onCardClickListener);
        }
        if ((dirtyFlags & 0x1090L) != 0) {

            // transmissions[1] goes to the next slot of the row and transmissions[0] to the now
            // slot below.
            this.transmissionRow.setTransmissionNext(cardTransmissions1);
        }
        if ((dirtyFlags & 0x1082L) != 0) {

            this.transmissionRow.setTransmissionNow(cardTransmissions0);
        }
        // Included bindings run after this pass has pushed their inputs, so they render those
        // values in the same frame.
        executeBindingsOn(image);
        executeBindingsOn(transmissionRow);
        executeBindingsOn(controls);
    }
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): card.transmissions[0]
        flag 2 (0x4L): transmissionRow
        flag 3 (0x8L): controls
        flag 4 (0x10L): card.transmissions[1]
        flag 5 (0x20L): card.hasReminder
        flag 6 (0x40L): onCardClickListener
        flag 7 (0x80L): card
        flag 8 (0x100L): onControlClickListener
        flag 9 (0x200L): deckCardSelectClickListener
        flag 10 (0x400L): imageSize
        flag 11 (0x800L): onControlIconClickListener
        flag 12 (0x1000L): invalidate all
    flag mapping end*/
}
