package fi.melrivia.areena.appui.activity

import android.content.Intent
import app.di.AreenaComponent
import fi.melrivia.areena.AppHost
import fi.melrivia.areena.AppTestRunner
import fi.melrivia.areena.ComponentHolder
import fi.melrivia.areena.PlaybackHost
import fi.melrivia.areena.WebPage
import fi.melrivia.areena.ui.activity.AreenaWebViewActivity
import fi.melrivia.areena.util.CookieUtils
import org.joda.time.DateTime
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class RequireUserLoginActivityTest {
    private val host = AppHost()

    private val app get() = RuntimeEnvironment.getApplication()
    private val graph get() = ComponentHolder.getComponent() as AreenaComponent

    @Test
    fun asksForConsentFirstThenLogsInThroughTheLoginPageToTheMainScreen() {
        PlaybackHost(host).loadConfig()

        // No consent yet: the consent screen comes first, its continue leads to the login screen.
        host.start(Intent(app, RequireUserLoginActivity::class.java))
        host.see { "Consent dialog continue button" in host.texts() }
        assertFalse("Login short" in host.texts())
        assertTrue(host.click("Consent dialog continue button"))
        host.see { "Login short" in host.texts() }
        host.finishAll()

        // Consent settled: the login screen comes at once; its login opens the login page.
        CookieUtils.saveYleConsent("v3|personalization|development|embedded_social_media", DateTime().plusMonths(12).millis, true)
        host.start(Intent(app, RequireUserLoginActivity::class.java))
        host.see { "Login short" in host.texts() }
        assertFalse("Consent dialog continue button" in host.texts())
        assertTrue(host.click("Login short"))
        host.see { host.top is AreenaWebViewActivity }
        val page = WebPage(host)
        assertTrue(page.url(), page.url()!!.startsWith("http://127.0.0.1:8765/tunnus/login"))

        // The page's close-login: the session is verified, the login screen hands over to the main screen.
        page.submit(mapOf("username" to "testi@example.com", "password" to "salasana"))
        host.see { host.stack.map { it.get().javaClass } == listOf(AppUiActivity::class.java) }
        assertTrue(graph.currentUserProvider.get().isLoggedIn())
    }
}
