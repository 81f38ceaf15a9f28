/*
 * Home-screen widget receiver that tracks the player's media state and hands widget redraws to a
 * job service. onReceive reads the state from the intent extra before the base class dispatches
 * the broadcast, so onUpdate can use it. onUpdate starts the player service when none is bound and
 * the state is known. When the state is unknown, it falls back to the bound service's current
 * state, then enqueues an update-widgets intent carrying the widget ids and that state.
 */
package fi.melrivia.areena.receiver

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Build
import fi.melrivia.areena.AreenaApplication
import fi.melrivia.areena.util.AnalyticsHelper
import fi.melrivia.areena.provider.EpisodeInfoProvider
import fi.melrivia.areena.event.player.MediaState
import fi.melrivia.areena.service.AreenaWidgetJobIntentService

@Suppress("MaxLineLength")
class AreenaWidgetReceiver : AreenaWidgetReceiverBase() {

    companion object {
        private val EXTRA_WIDGET_STATE = "fi.melrivia.areena.widget.state"
    }

    var currentState = MediaState.UNKNOWN

    lateinit var analyticsHelper: AnalyticsHelper

    lateinit var episodeInfoProvider: EpisodeInfoProvider

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        analyticsHelper.sendDevelopmentEvent("widget.disabled")
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        analyticsHelper.sendDevelopmentEvent("widget.enabled")
    }

    override fun onReceive(context: Context, intent: Intent?) {
        timber.log.Timber.d("Widget intent.extras: %s", intent?.extras)
        // A missing intent, a missing extra or a value of another type all resolve to UNKNOWN.
        currentState = if (intent != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(EXTRA_WIDGET_STATE, MediaState::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra(EXTRA_WIDGET_STATE) as? MediaState
            }

        } else {
            null
        } ?: MediaState.UNKNOWN

        // This runs after currentState is set because the base receiver may route the broadcast to
        // onUpdate, which reads it.
        super.onReceive(context, intent)
    }

    override fun onUpdate(
        context: Context, appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        // Start service if not created
        val appAccessor = AreenaApplication.AppAccessor.instance()

        // Only a known state starts the service; with UNKNOWN, the block below reads the state
        // from an already bound service instead.
        if (appAccessor.boundPlayerService == null && currentState !=
            MediaState.UNKNOWN) {
            appAccessor.startPlayerService()
        }

        // Check current mediaplayer state
        if (currentState == MediaState.UNKNOWN) {
            // Get state from service
            currentState = AreenaApplication.AppAccessor.instance().boundPlayerService?.mediaStateSubject?.value
                    ?: MediaState.UNKNOWN
        }

        timber.log.Timber.d("widget onUpdate(: %s", currentState)

        // Update widget states
        val intent = Intent("fi.melrivia.areena.widget.action.update_widgets")
        intent.putExtra("fi.melrivia.areena.widget.widgetIds", appWidgetIds)
        intent.putExtra(EXTRA_WIDGET_STATE, currentState)
        AreenaWidgetJobIntentService.Enqueuer.enqueueWork(context, intent)
    }
}
