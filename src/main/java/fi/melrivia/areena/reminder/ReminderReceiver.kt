/*
 * Turns a fired reminder alarm into a notification, then deletes the reminder so it shows once.
 * The id extra is looked up among the stored reminders, and if it is no longer there nothing is
 * shown. Tapping the notification opens the reminder's uri with autoplay added. Dismissing it
 * sends a broadcast to DismissReminderNotificationBroadcast.
 */
package fi.melrivia.areena.reminder

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.core.app.NotificationCompat
import androidx.core.content.res.ResourcesCompat

import com.yle.webtv.R

import fi.melrivia.areena.util.AnalyticsHelper
import fi.melrivia.areena.receiver.DismissReminderNotificationBroadcast
import fi.melrivia.areena.util.NotificationChannelManager
import fi.melrivia.areena.util.ReminderRemoveObserver

import javax.inject.Inject

import org.joda.time.DateTime
import org.joda.time.Minutes

class ReminderReceiver : ReminderReceiverBase() {

    @Inject lateinit var notificationChannelManager: NotificationChannelManager
    @Inject lateinit var reminderController: ReminderController
    @Inject lateinit var analyticsHelper: AnalyticsHelper

    override fun onReceive(context: Context, intent: Intent) {
        // The base onReceive runs before any injected field is read.
        super.onReceive(context, intent)
        val channelManager = notificationChannelManager
        val reminderId = intent.getStringExtra("fi.melrivia.areena.extra_reminder_id")
        val uriString = intent.getStringExtra("fi.melrivia.areena.extra_reminder_uri")
        // A missing or blank uri extra leaves uri null; otherwise "autoplay=true" is added as a
        // query parameter.
        val uri = if (uriString.isNullOrBlank()) null else Uri.parse(uriString).buildUpon().appendQueryParameter("autoplay", true.toString()).build()
        val reminder = reminderController.findReminder(reminderId)
        if (reminder == null) return
        timber.log.Timber.d("Receive reminder %s, autoPlayUri: %s", reminder, uri)

        val title = reminder.title
        // Whole minutes, truncated: a start at 20:00 with now at 19:50 gives 10. Thirty seconds
        // before the start gives 0, so the "now" text is used, as it is for any start already
        // past.
        val minutes = Minutes.minutesBetween(DateTime(), reminder.startTime).minutes
        val message =  if (minutes <= 0)
            context.getString(R.string.reminder_notification_now_msg)
        else
            context.getString(R.string.reminder_notificaton_msg, minutes)

        val playIntent = Intent(Intent.ACTION_VIEW, uri)
        playIntent.putExtra("fi.melrivia.areena.extra.reminder_intent", true)
        val dismissIntent = Intent(context, DismissReminderNotificationBroadcast::class.java)

        // Request codes reminder.hashCode() and that value plus one keep the play and dismiss
        // PendingIntents apart. FLAG_UPDATE_CURRENT replaces the extras of an existing match.
        val playPendingIntent = PendingIntent.getActivity(context, reminder.hashCode(), playIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0))
        val dismissPendingIntent = PendingIntent.getBroadcast(context, reminder.hashCode() + 1, dismissIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) 0 else PendingIntent.FLAG_IMMUTABLE))

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val nb = NotificationCompat.Builder(context, channelManager.remindersChannel.channelId)
        nb.setContentTitle(title)
            .setContentText(message)
            .setSmallIcon(R.drawable.notification_logo)
            .setColor(ResourcesCompat.getColor(context.resources, R.color.primary_dark, null))
            .setAutoCancel(true)
            .setShowWhen(true)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setVibrate(longArrayOf(1000, 1000))
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
            .setCategory("reminder")
            .setContentIntent(playPendingIntent)
            .setDeleteIntent(dismissPendingIntent)
        // The notification id is the same hash, so a repeat for an equal reminder replaces the
        // earlier notification instead of adding another.
        notificationManager.notify(reminder.hashCode(), nb.build())

        // Removal runs on the IO scheduler, so the notification is already posted before storage
        // and the alarm are cleared.
        reminderController.removeReminder(reminder).toCompletable().subscribe(ReminderRemoveObserver())
        analyticsHelper.sendDevelopmentEvent("reminder-show")
    }
}
