package fi.melrivia.areena.receiver

import android.content.Context
import android.content.Intent
import rx.CompletableSubscriber
import fi.melrivia.areena.model.Reminder
import fi.melrivia.areena.reminder.ReminderController
import fi.melrivia.areena.util.AnalyticsHelper
import fi.melrivia.areena.util.ReminderRemoveObserver
import rx.observers.SafeCompletableSubscriber
import java.util.ArrayList

class BootReceiver : BootReceiverBase() {

    lateinit var analyticsHelper: AnalyticsHelper

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        // For any other action, only the base class handling runs.
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            timber.log.Timber.d("Received boot broadcast. Set pending Reminder alarms..")

            val reminderController = ReminderController(context, analyticsHelper)
            val reminders: List<Reminder> = reminderController.loadReminders()
            // Alarms do not survive a reboot, so each stored reminder is either rescheduled or
            // removed.
            for (reminder in reminders) {
                // Check whether reminder time is already passed
                if (reminder.reminderTime.isBeforeNow) {
                    // Time is passed so no point in scheduling alarm
                    val removal = reminderController.removeReminder(reminder).toCompletable()
                    var observer: CompletableSubscriber = ReminderRemoveObserver()
                    // The observer is wrapped in SafeCompletableSubscriber unless it already is one, and then subscribed
                    // to the removal.
                    if (observer !is SafeCompletableSubscriber) {
                        observer = SafeCompletableSubscriber(observer)
                    }
                    removal.unsafeSubscribe(observer)
                } else {
                    // Schedule an alarm for reminder which is not passed yet
                    reminderController.scheduleAlarm(reminder)
                }
            }
        }
    }
}
