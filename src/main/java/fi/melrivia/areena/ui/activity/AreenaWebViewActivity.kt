/*
 * Hosts a web page in the app and lets its script drive native behaviour through
 * AreenaWebViewBridge, which onCreate installs on the web view wrapper after setting up the
 * spinner and host handling. Injected services do the native work: the login service signs in,
 * signs out and verifies login, the cookie manager supplies login URLs and restores consent, the
 * cast controller follows the lifecycle, and playerActivity is the screen for videos. closeLogin
 * expires the login cookies, then verifies login off the main thread and finishes the activity
 * when that succeeds.
 */
package fi.melrivia.areena.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.yle.webtv.R
import fi.melrivia.areena.cast.AbstractCastController
import fi.melrivia.areena.feature.ShareIntentFactory
import fi.melrivia.areena.model.LinkItemInfo
import fi.melrivia.areena.service.AbstractLoginService
import fi.melrivia.areena.util.NavigationUtil
import fi.melrivia.areena.util.RecCookieManager
import fi.melrivia.areena.util.WebViewCookieJar
import fi.melrivia.areena.webview.JavascriptNativeBridgeInterface
import javax.inject.Inject
import okhttp3.Cookie
import org.joda.time.DateTime

class AreenaWebViewActivity: InjectableWebViewActivity() {

    /**
     * Activity class that playVideo starts; it comes from injection, not from a fixed reference in
     * this class.
     */
    @Inject
    lateinit var playerActivity: Class<*>

    @Inject
    lateinit var loginService: AbstractLoginService

    @Inject
    lateinit var castController: AbstractCastController

    @Inject
    lateinit var shareFeature: ShareIntentFactory

    @Inject
    lateinit var cookieUtils: RecCookieManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        timber.log.Timber.d("onCreate: ${this.javaClass.simpleName}")

        // The cast context is set up here, before onResume and onPause call into the cast
        // controller.
        castController.initCastContext(this)

        // Only the presence of the extra is checked, not its value; without it the spinner stays
        // after the page finishes until the page calls showSpinner(false).
        if(!intent.hasExtra("loading_spinner_auto_hide")) {
            binding.webViewWrapper.setHideProgressOnPageFinished(false)
        }
        // Page loads do not show the spinner by themselves; it appears only when the page calls
        // showSpinner(true).
        binding.webViewWrapper.setShowProgressOnPageLoad(false)

        binding.webViewWrapper.setHandleOnlyPagesFromSameHost(true)
        binding.webViewWrapper.setNativeBridgeInterface(AreenaWebViewBridge())
    }

    /**
     * Inner class, so each bridge method can reach binding, the injected services and finish() of
     * this activity.
     */
    inner class AreenaWebViewBridge : JavascriptNativeBridgeInterface() {
        override fun showSpinner(show: Boolean) = runOnUiThread { binding.webViewWrapper.showProgress(show) }

        override fun closeLogin() {
            // Expire every cookie stored for the tracked URLs
            for (url in cookieUtils.loginUrls) {
                // Each cookie is overwritten under the same name with an empty value, host-only on
                // the URL's host, path "/" and an expiry one day in the past.
                for (cookie in WebViewCookieJar.parseCookies(url)) {
                    val name = cookie.name
                    WebViewCookieJar.getWebViewCookieManager()?.setCookie(
                        url.toString(),
                        Cookie.Builder().hostOnlyDomain(url.host).name(name).value("").path("/")
                            .expiresAt(DateTime().minusDays(1).millis).build().toString()
                    )
                }
                // Flushes after each URL's cookies are rewritten, so the expired values are stored
                // before verifyLogin runs.
                WebViewCookieJar.getWebViewCookieManager()?.flush()
            }
            // verifyLogin(true) runs on the io scheduler and reports on the main thread; success
            // finishes the screen, while an error is ignored and the screen stays open.
            loginService
                .verifyLogin(true)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ finish() }, { })
        }

        override fun login() {
            loginService.showTunnusWebview(this@AreenaWebViewActivity, 0, mapOf())
        }

        override fun logout() {
            // Only subscribes; the result and any error of the logout are not handled here.
            loginService.logoutSubscription.subscribe()
        }

        override fun toast(text: String) {
            // Empty or whitespace-only text shows no toast.
            if (text.isNotBlank()) {
                Toast.makeText(this@AreenaWebViewActivity, text, Toast.LENGTH_LONG).show()
            }
        }

        override fun toastSomethingWrong() {
            // Goes through toast, so the localized message gets the same blank check.
            toast(getString(R.string.something_went_wrong))
        }

        override fun playVideo(videoId: String) {
            // The video id is wrapped as LinkItemInfo(videoId, false, true) under
            // "extra_item_info"; if starting fails, the exception goes to Crashlytics and the user
            // sees nothing.
            try {
                startActivity(Intent(this@AreenaWebViewActivity, playerActivity).apply {
                    putExtra("extra_item_info", LinkItemInfo(videoId, false, true))
                })
            } catch (e: Exception) {
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

        override fun closeAndOpenUrl(url: String) {
            NavigationUtil.startWebviewActivity(this@AreenaWebViewActivity, null, url, true)
        }

        override fun onSharePress(text: String, url: String) {
            try {
                // Text "Hello" with url "u" gives "Hello\nu", the text and link on separate lines.
                val message = "$text\n$url"
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, message)
                    type = "text/plain"
                }

                // A chooser with no title lets the user pick the app; any failure to start it
                // shows the generic error toast and is logged.
                val shareIntent = Intent.createChooser(sendIntent, null)
                startActivity(shareIntent)
            } catch (e: Exception) {
                toastSomethingWrong()
                timber.log.Timber.e("Failed to launch share activity: ${e.message}")
            }
        }

        override fun setTitle(title: String) {
            this@AreenaWebViewActivity.runOnUiThread { binding.webViewWrapper.setTitle(title) }
        }

        override fun setShareUrl(url: String) {
            this@AreenaWebViewActivity.runOnUiThread { binding.webViewWrapper.setShareUrl(url) }
        }

        override fun close() {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Consent is restored whenever the activity is destroyed, whether the page called close()
        // or the user left.
        cookieUtils.restoreConsent()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen stops casting; returning to it in onResume pauses playback instead.
        castController.stopCast()
    }

    override fun onResume() {
        super.onResume()
        castController.pausePlayback()
    }
}
