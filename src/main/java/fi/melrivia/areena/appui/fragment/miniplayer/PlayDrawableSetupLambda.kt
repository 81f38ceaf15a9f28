/*
 * Keeps the collapsed mini player's play/pause button icon in step with the view model's media
 * control action, collecting only while the fragment is started. The suspending stateIn waits for
 * a first value before collecting. collectLatest cancels an unfinished icon update when a newer
 * action arrives.
 */
package fi.melrivia.areena.appui.fragment.miniplayer

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.yle.webtv.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import playback.PlaybackAction

internal class PlayDrawableSetupLambda(private val fragment: MiniPlayerFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.mediaControlAction
            .flowWithLifecycle(fragment.lifecycle, Lifecycle.State.STARTED)
            .stateIn(fragment.lifecycleScope)
            .collectLatest { playbackAction ->
                val drawableID = when (playbackAction) {
                    PlaybackAction.PAUSE -> R.drawable.cast_ic_mini_controller_pause
                    PlaybackAction.STOP -> R.drawable.cast_ic_mini_controller_stop
                    else -> R.drawable.cast_ic_mini_controller_play
                }

                val playDrawable = ResourcesCompat.getDrawable(
                    fragment.resources, drawableID, fragment.activity?.theme
                )

                // binding must be non-null whenever an action is collected.
                fragment.binding!!.miniplayerCollapsed.miniplayerPlayPauseToggle.setImageDrawable(playDrawable)
            }
    }
}
