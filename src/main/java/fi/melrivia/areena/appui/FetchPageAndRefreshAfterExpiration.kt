/*
 * Emits the page from the request, then waits until that page's meta.refreshAt and requests again.
 * It repeats until a page lacks refreshAt or the refresh time has already passed. A failed request
 * emits null, which also ends the loop.
 */
package fi.melrivia.areena.appui

import fi.melrivia.areena.appui.retrofit.Page
import fi.melrivia.areena.util.Utils

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import org.joda.time.DateTime

import timber.log.Timber

suspend fun <T> fetchPageAndRefreshAfterExpiration(request: suspend () -> Page<T>,
                                                   currentTime: DateTime = Utils.currentTime)
    : Flow<Page<T>?> = flow {
    var now = currentTime
    while (true) {
        val page = try {
            request()
        } catch (e: Exception) {
            Timber.d(e, "Request failed failed")
            null
        }
        emit(page)
        val refreshAt = page?.meta?.refreshAt
        if (refreshAt == null) {
            Timber.d("Result meta.refreshAt missing, refresh disabled")
            break
        }
        // Example: refreshAt 90000 ms after now waits 90000 ms; now is read again after each wait.
        val delay = refreshAt.millis - now.millis
        if (delay < 0) {
            Timber.d("Delay calculation was negative, refresh disabled")
            break
        }
        Timber.d("Refresh in ${delay / 1000} seconds")
        delay(delay)
        now = Utils.currentTime
    }
}
