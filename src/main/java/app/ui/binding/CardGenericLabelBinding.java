/*
 * Shows a card's joined generic labels in a single TextView and hides the view when that text is
 * empty. setCard() stores the card, sets bit 0x1 and schedules a rebind, invalidateAll() sets 0x2,
 * and executeBindings() acts when either bit is set. It observes no fields, so onFieldChange()
 * always returns false, and a label change inside an unchanged card shows only after setCard() or
 * invalidateAll() runs again.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.yle.webtv.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt;
import fi.melrivia.areena.appui.model.Labels;
import fi.melrivia.areena.appui.model.ViewModelCard;

@SuppressWarnings("unchecked")
public final class CardGenericLabelBinding extends CardLabelBinding  {

    public long mDirtyFlags = -1L;

    public CardGenericLabelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // A single slot is mapped: the title TextView at index 0, which is the layout root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private CardGenericLabelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[0]
            );
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 9, the card, is accepted; any other id returns false.
        if (9 == variableId) {
            setCard((ViewModelCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setCard(ViewModelCard Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // A null card, null labels or a null joined string leave the text null and the empty flag
        // false, so the view stays visible with no text; only a zero-length string hides it.
        String cardLabelsJoinedGenericLabels = null;
        boolean cardLabelsJoinedGenericLabelsIsEmpty = false;
        ViewModelCard card = mCard;
        long cardDirty = dirtyFlags & 0x3L;

        if (cardDirty != 0L) {
                Labels cardLabels;
                if (card != null) {
                    cardLabels = card.getLabels();
                } else {
                    cardLabels = null;
                }

                if (cardLabels != null) {
                    cardLabelsJoinedGenericLabels = cardLabels.getJoinedGenericLabels();
                }

                if (cardLabelsJoinedGenericLabels != null) {
                    cardLabelsJoinedGenericLabelsIsEmpty = cardLabelsJoinedGenericLabels.isEmpty();
                }
        }
        if (cardDirty != 0L) {
            TextViewBindingAdapter.setText(this.title, cardLabelsJoinedGenericLabels);
            BindingAdaptersKt.setGone(this.title, cardLabelsJoinedGenericLabelsIsEmpty);
        }
    }
}
