/*
 * Binds a layout whose only held view is the web view. With no variables or observed fields, the
 * one flag only records whether the pending rebind has run.
 */
package app.ui.binding;

import android.view.View;

import com.yle.webtv.R;

import fi.melrivia.areena.ui.view.ExtendedWebView;

/**
 * Single-view binding. The one-slot array holds the ExtendedWebView at index 0, with no id map or
 * includes. executeBindings() binds nothing and only clears the flags.
 */
public final class ActivityWebviewBindingImpl extends WebViewBinding {

    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1, and executeBindings sets it to
     * 0.
     */
    public long dirtyFlags = -1L;

    public ActivityWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, (ExtendedWebView) mapBindings(bindingComponent, root, 1, null,
                null)[0]);
        this.webView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted, although nothing is stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        // The flag is read and written only under the instance lock, here and in the other two
        // methods.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
