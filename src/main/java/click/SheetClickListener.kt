/*
 * Opens a full-screen message dialog from the expanded mini player, for any kind. It needs an
 * attached activity, a fragment manager and current media info that is a ViewModelCard. If any of
 * these is missing, the tap ends quietly.
 */
package click

import android.view.View
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerExpandedFragment
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.ui.studiomessage.SendMessageFullscreenDialogFragment

/**
 * Runs one of several click actions on [target], chosen by [kind].
 */
class SheetClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            else -> {
                target as MiniPlayerExpandedFragment
                val activity = target.activity ?: return
                val fragMan = activity.supportFragmentManager ?: return
                // If findFragmentByTag finds this tag, no second dialog opens.
                if (fragMan.findFragmentByTag("SendMessageFullscreenDialogFragment") != null) {
                    return
                }
                val card = target.viewModel.currentMediaInfo.value as? ViewModelCard? ?: return
                // The event is tracked only when a dialog is about to open, after the duplicate
                // and card checks pass.
                target.viewModel.trackEvent("audio_player_message")
                SendMessageFullscreenDialogFragment.newInstance(card)
                    .show(fragMan, "SendMessageFullscreenDialogFragment")
            }
        }
    }
}
