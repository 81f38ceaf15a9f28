/*
 * Helpers over app UI card lists. zip interleaves several lists element by element, truncating to
 * the shortest, and zipAppUiModels flattens that result into one card list.
 * findLatestCurrentProgramIndex finds the card currently on air, falling back to the last card
 * that has already started.
 */
package fi.melrivia.areena.util

import fi.melrivia.areena.appui.model.AppUiModels
import fi.melrivia.areena.appui.model.AppUiModelsList
import fi.melrivia.areena.appui.model.ViewModelCard

object CollectionUtils {

    fun zipAppUiModels(list: List<AppUiModelsList>): List<ViewModelCard> {
        // For lists [a1,a2,a3] and [b1,b2], the result is [a1,b1,a2,b2]; a3 is dropped.
        return zip(*list.toTypedArray()).flatten()
    }

    fun findLatestCurrentProgramIndex(list: AppUiModels): Int {
        var index = list.asCards().indexOfFirst { it.isBroadcastCurrent }
        // No card is flagged as current, so walk backwards from the end and take the last card
        // whose start is before Utils.currentTime. If none qualifies, -1 is returned.
        if (index < 0) {
            val listIterator = list.asCards().listIterator(list.asCards().size)
            while (listIterator.hasPrevious()) {
                val broadcastStartDate = listIterator.previous().labels.broadcastStartDate
                if (broadcastStartDate != null && broadcastStartDate.isBefore(Utils.currentTime)) {
                    // After previous(), nextIndex() is the index of the card just returned.
                    index = listIterator.nextIndex()
                    break
                }
            }
        }
        return index
    }

    fun <T> zip(vararg lists: List<T>): List<List<T>> = zip(lists) { it }

    // Zips lists up to the size of the shortest one
    fun <T, V> zip(lists: Array<out List<T>>, transform: (List<T>) -> V): List<V> {
        // minOrNull is null only when no lists are passed, giving an empty result.
        val size = lists.map { it.size }.minOrNull() ?: return emptyList()
        val result = ArrayList<V>(size)
        val iterators = ArrayList<Iterator<T>>(lists.size).apply { lists.forEach { add(it.iterator()) } }

        repeat(size) {
            // Each row takes one element from every iterator, in list order; stopping at the
            // shortest size keeps next() from running past any list.
            result.add(transform(ArrayList<T>(iterators.size).apply { iterators.forEach { add(it.next()) } }))
        }
        return result
    }
}
