package app.ui.controls

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.yle.webtv.R

/**
 * Adds spacing between recycler view items. Applied to a grid.
 */
internal class GridSpacingDecoration(
        // Number of columns in the grid.
        private val spanCount: Int,
        // Context, used to load dimension resources.
        context: Context) : RecyclerView.ItemDecoration() {

    // The size of the space on the start (left) side of the item.
    private val startSpacing: Int
    // The size of the space on the end (right) side of the item.
    private val endSpacing: Int
    // The size of the space between the rows of items.
    val verticalSpacing: Int

    init {
        startSpacing = context.resources.getDimensionPixelSize(R.dimen.app_ui_horizontal_grid_horizontal_spacing_start)
        endSpacing = context.resources.getDimensionPixelSize(R.dimen.app_ui_horizontal_grid_horizontal_spacing_end)
        verticalSpacing = context.resources.getDimensionPixelSize(R.dimen.app_ui_horizontal_grid_vertical_spacing)
    }

    override fun getItemOffsets(outRect: Rect, view: View,
                                parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val itemPosition = parent.getChildAdapterPosition(view)
        // Positions are row-major and spanCount must be nonzero. E.g. with spanCount 3, position 7
        // is row 2, column 1.
        val row = itemPosition / spanCount
        val column = itemPosition % spanCount

        val isFirstRow = row == 0
        val isLeftEdge = column == 0
        val isRightEdge = column == spanCount - 1

        // Apply spacing in the following order: start (left), end (right),
        // top and bottom. In the above list, "end" means to the right and
        // "start" means to the left.
        outRect.left = if (isFirstRow) 0 else startSpacing
        // End spacing is added to every item whatever its column.
        outRect.right = endSpacing
        // Half of verticalSpacing per side, so two neighbouring halves add up to the full spacing.
        outRect.top = if (isLeftEdge) 0 else verticalSpacing / 2
        outRect.bottom = if (isRightEdge) 0 else verticalSpacing / 2
    }
}
