/*
 * Holds the state of one paged list: its segmented cards and group headers, notifications, an
 * optional header, filters, menu children, the source pointer used for paging, and the paging
 * offsets and flags. countItems and getItem map flat adapter positions onto this content in a
 * fixed order: header, filters, notifications, segmented objects, then menu children. Setting
 * source or filters runs applyFilterDefaults, which matches each filter's selection to the source
 * query map and may write a default option's parameters into it. clear and resetPaging send paging
 * back to the first page but keep source, filters and header. The object is Serializable, and
 * owner is left out of serialization.
 */
package app.ui.cardlist

import fi.melrivia.areena.appui.AppUiListLoader
import fi.melrivia.areena.appui.model.Analytics
import fi.melrivia.areena.appui.model.AppUiCursor
import fi.melrivia.areena.appui.model.AppUiElement
import fi.melrivia.areena.appui.model.AppUiFilter
import fi.melrivia.areena.appui.model.AppUiListStyle
import fi.melrivia.areena.appui.model.AppUiMenuChild
import fi.melrivia.areena.appui.model.AppUiNotification
import fi.melrivia.areena.appui.model.AppUiPointer
import fi.melrivia.areena.appui.model.ListHeader
import fi.melrivia.areena.appui.model.PersistentState
import fi.melrivia.areena.appui.model.ViewModelCard
import timber.log.Timber
import java.io.Serializable
import org.joda.time.DateTime

class PageList constructor(val id: String) : AppUiElement, Serializable {

    val segmentedCards: SegmentedCardList = SegmentedCardList()

    private var header: ListHeader? = null

    var appUiMenuChildren: List<AppUiMenuChild>? = null

    var filters: List<AppUiFilter>? = null
        set(value) {
            field = value
            // Runs on every assignment, including null. If filters are present while source is
            // still null, nothing happens, so the defaults are applied once source is set.
            applyFilterDefaults()
        }

    var playlistCursor: AppUiCursor? = null
    var spanCount = 0

    var style: AppUiListStyle = AppUiListStyle.none

    var analytics: Analytics? = null
    var service: AppUiPointer? = null

    var liveListSources: List<AppUiPointer>? = null

    /**
     * Transient keeps the loader out of Java serialization, so a deserialized PageList has a null
     * owner until it is assigned again.
     */
    @Transient
    var owner: AppUiListLoader? = null

    /**
     * -1 is the value at construction and after resetPaging, before any total has been stored.
     */
    var totalCount = -1
    var lastUpdate: DateTime? = null
    var nextPageOffsetBackwards = 0
    var nextPageOffsetForwards = 0
    var isLoginRequired = false
    var expiration: DateTime? = null

    var persistentState: PersistentState? = null

    // If true then there is more content to fetch. Set back to true
    // when paging is reset.
    var hasMorePagesBackwards = true

    var hasMorePagesForwards = true

    private var usesFragmentProvidedSource = false

    val liveListCount: Int
        get() {
            // One more than the number of live sources: null gives 1, and two sources give 3.
            return if (liveListSources != null) 1 + liveListSources!!.size else 1
        }

    // Source pointer (for paging etc.)
    var source: AppUiPointer? = null
        set(sourcePointer) {
            field = sourcePointer
            // Like the filters setter, this re-runs applyFilterDefaults, so a new source is
            // checked against stored filters. Filters with defaultSet already true are not given
            // their default again.
            applyFilterDefaults()
        }
    private var notifications: ArrayList<AppUiNotification>? = null

    var listPosition = 0

    fun prependCards(cards: List<AppUiElement>?) {
        segmentedCards.prependObjects(cards)
    }

    fun hasPlaylistCursor(): Boolean = playlistCursor != null

    /**
     * Get count
     * <br></br>
     * Notice that getItem requires that the same parameters are used
     * as here when fetching the count.
     *
     * @param includeHeader Whether the header is counted
     * @param includeFilters Whether filters are included
     * @return Count
     */
    fun getCount(includeHeader: Boolean, includeFilters: Boolean): Int {

        // In a horizontal layout, notifications, segmented objects and menu children together take
        // a single position. With a titled header and 2 filters the count is 4, however many cards
        // there are. Otherwise countItems gives the full flat count.
        return when (isHorizontal) {
            true -> 1 +
                    (if (includeHeader && hasHeaderTitle()) 1 else 0) +
                    (if (includeFilters) filterCount else 0)
            false -> countItems(includeHeader, includeFilters)
        }
    }


