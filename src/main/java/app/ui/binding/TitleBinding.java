/*
 * Binds a card's title into a text view and a click listener onto the linear-layout root.
 * setVariable and setCard store values and set bits in mDirtyFlags. executeBindings takes and
 * clears those bits under the lock and updates only the views whose own bit or the full-rebind bit
 * is set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yle.webtv.R;

import fi.melrivia.areena.appui.model.ViewModelCard;

public final class TitleBinding extends ImageTextBinding {

    /**
     * Bits are 1 for the click listener, 2 for card and 8 for a full rebind.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;

    public TitleBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, null));
    }

    // receives the views mapped from the layout before the base class is set up
    private TitleBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, null, (TextView) bindings[1], null);
        this.titleView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never reports a change.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 28 is only unboxed, so a null there throws NullPointerException. Each handled id
        // returns true and any other id returns false.
        if (55 == variableId) {
            this.clickListener = (View.OnClickListener) variable;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(55);
            this.requestRebind();
        } else if (9 == variableId) {
            this.setCard((ViewModelCard) variable);
        } else if (28 == variableId) {
            ((Integer) variable).intValue();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        ViewModelCard card = this.card;
        // 9 is the click-listener bit (1) plus the full-rebind bit (8).
        if ((mDirtyFlags & 9) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
        }
        // 10 is the card bit (2) plus the full-rebind bit (8). A null card binds a null title.
        if ((mDirtyFlags & 10) != 0) {
            String title = card != null ? card.getTitle() : null;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    public final void setCard(ViewModelCard viewModelCard) {
        this.card = viewModelCard;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(9);
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 is in both masks, so a full rebind refreshes the listener and the title.
            this.mDirtyFlags = 8;
        }
        this.requestRebind();
    }
}
