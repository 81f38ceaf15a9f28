/*
 * Concrete binding for the list card. After mapping its two views, it stores a click listener and
 * a card, and on each pass it puts the card title into the TextView and the listener on the root
 * layout. Setters set a bit in mDirtyFlags (0x1 for the listener, 0x2 for the card) and request a
 * rebind. invalidateAll sets 0x4, which both masks include, so the constructor's call binds both
 * views once.
 */
package fi.melrivia.areena.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.shared.BR;

public class AppUiListItemCardListcardBindingImpl extends AppUiListItemCardListcardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views, so every view is found through its binding tag.
        sViewsWithIds = null;
    }

    public AppUiListItemCardListcardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are filled: 0 is the root RelativeLayout and 1 is the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AppUiListItemCardListcardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags once the views are mapped, as mapBindings no longer needs them.
        this.content.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with the full-refresh bit alone; this is enough
                // because every mask tests it.
                mDirtyFlags = 0x4L;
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
        // Returns false for any BR id other than these two, leaving the binding unchanged.
        if (BR.onCardClickListener == variableId) {
            setOnCardClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.card == variableId) {
            setCard((fi.melrivia.areena.appui.model.ViewModelCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnCardClickListener(@Nullable android.view.View.OnClickListener OnCardClickListener) {
        this.mOnCardClickListener = OnCardClickListener;
        synchronized(this) {
            // Mask 0x5 matches this bit and 0x6 does not, so a listener change never touches the
            // title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onCardClickListener);
        super.requestRebind();
    }
    @Override
    public void setCard(@Nullable fi.melrivia.areena.appui.model.ViewModelCard Card) {
        this.mCard = Card;
        synchronized(this) {
            // Mask 0x6 matches this bit and 0x5 does not, so a card change leaves the listener as
            // it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so a bit set by a setter during the
        // pass survives for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onCardClickListener = mOnCardClickListener;
        fi.melrivia.areena.appui.model.ViewModelCard card = mCard;
        java.lang.String cardTitle = null;

        // Example: after setCard alone, dirtyFlags is 0x2, so 0x2 & 0x6 is nonzero and the title
        // is read, while 0x2 & 0x5 is zero and the listener is skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null card leaves cardTitle null, which clears the title text.
                if (card != null) {
                    // read card.title
                    cardTitle = card.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The listener is set on content, the root view, and a null value removes the previous
            // listener.
            this.content.setOnClickListener(onCardClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, cardTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onCardClickListener
        flag 1 (0x2L): card
        flag 2 (0x4L): null
    flag mapping end*/
}
