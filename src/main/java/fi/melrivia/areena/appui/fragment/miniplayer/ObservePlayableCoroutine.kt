/*
 * Collects the current media item while the fragment is at least started and updates the expanded
 * player: the song list button shows only for cards with now-playing data, and the autoplay menu
 * item shows only for items that are not live.
 */
package fi.melrivia.areena.appui.fragment.miniplayer

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import fi.melrivia.areena.appui.model.ViewModelCard
import kotlinx.coroutines.flow.collectLatest

class ObservePlayableCoroutine(private val fragment: MiniPlayerExpandedFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.currentMediaInfo
            .flowWithLifecycle(fragment.lifecycle, Lifecycle.State.STARTED)
            .collectLatest { playable ->
                fragment.binding!!.apply {
                    miniplayerControls.buttonSongList.visibility =
                        if ((playable as? ViewModelCard)?.hasNowPlaying() == true) View.VISIBLE else View.GONE
                }
                fragment.autoplayMenuItem?.isVisible = playable != null && !playable.isLive
            }
    }
}
