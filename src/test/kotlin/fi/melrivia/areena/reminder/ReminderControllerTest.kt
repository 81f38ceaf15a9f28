/*
 * Tests reminders for upcoming content, both through the UI with a login and directly through
 * SetReminderTask against the scheduler from the graph. Each alarm's trigger time is compared with
 * the card's availability start minus the chosen minutes. Each alarm's operation is then fired to
 * post the notification, and the reminder is expected to leave the scheduler afterwards. A boot
 * broadcast test checks that only reminders still to come get their alarms back.
 */
package fi.melrivia.areena.reminder

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.inputmethod.EditorInfo
import app.appui.Page
import app.json.AppUiObjectMapper
import com.fasterxml.jackson.core.type.TypeReference
import com.yle.webtv.R
import fi.melrivia.areena.AppTestRunner
import fi.melrivia.areena.BackgroundHost
import fi.melrivia.areena.WebPage
import fi.melrivia.areena.appui.activity.AppUiActivity
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.ui.activity.AreenaWebViewActivity
import org.joda.time.DateTime
import org.joda.time.Minutes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager

@RunWith(AppTestRunner::class)
class ReminderControllerTest {
    private val bg = BackgroundHost()
    /**
     * A getter, so every use calls provideReminderScheduler again instead of keeping a reference.
     */
    private val controller get() = bg.graph.provideReminderScheduler()
    private val alarmManager get() = bg.app.getSystemService(AlarmManager::class.java)!!
    private val notifications get() = shadowOf(bg.app.getSystemService(NotificationManager::class.java)!!)

    /**
     * Reads the card from the served JSON, so expected start times come from the served data
     * rather than from constants.
     */
    private fun card(id: String): ViewModelCard = AppUiObjectMapper.InstanceHolder.INSTANCE
        .readValue(bg.server("/v1/ui/cards/$id.json"), object : TypeReference<Page<ViewModelCard>>() {}).data!!

    /** What the reminder button runs (on an io thread) for the card. */
    private fun setReminder(card: ViewModelCard, minutesBefore: Int) =
        SetReminderTask(card, minutesBefore, card.pointer!!.uri, controller).call()

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun userSetsTheReminderOfAnUpcomingEpisodeAfterLoginRemovesItAndItsAlarmShowsIt() {
        val host = bg.host
        ShadowAlarmManager.setCanScheduleExactAlarms(true) // "Alarms & reminders" allowed in the system's settings
        host.startAsReturningUser()
        host.see { "Kanava Yksi" in host.texts() }
        host.click("Haku")
        host.type("juhannus")
        host.focusedEdit()!!.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        host.see { "Juhannus" in host.texts() }
        host.click("Juhannus")
        host.see { "Reminder set reminder" in host.texts() }

        // Logged out, the reminder button leads to the login page first.
        host.click("Reminder set reminder")
        host.see { host.top is AreenaWebViewActivity }
        WebPage(host).submit(mapOf("username" to "testi@example.com", "password" to "salasana"))
        host.see { host.top is AppUiActivity && "Reminder set reminder" in host.texts() }

        // The minute choice: the first "minutes" row is five minutes before the start.
        host.click("Reminder set reminder")
        host.see { "[Reminder time minutes]" in host.texts() }
        host.click("Reminder time minutes")
        host.see { "Reminder remove reminder" in host.texts() }
        val start = card("e-106").getAvailabilityStart()!!
        // With the five-minute choice the trigger is the start less 5 minutes; a 20:00 start gives
        // 19:55.
        assertEquals(start.minusMinutes(5).millis, shadowOf(alarmManager).peekNextScheduledAlarm()!!.triggerAtMs)

        host.click("Reminder remove reminder")
        host.see { "Reminder set reminder" in host.texts() }
        // Removing the reminder also cancels its alarm, so none is left scheduled.
        assertEquals(null, shadowOf(alarmManager).peekNextScheduledAlarm())

        host.click("Reminder set reminder")
        host.see { "[Reminder time start]" in host.texts() }
        host.click("Reminder time start")
        host.see { "Reminder remove reminder" in host.texts() }
        // Firing the alarm of the "start" choice posts exactly one notification, titled with the
        // card's title.
        bg.fire(shadowOf(alarmManager).peekNextScheduledAlarm()!!.operation!!)
        assertEquals("Juhannus", notifications.allNotifications.single().extras.getString(Notification.EXTRA_TITLE))
        // The shown reminder is removed on an io thread, which makes its pending intent again to cancel the alarm: one
        // made after this test would be the next test's for e-106, with this test's app as its context.
        assertTrue(bg.host.until { shadowOf(alarmManager).peekNextScheduledAlarm() == null })
    }

