package click

import android.util.Log
import android.view.View
import fi.melrivia.areena.util.HistorySyncManager

/**
 * Runs one of several actions on [target], chosen by [kind].
 */
class DispatchRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        // Any kind other than 3 is treated as a HistorySyncManager; a mismatched target
        // throws ClassCastException.
        when (kind) {
            3 -> {
                target as View
                target.requestLayout()
                target.invalidate()
            }
            else -> {
                target as HistorySyncManager
                target.refreshTimer?.cancel()
                target.refreshTimer = null
            }
        }
    }
}
