/*
 * A full-screen bottom sheet that shows a SongListFragment for the channel id stored in its own
 * arguments.
 */
package fi.melrivia.areena.ui.songlist

import fi.melrivia.areena.util.argument
import androidx.fragment.app.Fragment
import ui.bottomsheet.FullScreenBottomSheetFragment
import com.yle.webtv.R

class SongListTab : FullScreenBottomSheetFragment() {

    var channelId: String by argument()

    override fun getContentFragment(): Fragment {
        // Read into a local first, because inside apply, channelId would refer to the new
        // fragment's property.
        val id = channelId
        return SongListFragment().apply {
            this.channelId = id
        }
    }

    override fun getTitle(): String = getString(R.string.title_song_list)

    companion object
}
