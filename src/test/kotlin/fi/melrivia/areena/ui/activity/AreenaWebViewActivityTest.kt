package fi.melrivia.areena.ui.activity

import fi.melrivia.areena.AppHost
import fi.melrivia.areena.AppTestRunner
import fi.melrivia.areena.util.NavigationUtil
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
    @Test
    fun opensThePageAndAnswersItsBridge() {
        val host = AppHost()
        val url = "http://127.0.0.1:8765/pages/help.html"
        NavigationUtil.startWebviewActivity(RuntimeEnvironment.getApplication(), "Ohje", url, false)
        assertTrue(host.until { host.top is AreenaWebViewActivity })
        val activity = host.top as AreenaWebViewActivity
        val webView = shadowOf(activity.binding.webViewWrapper.webView)
        assertTrue(webView.lastLoadedUrl, webView.lastLoadedUrl.startsWith("$url?appVersion=android"))

        val bridge = webView.getJavascriptInterface("yleNative") as JavascriptNativeBridgeInterface
        bridge.sendCommand("setTitle", "[\"Ohje ja tuki\"]")
        host.settle(200)
        assertEquals("Ohje ja tuki", activity.binding.webViewWrapper.toolbar?.title)
        bridge.sendCommand("close")
        assertTrue(host.until { activity.isFinishing })
    }
}
