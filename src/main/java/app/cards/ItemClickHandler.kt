/*
 * Moves the selection to the clicked card: every selected item is cleared and rebound, then the
 * clicked item is marked and rebound. The listener hears of the position 300 ms later, on the row
 * view's handler.
 */
package app.cards

import android.view.View

class ItemClickHandler(
    private val holder: CardsAdapter.ViewHolder,
    private val adapter: CardsAdapter,
    private val item: CardsAdapter.Item
) : View.OnClickListener {
 
    override fun onClick(view: View) {
        // This is read at click time, not bind time, so it reflects later moves of the row.
        val position = holder.bindingAdapterPosition
        adapter.items.forEachIndexed { index, indexedItem ->
            if (indexedItem.selected) {
                // Disable previously selected item
                indexedItem.selected = false
                adapter.notifyItemChanged(index)
            }
        }
 
        // Enable clicked item
        item.selected = true
        adapter.notifyItemChanged(position)
 
        holder.itemView.postDelayed(
            {
                // Inform listener
                adapter.itemClickListener?.onItemClick(position)
            },
            300
        )
    }
}
