/*
 * Binds a card view model to the menu grid card: the card's title goes into the category link text
 * and the card listener goes onto the root LinearLayout. setCard and setOnCardClickListener each
 * set a dirty bit and request a rebind. executeBindings takes and clears the bits under the lock
 * and reapplies only the views whose mask they hit. No field is observed, so a rebind starts only
 * from those setters or from invalidateAll, which the constructor calls.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.melrivia.areena.shared.BR;

public class AppUiListItemCardMenuGridBindingImpl extends AppUiListItemCardMenuGridBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bits: 0x1 card listener, 0x2 card, 0x8 full rebind. The value is all ones until the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public AppUiListItemCardMenuGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the root LinearLayout and slot 1 is the category link text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AppUiListItemCardMenuGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , null
            , null
            , (android.widget.TextView) bindings[1]
            , null
            );
        this.maincategoryLink.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment drops any partial bits; 0x8 is part of both masks tested in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onCardClickListener == variableId) {
            setOnCardClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.card == variableId) {
            setCard((fi.melrivia.areena.appui.model.ViewModelCard) variable);
        }
        else if (BR.hostRecyclerOrientation == variableId) {
            // The cast unboxes the value, so null throws NullPointerException.
            setHostRecyclerOrientation((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnCardClickListener(@Nullable android.view.View.OnClickListener OnCardClickListener) {
        this.mOnCardClickListener = OnCardClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onCardClickListener);
        super.requestRebind();
    }
    public void setCard(@Nullable fi.melrivia.areena.appui.model.ViewModelCard Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }
    /**
     * Only records the value for getHostRecyclerOrientation; unlike the other setters it sets no
     * dirty bit, sends no notification and requests no rebind.
     */
    public void setHostRecyclerOrientation(int HostRecyclerOrientation) {
        this.mHostRecyclerOrientation = HostRecyclerOrientation;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onCardClickListener = mOnCardClickListener;
        fi.melrivia.areena.appui.model.ViewModelCard card = mCard;
        java.lang.String cardTitle = null;

        // Example: setCard alone sets 0x2. Because 0x2 & 0xa is nonzero, the title is read again
        // and set; because 0x2 & 0x9 is zero, the listener is left as it was. A null card passes
        // null text.
        if ((dirtyFlags & 0xaL) != 0) {

                if (card != null) {
                    // read card.getTitle()
                    cardTitle = card.getTitle();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maincategoryLink, cardTitle);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView0.setOnClickListener(onCardClickListener);
        }
    }
}
