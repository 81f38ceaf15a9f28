package fi.melrivia.areena.ui.view

import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import fi.melrivia.areena.util.dpToPixel
import timber.log.Timber

/**
 * Transient bottom bar showing a message with an optional icon inside the given parent
 */
class InlineNotification(parent: ViewGroup, content: InlineNotificationView) :
    BaseTransientBottomBar<InlineNotification>(parent, content, content) {

    companion object {
        /**
         * 0 equals the library's LENGTH_LONG value.
         */
        private const val NOTIFICATION_DURATION = 0
        private const val NOTIFICATION_PADDING_DP = 8

        /**
         * Utility function for creating a snackbar with default params
         * @param targetParent - a view to which the created snackbar will attach itself to
         * @param stringRes - string resource for a text of the snackbar
         * @param icon - optional icon resource
         * @param increaseMarginBottom - optional increase applied to the bottom margin of the target parent
         * @return Snackbar instance to be shown, or null if it could not be created
         */
        fun make(targetParent: ViewGroup, @StringRes stringRes: Int, @DrawableRes icon: Int? = null, increaseMarginBottom: Int = 0): InlineNotification? {
            val text = targetParent.resources.getString(stringRes)
            return make(targetParent, text, icon, increaseMarginBottom)
        }

        /**
         * @param icon - optional icon resource
         * @param increaseMarginBottom - optional increase applied to the bottom margin of the target parent
         */
        fun make(targetParent: ViewGroup, message: String, @DrawableRes icon: Int? = null, increaseMarginBottom: Int = 0): InlineNotification? {
            // Any failure returns null instead of throwing, including a parent whose layout params
            // are not CoordinatorLayout.LayoutParams. The failure is logged only at verbose level.
            return try {
                val alertView = InlineNotificationView(targetParent.context)
                val layoutParams = CoordinatorLayout.LayoutParams(
                    CoordinatorLayout.LayoutParams.MATCH_PARENT,
                    CoordinatorLayout.LayoutParams.WRAP_CONTENT,
                )
                alertView.setPadding(
                    targetParent.context.dpToPixel(NOTIFICATION_PADDING_DP),
                    targetParent.context.dpToPixel(NOTIFICATION_PADDING_DP),
                    targetParent.context.dpToPixel(NOTIFICATION_PADDING_DP),
                    targetParent.context.dpToPixel(NOTIFICATION_PADDING_DP),
                )
                alertView.layoutParams = layoutParams
                // Update bottom margin for attached view:
                targetParent.run {
                    val params = this.layoutParams as CoordinatorLayout.LayoutParams
                    val newMarginBottom = params.bottomMargin + increaseMarginBottom
                    params.setMargins(
                        params.leftMargin,
                        params.topMargin,
                        params.rightMargin,
                        newMarginBottom
                    )
                    this.layoutParams = params
                }

                alertView.textViewMessage.text = message
                if (icon != null) {
                    alertView.image.setImageResource(icon)
                    alertView.image.visibility = View.VISIBLE
                } else {
                    alertView.image.visibility = View.GONE
                }

                // The same view serves as both the bar's content and its ContentViewCallback.
                InlineNotification(targetParent, alertView).setDuration(NOTIFICATION_DURATION)
                    .addCallback(object : BaseTransientBottomBar.BaseCallback<InlineNotification>() {
                        override fun onDismissed(transientBottomBar: InlineNotification?, event: Int) {
                            // Revert the bottom margin increase applied for this notification:
                            targetParent.run {
                                val params = this.layoutParams as CoordinatorLayout.LayoutParams
                                params.setMargins(
                                    params.leftMargin,
                                    params.topMargin,
                                    params.rightMargin,
                                    params.bottomMargin - increaseMarginBottom
                                )
                                this.layoutParams = params
                            }
                        }
                    })
            } catch (e: Exception) {
                Timber.v(e)
                null
            }
        }
    }

    init {
        // The bar's own wrapper is made transparent and unpadded, so only the inflated
        // notification layout is visible.
        view.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
        view.setPadding(0, 0, 0, 0)
    }
}
