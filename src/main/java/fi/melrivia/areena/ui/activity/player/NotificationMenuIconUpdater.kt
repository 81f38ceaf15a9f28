/*
 * Sets the visibility and icon of the activity's notification menu item from an IconState. NORMAL,
 * COLORED and DISABLED each show the item with their own drawable, while HIDDEN hides it.
 */
package fi.melrivia.areena.ui.activity.player

import com.yle.webtv.R
import fi.melrivia.areena.ui.IconState

class NotificationMenuIconUpdater(val activity: AreenaPlayerActivity) : (IconState?) -> Unit {
    override fun invoke(iconState: IconState?) {
        // Nothing is updated until the menu item exists.
        val item = activity.notificationMenuItem ?: return

        // A null state falls to the empty else branch and leaves the item as it was.
        when (iconState) {
            IconState.NORMAL -> {
                item.isVisible = true
                item.setIcon(R.drawable.ic_ds_notification_inactive)
            }
            IconState.COLORED -> {
                item.isVisible = true
                item.setIcon(R.drawable.ic_ds_notification_active)
            }
            IconState.DISABLED -> {
                item.isVisible = true
                item.setIcon(R.drawable.ic_notifications_disabled_24dp)
            }
            IconState.HIDDEN -> {
                item.isVisible = false
            }
            else -> {
            }
        }
    }
}
