/*
 * Maps a card's action-menu selection to one of its operators and reports it to the holder's
 * listener.
 */
package fi.melrivia.areena.appui.adapter.viewholder

import android.view.MenuItem
import androidx.appcompat.widget.ActionMenuView
import fi.melrivia.areena.appui.model.AppUiMenuChild

class MenuItemClickListener(
    val viewHolder: CardViewHolder,
    val operators: List<AppUiMenuChild>,
) : ActionMenuView.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val menuItemId = item.itemId
        // The item id is the operator's index: with three operators, id 2 selects operators[2] and
        // id 3 is ignored, yet still reported as handled.
        if (menuItemId < operators.size) {
            val operator = operators[menuItemId]
            viewHolder.listener.onOperatorSelected(viewHolder, operator)
        }
        return true
    }
}
