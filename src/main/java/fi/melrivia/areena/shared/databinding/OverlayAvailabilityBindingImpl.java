/*
 * Binds a content card's availability overlay: the geo-restriction image, overlay and message, the
 * status text, a control icon tinted by the card's reminder state, and an identification button.
 * Each setter stores its variable, sets one bit in mDirtyFlags under the object lock and requests
 * a rebind, and the card's hasReminder observable feeds bit 0x1 through onFieldChange.
 * executeBindings takes and clears those bits, derives hide flags and the icon, and writes only
 * the views whose input bits are set. Bits above 0x40 never live in mDirtyFlags; they record,
 * within one executeBindings pass, which side of each condition was taken, so later reads run only
 * when needed.
 */
package fi.melrivia.areena.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters;
import fi.melrivia.areena.appui.model.AppUiIcon;
import fi.melrivia.areena.appui.model.AppUiMenuChild;
import fi.melrivia.areena.appui.model.AppUiMenuChildActivator;
import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.shared.BR;
import fi.melrivia.areena.shared.R;

public class OverlayAvailabilityBindingImpl extends OverlayAvailabilityBinding  {

    /**
     * No included layouts and no id-only views are declared, so mapBindings receives neither
     * table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * Finds seven views under root and hands the array to the private constructor, which casts
     * each slot to its widget type.
     */
    public OverlayAvailabilityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OverlayAvailabilityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots: only card.hasReminder is watched. Array slots
        // are 0 the root layout, 1 the overlay frame, 2 the geo image, 3 the geo text, 4 the
        // status text, 5 the icon and 6 the button.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (FrameLayout) bindings[1]
            , (TextView) bindings[3]
            , (ImageView) bindings[5]
            , (Button) bindings[6]
            , (TextView) bindings[4]
            );
        // Clears the binding tags that mapBindings used to find each view.
        this.geoImage.setTag(null);
        this.georestrictedOverlay.setTag(null);
        this.georestrictedText.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tunnusIdButton.setTag(null);
        this.unavailableReasonText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Starts with a full pass so every view is written on the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of each mask that guards a view write, so this one bit forces every
                // input to be re-read and every view to be written.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1L before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids return false, so the caller can tell that the variable does not
        // belong to this layout.
        boolean variableSet = true;
        if (BR.card == variableId) {
            setCard((ViewModelCard) variable);
        }
        else if (BR.showTunnusIdentification == variableId) {
            // The Boolean is unboxed into a boolean setter, so a null value here throws
            // NullPointerException; the same holds for isList.
            setShowTunnusIdentification((Boolean) variable);
        }
        else if (BR.onControlIconClickListener == variableId) {
            setOnControlIconClickListener((View.OnClickListener) variable);
        }
        else if (BR.isList == variableId) {
            setIsList((Boolean) variable);
        }
        else if (BR.onStartPortabilityIdentificationClickListener == variableId) {
            setOnStartPortabilityIdentificationClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the field, set its bit under the lock that
     * executeBindings uses to take the bits, notify property observers, then schedule a rebind.
     * The bits are 0x2 card, 0x4 showTunnusIdentification, 0x8 control-icon listener, 0x10 isList
     * and 0x20 portability listener.
     */
    @Override
    public void setCard(@Nullable ViewModelCard Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }
    @Override
    public void setShowTunnusIdentification(boolean ShowTunnusIdentification) {
        this.mShowTunnusIdentification = ShowTunnusIdentification;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showTunnusIdentification);
        super.requestRebind();
    }
    @Override
    public void setOnControlIconClickListener(@Nullable View.OnClickListener OnControlIconClickListener) {
        this.mOnControlIconClickListener = OnControlIconClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onControlIconClickListener);
        super.requestRebind();
    }
    @Override
    public void setIsList(boolean IsList) {
        this.mIsList = IsList;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isList);
        super.requestRebind();
    }
    @Override
    public void setOnStartPortabilityIdentificationClickListener(@Nullable View.OnClickListener OnStartPortabilityIdentificationClickListener) {
        this.mOnStartPortabilityIdentificationClickListener = OnStartPortabilityIdentificationClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.onStartPortabilityIdentificationClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the card's hasReminder observable, registered in executeBindings; no other
        // slot is used.
        switch (localFieldId) {
            case 0 :
                return onChangeCardHasReminder((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardHasReminder(ObservableBoolean CardHasReminder, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1 and reports that a rebind is needed;
        // other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared in one locked step, so a setter running during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so the whole pass works from one snapshot.
        ViewModelCard card = mCard;
        boolean showTunnusIdentification = mShowTunnusIdentification;
        View.OnClickListener onControlIconClickListener = mOnControlIconClickListener;
        boolean isList = mIsList;
        View.OnClickListener onStartPortabilityIdentificationClickListener = mOnStartPortabilityIdentificationClickListener;
        AppUiMenuChild cardFirstOperatorOrActivator = null;
        String cardGeorestrictionMessage = null;
        String cardStatusFormatted = null;
        String cardFirstOperatorOrActivatorTitle = null;
        boolean cardNotGeoRestricted = false;
        boolean cardNotShowGeoRestrictedImage = false;
        boolean onControlIconClickListenerIsNull = false;
        int reminderIconColor = 0;
        boolean hideTunnusIdentification = false;
        boolean reminderOrLoginActivatorIconIsNull = false;
        boolean cardNotGeoRestrictedAndUserInEU = false;
        boolean hideTunnusIdButton = false;
        boolean noControlIcon = false;
        boolean hideIcon = false;
        AppUiIcon firstOperatorOrActivatorIcon = null;
        boolean cardUnavailableReasonTextHidden = false;
        AppUiIcon controlIcon = null;
        boolean hideUnavailableReasonText = false;

        // 0x5b covers card, hasReminder, the control listener, isList and full invalidation, which
        // are all the inputs of the control icon.
        if ((dirtyFlags & 0x5bL) != 0) {
            // Geo-restriction data, status text and the icon title are re-read only when the card
            // changed (0x2) or on full invalidation; a bare hasReminder change skips them.
            if ((dirtyFlags & 0x42L) != 0) {
                boolean cardIsGeoRestricted = false;
                boolean cardShouldShowGeoRestrictedImage = false;
                if (card != null) {
                    // read card.isGeoRestricted()
                    cardIsGeoRestricted = card.isGeoRestricted();
                    // read card.firstOperatorOrActivator
                    cardFirstOperatorOrActivator = card.getFirstOperatorOrActivator();
                    // read card.shouldShowGeoRestrictedImage
                    cardShouldShowGeoRestrictedImage = card.shouldShowGeoRestrictedImage();
                    // read card.getGeorestrictionMessage
                    cardGeorestrictionMessage = card.getGeorestrictionMessage();
                    // read card.getStatusFormatted
                    cardStatusFormatted = card.getStatusFormatted();
                }
                // read !card.isGeoRestricted()
                cardNotGeoRestricted = !cardIsGeoRestricted;
                // read !card.shouldShowGeoRestrictedImage
                cardNotShowGeoRestrictedImage = !cardShouldShowGeoRestrictedImage;

                // A null card or a null first entry leaves the title null, so the icon's content
                // description is cleared.
                if (cardFirstOperatorOrActivator != null) {
                    // read card.firstOperatorOrActivator.title
                    cardFirstOperatorOrActivatorTitle = cardFirstOperatorOrActivator.getTitle();
                }
            }
            ObservableBoolean cardHasReminder = null;
            if (card != null) {
                // read card.hasReminder
                cardHasReminder = card.getHasReminder();
            }
            // Re-points slot 0 at the current card's hasReminder on each pass; a null card passes
            // null, and the reminder colour then falls back to white.
            updateRegistration(0, cardHasReminder);

            // 0x400 and 0x200 record whether the listener is null; 0x200 later gates the activator
            // read, so the activator is consulted only when a listener exists.
            onControlIconClickListenerIsNull = onControlIconClickListener == null;
            if (onControlIconClickListenerIsNull) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }

            boolean cardHasReminderGet = false;
            if (cardHasReminder != null) {
                // read card.hasReminder.get()
                cardHasReminderGet = cardHasReminder.get();
            }
            // 0x10000 and 0x8000 record which colour branch this pass took.
            if (cardHasReminderGet) {
                dirtyFlags |= 0x10000L;
            } else {
                dirtyFlags |= 0x8000L;
            }
            // read card.hasReminder.get() ? reminder_orange : palette_white
            reminderIconColor = getColorFromResource(this.icon, cardHasReminderGet ? R.color.reminder_orange : R.color.palette_white);
        }
        // 0x4000 and 0x2000 record whether showTunnusIdentification is off or on; 0x2000 later
        // allows the card's EU check to be read.
        if ((dirtyFlags & 0x46L) != 0) {
            // read !showTunnusIdentification
            hideTunnusIdentification = !showTunnusIdentification;
            if (hideTunnusIdentification) {
                dirtyFlags |= 0x4000L;
            } else {
                dirtyFlags |= 0x2000L;
            }
        }
        // 0x1000 marks a list and 0x800 a non-list; 0x800 later allows the card's own
        // unavailableReasonTextHidden to be read.
        if ((dirtyFlags & 0x52L) != 0) {
            if (isList) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
        }
        // These are the two cases where the second operand of an OR is still needed: a non-null
        // listener (0x200) and an identification flag that is on (0x2000).
        if ((dirtyFlags & 0x2200L) != 0) {
            if ((dirtyFlags & 0x200L) != 0) {
                AppUiMenuChildActivator cardReminderOrLoginActivator = null;
                // A null card or a null activator counts as a null icon, which hides the control
                // icon.
                if (card != null) {
                    // read card.reminderOrLoginActivator
                    cardReminderOrLoginActivator = card.getReminderOrLoginActivator();
                }
                // read card.reminderOrLoginActivator.icon == null
                reminderOrLoginActivatorIconIsNull = (cardReminderOrLoginActivator != null ? cardReminderOrLoginActivator.getIcon() : null) == null;
            }
            // A null card counts as not geo-restricted for an EU user, which hides the button.
            if ((dirtyFlags & 0x2000L) != 0) {
                // read !card.isGeoRestrictedAndUserInEU
                cardNotGeoRestrictedAndUserInEU = !(card != null ? card.isGeoRestrictedAndUserInEU() : false);
            }
        }
        if ((dirtyFlags & 0x5bL) != 0) {
            // without a click listener or an activator icon there is no control icon to show
            noControlIcon = onControlIconClickListenerIsNull || reminderOrLoginActivatorIconIsNull;
            // 0x40000 and 0x20000 record whether the icon has nothing to show.
            if (noControlIcon) {
                dirtyFlags |= 0x40000L;
            } else {
                dirtyFlags |= 0x20000L;
            }
        }
        // Example: showTunnusIdentification true and card.isGeoRestrictedAndUserInEU() true give
        // false || false, so the button is shown; if either one is false, the button is hidden.
        if ((dirtyFlags & 0x46L) != 0) {
            // read !showTunnusIdentification || !card.isGeoRestrictedAndUserInEU
            hideTunnusIdButton = hideTunnusIdentification || cardNotGeoRestrictedAndUserInEU;
        }
        if ((dirtyFlags & 0x20000L) != 0 && (dirtyFlags & 0x52L) != 0) {
            if (isList) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
        }
        if ((dirtyFlags & 0x5bL) != 0) {
            // the control icon is also hidden in lists
            hideIcon = noControlIcon || isList;
            // Example: a non-null listener, an activator with an icon and isList false give
            // hideIcon false, so bit 0x80 lets the first operator-or-activator icon be read as the
            // control icon.
            if (hideIcon) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
        }
        // The first entry is read again because the 0x42 block may have been skipped, as when only
        // the listener or isList changed, which leaves the earlier local null.
        if ((dirtyFlags & 0x80L) != 0) {
            if (card != null) {
                // read card.firstOperatorOrActivator
                cardFirstOperatorOrActivator = card.getFirstOperatorOrActivator();
            }
            if (cardFirstOperatorOrActivator != null) {
                // read card.firstOperatorOrActivator.icon
                firstOperatorOrActivatorIcon = cardFirstOperatorOrActivator.getIcon();
            }
        }
        // Read only for non-list cards, since in a list the status text is hidden regardless.
        if ((dirtyFlags & 0x800L) != 0 && card != null) {
            // read card.unavailableReasonTextHidden
            cardUnavailableReasonTextHidden = card.getUnavailableReasonTextHidden();
        }
        // A hidden icon keeps a null control icon, so setupAppUiMenuIcon gets no icon to draw.
        if ((dirtyFlags & 0x5bL) != 0 && !hideIcon) {
            controlIcon = firstOperatorOrActivatorIcon;
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // read isList || card.unavailableReasonTextHidden
            hideUnavailableReasonText = isList ? true : cardUnavailableReasonTextHidden;
        }
        // These outputs depend only on the card: each geo view is gone when its card flag is
        // false, and the status text and the icon's description come from the card.
        if ((dirtyFlags & 0x42L) != 0) {
            ViewBindingAdapters.setIsGone(this.geoImage, cardNotShowGeoRestrictedImage);
            ViewBindingAdapters.setIsGone(this.georestrictedOverlay, cardNotGeoRestricted);
            TextViewBindingAdapter.setText(this.georestrictedText, cardGeorestrictionMessage);
            ViewBindingAdapters.setIsGone(this.georestrictedText, cardNotGeoRestricted);
            TextViewBindingAdapter.setText(this.unavailableReasonText, cardStatusFormatted);
            // setContentDescription exists from API level 4 onward, so older platforms skip it.
            if (getBuildSdkInt() >= 4) {
                this.icon.setContentDescription(cardFirstOperatorOrActivatorTitle);
            }
        }
        // The listener is rewritten only when it changed or on full invalidation; card or reminder
        // changes leave it in place.
        if ((dirtyFlags & 0x48L) != 0) {
            this.icon.setOnClickListener(onControlIconClickListener);
        }
        // 0x5a leaves out 0x1 because a reminder change alters only the tint, never whether the
        // icon is gone.
        if ((dirtyFlags & 0x5aL) != 0) {
            ViewBindingAdapters.setIsGone(this.icon, hideIcon);
        }
        if ((dirtyFlags & 0x5bL) != 0) {
            // Icon and tint are applied together whenever any icon input changed, including a
            // reminder toggle.
            ViewBindingAdapters.setupAppUiMenuIcon(this.icon, controlIcon, reminderIconColor);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.tunnusIdButton.setOnClickListener(onStartPortabilityIdentificationClickListener);
        }
        if ((dirtyFlags & 0x46L) != 0) {
            ViewBindingAdapters.setIsGone(this.tunnusIdButton, hideTunnusIdButton);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // In a list the status text is always gone; otherwise the card's flag decides, and a
            // null card shows it.
            ViewBindingAdapters.setIsGone(this.unavailableReasonText, hideUnavailableReasonText);
        }
    }
}
