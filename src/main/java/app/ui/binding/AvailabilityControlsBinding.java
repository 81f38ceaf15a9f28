/*
 * Binds a card to a layout with a title, a description, navigators and two included layouts: a
 * card label and a controls row. The card and menu listener setters mark bits in mDirtyFlags and
 * request a rebind. executeBindings() copies and clears those bits once under the lock, then
 * writes only the views and child setters whose bits are set, and finally runs the children's own
 * bindings. The card's inUserQueue ObservableBoolean is registered as local field 0, so a change
 * to it marks 0x1 and re-evaluates whether the controls row is enabled.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.databinding.ViewDataBinding;

import com.yle.webtv.R;

import fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt;
import fi.melrivia.areena.appui.model.AppUiMenuChild;
import fi.melrivia.areena.appui.model.AppUiMenuChildNavigator;
import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.ui.view.NavigatorsView;

import java.util.List;

public final class AvailabilityControlsBinding extends AppUiCardBinding  {
    /**
     * Seven slots in all. The label layout is included inside view 0 and lands at bindings[6]; the
     * controls layout is included inside view 1 and lands at bindings[5].
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    static {
        sIncludes.setIncludes(0,
            new String[] {"availability_row_wide"},
            new int[] {6},
            new int[] {R.layout.availability_row_wide});
        sIncludes.setIncludes(1,
            new String[] {"controls"},
            new int[] {5},
            new int[] {R.layout.controls});
    }
    /**
     * Starts with every bit set. What each bit means is listed in the flag mapping at the end of
     * the class.
     */
    public long mDirtyFlags = -1L;
    public final CardLabelBinding cardLabelBinding;
    public final ControlsBinding menuItemBinding;
    public final TextView titleView;
    public final NavigatorsView navigatorsView;

    public AvailabilityControlsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a 7-slot array of views and child bindings.
        // The private constructor picks that array apart by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, null));
    }
    private AvailabilityControlsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[3]);
        // Clearing the tags that data binding used to find these views leaves the tag slot free
        // once mapping is done.
        this.descriptionView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.cardLabelBinding = (CardLabelBinding) bindings[6];
        // An included binding is registered as contained only when the mapping actually produced
        // it.
        if (this.cardLabelBinding != null) {
            setContainedBinding(this.cardLabelBinding);
        }
        ((LinearLayout) bindings[1]).setTag(null);
        this.menuItemBinding = (ControlsBinding) bindings[5];
        if (this.menuItemBinding != null) {
            setContainedBinding(this.menuItemBinding);
        }
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.navigatorsView = (NavigatorsView) bindings[4];
        this.navigatorsView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is the initial-bind bit and lies in all three masks in executeBindings() (0xb, 0xa and
                // 0xc). After this call, the next pass therefore reruns every view write and child
                // setter.
                mDirtyFlags = 0x8L;
        }
        // The children are reset along with the parent, so a full rebind also refreshes the label
        // and controls layouts.
        menuItemBinding.invalidateAll();
        cardLabelBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts as pending for this binding.
        if (menuItemBinding.hasPendingBindings()) {
            return true;
        }
        if (cardLabelBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
            // 9 selects the card and 64 the menu listener, the same ids used for
            // notifyPropertyChanged. Any other id returns false and changes nothing.
            if (9 == variableId) {
                this.mCard = (ViewModelCard) variable;
                synchronized(this) {
                    // Bit 0x2 falls inside both the 0xb and 0xa masks, so a new card recomputes
                    // its text fields and the enabled state.
                    mDirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(9);
                requestRebind();
        }
        else {
            if (64 != variableId) {
                return false;
            }
            setMenuListener((ActionMenuView.OnMenuItemClickListener) variable);
        }
            return true;
    }

    public final void setMenuListener(ActionMenuView.OnMenuItemClickListener MenuListener) {
        this.mMenuListener = MenuListener;
        synchronized(this) {
            // Bit 0x4 is caught only by the 0xc mask. A new listener alone therefore reaches only
            // setMenuItemClickListener and leaves the card views untouched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so the included layouts run under the same lifecycle owner as this binding.
        menuItemBinding.setLifecycleOwner(lifecycleOwner);
        cardLabelBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 with fieldId 0 sets bit 0x1 and returns true. Any other combination
        // returns false and schedules nothing.
        boolean changed = false;
        // local field 0 is card.inUserQueue
        if (localFieldId != 0) {
            return false;
        }
        androidx.databinding.ObservableBoolean cardInUserQueue = (androidx.databinding.ObservableBoolean) object;
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a setter that runs during this pass marks a
        // fresh bit for the next pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewModelCard cardValue = mCard;
        ActionMenuView.OnMenuItemClickListener menuListenerValue = mMenuListener;
        boolean CardIsInUserQueueGet = false;
        // 0xb is 0x1, 0x2 and 0x8 together: the queue flag, the card or the initial bind. Example:
        // after setMenuListener alone the flags are 0x4, and 0x4 & 0xb is 0, so the card is not
        // read at all.
        long cardOrQueueDirty = 0xbL & dirtyFlags;
        List<AppUiMenuChildNavigator> cardValueNavigators;
        String cardValueTitle;
        String descriptionValue;
        List<AppUiMenuChild> menuChildArrayList;

        if (cardOrQueueDirty != 0) {
                // Text fields are read only when the card or the initial bind is dirty (0xa). A
                // change to inUserQueue alone (0x1) leaves them null, but the writes below use the
                // same 0xa mask, so they are not applied either.
                if ((dirtyFlags & 0xaL) != 0 && cardValue != null) {
                    // read card.navigators
                    cardValueNavigators = cardValue.getNavigators();
                    // read card.title
                    cardValueTitle = cardValue.getTitle();
                    // read card.description
                    descriptionValue = cardValue.getDescription();
                    // read card.operatorsAndActivatorsWithoutFunctionality("login", "toggle-reminder")
                    menuChildArrayList = cardValue.getOperatorsAndActivatorsWithoutFunctionality("login", "toggle-reminder");
                } else {
                    cardValueNavigators = null;
                    cardValueTitle = null;
                    menuChildArrayList = null;
                    descriptionValue = null;
                }

                androidx.databinding.ObservableBoolean cardInUserQueue;
                if (cardValue != null) {
                    // read card.inUserQueue
                    cardInUserQueue = cardValue.isInUserQueue();
                } else {
                    cardInUserQueue = null;
                }
                // Moves the local field 0 registration to the current card's ObservableBoolean.
                // Passing null removes it, so a card that has been replaced stops triggering this
                // binding.
                updateRegistration(0, cardInUserQueue);

                if (cardInUserQueue != null) {
                    // read card.inUserQueue.get()
                    CardIsInUserQueueGet = cardInUserQueue.get();
                }
        } else {
            cardValueNavigators = null;
            cardValueTitle = null;
            menuChildArrayList = null;
            descriptionValue = null;
        }
        // 0xc is 0x4 and 0x8 together: the listener or the initial bind.
        long menuListenerDirty = dirtyFlags & 0xcL;
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, descriptionValue);
            this.cardLabelBinding.setCard(cardValue);
            this.menuItemBinding.setChildren(menuChildArrayList);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, cardValueTitle);
            BindingAdaptersKt.setNavigators(this.navigatorsView, cardValueNavigators, null);
        }
        if (menuListenerDirty != 0) {
            this.menuItemBinding.setMenuItemClickListener(menuListenerValue);
        }
        if (cardOrQueueDirty != 0) {
            // A null card, or a card whose inUserQueue is null, leaves the value false, so the
            // controls row is disabled.
            this.menuItemBinding.setEnabled(CardIsInUserQueueGet);
        }
        // executeBindingsOn runs the children last, after every setter call on them in this pass.
        executeBindingsOn(menuItemBinding);
        executeBindingsOn(cardLabelBinding);
    }
    /* flag mapping
        flag 0 (0x1L): card.inUserQueue
        flag 1 (0x2L): card
        flag 2 (0x4L): menuListener
        flag 3 (0x8L): null
    flag mapping end*/
}
