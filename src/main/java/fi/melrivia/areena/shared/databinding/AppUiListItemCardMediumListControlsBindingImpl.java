/*
 * Binds a card's control row: a LinearLayout root holding an included controls layout and, inside
 * a RelativeLayout, an included badge_count layout. Variables arrive through setVariable or the
 * typed setters. Four of the setters set a bit in mDirtyFlags and request a rebind;
 * executeBindings then reads the card, derives values and pushes them into the two included child
 * bindings. The card's isInUserQueue observable is watched as local field 0, so a change to it
 * sets bit 0x1 and schedules another pass. mDirtyFlags is the state shared by the setters, the
 * change callback and executeBindings, and each of them changes it under the instance lock.
 */
package fi.melrivia.areena.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.shared.BR;
import fi.melrivia.areena.shared.R;

/**
 * Dirty bits used below: 0x1 queue observable, 0x2 icon click listener, 0x4 card, 0x8 control
 * click listener, 0x10 icon, 0x40 full refresh, and 0x80 or 0x100 for the icon source chosen
 * inside executeBindings.
 */
public class AppUiListItemCardMediumListControlsBindingImpl extends AppUiListItemCardMediumListControlsBinding {

    /**
     * Include table for mapBindings: the view at binding index 0 contains the controls layout,
     * stored at index 3. The view at index 1 contains the badge_count layout, stored at index 2.
     * The size 4 covers indices 0 to 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"controls"},
            new int[] {3},
            new int[] {R.layout.controls});
        sIncludes.setIncludes(1, 
            new String[] {"badge_count"},
            new int[] {2},
            new int[] {R.layout.badge_count});
        // Null tells mapBindings that no extra views are collected by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Binding of the included badge_count layout; its text receives the card's formatted badge
     * count.
     */
    @NonNull
    private final app.ui.binding.FrameTextBinding mboundView11;
    /**
     * Binding of the included controls layout; it receives the queue state, both listeners, the
     * operator list and the resolved icon.
     */
    @NonNull
    private final fi.melrivia.areena.shared.databinding.ControlsBinding mboundView0;

