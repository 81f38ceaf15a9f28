/*
 * Adds spacing between RecyclerView grid items from three dimension resources, using the adapter
 * position split into spanCount groups. Items in the first group (position < spanCount) get no
 * left offset, each span's first slot gets no top offset and its last slot gets no bottom offset.
 * Interior items get half the vertical spacing on each side, so neighbours add up to the full
 * value.
 */
package fi.melrivia.areena.ui.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import fi.melrivia.areena.shared.R

class HorizontalGridItemSpaceDecoration(
    private val spanCount: Int,
    context: Context,
) : RecyclerView.ItemDecoration() {

    private val itemHorizontalSpacingStart: Int =
        context.resources.getDimensionPixelSize(R.dimen.app_ui_horizontal_grid_horizontal_spacing_start)
    private val itemHorizontalSpacingEnd: Int =
        context.resources.getDimensionPixelSize(R.dimen.app_ui_horizontal_grid_horizontal_spacing_end)
    val itemVerticalSpacing: Int =
        context.resources.getDimensionPixelSize(R.dimen.app_ui_horizontal_grid_vertical_spacing)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Worked example, spanCount 3: position 4 gives group 1 and slot 1, so left = start
        // spacing and top = bottom = half the vertical spacing. Position 2 gives group 0 and the
        // last slot, so left = 0 and bottom = 0.
        val itemPosition: Int = parent.getChildAdapterPosition(view)
        val isFirstRow: Boolean = (itemPosition / spanCount) == 0
        val isFirstColumn: Boolean = (itemPosition % spanCount) == 0
        val isLastColumn: Boolean = (itemPosition % spanCount) == (spanCount - 1)

        outRect.left = if (isFirstRow) 0 else itemHorizontalSpacingStart
        outRect.right = itemHorizontalSpacingEnd
        outRect.top = if (isFirstColumn) 0 else itemVerticalSpacing / 2
        outRect.bottom = if (isLastColumn) 0 else itemVerticalSpacing / 2
    }
}
