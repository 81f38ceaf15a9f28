/*
 * Shows a list of songs in a RecyclerView. Each row is inflated from a data-binding layout and
 * wrapped in an ElementViewHolder, and the song at that position is set on the row's binding. The
 * adapter keeps the list it was given by reference, so callers can change it and then notify.
 */
package fi.melrivia.areena.ui.songlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.yle.webtv.R
import app.databinding.SongInfoBinding
import fi.melrivia.areena.appui.adapter.viewholder.ElementViewHolder
import fi.melrivia.areena.model.Song

class SongListAdapter(songs: ArrayList<Song>) : RecyclerView.Adapter<ElementViewHolder>() {

    val songs: MutableList<Song> = songs

    override fun getItemCount(): Int = songs.size

    override fun onBindViewHolder(holder: ElementViewHolder, position: Int) {
        holder.binding.setVariable(97, songs[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ElementViewHolder {
        // The row is not attached to the parent here, because RecyclerView adds it itself.
        val binding = DataBindingUtil.inflate<SongInfoBinding>(
                LayoutInflater.from(parent.context),
                R.layout.last_played_list_item,
                parent,
                false
        )
        return ElementViewHolder(binding)
    }
}
