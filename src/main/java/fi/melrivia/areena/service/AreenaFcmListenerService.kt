/*
 * Turns incoming Firebase push messages into system notifications and keeps the push token
 * registered. A message with a "default" JSON payload is parsed into a PushNotification. Its
 * pointer is used to fetch a card page synchronously, and that card and its meta supply the text,
 * image, channel, open and dismiss intents, expiry and analytics. If there is no such payload and
 * Adobe notifications are enabled, the raw message, title and attachment URL build a basic
 * notification instead. Both paths share buildNotification, and every callback runs injectIfNeeded
 * before it touches the injected fields.
 */
package fi.melrivia.areena.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle

import androidx.core.app.NotificationCompat
import androidx.core.content.res.ResourcesCompat

import com.adobe.mobile.Config
import com.google.common.base.Joiner
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.squareup.picasso.Picasso

import fi.melrivia.areena.R
import fi.melrivia.areena.apiservices.service.AppUiService
import fi.melrivia.areena.apiservices.service.ImageService
import fi.melrivia.areena.appui.model.Analytics
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.appui.retrofit.AppUiRetrofitAdapter
import fi.melrivia.areena.appui.retrofit.Meta
import fi.melrivia.areena.appui.retrofit.Page
import fi.melrivia.areena.appui.serializer.AreenaObjectMapper
import fi.melrivia.areena.areenacore.util.GcmTokenHelper
import fi.melrivia.areena.dagger.AppComponentProvider
import fi.melrivia.areena.model.Image
import fi.melrivia.areena.model.PushNotification
import fi.melrivia.areena.provider.PicassoAttributesProvider
import fi.melrivia.areena.util.ErrorIgnoringSimpleObserver
import fi.melrivia.areena.util.NotificationChannelManager
import fi.melrivia.areena.util.Utils

import javax.inject.Inject

import org.joda.time.DateTime

import timber.log.Timber

/**
 * The injected fields below are filled only by injectIfNeeded, not at construction, so any new
 * entry point must call it before using them.
 */
@SuppressLint("MissingFirebaseInstanceTokenRefresh")
class AreenaFcmListenerService : FirebaseMessagingService() {

    @Inject
    internal lateinit var loginService: AbstractLoginService

    @Inject
    internal lateinit var appUiRetrofitAdapter: AppUiRetrofitAdapter

    @Inject
    internal lateinit var notificationManager: NotificationManager

    @Inject
    internal lateinit var notificationServiceHelper: NotificationServiceHelper

    @Inject
    internal lateinit var notificationChannelManager: NotificationChannelManager

    @Inject
    internal lateinit var picassoAttributesProvider: PicassoAttributesProvider

    /**
     * Set once after the first injection so later callbacks on the same service instance skip the
     * component call.
     */
    var injected: Boolean = false

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        injectIfNeeded()

        val from: String? = remoteMessage.from
        val data: Map<String, String> = remoteMessage.data

