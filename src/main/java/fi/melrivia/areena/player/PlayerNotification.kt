/*
 * Builds and posts the media playback notification with transport buttons, a tap target and a stop
 * action. Subclasses supply the channel id string resource, the activity opened on tap and the
 * service that receives the stop command. They also supply a hook that is told whether the media
 * is video. create builds a Notification and stores it in notification; show posts that stored
 * value under the fixed NOTIFICATION_ID, and cancel removes it. So create must run before show,
 * and a later create followed by show replaces what is displayed.
 */
package fi.melrivia.areena.player

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.support.v4.media.session.MediaSessionCompat
import android.view.KeyEvent
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.model.MediaPlayerCombo
import fi.melrivia.areena.sharedCommon.R

abstract class PlayerNotification(private val context: Context) {

    /**
     * Holds the last notification that create built; it stays null until create runs.
     */
    var notification: Notification? = null
        private set

    private val notificationManager: NotificationManager = context.applicationContext
        .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * returns Id of the notification channel, which have to be defined in the string resources.
     */
    @StringRes
    protected abstract fun getNotificationChannelId(): Int

    /**
     * returns the class of the activity to be launched from targetIntent
     */
    protected abstract fun getActivityToLaunch(): Class<*>?

    /**
     * which service will be launched when clicking the cancel button
     */
    protected abstract fun getServiceToLaunch(): Class<*>

    /**
     * create calls this with mediaInfo.isVideo before it builds the notification.
     */
    protected abstract fun setIsVideo(isVideo: Boolean)

    fun create(
        mediaPlayerCombo: MediaPlayerCombo?,
        isPlaying: Boolean,
        sessionToken: MediaSessionCompat.Token?,
        image: Bitmap?
    ) {
        val notificationBuilder = NotificationCompat.Builder(context, context.getString(getNotificationChannelId()))
        notificationBuilder.setSmallIcon(R.drawable.notification_logo)
        // Without media, only a bare notification with the small icon is stored, with no actions,
        // content or intents.
        if (mediaPlayerCombo == null) {
            notification = notificationBuilder.build()
            return
        }

        val mediaInfo: ICommonMediaInfo = mediaPlayerCombo.mediaInfo
        // A null isLive result counts as on-demand playback.
        val isLive = mediaPlayerCombo.preferredPlayer.isLive() ?: false

        // Action order matters because the compact-view indices below refer to it: on demand gives
        // previous 0, rewind 1, play/pause 2, forward 3 and next 4, while live gives only
        // play/pause at 0.
        if (!isLive) {
            val skipPreviousAction = getSkipBackAction()
            notificationBuilder.addAction(skipPreviousAction)

            val rewindAction = getRewindAction()
            notificationBuilder.addAction(rewindAction)
        }

        val playPauseAction = getPlayPauseAction(isLive, isPlaying)
        notificationBuilder.addAction(playPauseAction)

        if (!isLive) {
            val fastForwardAction = getForwardAction()
            notificationBuilder.addAction(fastForwardAction)

            val skipNextAction = getSkipForwardAction()
            notificationBuilder.addAction(skipNextAction)
        }

        setIsVideo(mediaInfo.isVideo!!)

        // screen tap action
        val targetIntent = Intent()

        // Without an activity class, the intent carries no component.
        getActivityToLaunch()?.let { activity ->
            targetIntent.component = ComponentName(
                context.applicationContext,
                activity
            )
        }
        targetIntent.putExtra("notification_launch", true)

        // pending intent
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            targetIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or if (Build.VERSION.SDK_INT >=
                                                    Build.VERSION_CODES.M
            ) PendingIntent.FLAG_IMMUTABLE else 0
        )
        notificationBuilder.setContentIntent(pendingIntent)
        notificationBuilder.setContentTitle("")
        notificationBuilder.setLargeIcon(image)
        notificationBuilder.setStyle(
            MediaStyle()
                .setMediaSession(sessionToken)
                .setShowActionsInCompactView(
                    *when (isLive) {
                        true -> intArrayOf(0)
                        else -> intArrayOf(1, 2, 3)
                    }
                )
                .setShowCancelButton(true)
                .setCancelButtonIntent(this.getStopIntent())
        )

