package fi.melrivia.areena.appui.fragment.miniplayer

import android.view.View
import fi.melrivia.areena.ui.fragment.PlaybackSpeedDialogFragment

/**
 * Reports the playback speed click and opens the playback speed dialog.
 */
class PlaybackSpeedClickListener(private val fragment: MiniPlayerExpandedFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.viewModel.sendAudioPlayerAnalytics("audio_player_speed")

        // Showing it through the child fragment manager ties the dialog to this fragment's
        // lifecycle.
        PlaybackSpeedDialogFragment().show(
            fragment.childFragmentManager,
            "playback_speed_dialog"
        )
    }
}
