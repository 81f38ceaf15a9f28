package fi.melrivia.areena.appui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

/**
 * Runs [request] and emits its result, or null when it fails, then runs it again every
 * [periodMillis] for as long as the flow is collected.
 */
fun <T> timedFlow(periodMillis: Long = 60_000L, request: suspend () -> T): Flow<T?> = flow {
    while (true) {
        val result = try {
            request()
        } catch (e: Exception) {
            Timber.d(e, "Timed request failed")
            null
        }
        emit(result)
        delay(periodMillis)
    }
}
