/*
 * Binds a view-model card, several click listeners and two Boolean flags to the views of an audio
 * episode details header, and updates each view only when an input it reads has changed. Every
 * setter stores its value, sets one bit in mDirtyFlags under the object's lock and requests a
 * rebind. executeBindings later takes and clears those bits in one step, works out texts and
 * visibility from the card, and pushes them into the views. The card's isInUserQueue
 * ObservableBoolean is also watched, so toggling it alone re-runs only the queue-button label
 * logic. Bit 0x400 means a full refresh, and the constructor sets it through invalidateAll.
 */
package fi.melrivia.areena.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.R;

/**
 * In mDirtyFlags, bits 0x1 to 0x200 mark, in order: the queue observable, card, user-queue icon,
 * notification listener, queue listener, hasNotification, series-label listener, isSeriesView,
 * portability listener and play listener. Bits from 0x800 up are set only on the local copy inside
 * executeBindings, to record which branch of a condition was taken.
 */
public class DetailsHeaderLayoutAudioEpisodeBindingImpl extends DetailsHeaderLayoutAudioEpisodeBinding {

    /**
     * Null because this layout pulls in no included layouts whose bindings would need mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, keyed by id to their slot in the bindings
     * array so mapBindings can find them without a layout tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 9 to 13 follow the eight bound views in slots 1 to 8, and the root sits in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_details_audio_background, 9);
        sViewsWithIds.put(R.id.fragment_details_color_overlay, 10);
        sViewsWithIds.put(R.id.fragment_details_large_title, 11);
        sViewsWithIds.put(R.id.fragment_details_controls_flow, 12);
        sViewsWithIds.put(R.id.fragment_details_restriction_group, 13);
    }
    /**
     * Root ConstraintLayout taken from slot 0 of the bindings array; it has no public field in the
     * superclass, so it is kept here.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DetailsHeaderLayoutAudioEpisodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 14 slots, 0 through 13, which must cover every index used by sViewsWithIds
        // and by the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DetailsHeaderLayoutAudioEpisodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, which is the single isInUserQueue
        // registration made under id 0 in executeBindings. The view arguments must follow the
        // superclass constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[12]
            , (fi.melrivia.areena.ui.view.ExpandableTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.Button) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the layout tags that mapBindings used to locate each bound view, so they don't
        // linger on the views after binding.
        this.fragmentDetailsAddQueueButton.setTag(null);
        this.fragmentDetailsCollapsingImage.setTag(null);
        this.fragmentDetailsDescription.setTag(null);
        this.fragmentDetailsDurationText.setTag(null);
        this.fragmentDetailsGeoRestrictedButton.setTag(null);
        this.fragmentDetailsNotificationControlButton.setTag(null);
        this.fragmentDetailsPlayButton.setTag(null);
        this.fragmentDetailsSmallTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view, so a later lookup of the binding for the same
        // view returns this instance.
        setRootTag(root);
        // Without this, nothing would be drawn until some setter ran, because 0x400 is what makes
        // every block in executeBindings run on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, since every mask tested in executeBindings includes 0x400, so
        // any individual bits already set would be redundant.
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use; any set bit, including the 0x400
        // set at construction, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each known variable id goes to its typed setter, and a value of the wrong type fails at
        // the cast. Unknown ids leave this false, which tells the caller the variable doesn't
        // belong to this layout.
        boolean variableSet = true;
        if (9 == variableId) {
            setCard((fi.melrivia.areena.appui.model.ViewModelCard) variable);
        }
        else if (126 == variableId) {
            setUserQueueIcon((fi.melrivia.areena.appui.model.AppUiIcon) variable);
        }
        else if (69 == variableId) {
            setOnClickNotificationButton((android.view.View.OnClickListener) variable);
        }
        else if (74 == variableId) {
            setOnClickUserQueueButton((android.view.View.OnClickListener) variable);
        }
        else if (25 == variableId) {
            setHasNotification((java.lang.Boolean) variable);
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

    /**
     * Only stores the card and marks bit 0x2. The watch on card.isInUserQueue is moved to the new
     * card later, inside executeBindings, and not here.
     */
    @Override
    public void setCard(@Nullable fi.melrivia.areena.appui.model.ViewModelCard Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id that setVariable maps to setCard, so property listeners on this binding
        // see the change.
        notifyPropertyChanged(9);
        // Only schedules executeBindings; several setters called in a row just OR their bits
        // together and are handled in one pass.
        super.requestRebind();
    }
    /**
     * Marks bit 0x4, which drives only the queue button's icon.
     */
    @Override
    public void setUserQueueIcon(@Nullable fi.melrivia.areena.appui.model.AppUiIcon UserQueueIcon) {
        this.mUserQueueIcon = UserQueueIcon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    /**
     * Marks bit 0x8, which drives only the notification button's click listener.
     */
    @Override
    public void setOnClickNotificationButton(@Nullable android.view.View.OnClickListener OnClickNotificationButton) {
        this.mOnClickNotificationButton = OnClickNotificationButton;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(69);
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
    /**
     * Marks bit 0x20, which recomputes both the icon and the text of the notification button.
     */
    @Override
    public void setHasNotification(@Nullable java.lang.Boolean HasNotification) {
        this.mHasNotification = HasNotification;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setOnClickSeriesLabel(@Nullable android.view.View.OnClickListener OnClickSeriesLabel) {
        this.mOnClickSeriesLabel = OnClickSeriesLabel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    /**
     * Marks bit 0x80, which drives only whether the description can be toggled.
     */
    @Override
    public void setIsSeriesView(@Nullable java.lang.Boolean IsSeriesView) {
        this.mIsSeriesView = IsSeriesView;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setOnStartPortabilityIdentificationClickListener(@Nullable android.view.View.OnClickListener OnStartPortabilityIdentificationClickListener) {
        this.mOnStartPortabilityIdentificationClickListener = OnStartPortabilityIdentificationClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    /**
     * Marks bit 0x200, which reassigns only the play button's click listener.
     */
    @Override
    public void setOnClickPlay(@Nullable android.view.View.OnClickListener OnClickPlay) {
        this.mOnClickPlay = OnClickPlay;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the isInUserQueue observable registered in executeBindings, and no
        // other slot is registered. Returning false for any other id means no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeCardIsInUserQueue((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardIsInUserQueue(androidx.databinding.ObservableBoolean CardIsInUserQueue, int fieldId) {
        // An ObservableBoolean reports a set with field id 0, the all-properties id. Marking 0x1
        // then makes the 0x403 block re-read the queue state and relabel the button.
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
        // The flags are copied and zeroed under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are snapshotted into locals so a setter running on another thread can't change
        // one input halfway through the pass.
        fi.melrivia.areena.appui.model.ViewModelCard card = mCard;
        fi.melrivia.areena.appui.model.AppUiIcon userQueueIcon = mUserQueueIcon;
        android.view.View.OnClickListener onClickNotificationButton = mOnClickNotificationButton;
        android.view.View.OnClickListener onClickUserQueueButton = mOnClickUserQueueButton;
        java.lang.Boolean hasNotification = mHasNotification;
        android.view.View.OnClickListener onClickSeriesLabel = mOnClickSeriesLabel;
        java.lang.Boolean isSeriesViewValue = mIsSeriesView;
        android.view.View.OnClickListener onStartPortabilityIdentificationClickListener = mOnStartPortabilityIdentificationClickListener;
        android.view.View.OnClickListener onClickPlay = mOnClickPlay;
        java.lang.String cardGetDescription = null;
        java.lang.String availabilityDescription = null;
        java.lang.String cardFormattedDuration = null;
        java.util.List<fi.melrivia.areena.appui.model.AppUiMenuChildNavigator> cardGetExternalLinks = null;
        fi.melrivia.areena.appui.model.AppUiMenuChildActivator cardGetUserQueueOrLoginActivator = null;
        fi.melrivia.areena.model.Image cardGetImage = null;
        androidx.databinding.ObservableBoolean CardIsInUserQueue = null;
        boolean cardIsInUserQueueGet = false;
        boolean cardIsPresentationLink = false;
        boolean cardIsGeoRestrictedAndUserInEU = false;
        boolean geoRestrictedButtonGone = false;
        boolean durationTextGone = false;
        boolean userQueueActivatorMissing = false;
        boolean descriptionEmpty = false;
        boolean imageGone = false;
        java.lang.String durationText = null;
        java.lang.String userQueueString = null;
        boolean notificationNotSet = false;
        android.graphics.drawable.Drawable notificationButtonIcon = null;
        java.lang.String notificationButtonText = null;
        boolean isSeriesView = false;
        boolean userQueueUnavailable = false;
        boolean descriptionGone = false;
        boolean hasPlayNavigator = false;
        boolean noPlayNavigator = false;
        boolean playButtonGone = false;
        boolean noPlayNavigatorForQueue = false;
        boolean addQueueButtonGone = false;

        // Runs when the card changed (0x2), when its queue observable fired (0x1), or on a full
        // refresh (0x400).
        if ((dirtyFlags & 0x403L) != 0) {

            // Card-derived values are re-read only when the card itself changed or on a full
            // refresh; a bare queue toggle (0x1) skips this.
            if ((dirtyFlags & 0x402L) != 0) {

                // A null card leaves every value at its default: the image, activator and duration
                // stay null, so the image and duration views are hidden and the queue activator
                // counts as missing.
                if (card != null) {
                    // read card.externalLinks
                    cardGetExternalLinks = card.getLinks();
                    // read card.isPresentationLink
                    cardIsPresentationLink = card.isPresentationLink();
                    // read card.isGeoRestrictedAndUserInEU
                    cardIsGeoRestrictedAndUserInEU = card.isGeoRestrictedAndUserInEU();
                    // read card.formattedDuration
                    cardFormattedDuration = card.getFormattedDuration();
                    // read card.userQueueOrLoginActivator
                    cardGetUserQueueOrLoginActivator = card.getUserQueueOrLoginActivator();
                    // read card.description
                    cardGetDescription = card.getDescription();
                    // read card.availabilityDescription
                    availabilityDescription = card.getAvailabilityDescription();
                    // read card.image
                    cardGetImage = card.getImage();
                }

                // 0x800000 marks "not a presentation link", and later gates the only read of
                // hasPlayNavigator used for the play button.
                if ((dirtyFlags & 0x402L) != 0) {
                    if (cardIsPresentationLink) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }

                // read !card.isGeoRestrictedAndUserInEU
                geoRestrictedButtonGone = !cardIsGeoRestrictedAndUserInEU;
                // read (card.formattedDuration) == (null)
                durationTextGone = (cardFormattedDuration) == (null);
                // read (card.formattedDuration) + (" - ")
                durationText = (cardFormattedDuration) + (" - ");
                // read card.userQueueOrLoginActivator == null
                userQueueActivatorMissing = (cardGetUserQueueOrLoginActivator) == (null);
                // read Utils.isNullOrEmpty(card.description)
                descriptionEmpty = fi.melrivia.areena.util.Utils.INSTANCE.isNullOrEmpty(cardGetDescription);
                // read card.image == null
                imageGone = (cardGetImage) == (null);
                // 0x10000 and 0x8000 record whether the queue-or-login activator was absent or
                // present.
                if ((dirtyFlags & 0x402L) != 0) {
                    if (userQueueActivatorMissing) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // 0x100000 marks an empty description, and later gates the check on the
                // availability description.
                if ((dirtyFlags & 0x402L) != 0) {
                    if (descriptionEmpty) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }

            // Re-read on each pass of this block, because either a new card or the observable
            // firing can change the value.
            if (card != null) {
                // read card.isInUserQueue
                CardIsInUserQueue = card.isInUserQueue();
            }
            // Moves the slot-0 listener to the current observable, so later set() calls reach
            // onFieldChange. With a null card this passes null, which leaves nothing being
            // watched.
            updateRegistration(0, CardIsInUserQueue);

            // With no observable the flag stays false, so the button shows the "add" label.
            if (CardIsInUserQueue != null) {
                // read card.isInUserQueue.get()
                cardIsInUserQueueGet = CardIsInUserQueue.get();
            }
            if ((dirtyFlags & 0x403L) != 0) {
                if (cardIsInUserQueueGet) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

            // For example, when isInUserQueue.get() is true the button reads queue_remove, and
            // after the observable flips to false a 0x1-only pass changes it to queue_add.
            if (cardIsInUserQueueGet) {
                // read @string/queue_remove
                userQueueString = fragmentDetailsAddQueueButton.getResources().getString(R.string.queue_remove);
            }
            else {
                // read @string/queue_add
                userQueueString = fragmentDetailsAddQueueButton.getResources().getString(R.string.queue_add);
            }
        }

        // safeUnbox turns a null hasNotification into false, so an unset flag gives the plain icon
        // and the "set" text.
        if ((dirtyFlags & 0x420L) != 0) {

                // read !hasNotification
                notificationNotSet = !ViewDataBinding.safeUnbox(hasNotification);
                // The paired bits record which icon and text branch applies; both outputs are then
                // chosen from the same notificationNotSet value.
                if ((dirtyFlags & 0x420L) != 0) {
                    if (notificationNotSet) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                }

                // read !hasNotification ? @drawable/ic_notifications_24dp : @drawable/ic_notifications_subscribed_24dp
                notificationButtonIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(fragmentDetailsNotificationControlButton.getContext(), notificationNotSet ? R.drawable.ic_notifications_24dp : R.drawable.ic_notifications_subscribed_24dp);
                // read !hasNotification ? @string/notification_control_button_text_set : @string/notification_control_button_text_remove
                notificationButtonText = fragmentDetailsNotificationControlButton.getResources().getString(notificationNotSet ? R.string.notification_control_button_text_set : R.string.notification_control_button_text_remove);
        }

        // A null isSeriesView unboxes to false, which makes the description not toggleable.
        if ((dirtyFlags & 0x480L) != 0) {
                // read isSeriesView
                isSeriesView = ViewDataBinding.safeUnbox(isSeriesViewValue);
        }

        // The queue button is unavailable when there is no activator, or when an activator exists
        // but the card is a presentation link.
        if ((dirtyFlags & 0x402L) != 0) {
            // read card.userQueueOrLoginActivator == null ? true : card.isPresentationLink
            if (userQueueActivatorMissing) {
                userQueueUnavailable = true;
            }
            else {
                userQueueUnavailable = cardIsPresentationLink;
            }
            if ((dirtyFlags & 0x402L) != 0) {
                if (userQueueUnavailable) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }

        // The availability description is checked only when the main description is empty, because
        // only then does it decide visibility.
        if ((dirtyFlags & 0x100000L) != 0) {
                // read Utils.isNullOrEmpty(card.availabilityDescription)
                descriptionGone = fi.melrivia.areena.util.Utils.INSTANCE.isNullOrEmpty(availabilityDescription);
        }

        // hasPlayNavigator is read only when the card is not a presentation link, because a
        // presentation link hides the play button regardless.
        if ((dirtyFlags & 0x800000L) != 0) {
                if (card != null) {
                    // read card.hasPlayNavigator
                    hasPlayNavigator = card.getHasPlayNavigator();
                }

                // read !card.hasPlayNavigator
                noPlayNavigator = !hasPlayNavigator;
        }

        // For example, an empty description with a non-empty availability description gives
        // descriptionGone false, so the view stays visible and shows only the preview text.
        if ((dirtyFlags & 0x402L) != 0) {
                // the description is hidden only when both texts are empty
                descriptionGone = descriptionEmpty ? descriptionGone : false;
                // read card.isPresentationLink ? true : !card.hasPlayNavigator
                playButtonGone = cardIsPresentationLink ? true : noPlayNavigator;
        }
        else {
                // Without a card change, neither value is pushed to a view, since the matching
                // view updates also require 0x402.
                descriptionGone = false;
                playButtonGone = false;
        }

        // 0x200000 means the queue is available, and only then does hasPlayNavigator matter for
        // the queue button, so it is read again here in case the presentation-link branch skipped
        // it.
        if ((dirtyFlags & 0x200000L) != 0) {
                if (card != null) {
                    // read card.hasPlayNavigator
                    hasPlayNavigator = card.getHasPlayNavigator();
                }
                noPlayNavigatorForQueue = !hasPlayNavigator;
        }
        else {
                // This branch is taken when the queue is unavailable, and the button is then
                // hidden whatever this value is.
                noPlayNavigatorForQueue = noPlayNavigator;
        }

        if ((dirtyFlags & 0x402L) != 0) {
                // For example, an activator present, no presentation link and hasPlayNavigator
                // false give unavailable false and noPlayNavigatorForQueue true, so the queue
                // button is hidden.
                addQueueButtonGone = userQueueUnavailable ? true : noPlayNavigatorForQueue;
        }

        // batch finished

        if ((dirtyFlags & 0x410L) != 0) {
            // Each view update below is gated by the bits of the inputs it uses plus 0x400, so
            // unchanged listeners and texts are not reassigned.
            this.fragmentDetailsAddQueueButton.setOnClickListener(onClickUserQueueButton);
        }
        // The label is reapplied on a queue-observable change as well as on a card change,
        // matching the 0x403 block that computed it.
        if ((dirtyFlags & 0x403L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentDetailsAddQueueButton, userQueueString);
        }
        // Driven only by the separate user-queue icon variable, not by the card.
        if ((dirtyFlags & 0x404L) != 0) {
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setupButtonIcon(this.fragmentDetailsAddQueueButton, userQueueIcon);
        }
        // Every value here comes from the card block, so they are all refreshed together whenever
        // the card changes.
        if ((dirtyFlags & 0x402L) != 0) {
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.fragmentDetailsAddQueueButton, addQueueButtonGone);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.fragmentDetailsCollapsingImage, imageGone);
            // With a null image, the line before has already hidden the view.
            fi.melrivia.areena.appui.bindingadapter.CloudinaryAdapter.loadImage(this.fragmentDetailsCollapsingImage, cardGetImage, ("xhuge"), null, null);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.fragmentDetailsDescription, descriptionGone);
            // The links, preview text and main text are given to ExpandableTextView in this order
            // on every card change.
            this.fragmentDetailsDescription.setLinks(cardGetExternalLinks);
            this.fragmentDetailsDescription.setPreviewText(availabilityDescription);
            this.fragmentDetailsDescription.setText(cardGetDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentDetailsDurationText, durationText);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.fragmentDetailsDurationText, durationTextGone);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.fragmentDetailsGeoRestrictedButton, geoRestrictedButtonGone);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.fragmentDetailsPlayButton, playButtonGone);
        }
        // Toggling is set apart from the card values, so changing isSeriesView alone doesn't
        // reload the card's texts or image.
        if ((dirtyFlags & 0x480L) != 0) {
            this.fragmentDetailsDescription.setIsToggleable(isSeriesView);
        }
        // 0x500 is the portability listener bit plus a full refresh.
        if ((dirtyFlags & 0x500L) != 0) {
            this.fragmentDetailsGeoRestrictedButton.setOnClickListener(onStartPortabilityIdentificationClickListener);
        }
        // Icon and text are always set together, since both come from the same hasNotification
        // value.
        if ((dirtyFlags & 0x420L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.fragmentDetailsNotificationControlButton, notificationButtonIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fragmentDetailsNotificationControlButton, notificationButtonText);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            this.fragmentDetailsNotificationControlButton.setOnClickListener(onClickNotificationButton);
        }
        // Only a full refresh reaches this, and it always hides the notification button; a later
        // hasNotification change updates its text and icon but doesn't change this visibility.
        if ((dirtyFlags & 0x400L) != 0) {
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.fragmentDetailsNotificationControlButton, true);
        }
        // 0x600 is the play listener bit plus a full refresh.
        if ((dirtyFlags & 0x600L) != 0) {
            this.fragmentDetailsPlayButton.setOnClickListener(onClickPlay);
        }
        // 0x440 is the series-label listener bit plus a full refresh, so a null listener set later
        // is also applied to the small title.
        if ((dirtyFlags & 0x440L) != 0) {
            this.fragmentDetailsSmallTitle.setOnClickListener(onClickSeriesLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
