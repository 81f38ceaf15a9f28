/*
 * Binds a ViewModelCard's navigator list into a NavigatorsView held in a ScrollView. setCard()
 * stores the card, sets dirty bit 0 and requests a rebind, while invalidateAll() sets bit 1.
 * executeBindings() takes and clears the flags under the lock, reads card.getNavigators() and
 * hands it with a button layout to BindingAdaptersKt.setNavigators. A null card sends a null list
 * to that adapter.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yle.webtv.R;

import fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt;
import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.ui.view.NavigatorsView;

import java.util.List;

public final class NavigatorsBinding extends CardItemBinding {
    public final NavigatorsView navigatorsView;
    /**
     * Starts with every bit set, and the constructor's invalidateAll() replaces this with 2, a full rebind.
     */
    public long dirtyFlags = -1L;

    /**
     * mapBindings fills 2 slots with no id map: slot 0 is the root ScrollView and slot 1 the
     * NavigatorsView, as the casts in the private constructor expect.
     */
    public NavigatorsBinding(final DataBindingComponent pCmp, final View pBindingComponent) {
        this(pCmp, pBindingComponent,
            ViewDataBinding.mapBindings(pCmp, pBindingComponent, 2, null, null));
    }

    private NavigatorsBinding(
        final DataBindingComponent pCmp, final View pRoot, final Object[] pBindings) {
        super(pRoot,
            pCmp);
        ((ScrollView) pBindings[0]).setTag(null);
        this.navigatorsView = (NavigatorsView) pBindings[1];
        this.navigatorsView.setTag(null);
        setRootTag(pRoot);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(final int pLocalFieldId, final Object pOther, final int pFieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int pVariableId, final Object pVariable) {
        boolean variableSet = true;
        // Only variable id 9, the same id setCard() notifies, is accepted; any other id returns
        // false so the caller knows nothing was set.
        if (9 == pVariableId) {
            setCard((ViewModelCard) pVariable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying then zeroing the flags inside the lock means a setCard() that races with
            // this pass sets a fresh bit and requests another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ViewModelCard card = super.card;

        List NavigatorsCard0Navigators = null;
        // bit 0: card changed, bit 1: full rebind
        if ((dirtyFlags & 0x3L) != 0) {

            if (card != null) {
                // read card.navigators
                NavigatorsCard0Navigators = card.getNavigators();
            }
        }
        // Either bit reaches the adapter: after invalidateAll() the flags are 2, so 2 & 3 is
        // nonzero and the view is rebound even while card is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdaptersKt.setNavigators(this.navigatorsView, NavigatorsCard0Navigators, R.layout.button_studio_message_navigator);
        }
    }

    @Override
    public final void setCard(final ViewModelCard value) {
        // The field is written before the flag is set. executeBindings() reads the field only after taking the
        // flags.
        this.card = value;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }
}
