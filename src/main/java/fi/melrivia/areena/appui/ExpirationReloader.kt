package fi.melrivia.areena.appui

import fi.melrivia.areena.util.AppUtils
import timber.log.Timber
import java.lang.ref.WeakReference
import java.util.Random
import java.util.concurrent.Future
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.math.max
import org.joda.time.DateTime
import org.joda.time.Seconds

class ExpirationReloader constructor(val tag: String) {

    var executor: ScheduledThreadPoolExecutor? = null
    var future: Future<*>? = null
    var lastExpiration: DateTime? = null
    @Volatile
    var callbackRef: WeakReference<ReloadCallback> = WeakReference(null)
    var immediate = false

    /**
     * Each call drops the previous task and executor, so at most one reload is pending per
     * instance.
     */
    @Synchronized
    fun scheduleReload(reloadCallback: ReloadCallback, expiration: DateTime) {
        // Cancel old task, if there is one
        cancelReload()
        callbackRef = WeakReference(reloadCallback)

        // Add some random padding to the reload time unless immediate is set
        val padding = if (immediate) 0 else 1 + RANDOM.nextInt(30)
        if (executor == null) {
            executor = ScheduledThreadPoolExecutor(1)
        }

        // An expiration exactly at now is not before it, so it takes the else branch and ends at
        // the 60-second minimum.
        future = if (expiration.isBefore(AppUtils.now())) {
            // A repeated past expiration waits the padding rather than reloading at once on every
            // call.
            if (expiration == lastExpiration) {
                // Expiration has not changed since last time, so wait the random padding before reloading.
                Timber.d("startReloader tag=$tag expiration is in past, but has not changed. adding some random padding ($padding) to reload time")
                executor?.schedule(reloadTask, padding.toLong(), TimeUnit.SECONDS)
            } else {
                Timber.d("startReloader tag=$tag expiration is in past, reloading NOW")
                executor?.submit(reloadTask)
            }
        } else {
            // Normal BAU, wait until expiration and then a bit more
            var secondsToWait = Seconds.secondsBetween(AppUtils.now(), DateTime(expiration)).seconds

            secondsToWait += padding
            // E.g. 10 s ahead plus padding 5 gives 15, raised to 60; 120 s ahead plus 30 stays
            // 150.
            secondsToWait = max(60, secondsToWait) // Wait at least 60 seconds.

            Timber.d("startReloader tag=$tag: reload data in $secondsToWait")

            executor?.schedule(reloadTask, secondsToWait.toLong(), TimeUnit.SECONDS)
        }

        // Remember expiration to detect when it has not changed.
        lastExpiration = expiration
    }

    @Synchronized
    fun cancelReload() {
        future?.cancel(true)
        future = null
        callbackRef = WeakReference(null)
        executor?.shutdown()
        executor = null
    }

    /**
     * Runs on the executor thread. The callback is held weakly and cleared after one run, so a
     * collected callback or a second run does nothing.
     */
    val reloadTask = Runnable {
        val ref = callbackRef
        ref.get()?.onReload(tag)
        synchronized(this) {
            if (callbackRef === ref) callbackRef = WeakReference(null)
        }
    }

    interface ReloadCallback {
        fun onReload(tag: String)
    }

    companion object {

        val RANDOM = Random()
    }
}
