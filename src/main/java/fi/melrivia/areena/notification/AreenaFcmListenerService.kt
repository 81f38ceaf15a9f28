/*
 * Turns incoming Firebase Cloud Messaging pushes into system notifications and records refreshed
 * push tokens. A message with a "default" JSON payload is parsed into a PushNotification, whose
 * pointer drives a blocking fetch of a card page. The card and its meta supply the text, image,
 * channel, analytics and expiry. A message with Pinpoint keys is built directly from the data map
 * instead. Both paths use buildNotification, attach a one-shot open intent and a delete intent
 * aimed at NotificationLegacyService, hand a "show" analytics object to NotificationServiceHelper,
 * and post under the same id that the intents carry as "notification_id".
 */
package fi.melrivia.areena.notification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.content.res.ResourcesCompat
import com.google.firebase.messaging.RemoteMessage
import com.squareup.picasso.Picasso
import com.yle.webtv.R
import fi.melrivia.areena.AreenaApplication
import fi.melrivia.areena.apiservices.service.AppUiService
import fi.melrivia.areena.apiservices.service.buildImageUrl
import fi.melrivia.areena.appui.AppUiRepository
import fi.melrivia.areena.appui.activity.AppUiActivity
import fi.melrivia.areena.appui.model.Analytics
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.appui.model.ViewModelCardImageSize
import fi.melrivia.areena.model.NotificationChannel
import fi.melrivia.areena.model.PushNotification
import fi.melrivia.areena.notification.NotificationServiceHelper.ServiceCommand
import fi.melrivia.areena.pinpoint.PinpointWrapper
import fi.melrivia.areena.user.CurrentUser
import fi.melrivia.areena.util.AppUtils
import fi.melrivia.areena.util.BaseSubscriber
import fi.melrivia.areena.util.NotificationChannelManager
import fi.melrivia.areena.provider.PicassoAttributesProvider
import fi.melrivia.areena.service.AbstractLoginService
import app.notification.inject.AreenaFcmInitializer
import app.notification.inject.InjectableFcmService
import javax.inject.Inject
import app.json.AppUiObjectMapper
import app.appui.Page
import timber.log.Timber
/**
 * All dependencies are lateinit field injections, so they must be set before onMessageReceived or
 * onNewToken runs; reading one earlier throws.
 */
class AreenaFcmListenerService : InjectableFcmService() {

    @Inject lateinit var currentUser: CurrentUser
    @Inject lateinit var appUiService: AppUiService
    @Inject lateinit var pinPointWrapper: PinpointWrapper
    @Inject lateinit var appUiRepository: AppUiRepository
    @Inject lateinit var notificationServiceHelper: NotificationServiceHelper

    @Inject lateinit var notificationManager: NotificationManager
    @Inject lateinit var notificationChannelManager: NotificationChannelManager
    @Inject lateinit var picassoAttributesProvider: PicassoAttributesProvider
    @Inject lateinit var loginService: AbstractLoginService

    companion object {
        const val INITIAL_ID = 0
    }

