/*
 * Serializable reminder for one item, pairing the moment to alert with the item's start time and
 * URI.
 */
package fi.melrivia.areena.model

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
         * Package-prefixed key names for passing the reminder id and URI.
         */
        const val EXTRA_REMINDER_ID = "fi.melrivia.areena.extra_reminder_id"
        const val EXTRA_URI = "fi.melrivia.areena.extra_reminder_uri"
    }
}
