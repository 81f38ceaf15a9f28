/*
 * Logs a user in through the app's own login service, opens a series from the launcher, and
 * toggles the series' bell on and back off. Each step is checked three ways: the app's log lines
 * collected by BackgroundHost, the button text on screen, and the subscription list fetched from
 * the server with the app's login cookie.
 */
package fi.melrivia.areena.util

import android.content.Intent
import android.preference.PreferenceManager
import fi.melrivia.areena.AppTestRunner
import fi.melrivia.areena.BackgroundHost
import okhttp3.OkHttpClient
import okhttp3.Request
import org.joda.time.DateTime
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The bell on a series' page subscribes the logged-in user to the series' pushes at the server, and back. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class NotificationToggleUtilsTest {
    /**
     * host is the AppHost that BackgroundHost holds, so the log and the screen belong to the same
     * app.
     */
    private val bg = BackgroundHost()
    private val host = bg.host

    /** The user's series subscriptions as the server keeps them. */
    private fun subscriptions() = OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:8765/v1/ui/push-notifications/subscriptions")
        .header("yle-tunnus-session", CookieUtils.getYleLoginCookieValueSafe()).build()).execute().use { it.body!!.string() }

    @Test
    fun bellSubscribesToTheSeriesAndUnsubscribes() {
        CookieUtils.saveYleConsent("v3|personalization|development|embedded_social_media", DateTime().plusMonths(12).millis, true)
        // A login tutorial stamp of now, as in TutorialPageActivityTest, marks that tutorial as
        // just shown before the launcher start.
        @Suppress("DEPRECATION")
        PreferenceManager.getDefaultSharedPreferences(bg.app).edit().putLong("pref_login_tutorial_last_show_stamp", DateTime().millis).commit()
        bg.loadConfig()
        // Both handlers are empty, so the result and any error are dropped. The wait below is the
        // only check that the login worked.
        bg.graph.loginServiceProvider.get().login("testi@example.com", "salasana").subscribe({}, {})
        assertTrue(host.until { bg.graph.currentUserProvider.get().hasUser() })
        // The launcher start comes after login, so the series page opens for a logged-in user.
        host.start(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(bg.app.packageName))
        assertTrue(host.until { "Saariston vartijat" in host.texts() })
        host.click("Saariston vartijat")
        // The bell answers once the series' subscription state has loaded.
        assertTrue(host.until { bg.log.any { it.startsWith("updateNotification s-100 success") } })

        host.click("Action notifications")
        assertTrue(host.until { bg.log.any { it.startsWith("toggleNotification s-100 successfully subscribed") } })
        // The screen texts are the failure message, so a wrong label shows what was on screen.
        assertTrue(host.texts().toString(), "Action notifications subscribed" in host.texts())
        // The message fetches the list a second time, so a failure reports what the server holds.
        assertTrue(subscriptions(), subscriptions().contains("s-100"))

        host.click("Action notifications subscribed")
        assertTrue(host.until { bg.log.any { it.startsWith("toggleNotification s-100 successfully unsubscribed") } })
        assertTrue("Action notifications" in host.texts())
        // After the second tap, the server's list must no longer hold the series.
        assertTrue(subscriptions(), !subscriptions().contains("s-100"))
    }
}
