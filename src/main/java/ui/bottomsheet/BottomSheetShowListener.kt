/*
 * Stretches a bottom sheet dialog to fill the display plus the top inset once it is shown, and
 * moves top padding from the container view onto the fragment's own root view. onShow ignores any
 * dialog that is not a BottomSheetDialog. It then calls an extension on the fragment, so the
 * fragment's activity, context and view are reached directly. The sheet is forced to the expanded
 * state with the collapsed state skipped, so it cannot rest at a partial height.
 */
package ui.bottomsheet

import android.content.DialogInterface
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.yle.webtv.R
import fi.melrivia.areena.util.extension.findParentWithId

class BottomSheetShowListener(
    val fragment: FullScreenBottomSheetFragment
) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
        val bottomSheetDialog = dialog as? BottomSheetDialog ?: return
        fragment.setupFullHeight(bottomSheetDialog)
    }

    /** Stretches the sheet to the full display height and moves the top inset onto the fragment's root view. */
    private fun FullScreenBottomSheetFragment.setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
        bottomSheet?.let { sheet ->
            val behavior = BottomSheetBehavior.from(sheet)
            val layoutParams = sheet.layoutParams
            var statusBarHeight: Int
            // From API 28 the inset is the display cutout's safe top inset, which falls back to 0
            // when there is no cutout or no attached window. Older versions read the system
            // status_bar_height dimension, or 0 if it is not found.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                statusBarHeight =
                    this.activity?.window?.decorView?.rootWindowInsets?.displayCutout?.safeInsetTop
                        ?: 0
            } else {
                val resourceId = this.requireContext().resources.getIdentifier("status_bar_height", "dimen", "android")
                statusBarHeight = if (resourceId > 0) {
                    this.requireContext().resources.getDimensionPixelSize(resourceId)
                } else {
                    0
                }
            }
            layoutParams?.let {
                val displayMetrics = DisplayMetrics()
                activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
                // For example, a 2000 px display height and an 80 px inset give a sheet 2080 px
                // tall.
                it.height = displayMetrics.heightPixels + statusBarHeight
            }
            sheet.layoutParams = layoutParams
            val containerView = view?.findParentWithId(R.id.container)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
            // With a positive inset, the root view takes the inset as its top padding. Otherwise
            // it takes over the container's existing top padding, which is read before the
            // container's padding is cleared.
            if (statusBarHeight > 0) {
                containerView?.setPadding(0, 0, 0, 0)
                view?.setPadding(0, statusBarHeight, 0, 0)
            } else {
                val defaultTopPadding = containerView?.paddingTop ?: 0
                containerView?.setPadding(0, 0, 0, 0)
                view?.setPadding(0, defaultTopPadding, 0, 0)
            }
        }
    }
}
