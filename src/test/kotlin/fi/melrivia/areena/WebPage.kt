package fi.melrivia.areena

import android.webkit.CookieManager
import android.webkit.WebView
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Shadows.shadowOf

/**
 * The part of a web page shown in the app's web view, which Robolectric's WebView does not load: submitting the
 * page's form to its action (the stand-in's login form posts to itself, its account page's to the logout page), storing the answer's cookies
 * for that address as the web engine does, and sending the command the answering page sends through the app's
 * JavaScript bridge (the object the app registered on the web view under [bridgeName]); a tapped element's bridge call,
 * and the studio chat's answer to a message the app hands it. Nothing else of the app is touched.
 */
class WebPage(private val host: AppHost, private val bridgeName: String = "yleNative") {

    /** The web view on screen (top window last). */
    fun webView(): WebView? = host.roots().flatMap { host.views(it).toList() }.filterIsInstance<WebView>().lastOrNull()

    /** The address the app loaded into the web view on screen. */
    fun url(): String? = webView()?.let { shadowOf(it).lastLoadedUrl }

    /**
     * Posts [fields] as the page's form (to the form's action, resolved against the page's address), stores the
     * cookies of the answer, then sends the bridge command that the answering page's script sends (if any). Returns
     * the HTTP status of the answer, or -1 with no web view on screen.
     */
    fun submit(fields: Map<String, String>): Int {
        val web = webView() ?: return -1
        val url = shadowOf(web).lastLoadedUrl ?: return -1
        val form = call(url, Request.Builder().url(url)).use { FORM.find(it.body?.string().orEmpty())?.groupValues?.get(1) }
        val action = form?.let { url.toHttpUrl().resolve(it) } ?: url.substringBefore("?").toHttpUrl()
        val request = Request.Builder().url(action).post(FormBody.Builder().apply { fields.forEach { (k, v) -> add(k, v) } }.build())
        val (status, page) = call(url, request).use { answer ->
            answer.headers("Set-Cookie").forEach { CookieManager.getInstance().setCookie(url, it) }
            answer.code to answer.body?.string().orEmpty()
        }
        COMMAND.findAll(page).forEach { send(web, it.groupValues[1]) }
        return status
    }

    // The web engine's own requests: not through the app's HTTP client or its java.net cookie handler.
    private fun call(url: String, request: Request.Builder) = OkHttpClient().newCall(request
        .apply { CookieManager.getInstance().getCookie(url)?.let { header("Cookie", it) } }.build()).execute()

    /**
     * Taps the page's element whose id or placeholder is [what]: the call of the app's bridge its onclick makes
     * (`yleNative.name()`). False when the page on screen has no such element.
     */
    fun tap(what: String): Boolean {
        val web = webView() ?: return false
        val url = shadowOf(web).lastLoadedUrl ?: return false
        val html = call(url, Request.Builder().url(url)).use { it.body?.string().orEmpty() }
        val tag = Regex("<[^>]+>").findAll(html).map { it.value }.firstOrNull { "id=\"$what\"" in it || "placeholder=\"$what\"" in it }
        val method = tag?.let { Regex("""onclick="$bridgeName\.(\w+)\(\)"""").find(it) }?.groupValues?.get(1) ?: return false
        bridge(web).let { it.javaClass.getMethod(method).invoke(it) }
        return true
    }

    private var ran: String? = null

    /**
     * What the page's script does with the script the app last ran in the page, once: a message handed to the studio
     * chat (`window.livefeed.core.sendMessage('...')`) is posted with the page's form, and the page tells the app
     * through the bridge whether the chat took it (`onMessageSent`). Returns the HTTP status of the post, or null.
     */
    fun runScript(): Int? {
        val web = webView() ?: return null
        val js = shadowOf(web).lastEvaluatedJavascript?.takeIf { it !== ran } ?: return null
        ran = js
        val message = SEND.find(js)?.groupValues?.get(1)?.replace(Regex("""\\(.)"""), "$1") ?: return null
        val status = submit(mapOf("message" to message))
        bridge(web).let { it.javaClass.getMethod("onMessageSent", Boolean::class.javaPrimitiveType).invoke(it, status == 200) }
        return status
    }

    private fun bridge(web: WebView) = shadowOf(web).getJavascriptInterface(bridgeName) ?: error("no bridge '$bridgeName' on the web view")

    /** Sends [command] through the app's bridge, as the page's script does. */
    fun send(command: String, web: WebView? = webView()) = web?.let { send(it, command) }

    private fun send(web: WebView, command: String) {
        bridge(web).let { it.javaClass.getMethod("sendCommand", String::class.java).invoke(it, command) }
    }

    companion object {
        private val COMMAND = Regex("""\.sendCommand\('([^']*)'\)""")
        private val FORM = Regex("""<form[^>]*\saction="([^"]*)"""")
        private val SEND = Regex("""livefeed\.core\.sendMessage\('((?:[^'\\]|\\.)*)'\)""")
    }
}
