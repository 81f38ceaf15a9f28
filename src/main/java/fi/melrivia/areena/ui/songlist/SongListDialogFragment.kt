/*
 * Bottom-sheet dialog that takes its title from a string resource and hosts a SongListFragment for
 * one channel. newInstance stores the channel id through the argument() delegate before returning
 * the dialog.
 */
package fi.melrivia.areena.ui.songlist

import androidx.fragment.app.Fragment
import fi.melrivia.areena.R
import fi.melrivia.areena.ui.dialog.AbstractBottomSheetDialogFragment
import fi.melrivia.areena.util.argument

class SongListDialogFragment : AbstractBottomSheetDialogFragment() {
    private var channelId: String by argument()

    override val title: String get() = getString(R.string.title_song_list)

    override fun createContent(): Fragment = SongListFragment.newInstance(channelId)

    companion object {
        const val TAG: String = "SongListDialogFragment"

        fun newInstance(channelId: String) = SongListDialogFragment().apply { this.channelId = channelId }
    }
}
