/*
 * Switches the notification's target activity with the player state. setPlayerActive(true) makes
 * getActivityClass return AreenaPlayerActivity, and false returns AppUiActivity, which is also the
 * default before any call. Channel setup and refresh do nothing here.
 */
package fi.melrivia.areena.player

import android.content.Context
import fi.melrivia.areena.appui.activity.AppUiActivity
import fi.melrivia.areena.ui.activity.player.AreenaPlayerActivity

class PlayerNotificationController(context: Context) : BasePlayerNotifier(context) {

    var usePlayerActivity: Boolean = false

    override fun getActivityClass(): Class<*> {
        return if (usePlayerActivity) {
            AreenaPlayerActivity::class.java
        } else {
            AppUiActivity::class.java
        }
    }

    override fun refreshNotification() {
    }

    override fun ensureNotificationChannel() {
    }

    override fun setPlayerActive(active: Boolean) {
        usePlayerActivity = active
    }
}
