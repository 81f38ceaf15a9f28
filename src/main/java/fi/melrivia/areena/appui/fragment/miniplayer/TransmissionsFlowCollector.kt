/*
 * Turns a list of transmissions into a timed flow of current-and-next pairs, each emitted once the
 * previous transmission has ended.
 */
package fi.melrivia.areena.appui.fragment.miniplayer

import fi.melrivia.areena.appui.model.AppUiTransmission
import fi.melrivia.areena.appui.model.Transmissions
import fi.melrivia.areena.util.AppUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun getTransmissionsFlow(
    transmissions: List<AppUiTransmission>?,
): Flow<Transmissions?> = flow {
    // A null or empty list emits a single null and completes.
    if (transmissions.isNullOrEmpty()) {
        emit(null)
        return@flow
    }

    // Emit each transmission paired with the following one, then wait until it has ended
    transmissions.forEachIndexed { index, transmission ->
        emit(Transmissions(pairWithNext(transmission, transmissions, index + 1)))

        val endTime = transmission.endTime?.time
        if (transmission != transmissions.last() && endTime != null) {
            // For example, [A, B, C] emits [A, B], waits until A ends, emits [B, C], waits until B
            // ends, then emits [C] with no wait; an end time already past gives a non-positive
            // delay, which returns at once.
            val delayMillis = endTime - AppUtils.now().epochMillis()
            delay(delayMillis)
        }
    }
}

private fun pairWithNext(
    transmission: AppUiTransmission,
    iterator: List<AppUiTransmission>,
    currentIndex: Int,
): List<AppUiTransmission> {
    return buildList {
        add(transmission)
        iterator.getOrNull(currentIndex)?.let { add(it) }
    }
}
