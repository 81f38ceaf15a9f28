/*
 * Wraps a two-argument comparison function as a Comparator by delegating every compare call to it.
 */
package fi.melrivia.areena.appui

class ComparatorAdapter<T>(private val comparator: (o1: T, o2: T) -> Int) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return comparator(o1, o2)
    }
}
