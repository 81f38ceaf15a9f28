/*
 * Computes the spacing around each RecyclerView item. getItemOffsets first tries adapter-specific
 * rules, which apply when the adapter is an AbsAppUiListAdapter and the view's tag holds an
 * Int-encoded ViewPresentation. Otherwise it falls back to simple top and left offsets. The
 * grid-like branches hand off to setOffsets, which gives each side either edgePadding or half of
 * itemSpacing, depending on the item's row and column. The secondary constructors either fix
 * spanCount at 1 or read both paddings from dimension resources as pixel sizes.
 */
package fi.melrivia.areena.ui.view

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import fi.melrivia.areena.appui.adapter.AbsAppUiListAdapter
import fi.melrivia.areena.appui.adapter.InnerList
import fi.melrivia.areena.appui.model.AppUiListStyle
import fi.melrivia.areena.model.ViewPresentation
import fi.melrivia.areena.shared.R

import timber.log.Timber

/**
 * spanCount is used only to decide whether the fallback path sets a left offset. isAddTopBottom
 * and isAddLeftRight turn the fallback top and left offsets on.
 */
class RecyclerItemSpaceDecoration(
        private var spanCount: Int,
        private var edgePadding: Int, // Margin to top/bottom/left/right (In pixels)
        private var itemSpacing: Int, // Space between items
        val isAddTopBottom: Boolean,
        val isAddLeftRight: Boolean) : RecyclerView.ItemDecoration() {

    /**
     * @param edgePadding  margin to top/bottom/left/right (In pixels)
     * @param itemPadding  space between items
     */
    constructor(edgePadding: Int, itemPadding: Int, addTopBottom: Boolean, addLeftRight: Boolean)
            : this(1, edgePadding, itemPadding, addTopBottom, addLeftRight)

    /**
     * @param edgePaddingRes  resource of margin to top/bottom/left/right
     * @param itemPaddingRes  resource of space between items
     */
    constructor(spanCount: Int, context: Context, @DimenRes edgePaddingRes: Int, @DimenRes itemPaddingRes: Int,
                addTopBottom: Boolean, addLeftRight: Boolean)
            : this(spanCount,
            context.resources.getDimensionPixelSize(edgePaddingRes),
            context.resources.getDimensionPixelSize(itemPaddingRes),
            addTopBottom, addLeftRight)

    fun getSpanCount() = spanCount

    fun getEdgePadding() = edgePadding

    fun getItemSpacing() = itemSpacing

    override
    fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // This starts as the adapter position. For app-UI adapters it is replaced by the card's
        // position within its segment.
        var cardPositionInSegment = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        val itemCount = adapter?.itemCount ?: 0
        var itemEdgePadding = edgePadding

        // The adapter-specific rules need the encoded presentation stored in the tag. Any other
        // view goes straight to the fallback.
        if (adapter is AbsAppUiListAdapter && view.tag is Int) {
            val adapterPosition = cardPositionInSegment
            cardPositionInSegment = adapter.getCardRelativePositionInSegment(adapterPosition)
            val presentation = ViewPresentation.decode(view.tag as Int)
            val innerList = adapter.getListAtPosition(adapterPosition)
            innerList?.size(true, true)
            if (presentation.listStyle.layout == AppUiListStyle.Layout.Grid &&
                    presentation.listStyle.image == AppUiListStyle.Image.Wide &&
                    presentation.listStyle.size == AppUiListStyle.Size.ExtraLarge) {
                // Extra large wide grid items get no offsets.
                return
            } else if (presentation.listStyle.layout == AppUiListStyle.Layout.Vertical) {
                // Only this item uses itemSpacing as the edge padding.
                itemEdgePadding = itemSpacing
            } else if (presentation.itemType == ViewPresentation.TYPE_HEADER) {
                outRect.left = edgePadding
                outRect.right = edgePadding
                return
            } else if (innerList != null && presentation.isGrid) {
                // A grid view.
                val spanCount = innerList.spanCount
                if (innerList.hasHeader()) {
                    // The header takes the segment's first slot, so the cards are shifted back by
                    // one and the first card becomes position 0.
                    cardPositionInSegment -= 1
                }
                // Int modulo by zero throws, so the log is skipped when the span count is zero.
                if (spanCount != 0) {
                    Timber.d("remainder ${cardPositionInSegment} % ${spanCount} ${cardPositionInSegment % spanCount}")
                }
                setOffsets(outRect, spanCount, cardPositionInSegment)
                return
            } else if (innerList != null &&
                    presentation.listStyle.layout == AppUiListStyle.Layout.Grid &&
                    presentation.listStyle.image == AppUiListStyle.Image.Wide &&
                    presentation.listStyle.size == AppUiListStyle.Size.Medium) {

                if (innerList.hasHeader()) {
                    cardPositionInSegment -= 1
                }

                val resources = view.context.resources
                val spanCountLarge = resources.getInteger(R.integer.spancount_large)
                val spanCountMedium = resources.getInteger(R.integer.spancount_medium)

                // The first cards use the large span count, the rest the medium one.
                val isFirstTodayGame = (innerList.cardCount <= spanCountLarge ||
                        innerList.cardCount >= innerList.spanCount + spanCountLarge) &&
                        cardPositionInSegment >= 0 && cardPositionInSegment < spanCountLarge
                // Example: with spanCountLarge 2 and spanCountMedium 3, a card at position 3 fails
                // the range check and becomes 1. setOffsets then puts it in the top row of the
                // medium grid, with edgePadding on top and itemSpacing/2 on both sides.
                val spanCount = if (isFirstTodayGame) {
                    spanCountLarge
                } else {
                    // Medium cards are renumbered from 0 so that setOffsets finds their row and
                    // column in the smaller grid.
                    cardPositionInSegment -= spanCountLarge
                    spanCountMedium
                }
                setOffsets(outRect, spanCount, cardPositionInSegment)
                return
            }
        }

        if (isAddTopBottom) {
            // Only the card at position 0 gets itemEdgePadding above it. Every other position,
            // including a negative one, gets itemSpacing.
            outRect.top = if (cardPositionInSegment == 0) itemEdgePadding else itemSpacing
        }
        // This runs only when this decoration's spanCount is below 1. The first grid.spanCount
        // positions get itemEdgePadding on the left, and the rest get itemSpacing. The count is 1
        // when the layout manager is not a GridLayoutManager.
        if (isAddLeftRight && spanCount < 1) {
            val grid = parent.layoutManager as? GridLayoutManager
            outRect.left = if (cardPositionInSegment < (grid?.spanCount ?: 1)) itemEdgePadding else itemSpacing
        }
    }

    /**
     * Positions below spanCount count as the top row, and the column is position % spanCount. For
     * spanCount 3, position 5 gets itemSpacing on top, itemSpacing/2 on the left and edgePadding
     * on the right, since 5 % 3 is 2. With spanCount 0 only the top rule applies, and both sides
     * stay at itemSpacing/2.
     */
    private fun setOffsets(outRect: Rect, spanCount: Int, position: Int) {
        outRect.top = itemSpacing
        if (position < spanCount) {
            // Item is in the top row
            outRect.top = edgePadding
        }
        outRect.left = itemSpacing / 2
        outRect.right = itemSpacing / 2
        if (spanCount > 0 && position % spanCount == 0) {
            // Item is in the left edge
            outRect.left = edgePadding
        }
        if (spanCount > 0 && position % spanCount == spanCount - 1) {
            // Item is in the right edge
            outRect.right = edgePadding
        }
    }
}
