package click

import android.view.View
import androidx.media3.ui.c_2
import com.yle.webtv.R
import fi.melrivia.areena.appui.epg.EpgFragment
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerExpandedFragment
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.ui.activity.player.AreenaPlayerActivity
import fi.melrivia.areena.ui.fragment.CustomInputFragment
import fi.melrivia.areena.ui.songlist.SongListTab
import java.util.Calendar

/**
 * Runs one of several click actions on [target], chosen by [kind].
 */
class DialogClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                target as c_2.a_2
                if (target.`this$0$`.t0 != null && target.`this$0$`.t0!!.isCommandAvailable(29)) {
                    target.`this$0$`.t0!!.setTrackSelectionParameters(target.`this$0$`.t0!!
                        .trackSelectionParameters
                        .buildUpon()
                        .clearOverridesOfType(1)
                        .setTrackTypeDisabled(1, false)
                        .build())
                    target.`this$0$`.r.e[1] =
                        target.`this$0$`.getResources().getString(R.string.exo_track_selection_auto)
                    target.`this$0$`.w.dismiss()
                }
            }
            1 -> {
                target as EpgFragment
                val currentDate = target.viewModel2.selectedDate
                val calendar = Calendar.getInstance()
                calendar.time = currentDate
                calendar.add(Calendar.DATE, 1)
                target.loadContent(calendar.time)
            }
            2 -> {
                target as MiniPlayerExpandedFragment
                val activity = target.activity ?: return
                val fragMan = activity.supportFragmentManager ?: return
                if (fragMan.C("SongListDialogFragment") != null) {
                    return
                }
                val mediaInfo = target.viewModel.nowPlaying.value as ICommonMediaInfo? ?: return
                val channelId = mediaInfo.id ?: return
                target.viewModel.logEvent("audio_player_songlist")
                SongListTab().apply { this.channelId = channelId }.G(fragMan, "SongListDialogFragment")
            }
            else -> {
                target as CustomInputFragment
                val activity = target.activity as? AreenaPlayerActivity ?: return
                activity.hideCustomInputFragment2()
            }
        }
    }
}
