/*
 * Shows a card's geo-restriction notice, status text, action icon and fullscreen button. It
 * decides which views are visible from the card, its observable reminder flag, the progress and
 * live flags and two click listeners. Setters store a value and request a rebind, and
 * onFieldChange() reacts to the reminder observable that executeBindings() registers at local id
 * 0. executeBindings() takes and clears the dirty bits under the lock and derives visibility
 * values step by step, setting extra local bits to record which branch each choice took. It then
 * writes only the views whose mask meets a dirty bit; the views are fields of CardContentBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.yle.webtv.R;

import fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt;
import fi.melrivia.areena.appui.model.AppUiIcon;
import fi.melrivia.areena.appui.model.AppUiMenuChild;
import fi.melrivia.areena.appui.model.AppUiMenuChildActivator;
import fi.melrivia.areena.appui.model.ViewModelCard;

/**
 * Binds a ViewModelCard to the geo-restriction card views. Each input sets one bit in mDirtyFlags,
 * and executeBindings() rewrites only the views whose masks include a set bit. Bits: 0x1 hasReminder, 0x2 card,
 * 0x4 showProgress, 0x8 clickListener, 0x10 isLive, 0x20 fullscreenClickListener, 0x40 full
 * rebind.
 */
public final class GeoRestrictedCardBinding extends CardContentBinding {

    /**
     * Starts with every bit set. The constructor then calls invalidateAll(), which replaces this with 0x40.
     */
    public long mDirtyFlags = -1L;

