/*
 * Binds a card's buffering state and availability onto a play icon and a progress bar. Unlike the
 * other card bindings, this one observes a value. executeBindings registers the card's
 * ObservableBoolean as local field 0. When that boolean changes, onFieldChange sets bit 0x1 so the
 * next pass recomputes the progress bar state. Setting a new card registers the new card's boolean
 * in place of the old one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ObservableBoolean;

import com.yle.webtv.R;

import fi.melrivia.areena.appui.bindingadapter.BindingAdaptersKt;
import fi.melrivia.areena.appui.model.ViewModelCard;

public final class BufferingBinding extends fi.melrivia.areena.shared.databinding.PlayPauseBufferingIconBinding  {

    // views
    public final ProgressBar progressBar;

    public BufferingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private BufferingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, matching the single updateRegistration(0, …) call in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.playerControlsPlayIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only registered observable; any other id is ignored.
                return onChangeCardIsBuffering((androidx.databinding.ObservableBoolean) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeCardIsBuffering(androidx.databinding.ObservableBoolean CardIsBuffering, int fieldId) {
        // Field id 0 is the library's all-properties id, which ObservableBoolean reports whenever
        // its value is set. Returning true asks the base to schedule a rebind.
        switch (fieldId) {
            case 0 :{
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (69 == variableId) {
                this.mOnPlayClickListener = (android.view.View.OnClickListener) variable;
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(69);
                super.requestRebind();
            }
            else if (9 == variableId) {
                setCard((ViewModelCard) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public final void setOnPlayClickListener(android.view.View.OnClickListener OnPlayClickListener) {
        this.mOnPlayClickListener = OnPlayClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    public final void setCard(ViewModelCard Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // clickListener
        android.view.View.OnClickListener clickListener = mOnPlayClickListener;
        // card
        ViewModelCard card = mCard;
        // !card.isBuffering
        boolean cardIsBufferingNot = false;
        // card.onDemandOrLiveAvailable
        boolean cardOnDemandOrLiveAvailable = false;
        // card.isBuffering
        ObservableBoolean cardIsBuffering1 = null;

        // Mask 0xd covers the buffering bit, the card bit and the full-bind bit. Worked example:
        // with a card set and the boolean true, cardIsBufferingNot becomes false, and setGone
        // receives false.
        if ((dirtyFlags & 0xdL) != 0) {


                if (card != null) {
                    // read card.isBuffering
                    cardIsBuffering1 = card.isBuffering();
                }
                // observe card.isBuffering as local field 0
                updateRegistration(0, cardIsBuffering1);
                // read !cardIsBuffering
                cardIsBufferingNot = !(cardIsBuffering1 != null ? cardIsBuffering1.get() : false);
        }
        // Availability depends only on the card, so a buffering-only change (bit 0x1) does not
        // re-read it.
        if ((dirtyFlags & 0xcL) != 0) {


                if (card != null) {
                    // read card.onDemandOrLiveAvailable
                    cardOnDemandOrLiveAvailable = card.isOnDemandOrLiveAvailable();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdaptersKt.setGone(this.progressBar, cardIsBufferingNot);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The play icon's enabled state follows card.isOnDemandOrLiveAvailable(), which stays
            // false for a null card.
            BindingAdaptersKt.setEnabledState(this.playerControlsPlayIcon, cardOnDemandOrLiveAvailable);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Mask 0xa applies when the listener changed or on a full bind.
            this.playerControlsPlayIcon.setOnClickListener(clickListener);
        }
    }
    // dirty flags: 0x1 card.isBuffering, 0x2 clickListener, 0x4 card, 0x8 initial bind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
