/*
 * Refreshes home-screen widgets in the background from queued intents. Callers queue work through
 * JobEnqueuer, which always uses the same JOB_ID. onHandleWork acts only on the update action. It
 * reads an optional media state (UNKNOWN by default), the widget ids and a channel-changed flag.
 * For each id it looks up the saved channel and subscribes a WidgetUpdateHandler for that widget
 * to the channel's episode info.
 */
package fi.melrivia.areena.widgets.liveradio

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.JobIntentService
import dagger.hilt.android.AndroidEntryPoint
import fi.melrivia.areena.cast.ErrorHandler
import fi.melrivia.areena.extensions.ActionWrapper
import fi.melrivia.areena.model.MediaState
import fi.melrivia.areena.provider.EpisodeInfoProvider
import fi.melrivia.areena.util.AreenaPreferences
import javax.inject.Inject
import repository.MediaRepository

@AndroidEntryPoint
class AreenaWidgetJobIntentService : JobIntentService() {

  object JobEnqueuer {
    @JvmStatic
    fun enqueueWork(context: Context, work: Intent) {
      JobIntentService.enqueueWork(
        context,
        ComponentName(context, AreenaWidgetJobIntentService::class.java),
        JOB_ID,
        work
      )
    }
  }

  companion object {
    /**
     * JobIntentService expects one fixed job id per service class, so every enqueued intent shares
     * this one.
     */
    private const val JOB_ID = 100
  }

  @Inject lateinit var mediaRepository: MediaRepository
  @Inject lateinit var episodeInfoProvider: EpisodeInfoProvider

  override fun onHandleWork(intent: Intent) {
    val appWidgetManager = AppWidgetManager.getInstance(this)

    // Intents with any other action are dropped without work.
    if (intent.action == "fi.melrivia.areena.widget.action.update_widgets") {
      // Any failure while deserializing the extra becomes null, and null then becomes UNKNOWN, so
      // a bad state never aborts the update.
      val mediaState = try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          intent.getSerializableExtra("fi.melrivia.areena.widget.state", MediaState::class.java)
        } else {
          intent.getSerializableExtra("fi.melrivia.areena.widget.state") as? MediaState
        }
      } catch (e: java.lang.Exception) {
        null
      }?: MediaState.UNKNOWN

      val appWidgetIds = intent.getIntArrayExtra("fi.melrivia.areena.widget.widgetIds")
      val isChannelChanged = intent.getBooleanExtra("fi.melrivia.areena.widget.channel.changed", false)

      // A missing id array means no widget is updated.
      appWidgetIds?.forEach { appWidgetId ->
        val widgetPreferenceKey = appWidgetId.toString()
        // Reads the key the configuration activity writes, which is the widget id as a string.
        // Widgets that were never configured fall back to "ylex".
        val channelId = AreenaPreferences.sharedPreferences.get().getString(widgetPreferenceKey, null)?: "ylex"

        val observable = episodeInfoProvider.getEpisodeInfo(null, channelId, true)

        // Each widget gets its own subscription and handler carrying its id, so results update
        // only that widget.
        observable.subscribe(ActionWrapper(23, WidgetUpdateHandler(
            this,
            mediaState,
            isChannelChanged,
            appWidgetManager,
            appWidgetId)),
          ErrorHandler(2)
        )
      }
    }
  }
}
