package fi.melrivia.areena.ui.activity

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.yle.webtv.R
import com.google.android.gms.common.util.DeviceProperties
import fi.melrivia.areena.shared.databinding.ActivityWebviewBinding
import fi.melrivia.areena.appui.epg.EpgClickListener

/**
 * Activity-class that launches a view with a WebView in it. It will contain a toolbar with title and
 * 'close' icon. For urls starting with one of [allowedHosts] the toolbar is hidden and phones are kept in
 * portrait orientation.
 *
 * There are following intent extras to configure the activity:
 *
 * url - the url to be loaded
 * allowed_hosts - list of hosts (strings) that is passed on to the web view together with the url
 * title - the text to be shown in the toolbar
 * loading_spinner_auto_hide - autohide the page loading spinner when the page is ready
 * webview_bg_color - the background color of the web view
 *
 */
open class WebviewActivity : AreenaBaseActivity() {
    lateinit var binding: ActivityWebviewBinding

    /** The web view wrapper, as WebviewActivity_ViewBinding (ButterKnife) sets it. */
    @JvmField var extendedWebView: fi.melrivia.areena.ui.view.ExtendedWebView? = null

    /**
     * Created disabled, so back presses get the default handling until isEnabled is set to true.
     * When enabled, back steps through the web view's history instead of closing the activity.
     */
    inner class BackPressedCallback : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            binding?.webViewWrapper?.webView?.let { webView ->
                webView.goBack()
            }
        }
    }

    val backPressedCallback = BackPressedCallback()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // Registered with this activity as lifecycle owner, so the callback is removed
        // automatically when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        binding!!.webViewWrapper.toolbar?.let { toolbar ->
            toolbar.setTitleTextColor(toolbar.resources.getColor(R.color.palette_white))
            toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp)
            toolbar.setNavigationOnClickListener(EpgClickListener(this, 2))
            intent.getStringExtra("title")?.let { titleString ->
                toolbar.setTitle(titleString)
            }
        }
        // configure the auto hide for loading spinner -if needed
        if (intent.hasExtra("loading_spinner_auto_hide")) {
            // Only applied when the extra is present, so an absent extra leaves the view's own
            // setting as it is rather than forcing false.
            val useSpinnerAutoHide = intent.getBooleanExtra("loading_spinner_auto_hide", false)
            binding!!.webViewWrapper.setHideProgressOnPageFinished(useSpinnerAutoHide)
        }
        // configure the background color for webview/page if wanted
        intent.getStringExtra("webview_bg_color")?.let {
            // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException on anything else.
            val bgColor = Color.parseColor(it)
            binding!!.webViewWrapper.setBackgroundColor(bgColor)
            // The WebView is nullable; when it is absent only the wrapper view gets the color.
            binding!!.webViewWrapper.webView?.setBackgroundColor(bgColor)
        }

        intent.getStringExtra("url")?.let { url ->
            // Change the screen orientation for phones and small tablets to prefer portrait orientation for certain
            // allowed hosts
            if (allowedHosts.any { url.substringAfter("://").startsWith(it, ignoreCase = true) }) {
                binding!!.webViewWrapper.setShowToolbar(false)
                var isTablet = false
                resources?.let {
                    isTablet = DeviceProperties.isTablet(it)
                }
                // Phones are held in portrait or reverse portrait following the sensor. Tablets
                // keep the unspecified default.
                this@WebviewActivity.requestedOrientation = if (!isTablet) {
                    ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                }
            }
        }
    }

    override fun onDestroy() {
        // Children and listeners are dropped before destroy(). destroy() must come last because
        // the WebView may not be used after it.
        binding!!.webViewWrapper.removeAllViews()
        binding!!.webViewWrapper.listeners.clear()
        binding!!.webViewWrapper.webView?.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        // Forwards the activity lifecycle to the WebView; onResume below mirrors this.
        binding!!.webViewWrapper.webView?.onPause()
        super.onPause()
    }

    override fun onResume() {
        binding!!.webViewWrapper.webView?.onResume()
        super.onResume()
    }

    override fun onStart() {
        // Removing the extra after loading means a later onStart, such as when returning from the
        // background, keeps the current page instead of reloading.
        intent.getStringExtra("url")?.let { url ->
            binding!!.webViewWrapper.setInitialUrl(url)
            // May be null when the extra is absent; null is then passed on to loadUrl.
            val allowedHosts = intent.getStringArrayListExtra("allowed_hosts")
            binding!!.webViewWrapper.loadUrl(url, null, allowedHosts)
            // the url is loaded only once
            intent.removeExtra("url")
        }
        super.onStart()
    }

    companion object {
        /**
         * These are prefixes tested against the start of the url, after any scheme, in onCreate.
         */
        val allowedHosts = listOf(
            "wrapped.melrivia.fi",
            "wrapped.test.melrivia.fi",
            "kaare.melrivia.fi",
            "kaare.test.melrivia.fi",
        )
    }
}
