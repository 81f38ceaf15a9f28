/*
 * Binds a video details header layout to a card view model and to a set of click listeners and
 * flags. Each setter stores its value, sets one bit in mDirtyFlags and asks for a rebind.
 * executeBindings later copies and clears those bits, then updates only the views whose inputs
 * changed. The card's hasReminder observable is registered as local field 0, so a change inside it
 * reaches onFieldChange and marks bit 0x1 without the card being set again. Bit 0x200 means a full
 * refresh and is part of every mask, so invalidateAll rewrites every view.
 */
package fi.melrivia.areena.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.melrivia.areena.R;

/**
 * Meaning of the bits in mDirtyFlags: 0x1 is card.hasReminder contents, 0x2 the card, 0x4 the
 * notification listener, 0x8 hasNotification, 0x10 the reminder listener, 0x20 the series label
 * listener, 0x40 isSeriesView, 0x80 the portability listener, 0x100 the play listener and 0x200
 * everything. Bits from 0x400 up are set only on the local copy inside executeBindings, to record
 * which way a condition went.
 */
public class DetailsHeaderLayoutVideoBindingImpl extends DetailsHeaderLayoutVideoBinding  {

    /**
     * There are no included layouts, so mapBindings resolves every view from this layout alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression go into fixed slots 13 to 17 of the bindings
     * array. The other slots are filled from the layout's binding tags. Every slot must stay below
     * the array size of 18 that is passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageWrapper, 13);
        sViewsWithIds.put(R.id.fragment_details_color_overlay, 14);
        sViewsWithIds.put(R.id.fragment_details_controls_top_barrier, 15);
        sViewsWithIds.put(R.id.flow, 16);
        sViewsWithIds.put(R.id.fragment_details_controls_bottom_barrier, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Frame around the overlay logo; it is hidden when the card has no overlay logo image.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    /**
     * Shows the card's overlay logo with size key "large", and uses the card title as its content
     * description.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;

    /**
     * mapBindings walks the view tree under root and returns an 18-slot array. The private
     * constructor then unpacks that array by slot number.
     */
    public DetailsHeaderLayoutVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DetailsHeaderLayoutVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, which matches local field id 0 used for
        // card.hasReminder. The two null arguments are views declared by the parent binding that
        // this layout does not contain.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.helper.widget.Flow) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , null
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (fi.melrivia.areena.ui.view.ExpandableTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.Button) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            );
        // Clearing the tags removes the binding-expression tags that mapBindings used to find
        // these views.
        this.fragmentDetailsCollapsingImage.setTag(null);
        this.fragmentDetailsDescription.setTag(null);
        this.fragmentDetailsDurationText.setTag(null);
        this.fragmentDetailsGeoRestrictedButton.setTag(null);
        this.fragmentDetailsLargeTitle.setTag(null);
        this.fragmentDetailsNotificationControlButton.setTag(null);
        this.fragmentDetailsPlayButton.setTag(null);
        this.fragmentDetailsReminderButton.setTag(null);
        this.fragmentDetailsRestrictionGroup.setTag(null);
        this.fragmentDetailsSmallTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then queues the first full
        // bind, so the views get filled even if no setter is ever called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing because 0x200 alone already matches every mask in
                // executeBindings, so any other pending bit adds nothing.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings clears the flags. It turns
     * true again after any setter call or hasReminder change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a value to the matching setter by its numeric property id. A value of the wrong type
     * fails the cast with ClassCastException. An unknown id returns false, so the caller can tell
     * that the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // Nothing is stored for an unknown id, and no rebind is requested.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Most views depend on the card. After this call, the next pass reads all card properties
     * again under masks 0x202 and 0x203 and registers the new card's hasReminder observable.
     */
    @Override
    public void setCard(@Nullable fi.melrivia.areena.appui.model.ViewModelCard Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged(9) tells observers of this binding that the card property changed.
        // requestRebind schedules executeBindings instead of running it at once.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Follows the same pattern as setCard, using bit 0x4. Only the notification button's click
     * listener is refreshed from it.
     */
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
        // Uses bit 0x8. It picks the notification button's icon and text, and a null value counts
        // as false.
        this.mHasNotification = HasNotification;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setOnClickReminder(@Nullable android.view.View.OnClickListener OnClickReminder) {
        // Uses bit 0x10. It only replaces the reminder button's click listener; the button's text,
        // tint and icon follow the card instead.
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
        // Uses bit 0x40. It decides whether the description view can be toggled, and a null value
        // counts as false.
        this.mIsSeriesView = IsSeriesView;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setOnStartPortabilityIdentificationClickListener(@Nullable android.view.View.OnClickListener OnStartPortabilityIdentificationClickListener) {
        // Uses bit 0x80. The listener goes to the geo-restricted button.
        this.mOnStartPortabilityIdentificationClickListener = OnStartPortabilityIdentificationClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    @Override
    public void setOnClickPlay(@Nullable android.view.View.OnClickListener OnClickPlay) {
        // Uses bit 0x100. The listener goes to the play button.
        this.mOnClickPlay = OnClickPlay;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    /**
     * The base class calls this when a registered observable changes. The only slot is
     * localFieldId 0, which is bound to card.hasReminder by updateRegistration. Returning true
     * makes the base class request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCardHasReminder((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 covers any change to the boolean. It marks bit 0x1, which matches only mask
     * 0x203, so only the reminder values are recomputed. Any other field id returns false and
     * triggers nothing.
     */
    private boolean onChangeCardHasReminder(androidx.databinding.ObservableBoolean CardHasReminder, int fieldId) {
        switch (fieldId) {
            // any change of the observable value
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
        // The copy and clear happen under the lock. That way a setter called during this pass sets
        // fresh bits for the next pass, and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so that one pass works from a single set of values, even if
        // a setter stores a new value while the pass runs.
        fi.melrivia.areena.appui.model.ViewModelCard Card = mCard;
        android.view.View.OnClickListener OnClickNotificationButton = mOnClickNotificationButton;
        java.lang.Boolean HasNotification = mHasNotification;
        android.view.View.OnClickListener OnClickReminder = mOnClickReminder;
        android.view.View.OnClickListener OnClickSeriesLabel = mOnClickSeriesLabel;
        java.lang.Boolean IsSeriesView = mIsSeriesView;
        android.view.View.OnClickListener OnStartPortabilityIdentificationClickListener = mOnStartPortabilityIdentificationClickListener;
        android.view.View.OnClickListener OnClickPlay = mOnClickPlay;
        java.util.List<fi.melrivia.areena.appui.model.AppUiMenuChildNavigator> CardExternalLinks = null;
        boolean CardIsPresentationLink = false;
        java.lang.String CardTitle = null;
        fi.melrivia.areena.model.Image CardOverlayLogoImage = null;
        java.lang.String CardFormattedDuration = null;
        java.lang.String CardDescription = null;
        java.lang.String CardAvailabilityDescription = null;
        fi.melrivia.areena.model.Image CardImage = null;
        boolean CardOverlayLogoImageNotNull = false;
        boolean CardOverlayLogoImageNull = false;
        boolean CardIsNotGeoRestrictedAndUserInEU = false;
        boolean CardFormattedDurationNull = false;
        boolean CardDescriptionIsNullOrEmpty = false;
        boolean CardWarningsNotExist = false;
        fi.melrivia.areena.appui.model.AppUiMenuChildActivator CardReminderOrLoginActivator = null;
        fi.melrivia.areena.appui.model.AppUiIcon CardReminderOrLoginActivatorIcon = null;
        androidx.databinding.ObservableBoolean CardHasReminder = null;
        boolean CardHasReminderGet = false;
        int reminderButtonColor = 0;
        java.lang.String reminderButtonText = null;
        java.lang.String reminderButtonTint = null;
        android.graphics.drawable.Drawable notificationControlButtonDrawable = null;
        java.lang.String notificationControlButtonText = null;
        boolean IsSeriesViewUnboxed = false;

        // Example: after setCard only bit 0x2 is set. Both 0x2 & 0x203 and 0x2 & 0x202 are
        // nonzero, so the whole card block runs. After a hasReminder change only bit 0x1 is set:
        // the outer block runs but the inner 0x202 block is skipped, so only the reminder button
        // values are recomputed.
        if ((dirtyFlags & 0x203L) != 0) {
            if ((dirtyFlags & 0x202L) != 0) {
                fi.melrivia.areena.appui.model.Labels CardLabels = null;
                boolean CardIsGeoRestrictedAndUserInEU = false;

                // With a null card every value keeps its default of null or false. The duration
                // view is then gone because formattedDuration is null. The geo button is gone
                // because its negated flag is true. The titles stay visible and the logo frame is
                // hidden.
                if (Card != null) {
                    // read Card.labels
                    CardLabels = Card.getLabels();
                    // read Card.externalLinks
                    CardExternalLinks = Card.getLinks();
                    // read Card.presentationLink
                    CardIsPresentationLink = Card.isPresentationLink();
                    // read Card.title
                    CardTitle = Card.getTitle();
                    // read Card.overlayLogoImage
                    CardOverlayLogoImage = Card.getOverlayLogoImage();
                    // read Card.geoRestrictedAndUserInEU
                    CardIsGeoRestrictedAndUserInEU = Card.isGeoRestrictedAndUserInEU();
                    // read Card.formattedDuration
                    CardFormattedDuration = Card.getFormattedDuration();
                    // read Card.description
                    CardDescription = Card.getDescription();
                    // read Card.availabilityDescription
                    CardAvailabilityDescription = Card.getAvailabilityDescription();
                    // read Card.image
                    CardImage = Card.getImage();
                }
                // Records the presentation-link result in local bits. 0x40000 and 0x1000000 mean
                // it is not a presentation link; 0x80000 and 0x2000000 mean it is. The visibility
                // checks further down read only 0x40000 and 0x1000000.
                if((dirtyFlags & 0x202L) != 0) {
                    if(CardIsPresentationLink) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // read Utils.warningsExist(Card.labels)
                boolean CardWarningsExist = fi.melrivia.areena.util.Utils.INSTANCE.warningsExist(CardLabels);
                // read Card.overlayLogoImage != null
                CardOverlayLogoImageNotNull = (CardOverlayLogoImage) != (null);
                // read Card.overlayLogoImage == null
                CardOverlayLogoImageNull = (CardOverlayLogoImage) == (null);
                // read !Card.geoRestrictedAndUserInEU
                CardIsNotGeoRestrictedAndUserInEU = !CardIsGeoRestrictedAndUserInEU;
                // read Card.formattedDuration == null
                CardFormattedDurationNull = (CardFormattedDuration) == (null);
                // read Utils.isNullOrEmpty(Card.description)
                CardDescriptionIsNullOrEmpty = fi.melrivia.areena.util.Utils.INSTANCE.isNullOrEmpty(CardDescription);
                // Bit 0x800000 means the description is null or empty, and 0x400000 means it has
                // text. descriptionGone reads 0x800000.
                if((dirtyFlags & 0x202L) != 0) {
                    if(CardDescriptionIsNullOrEmpty) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                // read !Utils.warningsExist(Card.labels)
                CardWarningsNotExist = !CardWarningsExist;
            }

            // This runs for card changes and for hasReminder changes, so the observable is looked
            // up again whenever the card is replaced.
            if (Card != null) {
                // read Card.reminderOrLoginActivator
                CardReminderOrLoginActivator = Card.getReminderOrLoginActivator();
                // read Card.hasReminder
                CardHasReminder = Card.getHasReminder();
            }
            // Moves listener slot 0 to the current card's hasReminder. With no card it passes
            // null, which releases the previous observable, so changes on an old card no longer
            // trigger rebinds.
            updateRegistration(0, CardHasReminder);

            if (CardReminderOrLoginActivator != null) {
                // read Card.reminderOrLoginActivator.icon
                CardReminderOrLoginActivatorIcon = CardReminderOrLoginActivator.getIcon();
            }
            // A missing observable reads as false, which gives the set-reminder text and white.
            if (CardHasReminder != null) {
                // read Card.hasReminder.get()
                CardHasReminderGet = CardHasReminder.get();
            }
            // The local bits record the branch taken. The color, text and tint below are chosen
            // from the same value. When hasReminder is true they are reminder_orange, the
            // remove-reminder text and tint "#ff8f33". When it is false they are palette_white,
            // the set-reminder text and "#ffffff".
            if((dirtyFlags & 0x203L) != 0) {
                if(CardHasReminderGet) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x100000L;
                }
            }

            // read Card.hasReminder.get() ? @color/reminder_orange: @color/palette_white
            reminderButtonColor = getColorFromResource(fragmentDetailsReminderButton, (CardHasReminderGet) ? R.color.reminder_orange: R.color.palette_white);
            // read Card.hasReminder.get() ? R.string.reminder_remove_reminder: R.string.reminder_set_reminder
            reminderButtonText = fragmentDetailsReminderButton.getResources().getString((CardHasReminderGet) ? R.string.reminder_remove_reminder: R.string.reminder_set_reminder);
            // read Card.hasReminder.get() ? "#ff8f33": "#ffffff"
            reminderButtonTint = (CardHasReminderGet) ? "#ff8f33": "#ffffff";
        }
        // Mask 0x208 covers a hasNotification change or a full refresh.
        if ((dirtyFlags & 0x208L) != 0) {
            // read !HasNotification
            boolean HasNoNotification = !androidx.databinding.ViewDataBinding.safeUnbox(HasNotification);
            // safeUnbox turns null into false. A null hasNotification therefore picks the plain
            // bell icon and the set text, the same as false does.
            if((dirtyFlags & 0x208L) != 0) {
                if(HasNoNotification) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
            }

            notificationControlButtonDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(fragmentDetailsNotificationControlButton.getContext(), (HasNoNotification) ? R.drawable.ic_notifications_24dp: R.drawable.ic_notifications_subscribed_24dp);
            notificationControlButtonText = fragmentDetailsNotificationControlButton.getResources().getString((HasNoNotification) ? R.string.notification_control_button_text_set: R.string.notification_control_button_text_remove);
        }
        // Unboxed only when isSeriesView or everything changed. Null gives false, so the
        // description is not toggleable.
        if ((dirtyFlags & 0x240L) != 0) {
            IsSeriesViewUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(IsSeriesView);
        }

        // The reminder button is hidden for presentation links or when there is no reminder activator
        boolean reminderButtonGone = ((dirtyFlags & 0x40000L) != 0) && CardReminderOrLoginActivator == null;
        // The description is hidden only when both the description and the availability text are empty
        boolean descriptionGone = ((dirtyFlags & 0x800000L) != 0) ? fi.melrivia.areena.util.Utils.INSTANCE.isNullOrEmpty(CardAvailabilityDescription) : false;
        // The play button is hidden for presentation links or when there is nothing to play
        boolean playButtonGone = ((dirtyFlags & 0x1000000L) != 0) ? !(Card != null ? Card.getHasPlayNavigator() : false) : false;
        // The values above cover the case where the card is not a presentation link. These
        // overrides hide play and reminder for presentation links, and keep a non-empty
        // description visible. Example: an empty description with a non-empty availability text
        // sets bit 0x800000. isNullOrEmpty of the availability text is false, so descriptionGone
        // stays false and the view shows the preview.
        if ((dirtyFlags & 0x202L) != 0) {
            if (CardIsPresentationLink) {
                reminderButtonGone = true;
            }
            if (!CardDescriptionIsNullOrEmpty) {
                descriptionGone = false;
            }
            if (CardIsPresentationLink) {
                playButtonGone = true;
            }
        }
        else {
            // When the card has not changed, these values go unused, because they are applied only
            // inside the 0x202 block below.
            playButtonGone = false;
            reminderButtonGone = false;
            descriptionGone = false;
        }

        // Applies every view that depends on the card. When an overlay logo exists, both titles
        // are hidden. When it does not, the logo frame is hidden. So either the titles or the logo
        // frame are shown. The geo button shows only for a geo-restricted card with the user in
        // the EU. The restriction group hides when warningsExist is false.
        if ((dirtyFlags & 0x202L) != 0) {
            // Loads the card image with size key "xhuge".
            fi.melrivia.areena.appui.bindingadapter.CloudinaryAdapter.loadImage(this.fragmentDetailsCollapsingImage, CardImage, "xhuge", null, null);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.fragmentDetailsDescription, descriptionGone);
            // The description view gets the external links, then the availability text as preview,
            // then the description. Its visibility was set just above from descriptionGone.
            this.fragmentDetailsDescription.setLinks(CardExternalLinks);
            this.fragmentDetailsDescription.setPreviewText(CardAvailabilityDescription);
            this.fragmentDetailsDescription.setText(CardDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentDetailsDurationText, CardFormattedDuration);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.fragmentDetailsDurationText, CardFormattedDurationNull);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.fragmentDetailsGeoRestrictedButton, CardIsNotGeoRestrictedAndUserInEU);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.fragmentDetailsLargeTitle, CardOverlayLogoImageNotNull);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.fragmentDetailsPlayButton, playButtonGone);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.fragmentDetailsReminderButton, reminderButtonGone);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.fragmentDetailsRestrictionGroup, CardWarningsNotExist);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.fragmentDetailsSmallTitle, CardOverlayLogoImageNotNull);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.mboundView4, CardOverlayLogoImageNull);
            fi.melrivia.areena.appui.bindingadapter.CloudinaryAdapter.loadImage(this.mboundView5, CardOverlayLogoImage, "large", null, null);
            // setContentDescription exists from API level 4, and this check keeps the call off
            // older platforms.
            if(getBuildSdkInt() >= 4) {
                this.mboundView5.setContentDescription(CardTitle);
            }
        }
        // Bit 0x40 or a full refresh updates whether the description can be toggled.
        if ((dirtyFlags & 0x240L) != 0) {
            this.fragmentDetailsDescription.setIsToggleable(IsSeriesViewUnboxed);
        }
        // Each listener is applied when its own bit or the full-refresh bit is set. The value is
        // passed on exactly as it was stored, including null.
        if ((dirtyFlags & 0x280L) != 0) {
            this.fragmentDetailsGeoRestrictedButton.setOnClickListener(((android.view.View.OnClickListener) OnStartPortabilityIdentificationClickListener));
        }
        if ((dirtyFlags & 0x208L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.fragmentDetailsNotificationControlButton, notificationControlButtonDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentDetailsNotificationControlButton, notificationControlButtonText);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.fragmentDetailsNotificationControlButton.setOnClickListener(((android.view.View.OnClickListener) OnClickNotificationButton));
        }
        // Only bit 0x200 reaches this, and only invalidateAll sets it. On each full refresh the
        // notification button is passed true for gone. No other line in this class changes that
        // button's visibility.
        if ((dirtyFlags & 0x200L) != 0) {
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.fragmentDetailsNotificationControlButton, (boolean) true);
        }
        // Bit 0x100 or a full refresh applies the play listener. The play button's visibility
        // comes from the card block.
        if ((dirtyFlags & 0x300L) != 0) {
            this.fragmentDetailsPlayButton.setOnClickListener(((android.view.View.OnClickListener) OnClickPlay));
        }
        if ((dirtyFlags & 0x210L) != 0) {
            this.fragmentDetailsReminderButton.setOnClickListener(((android.view.View.OnClickListener) OnClickReminder));
        }
        // Runs for card, hasReminder or full-refresh changes. The icon comes from the card's
        // reminder-or-login activator and is drawn in reminderButtonColor. It is null when there
        // is no card or no activator.
        if ((dirtyFlags & 0x203L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentDetailsReminderButton, reminderButtonText);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.tintButtonWithColor(this.fragmentDetailsReminderButton, reminderButtonTint);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setupButtonIcon(this.fragmentDetailsReminderButton, CardReminderOrLoginActivatorIcon, reminderButtonColor);
        }
        // The series label listener goes on the small title, which is visible only when the card
        // has no overlay logo.
        if ((dirtyFlags & 0x220L) != 0) {
            this.fragmentDetailsSmallTitle.setOnClickListener(((android.view.View.OnClickListener) OnClickSeriesLabel));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
