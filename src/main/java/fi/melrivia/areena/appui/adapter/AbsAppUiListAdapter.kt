/*
 * Flattens a list of InnerList sections into one RecyclerView row sequence and keeps
 * live-broadcast card selection in step with playback. Every position query walks innerLists in
 * order and sums each section's row count, which is size() when strips load inline and
 * getVerticalItemCountInList() otherwise. Up to two spinner rows, set through setLoadingBackwards
 * and setLoadingForwards, shift those positions. getItemViewType packs the element kind into a
 * ViewPresentation code that onCreateViewHolder decodes for the subclass. Selection helpers share
 * the cards' selected flags and background colours, and a Handler timer re-runs the selection when
 * the current broadcast's end time passes.
 */
package fi.melrivia.areena.appui.adapter

import android.os.Handler
import android.content.res.Resources
import android.view.ViewGroup

import androidx.annotation.CallSuper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import fi.melrivia.areena.appui.adapter.viewholder.BaseViewHolder
import fi.melrivia.areena.appui.adapter.viewholder.CardViewHolder
import fi.melrivia.areena.appui.model.AppUiElement
import fi.melrivia.areena.appui.model.AppUiFilter
import fi.melrivia.areena.appui.model.AppUiListStyle
import fi.melrivia.areena.appui.model.AppUiMenuChild
import fi.melrivia.areena.appui.model.AppUiNotification
import fi.melrivia.areena.appui.model.ListHeader
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.appui.predicateCurrentProgram
import fi.melrivia.areena.appui.predicateProgramWitEndDateInFuture
import fi.melrivia.areena.event.CardSelectedEvent
import fi.melrivia.areena.event.RxBus
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.model.ImpressionAnalytics
import fi.melrivia.areena.model.InnerListFilterOption
import fi.melrivia.areena.model.ViewPresentation
import fi.melrivia.areena.shared.R
import fi.melrivia.areena.util.AnalyticsHelper
import fi.melrivia.areena.util.Utils

import java.util.LinkedList

import javax.inject.Inject

import timber.log.Timber

/**
 * Base adapter whose rows are the concatenated rows of innerLists; subclasses supply injection and
 * view holder creation for a decoded ViewPresentation, while this class owns position arithmetic,
 * spinner rows and card selection state.
 */
