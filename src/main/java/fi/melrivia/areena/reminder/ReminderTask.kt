/*
 * Runs one of two jobs chosen by kind, casting owner and payload to the types that job expects, so
 * a mismatched pair throws ClassCastException. Kind 0 pairs a ReminderController with a Reminder.
 * Every other kind pairs a nullable ViewModelCard with a RecentSearchesStore.
 */
package fi.melrivia.areena.reminder

import android.app.AlarmManager
import android.content.Context

import tasks.CallableTask

import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.model.Reminder
import fi.melrivia.areena.util.RecentSearchesStore

import app.json.AppUiObjectMapper

import rx.Single

import java.util.concurrent.Callable

internal class ReminderTask(val kind: Int, val owner: Any?, val payload: Any?) : Callable<Any?> {

    override fun call(): Any? {
        when (kind) {
            // Removes the reminder from storage, cancels its alarm and broadcasts the change
            0 -> {
                owner as ReminderController; payload as Reminder

                val mapper = AppUiObjectMapper.InstanceHolder.INSTANCE
                // Entries are matched by itemId, so every stored entry for that item is dropped,
                // not only one with identical JSON.
                val strings = owner.loadReminders().filter { it.itemId != payload.itemId }.map { mapper.writeValueAsString(it) }

                val ctx = owner.context
                with (ctx.getSharedPreferences("fi.melrivia.areena.prefs.reminders", Context.MODE_PRIVATE).edit()) {
                    // clear() empties the whole preferences file before the remaining set is
                    // written back.
                    clear()
                    putStringSet("reminders", strings.toSet())
                    apply()
                }

                timber.log.Timber.d("Removed Reminder id: %s", payload.itemId)
                // Built with the same request code and intent, this matches the PendingIntent the
                // alarm was set with, so cancel removes that alarm.
                val pi = owner.createPendingIntent(payload)
                val alarmManager = (ctx.getSystemService(Context.ALARM_SERVICE)) as AlarmManager
                alarmManager.cancel(pi)
                timber.log.Timber.d("Reminder Alarm cancelled %s", payload.itemId)
                return owner.sendReminderUpdate(payload.itemId, false)
            }
            // Puts the card first among the recent cards, keeping at most 100 distinct ones
            else -> {
                owner as ViewModelCard?; payload as RecentSearchesStore
                if (owner != null) {
                    if (payload.recentCards == null) {
                        // Blocks the calling thread until the store's list is loaded.
                        payload.recentCards = Single.fromCallable(CallableTask(payload, 2)).toBlocking().value() as List<ViewModelCard>?
                    }
                    payload.recentCards?.toMutableList()?.let {
                        it.add(0, owner)
                        // Example: a list [B, A] with card A becomes [A, B, A], and distinctBy
                        // keeps the first A, giving [A, B].
                        payload.recentCards = it.distinctBy { it.id }.take(100)
                        payload.saveRecentSearches(payload.recentCards!!)
                    }
                }
                // A null owner leaves the list as it is and returns it.
                return payload.recentCards
            }
        }
    }
}
