/*
 * Runnable that performs one of several actions on e, chosen by c, casting e to the type that
 * action needs, so a mismatched pair fails with ClassCastException. Case 5 hands a TaskQueue's
 * head item to its processor, case 6 checks an auto-init setting before calling messaging.g(),
 * case 7 writes a queue into SharedPreferences, and any other c serves a PeriodicUpdater.
 */
package androidx.activity

import android.content.SharedPreferences
import androidx.appcompat.widget.Toolbar
import androidx.media3.exoplayer.u1_2
import background.BackgroundTask
import callbacks.CompletionCallback
import com.google.firebase.messaging.FirebaseMessaging
import fi.melrivia.areena.appui.PeriodicUpdater
import prefs.PreferenceBackedQueue
import queueing.TaskQueue

class m_2(@JvmField val e: Any?, @JvmField val c: Int) : Runnable {

    // Persists the queued items as one string, each item followed by the separator.
    private fun a() {
        val queue = e as PreferenceBackedQueue
        // The lock on items keeps the list from changing while it is written; items a and b with
        // separator "," are stored as "a,b,", and an empty queue stores an empty string.
        synchronized(queue.items) {
            val editor: SharedPreferences.Editor = queue.preferences.edit()
            val key = queue.key
            val builder = StringBuilder()
            for (item in queue.items) {
                builder.append(item)
                builder.append(queue.separator)
            }
            editor.putString(key, builder.toString()).commit()
        }
    }

    override fun run() {
        when (c) {
            1 -> (e as Toolbar).l()
            2 -> (e as Function0<*>).invoke()
            3 -> {
                android.support.v4.media.a_2.d(e)
                u1_2.a
                throw NullPointerException()
            }
            4 -> (e as BackgroundTask).runner.start()
            5 -> {
                val queue = e as TaskQueue
                // peek leaves the item queued; with none left, running is cleared, otherwise the
                // item and a callback holding queue and item go to the processor.
                val next = queue.pending.peek()
                if (next == null) {
                    queue.running.set(false)
                } else {
                    val callback = CompletionCallback(2, queue, next)
                    queue.processor.process(next, callback)
                }
            }
            6 -> {
                val messaging = e as FirebaseMessaging
                FirebaseMessaging.l
                val autoInit = messaging.g
                // An explicit setting c wins; only when it is null is the result of this$0.a.h()
                // used.
                val enabled = synchronized(autoInit) {
                    autoInit.a()
                    val explicit = autoInit.c
                    explicit ?: autoInit.`this$0`.a.h()
                }
                if (enabled) {
                    messaging.g()
                }
            }
            7 -> a()
            else -> {
                // Reached for every c outside 1 to 7, including 0 and negatives.
                val updater = e as PeriodicUpdater
                val listener = updater.listenerRef.get()
                if (listener != null) {
                    listener.onUpdate()
                } else {
                    updater.update()
                }
            }
        }
    }
}
