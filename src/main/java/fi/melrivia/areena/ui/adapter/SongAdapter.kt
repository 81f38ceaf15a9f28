/*
 * Shows songs in a RecyclerView, with each row bound through data binding to the song's toString
 * text. setItems replaces the whole list in place and redraws every row.
 */
package fi.melrivia.areena.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fi.melrivia.areena.appui.adapter.viewholder.SimpleViewHolder
import androidx.databinding.DataBindingUtil
import app.databinding.SongInfoBinding as LastPlayedListItemBinding
import com.yle.webtv.R
import fi.melrivia.areena.model.Song

/**
 * Adapter for showing music history list items
 */
class SongAdapter (
    private val items: MutableList<Song>): RecyclerView.Adapter<SimpleViewHolder>() {

    fun setItems(newItems: List<Song>) {
        items.clear()
        items.addAll(newItems)
        // This redraws every row, with no per-item change animation.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {

        val binding = DataBindingUtil.inflate<LastPlayedListItemBinding>(
            LayoutInflater.from(parent.context), R.layout.last_played_list_item, parent,
                false)
        return SimpleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        val song = items[position]
        // data binding variable id of the item text
        holder.binding.setVariable(128, song.toString())
    }

    override fun getItemCount() = items.size
}
