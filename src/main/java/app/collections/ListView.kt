/*
 * Declares a read-only list type whose SubList reads through to its source by index arithmetic
 * instead of copying elements.
 */
package app.collections

import kotlin.collections.AbstractList

interface ListView<out E> : List<E> {

    /** A view of [source] from `offset` (inclusive) to `toIndex` (exclusive). */
    class SubList<out E>(
        source: ListView<E>,
        offset: Int,
        toIndex: Int,
    ) : AbstractList<E>(), ListView<E> {

        private val source = source
        private val offset = offset
        private val length: Int

        init {
            // Throws IndexOutOfBoundsException unless 0 <= offset <= toIndex <= source.size.
            java.util.Objects.checkFromToIndex(offset, toIndex, source.size)
            length = toIndex - offset
        }

        override val size: Int get() = length

        override operator fun get(index: Int): E {
            java.util.Objects.checkIndex(index, length)
            return source[offset + index]
        }

        override fun subList(fromIndex: Int, toIndex: Int): List<E> {
            java.util.Objects.checkFromToIndex(fromIndex, toIndex, length)
            // Offsets are composed onto the same source, so nesting adds no layers: subList(1, 3)
            // of a view at offset 2 gives a view from offset 3 to 5.
            return SubList(source = source, offset = offset + fromIndex, toIndex = offset + toIndex)
        }
    }
}
