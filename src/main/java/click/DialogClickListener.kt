/*
 * Handles taps for three unrelated screens by casting target to the type its kind implies. Kind 1
 * moves an EPG fragment to the next day. Kind 2 opens a song list dialog from the expanded mini
 * player. Any other kind hides the custom chat input in the player activity. A target that does
 * not match its kind throws ClassCastException.
 */
package click

import android.view.View
import com.yle.webtv.R
import fi.melrivia.areena.appui.epg.EpgFragment
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerExpandedFragment
import fi.melrivia.areena.ui.activity.player.AreenaPlayerActivity
import fi.melrivia.areena.ui.fragment.CustomChatInputFragment
import fi.melrivia.areena.ui.songlist.SongListTab
import java.util.Calendar

/**
 * Runs one of several click actions on [target], chosen by [kind].
 */
class DialogClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                target as EpgFragment
                val currentDate = target.viewModel.currentDate
                val calendar = Calendar.getInstance()
                calendar.time = currentDate
                // Calendar.add rolls over month and year ends, so 31 January becomes 1 February.
                calendar.add(Calendar.DATE, 1)
                target.loadContent(calendar.time)
            }
            2 -> {
                target as MiniPlayerExpandedFragment
                val activity = target.activity ?: return
                val fragMan = activity.supportFragmentManager ?: return
                // The tag check keeps repeated taps from stacking a second song list dialog.
                if (fragMan.findFragmentByTag("SongListDialogFragment") != null) {
                    return
                }
                val mediaInfo = target.viewModel.currentMediaInfo.value ?: return
                val channelId = mediaInfo.id ?: return
                target.viewModel.trackEvent("audio_player_songlist")
                SongListTab().apply { this.channelId = channelId }.show(fragMan, "SongListDialogFragment")
            }
            else -> {
                target as CustomChatInputFragment
                val activity = target.activity as? AreenaPlayerActivity ?: return
                activity.hideCustomInputFragment()
            }
        }
    }
}
