/*
 * Starts TutorialActivity directly, after PlaybackHost has loaded the configuration. The test
 * presses the tutorial's next button and checks that the login web view replaces the tutorial and
 * opens the server's login path.
 */
package fi.melrivia.areena.ui.activity

import android.content.Intent
import fi.melrivia.areena.AppHost
import fi.melrivia.areena.AppTestRunner
import fi.melrivia.areena.PlaybackHost
import fi.melrivia.areena.WebPage
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class TutorialActivityTest {
    @Test
    fun loginPageLeadsToTheLoginWebView() {
        val host = AppHost()
        val pb = PlaybackHost(host).loadConfig()
        host.start(Intent(pb.app, TutorialActivity::class.java))
        assertTrue(host.until { host.top is TutorialActivity })
        host.click("button_next")
        // Both conditions must hold: the tutorial has to be finished and gone from the stack, not
        // just covered by the web view.
        assertTrue(host.until { host.top is AreenaWebViewActivity && host.stack.none { it.get() is TutorialActivity } })
        assertTrue(WebPage(host).url()!!.startsWith("http://127.0.0.1:8765/tunnus/login"))
    }
}
