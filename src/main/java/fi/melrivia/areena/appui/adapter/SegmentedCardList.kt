package fi.melrivia.areena.appui.adapter

import fi.melrivia.areena.BaseApplication
import fi.melrivia.areena.appui.model.AppUiElement
import fi.melrivia.areena.appui.model.ListHeader
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.util.Utils

import java.io.Serializable

/**
 * Wrapper class for a list of AppUiElement. Takes care of all the separation logic for search result group headers.
 */
class SegmentedCardList : Serializable {

    var underlineHeaders: Boolean = false
    private val objects = ArrayList<AppUiElement>()

    fun clear() = objects.clear()

    operator fun get(index: Int) = objects[index]

    fun size() = objects.size

    fun addAll(cards: List<ViewModelCard>) {
        objects.addAll(cards)
        addHeadersIfNeeded()
    }

    fun addAll(index: Int, cards: List<ViewModelCard>) {
        objects.addAll(index, cards)
        addHeadersIfNeeded()
    }

    /**
     * Out-of-range indices return false instead of throwing. The index counts headers, and
     * removing a card leaves its header in place.
     */
    fun removeAt(index: Int): Boolean =
        try {
            objects.removeAt(index)
                    true
        } catch (e: IndexOutOfBoundsException) {
            false
        }

    fun getCards(): List<ViewModelCard> =
        objects.filterIsInstance<ViewModelCard>()

    /**
     * Returns the backing list itself; changes made through it skip header placement.
     */
    fun getObjects(): ArrayList<AppUiElement> =
        objects

    /*
    Get the number of headers you would encounter if you would enumerate all elements until card position
         */
    fun amountOfHeadersBeforeCardPosition(position: Int): Int {
        // First extract the card we are interested in
        val card = getCards()[position]
        // Find the index in the objects list corresponding to that card
        val headerEnd = getObjects().indexOf(card)
        // Take N elements before that index, the headers will be before the cards
        val headerCount = getObjects().take(headerEnd).count { it is ListHeader }
        // position counts cards only; getCards throws if it is out of range, and with equal cards
        // indexOf finds the first one.
        return headerCount
    }

    /**
     * Should be called after adding any cards to this list.
     * Adds a header before each card whose result group differs from the previous card's group,
     * then keeps only the first header for each group title.
     */
    private fun addHeadersIfNeeded() {
        // On TV the list holds only cards, never headers.
        if (Utils.isRunningOnLeanbackSupportedTv(BaseApplication.instance.applicationContext)) {
            // Headers are not added when running on Android TV
            return
        }

        val iterator = objects.listIterator()
        var previousGroup: String? = null
        val headerTitles = mutableListOf<String>()

        while (iterator.hasNext()) {

            val card = iterator.next()

            if (card is ViewModelCard) {
                val formatted = card.labels.resultGroupFormatted

                /*
                 * If a formatted string is found for the resultGroup, add a header
                 */
                if (formatted.isNotBlank()) {
                    /*
                     * Get the previous item, make sure it is not a header, then add a new header if needed
                     */
                    iterator.previous() // Step back over the current card
                    // After stepping back over the card, the cursor sits before it; the element
                    // before may be a header from an earlier pass, which prevents adding it twice.
                    val previous = if (iterator.hasPrevious()) iterator.previous() else null
                    // At index 0 nothing was read, so the cursor is already before the card.
                    if (previous != null) {
                        iterator.next() // Get back to current position of iterator
                    }

                    // Example groups A, A, B give headers before the first A and before B.
                    // Blank-group cards leave previousGroup unchanged.
                    if (previous !is ListHeader && formatted != previousGroup) {
                        headerTitles.add(formatted)
                        // Inserted before the current card; the next() below returns that card
                        // again.
                        iterator.add(ListHeader(formatted, emptyList(), underlineHeaders))
                    }

                    // Go back to the current card
                    iterator.next()
                    previousGroup = formatted
                }
            }
        }

        // Keep only the first header for each group title
        for (title in headerTitles) {
            // Example groups A, B, A produce three headers; the second A header is removed, so the
            // last card falls under B's header.
            val filter = objects.filter { it is ListHeader && it.title == title }
            objects.removeAll(filter.drop(1))
        }
    }


    /***
     * Returns the index of the last header that is before [index] in the objects list.
     * If none can be found, null is returned.
     */
    fun findPreviousHeader(index : Int) : Int? {
        // Only indices strictly below index count; null when no header precedes it.
        return getObjects().withIndex().findLast { it.index < index && it.value is ListHeader }?.index
    }
}
