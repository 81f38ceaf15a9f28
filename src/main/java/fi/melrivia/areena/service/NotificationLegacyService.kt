/*
 * Runs notification commands in a short-lived started service and builds the intents that trigger
 * them. Each companion factory stores a NotificationCommands ordinal, plus ids, analytics objects,
 * a pointer or a bundle, in an Intent aimed at this service. Three factories wrap that Intent in a
 * one-shot PendingIntent keyed by the notification id. When the system starts the service,
 * onStartCommand injects the helpers, turns the ordinal back into a command and hands the extras
 * to NotificationServiceHelper methods. Injection must happen before any branch reads the lateinit
 * helper fields.
 */
package fi.melrivia.areena.service

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import fi.melrivia.areena.AreenaApplication
import fi.melrivia.areena.appui.model.Analytics.AnalyticsObject
import fi.melrivia.areena.appui.model.AppUiPointer
import fi.melrivia.areena.dagger.AppComponentProvider
import fi.melrivia.areena.service.NotificationServiceHelper.Companion.ANALYTICS_CONTEXT
import fi.melrivia.areena.service.NotificationServiceHelper.Companion.ANALYTICS_OBJECT
import fi.melrivia.areena.service.NotificationServiceHelper.Companion.KEY_BUNDLE
import fi.melrivia.areena.service.NotificationServiceHelper.Companion.KEY_POINTER
import fi.melrivia.areena.service.NotificationServiceHelper.Companion.NOTIFICATION_EXPIRE_TIMESTAMP
import fi.melrivia.areena.service.NotificationServiceHelper.Companion.NOTIFICATION_ID
import fi.melrivia.areena.service.NotificationServiceHelper.Companion.SERVICE_COMMAND
import fi.melrivia.areena.service.NotificationServiceHelper.NotificationCommands
import fi.melrivia.areena.util.AnalyticsHelper
import javax.inject.Inject
import org.joda.time.DateTime
import timber.log.Timber

/**
 * Nothing is set up at creation; both injected fields are filled on each start command instead.
 */
class NotificationLegacyService : Service() {
    /**
     * Set only by the inject call in onStartCommand; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Receives the work of every command branch and is also filled only by the inject call.
     */
    @Inject
    internal lateinit var notificationServiceHelper: NotificationServiceHelper

    /**
     * Returning null rejects binding, so the service is reached only by starting it, directly or
     * through PendingIntent.getService.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /*
        Injects dependencies, runs the command carried by the intent and stops the service.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // Runs on every start and must come before the when block, because every branch uses the
        // injected helper fields.
        AppComponentProvider.getAppComponent().inject(this)

        if (intent != null) {
            // A missing command extra falls back to NO_COMMAND's ordinal, so an intent without it
            // is handled as a no-op.
            val extraCommand =
                intent.getIntExtra(SERVICE_COMMAND, NotificationCommands.NO_COMMAND.ordinal)
            Timber.d("onStartCommand() called with: command = [$extraCommand]")
            // The int is used as an index into values(), so sender and receiver rely on the same
            // constant order; an index outside the enum's range throws
            // ArrayIndexOutOfBoundsException.
            when (NotificationCommands.values()[extraCommand]) {

                NotificationCommands.NO_COMMAND -> {
                }

                NotificationCommands.EXPIRE_NOTIFICATION
                -> {
                    // A missing id arrives as -1 and is passed on without a check.
                    val notificationId = intent.getIntExtra(NOTIFICATION_ID, -1)
                    notificationServiceHelper.closeNotification(notificationId)
                }

                NotificationCommands.OPEN -> {
                    val notificationId = intent.getIntExtra(NOTIFICATION_ID, -1)
                    // The alarm keyed by this notification id is cancelled before the open
                    // analytics are sent and the app is opened.
                    notificationServiceHelper.cancelAlarm(notificationId)
                    notificationServiceHelper.sendAnalytics(
                        AnalyticsObject.deserialize(
                            intent.getSerializableExtra(
                                ANALYTICS_OBJECT
                            )
                        )
                    )
                    // A missing pointer extra stays null; openApplication then opens the app with
                    // no intent data.
                    val areenaPointer =
                        intent.getSerializableExtra(KEY_POINTER) as AppUiPointer?
                    notificationServiceHelper.openApplication(
                        areenaPointer,
                        AnalyticsObject.deserialize(intent.getSerializableExtra(ANALYTICS_CONTEXT))
                    )
                }

                NotificationCommands.OPEN_ADOBE -> {
                    notificationServiceHelper.sendAnalytics(
                        AnalyticsObject.deserialize(
                            intent.getSerializableExtra(
                                ANALYTICS_OBJECT
                            )
                        )
                    )
                    // Forwards the bundle that createAdobeOpenIntent stored; it is null when the
                    // extra is absent.
                    val adobePointer = intent.getParcelableExtra<Bundle>(KEY_BUNDLE)
                    notificationServiceHelper.openApplicationAdobe(adobePointer)
                }

                NotificationCommands.DISMISS -> {
                    // Dismissing cancels the notification's alarm and reports analytics but opens
                    // nothing.
                    val notificationId = intent.getIntExtra(NOTIFICATION_ID, -1)
                    notificationServiceHelper.cancelAlarm(notificationId)
                    notificationServiceHelper.sendAnalytics(
                        AnalyticsObject.deserialize(
                            intent.getSerializableExtra(
                                ANALYTICS_OBJECT
                            )
                        )
                    )
                }

                // Reads no notification id, because createAnalyticsIntent stores only the command
                // and the analytics object.
                NotificationCommands.SEND_ANALYTICS -> notificationServiceHelper.sendAnalytics(
                    AnalyticsObject.deserialize(
                        intent.getSerializableExtra(
                            ANALYTICS_OBJECT
                        )
                    )
                )

                NotificationCommands.SET_EXPIRATION -> {
                    // Both extras come from createExpirationIntent; a missing id or timestamp
                    // becomes -1.
                    val notificationId = intent.getIntExtra(NOTIFICATION_ID, -1)
                    notificationServiceHelper.setNotificationIdExpiration(
                        notificationId,
                        intent.getLongExtra(NOTIFICATION_EXPIRE_TIMESTAMP, -1)
                    )
                }
            }
        }
        // Stops right after handling one command, so each intent runs as a one-off job.
        stopSelf()

        return super.onStartCommand(intent, flags, startId)
    }

    companion object {

        /**
         * Returns a plain Intent rather than a PendingIntent, and stores the DateTime as epoch
         * millis, so a time 1000 ms after the epoch is sent as 1000.
         */
        fun createExpirationIntent(notificationId: Int, timestamp: DateTime): Intent {
            return Intent(AreenaApplication.appContext, NotificationLegacyService::class.java).apply {
                putExtra(SERVICE_COMMAND, NotificationCommands.SET_EXPIRATION.ordinal)
                putExtra(NOTIFICATION_ID, notificationId)
                putExtra(NOTIFICATION_EXPIRE_TIMESTAMP, timestamp.millis)
            }
        }

