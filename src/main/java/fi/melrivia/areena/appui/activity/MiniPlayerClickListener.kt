/*
 * Click listener for the mini player whose action is fixed by the integer type given when it is
 * built. Each click changes the fragment's bottom sheet and playback.
 */
package fi.melrivia.areena.appui.activity

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import events.PlaybackAction
import events.PlaybackCommand
import fi.melrivia.areena.appui.fragment.miniplayer.MiniPlayerFragment

private class MiniPlayerClickListener(
    val miniPlayerFragment: MiniPlayerFragment,
    val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Type 0 collapses the sheet and starts playback, any other type closes the mini player
        when (type) {
            0 -> {
                // If the fragment has no bottom sheet behavior, this state change is skipped, but
                // the play command below is still dispatched.
                miniPlayerFragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                miniPlayerFragment.playbackBus.dispatch(PlaybackCommand(PlaybackAction.PLAY))
            }

            else -> {
                miniPlayerFragment.hide()
                miniPlayerFragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
    }
}
