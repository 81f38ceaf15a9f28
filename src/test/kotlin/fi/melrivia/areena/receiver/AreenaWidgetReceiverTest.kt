package fi.melrivia.areena.receiver

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.TextView
import app.appui.Page
import app.json.AppUiObjectMapper
import com.fasterxml.jackson.core.type.TypeReference
import com.yle.webtv.R
import fi.melrivia.areena.AppTestRunner
import fi.melrivia.areena.BackgroundHost
import fi.melrivia.areena.PlaybackHost
import fi.melrivia.areena.WorkQueueJobScheduler
import fi.melrivia.areena.appui.model.ViewModelCard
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

    private fun onAirOnRadioKaksi() = AppUiObjectMapper.InstanceHolder.INSTANCE.readValue(
        bg.server("/v1/ui/schedules/now.json?service=ch-radio2"), object : TypeReference<Page<List<ViewModelCard>>>() {}).data!!.single().title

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
        assertTrue(host.until { shadowOf(configuration).resultCode == Activity.RESULT_OK })
        // The widget names the program on air on the chosen channel (read around the update: it may change meanwhile).
        val onAir = setOf(onAirOnRadioKaksi())
        assertTrue(bg.runJob(100))
        val widget = widgets.getViewFor(id)
        val title = { widget.findViewById<TextView>(R.id.widget_title)!!.text.toString() }
        assertTrue(host.until { (onAir + onAirOnRadioKaksi()).any { title().startsWith("$it - ") } })

        // The platform runs the player service the play button starts (the app binds to it as well).
        val pb = PlaybackHost(host)
        val player = pb.serve(AreenaPlayerService::class.java)
        widget.findViewById<android.view.View>(R.id.widget_play_pause_button)!!.performClick()
        val play = shadowOf(bg.app).allStartedServices.last { it.component?.className == AreenaPlayerService::class.java.name }
        assertEquals("fi.melrivia.areena.widget.action.play", play.action)
        // The player takes the program on air and tells the widget (APPWIDGET_UPDATE), which updates again.
        assertTrue(pb.until { player.currentMediaInfo?.title in onAir + onAirOnRadioKaksi() })
        assertTrue(host.until { bg.jobScheduler.getPendingJob(100) != null })
        assertTrue(bg.runJob(100))
    }
}
