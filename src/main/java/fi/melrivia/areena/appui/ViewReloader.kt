package fi.melrivia.areena.appui

import android.os.Handler
import android.os.Looper
import fi.melrivia.areena.util.Utils
import java.lang.ref.WeakReference
import java.util.Random
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.Seconds
import timber.log.Timber

/**
 * Provides timed reload callbacks that are run on the main thread.
 */
class ViewReloader(val tag: String, var isImportant: Boolean = false /* reload without random padding */) {

    private var reloaderFuture: Future<*>? = null
    private var reloaderCallbackRef = WeakReference<ReloaderCallback>(null)
    private var scheduledExecutorService: ScheduledExecutorService? = null
    private var previousExpiration: DateTime? = null

    private val reloaderRunnable = Runnable {
        Handler(Looper.getMainLooper()).post {
            // The callback is held weakly. Once it has been collected, the next tick stops the
            // reloader.
            reloaderCallbackRef.get()?.let { listener ->
                listener.onReload(tag)
            } ?: run {
                stopReloader()
            }
        }
    }

    interface ReloaderCallback {
        fun onReload(tag: String)
    }

    fun stopReloader() {
        reloaderFuture?.cancel(true)
        reloaderFuture = null
        reloaderCallbackRef = WeakReference<ReloaderCallback>(null)
        scheduledExecutorService?.shutdown()
        scheduledExecutorService = null
    }

    /**
     * Starts the (re)loading process and sets appropriate delays.
     *
     * @param reloaderCallback The callback where the reload is performed in the UI thread.
     * @param expiration The next expiration time for data.
     */
    fun startReloader(reloaderCallback: ReloaderCallback, expiration: DateTime) {
        // Cancels any pending reload and shuts down the old executor, so the executor below is
        // always created fresh.
        stopReloader()

        reloaderCallbackRef = WeakReference<ReloaderCallback>(reloaderCallback)

        // Between 1 and 30 seconds, which spreads reloads out. Important reloaders get no padding.
        val randomPadding = if (isImportant) 0 else random.nextInt(30) + 1

        if (scheduledExecutorService == null) {
            scheduledExecutorService = ScheduledThreadPoolExecutor(1)
        }

        if (expiration.isBefore(Utils.currentTime)) {
            // The same past expiration as the previous start means the reload already ran and the
            // data is still stale. Padding keeps this from turning into an immediate reload loop.
            if (expiration == previousExpiration) {
                // Expiration did not change, add some random padding.
                Timber.d("startReloader tag=$tag expiration is in past, but has not changed. adding some random padding ($randomPadding) to reload time")
                reloaderFuture = scheduledExecutorService?.schedule(reloaderRunnable, randomPadding.toLong(), TimeUnit.SECONDS)
            } else {
                // Expired, reload at once
                Timber.d("startReloader tag=$tag expiration is in past, reloading NOW")
                reloaderFuture = scheduledExecutorService?.submit(reloaderRunnable)
            }
        } else {
            // Expires in the future, schedule (re)loading
            val delay = maxOf(MIN_SECONDS_FOR_RELOAD, randomPadding + Seconds.secondsBetween(Utils.currentTime, DateTime(expiration)).seconds)

            Timber.d("startReloader tag=$tag: reload data in $delay")

            reloaderFuture = scheduledExecutorService?.schedule(reloaderRunnable, delay.toLong(), TimeUnit.SECONDS)
        }
        // Stored so that the next call can detect an unchanged expiration.
        previousExpiration = expiration
    }

    companion object {
        private val random = Random()
        const val MIN_SECONDS_FOR_RELOAD = 60
    }
}
