/*
 * Enables or disables the activity's notification menu item, and does nothing while that item is
 * null.
 */
package fi.melrivia.areena.ui.activity.player

class NotificationMenuEnabler(val activity: AreenaPlayerActivity) : (Boolean) -> Unit {
    override fun invoke(isEnabled: Boolean) {
        activity.notificationMenuItem?.setEnabled(isEnabled)
    }
}
