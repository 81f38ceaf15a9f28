/*
 * Abstract data-binding base for a layout holding one ExtendedWebView, exposed as a final field,
 * with zero observable local fields passed to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.ui.view.ExtendedWebView;

public abstract class AppUiWebviewBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ExtendedWebView webView;

    static {
        DEFAULT_VALUE = 0;
    }

    public AppUiWebviewBinding(Object bindingComponent, View root
        , ExtendedWebView webView
    ) {
        super(bindingComponent, root, 0);
        this.webView = webView;
    }
}
