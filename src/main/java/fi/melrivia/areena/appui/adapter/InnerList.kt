/*
 * Holds one list section of an app UI page: an optional header, menu children, filters,
 * notifications and cards, together with paging, loading and style state. getObject and size turn
 * a flat adapter position into an item by walking the sections in order: header or first menu
 * child, then filters, then notifications, then cards. Setting source or filters calls
 * resolveSelectedFilters, which marks each filter's selected option from the source's query map
 * and may write a default option's parameters back into that map. reset restores the paging state,
 * and clear also empties the notifications and cards.
 */
package fi.melrivia.areena.appui.adapter

import fi.melrivia.areena.appui.ContentLoader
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
import fi.melrivia.areena.util.Utils

import java.io.Serializable

import org.joda.time.DateTime

import timber.log.Timber

class InnerList(val id: String) : Serializable, AppUiElement {
    var header: ListHeader? = null
    var service: AppUiPointer? = null
    var source: AppUiPointer? = null
        set(source) {
            field = source
            resolveSelectedFilters()
        }
    private var notifications: ArrayList<AppUiNotification>? = null
    val segmentedCards = SegmentedCardList()
    var filters: List<AppUiFilter>? = null
        set(filters) {
            field = filters
            resolveSelectedFilters()
        }
    var liveListSources: List<AppUiPointer>? = null
    var listPosition = 0
    var style: AppUiListStyle = AppUiListStyle.none
    var persistentState: PersistentState? = null
    /**
     * reset puts this back to -1.
     */
    var totalCount = -1
    var lastUpdate: DateTime? = null
    var appUiMenuChildren: List<AppUiMenuChild>? = null
    var playlistCursor: AppUiCursor? = null
    var usesFragmentProvidedSource = false
    var analytics: Analytics? = null
    /**
     * Paging starts out open in both directions at offset 0, and reset restores these four values.
     */
    var hasMorePagesBackwards = true
    var hasMorePagesForwards = true
    var nextPageOffsetForwards = 0
    var nextPageOffsetBackwards = 0
    var spanCount = 0
    var isLoginRequired = false
    var expiration: DateTime? = null

    /**
     * Left out of Java serialization, so it is null on a deserialized instance until set again.
     */
    @Transient
    var contentLoader: ContentLoader? = null

    // One row for the list itself plus one per live list source
    val stripRowCount
        get() = liveListSources?.let { 1 + it.size } ?: 1

    fun reset() {
        totalCount = -1
        lastUpdate = null
        nextPageOffsetBackwards = 0
        nextPageOffsetForwards = 0
        expiration = null
        hasMorePagesBackwards = true
        hasMorePagesForwards = true
    }

    /**
     * A list can load from its own source, from at least one live list source, or from a source
     * the fragment supplies.
     */
    fun isLoadable() = source != null || !liveListSources.isNullOrEmpty() || usesFragmentProvidedSource

    /**
     * All three style values must match; a horizontal small list that has images is not live.
     */
    fun isLiveList(): Boolean
        = style.layout == AppUiListStyle.Layout.Horizontal
        && style.image == AppUiListStyle.Image.None
        && style.size == AppUiListStyle.Size.Small

    fun clear() {
        notifications?.clear()
        segmentedCards.clear()
        reset()
    }

    /**
     * Example with a titled header, both flags true, 2 filters, 1 notification, 3 cards and no
     * menu children: size is 7. Position 0 is the header, 2 is filters[1], 3 is notification 0
     * (3-1-2=0) and 4 is card 0 (3-2-1=0).
     */
    fun getObject(position: Int, includeHeader: Boolean, includeFilter: Boolean): AppUiElement? {

        if (position in 0 until size(includeHeader, includeFilter)) {
            val headerOffset = if (includeHeader && hasHeader()) 1 else 0
            val filterOffset = if (includeFilter) filterCount else 0
            var posInSection = position

            // The header is returned only when no menu children list is set.
            if (position == 0 && includeHeader && hasHeader() && appUiMenuChildren == null) {
                return header
            }

            // A non-null menu children list takes position 0 ahead of the header.
            if (position == 0 && appUiMenuChildren != null) {
                return appUiMenuChildren?.get(position)
            }

            posInSection -= headerOffset

           //filter section
            return if (posInSection < filterCount && includeFilter) {
                filters?.get(posInSection)
        //notifications section
            } else if  ((posInSection - filterOffset) < notificationCount) {
                notifications?.get(posInSection - filterOffset)
        //content section
            } else if (posInSection - filterOffset - notificationCount <  segmentedCards.size()) {
                segmentedCards[posInSection - filterOffset - notificationCount]
            } else {
                Timber.d("getObject() object was null")
                null
            }
        }
        return null
    }

    /**
     * Menu children are counted whatever the include flags are.
     */
    fun size(includeHeader: Boolean, includeFilter: Boolean)
            = notificationCount + segmentedCards.size() + (if (includeHeader && hasHeader()) 1 else 0) + (if (includeFilter) filterCount else 0) + appUiMenuChildrenCount
    val appUiMenuChildrenCount
        get() = if (appUiMenuChildren == null) 0 else appUiMenuChildren?.size ?: 0

