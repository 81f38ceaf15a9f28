/*
 * Binding for a layout that holds just one web view and has no bound variables. Flags are only
 * used to report pending work: invalidateAll() sets one bit, and executeBindings() clears it
 * without touching the view.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.yle.webtv.R;

import fi.melrivia.areena.ui.view.ExtendedWebView;

public final class AppUiWebviewBindingImpl extends AppUiWebviewBinding {

    public long dirtyFlags = -1L;

    public AppUiWebviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                (ExtendedWebView) mapBindings(bindingComponent, root, 1, (IncludedLayouts) null, null)[0]);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // True for any id, so every variable is reported as accepted although nothing is stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        // There is nothing to apply. Clearing the flags keeps hasPendingBindings() false until invalidateAll() runs again.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
