package fi.melrivia.areena.appui.activity

import android.content.Intent
import app.di.AreenaComponent
import fi.melrivia.areena.AppHost
import fi.melrivia.areena.AppTestRunner
import fi.melrivia.areena.ComponentHolder
import fi.melrivia.areena.PlaybackHost
import fi.melrivia.areena.WebPage
import fi.melrivia.areena.areenacore.service.AreenaLoginService
import fi.melrivia.areena.ui.activity.AreenaWebViewActivity
import fi.melrivia.areena.util.CookieUtils
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class RequireUserLoginActivityTest {
    private val host = AppHost()

    /** Waits until [condition] holds; failing, tells what is on screen. */
    private fun see(condition: () -> Boolean) {
        val held = host.until(condition = condition)
        assertTrue("${host.top?.javaClass?.simpleName}: ${host.texts()}", held)
    }
    private val app get() = RuntimeEnvironment.getApplication()
    private val graph get() = ComponentHolder.getComponent() as AreenaComponent

    @Test
    fun asksConsentThenLogsInThroughTheLoginPageAndKeepsTheUserEncrypted() {
        PlaybackHost(host).loadConfig()
        host.start(Intent(app, RequireUserLoginActivity::class.java))
        // The consent text arrives from the server; the continue button is enabled once it has.
        see { "Evästeet takaavat Mediatalo Playn sujuvimman toimivuuden!" in host.texts() }
        assertTrue(host.click("Consent dialog continue button"))
        see { "Login short" in host.texts() }
        host.click("Login short")
        see { host.top is AreenaWebViewActivity }
        val page = WebPage(host)
        assertTrue(page.url(), page.url()!!.startsWith("http://127.0.0.1:8765/tunnus/login"))

        // The page answers the form with the session cookie and the bridge command close-login; the app checks the
        // session with the login API, closes the page, and the login screen hands over to the main screen.
        assertEquals(200, page.submit(mapOf("username" to "testi@example.com", "password" to "salasana")))
        see { host.stack.none { it.get() is AreenaWebViewActivity || it.get() is RequireUserLoginActivity } }
        assertTrue(host.stack.any { it.get() is AppUiActivity })
        assertEquals("u-1001", graph.currentUserProvider.get().userId)

        // The user is kept in the DataStore encrypted: not readable in the file, read back through the key store.
        val file = File(app.filesDir, "datastore/user_preferences.preferences_pb")
        see { file.length() > 0 }
        assertFalse(String(file.readBytes(), Charsets.ISO_8859_1).contains("testi@example.com"))
        val store = (graph.loginServiceProvider.get() as AreenaLoginService).userManager.userRepository.preferencesManager
        store.userPreferences.defaultState.value = null
        val stored = runBlocking { store.preferencesFlow.first() }.single()
        assertEquals("testi@example.com", stored.username)
        assertEquals(CookieUtils.getYleLoginCookieValueSafe(), stored.token)
    }

    /** The consent cookie is kept by a process-wide object: leave none behind for the next test of this class. */
    @After
    fun dropConsent() = CookieUtils.saveYleConsent("", 0L, false)

    @Test
    fun withConsentSettledStartsAtLogin() {
        PlaybackHost(host).loadConfig()
        CookieUtils.saveYleConsent("v3|personalization|development|embedded_social_media", DateTime().plusMonths(12).millis, true)
        host.start(Intent(app, RequireUserLoginActivity::class.java))
        see { "Login short" in host.texts() }
        assertFalse("Consent dialog continue button" in host.texts())
    }
}