    /**
     * Tries the card-backed "default" payload first. The Pinpoint branch runs whenever that first
     * check fails, so it is reached both when the key is absent and when
     * AppUtils.areNotificationsEnabled returns false.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val from = remoteMessage.from
        val data = remoteMessage.data

        Timber.i("onMessageReceived() called with: from = %s\$1, data = %s\$2", from, data)

        if (AppUtils.areNotificationsEnabled(this) && data.containsKey("default")) {
            try {
                // A malformed or mismatched JSON string throws here, and the message is dropped
                // after logging. Exceptions escaping showPushNotification are caught by the same
                // block.
                val push = AppUiObjectMapper.InstanceHolder.INSTANCE.readValue(
                        data["default"],
                        PushNotification::class.java
                )
                showPushNotification(push)
            } catch (e: Exception) {
                Timber.e(e, "Could not parse default push notification")
            }
        } else {
            // The title key only marks the message as Pinpoint. The body is what is required: with
            // a null body nothing is posted and nothing is logged.
            if (data.containsKey("pinpoint.notification.title")) {
                val message: String? = data["pinpoint.notification.body"]
                val title: String? = data["pinpoint.notification.title"]
                val imageUrl: String? = data["pinpoint.notification.imageUrl"]

                if (message != null) {
                    // Every data entry is copied, including the Pinpoint keys. The bundle travels
                    // to the activity as "pinpoint_extra_bundle" and, for non-http deep links, is
                    // also merged into the top-level extras.
                    var pinpointExtraBundle: Bundle? = Bundle()

                    data.forEach { (key, value) -> pinpointExtraBundle!!.putString(key, value) }

                    // The request code, the notification_id extra and the posted id are all
                    // message.hashCode(). Two pushes with the same body therefore share one id,
                    // and the second replaces the first notification. FLAG_IMMUTABLE is added only
                    // from API 23, where the constant exists.
                    val deleteIntent = PendingIntent.getService(
                        AreenaApplication.getAppContext(),
                        message.hashCode(),
                        Intent(
                            AreenaApplication.getAppContext(),
                            NotificationLegacyService::class.java
                        ).apply {
                            putExtra("service_command", ServiceCommand.DISMISS.ordinal)
                            putExtra("notification_id", message.hashCode())
                            val dismissAnalytics = Analytics.AnalyticsObject().apply {
                                put("comscore", hashMapOf("countername" to "push-notifications-adobe-dismiss"))
                            }
                            putExtra("analytics_object", dismissAnalytics)
                            action = "delete"
                        },
                        PendingIntent.FLAG_ONE_SHOT or if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
                    )

                    val deepLink: String? = pinpointExtraBundle!!.getString("pinpoint.deeplink")

                    // This is the default target: AppUiActivity with OPEN_ADOBE. It stays that way
                    // unless an http(s) deep link redirects the intent below.
                    val intent = Intent(AreenaApplication.getAppContext(), AppUiActivity::class.java)

                    intent.apply {
                        putExtra("service_command", ServiceCommand.OPEN_ADOBE.ordinal)
                        putExtra("notification_id", message.hashCode())
                        val openAnalytics = Analytics.AnalyticsObject().apply {
                            put("comscore", hashMapOf("countername" to "push-notifications-adobe-open"))
                        }
                        putExtra("analytics_object", openAnalytics)
                        putExtra("pinpoint_extra_bundle", pinpointExtraBundle)
                        action = "open"
                        // NEW_TASK is required to start an activity from a service context.
                        // CLEAR_TASK drops any existing back stack of the app.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }

                    // There are three outcomes. With no deep link, the open target is
                    // AppUiActivity. With a scheme starting "http" (which covers both http and
                    // https), the component is cleared so ACTION_VIEW lets the system pick a
                    // handler, and openIntent becomes null if none exists. With any other scheme,
                    // the intent stays on AppUiActivity, carries the URI as data and gets the
                    // Pinpoint extras merged in.
                    var openIntent = if (deepLink != null) {
                        val uri = Uri.parse(deepLink)
                        intent.data = uri
                        if (uri != null && uri.scheme != null && uri.scheme!!.startsWith("http")) {
                            intent.component = null
                            intent.action = Intent.ACTION_VIEW
                            // make sure we don't get an activity not found exception
                            if (intent.resolveActivity(AreenaApplication.getAppContext().packageManager) == null) {
                                Timber.i("Cant resolve activity")
                                null
                            } else {
                                PendingIntent.getActivity(
                                    AreenaApplication.getAppContext(),
                                    message.hashCode(),
                                    intent,
                                    PendingIntent.FLAG_ONE_SHOT or if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
                                )
                            }
                        } else {
                            // For custom schemes, the Pinpoint keys become readable directly as
                            // intent extras, in addition to the nested bundle.
                            intent.putExtras(pinpointExtraBundle)
                            PendingIntent.getActivity(
                                AreenaApplication.getAppContext(),
                                message.hashCode(),
                                intent,
                                PendingIntent.FLAG_ONE_SHOT or if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
                            )
                        }
                    } else {
                        PendingIntent.getActivity(
                            AreenaApplication.getAppContext(),
                            message.hashCode(),
                            intent,
                            PendingIntent.FLAG_ONE_SHOT or if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
                        )
                    }

                    // A channel id missing from notificationChannelManager.channels falls back to
                    // the playback channel inside buildNotification.
                    val notificationBuilder = buildNotification(
                            title,
                            message,
                            imageUrl,
                            notificationChannelManager.subscriptionsChannel.channelId
                    )

                    // openIntent may be null here when no activity can handle an http link. The
                    // notification is still posted, just without a tap action.
                    notificationBuilder.setContentIntent(openIntent)
                    notificationBuilder.setDeleteIntent(deleteIntent)

                    val expirationAnalytics = Analytics.AnalyticsObject().apply {
                        put("comscore", hashMapOf("countername" to "push-notifications-adobe-show"))
                    }
                    // This is handed over when the notification is built, not when the user sees
                    // it.
                    notificationServiceHelper.scheduleSendAnalytics(expirationAnalytics)

                    notificationManager.notify(message.hashCode(), notificationBuilder.build())
                }
            } else {
                Timber.w("Received push notification but could not show it")
            }
        }
    }

    /**
     * Store the token locally first so it survives even if backend registration fails. apply()
     * writes asynchronously.
     */
    override fun onNewToken(token: String) {
        Timber.w("new token")

        applicationContext.getSharedPreferences("gcmtoken", Context.MODE_PRIVATE).edit()
                .putString("GCM_PUSH_TOKEN", token)
                .apply()

        // if user is logged in, update token in backend as well
        if (currentUser.hasUser()) {
            // Registration is attempted only for a logged-in user. Its result value is discarded
            // through toCompletable, and failures go to ErrorIgnorer.
            appUiService.registerGcmToken(token)
                    .toCompletable()
                    .subscribe(AreenaFcmInitializer(), ErrorIgnorer::invoke)
        }

        // update the Pinpoint endpoint as well
        pinPointWrapper.updateEndpoint(currentUser.userId)
    }

