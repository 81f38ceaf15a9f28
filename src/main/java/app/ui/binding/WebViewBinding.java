/*
 * Abstract binding that keeps the layout's ExtendedWebView, passing it both to the superclass and
 * to its own final field.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.ui.view.ExtendedWebView;

public abstract class WebViewBinding extends fi.melrivia.areena.shared.databinding.ActivityWebviewBinding {
    public WebViewBinding(Object _bindingComponent, View _root, ExtendedWebView webView) {
        // The 0 means this binding registers no observable fields.
        super(_bindingComponent, _root, 0, webView);
        this.webView = webView;
    }
    public final ExtendedWebView webView;

    public static final int cameraMode = 0;
}
