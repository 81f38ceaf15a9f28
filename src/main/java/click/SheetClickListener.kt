package click

import android.view.View
import androidx.media3.ui.c_2
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerExpandedFragment
import fi.melrivia.areena.appui.model.ViewModelCard
import messages.SendMessageDialog

/**
 * Runs one of several click actions on [target], chosen by [kind].
 */
class SheetClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                target as c_2.f_2
                val currPos: Int = target.adapterPosition
                val anchorView = target.`this$0`.L
                // Rows 0 and 1 require L to be non-null, or the !! throws; any other row only
                // dismisses w.
                if (currPos == 0) {
                    target.`this$0`.e(target.`this$0`.s, anchorView!!)
                } else if (currPos == 1) {
                    target.`this$0`.e(target.`this$0`.u, anchorView!!)
                } else {
                    target.`this$0`.w.dismiss()
                }
            }
            else -> {
                target as MiniPlayerExpandedFragment
                val activity = target.activity ?: return
                val fragMan = activity.supportFragmentManager ?: return
                // If C finds this tag, no second dialog opens.
                if (fragMan.C("SendMessageFullscreenDialogFragment") != null) {
                    return
                }
                // Returns quietly unless a ViewModelCard is playing, before any event is logged.
                val card = target.viewModel.nowPlaying.value as? ViewModelCard? ?: return
                // Logged only once the dialog is about to open.
                target.viewModel.logEvent("audio_player_message")
                SendMessageDialog().apply {
                    viewModelCard = card
                }.G(fragMan, "SendMessageFullscreenDialogFragment")
            }
        }
    }
}
