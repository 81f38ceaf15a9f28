/*
 * Adds vertical spacing around each RecyclerView item: spacing holds a dimension resource id,
 * resolved to pixels on every call and rounded, e.g. 7.5px gives 8.
 */
package app.ui.controls

import android.graphics.Rect
import android.view.View
import kotlin.math.roundToInt
import androidx.recyclerview.widget.RecyclerView
import com.yle.webtv.R

class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    val spacing = R.dimen.app_ui_recycler_item_spacing

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        (
            view.context.resources.getDimension(spacing)).roundToInt()
            .let {
                // Only top and bottom are set, so two neighbouring items end up two spacings
                // apart.
                outRect.top = it
                outRect.bottom = it
            }
    }
}
