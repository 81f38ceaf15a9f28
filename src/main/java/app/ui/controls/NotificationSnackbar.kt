/*
 * Shows an InlineNotificationView as a bottom bar, passing it as both content view and content
 * callback; the bar's own view is made transparent and unpadded so only the content shows.
 */
package app.ui.controls

import android.view.ViewGroup
import com.google.android.material.snackbar.BaseTransientBottomBar
import compat.ColorCompat

class NotificationSnackbar(parent: ViewGroup, content: InlineNotificationView
) : BaseTransientBottomBar<NotificationSnackbar>(
    parent.context, parent, content, content) {

    init {
        view.setBackgroundColor(
            ColorCompat.getColor(
                view.context,
                android.R.color.transparent
            )
        )
        view.setPadding(
            0,
            0,
            0,
            0)
    }
}
