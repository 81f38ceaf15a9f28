package fi.melrivia.areena.settings

import android.content.Intent
import android.net.Uri
import android.preference.PreferenceManager
import fi.melrivia.areena.AppHost
import fi.melrivia.areena.AppTestRunner
import fi.melrivia.areena.PlaybackHost
import fi.melrivia.standin.StandInServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SettingsFragmentTest {
    private val host = AppHost()
    private val pb = PlaybackHost(host)

    /**
     * Reads the registered device list straight from a server with a plain client, outside the
     * app.
     */
    private fun devices(server: StandInServer) = OkHttpClient().newCall(Request.Builder()
        .url("${server.baseUrl()}/v1/ui/push-notifications/devices").build()).execute().use { it.body!!.string() }

    @Test
    fun apiHostOverrideSendsTheRequestsToThatHost() {
        // Port 0 lets the system pick a free port.
        val other = StandInServer.start(0)
        try {
            // A developer's earlier choices: test APIs on, the host to use typed in.
            @Suppress("DEPRECATION")
            val prefs = PreferenceManager.getDefaultSharedPreferences(pb.app)
            prefs.edit().putBoolean("pref_key_test_api", true).putString("pref_override_api_host", "127.0.0.1:${other.port()}").commit()
            pb.loadConfig()
            host.start(Intent(Intent.ACTION_VIEW, Uri.parse("yleareena://app/settings")))
            assertTrue(host.until { "Override API host" in host.texts() })
            host.click("Override API host")
            assertTrue(host.until { prefs.getBoolean("pref_override_api_host_enabled", false) })

            var failure: Throwable? = null
            // Any error is kept so that a failed wait reports it in the assertion message.
            pb.graph.apiClientProvider.get().registerGcmToken("token-override").subscribe({}, { failure = it })
            val reached = host.until { "token-override" in devices(other) }
            assertTrue("$failure", reached)
            // The default server must not have received the token.
            assertFalse("token-override" in devices(AppHost.server!!))
        } finally {
            // Stopped in finally so the extra server does not outlive a failing test.
            other.stop()
        }
    }
}
