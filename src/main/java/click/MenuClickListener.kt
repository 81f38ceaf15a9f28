/*
 * Handles taps for three views chosen by kind. Kind 1 opens the overflow menu of the first
 * ActionMenuView among a ViewGroup's children. Kind 2 opens a station chooser dialog for the
 * expanded mini player's current card. Any other kind expands a collapsed playlist bottom sheet.
 * Each branch casts target, so a mismatched target throws ClassCastException.
 */
package click

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.ActionMenuView
import fi.melrivia.areena.ui.persistentchilddialog.PersistentChildViewModelCardsDialogModal
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yle.webtv.R
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerExpandedFragment
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.player.playlist.PlayerPlaylistView

/**
 * Runs one of several click actions on [target], chosen by [kind].
 */
class MenuClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> {
                target as ViewGroup
                var menuView: ActionMenuView? = null
                // Only direct children are checked, not nested ones. If none is an ActionMenuView,
                // menuView stays null and the tap does nothing.
                for (i in 0 until target.childCount) {
                    val child = target.getChildAt(i)
                    if (child is ActionMenuView) {
                        menuView = child
                        break
                    }
                }
                menuView?.showOverflowMenu()
            }
            2 -> {
                target as MiniPlayerExpandedFragment
                val activity = target.activity ?: return
                val fragMan = activity.supportFragmentManager ?: return
                // If findFragmentByTag finds anything for this tag, no second dialog opens, so repeated taps show
                // one dialog.
                if (fragMan.findFragmentByTag("PersistentChildViewModelCardsDialogModal") != null) {
                    return
                }
                // If the media info is null or is not a ViewModelCard, the tap ends without a
                // dialog.
                val card = target.viewModel.currentMediaInfo.value as? ViewModelCard ?: return
                // The card's persistentState id is passed along with a handler built on the
                // fragment. The id is null when persistentState is null.
                PersistentChildViewModelCardsDialogModal.show(fragMan,
                    target.getString(R.string.choose_station),
                    card,
                    card.persistentState?.id,
                    MiniPlayerExpandedFragment.CardSelectedHandler(target)
                )
            }
            else -> {
                target as PlayerPlaylistView
                val bottomSheetBehavior = target.behavior
                // Acts only when the state is STATE_COLLAPSED; other states and a null behavior do
                // nothing.
                if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }
}
