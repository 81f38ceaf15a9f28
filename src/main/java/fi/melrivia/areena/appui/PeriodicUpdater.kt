/*
 * Runs a callback again and again on one background thread at a fixed period, holding the callback
 * only weakly. startUpdates first calls stopUpdates, which cancels the running task and shuts the
 * executor down. It then builds a fresh executor and schedules tickTask with no initial delay, so
 * the first tick runs at once. Each tick reads the current weak reference, so a callback that has
 * been garbage collected is only logged, never invoked.
 */
package fi.melrivia.areena.appui

import timber.log.Timber
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.lang.ref.WeakReference
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

class PeriodicUpdater constructor(val tag: String) {

    interface UpdateCallback {
        fun onTick()
    }

    var executor: ScheduledThreadPoolExecutor? = null
    var future: ScheduledFuture<*>? = null
    var callbackRef: WeakReference<UpdateCallback> = WeakReference(null)

    fun startUpdates(updateCallback: UpdateCallback, updatePeriodMillis: Long) {
        Timber.d("tag=$tag")
        // Cancel old task, if there is one
        stopUpdates()
        callbackRef = WeakReference(updateCallback)

        // Start new repeating task.
        if (executor == null) {
            executor = ScheduledThreadPoolExecutor(1)
        }
        try {
            // scheduleAtFixedRate throws IllegalArgumentException when updatePeriodMillis is zero
            // or negative.
            future = executor?.scheduleAtFixedRate(tickTask, 0, updatePeriodMillis, TimeUnit.MILLISECONDS)
        } catch (error: OutOfMemoryError) {
            // Catch and try to free some memory.
            System.gc()
            Timber.e(error)
            FirebaseCrashlytics.getInstance().recordException(error)
        }
    }

    fun stopUpdates() {
        Timber.d("tag=$tag")
        future?.cancel(true)
        future = null
        callbackRef = WeakReference(null)
        executor?.shutdown()
        executor = null
    }

    val tickTask = Runnable {
        val cb = callbackRef.get()
        if (cb != null){
            cb.onTick()
        } else {
            Timber.d("tag=$tag: task is running but callback has been released")
        }
    }
}
