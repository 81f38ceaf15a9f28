/*
 * Shows a list of strings in a RecyclerView: each row inflates BaseTextBinding, is wrapped in an
 * ElementViewHolder, and on bind gets its string through binding variable 103.
 */
package app.ui.cardlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseTextBinding
import fi.melrivia.areena.appui.adapter.viewholder.ElementViewHolder

class DetailsListAdapter(items: ArrayList<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: List<String> = items

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val vh = viewHolder as ElementViewHolder
        val item = items[position]
        // The cast holds because onCreateViewHolder below is the only place this adapter creates
        // holders.
        vh.binding.setVariable(103, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = BaseTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ElementViewHolder(binding)
    }

}
