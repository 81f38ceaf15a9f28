/*
 * Binds a card and a close listener to a studio-message view. Each setter stores its value, sets a
 * dirty bit and requests a rebind; executeBindings later reads the pending bits and updates only
 * the views they cover. The card is turned into navigators for the NavigatorsView, and the
 * listener is attached to both close controls. Every method that reads or changes mDirtyFlags does
 * so inside synchronized(this), so setters and the binding pass agree on which updates are
 * pending.
 */
package fi.melrivia.areena.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.melrivia.areena.R;

public class SendMessageToStudioViewBindingImpl extends SendMessageToStudioViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives three views fixed slots 4, 5 and 6 in the bindings array that the constructor
        // reads. mapBindings fills the remaining slots 0 to 3 and is sized 7 here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.send_message_to_studio_background, 4);
        sViewsWithIds.put(R.id.send_message_to_studio_wrapper, 5);
        sViewsWithIds.put(R.id.send_message_channel_title, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final fi.melrivia.areena.ui.view.NavigatorsView mboundView1;

    public SendMessageToStudioViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SendMessageToStudioViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, matching the single slot 0 that
        // onFieldChange handles; the views are cast from their fixed slots.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Tags are cleared once each view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (fi.melrivia.areena.ui.view.NavigatorsView) bindings[1];
        this.mboundView1.setTag(null);
        this.sendMessageCloseButton.setTag(null);
        this.sendMessageToStudioViewImageViewClose.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4, so the first
        // executeBindings fills both the navigators and the close listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone hits both the 0x5 and 0x6 masks in
                // executeBindings, so every binding is redone.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // A nonzero value means a setter, a field change or invalidateAll ran since
        // executeBindings last cleared the flags.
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
        // 10: card, 84: onCloseClickListener
        if (10 == variableId) {
            setCard((fi.melrivia.areena.appui.model.ViewModelCard) variable);
        }
        else if (84 == variableId) {
            setOnCloseClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Nothing is stored or marked dirty for an unknown id; the false result leaves it to
            // the caller.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCard(@Nullable fi.melrivia.areena.appui.model.ViewModelCard Card) {
        // The card itself is no Observable (its fields are), so it is not registered in slot 0.
        this.mCard = Card;
        synchronized(this) {
            // Bit 0x1 makes the next pass rebuild the navigators but leaves the close listeners
            // alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setOnCloseClickListener(@Nullable android.view.View.OnClickListener OnCloseClickListener) {
        this.mOnCloseClickListener = OnCloseClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is handled; a change reported for any other slot returns false and requests
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCard((fi.melrivia.areena.appui.model.ViewModelCard) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCard(fi.melrivia.areena.appui.model.ViewModelCard Card, int fieldId) {
        // 0: any property of the card changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter running during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        fi.melrivia.areena.appui.model.ViewModelCard card = mCard;
        java.util.List<fi.melrivia.areena.appui.model.AppUiMenuChildNavigator> cardControlUtilsNavigators = null;
        android.view.View.OnClickListener onCloseClickListener = mOnCloseClickListener;
        fi.melrivia.areena.util.ControlUtils cardControlUtils = null;

        // Example: after only setCard, dirtyFlags is 0x1. 0x1 & 0x5 is nonzero, so the navigators
        // are rebuilt; 0x1 & 0x6 is zero, so the listeners are untouched.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null card leaves both cardControlUtils and the navigator list null, and that
                // null is still passed to setNavigators.
                if (card != null) {
                    // read card.controlUtils
                    cardControlUtils = new fi.melrivia.areena.util.ControlUtils(card);
                }


                if (cardControlUtils != null) {
                    // read card.controlUtils.navigators
                    cardControlUtilsNavigators = cardControlUtils.getNavigators();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs on the card bit or the full-invalidate bit, passing the navigator button layout
            // as the item resource.
            fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters.setNavigators(this.mboundView1, cardControlUtilsNavigators, R.layout.button_studio_message_navigator);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both close controls share one listener, so passing null clears it on both.
            this.sendMessageCloseButton.setOnClickListener(onCloseClickListener);
            this.sendMessageToStudioViewImageViewClose.setOnClickListener(onCloseClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): card
        flag 1 (0x2L): onCloseClickListener
    flag mapping end*/
}