abstract class AbsAppUiListAdapter(
    var innerLists: List<InnerList>,
    val loadStripsInline: Boolean = false,
    protected val showHeaders: Boolean = true,
    protected val showFilters: Boolean = false
) : RecyclerView.Adapter<BaseViewHolder<*>>(), CardViewHolder.Listener {

    /**
     * Resolves the grey selection colour string in findNextProgramStartTime and
     * highlightCurrentChannelCards; being lateinit, it must be set by handleInjection before those
     * methods run.
     */
    @Inject lateinit var resources: Resources

    @Inject lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Receives a CardSelectedEvent from every selection path: selectAndHighlightCard,
     * setCardSelected, and setPlayState when a card starts playing.
     */
    @Inject lateinit var bus: RxBus

    /**
     * Receives control clicks forwarded by onControlClicked; while it is null those clicks are
     * dropped.
     */
    var listener: Listener? = null

    /**
     * Set only while the adapter is attached (see onAttachedToRecyclerView), so every use goes
     * through a safe call and silently does nothing when detached.
     */
    protected var mRecyclerView: RecyclerView? = null

    /**
     * Runs from the init block during superclass construction, so an overriding subclass cannot
     * rely on its own property initializers having run yet.
     */
    @CallSuper
    protected abstract fun handleInjection()

    /**
     * Subclass hook that receives the presentation already decoded from the int view type by the
     * framework override below.
     */
    protected abstract fun onCreateViewHolder(parent: ViewGroup, viewPresentation: ViewPresentation): BaseViewHolder<*>

    /**
     * End time and channel of the broadcast the timer waits on; both must be non-null for
     * timerRunnable to act.
     */
    private var mEndTime: Long? = null

    private var mSelectedChannel: String? = null

    private var mLastExpandedPosition = 0

    /**
     * Notified in insertion order by onFocusChanged; addOnFocusChangedListener keeps it free of
     * duplicates.
     */
    protected var focusChangedListeners = ArrayList<FocusChangedListener>()

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the adapter, so
     * timerRunnable runs on that thread.
     */
    var mBroadcastEndHandler: Handler = Handler()

    /**
     * Cancels any pending end-of-broadcast callback; broadcastEndTimeTimer calls it first so at
     * most one callback is queued at a time.
     */
    fun removeHandlerCallbacks() {
        mBroadcastEndHandler.removeCallbacks(timerRunnable)
    }

    /**
     * When the broadcast ends, selects the next program of the same channel;
     * findNextProgramStartTime re-arms the timer with that program's end time, so selection keeps
     * following the schedule until a program has no end date.
     */
    var timerRunnable = Runnable {
        if (mEndTime != null && mSelectedChannel != null) {
            findNextProgramStartTime(mEndTime!!, mSelectedChannel!!)
        }
    }

    interface FocusChangedListener {
        fun onFocusChanged(position: Int)
    }

    interface Listener {
        fun onControlClick(cardViewHolder: CardViewHolder, appUiMenuChild: AppUiMenuChild)
        fun onFilterSelectionMade(innerListFilterOption: InnerListFilterOption)
        fun onAdapterLastItemBind(position: Int)
    }

    /**
     * Only swaps the backing list; no notify call is made here, so the RecyclerView learns of the
     * change only when the caller notifies it.
     */
    fun clearInnerLists() {
        val emptyList: List<InnerList> = emptyList()
        innerLists = emptyList
    }

    /**
     * Update card selection and background when user interactions or service has triggered it.
     * @param viewModelCard     Card to be selected
     * @param cardPos           Card position in recyclerview
     */
    fun selectAndHighlightCard(viewModelCard: ViewModelCard, cardPos: Int): String? {
        // Order matters: channel cards are greyed and every selected flag is cleared before this
        // card is marked, so exactly this card ends up selected and coloured with the live
        // background on top of the grey.
        highlightCurrentChannelCards(viewModelCard.broadcastService)
        collapseAllCards()
        viewModelCard.selected.set(true)
        // The colour is read as a string from a color resource; it is null when the adapter is not
        // attached.
        val contentSelected = mRecyclerView?.context?.resources?.getString(R.color.live_card_background)
        viewModelCard.setBackgroundColor(contentSelected)
        scrollToSelectedCard(cardPos)
        bus.post(CardSelectedEvent(viewModelCard))
        return viewModelCard.id
    }

    /**
     * Schedules selecting the next program of the channel when the current broadcast ends.
     */
    protected fun broadcastEndTimeTimer(endTime: Long?, nowTime: Long, channel: String?) {
        // Replaces rather than stacks timers: a new schedule always cancels the previous one, even
        // when endTime is null and nothing new is posted.
        removeHandlerCallbacks()
        if (endTime != null) {
            mEndTime = endTime
            // Delay is the time left in the broadcast, e.g. endTime 1,000,000 and nowTime 940,000
            // give a 60,000 ms delay.
            val delay = endTime - nowTime
            mSelectedChannel = channel
            mBroadcastEndHandler.postDelayed(timerRunnable, delay)
        }
    }

    /**
     * Scrolls to selected program card.
     */
    fun scrollToSelectedCard(cardPosition: Int) {
        // Scrolls the RecyclerView of the first inner list's content loader adapter, not this
        // adapter's own view, so it has an effect only when that nested adapter is attached.
        innerLists.firstOrNull()?.contentLoader?.getAdapter()?.mRecyclerView?.scrollToPosition(cardPosition)
    }

    /**
     * Index into innerLists of the section being loaded in each direction; any negative value
     * means no spinner row in that direction.
     */
    private var loadingBackwards: Int = -1

    private var loadingForwards: Int = -1

    init {
        handleInjection()
    }

    companion object {
        protected const val ID_LOADING_BACKWARDS = -2001

        protected const val ID_LOADING_FORWARDS = -2002

        const val UPDATE_PROGRESS = "update_progress"

    }

    /**
     * True only for a row currently occupied by an active spinner; every lookup below checks this
     * first and returns null or -1 for such rows.
     */
    fun isSpinnerPosition(position: Int): Boolean {
        return isLoadingBackwards && position == getLoaderPositionBackwards() ||
                isLoadingForwards && position == getLoaderPositionForwards()
    }

    @CallSuper
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return onCreateViewHolder(parent, ViewPresentation.decode(viewType))
    }

    @CallSuper
    override fun onViewRecycled(holder: BaseViewHolder<*>) {
        // Each lifecycle callback forwards to the holder before the framework's default, so
        // holders can release or start per-row work.
        holder.onRecycle()
        super.onViewRecycled(holder)
    }

    @CallSuper
    override fun onViewAttachedToWindow(holder: BaseViewHolder<*>) {
        holder.onAttached()
        super.onViewAttachedToWindow(holder)
    }

    @CallSuper
    override fun onViewDetachedFromWindow(holder: BaseViewHolder<*>) {
        holder.onDetached()
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Set the loading position index in a list.
     * Note that this only creates a loader position that may not refer to an existing item yet -
     * the real backing data may need to be loaded before iterating to that item.
     */
    fun setLoadingBackwards(loading: Int) {
        // Repeating the current value is a no-op, which avoids notifying the RecyclerView of an
        // unchanged spinner.
        if (loadingBackwards == loading)
            return
        // The old position and state must be read before loadingBackwards changes, because
        // getLoaderPositionBackwards depends on it.
        val oldLoadingPosition = getLoaderPositionBackwards()
        val wasLoading = isLoadingBackwards
        loadingBackwards = loading
        // Moving an active spinner is reported as a removal at the old row plus an insertion at
        // the new one; switching it off is only a removal.
        if (loading >= 0) {
            if (wasLoading) notifyItemRemoved(oldLoadingPosition)
            notifyItemInserted(getLoaderPositionBackwards())
        } else {
            notifyItemRemoved(oldLoadingPosition)
        }
    }

    /**
     * Set the loading position index in a list.
     * Note that this only creates a loader position that may not refer to an existing item yet -
     * the real backing data may need to be loaded before iterating to that item.
     */
    fun setLoadingForwards(loading: Int) {
        // Same notify sequence as setLoadingBackwards, but positions come from
        // getLoaderPositionForwards.
        if (loadingForwards == loading)
            return
        val oldLoadingPosition = getLoaderPositionForwards()
        val wasLoading = isLoadingForwards
        loadingForwards = loading
        if (loading >= 0) {
            if (wasLoading) notifyItemRemoved(oldLoadingPosition)
            notifyItemInserted(getLoaderPositionForwards())
        } else {
            notifyItemRemoved(oldLoadingPosition)
        }
    }

    val isLoadingBackwards: Boolean
        get() = loadingBackwards >= 0

    val isLoadingForwards: Boolean
        get() = loadingForwards >= 0

    /**
     * Get recyclerview position reserved for the spinner for loading a module backwards
     */
    private fun getLoaderPositionBackwards(): Int {
        // The backwards spinner sits inside the loading section, after the rows of all earlier
        // sections and after that section's header and filter rows; e.g. earlier sections of 3 and
        // 5 rows, a shown header and 2 shown filters give 3+5+1+2 = 11.
        return if (isLoadingBackwards && loadingBackwards < innerLists.size) {
            var sum = 0
            for (i in 0 until loadingBackwards) {
                val inlineItemCount = if (loadStripsInline) {
                    innerLists[i].size(showHeaders, showFilters)
                } else {
                    innerLists[i].getVerticalItemCountInList(showHeaders, showFilters)
                }
                sum += inlineItemCount
            }
            // The header slot counts when headers are shown and the section has one, or whenever
            // the section has menu children, even with headers hidden.
            if (showHeaders && innerLists[loadingBackwards].hasHeader() || innerLists[loadingBackwards].appUiMenuChildren != null) {
                sum += 1
            }
            if (showFilters) {
                sum += innerLists[loadingBackwards].filterCount
            }
            sum
        } else {
            // Without an active spinner, or with an index past the end of innerLists, position 0
            // is reported.
            0
        }
    }

    /**
     * Get recyclerview position reserved for the spinner for loading a module forwards
     */
    fun getLoaderPositionForwards(): Int {
        // The forwards spinner follows the last row of the loading section: the sum runs over
        // sections 0 through loadingForwards inclusive, e.g. sections of 3 and 5 rows with
        // loadingForwards 1 give 8.
        return if (isLoadingForwards && loadingForwards < innerLists.size) {
            var sum = 0
            if (loadingForwards >= 0) {
                for (i in 0..loadingForwards) {
                    val inlineItemCount = if (loadStripsInline) {
                        innerLists[i].size(showHeaders, showFilters)
                    } else {
                        innerLists[i].getVerticalItemCountInList(showHeaders, showFilters)
                    }
                    sum += inlineItemCount
                }
            }
            sum
        } else {
            // Falls back to the last row, whose count already includes any spinner rows.
            itemCount - 1
        }
    }

    /**
     * Returns the view type (an encoded presentation) for the given position. Valid arguments
     * for position must be below [getItemCount]
     * @param position position of the item
     * @return viewHolderType to bind to view holder
     */
    @CallSuper
    override fun getItemViewType(position: Int): Int {
        // The four values below are combined by ViewPresentation.encode; an element matching no
        // branch keeps baseLayout 0 with the style none.
        var contentIdentifier = 0
        // 2 = video, 1 = audio, 0 = other
        var mediaType = 0
        var baseLayout = 0
        var styleLayout = AppUiListStyle.none
        val appUiElement = getObjectAtPosition(position)
        // baseLayout codes chosen here: 1 spinner, 3 header, 5 filter, 2 notification, 4 card, 6
        // menu child; an InnerList returned as a whole strip keeps 0 but carries its style.
        if (isSpinnerPosition(position)) {
            baseLayout = 1
        } else if (appUiElement is ListHeader) {
            baseLayout = 3
        } else if (appUiElement is AppUiFilter) {
            contentIdentifier = appUiElement.presentation
            baseLayout = 5
        } else if (appUiElement is AppUiNotification) {
            baseLayout = 2
        } else if (appUiElement is ViewModelCard) {
            val viewModelCard = appUiElement
            contentIdentifier = viewModelCard.presentation
            // A card flagged as both video and audio is coded as video because that check comes
            // first; a null isVideo falls through to the audio check.
            mediaType = when {
                (viewModelCard.isVideo == true) -> {
                    2
                }
                (viewModelCard.isAudio) -> {
                    1
                }
                else -> {
                    0
                }
            }

            baseLayout = 4
            val listAtPosition = getListAtPosition(position)
            // Cards take the style of the section that contains them; getListAtPosition returns
            // non-null here because a card was found at this same position.
            styleLayout = listAtPosition!!.style
        } else if (appUiElement is InnerList) {
            styleLayout = appUiElement.style
        } else if (appUiElement is AppUiMenuChild) {
            baseLayout = 6
        }
        return ViewPresentation.encode(baseLayout, contentIdentifier, styleLayout.encoded, mediaType)
    }

    @CallSuper
    override fun getItemCount(): Int {
        //Tag if there is a loading progress in the backwards direction
        var itemCount = if (isLoadingBackwards) {
            1
        } else {
            0
        }
        //Tag if there is a loading progress in the forwards direction
        if (isLoadingForwards) {
            itemCount++
        }
        for (innerList in innerLists) {
            val innerListVerticalCount = if (loadStripsInline) {
                innerList.size(showHeaders, showFilters)
            } else {
                innerList.getVerticalItemCountInList(showHeaders, showFilters)
            }
            itemCount += innerListVerticalCount
        }
        return itemCount
    }

    fun getLastCardPosition(): Int {
        // Scans from the last row down and returns the first card found, which is the highest card
        // position; spinners and other rows map to non-card objects and are skipped.
        var i = itemCount - 1
        while (i >= -1) {
            if (getObjectAtPosition(i) is ViewModelCard) {
                return i
            }
            --i
        }
        return -1
    }

    @CallSuper
    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    /**
     * Returns the card following the card with the given id,
     * or the first card if no card has that id.
     */
    fun getNextCard(currentItemId: String?): ViewModelCard? {
        // An unknown or null id gives -1, which the increment turns into 0, so the first card is
        // returned when any cards exist; the card after the last one, or an empty list, gives
        // null.
        var cardIndex = getIndexOfCardWithId(currentItemId)
        if (cardIndex > -1 || cardIndex == -1 && getAllCards().isNotEmpty()) {
            if (++cardIndex < getAllCards().size) {
                return getAllCards()[cardIndex]
            }
        }
        return null
    }

    fun getPreviousCard(currentItemId: String?): ViewModelCard? {
        // The first card (index 0) and unknown ids both have no previous card, so null is
        // returned.
        val cardIndex = getIndexOfCardWithId(currentItemId)
        if (cardIndex > 0) {
            return getAllCards()[cardIndex - 1]
        }
        return null
    }

    fun isCardPosition(position: Int): Boolean {
        val objectAtPosition = getObjectAtPosition(position)
        return objectAtPosition is ViewModelCard
    }

    /**
     * Sums each section's cardCount, which may differ from getAllCards().size if the two are
     * computed differently in InnerList.
     */
    fun getTotalCardsCount(): Int {
        // An empty innerLists gives 0.
        return innerLists.map { it.cardCount }.fold(0) { acc, n -> acc + n }
    }

    /**
     * Builds a new concatenated list on each call; an empty innerLists gives an empty list.
     */
    private fun getAllCards(): List<ViewModelCard> {
        // Sections are joined in innerLists order, so indexes here count cards across all sections
        // and match getIndexOfCardWithId, getNextCard and getPreviousCard.
        return innerLists.map { it.cards }.fold(emptyList()) { acc: List<ViewModelCard>, cards: List<ViewModelCard> ->
            acc + cards
        }
    }

    fun isItemInBackwardsIterableList(id: String?): Boolean {
        return if (id == null) {
            false
        } else {
            // Only the first section holding a card with this id decides the result; later
            // sections with the same id are not consulted.
            innerLists.forEach { innerList ->
                val card = innerList.cards.firstOrNull { card ->
                    val compareCardId = card.id == id
                    compareCardId
                }
                if (card != null) {
                    return innerList.shouldIterateBackwards()
                }
            }
            false
        }

    }

    fun getIndexOfCardWithId(id: String?): Int {
        // A null id matches no card, so -1 is returned without reaching getAllCards.
        if (id == null) {
            return -1
        }
        // Duplicate ids resolve to the first match in the concatenated order.
        getAllCards().forEachIndexed { index, viewModelCard ->
            if (viewModelCard.id == id) {
                return index
            }
        }
        return -1
    }

    /**
     * Uses the same walk as getObjectAtPosition but returns the enclosing section instead of the
     * element; spinner rows and positions past the end give null.
     */
    fun getListAtPosition(position: Int): InnerList? {
        var sum = 0
        //Spinner position
        if (isSpinnerPosition(position)) {
            return null
        }
        // Each active spinner at a lower row shifts the start of the sections by one, so it is
        // added to the running offset before the walk.
        if (isLoadingBackwards && position > getLoaderPositionBackwards()) {
            sum++
        }
        if (isLoadingForwards && position > getLoaderPositionForwards()) {
            sum++
        }
        for (innerList in innerLists) {
            val innerListVerticalCount = innerList.run {
                if (loadStripsInline) {
                    size(showHeaders, showFilters)
                } else {
                    getVerticalItemCountInList(showHeaders, showFilters)
                }
            }
            if (position < sum + innerListVerticalCount) {
                return innerList
            }
            sum += innerListVerticalCount
        }
        return null
    }

    protected fun getObjectAtPosition(position: Int): AppUiElement? {
        // Row lookup: skip a spinner row, add one for each spinner above the position, then walk
        // sections until the position falls inside one, e.g. sections of 3 and 5 rows with no
        // spinners map position 4 to row 1 of the second section.
        var sum = 0
        //Spinner position
        if (isSpinnerPosition(position)) {
            return null
        }
        if (isLoadingBackwards && position > getLoaderPositionBackwards()) {
            sum++
        }
        if (isLoadingForwards && position > getLoaderPositionForwards()) {
            sum++
        }
        for (i in innerLists.indices) {
            val innerListVerticalCount = innerLists[i].run {
                if (loadStripsInline) {
                    size(showHeaders, showFilters)
                } else {
                    getVerticalItemCountInList(showHeaders, showFilters)
                }
            }
            if (position < sum + innerListVerticalCount) {
                // Rows before the collapsed strip itself: one for a shown header plus the filter
                // rows when filters are shown.
                val objectsBeforeMetadata = (if (showHeaders && innerLists[i].hasHeader()) 1 else 0) + if (showFilters) innerLists[i].filterCount else 0
                // a strip that isn't loaded inline is a single item after its header and filters
                if (!loadStripsInline && innerLists[i].isStrip && position - sum >= objectsBeforeMetadata) {
                    innerLists[i].listPosition = i
                    return innerLists[i]
                }

                // Offset within the section; InnerList.getObject resolves header, filter,
                // notification and card rows from it.
                val returnableObject = innerLists[i].getObject(position - sum, showHeaders, showFilters)
                if (returnableObject is ViewModelCard) {
                    // Fetching a card has a side effect: fresh impression analytics are attached
                    // on every lookup, including those made only to compute view types or
                    // positions.
                    val impressionAnalytics = createImpressionAnalytics(innerLists[i], returnableObject, position - sum)
                    returnableObject.impressionAnalytics = impressionAnalytics
                }
                return returnableObject
            }
            sum += innerListVerticalCount
        }
        return null
    }

    /**
     * Returns -1 for a section index past the end of innerLists or a card index not below
     * cardCount.
     */
    fun getCardAbsolutePosition(innerListIndex: Int, cardIndex: Int): Int {
        var absolutePosition = -1
        //In range check
        if (innerListIndex < innerLists.size && cardIndex < innerLists[innerListIndex].cardCount) {
            // Header and filter rows come first in a section, so they are skipped before
            // notifications and cards.
            val notificationAndHeaderAndFilterOffset = (if (showHeaders && innerLists[innerListIndex].hasHeader()) 1 else 0) + if (showFilters) innerLists[innerListIndex].filterCount else 0
            //Use InnerList position in listView to calculate CardViewModel position in listView
            absolutePosition = getInnerListAbsolutePosition(innerListIndex) + notificationAndHeaderAndFilterOffset

            // When a strip is not loaded inline, the whole strip is one row, so the result stays
            // at the strip row rather than pointing inside it.
            if (loadStripsInline || !innerLists[innerListIndex].isStrip) {
                //Add notifications to offset
                absolutePosition += innerLists[innerListIndex].notificationCount

                // Segment header rows between cards are added so the card index maps past them,
                // e.g. section start 10, header, 2 filters, 1 notification, 1 segment header
                // before card 3: 10+1+2+1+1+3 = 18.
                if (cardIndex >= 0) {
                    absolutePosition += innerLists[innerListIndex].segmentedCards.amountOfHeadersBeforeCardPosition(cardIndex)
                }

                //Add cardIndex to offset
                absolutePosition += cardIndex
            }

            //Offset spinner position
            if (isLoadingBackwards && absolutePosition >= getLoaderPositionBackwards()) {
                absolutePosition++
            }
            if (isLoadingForwards && absolutePosition >= getLoaderPositionForwards()) {
                absolutePosition++
            }
        }
        return absolutePosition
    }

    /**
     * Returns the recyclerview-wise position of a card relative to its inner list. If the card is not found, returns -1.
     */
    fun getCardRelativePosition(absolutePosition: Int): Int {
        //Spinner position
        if (isSpinnerPosition(absolutePosition)) {
            return -1
        }

        // Starts from the number of spinners above the position, so the subtraction below removes
        // both them and the rows of earlier sections.
        var cardPosition = 0
        if (isLoadingBackwards && absolutePosition > getLoaderPositionBackwards()) {
            cardPosition++
        }
        if (isLoadingForwards && absolutePosition > getLoaderPositionForwards()) {
            cardPosition++
        }
        for (i in innerLists.indices) {
            val innerListItemCount = innerLists[i].run {
                if (loadStripsInline) {
                    size(showHeaders, showFilters)
                } else {
                    getVerticalItemCountInList(showHeaders, showFilters)
                }
            }
            if (absolutePosition < cardPosition + innerListItemCount) {
                // The result counts from the first row of the section, so header and filter rows
                // are included; any non-spinner row inside a section gives a value, not only card
                // rows.
                return absolutePosition - cardPosition
            }
            cardPosition += innerListItemCount
        }
        return -1
    }

    /**
     * Returns the recyclerview-wise position of a card relative to its headers.
     * This is how headers are currently expected to represent this index.
     * Returns -1 if position can't be found.
     */
    fun getCardRelativePositionInSegment(absolutePosition: Int): Int {
        //Spinner position
        if (isSpinnerPosition(absolutePosition)) {
            return -1
        }

        var cardPosition = 0
        if (isLoadingBackwards && absolutePosition > getLoaderPositionBackwards()) {
            cardPosition++
        }
        if (isLoadingForwards && absolutePosition > getLoaderPositionForwards()) {
            cardPosition++
        }
        for (i in innerLists.indices) {
            val innerListItemCount = innerLists[i].run {
                if (loadStripsInline) {
                    size(showHeaders, showFilters)
                } else {
                    getVerticalItemCountInList(showHeaders, showFilters)
                }
            }
            if (absolutePosition < cardPosition + innerListItemCount) {
                val newPosition = absolutePosition - cardPosition
                // For a card, its index among the section's segmented objects is measured from the
                // previous segment header, e.g. index 5 with findPreviousHeader giving 3 returns
                // 5-3-1 = 1.
                val adjacent = innerLists[i].getObject(newPosition, showHeaders, showFilters)
                if (adjacent is ViewModelCard) {
                    val segmentedCards = innerLists[i].segmentedCards
                    val calculatedNewPosition = segmentedCards.getObjects().indexOf(adjacent)
                    val segmentIndex = segmentedCards.findPreviousHeader(calculatedNewPosition)
                    return if (segmentIndex != null) {
                        calculatedNewPosition - segmentIndex - 1
                    } else {
                        newPosition
                    }
                }
                // Non-card rows, and cards with no previous header, keep the plain offset within
                // the section.
                return newPosition
            }
            cardPosition += innerListItemCount
        }
        return -1
    }

    /**
     * Mirrors getCardAbsolutePosition without the segment and notification offsets: section start,
     * shown header, shown filters, then the notification index; returns -1 for out-of-range
     * indexes.
     */
    fun getNotificationAbsolutePosition(innerListIndex: Int, notificationIndex: Int): Int {
        var absolutePosition = -1
        //In range check
        if (innerListIndex < innerLists.size && notificationIndex < innerLists[innerListIndex].notificationCount) {
            //Use InnerList position in listView to calculate notification position in listView
            absolutePosition = getInnerListAbsolutePosition(innerListIndex) + if (showHeaders && innerLists[innerListIndex].hasHeader()) 1 else 0

            //Add filter count to offset
            absolutePosition += if (showFilters) {
                innerLists[innerListIndex].filterCount
            } else {
                0
            }
            //Add notificationIndex to offset
            if (loadStripsInline || !innerLists[innerListIndex].isStrip) {
                absolutePosition += notificationIndex
            }

            //Offset spinner position
            if (isLoadingBackwards && absolutePosition >= getLoaderPositionBackwards()) {
                absolutePosition++
            }
            if (isLoadingForwards && absolutePosition >= getLoaderPositionForwards()) {
                absolutePosition++
            }
        }
        return absolutePosition
    }

    /**
     * Sum of the rows of all earlier sections, without spinner rows; callers add spinner offsets
     * themselves. An index past the end gives -1.
     */
    fun getInnerListAbsolutePosition(innerListIndex: Int): Int {
        //In range check
        if (innerListIndex < innerLists.size) {
            var absolutePosition = 0
            for (i in innerLists.indices) {
                if (i == innerListIndex) {
                    return absolutePosition
                }
                absolutePosition += if (loadStripsInline) {
                    innerLists[i].size(showHeaders, showFilters)
                } else {
                    innerLists[i].getVerticalItemCountInList(showHeaders, showFilters)
                }
            }
        }
        return -1
    }

    /**
     * Sections whose filters are null are skipped; the first section containing the filter wins.
     */
    fun findInnerListPositionOfFilter(filter: AppUiFilter?): Int {
        innerLists.forEachIndexed { index, innerList ->
            innerList.filters?.let {
                if (it.contains(filter)) {
                    return index
                }
            }
        }
        return -1
    }

    /**
     * Returns the index of the first card in the inner list matching the predicate, or -1
     */
    fun findCardFromInnerList(innerListIndex: Int, predicate: (ViewModelCard) -> Boolean): Int {
        // The index is used directly, so an index outside innerLists throws
        // IndexOutOfBoundsException from the list access.
        innerLists[innerListIndex].cards.forEachIndexed { index, viewModelCard ->
            if (predicate.invoke(viewModelCard)) {
                return index
            }
        }
        return -1
    }

    /**
     * Find absolute index for live card from current channel.
     */
    fun findAndSelectLivePositionCard(millis: Int, duration: Int, broadcastService: String?) {
        // Negative position or duration is ignored, so no card is selected.
        if (millis > -1 && duration > -1) {
            selectLivePositionCard(millis, duration, broadcastService)
        }
    }

    private fun selectLivePositionCard(positionMillis: Int, duration: Int, broadcastService: String?) {
        // Converts the player position into wall-clock time, e.g. now 1,000,000, duration 600,000
        // and position 300,000 give 400,000 + 310,000 = 710,000.
        val currentTimeMillis = Utils.currentTime.millis
        val startDatePosition = currentTimeMillis - duration
        val positionTime = startDatePosition + (positionMillis + 10000)
        // Only horizontal sections with no image and small size take part; every other section is
        // left untouched.
        innerLists.filter { it.style.layout == AppUiListStyle.Layout.Horizontal && it.style.image == AppUiListStyle.Image.None && it.style.size == AppUiListStyle.Size.Small }
            .forEach {
                // Prefers the program airing at positionTime; it is selected, its end time starts
                // the timer, and the section's loader is told to select it.
                val currentProgram = it.cards.withIndex().firstOrNull { indexedCard -> predicateCurrentProgram(indexedCard.value, broadcastService, positionTime) }
                if (currentProgram != null) {
                    selectAndHighlightCard(currentProgram.value, currentProgram.index)

                    val broadcastEndDate = currentProgram.value.broadcastEndDate?.millis
                    broadcastEndTimeTimer(broadcastEndDate, positionTime, broadcastService)
                    it.contentLoader?.setSelectedCard(currentProgram.value.isBroadcastCurrent, currentProgram.index, true, currentProgram.value)
                } else {
                    // With no current program, the first program of the channel still ending after
                    // positionTime is selected instead, and no timer is started.
                    val activeCardForNextProgram = it.cards.withIndex().firstOrNull { indexedCard ->
                        predicateProgramWitEndDateInFuture(indexedCard.value, broadcastService, positionTime)
                    }
                    if (activeCardForNextProgram != null) {
                        selectAndHighlightCard(activeCardForNextProgram.value, activeCardForNextProgram.index)
                        it.contentLoader?.setSelectedCard(false, activeCardForNextProgram.index, true, activeCardForNextProgram.value)
                    }
                }
            }
    }

    /**
     * Timer callback: the channel's selected cards go back to the grey channel colour, then the
     * next program ending after time is selected and the timer is re-armed with its end time.
     */
    fun findNextProgramStartTime(time: Long, channel: String) {
        innerLists.filter { it.style.layout == AppUiListStyle.Layout.Horizontal && it.style.image == AppUiListStyle.Image.None && it.style.size == AppUiListStyle.Size.Small }
            .forEach { list ->
                list.cards.filter { it.broadcastService == channel && it.selected.get() }.forEach { card ->
                    val backgroundGrey = resources.getString(R.color.selected_background)
                    card.setBackgroundColor(backgroundGrey)
                }
                val activeCardForNextProgram = list.cards.withIndex().firstOrNull { indexedCard ->
                    predicateProgramWitEndDateInFuture(indexedCard.value, channel, time)
                }
                if (activeCardForNextProgram != null) {
                    selectAndHighlightCard(activeCardForNextProgram.value, activeCardForNextProgram.index)
                    val providerBroadcastEndDate = activeCardForNextProgram.value.broadcastEndDate?.millis
                    broadcastEndTimeTimer(providerBroadcastEndDate, time, channel)
                }
            }
    }

    /**
     * Clears the selected flag on every card of every section, not only those in the live-style
     * sections.
     */
    private fun collapseAllCards() {
        innerLists.forEach {
            val cards = it.cards
            cards.forEach loop@{ card ->
                if (card.selected.get()) {
                    card.selected.set(false)
                }
            }
        }
    }

    fun highlightCurrentChannelCards(broadcastService: String?) {
        // In the live-style sections every non-live-header card with an id on this channel turns
        // grey and every other card has its background cleared, so a previous channel's highlight
        // disappears.
        innerLists.filter { it.style.layout == AppUiListStyle.Layout.Horizontal && it.style.image == AppUiListStyle.Image.None && it.style.size == AppUiListStyle.Size.Small }
            .forEach { list ->
                list.cards.filterNot {
                    it.isLiveHeaderCard
                }.forEach { card ->
                    val backgroundColorGrey = if (card.broadcastService == broadcastService && card.id != null) {
                        val backgroundGrey = resources.getString(R.color.selected_background)
                        backgroundGrey
                    } else {
                        null
                    }

                    card.setBackgroundColor(backgroundColorGrey)
                }
            }
    }

    /**
     * Selects and highlights the card matching the given media in every inner list.
     */
    fun highlightSelectedCard(card: ICommonMediaInfo) {
        // Each section with a match calls selectAndHighlightCard, which clears all selections
        // first, so when several sections match only the card in the last one stays selected.
        innerLists.forEach { list ->
            val matchingCard = list.cards.withIndex().filter { it.value.id != null }.firstOrNull { indexedCard ->
                if (card is ViewModelCard) {
                    card.idAndStartDateAndServiceMatch(indexedCard.value)
                } else {
                    card.id == indexedCard.value.id
                }
            }
            if (matchingCard != null) {
                selectAndHighlightCard(matchingCard.value, matchingCard.index)
                list.contentLoader?.setSelectedCard(false, matchingCard.index, false, matchingCard.value)
            }
        }
    }

    /**
     * Ignores a listener that is already registered, so each is notified at most once per focus
     * change.
     */
    fun addOnFocusChangedListener(listener: FocusChangedListener) {
        if (focusChangedListeners.contains(listener).not()) {
            focusChangedListeners.add(listener)
        }
    }

    fun removeOnFocusChangedListener(listener: FocusChangedListener) {
        if (focusChangedListeners.contains(listener)) {
            focusChangedListeners.remove(listener)
        }
    }

    /**
     * Set card as selected
     * Notify eventbus of the change
     */
    fun setCardSelected(cardSelectedPos: Int) {
        // Only clips and programs can be selected; other cards and non-card rows leave the current
        // selection unchanged.
        val selectedCard = getObjectAtPosition(cardSelectedPos)
        if (selectedCard is ViewModelCard) {
            if (!(selectedCard.isClip || selectedCard.isProgram())) {
                return
            }
            collapseAllCards()

            selectedCard.selected.set(true)
            Timber.d("setCardSelected() called with: cardSelectedPos = [$cardSelectedPos], id is: ${selectedCard.id}")
            bus.post(CardSelectedEvent(selectedCard))

            // Focus listeners receive the adapter position, not a card index.
            onFocusChanged(cardSelectedPos)
        }
    }

    /**
     * Send card change to all subscribed FocusChangeListeners
     */
    open fun onFocusChanged(focusedPosition: Int) {
        // Iterates the live list, so a listener that adds or removes listeners during the callback
        // would change the list mid-iteration.
        for (listener in focusChangedListeners) {
            listener.onFocusChanged(focusedPosition)
        }
    }

    /**
     * Iterate over all subscribed modules to find ViewModelCard with argumented id
     * ID can be null, in which case buffering and playing set to false for all cards
     */
    fun setPlayState(id: String?, buffering: Boolean, playing: Boolean): Int {
        // Returns the row of the last card whose id matches, or -1 when none does or id is null.
        var cardId = -1
        val cardsToUpdate = LinkedList<Int>()
        innerLists.withIndex().forEach { (moduleIndex, list) ->
            list.cards.withIndex().forEach { (cardIndex, card) ->
                if (id != null && id == card.id) {
                    cardId = getCardAbsolutePosition(moduleIndex, cardIndex)
                    cardsToUpdate.add(cardId)
                    card.setIsBuffering(buffering)
                    card.setIsPlaying(playing)
                    if (playing) {
                        bus.post(CardSelectedEvent(card))
                    }
                } else {
                    // Cards that were playing or buffering are queued for a redraw before their
                    // flags are cleared, so only rows whose state actually changes are refreshed
                    // besides the matching ones.
                    if (card.isPlaying().get() || card.isBuffering().get()) {
                        cardsToUpdate.add(getCardAbsolutePosition(moduleIndex, cardIndex))
                    }
                    card.setIsBuffering(false)
                    card.setIsPlaying(false)
                }
            }
        }
        cardsToUpdate.forEach {
            // The UPDATE_PROGRESS payload allows holders to do a partial rebind instead of a full
            // one.
            notifyItemChanged(it, UPDATE_PROGRESS)
        }

        return cardId
    }

    override fun onCardAction(cardViewHolder: CardViewHolder) {
        // A holder that is detached, or an adapter without a RecyclerView, gives NO_POSITION and
        // the analytics context is left unchanged.
        val position = mRecyclerView?.getChildAdapterPosition(cardViewHolder.itemView) ?: RecyclerView.NO_POSITION
        if (position > RecyclerView.NO_POSITION) {
            // The player analytics context comes from the section that owns the tapped row.
            getListAtPosition(position)?.analytics?.let { analyticsParameters ->
                analyticsHelper.setAnalyticsContext(analyticsParameters.context)
                analyticsHelper.currentPlayerAnalyticsContext = analyticsParameters.playerContext
            }
        }
        Timber.d("cardviewholder select")
    }

    /**
     * Override if class extending AbsAppUiListAdapter needs to handle clicks of control items in the cards
     */
    override fun onControlClicked(cardViewHolder: CardViewHolder, appUiMenuChild: AppUiMenuChild) {
        listener?.onControlClick(cardViewHolder, appUiMenuChild)
    }

    fun setCurrentListAsPlaybackContext(card: ICommonMediaInfo) {
        // The first section containing a card with the same non-null id supplies the player
        // analytics context; nothing changes when no section matches.
        innerLists.firstOrNull { list -> card.id != null && list.cards.any { it.id == card.id } }?.analytics?.let {
            analyticsHelper.currentPlayerAnalyticsContext = it.playerContext
        }
    }

    @CallSuper
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Kept so that selection, scrolling and analytics code can reach the view and its context
        // while attached.
        mRecyclerView = recyclerView
    }

    @CallSuper
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        mRecyclerView = null
    }

    fun getFirstVisibleCard(): ViewModelCard? {
        // Works only with a LinearLayoutManager; it scans from the first visible row to the end
        // and returns the first card, which may lie below the visible area.
        mRecyclerView?.layoutManager?.let {
            if (it is LinearLayoutManager) {
                val firstVisible = it.findFirstVisibleItemPosition()
                for (position in firstVisible until itemCount) {
                    val appUiElement = getObjectAtPosition(position)
                    if (appUiElement is ViewModelCard) {
                        return appUiElement
                    }
                }
            }
        }
        return null
    }

    fun createImpressionAnalytics(innerList: InnerList?, viewModelCard: ViewModelCard?, cardIndex: Int): ImpressionAnalytics? {
        // The impression records the section analytics, its listPosition, the row offset within
        // the section, the card id, the action "show" and the current time.
        return if (innerList != null && viewModelCard != null) {
            ImpressionAnalytics(
                innerList.analytics,
                innerList.listPosition,
                cardIndex,
                viewModelCard.id,
                "show",
                Utils.currentTime.millis
            )
        } else {
            null
        }
    }

    fun logAll(tag: String?) {
    }

}
