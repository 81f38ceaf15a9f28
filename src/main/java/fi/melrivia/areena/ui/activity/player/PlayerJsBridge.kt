/*
 * Receives calls from JavaScript in a web view and forwards each one to the player activity on the
 * UI thread. The activity is held weakly, so each call first checks that it is still reachable and
 * otherwise does nothing. The companion functions do the work on the activity: they set the web
 * view's share URL and title, open a chat input fragment, handle a sent chat message, start login
 * and show toasts.
 */
package fi.melrivia.areena.ui.activity.player

import android.webkit.JavascriptInterface
import android.widget.Toast
import com.yle.webtv.R
import fi.melrivia.areena.ui.fragment.ChatInputFragment
import fi.melrivia.areena.ui.fragment.HandleMessageEvent
import fi.melrivia.areena.webview.JavascriptNativeBridgeInterface
import timber.log.Timber
import java.lang.ref.WeakReference

class PlayerJsBridge(areenaPlayerActivity: AreenaPlayerActivity) :
    JavascriptNativeBridgeInterface() {
    /**
     * The weak reference does not keep the activity alive, and get() returns null once the
     * activity has been collected.
     */
    private val activityRef: WeakReference<AreenaPlayerActivity> =
        WeakReference(areenaPlayerActivity)

    @JavascriptInterface
    fun onMessageSent(success: Boolean) {
        Timber.d("onMessageSent() success: $success")
        // WebView calls methods marked @JavascriptInterface on a background thread, so any UI work
        // is posted with runOnUiThread.
        activityRef.get()?.run {
            runOnUiThread { sendMessageOnActivity(this, success) }
        }
    }

    @JavascriptInterface
    fun onTextfieldClick() {
        Timber.d("onTextfieldClick webview open custom")
        activityRef.get()?.run {
            runOnUiThread { openTextfieldOnActivity(this) }
        }
    }

    override fun setShareUrl(url: String) {
        activityRef.get()?.run {
            runOnUiThread { setShareUrlOnActivity(this, url) }
        }
    }

    override fun close() {
        activityRef.get()?.run {
            runOnUiThread(WebViewContainerRunnable(this, false))
        }
    }

    override fun login() {
        activityRef.get()?.run {
            runOnUiThread { loginOnActivity(this) }
        }
    }

    override fun setTitle(title: String) {
        activityRef.get()?.run {
            runOnUiThread { setTitleOnActivity(this, title) }
        }
    }

    override fun toast(text: String) {
        // Blank or whitespace-only text shows no toast.
        if (text.isNotBlank()) {
            activityRef.get()?.run {
                runOnUiThread { toastOnActivity(this, text) }
            }
        }
    }

    override fun playVideo(videoId: String) {
    }
    override fun showSpinner(visible: Boolean) {
    }

    companion object {
        fun setShareUrlOnActivity(activity: AreenaPlayerActivity, url: String) {
            activity.binding?.webView?.setShareUrl(url)
        }

        fun setTitleOnActivity(activity: AreenaPlayerActivity, title: String) {
            activity.binding?.webView?.setTitle(title)
        }

        fun openTextfieldOnActivity(activity: AreenaPlayerActivity) {
            // Replace swaps a new ChatInputFragment in for whatever fragment already sits in that
            // container, so repeated clicks leave one fragment there.
            activity.supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_in_down, R.anim.slide_out_up,
                    R.anim.slide_in_down, R.anim.slide_out_up
                )
                .replace(
                    R.id.custom_input_fragment_container,
                    ChatInputFragment(),
                    "customChatInputFragment"
                )
                .commit()
        }

        fun sendMessageOnActivity(activity: AreenaPlayerActivity, success: Boolean) {
            val chat = activity.chatViewModel
            // On success the draft message is cleared. On failure, a HandleMessageEvent carrying a
            // freshly built chat script and false is pushed to the message subject.
            if (success) {
                chat.message = ""
            } else {
                chat.messageSubject.onNext(HandleMessageEvent(chat.buildChatScript(), false))
            }
        }

        fun loginOnActivity(activity: AreenaPlayerActivity) {
            activity.loginService.handleNavigation(activity, 0, emptyMap())
        }

        fun toastOnActivity(activity: AreenaPlayerActivity, text: String) {
            Toast.makeText(activity, text, Toast.LENGTH_LONG).show()
        }
    }
}
