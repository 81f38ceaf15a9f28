/*
 * Launches the app through its launcher intent with AppHost and changes the test server's answers
 * (a minimum version, an unavailable configuration path) to check where the splash leads. Each
 * test waits with host.until for a text or a screen, then asserts on the activity stack. The
 * @After method puts the server back to normal answers so one test's settings do not reach the
 * next test. The last test needs its first start to finish loading the configuration before its
 * second start finds the service down.
 */
package fi.melrivia.areena.ui.activity

import android.content.Intent
import android.os.Looper
import com.yle.webtv.R
import fi.melrivia.areena.AppHost
import fi.melrivia.areena.AppTestRunner
import fi.melrivia.areena.appui.activity.AppUiActivity
import fi.melrivia.areena.appui.activity.SplashV2Activity
import fi.melrivia.areena.util.Utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The splash's configuration step: minimum-version gate, failed load and its retry, the cached configuration. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AbstractSplashActivityTest {
    private val host = AppHost()
    private val app get() = RuntimeEnvironment.getApplication()
    private val launcher get() = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
    /**
     * The getter reads AppHost's companion server on every use, and the !! throws if no server has
     * been set.
     */
    private val server get() = AppHost.server!!

    /**
     * Each stack entry is unwrapped with get(), and the result is true as soon as any of them is
     * an AppUiActivity.
     */
    private fun mainScreen() = host.stack.any { it.get() is AppUiActivity }

    @After
    fun serveNormally() {
        server.setMinVersion(null)
        server.setUnavailable("/config/api-url.json", false)
    }

    @Test
    fun minimumVersionAboveTheAppsGivesTheUpdateDialogAndNotTheMainScreen() {
        // The minimum is one above the installed version code, so the app is always too old: a
        // version code of 300 asks for at least 301.
        server.setMinVersion(Utils.getVersionCode(app) + 1)
        host.start(launcher)
        assertTrue(host.until { app.getString(R.string.start_update_required) in host.texts() })
        // Waiting 500 ms more gives any late move to the main screen time to happen before the two
        // checks below.
        host.settle(500)
        assertTrue(host.top is SplashV2Activity)
        assertTrue(!mainScreen())

        val splash = host.top!!
        host.click(app.getString(R.string.start_update))
        // Idling the main looper lets the click's work run, so the store intent is recorded before
        // nextStartedActivity reads it.
        shadowOf(Looper.getMainLooper()).idle()
        val store = shadowOf(splash).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.yle.webtv", store.dataString)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun failedConfigurationLoadOffersRetry() {
        // Only the configuration path fails, and every other path is served as before.
        server.setUnavailable("/config/api-url.json", true)
        host.start(launcher)
        assertTrue(host.until { app.getString(R.string.start_config_error) in host.texts() })
        assertTrue(!mainScreen())

        // The path is served again before the retry, so the retry's load can succeed.
        server.setUnavailable("/config/api-url.json", false)
        host.click(app.getString(R.string.start_retry))
        assertTrue(host.until { mainScreen() })
    }

    @Test
    fun laterStartUsesTheCachedConfigurationWhenTheServiceIsDown() {
        host.start(launcher)
        assertTrue(host.until { mainScreen() })
        // Finishing every activity makes the second start begin from an empty stack.
        host.finishAll()

        // Reaching the main screen with the path down shows that the second start used the
        // configuration stored by the first one.
        server.setUnavailable("/config/api-url.json", true)
        host.start(launcher)
        assertTrue(host.until { mainScreen() })
    }
}