    public GeoRestrictedCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings() finds seven views in the layout and no includes; their slots are passed to
        // the superclass constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private GeoRestrictedCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ImageView) bindings[2]
                , (FrameLayout) bindings[1]
                , (TextView) bindings[3]
                , (ImageView) bindings[5]
                , (Button) bindings[6]
                , (TextView) bindings[4]
        );
        // Each view's tag held the marker mapBindings() used to find it, and it is cleared now
        // that the views are mapped.
        this.geoRestrictionView.setTag(null);
        this.geoRestrictionsFrame.setTag(null);
        this.geoRestrictionsMessageView.setTag(null);
        this.imageView.setTag(null);
        // The root ConstraintLayout only needs its tag cleared and is not kept in a field.
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        this.materialCardView.setTag(null);
        this.videoDurationText.setTag(null);
        setRootTag(root);
        // Queues a full rebind so the first executeBindings() writes every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x40 is in every mask executeBindings() tests, so any bits
            // already pending are covered.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // With no included bindings, pending work depends on this object's bits alone.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this binding has no field for. Ids 94 and 38 go through a Boolean
        // cast and unboxing, so a null value throws.
        if (9 == variableId) {
            setCard((ViewModelCard) variable);
        }
        else if (94 == variableId) {
            setShowProgress((Boolean) variable);
        }
        else if (65 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (38 == variableId) {
            setLiveEnabled((Boolean) variable);
        }
        else if (73 == variableId) {
            setFullscreenClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setCard(ViewModelCard card) {
        // The field is written before its bit is set. If executeBindings() has already cleared the flags, the
        // bit stays set and the next pass picks up the new value.
        this.mCard = card;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public final void setShowProgress(boolean showProgress) {
        this.mShowProgress = showProgress;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public final void setLiveEnabled(boolean liveEnabled) {
        this.mIsLive = liveEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public final void setFullscreenClickListener(View.OnClickListener fullscreenClickListener) {
        this.mFullscreenClickListener = fullscreenClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the card's hasReminder observable, registered in executeBindings(); no
        // other local id is registered.
        boolean superResult = false;
        switch (localFieldId) {
            case 0 :
                superResult = onChangeCardHasReminder((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return superResult;
    }
    private boolean onChangeCardHasReminder(androidx.databinding.ObservableBoolean cardHasReminder, int fieldId) {
        // Field id 0 is the whole-object change an ObservableBoolean reports when it is set.
        // Returning true asks the framework to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Dirty bits: 0x1 hasReminder, 0x2 card, 0x4 showProgress, 0x8 clickListener,
        // 0x10 isLive, 0x20 fullscreenClickListener, 0x40 full rebind
        ViewModelCard viewModel = mCard;
        boolean showProgress = mShowProgress;
        View.OnClickListener clickListener = mClickListener;
        boolean isLive = mIsLive;
        View.OnClickListener fullscreenClickListener = mFullscreenClickListener;
        // 0x5b covers full rebind, isLive, clickListener, card and hasReminder; any of these can
        // change the icon's tint or whether it shows.
        long cardDirtyFlags = dirtyFlags & 0x5bL;
        AppUiMenuChild firstOperatorOrActivator;
        boolean notGeoRestricted;
        boolean clickListenerMissing;
        int iconColor;
        boolean hideGeoRestrictedImage;
        String georestrictionMessage;
        String statusFormatted;
        String firstOperatorOrActivatorTitle;
        if (cardDirtyFlags != 0L) {
            // Geo-restriction values are read only on a card change or a full rebind. Those are
            // the only cases in which the views under mask 0x42 are written; other passes leave
            // those views as they are.
            if ((dirtyFlags & 0x42L) != 0L) {
                boolean geoRestricted;
                boolean shouldShowGeoRestrictedImage;
                if (viewModel != null) {
                    geoRestricted = viewModel.isGeoRestricted();
                    firstOperatorOrActivator = viewModel.getFirstOperatorOrActivator();
                    shouldShowGeoRestrictedImage = viewModel.shouldShowGeoRestrictedImage();
                    georestrictionMessage = viewModel.getGeorestrictionMessage();
                    statusFormatted = viewModel.getStatusFormatted();
                } else {
                    firstOperatorOrActivator = null;
                    georestrictionMessage = null;
                    statusFormatted = null;
                    geoRestricted = false;
                    shouldShowGeoRestrictedImage = false;
                }
                notGeoRestricted = !geoRestricted;
                hideGeoRestrictedImage = !shouldShowGeoRestrictedImage;
                firstOperatorOrActivatorTitle = firstOperatorOrActivator != null ? firstOperatorOrActivator.getTitle() : null;
            } else {
                firstOperatorOrActivator = null;
                georestrictionMessage = null;
                statusFormatted = null;
                firstOperatorOrActivatorTitle = null;
                notGeoRestricted = false;
                hideGeoRestrictedImage = false;
            }
            androidx.databinding.ObservableBoolean cardHasReminder;
            if (viewModel != null) {
                cardHasReminder = viewModel.getHasReminder();
            } else {
                cardHasReminder = null;
            }
            // Registered again on each such pass, so a new card's observable replaces the old one
            // at id 0; a null card leaves nothing observed.
            updateRegistration(0, cardHasReminder);
            clickListenerMissing = clickListener == null;
            // 0x200 records that a click listener is present, and it later decides whether the
            // reminder-or-login activator's icon is looked up.
            if (cardDirtyFlags != 0L) {
                if (clickListenerMissing) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            boolean hasReminder;
            if (cardHasReminder != null) {
                hasReminder = cardHasReminder.get();
            } else {
                hasReminder = false;
            }
            if ((dirtyFlags & 0x5bL) != 0L) {
                dirtyFlags |= hasReminder ? 0x10000L : 0x8000L;
            }
            int colorRes;
            // This is the tint later passed to loadIcon(): orange while a reminder is set, white
            // otherwise.
            if (hasReminder) {
                colorRes = R.color.reminder_orange;
            } else {
                colorRes = R.color.palette_white;
            }
            iconColor = ViewDataBinding.getColorFromResource(this.imageView, colorRes);
        } else {
            firstOperatorOrActivator = null;
            georestrictionMessage = null;
            statusFormatted = null;
            firstOperatorOrActivatorTitle = null;
            notGeoRestricted = false;
            iconColor = 0;
            hideGeoRestrictedImage = false;
            clickListenerMissing = false;
        }
        // 0x46 covers full rebind, showProgress and card. 0x2000 marks the progress as shown,
        // which is the only case that needs the EU lookup below.
        long progressDirtyFlags = dirtyFlags & 0x46L;
        boolean progressHidden;
        if (progressDirtyFlags != 0L) {
            progressHidden = !showProgress;
            if (progressDirtyFlags != 0L) {
                if (progressHidden) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        } else {
            progressHidden = false;
        }
        // 0x52 covers full rebind, isLive and card. 0x800 marks a card that is not live, which is
        // the only case that reads the unavailable-reason flag.
        long liveDirtyFlags = dirtyFlags & 0x52L;
        if (liveDirtyFlags != 0L && liveDirtyFlags != 0L) {
            if (isLive) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
        }
        boolean noIcon;
        boolean notGeoRestrictedInEu;
        // The activator and EU lookups run only when their branch bit was set above; otherwise
        // both values stay false.
        if ((dirtyFlags & 0x2200L) != 0L) {
            if ((0x200L & dirtyFlags) != 0L) {
                AppUiMenuChildActivator reminderOrLoginActivator;
                if (viewModel != null) {
                    reminderOrLoginActivator = viewModel.getReminderOrLoginActivator();
                } else {
                    reminderOrLoginActivator = null;
                }
                // True when the card has no such activator or the activator has no icon.
                noIcon = (reminderOrLoginActivator != null ? reminderOrLoginActivator.getIcon() : null) == null;
            } else {
                noIcon = false;
            }
            if ((dirtyFlags & 0x2000L) != 0L) {
                notGeoRestrictedInEu = !(viewModel != null ? viewModel.isGeoRestrictedAndUserInEU() : false);
            } else {
                notGeoRestrictedInEu = false;
            }
        } else {
            noIcon = false;
            notGeoRestrictedInEu = false;
        }
        long iconDirtyFlags = dirtyFlags & 0x5bL;
        // A missing click listener forces noIcon, so the icon is hidden whatever activator the
        // card has.
        if (iconDirtyFlags != 0L) {
            if (clickListenerMissing) {
                noIcon = true;
            }
            if (iconDirtyFlags != 0L) {
                if (noIcon) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        } else {
            noIcon = false;
        }
        // Example: showProgress false gives progressHidden true, which hides the button. With
        // showProgress true, the button shows only while the card reports
        // isGeoRestrictedAndUserInEU() as true.
        boolean hideFullscreenButton = (dirtyFlags & 0x46L) != 0L ? (progressHidden || notGeoRestrictedInEu) : false;
        if ((dirtyFlags & 0x20000L) != 0L && (dirtyFlags & 0x52L) != 0L) {
            if (isLive) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
        }
        long actionIconDirtyFlags = dirtyFlags & 0x5bL;
        boolean hideActionIcon;
        if (actionIconDirtyFlags != 0L) {
            // The icon hides when there is none to show or the card is live. Example: a listener
            // is set, the activator has an icon and isLive is false, so hideActionIcon is false
            // and 0x80 is set.
            if (noIcon) {
                hideActionIcon = true;
            } else {
                hideActionIcon = isLive;
            }
            if (actionIconDirtyFlags != 0L) {
                if (hideActionIcon) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            hideActionIcon = false;
        }
        AppUiIcon icon;
        // Fetched again here because the earlier read happened only under mask 0x42. A pass
        // started by a listener change alone would otherwise find it null.
        if ((0x80L & dirtyFlags) != 0L) {
            if (viewModel != null) {
                firstOperatorOrActivator = viewModel.getFirstOperatorOrActivator();
            }
            if (firstOperatorOrActivator != null) {
                icon = firstOperatorOrActivator.getIcon();
            } else {
                icon = null;
            }
        } else {
            icon = null;
        }
        // Read only for a card that is not live; a live card hides the status text below
        // regardless.
        boolean hideStatusText = ((dirtyFlags & 0x800L) != 0L && viewModel != null) ? viewModel.getUnavailableReasonTextHidden() : false;
        long imageDirtyFlags = 0x5bL & dirtyFlags;
        // A hidden action icon hands loadIcon() null instead of the activator's icon.
        if (imageDirtyFlags == 0L || hideActionIcon) {
            icon = null;
        }
        long statusDirtyFlags = dirtyFlags & 0x52L;
        if (statusDirtyFlags != 0L) {
            if (isLive) {
                hideStatusText = true;
            }
        } else {
            hideStatusText = false;
        }
        if ((dirtyFlags & 0x42L) != 0L) {
            BindingAdaptersKt.setGone(this.geoRestrictionView, hideGeoRestrictedImage);
            BindingAdaptersKt.setGone(this.geoRestrictionsFrame, notGeoRestricted);
            TextViewBindingAdapter.setText(this.geoRestrictionsMessageView, georestrictionMessage);
            BindingAdaptersKt.setGone(this.geoRestrictionsMessageView, notGeoRestricted);
            TextViewBindingAdapter.setText(this.videoDurationText, statusFormatted);
            // setContentDescription() needs API level 4 or later.
            if (getBuildSdkInt() >= 4) {
                this.imageView.setContentDescription(firstOperatorOrActivatorTitle);
            }
        }
        if ((dirtyFlags & 0x48L) != 0L) {
            this.imageView.setOnClickListener(clickListener);
        }
        // 0x5a is 0x5b without hasReminder: a reminder change alters the tint but never the icon's
        // visibility.
        if ((0x5aL & dirtyFlags) != 0L) {
            BindingAdaptersKt.setGone(this.imageView, hideActionIcon);
        }
        // Example: the reminder observable turning true sets only 0x1. That still meets 0x5b, so
        // the icon is reloaded with the orange tint while its visibility is left alone.
        if (imageDirtyFlags != 0L) {
            BindingAdaptersKt.loadIcon(this.imageView, icon, iconColor);
        }
        // 0x60 is the fullscreen listener or a full rebind.
        if ((0x60L & dirtyFlags) != 0L) {
            this.materialCardView.setOnClickListener(fullscreenClickListener);
        }
        // Uses the same mask 0x46 that computed hideFullscreenButton, so the value written here
        // comes from that computation.
        if ((dirtyFlags & 0x46L) != 0L) {
            BindingAdaptersKt.setGone(this.materialCardView, hideFullscreenButton);
        }
        // Shares mask 0x52 with the live check, so hideStatusText here reflects the live flag and
        // the unavailable-reason flag.
        if (statusDirtyFlags != 0L) {
            BindingAdaptersKt.setGone(this.videoDurationText, hideStatusText);
        }
    }
}
