/*
 * Runs after a reminder is removed: if a callback was given, it receives false in place of the
 * success toast. The card's hasReminder flag is then cleared.
 */
package fi.melrivia.areena.reminder

import android.content.Context
import android.widget.Toast

import com.yle.webtv.R

import fi.melrivia.areena.appui.model.ViewModelCard

import rx.functions.Action0

class ReminderRemovedAction(private val context: Context, private val viewModelCard: ViewModelCard,
        private val callback: ((Boolean) -> Unit)?) : Action0 {

    override fun call() {
        if (callback != null) {
            callback.invoke(false)
        }
        else {
            Toast.makeText(context, R.string.reminder_removed_success, Toast.LENGTH_LONG).show()
        }
        timber.log.Timber.d("Reminder removed!")
        // The flag is cleared whether or not a callback was given.
        viewModelCard.hasReminder.set(false)
    }
}
