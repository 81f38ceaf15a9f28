/*
 * Handles a tap in the playback speed list. The tapped row index picks a speed from the adapter's
 * items. That speed is applied through the player params controller and then reported as a
 * development analytics event.
 */
package fi.melrivia.areena.ui.fragment

import android.content.DialogInterface
import java.util.Locale
import tabs.LocalizedListAdapter

class PlaybackSpeedClickListener(
    private val fragment: PlaybackSpeedDialogFragment,
    private val adapter: LocalizedListAdapter<PlaybackSpeedDialogFragment.PlaybackSpeed>
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val viewModel = fragment.viewModel
        val speedValue = adapter.items[which].speedValue
        viewModel.playerParamsController.setPlaybackSpeed(speedValue)
        // Locale.US keeps a dot as the decimal separator, so 1.5 is sent as "1.50" in every
        // locale.
        val formattedSpeed = String.format(Locale.US, "%.2f", speedValue)
        viewModel.analyticsHelper.sendDevelopmentEvent(
            "player.playback_speed.changed",
            null,
            hashMapOf("yle_playback_speed" to formattedSpeed)
        )
    }
}
