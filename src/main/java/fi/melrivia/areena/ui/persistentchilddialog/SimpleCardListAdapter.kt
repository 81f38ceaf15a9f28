/*
 * Adapter for a RecyclerView of titled cards, each row bound through ActionTextBinding, where a
 * tap moves the selection to the tapped row. Tapping an unselected row clears every other
 * selection, marks that row and redraws it. After a 300 ms delay it reports the row's position to
 * listener. Items are mutable, and the list is the one the caller passed in, so selection changes
 * are written into the caller's Item objects.
 */
package fi.melrivia.areena.ui.persistentchilddialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ActionTextBinding as ListitemCardBinding
import java.io.Serializable

class SimpleCardListAdapter(
    cards: List<Item>? = null
) : RecyclerView.Adapter<SimpleCardListAdapter.VH>() {
    var listener: Listener? = null

    /**
     * Replacing the list redraws every row through notifyDataSetChanged.
     */
    var items: List<Item> = cards.orEmpty()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflater = LayoutInflater.from(parent.context)

        return VH(ListitemCardBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    /**
     * Only rows that were selected are marked false and get a change notification.
     */
    private fun clearSelections() {
        items.forEachIndexed { index, card ->
            if (card.selected) {
                card.selected = false
                notifyItemChanged(index)
            }
        }
    }

    inner class VH(
        private val binding: ListitemCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Item) {
            binding.setText(item.title)
            // A row's enabled state is set equal to its selected flag.
            binding.setEnabled(item.selected)

            if (!item.selected) {
                binding.setClickListener {
                    // The position is captured at tap time, so the delayed callback reports the
                    // index the row had when it was tapped.
                    val adapterPosition = bindingAdapterPosition

                    // Select this item
                    clearSelections()
                    item.selected = true
                    notifyItemChanged(adapterPosition)

                    itemView.postDelayed(
                        {
                            listener?.onSelected(adapterPosition)
                        },
                        // Show selection for a bit first
                        300
                    )
                }
            } else {
                // A selected row gets no click listener, so tapping it again does nothing.
                binding.setClickListener(null)
            }
        }
    }

    data class Item(
        var title: String?,
        var selected: Boolean
    ) : Serializable

    interface Listener {
        fun onSelected(position: Int)
    }
}
