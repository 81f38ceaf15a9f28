/*
 * Takes its TrackSelectionState from the fragment arguments under arg_subcontrol and forwards menu
 * choices to it. The size shown as selected comes from the app-wide soft subtitle setting, not
 * from the base class field.
 */
package fi.melrivia.areena.player

import android.os.Build
import android.os.Bundle
import fi.melrivia.areena.util.AppUtils

class PlayerSubtitleFragment : SubtitleMenuFragment() {
    var player: TrackSelectionState? = null

    override fun getSubtitleSize(): Int {
        return AppUtils.instance.getSoftSubsSize()
    }

    override fun getPlayerController(): TrackSelectionState? {
        return player
    }

    override fun setSubtitleSize(position: Int) {
        player?.setSubtitleTrack(position)
    }

    override fun selectSubtitle(subberId: Int) {
        player?.setAudioTrack(subberId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If there are no arguments, or the stored value is not a TrackSelectionState, player
        // stays null and every call forwarded through it does nothing.
        arguments?.let { bundle ->
            val tag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(
                    "arg_subcontrol",
                    TrackSelectionState::class.java
                )
            } else {
                bundle.getSerializable("arg_subcontrol") as TrackSelectionState?
            }

            if (tag is TrackSelectionState) {
                player = tag
            }
        }
    }
}
