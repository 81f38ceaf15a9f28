/*
 * A full-screen bottom sheet that shows a new PlaylistFragment as its content, titled with the
 * playlist action string.
 */
package fi.melrivia.areena.appui.fragment.miniplayer

import androidx.fragment.app.Fragment
import ui.bottomsheet.FullScreenBottomSheetFragment
import com.yle.webtv.R

class PlaylistTabItem : FullScreenBottomSheetFragment() {

    override fun getContentFragment(): Fragment = PlaylistFragment()

    override val title: String
        get() = getString(R.string.action_playlist)
}
