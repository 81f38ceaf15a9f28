/*
 * Shows a commenting page in a web view and reloads it when the signed-in user changes. onCreate
 * stores the "url" extra and the current user id, sets up the wrapper and installs
 * CommentingWebViewBridge, through which page script can start login, show toasts and the spinner,
 * set the title and share URL, open a URL or close. After a login in another screen, onResume sees
 * a new user id and reloads the stored url.
 */
package fi.melrivia.areena.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.yle.webtv.R
import fi.melrivia.areena.service.AbstractLoginService
import fi.melrivia.areena.util.NavigationUtil
import fi.melrivia.areena.webview.JavascriptNativeBridgeInterface
import javax.inject.Inject

class CommentingWebViewActivity : InjectableCommentingWebViewActivity() {

    @Inject
    lateinit var loginService: AbstractLoginService

    /**
     * Read from the intent in onCreate, null if absent; onResume reloads this url.
     */
    var url: String? = null

    /**
     * User id seen at the last load, compared in onResume.
     */
    var lastUserToken: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.url = intent.getStringExtra("url")
        this.lastUserToken = currentUser.userId

        // Set correct icon for back button
        binding.webViewWrapper.setBackButtonNavIcon(true)

        // Always show title
        binding.webViewWrapper.toolbar?.findViewById<TextView>(R.id.toolbar_title_textView)?.visibility = View.VISIBLE

        // Page loads do not show the spinner; only showSpinner does.
        binding.webViewWrapper.setShowProgressOnPageLoad(false)

        binding.webViewWrapper.setHandleOnlyPagesFromSameHost(true)
        binding.webViewWrapper.setNativeBridgeInterface(CommentingWebViewBridge())
    }

    inner class CommentingWebViewBridge : JavascriptNativeBridgeInterface() {
        override fun showSpinner(show: Boolean) = runOnUiThread { binding.webViewWrapper.showProgress(show) }

        override fun login() {
            loginService.showTunnusWebview(this@CommentingWebViewActivity, 0, mapOf())
        }

        override fun closeAndOpenUrl(url: String) {
            NavigationUtil.startWebviewActivity(this@CommentingWebViewActivity, null, url, true)
        }

        override fun toast(text: String) {
            if (text.isNotBlank()) {
                // Posted to the UI thread; blank text shows nothing.
                runOnUiThread { Toast.makeText(this@CommentingWebViewActivity, text, Toast.LENGTH_LONG).show() }
            }
        }

        override fun setTitle(title: String) {
            this@CommentingWebViewActivity.runOnUiThread { binding.webViewWrapper.setTitle(title) }
        }

        override fun setShareUrl(url: String) {
            this@CommentingWebViewActivity.runOnUiThread { binding.webViewWrapper.setShareUrl(url) }
        }

        override fun close() {
            finish()
        }
    }

    override fun onResume() {
        // Started signed out (null), then signed in as "abc": the ids differ, so the page reloads
        // once and "abc" is kept. Equal ids, including both null, cause no reload.
        if (currentUser.userId != this.lastUserToken) {
            this.lastUserToken = currentUser.userId
            binding.webViewWrapper.loadUrl(url, null, null)
        }
        super.onResume()
    }
}