    fun hasHeaderTitle(): Boolean {
        header.let {
            // A header counts only when it is set and its title is neither null nor empty.
            return it != null && !it.title.isNullOrEmpty()
        }
    }


    /**
     * Source or live list active.
     *
     * @return Source or live list active.
     */
    fun hasSourceOrLiveList(): Boolean {
        if (source != null) {
            return true
        } else if (liveListSources != null && liveListSources!!.isNotEmpty()) {
            return true
        } else if (usesFragmentProvidedSource) {
            return true
        }
        return false
    }

    /**
     * Only the Horizontal and HorizontalGrid layouts count; getCount uses this to collapse the
     * content into one position.
     */
    val isHorizontal: Boolean
        get() = style.layout === AppUiListStyle.Layout.Horizontal ||
                style.layout === AppUiListStyle.Layout.HorizontalGrid

    /**
     * Reset paging.
     */
    fun resetPaging() {
        totalCount = -1
        lastUpdate = null
        nextPageOffsetBackwards = 0
        nextPageOffsetForwards = 0
        expiration = null
        hasMorePagesBackwards = true
        hasMorePagesForwards = true
    }

    /**
     * The index points into segmentedCards' backing list, which includes inserted ListHeader
     * objects. An out-of-range index gives false instead of throwing, and headers are not rebuilt.
     */
    fun removeCardAt(index: Int): Boolean = segmentedCards.removeAt(index)

    fun applyFilterDefaults() {
        // The local copy lets the null check smart-cast, which the mutable property with a custom
        // setter cannot.
        val source = source
        if (source != null) {
            if (filters != null) {
                for (filter in filters!!) {
                    var filterApplied = false
                    if (filter.options != null) {

                        // First check if filter matches any filter options
                        // that are already applied to the source query map.
                        for ((index, option) in filter.options!!.withIndex()) {
                            if (option.parameters != null) {
                                val sourceQueryMap = source.queryMap
                                val queryParametersPresent: Boolean? =
                                    option.parameters!!.all { sourceQueryMap.containsKey(it.key)
                                            && sourceQueryMap[it.key] == it.value }

                                if (queryParametersPresent as Boolean) {
                                    filter.selected = index
                                    filterApplied = true
                                }
                            }
                        }

                        // If this filter had not been applied already (via query map),
                        // and this filter has not already gone through default set,
                        // then select the default filter option and apply
                        // it immediately.
                        if (!filterApplied && !filter.defaultSet) {
                            // Because defaultSet is set here, this step runs only once per filter:
                            // later assignments re-check the query map but never re-apply the
                            // default. Example: options [a, b], default index 1, and no match in
                            // the query map give selected = 1, and b's parameters are put into the
                            // source query map.
                            filter.defaultSet = true
                            filter.selected = filter.defaultOptionIndex
                            if (filter.defaultOption != null) {
                                applyFilterOption(filter.defaultOption!!, add = true)
                            }
                        }
                    }
                }
            }
        }
    }

    // Apply selected or deselected option parameters to source query map.
    fun applyFilterOption(option: AppUiFilter.Option, add: Boolean) {
        // With add, each key/value pair is written into the source query map. Without add, each
        // key is removed, whatever its current value. Nothing happens when source is null.
        if (option.parameters != null) {
            if (add) {
                for ((queryParameter, value) in option.parameters!!) {
                    source?.putToQueryMap(queryParameter, value)
                }
            } else {
                for (queryParameter in option.parameters!!.keys) {
                    source?.removeFromQueryMap(queryParameter)
                }
            }
        }
    }

    fun setHeader(header: ListHeader?) {
        this.header = header
    }

    fun addNotifications(items: List<AppUiNotification>): Int {
        var added = 0

        // The list is created on first use; until then notifications is null and counts as 0
        // everywhere.
        if (notifications == null) {
            notifications = ArrayList()
        }

        for (item in items) {
            // contains compares with equals against the list as it grows, so repeats inside items
            // are dropped too. Example: existing [n1] and items [n1, n2, n2] add n2 once and
            // return 1.
            if (notifications != null && !notifications!!.contains(item)) {
                notifications!!.add(item)
                added++
            }
        }

        return added
    }

