/*
 * Maps a BottomSheetBehavior state constant to its constant's name, or to UNKNOWN with the raw
 * value for any other input.
 */
package fi.melrivia.areena.util.extension

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Returns readable BottomSheetBehavior state string
 */
fun bottomSheetBehaviorStateToString(state: Int?): String {
    // The nullable Int is compared with each constant, so a null state matches no branch and
    // yields "UNKNOWN(null)".
    return when (state) {
        BottomSheetBehavior.STATE_EXPANDED -> "STATE_EXPANDED"
        BottomSheetBehavior.STATE_COLLAPSED -> "STATE_COLLAPSED"
        BottomSheetBehavior.STATE_DRAGGING -> "STATE_DRAGGING"
        BottomSheetBehavior.STATE_SETTLING -> "STATE_SETTLING"
        BottomSheetBehavior.STATE_HIDDEN -> "STATE_HIDDEN"
        BottomSheetBehavior.STATE_HALF_EXPANDED -> "STATE_HALF_EXPANDED"
        else -> "UNKNOWN($state)"
    }
}
