/*
 * Binds the wide-screen video details header views to a card view model, a reminder
 * ObservableBoolean, two Boolean flags and five click listeners. Each setter stores its value,
 * sets one bit in mDirtyFlags and requests a rebind, and a change to the card's observed
 * hasReminder arrives through onFieldChange as bit 0x1. executeBindings takes and clears those
 * bits. It works out visibility, text, color and icon values only for the groups whose bits are
 * set, then pushes them to the views through the binding adapters. The constructor ends with
 * invalidateAll, so the first pass updates every view.
 */
package fi.melrivia.areena.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.R;
import fi.melrivia.areena.appui.bindingadapter.CloudinaryAdapter;

public class DetailsHeaderLayoutVideoBindingSw600dpImpl extends DetailsHeaderLayoutVideoBinding  {

    /**
     * Stays null because the layout has no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots 11 to 14 in the bindings
        // array; slots 0 to 10 hold the views the constructor reads and clears tags on.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_details_color_overlay, 11);
        sViewsWithIds.put(R.id.fragment_details_controls_flow, 12);
        sViewsWithIds.put(R.id.fragment_details_vertical_guide, 13);
        sViewsWithIds.put(R.id.fragment_details_restriction_group, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Has no public field; executeBindings shows the card's overlay logo here, loaded at size
     * "large", and hides the view when the logo is null.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public DetailsHeaderLayoutVideoBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the length of the bindings array, one past the highest slot (14) used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DetailsHeaderLayoutVideoBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable local fields, and the card's hasReminder uses slot 0. The
        // null arguments are header views this layout variant does not have, and each cast must
        // match the slot number its view was mapped to.
        super(bindingComponent, root, 1
            , null
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[11]
            , null
            , (androidx.constraintlayout.helper.widget.Flow) bindings[12]
            , null
            , (fi.melrivia.areena.ui.view.ExpandableTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.Button) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , null
            );
        // The tags were only needed by mapBindings to find the views, so they are cleared once
        // each view is held in a field.
        this.fragmentDetailsCollapsingImage.setTag(null);
        this.fragmentDetailsDescription.setTag(null);
        this.fragmentDetailsDurationText.setTag(null);
        this.fragmentDetailsGeoRestrictedButton.setTag(null);
        this.fragmentDetailsLargeTitle.setTag(null);
        this.fragmentDetailsNotificationControlButton.setTag(null);
        this.fragmentDetailsPlayButton.setTag(null);
        this.fragmentDetailsReminderButton.setTag(null);
        this.fragmentDetailsSmallTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        // Ties this binding to the root view, so the binding can be found again from that view.
        setRootTag(root);
        // Schedules the first full bind; without it the views would keep their layout defaults
        // until a setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are 0x1 for hasReminder, 0x2 for card, 0x4 for the notification
                // listener, 0x8 for hasNotification and 0x10 for the reminder listener. Then come
                // 0x20 for the series-label listener, 0x40 for isSeriesView, 0x80 for the
                // portability listener and 0x100 for the play listener. 0x200 is part of every
                // mask that guards a view update in executeBindings, so this one bit refreshes
                // every view.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by the hasReminder observer, means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id that matches no branch returns false and stores nothing, and a value of the wrong
        // type throws ClassCastException from the cast.
        boolean variableSet = true;
        if (9 == variableId) {
            setCard((fi.melrivia.areena.appui.model.ViewModelCard) variable);
        }
        else if (69 == variableId) {
            setOnClickNotificationButton((android.view.View.OnClickListener) variable);
        }
        else if (25 == variableId) {
            setHasNotification((java.lang.Boolean) variable);
        }
        else if (71 == variableId) {
            setOnClickReminder((android.view.View.OnClickListener) variable);
        }
        else if (72 == variableId) {
            setOnClickSeriesLabel((android.view.View.OnClickListener) variable);
        }
        else if (45 == variableId) {
            setIsSeriesView((java.lang.Boolean) variable);
        }
        else if (85 == variableId) {
            setOnStartPortabilityIdentificationClickListener((android.view.View.OnClickListener) variable);
        }
        else if (70 == variableId) {
            setOnClickPlay((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCard(@Nullable fi.melrivia.areena.appui.model.ViewModelCard Card) {
        this.mCard = Card;
        // Bit 0x2 makes executeBindings re-read every card property and move the hasReminder
        // observer to the new card. Each setter below keeps the same order of store, flag, notify
        // and rebind, using its own bit.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setOnClickNotificationButton(@Nullable android.view.View.OnClickListener OnClickNotificationButton) {
        this.mOnClickNotificationButton = OnClickNotificationButton;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setHasNotification(@Nullable java.lang.Boolean HasNotification) {
        // A null value is treated as false later, through safeUnbox.
        this.mHasNotification = HasNotification;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setOnClickReminder(@Nullable android.view.View.OnClickListener OnClickReminder) {
        this.mOnClickReminder = OnClickReminder;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setOnClickSeriesLabel(@Nullable android.view.View.OnClickListener OnClickSeriesLabel) {
        this.mOnClickSeriesLabel = OnClickSeriesLabel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setIsSeriesView(@Nullable java.lang.Boolean IsSeriesView) {
        // A null value unboxes to false, so the description is made non-toggleable.
        this.mIsSeriesView = IsSeriesView;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setOnStartPortabilityIdentificationClickListener(@Nullable android.view.View.OnClickListener OnStartPortabilityIdentificationClickListener) {
        this.mOnStartPortabilityIdentificationClickListener = OnStartPortabilityIdentificationClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    @Override
    public void setOnClickPlay(@Nullable android.view.View.OnClickListener OnClickPlay) {
        this.mOnClickPlay = OnClickPlay;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; executeBindings registers it through
        // updateRegistration.
        switch (localFieldId) {
        case 0 :
            return onChangeCardHasReminder((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardHasReminder(androidx.databinding.ObservableBoolean CardHasReminder, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and returns true; any other fieldId is ignored and the
        // method returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so a single pass does not mix old and new values.
        fi.melrivia.areena.appui.model.ViewModelCard card = mCard;
        android.view.View.OnClickListener onClickNotificationButton = mOnClickNotificationButton;
        android.view.View.OnClickListener onClickSeriesLabel = mOnClickSeriesLabel;
        boolean utilsInstanceIsNullOrEmptyCardDescription = false;
        java.lang.Boolean hasNotification = mHasNotification;
        java.util.List<fi.melrivia.areena.appui.model.AppUiMenuChildNavigator> cardExternalLinks = null;
        boolean hasNotificationNot = false;
        boolean cardPresentationLink = false;
        android.view.View.OnClickListener onClickReminder = mOnClickReminder;
        fi.melrivia.areena.appui.model.AppUiMenuChildActivator cardReminderOrLoginActivator = null;
        androidx.databinding.ObservableBoolean cardHasReminder = null;
        boolean utilsInstanceIsNullOrEmptyCardAvailabilityDescription = false;
        java.lang.String fragmentDetailsReminderButtonAndroidStringAppReminderReminderSetReminder = null;
        int fragmentDetailsReminderButtonAndroidColorReminderOrangeReminderTemp = 0;
        java.lang.String fragmentDetailsReminderButtonAndroidColorReminderTemp = null;
        java.lang.String cardTitle = null;
        boolean cardGeoRestrictedAndUserInEU = false;
        java.lang.String cardFormattedDuration = null;
        fi.melrivia.areena.appui.model.AppUiIcon cardReminderOrLoginActivatorGetIcon = null;
        java.lang.String cardAvailabilityDescription = null;
        boolean cardGeoRestrictedAndUserInEUNot = false;
        java.lang.Boolean isSeriesView = mIsSeriesView;
        android.view.View.OnClickListener onStartPortabilityIdentificationClickListener = mOnStartPortabilityIdentificationClickListener;
        java.lang.String cardDescription = null;
        boolean cardFormattedDurationNull = false;
        android.view.View.OnClickListener onClickPlay = mOnClickPlay;
        fi.melrivia.areena.model.Image cardOverlayLogoImage = null;
        boolean cardOverlayLogoImageNull = false;
        boolean cardOverlayLogoImageNotNull = false;
        fi.melrivia.areena.model.Image cardImage = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSeriesView = false;
        boolean cardHasReminderGet = false;
        boolean cardHasPlayNavigatorNot = false;
        boolean fragmentDetailsReminderButtonIsGone = false;
        boolean fragmentDetailsPlayButtonIsGone = false;
        boolean fragmentDetailsDescriptionIsGone = false;
        android.graphics.drawable.Drawable fragmentDetailsNotificationControlButtonDrawable = null;
        java.lang.String fragmentDetailsNotificationControlButtonText = null;

        // 0x203 covers a card change, a hasReminder change or a full refresh.
        if ((dirtyFlags & 0x203L) != 0) {

                // The card's display properties are re-read only for a card change or a full
                // refresh; a change to hasReminder alone skips this block.
                if ((dirtyFlags & 0x202L) != 0) {

                    // A null card leaves every value at its default, so text goes null and the
                    // flags go false.
                    if (card != null) {
                        // read card.externalLinks
                        cardExternalLinks = card.getLinks();
                        // read card.presentationLink
                        cardPresentationLink = card.isPresentationLink();
                        // read card.title
                        cardTitle = card.getTitle();
                        // read card.overlayLogoImage
                        cardOverlayLogoImage = card.getOverlayLogoImage();
                        // read card.geoRestrictedAndUserInEU
                        cardGeoRestrictedAndUserInEU = card.isGeoRestrictedAndUserInEU();
                        // read card.formattedDuration
                        cardFormattedDuration = card.getFormattedDuration();
                        // read card.description
                        cardDescription = card.getDescription();
                        // read card.availabilityDescription
                        cardAvailabilityDescription = card.getAvailabilityDescription();
                        // read card.image
                        cardImage = card.getImage();
                    }

                    // These branch bits decide which values are computed further down. Only the
                    // non-presentation bits 0x40000 and 0x1000000 enable the reminder-activator
                    // check and the play-navigator read.
                    if(cardPresentationLink) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x2000000L;
                    } else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x1000000L;
                    }

                    // With a null overlay logo, NotNull is false and Null is true, so both titles
                    // stay visible and the logo view is hidden.
                    cardOverlayLogoImageNotNull = cardOverlayLogoImage != null;
                    cardOverlayLogoImageNull = cardOverlayLogoImage == null;
                    cardGeoRestrictedAndUserInEUNot = !cardGeoRestrictedAndUserInEU;
                    cardFormattedDurationNull = cardFormattedDuration == null;
                    // read Utils.INSTANCE.isNullOrEmpty(card.description)
                    utilsInstanceIsNullOrEmptyCardDescription = fi.melrivia.areena.util.Utils.INSTANCE.isNullOrEmpty(cardDescription);

                    // Only an empty description sets 0x800000, which triggers the
                    // availability-description check that decides whether the description view
                    // hides.
                    if(utilsInstanceIsNullOrEmptyCardDescription) {
                            dirtyFlags |= 0x800000L;
                    } else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                // This block runs for a hasReminder-only change too, so the activator and the
                // observable are re-read from the current card.
                if (card != null) {
                    // read card.reminderOrLoginActivator
                    cardReminderOrLoginActivator = card.getReminderOrLoginActivator();
                    // read card.hasReminder
                    cardHasReminder = card.getHasReminder();
                }
                // Observes the card's hasReminder in slot 0, so flipping it calls onFieldChange
                // and triggers a rebind.
                updateRegistration(0, cardHasReminder);

                if (cardReminderOrLoginActivator != null) {
                    // read card.reminderOrLoginActivator.icon
                    cardReminderOrLoginActivatorGetIcon = cardReminderOrLoginActivator.getIcon();
                }

                if (cardHasReminder != null) {
                    // read card.hasReminder.get()
                    cardHasReminderGet = cardHasReminder.get();
                }

                if(cardHasReminderGet) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x200000L;
                } else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x100000L;
                }
                // Example: when hasReminder is true, the icon color is reminder_orange, the text
                // is reminder_remove_reminder and the first literal tint is used. When it is
                // false, or the card or its observable is null, the values are palette_white,
                // reminder_set_reminder and the second literal.
                fragmentDetailsReminderButtonAndroidColorReminderOrangeReminderTemp = cardHasReminderGet ? getColorFromResource(fragmentDetailsReminderButton, R.color.reminder_orange) : getColorFromResource(fragmentDetailsReminderButton, R.color.palette_white);
                fragmentDetailsReminderButtonAndroidStringAppReminderReminderSetReminder = cardHasReminderGet ? fragmentDetailsReminderButton.getResources().getString(R.string.reminder_remove_reminder) : fragmentDetailsReminderButton.getResources().getString(R.string.reminder_set_reminder);
                fragmentDetailsReminderButtonAndroidColorReminderTemp = cardHasReminderGet ? "#ff8f33" : "#ffffff";
        }
        if ((dirtyFlags & 0x208L) != 0) {

            // read !hasNotification
            hasNotificationNot = !androidx.databinding.ViewDataBinding.safeUnbox(hasNotification);

            if(hasNotificationNot) {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000L;
            } else {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
            }
            // The not-subscribed state gets ic_notifications_24dp and the "set" text; a subscribed
            // state gets the subscribed icon and the "remove" text.
            fragmentDetailsNotificationControlButtonDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(fragmentDetailsNotificationControlButton.getContext(), hasNotificationNot ? R.drawable.ic_notifications_24dp : R.drawable.ic_notifications_subscribed_24dp);
            fragmentDetailsNotificationControlButtonText = fragmentDetailsNotificationControlButton.getResources().getString(hasNotificationNot ? R.string.notification_control_button_text_set : R.string.notification_control_button_text_remove);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxIsSeriesView = androidx.databinding.ViewDataBinding.safeUnbox(isSeriesView);
        }
        if ((dirtyFlags & 0x40000L) != 0) {
            // This is reached only for non-presentation cards: the reminder button hides when the
            // card offers no reminder-or-login activator.
            fragmentDetailsReminderButtonIsGone = cardReminderOrLoginActivator == null;
        }
        if ((dirtyFlags & 0x800000L) != 0) {
            // This is evaluated only when the description is empty, since the availability text
            // matters only then.
            utilsInstanceIsNullOrEmptyCardAvailabilityDescription = fi.melrivia.areena.util.Utils.INSTANCE.isNullOrEmpty(cardAvailabilityDescription);
        }
        if ((dirtyFlags & 0x1000000L) != 0) {
            // A null card counts as having no play navigator, so the play button ends up hidden.
            cardHasPlayNavigatorNot = !(card != null ? card.getHasPlayNavigator() : false);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            // presentation links hide both the reminder and the play button
            fragmentDetailsReminderButtonIsGone = cardPresentationLink ? true : fragmentDetailsReminderButtonIsGone;
            // Example: with an empty description and a non-empty availability description, gone is
            // false. With both empty, gone is true. With a non-empty description, gone is false
            // whatever the availability text is.
            fragmentDetailsDescriptionIsGone = utilsInstanceIsNullOrEmptyCardDescription ? utilsInstanceIsNullOrEmptyCardAvailabilityDescription : false;
            // Example: for a non-presentation card without a play navigator, gone is true; for a
            // presentation link, gone is always true.
            fragmentDetailsPlayButtonIsGone = cardPresentationLink ? true : cardHasPlayNavigatorNot;
        }

        if ((dirtyFlags & 0x202L) != 0) {
            // The header image loads at size "xhuge".
            CloudinaryAdapter.loadImage(this.fragmentDetailsCollapsingImage, cardImage, "xhuge", null, null);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.fragmentDetailsDescription, fragmentDetailsDescriptionIsGone);
            this.fragmentDetailsDescription.setLinks(cardExternalLinks);
            this.fragmentDetailsDescription.setPreviewText(cardAvailabilityDescription);
            this.fragmentDetailsDescription.setText(cardDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentDetailsDurationText, cardFormattedDuration);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.fragmentDetailsDurationText, cardFormattedDurationNull);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.fragmentDetailsGeoRestrictedButton, cardGeoRestrictedAndUserInEUNot);
            // A present overlay logo hides both title views, and mboundView4 shows the logo in
            // their place.
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.fragmentDetailsLargeTitle, cardOverlayLogoImageNotNull);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.fragmentDetailsPlayButton, fragmentDetailsPlayButtonIsGone);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.fragmentDetailsReminderButton, fragmentDetailsReminderButtonIsGone);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.fragmentDetailsSmallTitle, cardOverlayLogoImageNotNull);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.mboundView4, cardOverlayLogoImageNull);
            CloudinaryAdapter.loadImage(this.mboundView4, cardOverlayLogoImage, "large", null, null);

            // The content description is set only when the build SDK level is at least 4, and it
            // uses the card title for the logo image.
            if (getBuildSdkInt() >= 4) {
                this.mboundView4.setContentDescription(cardTitle);
            }
        }
        if ((dirtyFlags & 0x240L) != 0) {
            // Only the isSeriesView bit or a full refresh updates whether the description can be
            // toggled.
            this.fragmentDetailsDescription.setIsToggleable(androidxDatabindingViewDataBindingSafeUnboxIsSeriesView);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.fragmentDetailsGeoRestrictedButton.setOnClickListener(onStartPortabilityIdentificationClickListener);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.fragmentDetailsNotificationControlButton, fragmentDetailsNotificationControlButtonDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentDetailsNotificationControlButton, fragmentDetailsNotificationControlButtonText);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.fragmentDetailsNotificationControlButton.setOnClickListener(onClickNotificationButton);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // The notification button is hidden only when the full-refresh bit is set; its icon,
            // text and listener are still updated by their own bits.
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.fragmentDetailsNotificationControlButton, true);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // 0x300 means a new play listener or a full refresh; the other listener blocks follow
            // the same rule with their own bits.
            this.fragmentDetailsPlayButton.setOnClickListener(onClickPlay);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            this.fragmentDetailsReminderButton.setOnClickListener(onClickReminder);
        }
        if ((dirtyFlags & 0x203L) != 0) {
            // This applies the reminder text, tint and icon color chosen above; a null activator
            // passes a null icon to setupButtonIcon.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentDetailsReminderButton, fragmentDetailsReminderButtonAndroidStringAppReminderReminderSetReminder);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.tintButtonWithColor(this.fragmentDetailsReminderButton, fragmentDetailsReminderButtonAndroidColorReminderTemp);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setupButtonIcon(this.fragmentDetailsReminderButton, cardReminderOrLoginActivatorGetIcon, fragmentDetailsReminderButtonAndroidColorReminderOrangeReminderTemp);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.fragmentDetailsSmallTitle.setOnClickListener(onClickSeriesLabel);
        }
    }
}
