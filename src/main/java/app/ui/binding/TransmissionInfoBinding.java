/*
 * Binds a transmission info panel from a ViewModelCard: the card's description, formatted
 * duration, broadcast service and title fill four text views. setCard sets one dirty bit and
 * requests a rebind. executeBindings copies and clears the mask under the lock and rewrites all
 * four texts when the card changed or after a full invalidate.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yle.webtv.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import fi.melrivia.areena.appui.model.AppUiTransmission;
import fi.melrivia.areena.appui.model.ViewModelCard;

public final class TransmissionInfoBinding extends DialogCurrentProgramCardBinding {

    /**
     * An extra view beyond the base class's three, mapped from slot 4.
     */
    public final TextView durationView;

    /**
     * Bits: 0x1 transmission field change, 0x2 card, 0x4 full invalidate; the value is -1 until
     * invalidateAll.
     */
    public long dirtyFlags = -1;

    public TransmissionInfoBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 5-slot array from binding tags alone, so no include or id table is
        // passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private TransmissionInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
              (TextView) bindings[3],
              (TextView) bindings[1],
              (TextView) bindings[2]
        );

        this.descriptionView.setTag(null);

        ConstraintLayout container = (ConstraintLayout) bindings[0];
        container.setTag(null);

        this.durationView = (TextView) bindings[4];
        this.durationView.setTag(null);

        this.serviceView.setTag(null);
        this.titleView.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x4 falls inside the 0x6 mask, so the first pass writes all four texts.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only ids 9 and 108 are recognised; any other id returns false.
        if (9 == variableId) {
            setCard((ViewModelCard) variable);
        } else if (108 == variableId) {
            AppUiTransmission transmission = (AppUiTransmission) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // Local field 0 is the transmission.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        AppUiTransmission transmission = (AppUiTransmission) object;
        // Only a change to field 0 of the transmission sets bit 0x1 and reports a change.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ViewModelCard card = this.card;

        String cardBroadcastService = null;
        String cardTitle = null;
        String cardDescription = null;
        String cardFormattedDuration = null;

        // Example: after setCard the mask is 0x2, and 0x2 & 0x6 is non-zero, so the getters run. A
        // null card leaves all four strings null, and the views are then set to null text.
        if ((dirtyFlags & 0x6L) != 0) {

            if (card != null) {
                cardBroadcastService = card.getBroadcastService();
                cardTitle = card.getTitle();
                cardDescription = card.getDescription();
                cardFormattedDuration = card.getFormattedDuration();
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionView, cardDescription);
            TextViewBindingAdapter.setText(this.durationView, cardFormattedDuration);
            TextViewBindingAdapter.setText(this.serviceView, cardBroadcastService);
            TextViewBindingAdapter.setText(this.titleView, cardTitle);
        }
    }

    /**
     * Stores the card in the base field, sets bit 0x2, notifies property 9 and schedules a rebind.
     */
    @Override
    public final void setCard(ViewModelCard card) {
        this.card = card;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

}
