/*
 * Builds a Reminder from a card, stores it, schedules its alarm and broadcasts that the item now
 * has a reminder. The alarm time is the card's availability start minus remindMinutes. Any stored
 * reminder for the same item is first removed through ReminderController.removeReminder. The new
 * JSON is then added to the stored set, and the alarm is set.
 */
package fi.melrivia.areena.reminder

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.model.Reminder
import fi.melrivia.areena.receiver.BootReceiver
import fi.melrivia.areena.util.ReminderRemoveObserver

import app.json.AppUiObjectMapper

import java.util.Date
import java.util.concurrent.Callable

import org.joda.time.DateTime

class SetReminderTask(private val card: ViewModelCard, private val remindMinutes: Int,
        private val uri: String?, private val controller: ReminderController) : Callable<Boolean> {

    override fun call(): Boolean {
        val startTime = DateTime(card.getAvailabilityStart())
        timber.log.Timber.d("reminder startTime: %s", startTime)
        timber.log.Timber.d("Set reminder remindMinutes %s", remindMinutes)
        // Example: a start of 20:00 with remindMinutes 15 gives 19:45; zero keeps the start time.
        val reminderTime = if (remindMinutes == 0) startTime else
            startTime.minusMinutes(remindMinutes)
        val title = card.presentationTitle ?: card.title
        val itemId = card.id
        // A null uri throws here; a null id or title throws on the next line.
        val uriString: String = uri.let { it } ?: throw RuntimeException("Uri is null!")
        if (itemId == null || title == null) throw RuntimeException("Uri is null!")
        val reminder = Reminder(itemId, title, reminderTime, DateTime(startTime), uriString)

        // An earlier reminder for the same item is replaced
        controller.loadReminders().firstOrNull { it.itemId == itemId }?.let {
            // Subscribing starts the removal on the IO scheduler, and call does not wait for it to
            // finish.
            controller.removeReminder(reminder).toCompletable().subscribe(ReminderRemoveObserver())
        }
        timber.log.Timber.d("Reminder time: " + Date(reminderTime.millis))

        val reminderJson = AppUiObjectMapper.InstanceHolder.INSTANCE.writeValueAsString(reminder)
        timber.log.Timber.d("value: %s ", reminderJson)
        val ctx = controller.context
        with (ctx.getSharedPreferences("fi.melrivia.areena.prefs.reminders", Context.MODE_PRIVATE).edit()) {
            // The set is copied before adding, because the set returned by getStringSet must not
            // be changed in place.
            val stringSet = ctx.getSharedPreferences("fi.melrivia.areena.prefs.reminders", Context.MODE_PRIVATE).getStringSet("reminders", setOf()) as Set<String>
            val newSet = stringSet.toMutableSet()
            newSet += reminderJson
            putStringSet("reminders", newSet)
            apply()
        }

        val receiver = ComponentName(ctx, BootReceiver::class.java)
        // DONT_KILL_APP keeps the running app alive while the BootReceiver component is switched
        // on, and the setting persists across restarts.
        ctx.packageManager.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)

        controller.scheduleAlarm(reminder)
        // Returns whether any receiver was listening for this item's update broadcast.
        return controller.sendReminderUpdate(itemId, true)
    }
}
