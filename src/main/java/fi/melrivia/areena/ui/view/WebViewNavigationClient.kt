/*
 * WebView client that decides where each navigation goes, shows or hides the host view's progress
 * indicator, and keeps a back-press callback in step with the page history. Both
 * shouldOverrideUrlLoading overloads pass the URI to handleUri. That method lets http and https
 * pages load in place when they pass the host rules. Web links that fail the rules open in a new
 * web view screen, and links with other schemes go to an outside app. Load errors of either kind
 * only hide the progress indicator.
 */
package fi.melrivia.areena.ui.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.android.material.internal.ContextUtils
import fi.melrivia.areena.ui.activity.WebviewActivity
import fi.melrivia.areena.util.NavigationUtil
import timber.log.Timber
@Suppress("DEPRECATION")
internal class WebViewNavigationClient(
    private val context: Context,
    private val webView: ExtendedWebView
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val uri = Uri.parse(url)
        return handleUri(uri)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url
        return handleUri(uri)
    }

    /**
     * Returning false lets the WebView load the URI itself, and true means it was handled here.
     * For example, with the restriction on and initialUrl on host a.example, a link to b.example
     * loads in place only if an allowedUrls entry is a suffix of b.example; otherwise it opens a
     * new web view screen.
     */
    private fun handleUri(uri: Uri): Boolean {
        Timber.d("Loading uri=$uri")
        webView.progress?.visibility = if (webView.showProgressOnPageLoad) {
            View.VISIBLE
        } else {
            View.GONE
        }
        val host = webView.initialUrl?.let { Uri.parse(it).host }
        val isWebLink = uri.scheme in listOf("http", "https")
        // Web links load in place unless they leave the initial host while restricted to it.
        if (isWebLink && !(webView.handleOnlyPagesFromSameHost && uri.host != host)) {
            return false
        }
        if (isWebLink && webView.allowedUrls?.any { uri.host?.endsWith(it) == true } == true) {
            return false
        }
        if (isWebLink) {
            // Use the open URL function as a fallback
            NavigationUtil.startWebviewActivity(context, "", uri.toString(), true)
        } else {
            // Handle other scheme link with some provider app if possible
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // If no app resolves the intent, the link is dropped, but the method still returns
            // true so the WebView does not try to load it.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            }
        }
        return true
    }

    override fun onPageFinished(view: WebView, url: String) {
        Timber.d("onPageFinished() url %s", url)
        if (webView.hideProgressOnPageFinished) {
            webView.progress?.visibility = View.GONE
        }
        val activity = ContextUtils.getActivity(context)
        // The is-check also fails when no activity is found.
        activity.let {
            // A finished about:blank page tells a CloseListener host to close.
            if (it is ExtendedWebView.CloseListener && url == "about:blank") {
                it.onClose()
            }
        }
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        webView.progress?.visibility = View.GONE
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
        webView.progress?.visibility = View.GONE
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        // Any failure while looking up the activity counts as having no callback.
        val backPressedCallback = try {
            (ContextUtils.getActivity(context) as? WebviewActivity)?.backPressedCallback
        } catch (e: Exception) {
            null
        }

        backPressedCallback?.run {
            // The callback is enabled only while the page history can go back, so it receives back
            // presses only in that case.
            isEnabled = webView.webView?.canGoBack() ?: false
        }
    }
}