        Timber.d("onMessageReceived() called with: from = %s$1, data = %s$2", from, data)
        when {
            // The Areena branch wins whenever it is enabled and the key is present. If the default
            // payload then fails to parse, the error is only logged and the Adobe path is not
            // tried. Without the key, the message falls through to the Adobe check.
            Utils.areAreenaNotificationsEnabled(this) && data.containsKey(KEY_DEFAULT) -> {
                try {
                    // A null parse result is allowed here because getNotification returns early on
                    // it.
                    val notification: PushNotification? = AreenaObjectMapper.getInstance().readValue(data[KEY_DEFAULT], PushNotification::class.java)
                    getNotification(notification)
                } catch (e: Exception) {
                    Timber.e(e, "Could not parse default push notification")
                }
            }
            Utils.areAdobeNotificationsEnabled(this) -> showBasicNotification(data)
            else -> Timber.w("Received push notification but could not show it")
        }
    }

    override fun onNewToken(token: String) {
        injectIfNeeded()
        Timber.w("new token")

        // The token is stored on every refresh, whether or not the user is logged in.
        GcmTokenHelper.saveToPreferences(token, applicationContext)

        if (loginService.isLoggedIn) {
            // The backend registration happens only for a logged-in user, and its failure is
            // swallowed by the empty error consumer.
            AppUiService.newInstance().registerGcmPushToken(token).toCompletable()
                .subscribe({ }, {})
        }

        // Set Adobe identifier
        Config.setPushIdentifier(token)
    }

    private fun injectIfNeeded() {
        if (!injected) {
            AppComponentProvider.getAppComponent().inject(this)
            injected = true
        }
    }

    /**
     * Blocks the calling thread until the card request completes. On error the observer logs it
     * and no notification is shown.
     */
    private fun getNotification(notification: PushNotification?) {
        // The safe call covers both a null notification and a null pointer, and it lets the later
        // uses of pointer compile as non-null.
        if (notification?.pointer == null) {
            return
        }

        appUiRetrofitAdapter
            .getService(notification.pointer)
            .readCard(notification.pointer.contextPath, mapOf())
            .toBlocking()
            .subscribe(object : ErrorIgnoringSimpleObserver<Page<ViewModelCard>>() {

                override fun onError(e: Throwable) {
                    super.onError(e)
                    Timber.d("Error fetching notification with id " + notification.id)
                }

                override fun onNext(appUiPushNotificationPage: Page<ViewModelCard>) {
                    val card: ViewModelCard = appUiPushNotificationPage.data
                    val meta: Meta = appUiPushNotificationPage.meta
                    showNotification(notification, card, meta)
                }
            })
    }

    private fun showNotification(push: PushNotification?, notification: ViewModelCard, meta: Meta) {
        if (push == null) {
            return
        }

        // The open, dismiss and show analytics are looked up by key in meta.analytics. A missing
        // entry is passed on as null through the nullable cast.
        val openIntent =
            NotificationLegacyService.createOpenIntent(push.idInt, notification.pointer, meta.analytics["open"] as Analytics.AnalyticsObject?, meta.analytics.context)
        val dismissIntent = NotificationLegacyService.createDeleteIntent(push.idInt, meta.analytics["dismiss"] as Analytics.AnalyticsObject?)
        val image: Image? = notification.image
        val imageUrl: String? = ImageService.getImageUrlFromImage(image, picassoAttributesProvider.largeAttributesMap)
        val description: String? = notification.description
        val title: String? = notification.title

        val builder: NotificationCompat.Builder = buildNotification(title, description, imageUrl, meta.notificationChannel)
            .setContentIntent(openIntent)
            .setDeleteIntent(dismissIntent)

        // An expiry is scheduled only when an expires label exists and the date falls before now
        // plus 30 days. An expiry 10 days out is scheduled, while one 45 days out is not. A date
        // already in the past also passes the check.
        if (notification.labels.expiresLabel != null) {
            val expires: DateTime? = notification.labels.expires
            if (expires != null && expires.isBefore(Utils.currentTime.plusDays(30))) {
                notification.labels.expires?.let {
                    notificationServiceHelper.scheduleNotificationExpiration(push.idInt, it)
                }
            }
        }

        notificationServiceHelper.scheduleAnalytics(meta.analytics["show"] as Analytics.AnalyticsObject?)

        // Using push.idInt as the notification id means a later push with the same id replaces
        // this one.
        showNotification(push.idInt, builder.build())
    }

    private fun showBasicNotification(data: Map<String, String>) {
        val body = data[KEY_MESSAGE]
        val title = data[KEY_TITLE]
        val attachmentUrl = data[KEY_ATTACHMENT_URL]

        // The body is the only required field, and both the title and the attachment URL may be
        // null.
        if (body == null) {
            return
        }

        // Every data entry is copied into the bundle so the open intent carries the whole Adobe
        // payload.
        val bundle: Bundle = Bundle().apply {
            data.forEach { (key, value) ->
                putString(key, value)
            }
        }

        val dismissAnalyticsObject = Analytics.AnalyticsObject().apply {
            put("comscore", hashMapOf("countername" to "push-notifications-adobe-dismiss"))
        }
        // The body's hash serves as the id for the intents and the notification, so two pushes
        // with identical text replace each other.
        val dismissIntent = NotificationLegacyService.createDeleteIntent(
            body.hashCode(), dismissAnalyticsObject
        )
        val openAnalyticsObject = Analytics.AnalyticsObject().apply {
            put("comscore", hashMapOf("countername" to "push-notifications-adobe-open"))
        }
        val openIntent = NotificationLegacyService.createAdobeOpenIntent(body.hashCode(), openAnalyticsObject, bundle)

        // Basic notifications always use the recommendations channel.
        val builder: NotificationCompat.Builder = buildNotification(title, body, attachmentUrl, notificationChannelManager.recommendationsChannel.channelId)
            .setContentIntent(openIntent)
            .setDeleteIntent(dismissIntent)

        val showAnalyticsObject = Analytics.AnalyticsObject().apply {
            put("comscore", hashMapOf("countername" to "push-notifications-adobe-show"))
        }
        notificationServiceHelper.scheduleAnalytics(showAnalyticsObject)

        showNotification(body.hashCode(), builder.build())
    }

    /**
     * Build a possibly expandable Notification. When the Notification is expanded by the user, a big icon is shown.
     * The icon is given as an URL and downloaded before the Notification is built.
     */
    private fun buildNotification(contentTitle: String?, message: String?, imageUrl: String?,
                                  notificationChannel: String?): NotificationCompat.Builder {
        var title: String = contentTitle ?: resources.getString(R.string.app_name)
        var text: String? = message
        // Before Android N the title becomes the app name, and the joined title and message become
        // the text. For example, "News" and "Hi" give "News • Hi", and a null title gives just
        // "Hi".
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            title = resources.getString(R.string.app_name)
            text = Joiner.on(" \u2022 ").skipNulls().join(contentTitle, message) // Title and message share the content text
        }

        // A null or unknown channel id matches nothing and falls back to the subscriptions
        // channel.
        val channel = notificationChannelManager.channels.firstOrNull { channel ->
            channel.channelId == notificationChannel
        }
        val channelId = channel?.channelId ?: notificationChannelManager.subscriptionsChannel.channelId
        val builder = NotificationCompat.Builder(this, channelId)

        builder
            .setContentTitle(title)
            .setContentText(text)
            .setSmallIcon(R.drawable.notification_logo)
            .setColor(ResourcesCompat.getColor(resources, R.color.primary_dark, null))
            .setAutoCancel(true)
            .setShowWhen(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setCategory(Notification.CATEGORY_RECOMMENDATION)

        // Blocks while the image downloads. A null URL or a failed download yields null, and the
        // notification then uses the big-text style.
        val bigIcon: Bitmap? = downloadBitmapSynchronously(imageUrl)
        if (bigIcon != null) {
            // The expanded picture view shows the raw contentTitle and message, not the merged
            // pre-N title and text.
            val bigPictureStyle: NotificationCompat.BigPictureStyle = NotificationCompat.BigPictureStyle()
                .bigLargeIcon(null) // This hides the Large Icon when Notification is expanded
                .bigPicture(bigIcon)
                .setBigContentTitle(contentTitle)
                .setSummaryText(message)
            builder.setLargeIcon(bigIcon).setStyle(bigPictureStyle) // Add Large Icon when Notification is collapsed
        } else {
            val bigContentStyle = NotificationCompat.BigTextStyle()
                .setBigContentTitle(title)
                .bigText(text)
            builder.setStyle(bigContentStyle)
        }

        return builder
    }

    private fun showNotification(id: Int, notification: Notification) {
        notificationManager.notify(id, notification)
    }

    /**
     * Picasso's get() loads on the current thread. Any exception is logged and turned into null,
     * so a bad image never prevents the notification.
     */
    private fun downloadBitmapSynchronously(url: String?): Bitmap? {
        return try {
            Picasso.with(applicationContext)
                .load(url)
                .get()
        } catch (e: Exception) {
            Timber.e(e, "downloadBitmapSynchronously")
            null
        }
    }

    companion object {
        const val KEY_ADB_DEEPLINK = "adb_deeplink"
        /**
         * These are the keys read from the message data map: the default key holds the JSON
         * payload, and the remaining keys carry the Adobe fields.
         */
        private const val KEY_DEFAULT = "default"
        private const val KEY_MESSAGE = "message"
        private const val KEY_TITLE = "title"
        private const val KEY_ATTACHMENT_URL = "attachment-url"
    }
}
