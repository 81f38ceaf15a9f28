/*
 * Shows a fixed list of strings in a details dialog, one inflated list-item binding per string,
 * with the item count equal to the list size.
 */
package fi.melrivia.areena.appui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fi.melrivia.areena.appui.adapter.viewholder.SimpleViewHolder
import fi.melrivia.areena.databinding.DetailsDialogListItemBinding

class DetailsDialogLabelAdapter(val items: List<String>) : RecyclerView.Adapter<SimpleViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder =
        SimpleViewHolder(
            DetailsDialogListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun getItemCount(): Int = items.size

    /**
     * Each position sets its string on the binding by variable id, so an empty list shows no rows.
     */
    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        // Binding variable id of the label text
        holder.binding.setVariable(115, items[position])
    }
}
