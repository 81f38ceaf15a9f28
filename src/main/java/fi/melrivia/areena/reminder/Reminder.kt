/*
 * One reminder's item id, title, reminder and start times and URI, which Java serialization can
 * write as a whole.
 */
package fi.melrivia.areena.reminder

import java.io.Serializable

import org.joda.time.DateTime

data class Reminder(
        val itemId: String,
        val title: String,
        val reminderTime: DateTime,
        val startTime: DateTime,
        val uri: String
) : Serializable {
    companion object {
        /**
         * Fixed key strings: code that stores or reads the id and URI must use these same values.
         */
        const val EXTRA_REMINDER_ID = "fi.melrivia.areena.extra_reminder_id"
        const val EXTRA_URI = "fi.melrivia.areena.extra_reminder_uri"
    }
}