    // size of section in regular recycler view that has vertical orientation
    fun getVerticalItemCountInList(includeHeader: Boolean, includeFilter: Boolean)
        = if (isStrip)
                    /**
                     * A strip shows all its cards in one horizontal row, so it takes one vertical
                     * slot plus any header and filter rows.
                     */
                    1 + (if (includeHeader && hasHeader()) 1 else 0) + (if (includeFilter) filterCount else 0)
                else
                    size(includeHeader, includeFilter)

    val isStrip
        get() = style.layout == AppUiListStyle.Layout.Horizontal || style.layout == AppUiListStyle.Layout.HorizontalGrid

    fun hasFilters() = filters?.size?.let { it > 0 } ?: false

    val filterCount
        get() =  filters?.size ?: 0

    /**
     * A header counts only if its title is non-null and non-empty.
     */
    fun hasHeader() = header?.title?.isNotEmpty() ?: false
    val notificationCount
            get() = notifications?.size ?: 0

    /**
     * Use this value for when you want the number of cards, not number of items in list, which is what size uses.
     */
    val cardCount get() = getCards().size

    val hasCards get() = getCards().isNotEmpty()

    fun hasContent(): Boolean {
        return hasCards || hasNotifications()
    }

    fun hasNotifications() = notificationCount > 0

    fun setNotifications(notifications: ArrayList<AppUiNotification>?) {
        this.notifications = notifications
    }

    // Adds only notifications not already in the list, returns the number added
    fun addUniqueNotifications(list: List<AppUiNotification>): Int {
        // Uses contains, so equality decides duplicates; in the input [a, a], only the first a is
        // added and 1 is returned.
        var count = 0

        if (notifications == null) {
            notifications = arrayListOf()
        }

        for (notification in list) {
            if (notifications?.contains(notification) == false) {
                notifications?.add(notification)
                count++
            }
        }
        return count
    }

    // Inserts cards at the start of the list, returns the position of the first inserted card
    fun prependCards(cards: List<ViewModelCard>): Int {
        // SegmentedCardList may insert group headers, so positions here are object indexes, not
        // card indexes.
        segmentedCards.addAll(0, cards)
        return 0
    }

    // Appends cards and returns the position of the first inserted item
    fun appendCards(cards: List<ViewModelCard>): Int {
        // The object count before adding, headers included, is the index where the new cards
        // start.
        val firstInsertedPosition = segmentedCards.size()
        segmentedCards.addAll(cards)
        return firstInsertedPosition
    }

    fun getCards() = segmentedCards.getCards()

    @get:JvmName("cardList")
    val cards: List<ViewModelCard> get() = getCards()

    fun getNotifications(): List<AppUiNotification> = notifications ?: emptyList()

    /**
     * Indexes the object list, headers included, and returns false instead of throwing when the
     * index is out of range.
     */
    fun removeCard(index: Int)
        = segmentedCards.removeAt(index)

    /**
     * Needs both filters and source. For each filter, the last option whose parameters are all
     * found in source.queryMap becomes selected, because later matches overwrite earlier ones. If
     * nothing matches, defaultSet makes the default apply only once per filter. When it applies,
     * it selects defaultOptionIndex and writes the default option's parameters into the query map.
     */
    fun resolveSelectedFilters() {
        filters?.let {
            source?.let { source ->
                for (filter in it) {
                    filter.options?.also { options ->
                        var hasFound = false
                        for ((index, option) in options.withIndex()) {
                            option.parameters?.also { parameters ->
                                if (Utils.canAllBeFoundInAnotherMap(parameters, source.queryMap)) {
                                    filter.selected = index
                                    hasFound = true
                                }
                            }
                        }

                        // If none was found and there's a default that hasn't been set
                        if (!hasFound && !filter.defaultSet) {
                            filter.defaultSet = true
                            filter.selected = filter.defaultOptionIndex
                            filter.defaultOption?.let {
                                setFilterOptionEnabled(it, true)
                            }
                        }
                    }
                }
            }
        }
    }

    fun shouldIterateBackwards() : Boolean {
        // True only when a cursor exists and its direction is 1.
        return playlistCursor != null && playlistCursor?.direction == 1
    }

    fun hasPlaylistCursor() : Boolean {
        return playlistCursor != null
    }

    /**
     * Enabling writes each parameter key and value into the source query map, and disabling
     * removes those keys. Nothing happens when the option has no parameters or source is null.
     */
    fun setFilterOptionEnabled(option: AppUiFilter.Option, isEnabled: Boolean) {
        option.parameters?.run {
            if (isEnabled) {
                for ((key, value) in this) {
                    source?.putToQueryMap(key, value)
                }
            } else {
                for (key in keys) {
                    source?.removeFromQueryMap(key)
                }
            }
        }
    }

    fun setUnderlineResultGroupHeaders(underLineResultGroupHeaders: Boolean) {
        // ListHeader takes this flag when it is built, so only headers added after this call use
        // the new value.
        segmentedCards.underlineHeaders = underLineResultGroupHeaders
    }
}
