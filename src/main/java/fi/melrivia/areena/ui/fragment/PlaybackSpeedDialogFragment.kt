/*
 * Builds a titled list dialog of seven fixed playback speeds, slowest first, and uses the
 * activity's MiniPlayerViewModel so that a tap changes the player speed. The enum supplies each
 * speed's numeric value and its localized label. The adapter shows the labels, and
 * PlaybackSpeedClickListener maps the tapped row back to the enum entry at the same index.
 */
package fi.melrivia.areena.ui.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.yle.webtv.R
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerViewModel
import tabs.LocalizedListAdapter

class PlaybackSpeedDialogFragment : DialogFragment() {

    /**
     * Scoped to the activity, so the speed is set on the view model shared with the mini player;
     * the click listener reads it through this property.
     */
    val viewModel: MiniPlayerViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val builder = AlertDialog.Builder(context)

        val playbackSpeeds = mutableListOf<PlaybackSpeed>()

        builder.setTitle(getString(R.string.playback_speed_dialog_title))

        // Order matters because the dialog row index equals the list index, so tapping row 2
        // selects SPEED_1X.
        playbackSpeeds.add(PlaybackSpeed.SPEED_0_50X)
        playbackSpeeds.add(PlaybackSpeed.SPEED_0_75X)
        playbackSpeeds.add(PlaybackSpeed.SPEED_1X)
        playbackSpeeds.add(PlaybackSpeed.SPEED_1_25X)
        playbackSpeeds.add(PlaybackSpeed.SPEED_1_50X)
        playbackSpeeds.add(PlaybackSpeed.SPEED_1_75X)
        playbackSpeeds.add(PlaybackSpeed.SPEED_2X)

        val lla = LocalizedListAdapter(requireContext(), ArrayList(playbackSpeeds))
        val clickListener = PlaybackSpeedClickListener(this, lla)
        builder.setAdapter(lla, clickListener)

        return builder.create()
    }

    enum class PlaybackSpeed (
        val speedValue: Float,
        private val resourceId: Int
    ) : LocalizedListAdapter.LocalizedItem {
        SPEED_0_50X(0.50f, R.string.playback_speed_0_50x),
        SPEED_0_75X(0.75f, R.string.playback_speed_0_75x),
        SPEED_1X(1.0f, R.string.playback_speed_1x),
        SPEED_1_25X(1.25f, R.string.playback_speed_1_25x),
        SPEED_1_50X(1.5f, R.string.playback_speed_1_50x),
        SPEED_1_75X(1.75f, R.string.playback_speed_1_75x),
        SPEED_2X(2.0f, R.string.playback_speed_2x);
        override fun getLocalizedString(context: Context): String {
            return context.getString(resourceId)
        }
    }
}