    /**
     * Collects the four bound views (root, RelativeLayout and the two include bindings) from the
     * inflated root using the include table, then hands the array to the private constructor.
     */
    public AppUiListItemCardMediumListControlsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AppUiListItemCardMediumListControlsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields (card.isInUserQueue); bindings[0] becomes the
        // base class's controls view.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tag mapBindings used to locate this view.
        this.controls.setTag(null);
        this.mboundView0 = (fi.melrivia.areena.shared.databinding.ControlsBinding) bindings[3];
        // Links the included binding to this one as its container.
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (app.ui.binding.FrameTextBinding) bindings[2];
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        // Sets the full-refresh bit, invalidates both children and requests the first bind, so the
        // views are filled before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x40 replaces the all-ones start value, and every mask in
                // executeBindings (0x45, 0x44, 0x54, 0x48, 0x42) includes it, so every group
                // reruns.
                mDirtyFlags = 0x40L;
        }
        // Children are invalidated as well, so their own pending state is refreshed with this
        // binding's.
        mboundView11.invalidateAll();
        mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any dirty bit is set here or either included binding still has
     * pending bindings; the lock guards only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by BR id to the typed setter, casting the value; returns false for ids this
     * layout doesn't declare. A value of the wrong type for a known id throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onControlIconClickListener == variableId) {
            setOnControlIconClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.card == variableId) {
            setCard((fi.melrivia.areena.appui.model.ViewModelCard) variable);
        }
        else if (BR.onControlClickListener == variableId) {
            setOnControlClickListener((androidx.appcompat.widget.ActionMenuView.OnMenuItemClickListener) variable);
        }
        else if (BR.appUiIcon == variableId) {
            setAppUiIcon((fi.melrivia.areena.appui.model.AppUiIcon) variable);
        }
        else if (BR.isInUserQueue == variableId) {
            setIsInUserQueue((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener, sets bit 0x2 under the lock, notifies property observers and requests a
     * rebind, so several setter calls before the next frame are applied in one executeBindings
     * pass.
     */
    public void setOnControlIconClickListener(@Nullable android.view.View.OnClickListener OnControlIconClickListener) {
        this.mOnControlIconClickListener = OnControlIconClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onControlIconClickListener);
        super.requestRebind();
    }
    /**
     * A new card (0x4) reruns the queue-state, labels/operators and icon groups in
     * executeBindings, because each of them reads from the card.
     */
    public void setCard(@Nullable fi.melrivia.areena.appui.model.ViewModelCard Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }
    public void setOnControlClickListener(@Nullable androidx.appcompat.widget.ActionMenuView.OnMenuItemClickListener OnControlClickListener) {
        this.mOnControlClickListener = OnControlClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onControlClickListener);
        super.requestRebind();
    }
    public void setAppUiIcon(@Nullable fi.melrivia.areena.appui.model.AppUiIcon AppUiIcon) {
        this.mAppUiIcon = AppUiIcon;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.appUiIcon);
        super.requestRebind();
    }
    public void setIsInUserQueue(@Nullable Boolean IsInUserQueue) {
        this.mIsInUserQueue = IsInUserQueue;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the card's isInUserQueue observable registered in executeBindings; any
     * other id returns false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCardIsInUserQueue((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all), which ObservableBoolean reports on set, marks bit 0x1;
     * other field ids are ignored.
     */
    private boolean onChangeCardIsInUserQueue(androidx.databinding.ObservableBoolean CardIsInUserQueue, int fieldId) {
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
        // Takes and clears the dirty bits under the lock, so a setter that runs during this pass
        // sets a fresh bit for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cardLabelsBadgeCountFormatted = null;
        android.view.View.OnClickListener onControlIconClickListener = mOnControlIconClickListener;
        fi.melrivia.areena.appui.model.ViewModelCard card = mCard;
        androidx.appcompat.widget.ActionMenuView.OnMenuItemClickListener onControlClickListener = mOnControlClickListener;
        fi.melrivia.areena.appui.model.AppUiIcon appUiIcon = mAppUiIcon;
        androidx.databinding.ObservableBoolean cardIsInUserQueue = null;
        boolean appUiIconNotNull = false;
        java.util.List<fi.melrivia.areena.appui.model.AppUiMenuChild> cardOperatorsAndActivators = null;
        fi.melrivia.areena.appui.model.Labels labels = null;
        fi.melrivia.areena.appui.model.AppUiIcon menuChildIcon = null;
        boolean cardIsInUserQueueGet = false;
        fi.melrivia.areena.appui.model.AppUiMenuChild cardFirstOperatorOrActivator = null;

        // Queue flag changed (0x1), new card (0x4) or full refresh: the observable is read again
        // from the current card.
        if ((dirtyFlags & 0x45L) != 0) {


                if (card != null) {
                    // read card.isInUserQueue
                    cardIsInUserQueue = card.isInUserQueue();
                }
                // Moves the field-0 listener to the current card's observable, or drops it when
                // the card or observable is null, so a replaced card no longer triggers rebinds.
                updateRegistration(0, cardIsInUserQueue);


                // A null card or observable leaves the flag false.
                if (cardIsInUserQueue != null) {
                    // read card.isInUserQueue.get()
                    cardIsInUserQueueGet = cardIsInUserQueue.get();
                }
        }
        // Card or full refresh: read labels and the operator list; a null card or null labels
        // leave them null.
        if ((dirtyFlags & 0x44L) != 0) {



                if (card != null) {
                    // read card.labels
                    labels = card.getLabels();
                    // read card.operatorsAndActivators
                    cardOperatorsAndActivators = card.getOperatorsAndActivators();
                }


                if (labels != null) {
                    // read card.labels.badgeCountFormatted
                    cardLabelsBadgeCountFormatted = labels.getBadgeCountFormatted();
                }
        }
        // Icon (0x10), card or full refresh: decide the icon source and record it as bit 0x100
        // (explicit icon) or 0x80 (fall back to the card).
        if ((dirtyFlags & 0x54L) != 0) {

                // read appUiIcon != null
                appUiIconNotNull = (appUiIcon) != (null);
                if ((dirtyFlags & 0x54L) != 0) {
                    if (appUiIconNotNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
        }

        // Only on fallback is the card's first operator or activator read. Example: appUiIcon null
        // and a card whose first child has icon X gives X; no card or no first child gives null.
        if ((dirtyFlags & 0x80L) != 0) {


                if (card != null) {
                    // read card.firstOperatorOrActivator
                    cardFirstOperatorOrActivator = card.getFirstOperatorOrActivator();
                }
                if (cardFirstOperatorOrActivator != null) {
                    // read card.firstOperatorOrActivator.icon
                    menuChildIcon = cardFirstOperatorOrActivator.getIcon();
                }
        }

        // Reuses the appUiIcon local for the resolved icon: the explicit one when set, otherwise
        // the fallback read above.
        if ((dirtyFlags & 0x54L) != 0) {

                // read appUiIcon != null ? appUiIcon : card.firstOperatorOrActivator.icon
                appUiIcon = ((appUiIconNotNull) ? (appUiIcon) : (menuChildIcon));
        }
        // Each child setter runs only when one of its inputs or the full-refresh bit is dirty. A
        // lone setOnControlClickListener call (0x8) reaches only the 0x48 block.
        if ((dirtyFlags & 0x45L) != 0) {

            this.mboundView0.setIsInUserQueue(cardIsInUserQueueGet);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.mboundView0.setOnControlClickListener(onControlClickListener);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            this.mboundView0.setOperatorsAndActivators(cardOperatorsAndActivators);
            // Badge text comes from card.labels, so it is null when the card or its labels are
            // null.
            this.mboundView11.setText(cardLabelsBadgeCountFormatted);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            this.mboundView0.setAppUiIcon(appUiIcon);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.mboundView0.setOnControlIconClickListener(onControlIconClickListener);
        }
        // Runs the children's pending bindings now, so the values pushed above appear in this same
        // pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
