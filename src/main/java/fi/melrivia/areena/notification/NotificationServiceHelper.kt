/*
 * Manages expiration alarms and analytics delivery for notifications. An expiration alarm is an
 * AlarmManager alarm whose PendingIntent, built by createPendingIntent with the notification id as
 * request code, starts NotificationLegacyService with the EXPIRE_NOTIFICATION command. cancelAlarm
 * rebuilds the same PendingIntent so that it matches and cancels the alarm. Analytics travel as a
 * job or as a service intent carrying the SEND_ANALYTICS ordinal and the object, and sendAnalytics
 * forwards the comscore part to AnalyticsHelper.
 */
package fi.melrivia.areena.notification

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import fi.melrivia.areena.AreenaApplication
import fi.melrivia.areena.util.AnalyticsHelper
import fi.melrivia.areena.appui.model.Analytics
import fi.melrivia.areena.pinpoint.PinpointWrapper
import fi.melrivia.areena.util.AppUtils
import javax.inject.Inject
import timber.log.Timber
/**
 * Holds methods for notification service and notification job service
 *
 */
class NotificationServiceHelper @Inject constructor(
    val alarmManager: AlarmManager?,
    val notificationManager: NotificationManager?,
    val analyticsHelper: AnalyticsHelper,
    val applicationContext: Context,
    val pinPointWrapper: PinpointWrapper
) {

    /**
     * Command names for intent messages
     */
    enum class ServiceCommand {
        /**
         * Commands are sent as ordinals in intents and job bundles, so inserting or reordering
         * entries changes what already scheduled alarms and jobs mean.
         */
        SET_EXPIRATION,
        EXPIRE_NOTIFICATION,
        DISMISS,
        OPEN,
        SEND_ANALYTICS,
        NO_COMMAND,
        OPEN_ADOBE
    }

    /**
     * Cancel notification expired alarm.
     */
    fun cancelAlarm(notificationId: Int) {
        Timber.d("cancelAlarm() called with: notificationId = [$notificationId]")
        // Cancelling works because a PendingIntent with the same request code and an Intent that
        // is equal apart from its extras matches the one passed to set. For id 42, both sides use
        // request code 42.
        val pendingIntent = createPendingIntent(notificationId)
        alarmManager!!.cancel(pendingIntent)
    }

    /**
     * Sets notification expiration time for the given id
     */
    fun setNotificationIdExpiration(
        notificationId: Int,
        timestamp: Long
    ) {
        Timber.d("setNotificationIdExpiration() called with: notificationId = [$notificationId], timestamp = [$timestamp]")
        // Timestamps at or before now are skipped, so no alarm is set for an expiry that has
        // already passed or for the -1 default.
        if (timestamp > AppUtils.now().millis) {
            val pendingIntent = createPendingIntent(notificationId)
            // RTC uses wall-clock time and does not wake the device, so the alarm is delivered
            // once the device is awake.
            alarmManager!!.set(AlarmManager.RTC, timestamp, pendingIntent)
        }
    }

    /**
     * Creates a one-shot pending intent that tells NotificationLegacyService to expire the notification
     *
     * The pending intent is immutable on API level 23 and later.
     */
    fun createPendingIntent(notificationId: Int): PendingIntent {
        val pendingIntent: PendingIntent
        val alarmIntent = Intent(applicationContext, NotificationLegacyService::class.java)
        alarmIntent.putExtra("notification_id", notificationId)
        alarmIntent.putExtra("service_command", ServiceCommand.EXPIRE_NOTIFICATION.ordinal)
        alarmIntent.action = "alarm"
        // Using the notification id as request code keeps a separate PendingIntent per
        // notification. FLAG_ONE_SHOT lets it be sent only once, and FLAG_IMMUTABLE exists from
        // API level 23.
        pendingIntent = PendingIntent.getService(
            AreenaApplication.appContext(),
            notificationId,
            alarmIntent,
            PendingIntent.FLAG_ONE_SHOT or if (Build.VERSION.SDK_INT >= 23) PendingIntent.FLAG_IMMUTABLE else 0
        )
        return pendingIntent
    }

    /**
     * Schedules notification analytics sending through NotificationJobService on API level 26 and later,
     * otherwise through NotificationLegacyService
     */
    fun scheduleSendAnalytics(analyticsObject: Analytics.AnalyticsObject?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Each call draws a new job id from NotificationJobService.random instead of using a
            // fixed one.
            val jobId = NotificationJobService.random.nextInt()
            Timber.tag("notification service").d("Scheduling notification analytics job")

            val job = Bundle()
            job.putSerializable("service_command", ServiceCommand.SEND_ANALYTICS.ordinal)
            job.putSerializable("analytics_object", analyticsObject)

            NotificationJobService.Scheduler.schedule(
                AreenaApplication.appContext(),
                jobId,
                job
            )
        } else {
            val intent = Intent(AreenaApplication.appContext(), NotificationLegacyService::class.java)
            intent.putExtra("service_command", ServiceCommand.SEND_ANALYTICS.ordinal)
            intent.putExtra("analytics_object", analyticsObject)
            applicationContext.startService(intent)
        }
    }

    /**
     * Sends analytics data
     */
    fun sendAnalytics(actx: Analytics.AnalyticsObject?) {
        Timber.d("sendAnalytics() called with: actx = [$actx]")
        // A null object or missing comscore data sends nothing, and a missing countername entry
        // becomes an empty screen name.
        actx?.comscore?.let {
            val screenname = it.get("countername") ?: ""
            analyticsHelper.sendDevelopmentEvent(screenname, null, it)
        }
    }
}
