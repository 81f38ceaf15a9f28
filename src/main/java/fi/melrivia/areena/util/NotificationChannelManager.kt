/*
 * Builds four channel descriptions from string resources when the object is constructed. On API 26
 * and above, createNotificationChannels deletes any channels still registered under the old IDs
 * and then registers the current ones with the system NotificationManager. The manager is
 * field-injected, so that method may only be called after injection has run, while the channel
 * properties already read the context during construction.
 */
package fi.melrivia.areena.util

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import fi.melrivia.areena.model.NotificationChannel
import fi.melrivia.areena.sharedCommon.R
import javax.inject.Inject

/**
 * Creates the app's notification channels and removes obsolete ones.
 */
class NotificationChannelManager @Inject constructor(val context: Context) {

    /**
     * The list holds string resource IDs rather than channel IDs; each one is resolved with
     * context.getString only when the deletion runs.
     */
    companion object {
        @JvmStatic
        val oldChannelResourceIdList = listOf(
            R.string.notification_channel_id_old_playback_1,
            R.string.notification_channel_id_old_playback_2
        )
    }

    @Inject
    internal lateinit var notificationManager: NotificationManager

    /**
     * This is the only channel built with low importance and an explicit showBadge = false; the
     * other three pass neither value and take the model's default for badges.
     */
    val playbackChannel = NotificationChannel(
        context.getString(R.string.notification_channel_id_playback),
        context.getString(R.string.notification_channel_name_playback),
        channelDescription = null,
        channelImportance = NotificationManager.IMPORTANCE_LOW,
        showBadge = false
    )

    val subscriptionsChannel = NotificationChannel(
        context.getString(R.string.notification_channel_id_subscriptions),
        context.getString(R.string.notification_channel_name_subscriptions),
        channelDescription = null,
        channelImportance = NotificationManager.IMPORTANCE_HIGH
    )

    val recommendationsChannel = NotificationChannel(
        context.getString(R.string.notification_channel_id_recommendations),
        context.getString(R.string.notification_channel_name_recommendations),
        channelDescription = null,
        channelImportance = NotificationManager.IMPORTANCE_HIGH
    )

    val remindersChannel = NotificationChannel(
        context.getString(R.string.notification_channel_id_reminders),
        context.getString(R.string.notification_channel_name_reminders),
        channelDescription = null,
        channelImportance = NotificationManager.IMPORTANCE_HIGH
    )

    /**
     * Below API 26 this list is empty, so anything that iterates it on older devices does nothing,
     * and no platform channel object is ever built there.
     */
    val channels: List<NotificationChannel> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        listOf(playbackChannel, subscriptionsChannel, recommendationsChannel, remindersChannel)
    } else {
        listOf()
    }

    /**
     * Add all notification channels to the system.
     */
    fun createNotificationChannels() {
        // The platform channel API exists only from API 26 (O), so on older versions neither the
        // deletions nor the creations may run.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        // Removal of old channel IDs. Do the deletion before notification channels are created.
        for (oldChannelId in oldChannelResourceIdList) {
            // getNotificationChannel returns null when no channel with that ID is registered, so
            // the deletion is skipped for IDs that were never created or are already gone.
            notificationManager.getNotificationChannel(context.getString(oldChannelId))?.let {
                notificationManager.deleteNotificationChannel(it.id)
            }
        }
        channels.forEach {
            val notificationChannel = android.app.NotificationChannel(
                it.channelId,
                it.channelName,
                it.channelImportance
            )
            // The description may be null, as it is for all four channels here.
            notificationChannel.description = it.channelDescription
            notificationChannel.setShowBadge(it.showBadge)
            // Registering an ID that already exists does not add a duplicate, so this method can
            // run on every start.
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }
}
