/*
 * Binds a card view model to a list item made of three included child bindings plus a title text,
 * a share icon, a controls row and a clickable frame. Six variable setters and three observable
 * sources record changes as bits in mDirtyFlags. The observable sources are the card's reminder
 * flag and its first two transmissions. executeBindings takes the mask, reads the card only for
 * the bits that need it, pushes the values into the views and children, then runs each child's
 * pending bindings. The lifecycle owner, invalidation and pending-binding checks are forwarded to
 * all three children, so the item and its includes refresh together.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.yle.webtv.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt;
import fi.melrivia.areena.appui.model.AppUiIcon;
import fi.melrivia.areena.appui.model.AppUiMenuChild;
import fi.melrivia.areena.appui.model.AppUiTransmission;
import fi.melrivia.areena.appui.model.Label;
import fi.melrivia.areena.appui.model.Labels;
import fi.melrivia.areena.appui.model.Transmissions;
import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.util.Transformations;

import java.util.List;

public final class CardTransmissionBinding extends AppUiListItemCardMediumListBroadcastAudioBinding  {

    /**
     * There are eight slots: the root frame is slot 0 and the included layouts fill slots 5 to 7.
     * The view in slot 1 holds the image and transmission-row includes, and the view in slot 3
     * holds the controls include.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    static {
        String[] imageAndTransmissionLayouts = {"app_ui_item_image", "app_ui_item_transmission_row"};
        sIncludes.setIncludes(1,
                imageAndTransmissionLayouts, new int[]{5, 6},
                new int[]{R.layout.app_ui_item_image, R.layout.app_ui_item_transmission_row});
        String[] controlsLayouts = {"controls"};
        sIncludes.setIncludes(3, controlsLayouts, new int[]{7}, new int[]{R.layout.controls});
    }

    // views
    public final FrameLayout frameContainer;

    public CardTransmissionBinding(DataBindingComponent bindingComponent, View root) {
        // Passing null for the id map means only tagged views and the declared includes are looked
        // up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, null));
    }

    private CardTransmissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (ImageView) bindings[4]
            , (ControlsBinding) bindings[7]
            , (LinearLayout) bindings[3]
            , (ItemImageBinding) bindings[5]
            , (ProgressTransmissionBinding) bindings[6]
            );
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        ViewDataBinding containedTitleBinding = this.titleBinding;
        // Each include found by mapBindings is attached to this binding as a contained child; the
        // null checks skip one that was not found.
        if (containedTitleBinding != null) {
            setContainedBinding(containedTitleBinding);
        }
        this.controlsLayout.setTag(null);
        ViewDataBinding containedTextBinding = this.textBinding;
        if (containedTextBinding != null) {
            setContainedBinding(containedTextBinding);
        }
        this.frameContainer = (FrameLayout) bindings[0];
        this.frameContainer.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        ViewDataBinding containedVideoBinding = this.videoBinding;
        if (containedVideoBinding != null) {
            setContainedBinding(containedVideoBinding);
        }
        setRootTag(root);
        // Replaces the all-ones initial mask with the full-refresh bit 0x1000 and, through
        // invalidateAll, also invalidates the three children.
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child gets the same owner as this binding, so bindings inside the includes follow
        // the same lifecycle.
        this.textBinding.setLifecycleOwner(lifecycleOwner);
        this.videoBinding.setLifecycleOwner(lifecycleOwner);
        this.titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x2 is the first transmission, 0x10 the second transmission and 0x20
                // the reminder flag. Local ids 0, 2 and 3 use 0x1, 0x4 and 0x8. The rest are 0x40
                // click listener, 0x80 card, 0x100 menu handler, 0x200 share listener, 0x400
                // title, 0x800 menu click listener and 0x1000 full refresh.
                mDirtyFlags = 0x1000L;
        }
        this.textBinding.invalidateAll();
        this.videoBinding.invalidateAll();
        this.titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own bits are checked first; pending work in any child also counts, so a change that
        // lives only inside an include still reports pending.
        if (this.textBinding.hasPendingBindings()) {
            return true;
        }
        if (this.videoBinding.hasPendingBindings()) {
            return true;
        }
        if (this.titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local ids 1, 4 and 5 match the updateRegistration calls in executeBindings for the first
        // transmission, the second transmission and the reminder flag. Each case sets its bit only
        // when fieldId is 0 and ignores other property ids.
        switch (localFieldId) {
            case 0 : {
                ItemImageBinding changedTextBinding = (ItemImageBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                            changed = true;
                    }
                }
                return changed;
            }
            case 1 : {
                AppUiTransmission changedTransmission = (AppUiTransmission) object;
                return onChangeVideoBindingTransmission(fieldId);
            }
            case 2 : {
                ProgressTransmissionBinding changedVideoBinding = (ProgressTransmissionBinding) object;
                return onChangeVideoBinding(fieldId);
            }
            case 3 : {
                ControlsBinding changedTitleBinding = (ControlsBinding) object;
                return onChangeTitleBinding(fieldId);
            }
            case 4 : {
                AppUiTransmission changedNextTransmission = (AppUiTransmission) object;
                return onChangeVideoBindingNextTransmission(fieldId);
            }
            case 5 : {
                ObservableBoolean changedHasReminder = (ObservableBoolean) object;
                return onChangeTitleBindingChildHasReminder(fieldId);
            }
        }
        return false;
    }
    /**
     * Each onChange helper sets one bit under the lock when fieldId is 0 and returns whether it
     * did.
     */
    public final boolean onChangeTitleBindingChildHasReminder(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeVideoBindingTransmission(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeVideoBindingNextTransmission(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeTitleBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeVideoBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 55 is stored inline rather than through a setter. Ids 9, 64, 14, 30 and 65 go to
        // their setters, and any other id returns false.
        if (55 == variableId) {
            mClickListener = (View.OnClickListener) variable;
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(55);
            requestRebind();
        } else if (9 == variableId) {
            setCard((ViewModelCard) variable);
        } else if (64 == variableId) {
            setMenuHandler((ActionMenuView.OnMenuItemClickListener) variable);
        } else if (14 == variableId) {
            setShareListener((View.OnClickListener) variable);
        } else if (30 == variableId) {
            setTitle((String) variable);
        } else {
            if (65 != variableId) {
                return false;
            }
            setMenuClickListener((View.OnClickListener) variable);
        }
        return true;
    }

    /**
     * Each setter stores its value, sets its own bit under the lock, notifies the id that
     * setVariable uses for it and requests a rebind; the value is read back only in
     * executeBindings.
     */
    public final void setCard(ViewModelCard card) {
        mCard = card;
        synchronized(this) {
                mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    public final void setShareListener(View.OnClickListener shareListener) {
        mShareListener = shareListener;
        synchronized(this) {
                mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    public final void setTitle(String title) {
        mTitle = title;
        synchronized(this) {
                mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    public final void setMenuHandler(ActionMenuView.OnMenuItemClickListener menuHandler) {
        mMenuHandler = menuHandler;
        synchronized(this) {
                mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(64);
        requestRebind();
    }

    public final void setMenuClickListener(View.OnClickListener menuClickListener) {
        mMenuClickListener = menuClickListener;
        synchronized(this) {
                mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(65);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and zeroing the mask in one locked step lets a change during this pass set a
            // fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;
        ViewModelCard card = mCard;
        ActionMenuView.OnMenuItemClickListener menuHandler = mMenuHandler;
        View.OnClickListener shareListener = mShareListener;
        String title = mTitle;
        View.OnClickListener menuClickListener = mMenuClickListener;
        // 0x1040 means a full refresh or a new click listener.
        long clickListenerFlags = 0x1040L & dirtyFlags;
        AppUiIcon cardOperatorOrActivatorIcon;
        String cardLabelsBroadCastServiceLabelFormatted;
        List<AppUiMenuChild> cardOperatorsAndActivators;
        boolean hasReminderValue;
        AppUiTransmission videoBindingTransmission;
        AppUiTransmission videoBindingNextTransmission;

        // 0x10b2 joins every bit that needs values read from the card: full refresh, card,
        // reminder flag and both transmissions. Example: only the second transmission fires
        // (0x10), so the 0x1080 and 0x10a0 blocks are skipped, the transmissions are reread, and
        // only index 1 is re-registered and passed on.
        if ((dirtyFlags & 0x10b2L) != 0) {
            if ((dirtyFlags & 0x1080L) != 0) {
                Labels cardLabels;
                AppUiMenuChild cardOperatorOrActivator;
                if (card != null) {
                    // read card.labels
                    cardLabels = card.getLabels();
                    // read card.firstOperatorOrActivator
                    cardOperatorOrActivator = card.getFirstOperatorOrActivator();
                    // read card.operatorsAndActivators
                    cardOperatorsAndActivators = card.getOperatorsAndActivators();
                } else {
                    cardLabels = null;
                    cardOperatorOrActivator = null;
                    cardOperatorsAndActivators = null;
                }
                Label cardLabelsBroadCastServiceLabel;
                if (cardLabels != null) {
                    // read card.labels.broadCastServiceLabel
                    cardLabelsBroadCastServiceLabel = cardLabels.getBroadCastServiceLabel();
                } else {
                    cardLabelsBroadCastServiceLabel = null;
                }
                // A missing first operator, labels or service label gives a null icon or null text
                // rather than an exception.
                cardOperatorOrActivatorIcon = cardOperatorOrActivator != null ? cardOperatorOrActivator.getIcon() : null;
                cardLabelsBroadCastServiceLabelFormatted = cardLabelsBroadCastServiceLabel != null ? cardLabelsBroadCastServiceLabel.getFormatted() : null;
            } else {
                cardLabelsBroadCastServiceLabelFormatted = null;
                cardOperatorOrActivatorIcon = null;
                cardOperatorsAndActivators = null;
            }
            if ((dirtyFlags & 0x10a0L) != 0) {
                ObservableBoolean cardHasReminder;
                if (card != null) {
                    // read card.hasReminder
                    cardHasReminder = card.getHasReminder();
                } else {
                    cardHasReminder = null;
                }
                // Registering as local field 5 routes later reminder changes to
                // onChangeTitleBindingChildHasReminder; a null card drops the registration and the
                // flag reads as false.
                updateRegistration(5, cardHasReminder);
                if (cardHasReminder != null) {
                    hasReminderValue = cardHasReminder.get();
                } else {
                    hasReminderValue = false;
                }
            } else {
                hasReminderValue = false;
            }
            if ((dirtyFlags & 0x1092L) != 0) {
                Transmissions cardTransmissions;
                if (card != null) {
                    // read card.transmissions
                    cardTransmissions = card.getTransmissions();
                } else {
                    cardTransmissions = null;
                }
                if ((dirtyFlags & 0x1082L) != 0) {
                    if (cardTransmissions != null) {
                        // read card.transmissions.get(0)
                        videoBindingTransmission = (AppUiTransmission) ViewDataBinding.getFromList( cardTransmissions,0);
                    } else {
                        videoBindingTransmission = null;
                    }
                    // Local field 1 now follows the current first transmission object, so a new
                    // card moves the registration to that card's entry.
                    updateRegistration(1, videoBindingTransmission);
                } else {
                    videoBindingTransmission = null;
                }
                // getFromList yields null when the list is null or too short, so a card with one
                // transmission passes null as the next transmission and drops the registration of
                // local field 4.
                if ((dirtyFlags & 0x1090L) != 0) {
                    if (cardTransmissions != null) {
                        // read card.transmissions.get(1)
                        videoBindingNextTransmission = (AppUiTransmission) ViewDataBinding.getFromList( cardTransmissions,1);
                    } else {
                        videoBindingNextTransmission = null;
                    }
                    updateRegistration(4, videoBindingNextTransmission);
                } else {
                    videoBindingNextTransmission = null;
                }
            } else {
                videoBindingTransmission = null;
                videoBindingNextTransmission = null;
            }
        } else {
            cardOperatorsAndActivators = null;
            videoBindingNextTransmission = null;
            cardLabelsBroadCastServiceLabelFormatted = null;
            cardOperatorOrActivatorIcon = null;
            hasReminderValue = false;
            videoBindingTransmission = null;
        }
        long menuHandlerFlags = dirtyFlags & 0x1100L;
        long shareListenerFlags = dirtyFlags & 0x1200L;
        boolean shareListenerNull;
        // The share icon is hidden exactly when the share listener is null. Example:
        // setShareListener(null) sets 0x200, so this pass clears the icon's click listener and
        // marks it gone.
        if (shareListenerFlags != 0) {
            shareListenerNull = shareListener == null;
        } else {
            shareListenerNull = false;
        }
        long titleFlags = dirtyFlags & 0x1400L;
        long menuClickListenerFlags = dirtyFlags & 0x1800L;

        // Card-derived values go to the title text, to titleBinding (icon and menu children) and
        // to textBinding; these four writes run only for a new card or a full refresh.
        if ((dirtyFlags & 0x1080L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, cardLabelsBroadCastServiceLabelFormatted);
            this.titleBinding.setIcon(cardOperatorOrActivatorIcon);
            this.titleBinding.setChildren(cardOperatorsAndActivators);
            this.textBinding.setCard(card);
        }
        if (shareListenerFlags != 0) {
            this.imageView.setOnClickListener(shareListener);
            BindingAdaptersKt.setGone(this.imageView, shareListenerNull);
        }
        if ((dirtyFlags & 0x10a0L) != 0) {
            // titleBinding is hidden while the card's reminder flag is true.
            this.titleBinding.setHidden(hasReminderValue);
        }
        if (menuHandlerFlags != 0) {
            this.titleBinding.setMenuItemClickListener(menuHandler);
        }
        if (menuClickListenerFlags != 0) {
            this.titleBinding.setClickListener(menuClickListener);
        }
        // 0x1000 is only set by invalidateAll
        if ((dirtyFlags & 0x1000L) != 0) {
            // These fixed image settings (square 1.0 ratio, title, labels and overlay shown, crop
            // transformation) are applied only on full invalidation. Each such pass creates a new
            // transformation.
            this.textBinding.setAspectRatio(1.0F);
            this.textBinding.setShowTitle(true);
            this.textBinding.setEnabled(true);
            this.textBinding.setHideProgress(true);
            this.textBinding.setImageConfig(Transformations.SquaredWithRoundedCornersTransformation.create(4));
        }
        // The title variable is shown through textBinding; titleView takes the broadcast service
        // label instead.
        if (titleFlags != 0) {
            this.textBinding.setText(title);
        }
        if (clickListenerFlags != 0) {
            // The whole frame receives the item click listener.
            this.frameContainer.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x1090L) != 0) {
            // The separate 0x1090 and 0x1082 masks keep the two transmissions independent, so a
            // change to one does not rebind the other.
            this.videoBinding.setNextTransmission(videoBindingNextTransmission);
        }
        if ((dirtyFlags & 0x1082L) != 0) {
            this.videoBinding.setTransmission(videoBindingTransmission);
        }
        // The children run after every value has been pushed into them, so they draw the new
        // values in this same pass.
        executeBindingsOn(this.textBinding);
        executeBindingsOn(this.videoBinding);
        executeBindingsOn(this.titleBinding);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