        // Dismissing the notification sends the service the same stop command as the cancel
        // button.
        notificationBuilder.setDeleteIntent(this.getStopIntent())
        // While playing, the notification is ongoing and cannot be swiped away, so swiping it,
        // which fires the delete intent, is possible only when not playing.
        notificationBuilder.setOngoing(isPlaying)
        notificationBuilder.setShowWhen(false)
        notificationBuilder.color = Color.BLACK
        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC) // show the notification on lock screen

        // Replaces the empty title set earlier.
        notificationBuilder.setContentTitle(mediaInfo.title)
        notificationBuilder.setContentText(mediaInfo.secondaryTitle)

        notificationBuilder.setGroup(PLAYER_NOTIFICATION_GROUP)

        notification = notificationBuilder.build()
    }

    private fun getPlayPauseAction(isLive: Boolean, isPlaying: Boolean): NotificationCompat.Action {
        // The icon is play when not playing; when playing it is stop for live and pause for on
        // demand. The title text depends only on isPlaying.
        val playPauseActionIcon = getPauseOrPlayResourceId(isLive, isPlaying)
        val playPauseActionTitle = context.resources.getString(getPauseOrPlayTextResourceId(isPlaying))
        return NotificationCompat.Action(
            playPauseActionIcon,
            playPauseActionTitle,
            MediaStyleHelper.getActionIntent(
                context.applicationContext,
                KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
            )
        )
    }

    private fun getPauseOrPlayResourceId(isLive: Boolean, isPlaying: Boolean): Int {
        return when (isPlaying) {
            false -> R.drawable.ic_icon_play
            else -> getPauseOrStopResourceId(isLive)
        }
    }

    private fun getPauseOrPlayTextResourceId(isPlaying: Boolean): Int {
        return when (isPlaying) {
            false -> R.string.content_description_play
            else -> R.string.content_description_pause
        }
    }

    private fun getPauseOrStopResourceId(isLive: Boolean): Int {
        return when (isLive) {
            true -> R.drawable.ic_icon_stop
            else -> R.drawable.ic_icon_pause
        }
    }

    /**
     * Targets the subclass service with extra_command set to stop. FLAG_ONE_SHOT lets this pending
     * intent be sent only once.
     */
    private fun getStopIntent(): PendingIntent {
        val intent = Intent(context.applicationContext, getServiceToLaunch())
        intent.putExtra("extra_command", "stop")
        return PendingIntent.getService(
            context,
            0,
            intent,
            PendingIntent.FLAG_ONE_SHOT or if (Build.VERSION.SDK_INT >=
                                               Build.VERSION_CODES.M
            ) PendingIntent.FLAG_IMMUTABLE else 0
        )
    }

    /**
     * Builds one fixed action whose pending intent MediaStyleHelper creates for the media key
     * code; the three helpers below follow the same pattern.
     */
    private fun getRewindAction() = NotificationCompat.Action(
        R.drawable.ic_icon_rewind_10s,
        "Rewind",
        MediaStyleHelper.getActionIntent(context.applicationContext, KeyEvent.KEYCODE_MEDIA_REWIND)
    )

    private fun getForwardAction() = NotificationCompat.Action(
        R.drawable.ic_icon_forward_10s,
        "Forward",
        MediaStyleHelper.getActionIntent(context.applicationContext, KeyEvent.KEYCODE_MEDIA_FAST_FORWARD)
    )

    private fun getSkipBackAction() = NotificationCompat.Action(
        R.drawable.ic_icon_previous,
        "Previous",
        MediaStyleHelper.getActionIntent(context.applicationContext, KeyEvent.KEYCODE_MEDIA_PREVIOUS)
    )

    private fun getSkipForwardAction() = NotificationCompat.Action(
        R.drawable.ic_icon_next,
        "Next",
        MediaStyleHelper.getActionIntent(context.applicationContext, KeyEvent.KEYCODE_MEDIA_NEXT)
    )

    fun show() {
        // Posts whatever create last stored.
        notificationManager.notify(NOTIFICATION_ID, notification)
    }

    fun cancel() {
        notificationManager.cancel(NOTIFICATION_ID)
    }

    companion object {
        /**
         * The fixed id lets each show replace the previous player notification and lets cancel
         * find it.
         */
        const val NOTIFICATION_ID = 2
        private const val PLAYER_NOTIFICATION_GROUP = "player_notification"
    }
}
