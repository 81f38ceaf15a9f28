/*
 * Shows a list of Song rows in a RecyclerView. Each row is inflated through data binding, and the
 * Song at that position is handed to the binding's song variable. The displayed list is the one
 * passed to the constructor, refilled in place by setItems.
 */
package fi.melrivia.areena.ui.songlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SongInfoBinding
import com.yle.webtv.R
import fi.melrivia.areena.BR
import fi.melrivia.areena.appui.adapter.viewholder.SimpleViewHolder
import fi.melrivia.areena.model.Song

class SongAdapter(private val items: MutableList<Song>) : RecyclerView.Adapter<SimpleViewHolder>() {
    /**
     * Mutates the constructor's list rather than swapping it, so the caller's list sees the
     * change. notifyDataSetChanged then rebinds every visible row.
     */
    fun setItems(newItems: List<Song>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = DataBindingUtil.inflate<SongInfoBinding>(layoutInflater, R.layout.last_played_list_item, parent, false)
        return SimpleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        holder.binding.setVariable(BR.song, items[position])
    }

    override fun getItemCount() = items.size
}
