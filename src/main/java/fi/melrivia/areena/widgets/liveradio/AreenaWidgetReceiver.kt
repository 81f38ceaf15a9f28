/*
 * Bridges widget system broadcasts to the update job service and tracks enable and disable events
 * in analytics. onReceive runs before the base class dispatches to onUpdate. It stores the media
 * state carried by the broadcast in currentState. onUpdate may start the player service, fills an
 * unknown state from the player service and queues an update job with the widget ids and that
 * state.
 */
package fi.melrivia.areena.widgets.liveradio

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Build
import dagger.hilt.android.AndroidEntryPoint
import fi.melrivia.areena.AreenaApplication
import fi.melrivia.areena.analytics.AnalyticsHelper
import fi.melrivia.areena.model.MediaState
import javax.inject.Inject
import timber.log.Timber
@AndroidEntryPoint
class AreenaWidgetReceiver : AppWidgetProvider() {

  @Inject lateinit var analyticsHelper: AnalyticsHelper

  /**
   * Overwritten on every onReceive, so onUpdate sees only the state of the broadcast being
   * handled.
   */
  private var currentState: MediaState = MediaState.UNKNOWN

  override fun onDisabled(context: Context) {
    super.onDisabled(context)
    analyticsHelper.trackEvent("widget.disabled")
  }

  override fun onEnabled(context: Context) {
    super.onEnabled(context)
    analyticsHelper.trackEvent("widget.enabled")
  }

  override fun onReceive(context: Context, intent: Intent?) {
    Timber.d("Widget intent.extras: %s", intent?.extras)

    val state = intent?.let {
      try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          intent.getSerializableExtra("fi.melrivia.areena.widget.state", MediaState::class.java)
        } else {
          intent.getSerializableExtra("fi.melrivia.areena.widget.state") as? MediaState
        }
      } catch (e: java.lang.Exception) {
        null
      }

    }
    // A missing or unreadable extra leaves state null, which becomes UNKNOWN.
    currentState = state as? MediaState ?: MediaState.UNKNOWN

    // The base class dispatches to onUpdate, onEnabled and the others here, so the state must be
    // captured before this call.
    super.onReceive(context, intent)
  }

  override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
    super.onUpdate(context, appWidgetManager, appWidgetIds)

    // Start media player service if the state is known but the player service is not initialized
    // for some reason
    val application = AreenaApplication.current()
    // The service is started only when a broadcast carried a real state, since an unknown state
    // gives no reason to play.
    if (application.playerService == null && currentState != MediaState.UNKNOWN) {
      application.startPlayerService()
    }

    // Try to get the media state from the player service if possible
    val playerService = AreenaApplication.current().playerService
    // For example, a plain system update with no state extra reaches here as UNKNOWN and takes the
    // service's current media state. If there is no service or no value, it stays UNKNOWN.
    currentState = if (currentState == MediaState.UNKNOWN) {
      playerService?.mediaStateSubject?.value ?: MediaState.UNKNOWN
    } else {
      currentState
    }

    Timber.d("widget onUpdate(: %s", currentState)

    val updateService = Intent("fi.melrivia.areena.widget.action.update_widgets")
    updateService.putExtra("fi.melrivia.areena.widget.widgetIds", appWidgetIds)
    // Sent as a Serializable extra, which the job service reads back under the same key.
    updateService.putExtra("fi.melrivia.areena.widget.state", currentState)
    AreenaWidgetJobIntentService.JobEnqueuer.enqueueWork(context, updateService)
  }
}
