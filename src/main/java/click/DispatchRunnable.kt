package click

import android.util.Log
import android.view.View
import androidx.media3.ui.c_2
import androidx.room.n_2
import fi.melrivia.areena.ui.activity.player.AreenaPlayerActivity
import fi.melrivia.areena.ui.activity.player.PlayerJsBridge
import fi.melrivia.areena.util.HistorySyncManager
import messaging.IntentServiceConnection

/**
 * Runs one of several actions on [target], chosen by [kind].
 */
class DispatchRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        // Any kind other than 0 to 4 is treated as a HistorySyncManager; a mismatched target
        // throws ClassCastException.
        when (kind) {
            0 -> (target as c_2).o()
            1 -> {
                target as n_2
                // All three updates happen while holding the lock on l, so other code locking it
                // sees them together.
                synchronized(target.l) {
                    target.g = false
                    target.i.d()
                    target.h?.close()
                }
            }
            2 -> {
                target as IntentServiceConnection.IntentRequest
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + target.intent.action + " finishing.")
                // Completes the request with null after the timeout warning.
                target.completion.complete(null)
            }
            3 -> {
                target as View
                target.requestLayout()
                target.invalidate()
            }
            4 -> PlayerJsBridge.openTextfieldOnActivity(target as AreenaPlayerActivity)
            else -> {
                target as HistorySyncManager
                target.refreshTimer?.cancel()
                target.refreshTimer = null
            }
        }
    }
}
