/*
 * Implements the card binding: the setters record values and set bits in mDirtyFlags, and
 * executeBindings later reads those bits to decide which views to update. Card state (on-demand
 * current, upcoming, no-rights and broadcast-current) decides which buttons and labels are shown
 * and which play icon the availability image uses. The card also supplies the title and time text.
 * Its hasReminder and isInUserQueue observables are registered, so a change to either marks its
 * own bit and triggers a rebind without the card being set again. Values for the included controls
 * layout are pushed into its nested binding, which is then executed at the end of each pass.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.melrivia.areena.shared.BR;

public class AppUiListItemCardScheduleBindingImpl extends AppUiListItemCardScheduleBinding  {

    /**
     * Describes the single included layout: inside view slot 1, the controls layout is bound into
     * slot 9 of the 12-slot array that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry no binding tag are found by id instead, with progress landing in slot 10
     * and the go-to-live button in slot 11.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"controls"},
            new int[] {9},
            new int[] {fi.melrivia.areena.shared.R.layout.controls});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(fi.melrivia.areena.shared.R.id.progress, 10);
        sViewsWithIds.put(fi.melrivia.areena.shared.R.id.button_epg_go_to_live_tv, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks the view tree once and fills an array indexed by slot, which the private
     * constructor then unpacks into fields.
     */
    public AppUiListItemCardScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AppUiListItemCardScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable slots: 0 for controls, 1 for card.hasReminder and 2 for
        // card.isInUserQueue, matching onFieldChange. Each cast takes its field's slot; for
        // example, slot 2 is the time view and slot 4 the title view.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[6]
            , (fi.melrivia.areena.shared.databinding.ControlsBinding) bindings[9]
            , (fi.melrivia.areena.ui.view.ForegroundConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The tags used to locate views during mapBindings are cleared once each view is held in a
        // field. Progress and the go-to-live button were found by id, so they have no such tag.
        this.availabilityView.setTag(null);
        this.buttonEpgOndemandNotPublishedYet.setTag(null);
        this.buttonEpgStartOndemand.setTag(null);
        // Registers controls as a child binding of this one, so it is tied to this binding's
        // lifecycle and updates.
        setContainedBinding(this.controls);
        this.epgItemWrap.setTag(null);
        this.liveWrap.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textviewEpgOnlyAvailableLive.setTag(null);
        this.timeView.setTag(null);
        this.titleView.setTag(null);
        // setRootTag stores this binding on the root view so bind can find it again, and
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns the 0x100 bit rather than ORing it in. That bit is part of the 0x116, 0x110, 0x112,
     * 0x114, 0x108, 0x120 and 0x140 masks, so the next pass re-reads the card and reapplies every
     * listener. The nested controls binding is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        controls.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any local flag is set or the nested controls binding still has its
     * own. The flags are read under the same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (controls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a value by its BR id to the typed setter, casting it on the way, so a value of the
     * wrong type throws ClassCastException. An id this layout does not declare returns false,
     * telling the caller the value was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        else if (BR.onControlIconClickListener == variableId) {
            setOnControlIconClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.appUiIcon == variableId) {
            setAppUiIcon((fi.melrivia.areena.appui.model.AppUiIcon) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each of these setters stores the value, ORs its bit under the lock so executeBindings sees
     * it, notifies property observers of this binding and requests a rebind. Several calls before
     * the pass still lead to one update.
     */
    @Override
    public void setOnCardClickListener(@Nullable android.view.View.OnClickListener OnCardClickListener) {
        this.mOnCardClickListener = OnCardClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onCardClickListener);
        super.requestRebind();
    }
    /**
     * The card bit 0x10 is part of the 0x110, 0x112 and 0x114 masks. A new card therefore also
     * re-reads and re-registers its reminder and queue observables.
     */
    @Override
    public void setCard(@Nullable fi.melrivia.areena.appui.model.ViewModelCard Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }
    @Override
    public void setOnControlClickListener(@Nullable androidx.appcompat.widget.ActionMenuView.OnMenuItemClickListener OnControlClickListener) {
        this.mOnControlClickListener = OnControlClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.onControlClickListener);
        super.requestRebind();
    }
    @Override
    public void setOnControlIconClickListener(@Nullable android.view.View.OnClickListener OnControlIconClickListener) {
        this.mOnControlIconClickListener = OnControlIconClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.onControlIconClickListener);
        super.requestRebind();
    }
    @Override
    public void setAppUiIcon(@Nullable fi.melrivia.areena.appui.model.AppUiIcon appUiIcon) {
        this.mAppUiIcon = appUiIcon;
    }

    /**
     * Passes the owner on to the nested controls binding so both follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        controls.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when a registered observable in slot 0, 1 or 2 changes. Returning true tells the base
     * class to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeControls((fi.melrivia.areena.shared.databinding.ControlsBinding) object, fieldId);
            case 1 :
                return onChangeCardHasReminder((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeCardIsInUserQueue((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeControls(fi.melrivia.areena.shared.databinding.ControlsBinding Controls, int fieldId) {
        // Only a notification for BR._all marks the controls bit. Any other field id returns false
        // and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardHasReminder(androidx.databinding.ObservableBoolean CardHasReminder, int fieldId) {
        // ObservableBoolean reports set() as a BR._all change, so this marks bit 0x2. The next
        // pass then re-reads hasReminder and pushes it to controls, leaving the other views
        // untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardIsInUserQueue(androidx.databinding.ObservableBoolean CardIsInUserQueue, int fieldId) {
        // Same rule for the queue observable, using bit 0x4 so that only the queue state is pushed
        // to controls.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock. A setter called while this pass runs
        // therefore sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so the whole pass works from one consistent set of
        // values.
        android.view.View.OnClickListener onCardClickListener = mOnCardClickListener;
        fi.melrivia.areena.appui.model.ViewModelCard card = mCard;
        androidx.appcompat.widget.ActionMenuView.OnMenuItemClickListener onControlClickListener = mOnControlClickListener;
        android.view.View.OnClickListener onControlIconClickListener = mOnControlIconClickListener;

        java.lang.String cardLabelsBroadcastStartDateFormatted = null;
        java.util.List<fi.melrivia.areena.appui.model.AppUiMenuChild> cardOperatorsAndActivators = null;
        androidx.databinding.ObservableBoolean cardHasReminder = null;
        boolean cardHasReminderGet = false;
        fi.melrivia.areena.appui.model.AppUiMenuChild cardFirstOperatorOrActivator = null;
        boolean cardIsOndemandNorights = false;
        fi.melrivia.areena.appui.model.Labels cardLabels = null;
        boolean cardIsOndemandUpcoming = false;
        boolean cardIsOndemandCurrent = false;
        androidx.databinding.ObservableBoolean cardIsInUserQueue = null;
        boolean cardIsInUserQueueGet = false;
        boolean cardIsBroadcastCurrent = false;
        java.lang.String cardTitle = null;
        fi.melrivia.areena.appui.model.AppUiIcon cardFirstOperatorOrActivatorIcon = null;
        boolean notCardIsOndemandNorights = false;
        boolean notCardIsOndemandUpcoming = false;
        boolean notCardIsOndemandCurrent = false;
        boolean notCardIsBroadcastCurrent = false;
        boolean availabilityViewIsGone = false;
        android.graphics.drawable.Drawable cardIsOndemandUpcomingDrawable = null;
        android.graphics.drawable.Drawable availabilityViewDrawable = null;

        // 0x116 covers the card, its two observables and full invalidation. When none of these
        // bits is set, every card-derived local keeps its default.
        if ((dirtyFlags & 0x116L) != 0) {


            if ((dirtyFlags & 0x110L) != 0) {

                    // With a null card every boolean stays false and every reference stays null,
                    // so each negated value becomes true. All state-dependent views are then
                    // hidden, and the title and time text are set to null.
                    if (card != null) {
                        // read card.labels
                        cardLabels = card.getLabels();
                        // read card.firstOperatorOrActivator
                        cardFirstOperatorOrActivator = card.getFirstOperatorOrActivator();
                        // read card.operatorsAndActivators
                        cardOperatorsAndActivators = card.getOperatorsAndActivators();
                        // read card.isOndemandNorights
                        cardIsOndemandNorights = card.isOndemandNorights();
                        // read card.isOndemandUpcoming
                        cardIsOndemandUpcoming = card.isOndemandUpcoming();
                        // read card.isOndemandCurrent
                        cardIsOndemandCurrent = card.isOndemandCurrent();
                        // read card.title
                        cardTitle = card.getTitle();
                        // read card.isBroadcastCurrent
                        cardIsBroadcastCurrent = card.isBroadcastCurrent();
                    }
                if((dirtyFlags & 0x200L) != 0) {
                    if(cardIsOndemandUpcoming) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // These bits record which side of the isOndemandCurrent choice applies. 0x200,
                // meaning not current, is the bit that later enables computing the upcoming
                // drawable.
                if((dirtyFlags & 0x110L) != 0) {
                    if(cardIsOndemandCurrent) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read card.labels != null ? card.labels.broadcastStartDateFormatted : null
                cardLabelsBroadcastStartDateFormatted = ((cardLabels != null) ? (cardLabels.getBroadcastStartDateFormatted()) : (null));
                // read card.firstOperatorOrActivator != null ? card.firstOperatorOrActivator.icon : null
                cardFirstOperatorOrActivatorIcon = ((cardFirstOperatorOrActivator != null) ? (cardFirstOperatorOrActivator.getIcon()) : (null));
                // read !card.isOndemandNorights
                notCardIsOndemandNorights = !cardIsOndemandNorights;
                // read !card.isOndemandUpcoming
                notCardIsOndemandUpcoming = !cardIsOndemandUpcoming;
                // read !card.isOndemandCurrent
                notCardIsOndemandCurrent = !cardIsOndemandCurrent;
                // read !card.isBroadcastCurrent
                notCardIsBroadcastCurrent = !cardIsBroadcastCurrent;
                if ((dirtyFlags & 0x110L) != 0) {
                    if(notCardIsOndemandCurrent) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
            }
            // Reached when the card changed or its hasReminder observable fired. The observable is
            // looked up again from the current card.
            if ((dirtyFlags & 0x112L) != 0) {

                    if (card != null) {
                        // read card.hasReminder
                        cardHasReminder = card.getHasReminder();
                    }
                    // Moves slot 1 to this card's observable, so a reminder change on a previously
                    // bound card no longer reaches onChangeCardHasReminder. With a null card the
                    // slot observes nothing.
                    updateRegistration(1, cardHasReminder);


                    // A null observable reads as false.
                    if (cardHasReminder != null) {
                        // read card.hasReminder.get()
                        cardHasReminderGet = cardHasReminder.get();
                    }
            }
            if ((dirtyFlags & 0x114L) != 0) {

                    if (card != null) {
                        // read card.isInUserQueue
                        cardIsInUserQueue = card.isInUserQueue();
                    }
                    // Re-registers slot 2 in the same way, using the queue observable.
                    updateRegistration(2, cardIsInUserQueue);


                    if (cardIsInUserQueue != null) {
                        // read card.isInUserQueue.get()
                        cardIsInUserQueueGet = cardIsInUserQueue.get();
                    }
            }
        }
        // Example: isOndemandCurrent false and isOndemandUpcoming true give notCurrent true, so
        // the result is notUpcoming, which is false, and the icon stays visible.
        if ((dirtyFlags & 0x110L) != 0) {
                // availability icon is hidden only when the card is neither current nor upcoming on demand
                availabilityViewIsGone = ((notCardIsOndemandCurrent) ? (notCardIsOndemandUpcoming) : (false));
        }
        // Only runs on the not-current branch. An upcoming card then gets play_icon_epg_uc, and
        // any other card gets null.
        if ((dirtyFlags & 0x200L) != 0) {
                // read card.isOndemandUpcoming ? AppCompatResources.getDrawable(availabilityView.getContext(), @drawable/play_icon_epg_uc) : null
                cardIsOndemandUpcomingDrawable = ((cardIsOndemandUpcoming) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(availabilityView.getContext(), fi.melrivia.areena.shared.R.drawable.play_icon_epg_uc)) : (null));
        }
        // Current wins over upcoming, so a card that is both gets play_icon_epg. The drawable is
        // loaded through AppCompatResources with the image view's own context.
        if ((dirtyFlags & 0x110L) != 0) {
                // read card.isOndemandCurrent ? AppCompatResources.getDrawable(availabilityView.getContext(), @drawable/play_icon_epg) : (card.isOndemandUpcoming ? AppCompatResources.getDrawable(availabilityView.getContext(), @drawable/play_icon_epg_uc) : null)
                availabilityViewDrawable = ((cardIsOndemandCurrent) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(availabilityView.getContext(), fi.melrivia.areena.shared.R.drawable.play_icon_epg)) : (cardIsOndemandUpcomingDrawable));
        }
        // batch finished
        if ((dirtyFlags & 0x110L) != 0) {
            // Each view's gone flag is the negation of one card state: liveWrap uses
            // !isBroadcastCurrent, the start button !isOndemandCurrent, the not-published text
            // !isOndemandUpcoming and the only-live text !isOndemandNorights.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.availabilityView, availabilityViewDrawable);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.availabilityView, availabilityViewIsGone);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.buttonEpgOndemandNotPublishedYet, notCardIsOndemandUpcoming);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.buttonEpgStartOndemand, notCardIsOndemandCurrent);
            // The nested controls receive the first operator's icon (null when the card has no
            // first operator) together with the full operator list.
            this.controls.setAppUiIcon(cardFirstOperatorOrActivatorIcon);
            this.controls.setOperatorsAndActivators(cardOperatorsAndActivators);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.liveWrap, notCardIsBroadcastCurrent);
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setIsGone(this.textviewEpgOnlyAvailableLive, notCardIsOndemandNorights);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, cardLabelsBroadcastStartDateFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, cardTitle);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            // One listener serves both the start-on-demand button and the root layout, so a tap on
            // either reaches the same callback. A null listener is passed through unchanged.
            this.buttonEpgStartOndemand.setOnClickListener(onCardClickListener);
            this.mboundView0.setOnClickListener(onCardClickListener);
        }
        if ((dirtyFlags & 0x112L) != 0) {
            // Pushed as the boolean read above, which is false when the card or its observable is
            // null.
            this.controls.setHasReminder(cardHasReminderGet);
        }
        if ((dirtyFlags & 0x114L) != 0) {
            this.controls.setIsInUserQueue(cardIsInUserQueueGet);
        }
        // Control listeners are forwarded only when their own bit or full invalidation is set, so
        // a new card does not reassign them.
        if ((dirtyFlags & 0x120L) != 0) {
            this.controls.setOnControlClickListener(onControlClickListener);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.controls.setOnControlIconClickListener(onControlIconClickListener);
        }
        // Runs the nested binding's pending updates now, after this pass has pushed its values
        // into it, so the controls reflect them without waiting for a separately scheduled rebind.
        executeBindingsOn(controls);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): controls
        flag 1 (0x2L): card.hasReminder
        flag 2 (0x4L): card.isInUserQueue
        flag 3 (0x8L): onCardClickListener
        flag 4 (0x10L): card
        flag 5 (0x20L): onControlClickListener
        flag 6 (0x40L): onControlIconClickListener
        flag 8 (0x100L): null
        flag 9 (0x200L): card.isOndemandCurrent is false
        flag 10 (0x400L): card.isOndemandCurrent is true
        flag 11 (0x800L): !card.isOndemandCurrent is false
        flag 12 (0x1000L): !card.isOndemandCurrent is true
        flag 13 (0x2000L): card.isOndemandUpcoming is false
        flag 14 (0x4000L): card.isOndemandUpcoming is true
    flag mapping end*/
}
