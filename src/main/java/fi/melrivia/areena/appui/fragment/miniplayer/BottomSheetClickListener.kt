/*
 * Handles a click on a bottom sheet, choosing the action by the type code given at construction:
 * the mini player click expands its sheet, while any other code hides the dialog sheet of a
 * full-screen bottom sheet fragment, so the fragment passed in must match the type or the cast
 * throws.
 */
package fi.melrivia.areena.appui.fragment.miniplayer

import android.view.View
import androidx.fragment.app.Fragment
import ui.bottomsheet.FullScreenBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetClickListener(private val fragment: Fragment, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            MINI_PLAYER_CLICK -> {
                (fragment as MiniPlayerFragment).bottomSheetBehavior?.apply {
                    // Only a collapsed sheet is expanded; a click while it is expanded or hidden
                    // leaves the state alone.
                    if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                        state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
            else -> {
                (fragment as FullScreenBottomSheetFragment).also {
                    ((it.dialog as? BottomSheetDialog)?.behavior)?.also { behavior ->
                        behavior.state = BottomSheetBehavior.STATE_HIDDEN
                    }
                }
            }
        }
    }

    companion object {
        const val MINI_PLAYER_CLICK = 0
    }
}
