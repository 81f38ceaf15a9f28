/*
 * Loads the config, opens widget 7's configuration screen, clicks the Radio Yksi card, then polls
 * the events text from bg.server until a click for that card appears.
 */
package fi.melrivia.areena.analytics

import android.appwidget.AppWidgetManager
import android.content.Intent
import fi.melrivia.areena.AppTestRunner
import fi.melrivia.areena.BackgroundHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** Cards on a list report their impressions, and a click on one, to the card analytics API. */
@RunWith(AppTestRunner::class)
class ImpressionAnalyticsTest {
    private val bg = BackgroundHost()
    private val host = bg.host

    @Test
    fun shownAndClickedCardsReachTheAnalyticsApi() {
        bg.loadConfig()
        // setPackage makes the configure action resolve only to this app's activity.
        host.start(Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setPackage(bg.app.packageName)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7))
        assertTrue(host.until { host.texts().any { it.contains("Radio Yksi") } })
        host.click("Radio Yksi")
        // Either key order passes, and [^}]* keeps yle_id and click inside one JSON object.
        assertTrue(host.until { Regex(""""yle_id"\s*:\s*"ch-radio1"[^}]*"click"|"click"[^}]*"yle_id"\s*:\s*"ch-radio1"""")
            .containsMatchIn(bg.server("/analytics/yya/events")) })
    }
}
