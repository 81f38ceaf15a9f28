package fi.melrivia.areena.player.playlist

import androidx.recyclerview.widget.RecyclerView

/**
 * Tells the playlist manager whether the user is scrolling the list.
 */
class PlaylistScrollListener(val view: PlayerPlaylistView) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        view.manager?.scrolling = newState != RecyclerView.SCROLL_STATE_IDLE
    }
}
