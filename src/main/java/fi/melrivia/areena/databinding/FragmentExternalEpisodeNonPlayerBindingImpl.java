/*
 * Binds a FrameLayout root that holds one included image-item layout, and forwards a card value
 * into that included binding. Setters record what changed as bits in mDirtyFlags and request a
 * rebind. executeBindings later takes those bits and clears them under the lock, pushes the card
 * into the child when its bit or the invalidate-all bit is set, and then runs the child's own
 * pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each reach into the
 * child as well, so the two bindings are kept in step.
 */
package fi.melrivia.areena.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentExternalEpisodeNonPlayerBindingImpl extends FragmentExternalEpisodeNonPlayerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits inside the view at index 0 and is stored in bindings[1], which is why
        // mapBindings below is asked for an array of size 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"app_ui_item_image"},
            new int[] {1},
            new int[] {fi.melrivia.areena.R.layout.app_ui_item_image});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final fi.melrivia.areena.shared.databinding.AppUiItemImageBinding mboundView01;

    public FragmentExternalEpisodeNonPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentExternalEpisodeNonPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView01 = (fi.melrivia.areena.shared.databinding.AppUiItemImageBinding) bindings[1];
        // Makes this binding the child's container, so rebinds the child asks for are routed
        // through this binding.
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view in the layout.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed in, because 0x4 is part of the only mask
                // executeBindings tests, so this one bit forces the whole pass.
                mDirtyFlags = 0x4L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 is the same id that setCard passes to notifyPropertyChanged. Any unknown id returns
        // false, so the caller learns that this layout has no such variable.
        if (62 == variableId) {
            setOnCardClickListener((android.view.View.OnClickListener) variable);
        }
        else if (9 == variableId) {
            setCard((fi.melrivia.areena.appui.model.ViewModelCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the listener: no dirty bit is set, no notification is sent, and executeBindings
     * never reads it.
     */
    public void setOnCardClickListener(@Nullable android.view.View.OnClickListener OnCardClickListener) {
        this.mOnCardClickListener = OnCardClickListener;
    }
    public void setCard(@Nullable fi.melrivia.areena.appui.model.ViewModelCard Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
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
            // The snapshot and clear happen under the lock, so a setter running during the bind
            // sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fi.melrivia.areena.appui.model.ViewModelCard card = mCard;
        // Example: after setCard the bits are 0x2, and 0x2 & 0x6 is nonzero, so the card reaches
        // the child. A null card is passed on as it is.
        if ((dirtyFlags & 0x6L) != 0) {

            mboundView01.setCard(card);
        }
        // Runs the child's pending bindings immediately, after it has received the card.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): card
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
