/*
 * Binds an InnerList to an ExtendedWebView by loading the URI of its source on every bind.
 */
package fi.melrivia.areena.appui.adapter.viewholder;

import androidx.databinding.ViewDataBinding;

import fi.melrivia.areena.appui.adapter.InnerList;
import fi.melrivia.areena.shared.databinding.AppUiListWebviewBinding;
import fi.melrivia.areena.ui.view.ExtendedWebView;

import java.util.List;

public class WebViewHolder extends BaseViewHolder<InnerList> {
    ExtendedWebView webView;

    public WebViewHolder(ViewDataBinding binding) {
        super(binding);
        // The cast requires an AppUiListWebviewBinding, and any other binding throws
        // ClassCastException here.
        this.webView = ((AppUiListWebviewBinding) binding).extendedWebView;
    }

    @Override
    public void onBind(InnerList item, List<?> payloads) {
        // Payloads are ignored, so every bind, including a partial one, reloads the page.
        webView.loadUrl(item.getSource().getUri(), null, null);
    }

    /**
     * Nothing is released here, so the web view keeps its page until the next bind loads another
     * one.
     */
    @Override
    public void onRecycle() {

    }

}
