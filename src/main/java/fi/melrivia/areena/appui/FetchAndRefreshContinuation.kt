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

        // Measured from the fixed currentTime argument, e.g. refreshAt 12:00:30 with currentTime
        // 12:00:00 gives 30000 ms.
        val delay = refreshAt.millis - currentTime.millis
        // A delay of zero still refreshes at once; only a refreshAt before currentTime stops.
        if (delay < 0L) {
            Timber.d("Delay calculation was negative, refresh disabled")
            break
        }

        val seconds = delay / DateUtils.SECOND_IN_MILLIS
        Timber.d("Refresh in $seconds seconds")
        delay(delay)
    }
}
