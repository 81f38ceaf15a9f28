package fi.melrivia.areena.receiver

import android.content.Context
import android.content.Intent
import bh.r_2
import fi.melrivia.areena.model.Reminder
import fi.melrivia.areena.reminder.ReminderController
import fi.melrivia.areena.analytics.AnalyticsTracker
import fi.melrivia.areena.util.ReminderRemoveObserver
import ih.b_2
import java.util.ArrayList

class BootReceiver : BootReceiverBase() {

    lateinit var analyticsHelper: AnalyticsTracker

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        // For any other action, only the base class handling runs.
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            timber.log.Timber.d("Received boot broadcast. Set pending Reminder alarms..")

            val reminderController = ReminderController(context, analyticsHelper)
            val reminders: ArrayList<Reminder> = reminderController.loadReminders()
            // Alarms do not survive a reboot, so each stored reminder is either rescheduled or
            // removed.
            for (reminder in reminders) {
                // Check whether reminder time is already passed
                if (reminder.reminderTime.isBeforeNow) {
                    // Time is passed so no point in scheduling alarm
                    val removal = reminderController.removeReminder(reminder)
                    var observer: r_2 = ReminderRemoveObserver()
                    // The observer is wrapped in b_2 unless it already is one, and then subscribed
                    // to the removal.
                    if (observer !is b_2) {
                        observer = b_2(observer)
                    }
                    removal.g(observer)
                } else {
                    // Schedule an alarm for reminder which is not passed yet
                    reminderController.scheduleAlarm(reminder)
                }
            }
        }
    }
}
