/*
 * Describes a notification channel and converts it to the platform channel type, which exists only
 * from Android O.
 */
package fi.melrivia.areena.model

import android.annotation.TargetApi
import android.app.NotificationManager
import android.os.Build
import android.app.NotificationChannel as AndroidNotificationChannel

@TargetApi(Build.VERSION_CODES.O)
data class NotificationChannel(
    val channelId: String,
    val channelName: String,
    val channelDescription: String? = null,
    val channelImportance: Int = NotificationManager.IMPORTANCE_DEFAULT,
    val showBadge: Boolean = true
) {

    fun toAndroidNotificationChannel(): AndroidNotificationChannel {
        // Each call creates a new platform channel. Importance goes into the constructor, while
        // the badge and description, even a null one, are set afterwards.
        val androidNotificationChannel = AndroidNotificationChannel(channelId, channelName, channelImportance)
        androidNotificationChannel.setShowBadge(showBadge)
        androidNotificationChannel.description = channelDescription
        return androidNotificationChannel
    }
}
