/*
 * Keeps a play icon and a buffering spinner in step with a content card. The two setters and the
 * card's buffering observable each set a bit in mDirtyFlags (0x2 listener, 0x4 card, 0x1
 * buffering, 0x8 full invalidation). executeBindings takes those bits under the lock and writes
 * only the views that depend on them. The spinner shows while the card is buffering, the icon is
 * enabled only when the card reports on-demand or live availability, and clicks on the icon go to
 * the supplied listener.
 */
package fi.melrivia.areena.shared.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.bindingadapter.ViewBindingAdapters;
import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.shared.BR;

public class PlayPauseBufferingIconBindingImpl extends PlayPauseBufferingIconBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ProgressBar mboundView1;
    // variables
    private long mDirtyFlags = -1L;

    public PlayPauseBufferingIconBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are found: 0 is the root frame, 1 the play icon and 2 the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PlayPauseBufferingIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the card's buffering flag.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[2];
        this.mboundView1.setTag(null);
        this.playerControlsPlayIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in every mask tested in executeBindings, so this one bit rewrites all
                // three views.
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
        // Returns false for ids this layout does not declare.
        boolean variableSet = true;
        if (BR.onPlayClickListener == variableId) {
            setOnPlayClickListener((View.OnClickListener) variable);
        }
        else if (BR.card == variableId) {
            setCard((ViewModelCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnPlayClickListener(@Nullable View.OnClickListener OnPlayClickListener) {
        this.mOnPlayClickListener = OnPlayClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onPlayClickListener);
        super.requestRebind();
    }
    @Override
    public void setCard(@Nullable ViewModelCard Card) {
        this.mCard = Card;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCardBuffering((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardBuffering(ObservableBoolean CardBuffering, int fieldId) {
        // Only a BR._all change marks the buffering bit; other field ids report no rebind.
        if (fieldId == BR._all) {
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
        // Bits are taken and cleared in one locked step, so a setter running during the pass
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onPlayClickListener = mOnPlayClickListener;
        ViewModelCard card = mCard;
        ObservableBoolean cardBuffering = null;
        boolean cardOnDemandOrLiveAvailable = false;
        boolean cardBuffering1 = false;
        boolean cardBuffering0 = false;

        // 0xd covers buffering, card and full invalidation, the only inputs of the spinner.
        if ((dirtyFlags & 0xdL) != 0) {
            if (card != null) {
                // read card.buffering
                cardBuffering = card.isBuffering();
            }
            // Re-points slot 0 at the current card's buffering observable; a null card passes
            // null, and the spinner is then gone.
            updateRegistration(0, cardBuffering);


            if (cardBuffering != null) {
                // read card.buffering.get()
                cardBuffering1 = cardBuffering.get();
            }
            // read !card.buffering.get()
            cardBuffering0 = !cardBuffering1;



                // Availability is re-read only when the card changed or on full invalidation, not
                // on a buffering change; a null card leaves the icon disabled.
                if ((dirtyFlags & 0xcL) != 0 && card != null) {
                    // read card.onDemandOrLiveAvailable
                    cardOnDemandOrLiveAvailable = card.isOnDemandOrLiveAvailable();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Example: buffering true makes cardBuffering0 false, so the progress bar is visible.
            ViewBindingAdapters.setIsGone(this.mboundView1, cardBuffering0);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapters.setIsEnabled(this.playerControlsPlayIcon, cardOnDemandOrLiveAvailable);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The listener is rewritten only when it changed or on full invalidation.
            this.playerControlsPlayIcon.setOnClickListener(onPlayClickListener);
        }
    }
}
