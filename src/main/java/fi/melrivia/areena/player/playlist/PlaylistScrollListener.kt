package fi.melrivia.areena.player.playlist

import androidx.recyclerview.widget.RecyclerView

/**
 * Every scroll state change is ignored, because the override does nothing.
 */
class PlaylistScrollListener(val view: PlayerPlaylistView) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    }
}
