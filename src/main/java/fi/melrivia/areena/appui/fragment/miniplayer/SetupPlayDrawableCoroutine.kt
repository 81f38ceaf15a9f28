/*
 * Keeps the play/pause button icon in step with the media control action while the fragment is at
 * least started, redrawing it with the activity theme on each new value.
 */
package fi.melrivia.areena.appui.fragment.miniplayer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.core.content.res.ResourcesCompat
import com.yle.webtv.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import playback.PlaybackAction

class SetupPlayDrawableCoroutine(private val fragment: MiniPlayerExpandedFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.mediaControlAction
            .flowWithLifecycle(fragment.lifecycle, Lifecycle.State.STARTED)
            .stateIn(fragment.lifecycleScope)
            .collectLatest { action ->
                val drawableId: Int = when (action) {
                    PlaybackAction.PAUSE -> {
                        R.drawable.ic_icon_pause
                    }
                    PlaybackAction.STOP -> {
                        R.drawable.ic_icon_stop
                    }
                    else -> {
                        R.drawable.ic_icon_play
                    }
                }
                fragment.binding!!.miniplayerControls.playPauseToggle.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        fragment.resources,
                        drawableId,
                        fragment.activity?.theme
                    )
                )
            }
    }
}
