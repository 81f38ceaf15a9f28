/*
 * Presents a list of PageList inner lists as one RecyclerView sequence, inserting at most one
 * header row and one footer row at positions derived from headerIndex and footerIndex. Adapter
 * positions and (list index, position in list) pairs are translated by summing each inner list's
 * decorated size, from getCount in normal mode or countItems in flat mode, plus the special rows
 * before a position. getItemViewType packs element kind, subtype, list style and media type into
 * one int, which onCreateViewHolder decodes and hands to the subclass's createViewHolder.
 * Selection and playing-state methods mutate cards, post CardSelectedEvent on bus and notify
 * changed rows. bus, analyticsHelper and resources are lateinit and must be assigned before the
 * methods that read them are called.
 */
package app.ui.cardlist

import android.content.res.Resources
import android.os.Handler
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.yle.webtv.R
import fi.melrivia.areena.event.CardSelectedEvent
import fi.melrivia.areena.event.RxBus
import fi.melrivia.areena.util.AnalyticsHelper
import fi.melrivia.areena.model.ImpressionAnalytics
import fi.melrivia.areena.appui.adapter.viewholder.BaseViewHolder
import fi.melrivia.areena.appui.adapter.viewholder.CardViewHolder
import fi.melrivia.areena.appui.model.AppUiElement
import fi.melrivia.areena.appui.model.AppUiFilter
import fi.melrivia.areena.appui.model.AppUiListStyle
import fi.melrivia.areena.appui.model.AppUiMenuChild
import fi.melrivia.areena.appui.model.AppUiNotification
import fi.melrivia.areena.appui.model.ListHeader
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.model.InnerListFilterOption
import fi.melrivia.areena.model.ViewPresentation
import fi.melrivia.areena.util.AppUtils
import java.util.LinkedList
import timber.log.Timber
abstract class CardListAdapter(
    var innerLists: List<PageList>,
    val flatList: Boolean = false,
    val showHeader: Boolean = true,
    val showFooter: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), CardViewHolder.Listener {

    /**
     * Set in onAttachedToRecyclerView and cleared in onDetachedFromRecyclerView; onCardAction and
     * selectCard read it and fall back when it is null.
     */
    var recyclerView: RecyclerView? = null

    /**
     * Read by selectCard and updatePlayingState; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bus: RxBus
    lateinit var analyticsHelper: AnalyticsHelper
    lateinit var resources: Resources

    /**
     * Of its three methods, only onMenuChildClick is invoked in this class, from onControlClicked.
     */
    var callbacks: ItemCallbacks? = null

    private var pendingId: Long? = null
    var selectedId: String? = null

    interface PositionListener {
        fun onPositionChanged(position: Int)
    }

    /**
     * dispatchPositionChanged notifies these in the order they were added.
     */
    val listeners = ArrayList<PositionListener>()

    val handler = Handler()
    /**
     * Index of the inner list that the header row sits inside, after its title and filter rows;
     * any negative value means there is no header row.
     */
    var headerIndex = -1
    /**
     * Index of the inner list that the footer row follows, counting that list in full; any
     * negative value means there is no footer row.
     */
    var footerIndex = -1

    /**
     * Running it resets pendingId to null.
     */
    val backCallback = Runnable { pendingId = null }

    init {
        // Runs inside the constructor, so a subclass's initialize executes before that subclass's
        // own property initializers have run.
        initialize()
    }

    /**
     * @param listIndex 0 based inner list index
     * @param position 0 based position inside inner list
     */
    fun getCardPosition(listIndex: Int, position: Int): Int {

        // Extra rows ahead of a card in a vertical or flat list: the notification rows, plus the
        // count segmentedCards reports for that card when position is non-negative.
        fun inflatedListCount(innerList: PageList) =
                innerList.getNotificationsCount() +
                        if (position >= 0) innerList.segmentedCards.getHeaderCountForCard(position) else 0

        // An out-of-range list index or position gives -1; a negative position passes this check.
        if (listIndex < innerLists.size && position < innerLists[listIndex].getCardCount()) {
            val additionalHeaderCards = if (showHeader && innerLists[listIndex].hasHeaderTitle()) {
                1
            } else {
                0
            }

            val additionalFooterCards = if (showFooter) {
                innerLists[listIndex].filterCount
            } else {
                0
            }

            // Start of the list among all inner lists, then past its title row and, when footers
            // are shown, its filter rows.
            var offset = getInnerListOffset(listIndex) + additionalHeaderCards + additionalFooterCards

            // In normal mode a horizontal list occupies one row for all its cards, so every card
            // maps to that row. Example: first list size 5, second list horizontal with a title,
            // showHeader true, showFooter false; listIndex 1 gives 6 for any position.
            if (flatList || !innerLists[listIndex].isHorizontal) {
                offset += inflatedListCount(innerLists[listIndex])
                offset += position
            }

            // The header shift is applied first, so the footer comparison sees the already-shifted
            // offset. Example: header at 3 and offset 4 gives 5.
            if (hasHeader() && offset >= getHeaderPosition())
                offset++
            if (hasFooter() && offset >= getFooterPosition())
                offset++

            return offset
        }
        return -1
    }

    /**
     * @param listIndex 0 based inner list index
     * @param position 0 based position among the inner list's leading items
     */
    fun getLeadingItemPosition(listIndex: Int, position: Int): Int {
        // Leading items are the list's notifications, so position is bounded by their count;
        // segmented header counts are not added here.
        if (listIndex < innerLists.size && position < innerLists[listIndex].getNotificationsCount()) {
            val additionalHeaderCards = if (showHeader && innerLists[listIndex].hasHeaderTitle()) {
                1
            } else {
                0
            }

            val additionalFooterCards = if (showFooter) {
                innerLists[listIndex].filterCount
            } else {
                0
            }

            var offset = getInnerListOffset(listIndex) + additionalHeaderCards + additionalFooterCards

            if (flatList || !innerLists[listIndex].isHorizontal)
                offset += position

            if (hasHeader() && offset >= getHeaderPosition())
                offset++
            if (hasFooter() && offset >= getFooterPosition())
                offset++

            return offset
        }
        return -1
    }

    fun getItemElement(position: Int): AppUiElement? {
        // Header and footer rows carry no element.
        if (isSpecialPosition(position))
            return null

        // Starts at the number of special rows before position, so list spans are compared against
        // position minus those rows.
        var offset = 0
        if (hasHeader() && position > getHeaderPosition()) {
            offset++
        }
        if (hasFooter() && position > getFooterPosition()) {
            offset++
        }
        innerLists.forEachIndexed { index, innerList ->
            val decoratedListSize = if (!flatList) {
                innerList.getCount(showHeader, showFooter)
            } else {
                innerList.countItems(showHeader, showFooter)
            }
            // True once position falls inside this list's span; otherwise the span is added and
            // the next list is tried.
            if (position < decoratedListSize + offset) {
                val addCardCount = (if (showHeader && innerLists[index].hasHeaderTitle()) 1 else 0) +
                        (if (showFooter) innerLists[index].filterCount else 0)
                // Past its title and filter rows, a horizontal list in normal mode is returned as
                // a single element, with listPosition set to its index.
                if (!flatList && innerLists[index].isHorizontal && position - offset >= addCardCount) {
                    innerList.listPosition = index
                    return innerList
                }

                val element = innerList.getItem(position - offset, showHeader, showFooter)
                // Every call, getItemViewType included, attaches a fresh ImpressionAnalytics with
                // the current time and the row's index within this list's decorated span.
                if (element is ViewModelCard) {
                    val ia = innerLists[index]?.let { pageList ->
                        ImpressionAnalytics(
                                pageList.analytics,
                                pageList.listPosition,
                                position - offset,
                                element.id,
                                impressionTimestamp = AppUtils.now().millis
                        )
                    }
                    element.impressionAnalytics = ia
                }
                return element
            }

            offset += decoratedListSize
        }
        return null
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Reverses the ViewPresentation.encode packing done in getItemViewType.
        val vp = ViewPresentation.decode(viewType)
        return createViewHolder(parent, vp)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // Holders must be BaseViewHolder instances, which createViewHolder's return type ensures;
        // any other holder throws ClassCastException here.
        val baseHolder = (holder as BaseViewHolder<*>)
        baseHolder.onUnbind()
        super.onViewAttachedToWindow(baseHolder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val baseHolder = (holder as BaseViewHolder<*>)
        baseHolder.onBindStart()
        super.onViewDetachedFromWindow(baseHolder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val baseHolder = (holder as BaseViewHolder<*>)
        baseHolder.onRecycle()
        super.onViewRecycled(baseHolder)
    }

    /**
     * Counts the total number of cards
     * @return number of cards
     */
    fun totalCardCount(): Int = innerLists.map { it.getCardCount() }.reduce { sum, i ->
        sum + i
    }

    /**
     * Updates the selected card with given arguments
     */
    fun updateSelectedCard(media: ICommonMediaInfo) {
        // In each list the first card with a non-null id that matches is taken: a ViewModelCard
        // matches by id, start date and service, any other media by id alone.
        for (list in innerLists) {
            val selected = list.getCards()
                    .withIndex()
                    .filter { it.value.id != null }
                    .firstOrNull {
                        if (media is ViewModelCard)
                            media.idAndStartDateAndServiceMatch(it.value)
                        else
                            media.id == it.value.id
                    }

            // Each selectCard clears earlier selections, so when several lists match, only the
            // last list's card stays selected; the position passed is the card's index within its
            // own list.
            selected?.let {
                selectCard(it.value, it.index)
                list.owner?.setSelectedCard(false, it.index, false, it.value)
            }
        }
    }

    /**
     * Cards inside inner lists are searched for a card with given [id]
     * and inner list's [PageList.isInnerListExpanded] is returned.
     */
    fun isInnerListExpandedFor(id: String?): Boolean {
        // Returns true only when the first list holding a card with this id is not horizontal.
        if (id == null)
            return false

        innerLists.forEach { list ->
            list.getCards().find { it.id == id }?.let {
                return !list.isHorizontal
            }
        }

        return false
    }

    open fun dispatchPositionChanged(position: Int) {
        for (listener in listeners) {
            listener.onPositionChanged(position)
        }
    }

    fun isSpecialPosition(position: Int): Boolean {
        // && binds tighter than ||, so this is true for the header row or the footer row when each
        // exists.
        return hasHeader() && position == getHeaderPosition() ||
                hasFooter() && position == getFooterPosition()
    }

    private fun selectCard(card: ViewModelCard, position: Int) {
        // Highlight cards of the same broadcast service in small horizontal lists
        val broadcastService = card.broadcastService
        // Restricted to small, imageless horizontal lists; live header cards there are left
        // untouched.
        innerLists.filter {
            val style = it.style
            style.layout == AppUiListStyle.Layout.Horizontal
                    && style.image == AppUiListStyle.Image.None
                    && style.size == AppUiListStyle.Size.Small
        }.forEach { innerList ->
            innerList.getCards().filter { !it.isLiveHeaderCard }.forEach { item ->
                item.setBackgroundColor(
                        if (item.broadcastService == broadcastService && null != item.id)
                            resources.getString(R.color.selected_background)
                        else
                            null)
            }
        }

        // Clearing first leaves the given card as the only selected one.
        clearSelection()
        card.selected.set(true)
        // The background stays null while the adapter is detached, since recyclerView is then
        // null.
        card.setBackgroundColor(recyclerView?.context?.resources?.getString(R.color.live_card_background))

        // Scrolls the RecyclerView of the last inner list's owner's adapter, not necessarily this
        // adapter's own.
        innerLists.lastOrNull()?.owner?.adapter?.recyclerView?.scrollToPosition(position)

        bus.post(CardSelectedEvent(card, false))
        val id = card.id
    }

    fun clearSelection() {
        // Resets the selected flag on cards in every inner list, leaving background colours as
        // they are.
        innerLists.forEach { innerList ->
            innerList.getCards().filter { it.selected.get() }
                    .forEach { it.selected.set(false) }
        }
    }

    /**
     * Returns index of the card with given [id] in [getAllCards].
     * Returns -1 if card was not found.
     *
     * Index uses 0-based indexing.
     */
    fun indexOfCard(id: String?): Int {
        // Indexes the order of getAllCards, where later lists come first. With no inner lists,
        // getAllCards is empty.
        return id?.let { id ->
            getAllCards().indexOfFirst { it.id == id }
        } ?: -1
    }

    /**
     * Returns list of all of the cards. Effectively a single list made up
     * out of every [innerLists]'s card lists, later lists placed before earlier ones
     */
    fun getAllCards(): List<ViewModelCard> = innerLists.map { it.getCards() }.fold(emptyList()) { sum, list -> list + sum }

    /**
     * Finds next card based on given [id] or next available if first card if not found based on
     * the [id].
     *
     * Returns null if no next card could be determined based on given [id].
     * Also returns null if no card could be found based on given [id] & [all cards][getAllCards]
     * is currently empty.
     *
     * Will return null if current card is the last card.
     */
    fun findNextCard(id: String?): ViewModelCard? {
        val currentCardIndex = indexOfCard(id)
        if (currentCardIndex > -1 || currentCardIndex == -1 && getAllCards().isNotEmpty()) {
            val nextCardIndex = currentCardIndex + 1
            val allCards = getAllCards()
            if (nextCardIndex < allCards.size) {
                return allCards[nextCardIndex]
            }
        }
        return null
    }

    /**
     * Sum of the decorated sizes of the lists before listIndex, excluding header and footer rows,
     * which callers add; -1 when listIndex is out of range. Example: sizes 4, 3, 5 and listIndex 2
     * give 7.
     */
    private fun getInnerListOffset(listIndex: Int): Int {
        if (listIndex < innerLists.size) {
            var offset = 0
            for (index in 0 until innerLists.size) {
                if (index == listIndex)
                    return offset

                offset += if (!flatList) {
                    innerLists[index].getCount(showHeader, showFooter)
                } else {
                    innerLists[index].countItems(showHeader, showFooter)
                }
            }
        }
        return -1
    }

    /**
     * @param position Index in the recycler view
     */
    fun getInnerListAt(position: Int): PageList? {

        // Special rows belong to no list; the scan below mirrors getItemElement.
        if (isSpecialPosition(position))
            return null

        var cardPosition = 0
        if (hasHeader() && position > getHeaderPosition()) {
            cardPosition++
        }
        if (hasFooter() && position > getFooterPosition()) {
            cardPosition++
        }
        innerLists.forEach { innerList ->
            val decoratedListSize = if (!flatList) {
                innerList.getCount(showHeader, showFooter)
            } else {
                innerList.countItems(showHeader, showFooter)
            }
            if (position < decoratedListSize + cardPosition) {
                return innerList
            }

            cardPosition += decoratedListSize
        }

        return null
    }

    override fun getItemId(position: Int): Long {
        // Matches RecyclerView's default, which returns NO_ID.
        return super.getItemId(position)
    }

    override fun getItemCount(): Int {
        // One row each for the header and footer when present, plus every list's decorated size.
        var count = 0
        if (hasHeader())
            count++
        if (hasFooter())
            count++

        innerLists.forEach { innerList ->
            count += if (!flatList) {
                innerList.getCount(showHeader, showFooter)
            } else {
                innerList.countItems(showHeader, showFooter)
            }
        }

        return count
    }

    fun getHeaderPosition(): Int {
        // Gives 0 when there is no header or headerIndex is beyond the last list.
        if (!hasHeader() || headerIndex >= innerLists.size)
            return 0

        // Example: list sizes 4 and 6, headerIndex 1, list 1 titled, showHeader true, showFooter
        // false: 4 + 1 = 5.
        var i = 0
        for (j in 0 until headerIndex)
            i += if (flatList) {
                innerLists[j].countItems(showHeader, showFooter)
            } else {
                innerLists[j].getCount(showHeader, showFooter)
            }
        // The list's titled header row counts only when headers are shown, as in getCardPosition.
        if (showHeader && innerLists[headerIndex].hasHeaderTitle())
            i++
        if (showFooter)
            i += innerLists[headerIndex].filterCount
        return i
    }

    fun getFooterPosition(): Int {
        // Gives the last adapter row when there is no footer or footerIndex is beyond the last
        // list.
        if (!hasFooter() || footerIndex >= innerLists.size)
            return itemCount - 1

        if (footerIndex >= 0) {
            // Counts lists 0 through footerIndex inclusive; the header row is not added. Example:
            // footerIndex 0 with a first list of size 4 gives 4.
            var i = 0
            for (j in 0..footerIndex)
                i += if (flatList) {
                    innerLists[j].countItems(showHeader, showFooter)
                } else {
                    innerLists[j].getCount(showHeader, showFooter)
                }
            return i
        }
        return 0
    }

    private fun hasHeader(): Boolean = headerIndex >= 0

    private fun hasFooter(): Boolean = footerIndex >= 0

    abstract fun initialize()

    abstract fun createViewHolder(parent: ViewGroup, vp: ViewPresentation): BaseViewHolder<*>

    override fun getItemViewType(position: Int): Int {
        // type, subtype, list style and media type are packed into a single view type
        var styles = AppUiListStyle.none
        // Special rows keep TYPE_LOADING and unmatched elements TYPE_NONE unless overridden below.
        var type = if (isSpecialPosition(position)) ViewPresentation.TYPE_LOADING else ViewPresentation.TYPE_NONE
        var subtype = 0
        var mediaType = ViewPresentation.TYPE_MEDIA_NONE
        // A PageList here is a horizontal list row: it keeps the default type and only contributes
        // its style.
        when (val element = getItemElement(position)) {
            is ListHeader -> {
                type = ViewPresentation.TYPE_HEADER
            }
            is AppUiFilter -> {
                subtype = element.presentation
                type = ViewPresentation.TYPE_FILTER
            }
            is AppUiNotification -> {
                type = ViewPresentation.TYPE_NOTIFICATION
            }
            is ViewModelCard -> {
                subtype = element.presentation
                mediaType = when (element.isVideo) {
                    true -> ViewPresentation.TYPE_MEDIA_VIDEO
                    else -> if (element.isAudio) ViewPresentation.TYPE_MEDIA_AUDIO else ViewPresentation.TYPE_MEDIA_NONE
                }
                // A card row always lies inside some list's span, so getInnerListAt returns
                // non-null for it.
                styles = getInnerListAt(position)!!.style
                type = ViewPresentation.TYPE_CARD
            }
            is PageList -> {
                styles = element.style
            }
            is AppUiMenuChild -> {
                type = ViewPresentation.TYPE_MENU
            }
        }

        return ViewPresentation.encode(type, subtype, styles.encoded, mediaType)
    }

    fun updateAnalyticsContext(mediaInfo: ICommonMediaInfo) {
        // Uses the first inner list holding a card with this id; nothing changes when the id is
        // null, no list matches or the list has no analytics.
        val element = mediaInfo.id?.let { id -> innerLists.find { list -> list.getCards().any { it.id == id } } }
        element?.let {
            it.analytics?.let { analytics ->
                analyticsHelper.currentPlayerAnalyticsContext = analytics.playerContext
            }
        }
    }

    fun updatePlayingState(id: String?) {
        // Adapter rows whose playing state changed, notified after the scan.
        val changedPositions = LinkedList<Int>()

        // mark the card with given id as playing and all the others as stopped
        innerLists.forEachIndexed { j, inner ->
            inner.getCards().forEachIndexed { k, card ->
                id?.let {
                    // The matching card is marked playing and announced; return@let skips the stop
                    // branch for it only, so matching cards in other lists are handled the same
                    // way.
                    if (it == card.id) {
                        changedPositions.add(getCardPosition(j, k))
                        card.setIsBuffering(false)
                        card.setIsPlaying(true)
                        bus.post(CardSelectedEvent(card, false))
                        return@let
                    }

                    // Every non-matching card is reset, but only those that were playing or
                    // buffering get their row notified.
                    if (card.isPlaying().get() || card.isBuffering().get())
                        changedPositions.add(getCardPosition(j, k))
                    card.setIsBuffering(false)
                    card.setIsPlaying(false)
                } ?: kotlin.run {
                    if (card.isPlaying().get() || card.isBuffering().get())
                        changedPositions.add(getCardPosition(j, k))
                    card.setIsBuffering(false)
                    card.setIsPlaying(false)
                }
            }
        }

        // The payload lets holders run a partial rebind instead of a full one; cards of one
        // horizontal list share a row and may notify it more than once.
        changedPositions.forEach { position ->
            notifyItemChanged(position, "update_progress")
        }
    }

    override fun onControlClicked(h: CardViewHolder, child: AppUiMenuChild) {
        callbacks?.onMenuChildClick(h, child)
    }

    override fun onCardAction(h: CardViewHolder) {
        // Row of the clicked holder; -1 when detached, and getChildAdapterPosition itself can
        // return NO_POSITION, which is -1.
        val index = if (null != recyclerView) {
            recyclerView!!.getChildAdapterPosition(h.binding.root)
        } else {
            -1
        }

        if (index > -1) {
            // Copies both the analytics context and the player context of the list owning that
            // row.
            getInnerListAt(index)?.let {
                it.analytics?.let { analytics ->
                    analyticsHelper.setAnalyticsContext(analytics.context)
                    analyticsHelper.currentPlayerAnalyticsContext = analytics.playerContext
                }
            }
        }

        Timber.d("cardviewholder select")
    }

    /**
     * Only onMenuChildClick is invoked in this class.
     */
    interface ItemCallbacks {
        fun onItemSelected(position: Int)
        fun onFilterSelected(option: InnerListFilterOption)
        fun onMenuChildClick(holder: CardViewHolder, child: AppUiMenuChild)
    }
}