    @Test
    fun alarmShowsTheReminderAndItsDismissIsReported() {
        val card = card("e-106") // on demand from the day after tomorrow
        // Fifteen minutes before: a start at 12:00 gives a trigger at 11:45.
        setReminder(card, 15)
        val alarm = shadowOf(alarmManager).peekNextScheduledAlarm()!!
        val start = card.getAvailabilityStart()!!
        assertEquals(start.minusMinutes(15).millis, alarm.triggerAtMs)

        bg.fire(alarm.operation!!)
        val notification = notifications.allNotifications.single()
        assertEquals("Juhannus", notification.extras.getString(Notification.EXTRA_TITLE))
        // The text was built when the alarm fired, a moment before this count, and minutesBetween
        // truncates, so one more is also accepted. For example, 15 min 0.2 s left then gives 15,
        // while 14 min 59.9 s now gives 14.
        val minutes = Minutes.minutesBetween(DateTime(), start).minutes
        val text = notification.extras.getString(Notification.EXTRA_TEXT)
        assertTrue(text, text == bg.app.getString(R.string.reminder_notificaton_msg, minutes) ||
            text == bg.app.getString(R.string.reminder_notificaton_msg, minutes + 1))
        // The content intent opens the item with autoplay=true in its query.
        val play = shadowOf(notification.contentIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, play.action)
        assertEquals("true", play.data!!.getQueryParameter("autoplay"))
        // The fired reminder is removed off the main thread, hence the wait for it to disappear.
        assertTrue(bg.host.until { controller.findReminder("e-106") == null })

        // The delete intent is what the platform sends when the user clears the notification; the
        // log must then hold a reminder-dismiss entry.
        bg.fire(notification.deleteIntent)
        assertTrue(bg.log.any { it.contains("name=[reminder-dismiss]") })
    }

    @Test
    fun reminderAtTheStartSaysItStartsNow() {
        val card = card("p-400") // on demand since some days
        setReminder(card, 0)
        val alarm = shadowOf(alarmManager).peekNextScheduledAlarm()!!
        // With zero minutes the trigger is exactly the availability start, even though p-400
        // became available days ago.
        assertEquals(card.getAvailabilityStart()!!.millis, alarm.triggerAtMs)

        bg.fire(alarm.operation!!)
        // A zero-minute reminder uses the "now" message instead of a minute count.
        assertEquals(bg.app.getString(R.string.reminder_notification_now_msg),
            notifications.allNotifications.single().extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun bootReschedulesComingRemindersAndDropsPassedOnes() {
        val coming = card("e-106")
        setReminder(coming, 15)
        setReminder(card("p-400"), 0)
        // Alarms don't survive a reboot.
        shadowOf(alarmManager).scheduledAlarms.forEach { alarmManager.cancel(it.operation!!) }

        bg.app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // Idling the main looper delivers the boot broadcast before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        // Only the coming reminder gets an alarm back, again at its start less 15 minutes.
        assertEquals(listOf(coming.getAvailabilityStart()!!.minusMinutes(15).millis),
            shadowOf(alarmManager).scheduledAlarms.map { it.triggerAtMs })
        // The passed p-400 reminder is dropped, possibly off the main thread, hence the wait; the
        // coming one stays.
        assertTrue(bg.host.until { controller.findReminder("p-400") == null })
        assertNotNull(controller.findReminder("e-106"))
    }
}
