/*
 * Keeps cards in one list and inserts a ListHeader before each run of cards that share a non-blank
 * result group, so cards and headers are indexed together. Each add or prepend runs rebuildHeaders
 * over the whole list; removeAt and clear do not. getHeaderCountForCard and findHeaderIndexBefore
 * convert between card indices and positions in this mixed list.
 */
package app.ui.cardlist

import fi.melrivia.areena.BaseApplication
import fi.melrivia.areena.appui.model.AppUiElement
import fi.melrivia.areena.appui.model.ListHeader
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.util.AppUtils
import java.io.Serializable

/**
 * This class manages a list of Cards which can contain segments.
 */
class SegmentedCardList : Serializable {
    private val objects = ArrayList<AppUiElement>()
    private var underlineHeaders = false

    fun size(): Int {
        return objects.size
    }

    fun getObject(index: Int): AppUiElement {
        return objects[index]
    }

    fun getObjects(): ArrayList<AppUiElement> {
        return objects
    }

    fun clear() = objects.clear()

    fun addCards(cards: List<ViewModelCard>) {
        objects.addAll(cards)
        rebuildHeaders()
    }

    fun prependObjects(objectsToAdd: List<AppUiElement>?) {
        objects.addAll(0, objectsToAdd!!)
        rebuildHeaders()
    }

    /**
     * Inserts a ListHeader for the result groups of the cards.
     * Does nothing on Android TV.
     */
  fun rebuildHeaders() {

          val applicationContext = BaseApplication.instance.applicationContext

                if (AppUtils.isAndroidTv(applicationContext)){
            return
        }
        val list = this.objects.listIterator()
        var lastResultGroup: String? = null
        var currentHeader: ListHeader? = null
        val finalHeaders = ArrayList<String>()

        while (list.hasNext()) {
            val element = list.next()
            if (element is ViewModelCard) {
                val resultGroup = element.labels.resultGroupFormatted
                if (!resultGroup.isBlank()) {
                    // The cursor steps back over the card to look at the element before it, then
                    // returns to just before the card. The add below therefore places the header
                    // directly ahead of the card, and the following next() moves past the card.
                    // Example: groups A, A, B give [H(A), A1, A2, H(B), B1]. A card already
                    // preceded by any ListHeader gets no new header.
                    list.previous()
                    val previous = if (list.hasPrevious()) list.previous() else null
                    if (previous != null) list.next()
                    if (previous !is ListHeader) {

                        // We have a new header!
                        if (resultGroup != lastResultGroup) {
                            currentHeader = ListHeader(resultGroup, emptyList(), underlineHeaders)
                            finalHeaders.add(resultGroup)
                            list.add(currentHeader)
                        }
                    }
                    list.next()
                    lastResultGroup = resultGroup
                }
            }
        }




        // Prepending can leave two headers with the same title: [H(A), A1] with [A0] prepended
        // becomes [H(A), A0, H(A), A1]. For each title inserted in this pass, every ListHeader
        // with that title except the first is passed to removeAll.
        for (headerString in finalHeaders) {
            val finalList = ArrayList<ListHeader>()
            for (element in objects) {
                if (element is ListHeader && element.title == headerString) {
                    finalList.add(element)
                }
            }
            objects.removeAll(finalList.drop(1))
        }
    }

/**
     * Counts the ListHeader objects relative to the position of the card
     * with the given index among the cards.
     *
     * @param index card
     * @return number
     */
    fun getHeaderCountForCard(index: Int): Int {

        val cards = objects.filterIsInstance<ViewModelCard>()
        // index counts only ViewModelCard entries, and indexOf finds the first equal element.
        // Example: [H(A), A1, A2, H(B), B1] with index 2 finds B1 at position 4 and counts 2
        // headers. An index past the last card throws.
        val indexObject = objects.indexOf(cards[index])
        return objects.take(indexObject).filterIsInstance<ListHeader>().size
    }

    /**
     * Finds the index of the last ListHeader object before the specified index in the backing list.
     */
    fun findHeaderIndexBefore(index: Int): Int? {

        // Looks strictly before index and returns null when no header comes earlier; in the
        // example above, index 4 gives 3.
        return objects
            .withIndex()
            .findLast { indexedValue: IndexedValue<AppUiElement> -> indexedValue.index < index && indexedValue.value is ListHeader }?.index

    }

    fun removeAt(index: Int): Boolean {
        return try {
            objects.removeAt(index)
            true
        } catch (e: IndexOutOfBoundsException)
        {
            false
        }
    }

    fun setUnderlineHeaders(underlineHeaders: Boolean) {
        this.underlineHeaders = underlineHeaders
    }

}
