/*
 * Drives the app from the front page to a view's web tab: the Selaa tab, then the Tietoa sarjasta
 * header, then the Tietoa tab, and finally waits for the web view's page address.
 */
package fi.melrivia.areena.appui.fragment

import fi.melrivia.areena.AppHost
import fi.melrivia.areena.AppTestRunner
import fi.melrivia.areena.WebPage
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppUiViewWebViewFragmentTest {
    private val host = AppHost()

    @Test
    fun htmlTabOfAViewOpensItsPage() {
        host.startAsReturningUser()
        assertTrue(host.until(60000) { "Kanava Yksi" in host.texts() })
        assertTrue(host.click("Selaa"))
        // The list header's navigator opens its view, whose tabs are a list and a web page ("html").
        assertTrue(host.until { host.swipeUp(); "Tietoa sarjasta" in host.texts() })
        assertTrue(host.click("Tietoa sarjasta"))
        assertTrue(host.until { "[Tietoa]" in host.texts() })
        assertTrue(host.click("Tietoa"))
        // Robolectric's WebView loads nothing, so the check reads the last URL handed to it;
        // startsWith lets a query string follow.
        assertTrue(host.until { WebPage(host).url()?.startsWith("http://127.0.0.1:8765/pages/kotimaan-kierros.html") == true })
    }
}