    fun addSegmentedCards(items: List<ViewModelCard>): Int {
        // Returns the size before the add, not the number added. addCards also runs
        // rebuildHeaders, which may insert ListHeader objects.
        val previousSize = segmentedCards.size()
        segmentedCards.addCards(items)

        return previousSize
    }

    /**
     * Clears the notifications and cards and resets paging.
     */
    fun clear() {
        // Only notifications, cards and paging are reset; header, filters, menu children, source
        // and style stay as they are.
        notifications?.clear()
        segmentedCards.clear()


        // Next time load the list page from its first page.
        resetPaging()
    }



    val filterCount: Int
        get() = if (filters != null) filters!!.size else 0

    fun markUsesFragmentSource() {
        usesFragmentProvidedSource = true
    }


    /**
     * Reversed only when a cursor exists and its direction is exactly 1; any other direction reads
     * as not reversed.
     */
    val isPlaylistReversed: Boolean
        get() = playlistCursor != null && (playlistCursor!!.direction == 1)

    fun setUnderlineHeaders(underlineHeaders: Boolean) {
        // Only headers created by later rebuildHeaders calls take the new value; headers already
        // in the list keep their own.
        segmentedCards.setUnderlineHeaders(underlineHeaders)
    }

    fun countItems(includeHeader: Boolean, includeFilters: Boolean): Int {
        // notificationCount holds the sum of notifications, all segmented objects (cards and their
        // ListHeader entries), the titled header and filters; menu children are added on return.
        val notificationCount =
            (if (notifications != null) notifications!!.size else 0) +
                    segmentedCards.size() +
                    (if (includeHeader && hasHeaderTitle()) 1 else 0) +
                    (if (includeFilters) filterCount else 0)
        return notificationCount + if (appUiMenuChildren != null) appUiMenuChildren!!.size else 0
    }

    fun getNotificationsCount(): Int {
        return if (notifications != null) notifications!!.size else 0
    }

    fun getCardCount(): Int {
        // Counts only ViewModelCard objects, so it can be smaller than segmentedCards.size() once
        // group headers are inserted.
        return getCards().size
    }

    fun getCards(): List<ViewModelCard> {
        // Builds a new filtered list on each call, leaving out the ListHeader objects that
        // rebuildHeaders inserts.
        val cards = segmentedCards.getObjects().filterIsInstance<ViewModelCard>()

        return cards
    }

    /**
     * Get item.
     *
     * @param position Position
     * @param includeHeader Whether the header is included
     * @param includeFilters Whether to include filters
     * @return Item
     */
    fun getItem(position: Int, includeHeader: Boolean, includeFilters: Boolean): AppUiElement? {
        // Example: a titled header, 2 filters, 1 notification and 3 segmented objects map 0 to the
        // header, 1–2 to the filters, 3 to the notification, 4–6 to segmented objects 0–2, and 7
        // and up to menu children. Positions outside countItems return null.
        if (position >= 0 && position < countItems(includeHeader, includeFilters)) {
            val hasHeaderTitle = includeHeader && hasHeaderTitle()
            val filterCount = if (includeFilters) filterCount else 0
            val hasMenuChildren = appUiMenuChildren != null

            if (position == 0 && hasHeaderTitle) {
                return header
            } else {
                val indexDelta = if (hasHeaderTitle) 1 else 0


                if (position - indexDelta < filterCount && includeFilters) {
                    return filters?.get(position - indexDelta)
                }

                // This is the position measured from the first notification.
                val countWithoutFilters = position - indexDelta - filterCount

                if (countWithoutFilters < getNotificationsCount()) {
                    return notifications?.get(countWithoutFilters)
                } else if (countWithoutFilters - getNotificationsCount() < segmentedCards.size()) {
                    return segmentedCards.getObject(countWithoutFilters - getNotificationsCount())
                } else if (hasMenuChildren) {
                    // The index is measured from the first menu child, after notifications and
                    // segmented objects are subtracted.
                    return appUiMenuChildren?.get(countWithoutFilters - getNotificationsCount() - segmentedCards.size())
                } else {
                    // Positions that are inside countItems but past the segmented cards and menu
                    // children are logged, and the method returns null.
                    Timber.e("getObject() object was null")
                }
            }
        }
        return null
    }
}
