/*
 * Frame layout that holds a toolbar, a progress bar and a web view, configured from XML attributes
 * at construction. The init block reads three boolean attributes and inflates one of two layouts,
 * depending on the nested-scroll flag. It then connects the toolbar menu to ToolbarMenuListener,
 * enables JavaScript and DOM storage, and installs a WebViewNavigationClient created with this
 * view. loadUrl adds an app version query parameter and the caller's parameters before loading.
 * The setters store settings in fields; in the layout editor all three child views stay null.
 */
package fi.melrivia.areena.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import com.yle.webtv.R
import app.ui.controls.ToolbarMenuListener
import fi.melrivia.areena.util.Utils
import fi.melrivia.areena.webview.JavascriptNativeBridgeInterface
import timber.log.Timber
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class ExtendedWebView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    internal var initialUrl: String? = null
    /**
     * The JVM setter is renamed so that it does not clash with setShareUrl(String), which also
     * updates the share menu item.
     */
    @set:JvmName("updateShareUrl")
    var shareUrl: String? = null
    /**
     * These three are null only in the layout editor; otherwise init looks them up in the inflated
     * layout, and the toolbar and web view must exist.
     */
    val toolbar: Toolbar?
    val progress: ProgressBar?
    val webView: WebView?
    internal var allowedUrls: ArrayList<String>? = null
    internal var handleOnlyPagesFromSameHost = false
    var listeners: ArrayList<Listener> = ArrayList()
    internal var hideProgressOnPageFinished = true
    internal var showProgressOnPageLoad = true

    /**
     * Loads the URL with the app version and the given parameters added as query parameters.
     *
     * @param url           URL to load
     * @param parameters    Parameters that should be included to the initial URL.
     * @param allowedUrls   Stored along with the loaded URL.
     */
    fun loadUrl(url: String?, parameters: Map<String, String>?, allowedUrls: ArrayList<String>?) {
        // A null or unparsable URL is ignored: nothing loads, the progress bar is not shown and
        // allowedUrls keeps its previous value.
        if (url != null) {
            val httpUrl = url.toHttpUrlOrNull()
            if (httpUrl != null) {
                progress?.visibility = View.VISIBLE
                val newUrlBuilder = httpUrl.newBuilder()

                // append default params
                var appVersion = Utils.version
                // The version is sent with a fixed prefix, so a version X becomes
                // appVersion=android X, and the URL builder percent-encodes the space.
                appVersion = "android $appVersion"
                newUrlBuilder.addQueryParameter("appVersion", appVersion)

                // append given params
                parameters?.entries?.forEach { entry ->
                    newUrlBuilder.addQueryParameter(entry.key, entry.value)
                }
                this.allowedUrls = allowedUrls
                val urlAsString = newUrlBuilder.build().toString()
                Timber.d("loading url=$urlAsString")
                webView?.loadUrl(urlAsString)
            }
        }
    }

    fun setHandleOnlyPagesFromSameHost(handleOnly: Boolean) {
        handleOnlyPagesFromSameHost = handleOnly
    }

    fun showProgress(show: Boolean) {
        progress?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setHideProgressOnPageFinished(hide: Boolean) {
        hideProgressOnPageFinished = hide
    }

    fun setInitialUrl(initialUrl: String?) {
        this.initialUrl = initialUrl
    }

    fun setShowProgressOnPageLoad(show: Boolean) {
        showProgressOnPageLoad = show
    }

    fun setBackButtonNavIcon(show: Boolean) {
        if (show) toolbar?.setNavigationIcon(R.drawable.ic_ds_chevron_left)
    }

    fun setNativeBridgeInterface(nativeBridge: JavascriptNativeBridgeInterface) {
        // Removing the interface first lets a second call replace the bridge under the same
        // JavaScript name.
        webView?.removeJavascriptInterface("yleNative")
        webView?.addJavascriptInterface(nativeBridge, "yleNative")
    }

    fun setShowClose(showClose: Boolean) {
        // The close and share items exist only after init inflates the menu; without a toolbar
        // these calls do nothing.
        val closeButton = toolbar?.menu?.findItem(R.id.extendedwebview_close)
        closeButton?.isVisible = showClose
    }

    fun setShowToolbar(showToolbar: Boolean) {
        toolbar?.visibility = if (showToolbar) View.VISIBLE else View.GONE
    }

    fun setTitle(text: String?) {
        toolbar?.title = text
    }

    fun setShareUrl(url: String) {
        this.shareUrl = url
        val shareButton = toolbar?.menu?.findItem(R.id.extendedwebview_share)
        // Share shows only for a non-blank URL; an empty or whitespace-only URL is still stored
        // but hides the item.
        shareButton?.isVisible = !url.isBlank()
    }

    interface Listener {
        fun onEvent()
    }

    interface CloseListener {
        fun onClose()
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    init {
        if (isInEditMode) {
            webView = null
            toolbar = null
            progress = null
        } else {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.ExtendedWebView,
                DEFAULT_VALUE,
                DEFAULT_VALUE
            )
            // The attributes are read by index, each defaulting to false: 0 is nested scroll, 1 is
            // show close and 2 is show toolbar.
            val showToolbar = typedArray.getBoolean(2, false)
            val showClose = typedArray.getBoolean(1, false)
            val hasNestedScroll = typedArray.getBoolean(0, false)
            typedArray.recycle()
            inflate(
                context,
                if (hasNestedScroll) R.layout.view_extended_webview_nestedscroll else R.layout.view_extended_webview,
                this
            )
            val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
            this.toolbar = toolbar
            val webView = findViewById<WebView>(R.id.extended_web_view_webview)!!
            this.webView = webView
            progress = findViewById(R.id.extended_web_view_progress)
            // The menu is inflated before setShowClose runs, so setShowClose can find the close
            // item in the menu.
            toolbar.inflateMenu(R.menu.view_extended_webview_menu)
            setShowToolbar(showToolbar)
            toolbar.setOnMenuItemClickListener(ToolbarMenuListener(context, this))
            setShowClose(showClose)
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.webViewClient = WebViewNavigationClient(context, this)
        }
    }
}
