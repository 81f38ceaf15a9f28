package app.ui.binding;

import android.view.View;

import com.yle.webtv.R;

import fi.melrivia.areena.ui.view.ExtendedWebView;

/**
 * Single-view binding. The one-slot array holds the ExtendedWebView at index 0, with no id map or
 * includes. d() binds nothing and only clears the flags.
 */
public final class WebViewBinding2 extends WebViewBinding {

    public long dirtyFlags = -1L;

    public WebViewBinding2(androidx.databinding.f_2 bindingComponent, View root) {
        super(bindingComponent, root, (ExtendedWebView) v(bindingComponent, root, 1, null,
                null)[0]);
        this.webView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.m();
    }

    @Override
    public final boolean B(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean c0(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void d() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean j() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void m() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.S();
    }
}
