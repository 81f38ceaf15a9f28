package fi.melrivia.areena.appui.fragment.miniplayer

import fi.melrivia.areena.appui.model.AppUiTransmission
import fi.melrivia.areena.appui.model.Transmissions
import fi.melrivia.areena.util.Utils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits each transmission paired with the one following it as [Transmissions],
 * waiting until the current transmission has ended before emitting the next pair.
 * Emits null when there are no transmissions.
 */
fun getTransmissionsFlow(transmissions: List<AppUiTransmission>?): Flow<Transmissions?> =
    flow {
        if (transmissions.isNullOrEmpty()) {
            emit(null)
            return@flow
        }
        // On flow creation, emit a pair of the first two items
        val iterator = transmissions.iterator()
        var nextData = iterator.next()
        var index = 0
        // index goes from 0 to 1, so item 0 is paired with item 1; the last item is paired with
        // nothing because getOrNull returns null.
        emit(Transmissions(listOf(nextData).withNext(transmissions, ++index)))

        while (true) {
            nextData.endTime?.let {
                // No wait after the last item; an end time already past waits nothing, since delay
                // returns at once for values of zero or less.
                if (nextData != transmissions.last()) {
                    delay(it.time - Utils.currentTime.millis)
                }
            }
            if (iterator.hasNext()) {
                nextData = iterator.next()
                emit(Transmissions(listOf(nextData).withNext(transmissions, ++index)))
            } else {
                break
            }
        }
    }

private fun List<AppUiTransmission>.withNext(data: List<AppUiTransmission>, currentIndex: Int) =
    data.getOrNull(currentIndex)?.let { this.plus(it) } ?: this
