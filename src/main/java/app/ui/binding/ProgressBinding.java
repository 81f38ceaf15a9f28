/*
 * Binding for a layout made of just a ProgressBar with no bound values. invalidateAll marks a pass
 * as pending, and executeBindings only clears that mark.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;

import com.yle.webtv.R;

public final class ProgressBinding extends ProgressBarBinding {

    public long dirtyFlags = -1;

    public ProgressBinding(DataBindingComponent bindingComponent, View root) {
        // The single mapped slot, index 0, is the ProgressBar root itself.
        super(bindingComponent, root, (ProgressBar) mapBindings(bindingComponent, root, 1, null, null)[0]
            );
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object object) {
        boolean handled = true;
        return handled;
    }
    @Override
    public final void executeBindings() {
        // There are no views to update, so clearing the flags completes the pass and
        // hasPendingBindings then returns false.
        synchronized(this) {
                dirtyFlags = 0;
            }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 keeps a pass pending until the next executeBindings.
                dirtyFlags = 0x1;
            }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                return dirtyFlags != 0;
            }
    }
}
