/*
 * Brings a returning user from the main screen's profile menu to the help page in
 * AreenaWebViewActivity and checks the URL it loaded. The test then acts as the page's script
 * would. It takes the bridge object from Robolectric's shadow WebView by its registered name
 * "yleNative" and calls it directly, so no script runs. settle gives the title command time to
 * reach the toolbar before it is read.
 */
package fi.melrivia.areena.ui.activity

import fi.melrivia.areena.AppHost
import fi.melrivia.areena.AppTestRunner
import fi.melrivia.areena.appui.activity.AppUiActivity
import fi.melrivia.areena.webview.JavascriptNativeBridgeInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AreenaWebViewActivityTest {
    private val host = AppHost()
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun helpFromTheProfileMenuOpensThePageAndAnswersItsBridge() {
        host.startAsReturningUser()
        // The first start is given 60 s, because the main screen must load its content before the
        // channel name shows.
        assertTrue(host.until(60000) { host.top is AppUiActivity && "Kanava Yksi" in host.texts() })
        assertTrue(host.click("Siirry ylös"))
        assertTrue(host.until { "Ohjeet" in host.texts() })

        // The profile menu's "html" navigator opens the page in the app's web view.
        host.click("Ohjeet")
        assertTrue(host.until { host.top is AreenaWebViewActivity })
        val activity = host.top as AreenaWebViewActivity
        val webView = shadowOf(activity.binding.webViewWrapper.webView)
        val url = "http://127.0.0.1:8765/pages/help.html"
        // The loaded URL is the failure message, so a wrong address shows in the report. Only the
        // start of the query is fixed.
        assertTrue(webView.lastLoadedUrl, webView.lastLoadedUrl.startsWith("$url?appVersion=android"))

        // The page's commands through the JavaScript bridge: a new title, then closing the page.
        val bridge = webView.getJavascriptInterface("yleNative") as JavascriptNativeBridgeInterface
        // The arguments are a JSON array string, and its first element becomes the toolbar title.
        bridge.sendCommand("setTitle", "[\"Ohje ja tuki\"]")
        host.settle(200)
        assertEquals("Ohje ja tuki", activity.binding.webViewWrapper.toolbar?.title)
        bridge.sendCommand("close")
        // The close command finishes the web view activity, so the main screen is on top again.
        assertTrue(host.until { host.top is AppUiActivity })
    }
}
