/*
 * Holds the history service, the current user, a main-thread Handler and a single-thread executor.
 * refreshTimer, callback and listener are public and start null, and Callback and Listener are
 * empty marker interfaces.
 */
package fi.melrivia.areena.util

import android.os.Handler
import android.os.Looper
import fi.melrivia.areena.feature.HistoryService
import fi.melrivia.areena.user.CurrentUser
import java.util.Timer
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class HistorySyncManager(
    private val historyService: HistoryService,
    private val currentUser: CurrentUser
) {
    var refreshTimer: Timer? = null
    var callback: Callback? = null
    var listener: Listener? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()


    interface Callback
    interface Listener

}
