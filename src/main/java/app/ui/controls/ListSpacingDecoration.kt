package app.ui.controls

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.cardlist.CardListAdapter
import com.yle.webtv.R
import fi.melrivia.areena.appui.model.AppUiListStyle
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.model.ViewPresentation
import timber.log.Timber
/**
 * Spacing decoration for list that has span counts.
 */
internal class ListSpacingDecoration(
    /**
     * Number of columns in the current list. Left edge spacing is only applied
     * when this is below 1.
     */
    private val spanCount: Int,
    /**
     * The size of the spacing at the edges of the list, e.g. above the first item.
     */
    private var edgeSpacing: Int,
    /**
     * The size of the spacing between successive list items.
     */
    private val spacing: Int,
    /**
     * Whether to specify top spacing for all items in the list.
     */
    private val topSpacingEnabled: Boolean,
    // Whether the decoration will add left spacing for the first column items.
    private val leftEdgeEnabled: Boolean
) : RecyclerView.ItemDecoration() {

    /**
     * Constructor for spacing decoration used by a list view.
     *
     * @param edgeSpacing vertical spacing above the first item in the list
     * @param spacing vertical spacing between successive items in the list
     */
    internal constructor(edgeSpacing: Int, spacing: Int) : this(1, edgeSpacing, spacing, true, true) {}

    /**
     * E.g. columnCount 3, cellIndex 5: top gets spacing, left gets spacing/2 and right gets
     * edgeSpacing. Inner sides are spacing/2, so two neighbours sum to spacing.
     */
    private fun setGridOffsets(outRect: Rect, columnCount: Int, cellIndex: Int) {
        // cells in the first row and in the outer columns get the edge spacing

        outRect.top = spacing
        if (cellIndex < columnCount) {
            outRect.top = edgeSpacing
        }

        outRect.left = spacing / 2
        outRect.right = spacing / 2

        // columnCount 0 skips both column checks instead of dividing by zero. A negative cellIndex
        // leaves a negative remainder, so neither edge matches.
        if (columnCount > 0 && cellIndex % columnCount == 0) {
            outRect.left = edgeSpacing
        }
        if (columnCount > 0 && cellIndex % columnCount == columnCount - 1) {
            outRect.right = edgeSpacing
        }
    }


    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // Get the delta position for this list and the position of the item relative to
        // the current list.
        val itemPosition = parent.getChildAdapterPosition(view)
        // remainder is the item's index within its section; -1 means it has none.
        var remainder = itemPosition
        var itemCount = 0
        var edgeSpacing = this.edgeSpacing
        val adapter = parent.adapter

        var cardListAdapter: CardListAdapter
        if (null != adapter) {
            itemCount = adapter.itemCount
        }


        // The adapter-specific rules apply only when the view carries an Int presentation tag.
        // Otherwise only the top and left rules at the end apply, using the adapter position.
        if ((adapter is CardListAdapter) && view.tag is Int) {

            cardListAdapter = adapter
            // special positions get no index
            if (cardListAdapter.isSpecialPosition(itemPosition)) {
                remainder = -1
            } else {
                // check if header and footer availablity affects remainder

                var offsetAdded = 0
                // Each header or footer row before this item shifts positions by one.
                if (cardListAdapter.headerIndex >= 0 && itemPosition > cardListAdapter.getHeaderPosition()) {

                    offsetAdded++
                }
                if (cardListAdapter.footerIndex >= 0 && itemPosition > cardListAdapter.getFooterPosition()) {
                    offsetAdded++
                }

                // no index unless the item is found in an inner list
                remainder = -1

                // item is in a card
                val count = cardListAdapter.innerLists.size
                for (i in 0 until count) {
                    val pageList = cardListAdapter.innerLists[i]
                    val itemCount = if (!cardListAdapter.flatList)
                        pageList.getCount(cardListAdapter.showHeader, cardListAdapter.showFooter)
                    else
                        pageList.countItems(cardListAdapter.showHeader, cardListAdapter.showFooter)

                    // item belongs into inner list i
                    if (itemPosition < itemCount + offsetAdded) {

                        remainder = itemPosition - offsetAdded

                        val listItem = pageList.getItem(remainder, cardListAdapter.showHeader, cardListAdapter.showFooter)
                        if (listItem is ViewModelCard) {
                            val cards = pageList.segmentedCards
                            val index = cards.getObjects().indexOf(listItem)
                            val headerIndex = cards.findHeaderIndexBefore(index)
                            // Segmented cards are counted from the nearest header before them,
                            // e.g. card 7 with header 4 gives 2. With no header, the list index is
                            // kept.
                            if (null != headerIndex) {

                                remainder = index - headerIndex - 1
                            }
                        }
                        break
                    } else {
                        // adjust offset
                        offsetAdded += if (!cardListAdapter.flatList)
                            pageList.getCount(cardListAdapter.showHeader, cardListAdapter.showFooter)
                        else
                            pageList.countItems(cardListAdapter.showHeader, cardListAdapter.showFooter)

                    }
                }
            }

            val encodedPresentation: Int = view.tag as Int
            val presentation = ViewPresentation.decode(encodedPresentation)

            val innerList = cardListAdapter.getInnerListAt(itemPosition)


            // This local spanCount hides the constructor value only inside this block.
            var spanCount = 1
            if (null != innerList) {
                spanCount = innerList.countItems(true, true)
            }

            if (presentation.listStyle.layout == AppUiListStyle.Layout.Grid &&
                presentation.listStyle.image === AppUiListStyle.Image.Wide &&
                presentation.listStyle.size === AppUiListStyle.Size.ExtraLarge) {
                // Wide extra-large grids get no offsets at all.
                return
            }


            if (presentation.listStyle.layout == AppUiListStyle.Layout.Vertical) {
                // This assigns a local copy, so the changed edgeSpacing applies to this item only.
                edgeSpacing = spacing
            } else if (presentation.itemType == ViewPresentation.TYPE_HEADER) {
                outRect.left = edgeSpacing
                outRect.right = edgeSpacing
                return
            } else if (null != innerList && presentation.isGrid) {
                spanCount = innerList.spanCount
                val position = remainder
                var column = position
                // A header title takes index 0, so columns start after it. The header itself gets
                // -1, which matches no column edge.
                if (innerList.hasHeaderTitle()) {
                    column--
                }
                if (spanCount != 0) {
                    Timber.d("remainder $column % $spanCount ${column % spanCount}")

                }
                setGridOffsets(outRect, spanCount, column)
                return
            } else if (null != innerList &&
                presentation.listStyle.layout == AppUiListStyle.Layout.Grid &&
                presentation.listStyle.image === AppUiListStyle.Image.Wide &&
                presentation.listStyle.size === AppUiListStyle.Size.Medium) {

                val position = remainder
                var column = position
                if (innerList.hasHeaderTitle()) {
                    column--
                }
                val resources = view.context.resources
                // The first itemCountLarge cards use itemCountLarge columns and the rest use
                // itemCountMedium, counted from the end of the large block. E.g. with large 2 and
                // medium 3, column 4 is cell 2 of the medium grid.
                val itemCountLarge = resources.getInteger(R.integer.spancount_large)
                val itemCountMedium = resources.getInteger(R.integer.spancount_medium)

                // When cardCount exceeds itemCountLarge by fewer than spanCount, every item uses
                // the medium grid.
                if (innerList.getCardCount() > itemCountLarge && innerList.getCardCount() < itemCountLarge + innerList.spanCount) {
                    setGridOffsets(outRect, itemCountMedium, column - itemCountLarge)
                    return
                }

                // Negative columns (the header) and columns past the large block use the medium
                // grid.
                if (column < 0 || column >= itemCountLarge) {
                    setGridOffsets(outRect, itemCountMedium, column - itemCountLarge)
                } else {
                    setGridOffsets(outRect, itemCountLarge, column)
                }
                return

            }

        }

        // Apply top and left spacing.

        if (topSpacingEnabled) {
            // remainder 0 is the first item of its section and gets edgeSpacing; -1 gets spacing.
            outRect.top = if (remainder == 0) edgeSpacing else spacing
        }

        if (leftEdgeEnabled && spanCount < 1) {
            // A layout manager that is not a GridLayoutManager counts as one span, so only
            // remainder 0 gets edgeSpacing.
            val layoutManager = parent.layoutManager

            val gridLayoutManager = layoutManager as? GridLayoutManager
            // Determine whether to apply edgeSpacing or spacing on the left side.
            outRect.left = if (remainder < gridLayoutManager?.spanCount ?: 1) edgeSpacing else spacing
        }

    }
}
