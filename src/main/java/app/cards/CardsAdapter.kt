/*
 * Shows a list of titled cards, binding each Item's title and selected flag into a
 * ListitemCardBinding row. Rows that are not selected get an ItemClickHandler. That handler moves
 * the selection in the shared items list and later reports the position through itemClickListener.
 */
package app.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.yle.webtv.databinding.ListitemCardBinding
import java.io.Serializable

class CardsAdapter(
    initialCount: Int
) : RecyclerView.Adapter<CardsAdapter.ViewHolder>() {
 
    /**
     * The whole list is replaced by the owner, and the setter does not notify, so a notify call
     * must follow.
     */
    var items: List<CardsAdapter.Item> = emptyList()
 
    var itemClickListener: CardsAdapter.ItemClickListener? = null
 
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            text = item.title
            isEnabled = item.selected
            // The selected row gets no click listener, so tapping the current choice does nothing.
            if (!item.selected) {
                clickListener = ItemClickHandler(holder, this@CardsAdapter, item)
            } else {
                clickListener = null
            }
        }
    }
 
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ListitemCardBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }
 
    inner class ViewHolder(val binding: ListitemCardBinding) : RecyclerView.ViewHolder(binding.root)
 
    /**
     * selected is mutable so ItemClickHandler can change it in place on the same instances this
     * list holds.
     */
    data class Item(val title: String?, var selected: Boolean) : Serializable
 
    interface ItemClickListener {
        fun onItemClick(position: Int)
    }
 
    override fun getItemCount(): Int = items.size
}
