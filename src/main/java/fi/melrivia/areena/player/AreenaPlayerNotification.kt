/*
 * A player notification whose tap opens the player activity for video and the app UI activity
 * otherwise. Playback uses a fixed channel-id string resource, and actions go to the player
 * service.
 */
package fi.melrivia.areena.player

import android.content.Context

import fi.melrivia.areena.R
import fi.melrivia.areena.appui.activity.AppUiActivity
import fi.melrivia.areena.ui.activity.player.AreenaPlayerActivity

/**
 * This class can be used to show a notification for the player.
 */
class AreenaPlayerNotification(context: Context) : PlayerNotification(context) {

    var isVideo = false

    override fun setIsVideo(isVideo: Boolean) {
        this.isVideo = isVideo
    }

    /**
     * The value is read each time the activity is requested, so setIsVideo must be called before
     * then.
     */
    override fun getActivityToLaunch(): Class<*> =
            if (isVideo) AreenaPlayerActivity::class.java else AppUiActivity::class.java

    override fun getNotificationChannelId(): Int = R.string.notification_channel_id_playback

    override fun getServiceToLaunch(): Class<*> = AreenaPlayerService::class.java
}
