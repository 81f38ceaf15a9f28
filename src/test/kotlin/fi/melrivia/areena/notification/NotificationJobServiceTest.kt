/*
 * Tests the expiry path of pushed notifications. A helper posts a notification, schedules
 * NotificationJobService with a SET_EXPIRATION bundle and runs the job. The tests then inspect the
 * alarm manager's shadow. One test fires the scheduled alarm and expects the notification gone.
 * The other expects no alarm for a past timestamp, and expects a DISMISS command sent to
 * NotificationLegacyService to cancel a pending alarm.
 */
package fi.melrivia.areena.notification

import android.app.AlarmManager
import android.app.NotificationManager
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.yle.webtv.R
import fi.melrivia.areena.AppTestRunner
import fi.melrivia.areena.BackgroundHost
import fi.melrivia.areena.WorkQueueJobScheduler
import fi.melrivia.areena.notification.NotificationServiceHelper.ServiceCommand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A push whose card expires schedules this job; its alarm removes the notification when the card expires. */
@RunWith(AppTestRunner::class)
@Config(shadows = [WorkQueueJobScheduler::class])
class NotificationJobServiceTest {
    private val bg = BackgroundHost()
    private val notificationManager get() = bg.app.getSystemService(NotificationManager::class.java)!!
    private val alarms get() = shadowOf(bg.app.getSystemService(AlarmManager::class.java)!!)

    /**
     * Posts the notification first so there is something for the alarm to remove. The command goes
     * in as its ordinal. The job must report that it ran, or the test fails here.
     */
    private fun scheduleExpiry(id: Int, at: Long) {
        notificationManager.notify(id, NotificationCompat.Builder(bg.app, "x").setSmallIcon(R.drawable.notification_logo).build())
        val bundle = Bundle()
        bundle.putSerializable("service_command", ServiceCommand.SET_EXPIRATION.ordinal)
        bundle.putInt("notification_id", id)
        bundle.putLong("notification_expire_timestamp", at)
        NotificationJobService.Scheduler.schedule(bg.app, id, bundle)
        assertTrue(bg.runJob(id))
    }

    @Test
    fun expiryAlarmRemovesTheNotification() {
        // 3_600_000 ms is one hour, so the expiry lies in the future and an alarm is expected.
        val at = System.currentTimeMillis() + 3_600_000
        scheduleExpiry(41, at)

        val alarm = alarms.peekNextScheduledAlarm()!!
        // The alarm triggers exactly at the given timestamp, with no rounding or offset.
        assertEquals(at, alarm.triggerAtMs)
        bg.fire(alarm.operation!!)
        assertNull(shadowOf(notificationManager).getNotification(41))
    }

    @Test
    fun pastExpirySetsNoAlarmAndDismissCancelsAPendingOne() {
        // A timestamp one second in the past leaves no alarm scheduled at all.
        scheduleExpiry(42, System.currentTimeMillis() - 1000)
        assertNull(alarms.peekNextScheduledAlarm())

        scheduleExpiry(43, System.currentTimeMillis() + 3_600_000)
        assertNotNull(alarms.peekNextScheduledAlarm())
        val dismiss = android.content.Intent(bg.app, NotificationLegacyService::class.java)
            .putExtra("service_command", ServiceCommand.DISMISS.ordinal).putExtra("notification_id", 43)
        bg.app.startService(dismiss)
        // The dismiss only takes effect once the started services are run, so the alarm is checked
        // after this.
        bg.runStartedServices()
        assertNull(alarms.peekNextScheduledAlarm())
    }
}
