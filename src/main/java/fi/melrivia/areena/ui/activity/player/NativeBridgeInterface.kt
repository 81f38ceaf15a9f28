/*
 * Exposes native actions to JavaScript running in a WebView of the player activity: login, closing
 * the web view container, title and share URL updates, a custom chat input and message-sent
 * results. The activity is held weakly, so calls arriving after it is gone do nothing, and most
 * calls are posted to the UI thread because JavaScript interface methods are invoked on a WebView
 * background thread.
 */
package fi.melrivia.areena.ui.activity.player

import android.webkit.JavascriptInterface

import fi.melrivia.areena.webview.JavascriptNativeBridgeInterface

import java.lang.ref.WeakReference

import timber.log.Timber

/**
 * JavaScript interface that can be accessed by javascript code in a webview
 */
class NativeBridgeInterface(areenaPlayerActivity: AreenaPlayerActivity) : JavascriptNativeBridgeInterface(areenaPlayerActivity) {

    /**
     * Weak so this bridge does not keep the activity alive after it is destroyed.
     */
    private val activityRef = WeakReference(areenaPlayerActivity)

    override fun login() {
        activityRef.get()?.run {
            runOnUiThread {
                loginService.showTunnusWebview(this, 0, emptyMap())
            }
        }
    }

    override fun close() {
        activityRef.get()?.showWebViewContainer(false, true)
    }

    override fun setTitle(title: String) {
        activityRef.get()?.run {
            runOnUiThread {
                webViewOverlay?.setTitle(title)
            }
        }
    }

    override fun setShareUrl(url: String?) {
        activityRef.get()?.run {
            runOnUiThread {
                webViewOverlay?.setShareUrl(url)
            }
        }
    }

    override fun playVideo(videoId: String) {
    }

    @JavascriptInterface
    fun onTextfieldClick() {
        Timber.d("onTextfieldClick webview open custom")

        activityRef.get()?.run {
            runOnUiThread {
                addCustomChatInputFragment()
            }
        }
    }

    @JavascriptInterface
    fun onMessageSent(success: Boolean) {
        Timber.d("onMessageSent() success: $success")

        activityRef.get()?.run {
            runOnUiThread {
                onMessageSent(success)
            }
        }
    }

    override fun showSpinner(show: Boolean) {

    }
}
