/*
 * Limits the width of an AppUiNotificationView to maxWidth, checking once after its first layout
 * change.
 */
package fi.melrivia.areena.appui.bindingadapter

import android.view.View

import fi.melrivia.areena.ui.view.AppUiNotificationView

class MaxWidthLayoutChangeListener(
    view: AppUiNotificationView,
    val maxWidth: Int
) : View.OnLayoutChangeListener {
    val view: View = view

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The listener removes itself on its first call, so the check runs once. The relayout is
        // posted so that it is not requested during the current layout pass.
        view.removeOnLayoutChangeListener(this)
        if (this.view.width > maxWidth) {
            this.view.layoutParams.width = maxWidth
            this.view.post { this.view.requestLayout() }
        }
    }
}
