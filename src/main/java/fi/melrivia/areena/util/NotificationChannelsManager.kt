/*
 * Builds the app's notification channel descriptions from string resources and exposes them as one
 * list. On devices below Android O the list is empty, since the platform has no channels there,
 * though the descriptions are still built.
 */
package fi.melrivia.areena.util

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.yle.webtv.R
import fi.melrivia.areena.model.NotificationChannel

class NotificationChannelsManager(private val context: Context, private val notificationManager: NotificationManager) {

    /**
     * The playback channel has low importance and stays private, unlike the three high-importance
     * channels below.
     */
    private val channel = NotificationChannel(
        context.getString(R.string.notification_channel_id_playback),
        context.getString(R.string.notification_channel_name_playback),
        null,
        NotificationManager.IMPORTANCE_LOW,
        false
    )

    @SuppressLint("InlinedApi")
    val subscriptionsChannel = NotificationChannel(
        context.getString(R.string.notification_channel_id_subscriptions),
        context.getString(R.string.notification_channel_name_subscriptions),
        null,
        NotificationManager.IMPORTANCE_HIGH
    )

    @SuppressLint("InlinedApi")
    val recommendationsChannel = NotificationChannel(
        context.getString(R.string.notification_channel_id_recommendations),
        context.getString(R.string.notification_channel_name_recommendations),
        null,
        NotificationManager.IMPORTANCE_HIGH
    )

    @SuppressLint("InlinedApi")
    val remindersChannel = NotificationChannel(
        context.getString(R.string.notification_channel_id_reminders),
        context.getString(R.string.notification_channel_name_reminders),
        null,
        NotificationManager.IMPORTANCE_HIGH
    )

    /**
     * Evaluated once at construction, so the order is fixed: playback, subscriptions,
     * recommendations, reminders.
     */
    val channels: List<NotificationChannel> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        listOf(channel, subscriptionsChannel, recommendationsChannel, remindersChannel)
    } else {
        emptyList()
    }

    companion object {
        /**
         * These are resource ids, not channel id text; each must be resolved with getString to
         * compare with a channel id.
         */
        val legacyChannelIds = listOf(
                R.string.notification_channel_id_old_playback_1,
        )
    }
}
