/*
 * Binds a card's control row, made of an included controls layout and an included badge-count
 * layout, using the card, an optional icon and two listeners. Each setter stores its value, ORs in
 * its dirty bit, notifies the property and requests a rebind. onFieldChange sets bit 1 when the
 * card's observed boolean changes. executeBindings() snapshots and clears the flags under the
 * lock, derives values only for the groups whose masks match, pushes them into the included
 * bindings and then runs those bindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.ActionMenuView;
import androidx.databinding.ViewDataBinding;

import com.yle.webtv.R;

import fi.melrivia.areena.appui.model.AppUiIcon;
import fi.melrivia.areena.appui.model.AppUiMenuChild;
import fi.melrivia.areena.appui.model.Labels;
import fi.melrivia.areena.appui.model.ViewModelCard;

import java.util.List;

/**
 * Bits of mDirtyFlags: 1 observed card field (set in B), 2 click listener, 4 card, 8 menu
 * listener, 16 icon, 64 full rebind from invalidateAll(). Bits 128 and 256 live only in the local copy inside
 * executeBindings().
 */
public final class CardControlsBinding extends AppUiIconBinding {
    /**
     * Describes the two include groups that mapBindings uses. It is filled in the static block.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Starts with every bit set; the invalidateAll() call in the constructor replaces it with 64.
     */
    public long mDirtyFlags = -1L;
    /**
     * Included binding from slot 3. It receives the enabled state, menu children, icon and both
     * listeners.
     */
    public final ControlsBinding controls;
    /**
     * Included binding from slot 2. It shows the badge text.
     */
    public final FrameTextBinding badgeCountBinding;

    public CardControlsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the LinearLayout root, 1 a RelativeLayout, 2 the badge binding and 3
        // the controls binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private CardControlsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0]);
        this.container.setTag(null);
        this.controls = (ControlsBinding) bindings[3];
        if (this.controls != null) {
            setContainedBinding(this.controls);
        }
        ((RelativeLayout) bindings[1]).setTag(null);
        this.badgeCountBinding = (FrameTextBinding) bindings[2];
        if (this.badgeCountBinding != null) {
            setContainedBinding(this.badgeCountBinding);
        }
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0 is watched. It holds the card's ObservableBoolean, registered in
        // executeBindings().
        if (localFieldId != 0) {
            return false;
        }
        androidx.databinding.ObservableBoolean Enabled = (androidx.databinding.ObservableBoolean) object;
        // Only field id 0 sets bit 1. Any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings get the same owner as this one.
        this.badgeCountBinding.setLifecycleOwner(lifecycleOwner);
        this.controls.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids map to setters as follows: 65 click listener, 9 card, 64 menu listener, 3 icon, 36
        // in-user-queue. Any other id returns false.
        if (65 == variableId) {
            this.setClickListener((View.OnClickListener) variable);
        } else if (9 == variableId) {
            this.setCard((ViewModelCard) variable);
        } else if (64 == variableId) {
            this.setMenuListener((ActionMenuView.OnMenuItemClickListener) variable);
        } else if (3 == variableId) {
            this.setIcon((AppUiIcon) variable);
        } else if (36 != variableId) {
            variableSet = false;
        } else {
            this.setInUserQueue((Boolean) variable);
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A setter that runs during this pass
            // sets fresh bits for the next pass, so those bits are not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Each field is read once into a local, so the whole pass uses one consistent set of
        // values.
        View.OnClickListener clickListener = this.clickListener;
        ViewModelCard card = this.card;
        ActionMenuView.OnMenuItemClickListener menuListener = this.menuListener;
        AppUiIcon icon = this.icon;

        boolean inUserQueue = false;
        String badgeCount = null;
        List<AppUiMenuChild> menuItems = null;
        // Mask 69 = 64|4|1. A full rebind, a new card or an observed change re-registers slot 0 to
        // the card's current observable and reads its value. A null card or observable gives
        // false.
        if ((69L & dirtyFlags) != 0L) {
            androidx.databinding.ObservableBoolean Enabled = card != null ? card.isInUserQueue() : null;
            this.updateRegistration(0, Enabled);
            inUserQueue = Enabled != null ? Enabled.get() : false;
        }
        // Mask 68 = 64|4. The menu children and the formatted badge count come from the card and
        // its labels. Each is null when the card or its labels are null.
        if ((dirtyFlags & 68L) != 0L) {
            Labels Labels = card != null ? card.getLabels() : null;
            menuItems = card != null ? card.getOperatorsAndActivators() : null;
            badgeCount = Labels != null ? Labels.getBadgeCountFormatted() : null;
        }
        boolean iconPresent = false;
        // Mask 84 = 64|16|4. A new icon, a new card or a full rebind chooses the icon. Bits 256
        // and 128 exist only in this local copy and are never stored.
        if ((dirtyFlags & 84L) != 0L) {
            iconPresent = icon != null;
            // Marks whether the card's own icon is needed as a fallback
            if (iconPresent) {
                dirtyFlags = dirtyFlags | 256L;
            } else {
                dirtyFlags = dirtyFlags | 128L;
            }
        }
        AppUiIcon icon2 = null;
        // Bit 128 is set only when no icon was given, so the card lookup is skipped otherwise.
        // Example: icon null and the card's first operator/activator has icon X gives icon2 = X.
        if ((dirtyFlags & 128L) != 0L) {
            AppUiMenuChild menuChild = card != null ? card.getFirstOperatorOrActivator() : null;
            if (menuChild != null) {
                icon2 = menuChild.getIcon();
            }
        }
        // Picks the icon that was set when it is present, otherwise the card's fallback, which may
        // be null.
        if ((dirtyFlags & 84L) != 0L) {
            icon = iconPresent ? icon : icon2;
        } else {
            icon = null;
        }
        if ((dirtyFlags & 69L) != 0L) {
            this.controls.setEnabled(inUserQueue);
        }
        // Mask 72 = 64|8. The menu listener is pushed only when it changed or on a full rebind.
        if ((dirtyFlags & 72L) != 0L) {
            this.controls.setMenuItemClickListener(menuListener);
        }
        // Same mask 68 as the read above, so the children and badge text are updated only when
        // they were recomputed.
        if ((dirtyFlags & 68L) != 0L) {
            this.controls.setChildren(menuItems);
            this.badgeCountBinding.setText(badgeCount);
        }
        if ((dirtyFlags & 84L) != 0L) {
            this.controls.setIcon(icon);
        }
        // Mask 66 = 64|2. The click listener is pushed only when it changed or on a full rebind.
        if ((dirtyFlags & 66L) != 0L) {
            this.controls.setClickListener(clickListener);
        }
        // The included bindings run after their inputs are set, so they bind the values pushed
        // just above.
        executeBindingsOn(badgeCountBinding);
        executeBindingsOn(controls);
    }

