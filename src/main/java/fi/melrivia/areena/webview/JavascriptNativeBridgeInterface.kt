/*
 * Receives commands from JavaScript in a WebView and routes them to overridable handlers. args is
 * parsed into a JSON array read by index, except for two commands that use the raw args string.
 * Only toast must be implemented; the other handlers do nothing unless overridden.
 */
package fi.melrivia.areena.webview

import android.webkit.JavascriptInterface
import timber.log.Timber
import org.json.JSONArray
import org.json.JSONObject

/**
 * Native <-> web bridge for commands sent from JavaScript.
 */
abstract class JavascriptNativeBridgeInterface {
    private inner class BridgeArgs(jsonStr: String?) {
        /**
         * Null or malformed input falls back to an empty array, so every getArg then returns an
         * empty string instead of failing.
         */
        private val data: JSONArray = with(jsonStr) {
            return@with try {
                JSONArray(this)
            } catch (e: Exception) {
                Timber.e(e, "Failed to parse javascript arguments: '${e.message}' when payload was: '$this'")
                JSONArray()
            }
        }

        /**
         * Also returns "" for an index past the end; non-string items come back in their string
         * form.
         */
        fun getArg(index: Int): String = data.optString(index, "")

        override fun toString(): String = try {
            data.join(",")
        } catch (e: Exception) {
            ""
        }
    }

    @JavascriptInterface
    fun sendCommand(cmd: String) {
        // With no args every argument reads as empty, so playvideo does nothing and close passes
        // "" to toast.
        sendCommand(cmd, null)
    }

    // args is a JSON array of arguments, except where noted below
    @JavascriptInterface
    fun sendCommand(cmd: String, args: String?) {
        Timber.d("sendCommand cmd=$cmd args=$args")

        val argv = BridgeArgs(args)

        // Matching ignores case under the root locale, so "PlayVideo" matches "playvideo" on any
        // device locale; unknown commands are ignored.
        when (cmd.lowercase(java.util.Locale.ROOT)) {
            "playvideo" -> {
                val videoId = argv.getArg(0)
                if (videoId.isNotBlank()) {
                    playVideo(videoId)
                }
            }
            "close" -> {
                toast(argv.getArg(0))
                close()
            }
            // The whole args string is used as the URL; without one, this only closes.
            "close-and-open-url" -> {
                if (args.isNullOrBlank()) {
                    close()
                } else {
                    closeAndOpenUrl(args)
                }
            }
            "close-login" -> {
                closeLogin()
            }
            "login" -> {
                login()
            }
            "log" -> {
                val message = argv.getArg(0)
                val logLevel = argv.getArg(1)
                log(logLevel, message)
            }
            "onsharepress" -> {
                // Contrary to the rest of the methods, this one expects a JSON object with entries "text" and "url".
                try {
                    val jsonObj = JSONObject(args)
                    // A missing key, a non-string value or unparsable args all throw and land in
                    // the catch below.
                    onSharePress(jsonObj["text"] as String, jsonObj["url"] as String)
                } catch (e: Exception) {
                    toastSomethingWrong()
                    Timber.e(e, "Failed to parse javascript arguments: '${e.message}' when payload was: '$args'")
                }
            }
            "setshareurl" -> {
                setShareUrl(argv.getArg(0))
            }
            "settitle" -> {
                setTitle(argv.getArg(0))
            }
            "showmessage" -> {
                toast(argv.getArg(0))
            }
            "showspinner" -> {
                // Only "true", in any case, shows the spinner; anything else, including a missing
                // arg, hides it.
                showSpinner(argv.getArg(0).equals("true", true))
            }
            "user-logged-out" -> {
                logout()
            }
        }
    }

    abstract fun toast(msg: String)
    open fun close() {}
    open fun closeLogin() {}
    open fun closeAndOpenUrl(url: String) {}
    open fun login() {}
    fun log(logLevel: String, message: String) {
        // Levels other than e, w, i and d are dropped without logging.
        when (logLevel) {
            "e" -> Timber.e(message)
            "w" -> Timber.w(message)
            "i" -> Timber.i(message)
            "d" -> Timber.d(message)
        }
    }

    open fun playVideo(videoId: String) {}
    open fun logout() {}
    open fun onSharePress(text: String, url: String) {}
    open fun setShareUrl(url: String) {}
    open fun setTitle(title: String) {}
    open fun toastSomethingWrong() {}
    open fun showSpinner(show: Boolean) {}
}
