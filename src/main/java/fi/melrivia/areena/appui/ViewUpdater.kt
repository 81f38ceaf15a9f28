/*
 * Runs a callback periodically on the main thread: a one-thread scheduler fires a runnable that
 * posts to the main looper, which calls the weakly held callback or, once it has been collected,
 * stops the updater. Each start first stops any running schedule; stop cancels the future, drops
 * the callback and shuts the scheduler down, so every start builds a fresh scheduler.
 */
package fi.melrivia.areena.appui

import android.os.Handler
import android.os.Looper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.lang.ref.WeakReference
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Provides periodic update callbacks that are run on the main thread.
 */
class ViewUpdater(val tag: String) {
    private var updaterFuture: ScheduledFuture<*>? = null
    /**
     * Held weakly, so this reference alone does not keep the callback alive.
     */
    private var updateCallbackRef = WeakReference<UpdateCallback>(null)
    private val updateRunnable = Runnable {
        Handler(Looper.getMainLooper()).post {
            updateCallbackRef.get()?.let { listener ->
                listener.onUpdate()
            } ?: run {
                stopUpdater()
            }
        }
    }
    private var scheduledExecutorService: ScheduledExecutorService? = null

    interface UpdateCallback {
        fun onUpdate()
    }

    fun startUpdater(updateCallback: UpdateCallback, delayMilliSeconds: Long, initialDelay: Long = delayMilliSeconds) {
        Timber.d("tag=$tag")
        stopUpdater()

        updateCallbackRef = WeakReference<UpdateCallback>(updateCallback)

        if (scheduledExecutorService == null) {
            scheduledExecutorService = ScheduledThreadPoolExecutor(1)
        }

        try {
            // Period and initial delay are in milliseconds; a period of zero or less makes
            // scheduleAtFixedRate throw IllegalArgumentException, which is not caught here.
            updaterFuture = scheduledExecutorService?.scheduleAtFixedRate(updateRunnable, initialDelay, delayMilliSeconds, TimeUnit.MILLISECONDS)
        } catch (ex: OutOfMemoryError) {
            System.gc()
            Timber.e(ex)
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    fun stopUpdater() {
        Timber.d("tag=$tag")
        updaterFuture?.cancel(true)
        updaterFuture = null
        updateCallbackRef = WeakReference<UpdateCallback>(null)
        scheduledExecutorService?.shutdown()
        scheduledExecutorService = null
    }

    fun startUpdater(updateCallback: UpdateCallback, delayMs: Long) {
        // Uses delayMs as both the initial delay and the period.
        startUpdater(updateCallback, delayMs, delayMs)
    }

    companion object {
        private const val ENABLE_UPDATE_LOGGING = false
    }
}