    @Override
    public final void setIcon(AppUiIcon Icon) {
        this.icon = Icon;
        synchronized (this) {
            // Bit 16 feeds the 84 mask in executeBindings().
            this.mDirtyFlags |= 16L;
        }
        // Id 3 is the same id that setVariable routes to setIcon.
        this.notifyPropertyChanged(3);
        this.requestRebind();
    }

    @Override
    public final void setCard(ViewModelCard Card) {
        this.card = Card;
        synchronized (this) {
            // Bit 4 appears in masks 69, 68 and 84. A new card therefore refreshes the enabled
            // state, menu items, badge and icon.
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(9);
        this.requestRebind();
    }

    @Override
    public final void setInUserQueue(Boolean InUserQueue) {
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending is true if this binding or either included binding has unbound changes. The lock
        // covers only this binding's own flags.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.badgeCountBinding.hasPendingBindings()) {
            return true;
        }
        if (this.controls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setMenuListener(ActionMenuView.OnMenuItemClickListener MenuListener) {
        this.menuListener = MenuListener;
        synchronized (this) {
            // Bit 8 appears only in mask 72, so a new menu listener updates nothing else.
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(64);
        this.requestRebind();
    }

    @Override
    public final void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            // Bit 2 appears only in mask 66, so a new click listener updates nothing else.
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(65);
        this.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed, so earlier bits are dropped. This loses nothing because 64 is
            // part of every mask in executeBindings().
            this.mDirtyFlags = 64L;
        }
        // The included bindings are invalidated as well, so they rebind all their views on the
        // next pass too.
        this.badgeCountBinding.invalidateAll();
        this.controls.invalidateAll();
        this.requestRebind();
    }

    static {
        // Group 0 is the root layout, whose controls include fills slot 3. Group 1 is the
        // RelativeLayout in slot 1, whose badge_count include fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"controls"}, new int[]{3}, new int[]{R.layout.controls});
        sIncludes.setIncludes(1, new String[]{"badge_count"}, new int[]{2}, new int[]{R.layout.badge_count});
    }
}