    /**
     * This is a function object so it can be passed as the error callback. Any Throwable it
     * receives is dropped without logging.
     */
    object ErrorIgnorer : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
            // errors are ignored
        }
    }

    /**
     * Returns a builder without posting it, so callers can add content and delete intents. It
     * loads the image synchronously, so it must not be called on the main thread.
     */
    fun buildNotification(title: String?, message: String?, imageUrl: String?, channelId: String?): NotificationCompat.Builder {
        // A null title falls back to the app name; the message may stay null.
        var contentTitle = title ?: getResources().getString(R.string.app_name)
        var contentText = message
        // Before Android N the app name is the title and title and message are joined
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            contentTitle = getResources().getString(R.string.app_name)
            contentText = listOfNotNull(title, message).joinToString(" • ")
        }


        // A null channelId, or one not found in the list, resolves to the playback channel.
        var channels = notificationChannelManager.channels
        var channel : NotificationChannel? = channels.firstOrNull() {it.channelId == channelId}
        var channelId = channel?.channelId ?: notificationChannelManager.playbackChannel.channelId

        // This throws if even the playback channel id is null.
        val notificationBuilder = NotificationCompat.Builder(this, channelId!!)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setSmallIcon(R.drawable.notification_logo)
                .setColor(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // ResourcesCompat is used from API 23; older releases use the
                            // deprecated Resources.getColor.
                            ResourcesCompat.getColor(resources, R.color.primary_dark, null)
                        } else {
                            resources.getColor(R.color.primary_dark)
                        })
                .setAutoCancel(true)
                .setShowWhen(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setCategory(Notification.CATEGORY_RECOMMENDATION)

        var imageBitmap: Bitmap? = null

        try {
            // Picasso's get() blocks until the download finishes. Any failure, including an
            // unusable URL, is caught and leaves imageBitmap null, which selects the text style
            // below.
            imageBitmap = Picasso.get()
                .load(imageUrl)
                .get()
        } catch (e: Exception) {
            Timber.e(e, "downloadBitmapSynchronously")
        }

        if (imageBitmap != null) {
            notificationBuilder.setLargeIcon(imageBitmap)

            val notificationStyle = NotificationCompat.BigPictureStyle()
            // Clearing the large icon in expanded form keeps the image from showing twice when the
            // big picture is visible.
            notificationStyle.bigLargeIcon(null as Bitmap?)
            notificationStyle.bigPicture(imageBitmap)
            // The expanded picture uses the raw title and message, not the joined pre-N text.
            // Either can therefore be null here.
            notificationStyle.setBigContentTitle(title)
            notificationStyle.setSummaryText(message)

            notificationBuilder.setStyle(notificationStyle)
        } else {
            // The text style reuses the collapsed title and text, so it shows the same values as
            // the collapsed view.
            val notificationStyle = NotificationCompat.BigTextStyle()
            notificationStyle.setBigContentTitle(contentTitle)
            notificationStyle.bigText(contentText)
            notificationBuilder.setStyle(notificationStyle)
        }
        return notificationBuilder
    }

    /**
     * Does nothing when the push has no pointer. toBlocking makes subscribe wait on the calling
     * thread until the page fetch completes or fails, so the notification is posted before this
     * method returns.
     */
    fun showPushNotification(push: PushNotification) {
        push.pointer?.let {
            appUiRepository.fetchViewModelCards(it, mapOf())
                .toBlocking()
                .subscribe(
                    object : BaseSubscriber<Page<ViewModelCard>>(0) {
                        override fun onError(e: Throwable) {
                            super.onError(e)
                            Timber.i("Error fetching notification with id ${push.id}")
                        }

                        // Only page.data is used as the card. A page with null data is logged at
                        // the end and no notification is posted.
                        override fun onNext(page: Page<ViewModelCard>) {
                            page.data?.let { card ->
                                val meta = page.meta
                                push.let {
                                    // push.idInt serves as the request code, the notification_id
                                    // extra and the posted id alike. Distinct pushes therefore
                                    // keep separate PendingIntents, while a repeated id replaces
                                    // the earlier notification.
                                    val activity = PendingIntent.getActivity(
                                        AreenaApplication.getAppContext(),
                                        push.idInt,
                                        Intent(
                                            AreenaApplication.getAppContext(),
                                            AppUiActivity::class.java
                                        ).apply {
                                            putExtra(
                                                "service_command",
                                                ServiceCommand.OPEN.ordinal
                                            )
                                            putExtra(
                                                "notification_id",
                                                push.idInt
                                            )

                                            // The open analytics object and its context both come
                                            // from page meta and may be null.
                                            val openTrackingEvent =
                                                meta?.analytics?.get("open")
                                            putExtra(
                                                "analytics_object",
                                                openTrackingEvent
                                            )
                                            putExtra(
                                                "analytics_context",
                                                meta?.analytics?.context
                                            )
                                            action = "open"
                                            // Clear previous back stack
                                            flags =
                                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                            // A card without a pointer URI leaves the intent
                                            // without data.
                                            data = card.pointer?.uri?.let { Uri.parse(it) }
                                        },
                                        PendingIntent.FLAG_ONE_SHOT or if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
                                    )
                                    // This mirrors the open intent but targets
                                    // NotificationLegacyService with DISMISS and the "dismiss"
                                    // analytics object.
                                    val deleteIntent = PendingIntent.getService(
                                        AreenaApplication.getAppContext(),
                                        push.idInt,
                                        Intent(
                                            AreenaApplication.getAppContext(),
                                            NotificationLegacyService::class.java
                                        ).apply {
                                            putExtra(
                                                "service_command",
                                                ServiceCommand.DISMISS.ordinal
                                            )
                                            putExtra(
                                                "notification_id",
                                                push.idInt
                                            )
                                            putExtra(
                                                "analytics_object",
                                                meta?.analytics?.get("dismiss")
                                            )
                                            action = "delete"
                                        },
                                        PendingIntent.FLAG_ONE_SHOT or if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
                                    )
                                    // The card's large image URL is used, and the channel comes
                                    // from meta. A null or unknown channel falls back to the
                                    // playback channel.
                                    val notificationBuilder = buildNotification(
                                            card.title,
                                            card.description,
                                            card.image.buildImageUrl(ViewModelCardImageSize.Large),
                                            meta?.notificationChannel
                                    )
                                    notificationBuilder.setContentIntent(activity)
                                    notificationBuilder.setDeleteIntent(deleteIntent)
                                    // Schedule expiration of the notification
                                    if (card.labels.expiresLabel != null) {
                                        card.labels.expires
                                            ?.takeIf { it < AppUtils.now().plusDays(30) == true }
                                            ?.let { expireTime ->
                                                val notificationId = push.idInt
                                                // From Android O, the expiration goes to a
                                                // JobScheduler job keyed by the notification id.
                                                // Older releases start NotificationLegacyService
                                                // with the same three extras instead.
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                    Timber.tag("notification service").i("Scheduling notification expiration job")
                                                    val bundle = Bundle()
                                                    // putSerializable stores a boxed Int, which
                                                    // NotificationJobService reads back with getInt.
                                                    bundle.putSerializable("service_command", ServiceCommand.SET_EXPIRATION.ordinal)
                                                    bundle.putInt("notification_id", notificationId)
                                                    bundle.putLong("notification_expire_timestamp", expireTime.millis)
                                                    NotificationJobService.Scheduler.schedule(
                                                        AreenaApplication.getAppContext(),
                                                        notificationId,
                                                        bundle
                                                    )
                                                } else {
                                                    val expireIntent = Intent(
                                                        AreenaApplication.getAppContext(),
                                                        NotificationLegacyService::class.java
                                                    )
                                                    expireIntent.putExtra("service_command", ServiceCommand.SET_EXPIRATION.ordinal)
                                                    expireIntent.putExtra("notification_id", notificationId)
                                                    expireIntent.putExtra("notification_expire_timestamp", expireTime.millis)
                                                    notificationServiceHelper.applicationContext.startService(expireIntent)
                                                }
                                            }
                                    }

                                    // The "show" analytics object may be null when meta lacks it.
                                    notificationServiceHelper.scheduleSendAnalytics(
                                        meta?.analytics?.get("show")
                                    )

                                    // The id matches the one carried by both intents and by the
                                    // expiration job.
                                    notificationManager.notify(
                                            push.idInt,
                                            notificationBuilder.build()
                                    )
                                }
                            } ?: run { Timber.w("Missing card from notification page: page=$page") }
                        }
                    }
            )
        }

    }
}
