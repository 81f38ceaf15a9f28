/*
 * Binds a ViewModelCard, held in mData, onto a TrailerPlayerView that is the layout's only bound
 * view. setVariable stores the card, sets bit 0x1 and requests a rebind, and invalidateAll sets
 * 0x2. executeBindings passes the card to the player when either bit is set.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.databinding.DataBaseBinding;

import com.yle.webtv.R;

import fi.melrivia.areena.appui.model.ViewModelCard;
import fi.melrivia.areena.player.TrailerPlayerView;

public final class TrailerBinding extends DataBaseBinding {
    @NonNull
    public final TrailerPlayerView trailerView;

    public TrailerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single binding slot, 0, holds the trailer view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private TrailerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        this.trailerView = (TrailerPlayerView) bindings[0];
        this.trailerView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside mask 0x3, so a full invalidate hands the current card to
                // the player again.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable 9 is accepted; AppUiListItemCardHeroLinkBindingLandImpl sends its card under this id once the stub is
        // inflated. A value that is not a ViewModelCard throws on the cast.
        if (9 == variableId) {
            this.mData = (ViewModelCard) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(9);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a card set during binding marks a fresh
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mData is cast back to ViewModelCard; a null card is passed on to setCard as null.
        ViewModelCard data = (ViewModelCard) mData;

        if ((dirtyFlags & 0x3L) != 0) {

            this.trailerView.setCard(data);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
