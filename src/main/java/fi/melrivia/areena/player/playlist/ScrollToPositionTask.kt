/*
 * Scrolls the playlist RecyclerView to a fixed position when run.
 */
package fi.melrivia.areena.player.playlist

class ScrollToPositionTask(val view: PlayerPlaylistView, val position: Int) : Runnable {
    override fun run() {
        view.binding.playlistRecycler.scrollToPosition(position)
    }

}
