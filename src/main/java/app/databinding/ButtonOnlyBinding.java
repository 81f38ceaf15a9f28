/*
 * Binds a layout that holds one button and no bound variables. The constructor maps one view,
 * clears its tag, registers the binding on the root and schedules a first rebind. setVariable
 * accepts every id, and field changes are ignored. executeBindings only resets the dirty flag, so
 * hasPendingBindings reports true after invalidateAll and false after the next bind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yle.webtv.R;

public final class ButtonOnlyBinding extends SingleButtonBinding {

    /**
     * Starts at -1 so every bit counts as dirty until the first executeBindings clears it.
     */
    public long dirtyFlags = -1L;

    public ButtonOnlyBinding(@NonNull final DataBindingComponent component, @NonNull final View root) {
        // mapBindings is asked for 1 slot, and slot 0 is the button.
        super(component, root, (Button) ViewDataBinding.mapBindings(component, root, 1, null, null)[0]);
        this.button.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for every id without storing anything.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
