package fi.melrivia.areena.appui

import android.text.format.DateUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import app.appui.Page
import timber.log.Timber
import org.joda.time.DateTime

// The request is done immediately only once, with emit(). Later requests are done when previous results has
// meta.refreshAt value, with a delay.
suspend fun FlowCollector<Page<Any>?>.fetchAndRefresh(
    request: suspend () -> Page<Any>,
    currentTime: DateTime
) {
    var now = currentTime
    while (true) {
        val page = try {
            request()
        } catch (e: Exception) {
            Timber.e(e, "Request failed failed")
            null
        }

        // A failed request is emitted as null, and that null then ends the loop below.
        emit(page)

        val refreshAt = page?.meta?.refreshAt
        if (refreshAt == null) {
            Timber.d("Result meta.refreshAt missing, refresh disabled")
            break
        }

        // Measured from the currentTime argument on the first pass and from the end of the previous wait
        // afterwards, e.g. refreshAt 12:00:30 with currentTime 12:00:00 gives 30000 ms.
        val delay = refreshAt.millis - now.millis
        // A delay of zero still refreshes at once; only a refreshAt in the past stops.
        if (delay < 0L) {
            Timber.d("Delay calculation was negative, refresh disabled")
            break
        }

        val seconds = delay / DateUtils.SECOND_IN_MILLIS
        Timber.d("Refresh in $seconds seconds")
        delay(delay)
        now = DateTime.now()
    }
}
