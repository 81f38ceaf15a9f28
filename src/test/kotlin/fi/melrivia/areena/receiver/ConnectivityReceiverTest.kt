/*
 * Checks that a connectivity broadcast refreshes the configuration's location info only when it
 * reports a connection. A broadcast flagged with no connectivity leaves the same object in place,
 * while a plain one replaces it with fresh location data for Finland.
 */
package fi.melrivia.areena.receiver

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import fi.melrivia.areena.AppTestRunner
import fi.melrivia.areena.BackgroundHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class ConnectivityReceiverTest {
    private val bg = BackgroundHost()

    @Test
    fun regainedConnectionRefreshesTheLocationRequestsCarry() {
        bg.loadConfig()
        val config = bg.graph.configurationManagerProvider.get()
        val before = config.appConfig.locationInfo

        @Suppress("DEPRECATION")
        bg.app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true))
        shadowOf(Looper.getMainLooper()).idle()
        bg.host.settle(500)
        // Compared by identity, because the later wait detects a refresh by a new instance, so
        // equal contents would not count.
        assertSame(before, config.appConfig.locationInfo)

        @Suppress("DEPRECATION")
        bg.app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        assertTrue(bg.host.until { config.appConfig.locationInfo !== before })
        assertEquals("FI", config.country)
        assertEquals(true, config.appConfig.locationInfo?.portabilityRegion)
    }
}
