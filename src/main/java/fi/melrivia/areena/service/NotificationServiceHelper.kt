/*
 * Carries out the work behind notification actions: it schedules expiration and analytics work,
 * opens the app from a notification, cancels notifications and manages expiration alarms. On
 * Android O and later, work goes to NotificationJobService as jobs; on older versions it goes to
 * NotificationLegacyService through startService. Expiration alarms and their cancellation both
 * build their PendingIntent through getAlarmIntent, so one can find the alarm the other set. The
 * injected lateinit fields must be filled in by injection before any method runs.
 */
package fi.melrivia.areena.service

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import fi.melrivia.areena.AreenaApplication
import fi.melrivia.areena.appui.activity.AppUiActivity
import fi.melrivia.areena.appui.model.Analytics
import fi.melrivia.areena.appui.model.AppUiPointer
import fi.melrivia.areena.util.AnalyticsHelper
import fi.melrivia.areena.util.Utils
import javax.inject.Inject
import org.joda.time.DateTime
import timber.log.Timber

class NotificationServiceHelper @Inject constructor() {
    @Inject
    internal lateinit var applicationContext: Context

    @Inject
    internal lateinit var notificationManager: NotificationManager

    @Inject
    internal lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    internal lateinit var alarmManager: AlarmManager

    companion object {
        /**
         * Intent extra keys; getAlarmIntent writes the command ordinal under SERVICE_COMMAND and
         * the id under NOTIFICATION_ID.
         */
        final val SERVICE_COMMAND = "service_command"
        final val NOTIFICATION_ID = "notification_id"
        final val ANALYTICS_OBJECT = "analytics_object"
        final val ANALYTICS_CONTEXT = "analytics_context"
        final val NOTIFICATION_EXPIRE_TIMESTAMP = "notification_expire_timestamp"
        final val KEY_POINTER = "pointer"
        final val KEY_BUNDLE = "bundle"
    }

    /**
     * The version check keeps background work off plain startService on O and later, where the
     * platform restricts background services.
     */
    fun scheduleNotificationExpiration(notificationId: Int, timestamp: DateTime) {
        // create job for starting the expiration of notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationJobService.createExpirationJob(notificationId, timestamp)
        } else {

            // start service instead of job
            applicationContext.startService(NotificationLegacyService.createExpirationIntent(notificationId, timestamp))
        }
    }

    fun scheduleAnalytics(analyticsObject: Analytics.AnalyticsObject?) {
        // create job for starting analytics message send
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationJobService.createAnalyticsJob(analyticsObject)
        } else {

            // start service instead of job
            applicationContext.startService(NotificationLegacyService.createAnalyticsIntent(analyticsObject))
        }
    }

    /**
     * If pointer or its URI is null, the activity starts with no data.
     */
    fun openApplication(
        pointer: AppUiPointer?,
        context: Analytics.AnalyticsObject?
    ) {
        Timber.d("openApplication() called with: pointer = [" + pointer + "]")
        val i = Intent(applicationContext, AppUiActivity::class.java)
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK


        // set the pointer's url as intent data
        pointer?.let {
            pointer.getUri()?.let { i.setData(Uri.parse(it)) }
        }

        // override the context set in App UI with context stored in notification
        analyticsHelper.setContext(context)


        applicationContext.startActivity(i)
    }

    fun closeNotification(notificationId: Int) {
        Timber.d("closing notification: " + notificationId)
        notificationManager.cancel(notificationId)
    }

    /**
     * Generic API for sending the analytics event in the provided analytics object
     *
     * @param actx
     */
    fun sendAnalytics(actx: Analytics.AnalyticsObject?) {
        Timber.d("sendAnalytics() called with: actx = [" + actx + "]")

        // Nothing is sent when actx or its comscore map is null; a missing "countername" becomes
        // an empty counter name, and the whole map goes along as the event data.
        actx?.comscore?.let {
            val counterName = it.get("countername") ?: ""
            analyticsHelper.sendHiddenEvent(
                counterName,
                null,
                it
            )
        }
    }

    // set expiration for the given notification id
    fun setNotificationIdExpiration(notificationId: Int, timestamp: Long) {
        Timber.d("setNotificationIdExpiration() called with: notificationId = [$notificationId], timestamp = [$timestamp]")

        // make sure that we don't schedule the alarm in the past
        if (timestamp > Utils.getCurrentTime().millis) {
            alarmManager.set(
                AlarmManager.RTC,
                timestamp,
                getAlarmIntent(notificationId)
            )
        }
    }


    fun cancelAlarm(notificationId: Int) {
        Timber.d("cancelAlarm() called with: notificationId = [$notificationId]")
        // Cancelling works because getAlarmIntent rebuilds an equal PendingIntent: same component,
        // action and request code.
        alarmManager.cancel(getAlarmIntent(notificationId))
    }

    fun getAlarmIntent(notificationId: Int): PendingIntent {
        val alarmIntent = Intent(applicationContext, NotificationLegacyService::class.java)
        alarmIntent.putExtra(NOTIFICATION_ID, notificationId)
        alarmIntent.putExtra(
            SERVICE_COMMAND, NotificationCommands.EXPIRE_NOTIFICATION.ordinal
        )
        // PendingIntent matching ignores extras, so the notificationId request code below is what
        // keeps each notification's alarm separate.
        alarmIntent.action = "alarm"

        // FLAG_ONE_SHOT lets the alarm's intent be sent only once.
        return PendingIntent.getService(
            AreenaApplication.getAppContext(), notificationId, alarmIntent, PendingIntent.FLAG_ONE_SHOT
        )
    }

    fun openApplicationAdobe(bundle: Bundle) {
        val appIntent = Intent(applicationContext, AppUiActivity::class.java)
        appIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        // read the deeplink from the bundle
        val deeplink_path = bundle.getString("adb_deeplink")
        if (deeplink_path != null) {
            val deeplinkUrl = Uri.parse(deeplink_path)
            appIntent.data = deeplinkUrl
            // Any scheme starting with "http", so both "http" and "https", is treated as an
            // external link.
            if (deeplinkUrl?.getScheme()?.startsWith("http") == true) {
                // if the URL is external to the app, open in separate activity
                appIntent.component = null
                appIntent.action = Intent.ACTION_VIEW

                // The external link opens only if some activity can handle it; otherwise nothing
                // happens.
                if (appIntent.resolveActivity(applicationContext.packageManager) != null) {
                    applicationContext.startActivity(appIntent)
                }
            } else {

                // internal link
                appIntent.putExtras(bundle)
                applicationContext.startActivity(appIntent)
            }

        }

    }

    /**
     * Commands travel as ordinals, so reordering these entries changes the numbers that receivers
     * decode.
     */
    enum class NotificationCommands {
        SET_EXPIRATION, EXPIRE_NOTIFICATION, DISMISS, OPEN, SEND_ANALYTICS, NO_COMMAND, OPEN_ADOBE
    }
}
