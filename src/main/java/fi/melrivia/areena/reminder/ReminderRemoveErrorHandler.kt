/*
 * Handles a failed reminder removal: if an onRemoved callback was given, it is called with true
 * instead of showing the failure toast. The error is logged either way.
 */
package fi.melrivia.areena.reminder

import android.content.Context
import android.widget.Toast

import com.yle.webtv.R

class ReminderRemoveErrorHandler(private val onRemoved: ((Boolean) -> Unit)?,
        private val context: Context) : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        if (onRemoved != null) {
            onRemoved.invoke(true)
        }
        else {
            Toast.makeText(context, R.string.reminder_removed_failed, Toast.LENGTH_LONG).show()
        }
        timber.log.Timber.e(t, "Reminder removed failed")
    }
}
