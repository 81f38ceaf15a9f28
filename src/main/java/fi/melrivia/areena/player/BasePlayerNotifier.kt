/*
 * Provides the shared plumbing for player notifications. Subclasses supply the target activity,
 * the channel setup and the refresh logic. The base class gets the system NotificationManager
 * once, from the application context, and builds a stop action that starts AreenaPlayerService
 * with extra_command set to stop. createStopPendingIntent calls ensureNotificationChannel first,
 * so the subclass's channel is set up whenever the stop action is created.
 */
package fi.melrivia.areena.player

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

abstract class BasePlayerNotifier(val context: Context) {
    val notificationManager =
        context.applicationContext.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager

    var notification: Notification? = null

    abstract fun setPlayerActive(active: Boolean)
    abstract fun refreshNotification()

    abstract fun ensureNotificationChannel()

    abstract fun getActivityClass(): Class<*>

    fun createStopPendingIntent(): PendingIntent {
        val ctx = context.applicationContext
        ensureNotificationChannel()
        val stopIntent = Intent(ctx, AreenaPlayerService::class.java)
        stopIntent.putExtra("extra_command", "stop")

        // Request code 0 with the same intent resolves to the same PendingIntent on each call.
        // FLAG_ONE_SHOT lets it fire once, and FLAG_IMMUTABLE is added only from API 23 (M), where
        // the flag exists.
        return PendingIntent.getService(
            context,
            0,
            stopIntent,
            PendingIntent.FLAG_ONE_SHOT +
                    (
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        PendingIntent.FLAG_IMMUTABLE
                    } else 0)

        )
    }
}
