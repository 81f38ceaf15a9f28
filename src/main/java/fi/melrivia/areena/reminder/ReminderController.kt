/*
 * Keeps reminders as JSON strings in a string set under the "reminders" key of a private
 * preferences file, and turns them into alarms and local broadcasts. loadReminders and
 * findReminder read that set. removeReminder hands work to ReminderTask on an IO thread, which
 * rewrites the set, cancels the alarm through createPendingIntent and calls sendReminderUpdate.
 * Setting and cancelling an alarm both rely on createPendingIntent giving the same PendingIntent
 * for the same itemId.
 */
package fi.melrivia.areena.reminder

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import fi.melrivia.areena.util.AnalyticsHelper
import fi.melrivia.areena.model.Reminder

import app.json.AppUiObjectMapper

import rx.Observable

class ReminderController(val context: Context,
        private val analyticsHelper: AnalyticsHelper) {

    public fun loadReminders(): List<Reminder> {
        val sharedPreferences = context.getSharedPreferences("fi.melrivia.areena.prefs.reminders", Context.MODE_PRIVATE)
        // An absent key gives an empty set, so the result is an empty list.
        val stringSet = sharedPreferences.getStringSet("reminders", setOf()) as Set<String>
        val mapper = AppUiObjectMapper.InstanceHolder.INSTANCE
        return stringSet.map { mapper.readValue(it, Reminder::class.java) }
    }

    /**
     * Nothing runs until the returned Observable is subscribed; its value is the Boolean returned
     * by sendReminderUpdate.
     */
    public fun removeReminder(reminder: Reminder): Observable<Any?> =
            Observable.fromCallable(ReminderTask(0, this, reminder)).subscribeOn(rx.schedulers.Schedulers.io())

    public fun scheduleAlarm(reminder: Reminder) {
        val alarmManager = (context.getSystemService(Context.ALARM_SERVICE)) as AlarmManager
        val pi = createPendingIntent(reminder)
        // From M onward the alarm also fires while the device is idle.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, reminder.reminderTime.millis, pi)
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, reminder.reminderTime.millis, pi)
        }
        timber.log.Timber.d("Alarm set reminder: %s", reminder)
    }

    public fun createPendingIntent(reminder: Reminder): PendingIntent {
        val intent = Intent(context, ReminderReceiver::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("fi.melrivia.areena.extra_reminder_id", reminder.itemId)
        intent.putExtra("fi.melrivia.areena.extra_reminder_uri", reminder.uri)
        // The request code is the itemId hash, and extras are ignored when PendingIntents are
        // matched, so a later call for the same item gives one that cancels the earlier alarm.
        val pendingIntentId = reminder.itemId.hashCode()
        timber.log.Timber.d("pendingIntentId: %s", pendingIntentId)
        val pendingIntent = PendingIntent.getBroadcast(context, pendingIntentId, intent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0)
        return pendingIntent
    }

    public fun findReminder(id: String?): Reminder? = loadReminders().firstOrNull { it.itemId == id }

    public fun sendReminderUpdate(id: String?, hasReminder: Boolean): Boolean {
        // The action holds the id, so only receivers registered for "update-reminder-<id>" hear
        // it; a null id gives "update-reminder-null". The result tells whether any receiver was
        // registered.
        val broadCast = Intent("update-reminder-$id")
        broadCast.putExtra("fi.melrivia.areena.extra.has_reminder", hasReminder)
        return LocalBroadcastManager.getInstance(context).sendBroadcast(broadCast)
    }
}