        fun createAdobeOpenIntent(
            notificationId: Int,
            open: AnalyticsObject,
            bundle: Bundle
        ): PendingIntent {

            val intent = Intent(AreenaApplication.appContext, NotificationLegacyService::class.java)
            intent.putExtra(SERVICE_COMMAND, NotificationCommands.OPEN_ADOBE.ordinal)
            intent.putExtra(NOTIFICATION_ID, notificationId)
            intent.putExtra(KEY_BUNDLE, bundle)
            intent.putExtra(ANALYTICS_OBJECT, open)

            // Intent comparison for PendingIntents ignores extras, so distinct action strings keep
            // open and delete intents for the same id apart.
            intent.action = "open"

            // The notification id is the request code, so each notification gets its own
            // PendingIntent; FLAG_ONE_SHOT lets it be sent only once.
            return PendingIntent.getService(
                AreenaApplication.appContext,
                notificationId,
                intent,
                PendingIntent.FLAG_ONE_SHOT
            )
        }

        fun createDeleteIntent(
            notificationId: Int,
            dismiss: AnalyticsObject?
        ): PendingIntent {

            val intent = Intent(AreenaApplication.appContext, NotificationLegacyService::class.java)
            intent.putExtra(SERVICE_COMMAND, NotificationCommands.DISMISS.ordinal)
            intent.putExtra(NOTIFICATION_ID, notificationId)
            intent.putExtra(ANALYTICS_OBJECT, dismiss)
            // With the "delete" action, this intent does not match the "open" intent built for the
            // same notification id.
            intent.action = "delete"

            // Uses the same request code and one-shot flag as the open intents, so the action
            // string alone tells the two apart.
            return PendingIntent.getService(
                AreenaApplication.appContext,
                notificationId,
                intent,
                PendingIntent.FLAG_ONE_SHOT
            )
        }

        fun createOpenIntent(
            notificationId: Int,
            pointer: AppUiPointer?,
            open: AnalyticsObject?,
            context: AnalyticsObject?
        ): PendingIntent {

            val intent = Intent(AreenaApplication.appContext, NotificationLegacyService::class.java)

            intent.putExtra(SERVICE_COMMAND, NotificationCommands.OPEN.ordinal)
            intent.putExtra(NOTIFICATION_ID, notificationId)
            // A null pointer is stored as a null extra, which the OPEN branch reads back as null.
            intent.putExtra(KEY_POINTER, pointer)
            intent.putExtra(ANALYTICS_OBJECT, open)
            intent.putExtra(ANALYTICS_CONTEXT, context)

            intent.action = "open"

            // Filled by the OPEN branch, which cancels the alarm, sends the open analytics and
            // opens the app with the pointer and context.
            return PendingIntent.getService(
                AreenaApplication.appContext,
                notificationId,
                intent,
                PendingIntent.FLAG_ONE_SHOT
            )
        }

        /**
         * Returns a plain Intent for direct starting; a null analytics object is stored as a null
         * extra.
         */
        fun createAnalyticsIntent(analytics: AnalyticsObject?): Intent {
            val intent = Intent(AreenaApplication.appContext, NotificationLegacyService::class.java)
            intent.putExtra(SERVICE_COMMAND, NotificationCommands.SEND_ANALYTICS.ordinal)
            intent.putExtra(ANALYTICS_OBJECT, analytics)
            return intent
        }
    }
}
