/*
 * Runs one notification command per start. It reads the integer "service_command" extra, maps it
 * to a ServiceCommand by ordinal, and then does one of four things: schedules an expiration alarm,
 * removes an expired notification, cancels a pending alarm or forwards analytics. The DISMISS and
 * SEND_ANALYTICS branches only capture the analytics payload, which the shared step after the when
 * hands to NotificationServiceHelper. Every start ends with stopSelf.
 */
package fi.melrivia.areena.notification

import android.content.Intent
import android.os.Build
import android.os.IBinder
import fi.melrivia.areena.appui.model.Analytics
import fi.melrivia.areena.notification.NotificationServiceHelper.ServiceCommand
import java.io.Serializable
import javax.inject.Inject
import timber.log.Timber
import app.notification.inject.InjectableLegacyService

/**
 * A legacy Service that handles notification expiration alarms, notification dismissals
 * and notification analytics commands.
 */
class NotificationLegacyService : InjectableLegacyService() {

    @Inject
    lateinit var notificationServiceHelper: NotificationServiceHelper

    override fun onBind(intent: Intent): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        intent?.let {
            val helper = notificationServiceHelper
            var analyticsData: Serializable? = null

            // A missing extra defaults to NO_COMMAND, which falls into the else branch and does
            // nothing.
            val command = it.getIntExtra("service_command", ServiceCommand.NO_COMMAND.ordinal)
            Timber.d("command=$command")

            // The extra holds the enum ordinal written by NotificationServiceHelper, so this
            // lookup relies on the enum order being the same on both sides.
            when (ServiceCommand.values()[command]) {

                ServiceCommand.SET_EXPIRATION -> {
                    // Both extras default to -1, and setNotificationIdExpiration ignores a -1
                    // timestamp because it is not in the future.
                    val notificationId = it.getIntExtra("notification_id", -1)
                    val notificationExpirationTime =
                        it.getLongExtra("notification_expire_timestamp", -1L)

                    helper.setNotificationIdExpiration(
                        notificationId,
                        notificationExpirationTime
                    )
                }

                ServiceCommand.EXPIRE_NOTIFICATION -> {
                    //Get notification id from the extra info
                    val notificationId = it.getIntExtra("notification_id", -1)
                    Timber.d("closing notification: $notificationId")

                    //Removing the notification from the notification tray
                    helper.notificationManager!!.cancel(notificationId)
                }

                ServiceCommand.DISMISS -> {
                    val notificationId = it.getIntExtra("notification_id", -1)
                    helper.cancelAlarm(notificationId)
                    // Cancelling the alarm first keeps the expiration alarm from firing for a
                    // notification that was already dismissed. The typed getSerializableExtra
                    // overload exists only from API level 33.
                    analyticsData = if (Build.VERSION.SDK_INT >= 33) {
                        it.getSerializableExtra("analytics_object", Serializable::class.java)
                    } else {
                        it.getSerializableExtra("analytics_object")
                    }
                }

                ServiceCommand.SEND_ANALYTICS -> {
                    analyticsData = if (Build.VERSION.SDK_INT >= 33) {
                        it.getSerializableExtra("analytics_object", Serializable::class.java)
                    } else {
                        it.getSerializableExtra("analytics_object")
                    }
                }

                else -> {
                    // other commands, do nothing
                }
            }

            // Only DISMISS and SEND_ANALYTICS assign analyticsData, so no other command sends
            // analytics here.
            analyticsData?.let { data ->
                helper.sendAnalytics(Analytics.AnalyticsObject.deserialize(data))
            }
        }

        stopSelf()
        return super.onStartCommand(intent, flags, startId)
    }

    companion object {
        const val requestCode = 0
    }
}
