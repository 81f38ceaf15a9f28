/*
 * Binds a card and a click listener to a hero button wrapper layout. The flex button wrapper is
 * hidden for package cards, the link button is shown only for presentation-link cards, and the
 * listener is attached to the link button. Each setter stores its value, sets its dirty bit and
 * requests a rebind. executeBindings takes and clears the bits under the lock and then touches
 * only the views whose inputs changed.
 */
package fi.melrivia.areena.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters;
import fi.melrivia.areena.shared.BR;
import fi.melrivia.areena.shared.R;

public class AppUiHeroButtonWrapperBindingImpl extends AppUiHeroButtonWrapperBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views are located by resource id rather than by binding tag. They land in
        // slots 3 and 4 of the bindings array, which the constructor passes on as the control
        // wrapper and reference controls flex layouts.
        sViewsWithIds.put(R.id.control_wrapper, 3);
        sViewsWithIds.put(R.id.reference_controls, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AppUiHeroButtonWrapperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 covers slots 0 to 4: the root, the two tagged views and the two views
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AppUiHeroButtonWrapperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.flexbox.FlexboxLayout) bindings[1]
            , (com.google.android.flexbox.FlexboxLayout) bindings[3]
            , (android.widget.Button) bindings[2]
            , (com.google.android.flexbox.FlexboxLayout) bindings[4]
            );
        this.buttonWrapperFlex.setTag(null);
        this.linkButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first rebind request comes from here, so the views get their initial state without
        // any setter being called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is part of both masks tested in executeBindings (0x6 and 0x5). Setting
                // only this bit therefore forces every view update on the next pass and replaces
                // the all-ones starting value.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and reset under the same lock the setters use. A setter that runs
        // while the views are being bound sets its bit again and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onCardClickListener = mOnCardClickListener;
        fi.melrivia.areena.appui.model.ViewModelCard card = mCard;
        boolean cardIsPackage = false;
        boolean flagIsGoneCardIsPresentationLink = false;
        boolean cardIsPresentationLink = false;

        // Mask 0x6 is the card bit or the full-invalidate bit. With a null card both reads stay
        // false, so the wrapper stays visible and the link button is hidden (its gone flag becomes
        // true).
        if ((dirtyFlags & 0x6L) != 0) {
                if (card != null) {
                    // read card.isPackage
                    cardIsPackage = card.isPackage();
                    // read card.isPresentationLink
                    cardIsPresentationLink = card.isPresentationLink();
                }
            flagIsGoneCardIsPresentationLink = !cardIsPresentationLink;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapters.setIsGone(this.buttonWrapperFlex, cardIsPackage);
            ViewBindingAdapters.setIsGone(this.linkButton, flagIsGoneCardIsPresentationLink);
        }
        // Mask 0x5 is the listener bit or the full-invalidate bit. A null listener is passed
        // straight through to setOnClickListener.
        if ((dirtyFlags & 0x5L) != 0) {
            this.linkButton.setOnClickListener(onCardClickListener);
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
