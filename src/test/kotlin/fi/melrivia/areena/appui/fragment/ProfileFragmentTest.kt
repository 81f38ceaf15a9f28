package fi.melrivia.areena.appui.fragment

import app.di.AreenaComponent
import fi.melrivia.areena.AppHost
import fi.melrivia.areena.AppTestRunner
import fi.melrivia.areena.ComponentHolder
import fi.melrivia.areena.WebPage
import fi.melrivia.areena.appui.activity.AppUiActivity
import fi.melrivia.areena.areenacore.service.AreenaLoginService
import fi.melrivia.areena.ui.activity.AreenaWebViewActivity
import fi.melrivia.areena.util.CookieUtils
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ProfileFragmentTest {
    private val host = AppHost()

    private val app get() = RuntimeEnvironment.getApplication()
    private val graph get() = ComponentHolder.getComponent() as AreenaComponent

    /** The login API's answer for [token] (200 while the session lives). */
    private fun session(token: String) = OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:8765/login/v1/user/login")
        .header("yle-tunnus-session", token).build()).execute().use { it.code }

    @Test
    fun logsInAndOutKeepingTheUserEncrypted() {
        host.startAsReturningUser()
        host.see { host.top is AppUiActivity && "Etusivu" in host.texts() }

        // Logged in (through the login page, as the profile's login button opens it), the initials open the profile.
        graph.loginServiceProvider.get().showTunnusWebview(app, 0, emptyMap())
        host.see { host.top is AreenaWebViewActivity }
        WebPage(host).submit(mapOf("username" to "testi@example.com", "password" to "salasana"))
        host.see { host.top is AppUiActivity && graph.currentUserProvider.get().isLoggedIn() }
        host.see { host.click("TT") }
        host.see { "Testaaja" in host.texts() }
        assertTrue("testi@example.com" in host.texts())
        val token = CookieUtils.getYleLoginCookieValueSafe()
        assertEquals(200, session(token))

        // The user is kept in the DataStore encrypted: not readable in the file, read back through the key store.
        val file = File(app.filesDir, "datastore/user_preferences.preferences_pb")
        host.see { file.length() > 0 }
        assertFalse(String(file.readBytes(), Charsets.ISO_8859_1).contains("testi@example.com"))
        val store = (graph.loginServiceProvider.get() as AreenaLoginService).userManager.userRepository.preferencesManager
        store.userPreferences.defaultState.value = null
        val stored = runBlocking { store.preferencesFlow.first() }.single()
        assertEquals("testi@example.com", stored.username.toString())
        assertEquals(token, stored.token)

        // Logged out from the profile: the session ends, the stored user is dropped and the profile shows logged out.
        assertTrue(host.click("Login dialog logout"))
        host.see { host.roots().size > 1 && "Logout title" in host.texts() }
        assertTrue(host.click("Login dialog logout"))
        host.see { !graph.currentUserProvider.get().isLoggedIn() }
        assertEquals(401, session(token))
        store.userPreferences.defaultState.value = null
        host.see { runBlocking { store.preferencesFlow.first() }.isEmpty() }
        host.see { "Testaaja" !in host.texts() && "Login dialog login" in host.texts() }

        // Logged in again with the profile's login button, out on the account page the user row opens: the page's
        // user-logged-out through the bridge logs the app out.
        assertTrue(host.click("Login dialog login"))
        host.see { host.top is AreenaWebViewActivity }
        WebPage(host).submit(mapOf("username" to "testi@example.com", "password" to "salasana"))
        host.see { host.top is AppUiActivity && "Testaaja" in host.texts() }
        assertTrue(host.click("Testaaja"))
        host.see { WebPage(host).url()?.startsWith("http://127.0.0.1:8765/tunnus/account") == true }
        WebPage(host).submit(emptyMap())
        host.see { !graph.currentUserProvider.get().isLoggedIn() }
    }
}
