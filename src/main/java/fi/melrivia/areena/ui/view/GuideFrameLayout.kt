/*
 * Frame layout that turns the window insets it receives into its own margins. Both inset callbacks
 * lead to applyInsets, which records the insets, adds them to base margins of zero and writes the
 * sum into the view's margin layout params. It writes zeros instead when multi-window mode is on
 * or the view does not fit system windows. setMultiWindowMode reapplies the last recorded insets,
 * so a mode change takes effect without waiting for new insets.
 */
package fi.melrivia.areena.ui.view

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import timber.log.Timber
/**
 * FrameLayout that applies the system window insets as its margins.
 */
class GuideFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    // Base margins to which the insets are added.
    private lateinit var originalMargins: Rect
    /**
     * Last insets applied to the margins.
     */
    private lateinit var mLastKnownInsets: Rect
    private var multiWindowMode = false
    /**
     * Needs originalMargins to be set first. The layout params must be MarginLayoutParams, or the
     * cast below throws. For example, a 63 px top inset with zero base margins gives a top margin
     * of 63, or 0 in multi-window mode.
     */
    private fun applyInsets(insets: Rect) {
        mLastKnownInsets = insets

        val layoutMargins = originalMargins
        val bottomMargin = layoutMargins.bottom + insets.bottom
        val rightMargin = layoutMargins.right + insets.right
        val topMargin = layoutMargins.top + insets.top
        val leftMargin = layoutMargins.left + insets.left

        // Make sure there are layout params to set the margins on.
        if (layoutParams == null)
            // In the init call the view has no parent yet, so full-size margin params are created
            // here to hold the margins.
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

        // Margins are reset in multi-window mode or when not fitting system windows.
        val finalBottomMargin = if (multiWindowMode || !fitsSystemWindows) 0 else bottomMargin
        val finalRightMargin = if (multiWindowMode || !fitsSystemWindows) 0 else rightMargin
        val finalTopMargin = if (multiWindowMode || !fitsSystemWindows) 0 else topMargin
        val finalLeftMargin = if (multiWindowMode || !fitsSystemWindows) 0 else leftMargin
        val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
        marginLayoutParams.setMargins(
            finalLeftMargin, finalTopMargin,
            finalRightMargin, finalBottomMargin
        )
    }

    @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        // Converts the system window insets into a Rect and applies them; the insets are returned
        // unconsumed, so other views still receive them.
        fitSystemWindows(
            Rect(
                insets.systemWindowInsetLeft,
                insets.systemWindowInsetTop,
                insets.systemWindowInsetRight,
                insets.systemWindowInsetBottom
            )
        )
        return insets
    }

    override fun fitSystemWindows(insets: Rect): Boolean {
        applyInsets(insets)
        // Returning false reports that the insets were not consumed.
        return false
    }

    init {
        // Applies the zero base margins once at construction. This also sets mLastKnownInsets, so
        // setMultiWindowMode can run before any insets arrive.
        if (!::originalMargins.isInitialized) {
            originalMargins = Rect(0, 0, 0, 0)
        }
        applyInsets(originalMargins)
    }

    fun setMultiWindowMode(multiWindowMode: Boolean) {
        Timber.d("multiWindow: %b", multiWindowMode)
        this.multiWindowMode = multiWindowMode
        applyInsets(mLastKnownInsets)
    }
}
