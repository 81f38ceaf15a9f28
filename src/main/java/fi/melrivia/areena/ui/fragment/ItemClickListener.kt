/*
 * Handles a tap on a SelectionDialogFragment row. For a selectable item it clears every other
 * selection, marks this one and refreshes only the rows that changed; for any tapped row it then
 * posts a ListenerDispatchRunnable with the dialog and the row position, run 200 ms later.
 */
package fi.melrivia.areena.ui.fragment

import android.view.View

class ItemClickListener(
    val holder: SelectionDialogFragment.ItemViewHolder,
    val model: SelectionDialogFragment.Item,
    val dialog: SelectionDialogFragment) : View.OnClickListener  {
    override fun onClick(v: View) {
        val holder = holder
        val model = model
        val dialog = dialog
        val position = holder.adapterPosition
        if (model.isSelectable) {
            dialog.items.forEachIndexed { index, item ->
                if (item.selected) {
                    item.selected = false
                    dialog.itemAdapter.notifyItemChanged(index)
                }
            }
            model.selected = true
            dialog.itemAdapter.notifyItemChanged(position)
        }
        holder.itemView.postDelayed(
                ListenerDispatchRunnable(
                        dialog,
                        position
                ),
                200L
        )
    }
}
