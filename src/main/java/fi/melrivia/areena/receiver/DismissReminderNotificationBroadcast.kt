/*
 * Logs the dismissal of a reminder notification and reports a reminder-dismiss development event
 * after the base receiver handles the broadcast.
 */
package fi.melrivia.areena.receiver

import android.content.Context
import android.content.Intent
import fi.melrivia.areena.util.AnalyticsHelper

class DismissReminderNotificationBroadcast : DismissReminderReceiverBase() {

    lateinit var analyticsHelper: AnalyticsHelper

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)

        timber.log.Timber.d("Dismiss reminder notification")

        analyticsHelper.sendDevelopmentEvent("reminder-dismiss")
    }
}
