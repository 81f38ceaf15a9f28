/*
 * A bottom-sheet dialog that shows the play queue under the playlist title, on a gray background,
 * and hosts PlayQueueFragment as its content.
 */
package fi.melrivia.areena.appui.fragment.miniplayer

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import fi.melrivia.areena.R
import fi.melrivia.areena.ui.dialog.AbstractBottomSheetDialogFragment

class PlayQueueBottomSheetDialogFragment : AbstractBottomSheetDialogFragment() {

    companion object {
        const val TAG = "PlayQueueBottomSheetDialogFragment"

        fun newInstance() = PlayQueueBottomSheetDialogFragment().apply {
            arguments = bundleOf(
                    "arg_background_res" to R.color.gray_95
            )
        }
    }

    override val title: String get() = getString(R.string.action_playlist)

    /**
     * A new PlayQueueFragment is created on each call.
     */
    override fun createContent(): Fragment = PlayQueueFragment()
}
