package fi.melrivia.areena.receiver

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.TextView
import com.yle.webtv.R
import fi.melrivia.areena.AppTestRunner
import fi.melrivia.areena.BackgroundHost
import fi.melrivia.areena.WorkQueueJobScheduler
import fi.melrivia.areena.player.AreenaPlayerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AppTestRunner::class)
@Config(shadows = [WorkQueueJobScheduler::class])
class AreenaWidgetReceiverTest {
    private val bg = BackgroundHost()
    private val host = bg.host

    @Test
    fun widgetShowsTheChosenChannelAndItsPlayButtonStartsItInThePlayer() {
        bg.loadConfig()
        val widgets = shadowOf(AppWidgetManager.getInstance(bg.app))
        val id = widgets.createWidget(AreenaWidgetReceiver::class.java, R.layout.areena_widget)

        // The home screen opens the widget's configuration; the user picks a channel.
        val configuration = host.start(Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
            .setPackage(bg.app.packageName).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))!!
        assertTrue(host.until { host.texts().any { it.contains("Radio Kaksi") } })
        host.click("Radio Kaksi")
        assertEquals(Activity.RESULT_OK, shadowOf(configuration).resultCode)
        assertTrue(bg.runJob(100))
        val widget = widgets.getViewFor(id)
        assertTrue(host.until { widget.findViewById<TextView>(R.id.widget_title)!!.text.startsWith("Radio Kaksi") })

        widget.findViewById<android.view.View>(R.id.widget_play_pause_button)!!.performClick()
        val play = shadowOf(bg.app).peekNextStartedService()
        assertEquals(AreenaPlayerService::class.java.name, play.component?.className)
        assertEquals("fi.melrivia.areena.widget.action.play", play.action)
        // The player takes the channel and tells the widget (APPWIDGET_UPDATE), which updates again.
        val player = bg.runStartedServices().single() as AreenaPlayerService
        assertTrue(host.until { player.currentMediaInfo?.id == "ch-radio2" })
        assertTrue(host.until { bg.jobScheduler.getPendingJob(100) != null })
        assertTrue(bg.runJob(100))
    }
}
