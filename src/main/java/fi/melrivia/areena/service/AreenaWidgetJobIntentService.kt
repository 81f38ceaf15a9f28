/*
 * Refreshes home-screen widgets in the background. Callers enqueue an intent through Enqueuer, and
 * onHandleWork reads the playback state, widget ids and channel-change flag from its extras. For
 * each widget it loads the current card for the widget's saved station. When the card arrives, it
 * builds RemoteViews with the title, image, play/pause icon and three click actions, then pushes
 * them to AppWidgetManager. The bound player service decides the icon and the play action, and the
 * service is driven directly when the channel changed.
 */
package fi.melrivia.areena.service

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import androidx.core.app.JobIntentService
import com.squareup.picasso.Picasso
import com.yle.webtv.R
import fi.melrivia.areena.AreenaApplication
import fi.melrivia.areena.apiservices.service.buildImageUrl
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.appui.model.ViewModelCardImageSize
import fi.melrivia.areena.event.player.MediaState
import fi.melrivia.areena.player.AreenaPlayerService
import fi.melrivia.areena.provider.EpisodeInfoProvider
import fi.melrivia.areena.ui.activity.AreenaWidgetConfigurationActivity
import fi.melrivia.areena.util.AppUtils
import javax.inject.Inject

/**
 * Handles Areena widget updates on the background
 */

class AreenaWidgetJobIntentService : AreenaJobIntentServiceBase() {

    /**
     * Supplies the current card for a station id; it must be injected before onHandleWork runs.
     */
    @Inject
    internal lateinit var episodeInfoProvider: EpisodeInfoProvider

    object Enqueuer {
        @JvmStatic
        fun enqueueWork(context: Context, work: Intent) {
            val cn = ComponentName(context, AreenaWidgetJobIntentService::class.java)
            // JobIntentService needs one fixed job id for all work of a given service class, so
            // every enqueue uses the same id.
            JobIntentService.enqueueWork(context, cn, 100, work)
        }
    }

    override fun onHandleWork(intent: Intent) {
        val context: Context = this
        val appWidgetManager = AppWidgetManager.getInstance(context)

        // Intents with any other action are ignored.
        if (intent.action == "fi.melrivia.areena.widget.action.update_widgets") {
            // The typed overload exists from API 33; older versions use the untyped call with a
            // cast.
            val currentStateObj = if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra("fi.melrivia.areena.widget.state", MediaState::class.java)
            } else {
                intent.getSerializableExtra("fi.melrivia.areena.widget.state") as MediaState?
            }
            // A missing or unreadable state falls back to UNKNOWN, which leaves the play/pause
            // icon untouched below.
            val currentState = (currentStateObj as? MediaState) ?: MediaState.UNKNOWN
            val widgetIds = intent.getIntArrayExtra("fi.melrivia.areena.widget.widgetIds")
            val channelChanged = intent.getBooleanExtra("fi.melrivia.areena.widget.channel.changed", false)

            // A missing id array means no widget is updated.
            widgetIds?.forEach { appWidgetId ->
                val profile = AppUtils.instance.sharedPreferences.get().getString(appWidgetId.toString(), null)
                // Each widget's station is stored in shared preferences under the widget id as a
                // string, with a fixed default id for unconfigured widgets. The callbacks run when
                // the card arrives, so each widget updates independently, and a failure only logs
                // and leaves that widget as it was.
                episodeInfoProvider.getCurrentCardForItemOrServiceId(null, profile ?: "ylex", true)
                        .subscribe({ mediaInfo: ViewModelCard ->
                            timber.log.Timber.d("jobservice: mediaInfo: %s", mediaInfo)
                            val views = RemoteViews(context.packageName, R.layout.areena_widget)
                            val playerService = AreenaApplication.application.boundPlayerService
                            val mediaId = playerService?.currentMediaInfo?.id

                            when (currentState) {
                                MediaState.STARTED, MediaState.BUFFERING, MediaState.ITEM_READY -> {
                                    // The stop icon appears only when the player is active on this
                                    // very card; for example, STARTED with current media "a" and
                                    // card "b" shows play.
                                    val iconId = if (mediaId == mediaInfo.id) R.drawable.miniplayer_stop_large else R.drawable.miniplayer_play_large
                                    views.setImageViewResource(R.id.widget_play_pause_button, iconId)
                                }
                                MediaState.PAUSED, MediaState.STOPPED, MediaState.ENDED -> views.setImageViewResource(R.id.widget_play_pause_button, R.drawable.miniplayer_play_large)
                                else -> {
                                    timber.log.Timber.d("initPlayPauseButton, Don't handle state: %s", currentState)
                                }
                            }

                            timber.log.Timber.d("handleChannelChanged %s", channelChanged)
                            // When the channel changed and the player is playing, it switches to
                            // the new card; when it is not playing, the player's state stream gets
                            // PAUSED instead.
                            if (channelChanged) {
                                val pService = AreenaApplication.application.boundPlayerService
                                pService?.run {
                                    if (pService.isPlaying) {
                                        onCurrentItemChanged(mediaInfo, null)
                                    } else {
                                        mediaStateSubject.onNext(MediaState.PAUSED)
                                    }
                                }
                            }

                            val deepLinkIntent = Intent(Intent.ACTION_VIEW)
                            val imagePointerUri = mediaInfo.pointerUri
                            if (imagePointerUri != null) {
                                deepLinkIntent.data = Uri.parse(imagePointerUri)
                            }

                            // FLAG_IMMUTABLE exists only from API 23, so older versions pass 0 for
                            // it; with request code 0, widgets that show the same deep link share
                            // one PendingIntent.
                            val pendingIntent = PendingIntent.getActivity(context.applicationContext, 0,
                                    deepLinkIntent,
                                    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0) or PendingIntent.FLAG_UPDATE_CURRENT)

                            views.setOnClickPendingIntent(R.id.widget_image,
                                    pendingIntent)

                            // Load the card image into the widget's remote views
                            val requestCreator = Picasso.get().load(mediaInfo.image.buildImageUrl(ViewModelCardImageSize.Small))
                            val appWidgetIds = intArrayOf(appWidgetId)
                            // Picasso loads asynchronously and updates the listed widget itself
                            // once the image is ready, so the image can land after updateAppWidget
                            // below.
                            requestCreator.into(views, R.id.widget_image, appWidgetIds)

                            val channelName = mediaInfo.transmissions?.firstOrNull()?.title
                            // With title "News" and channel "X", the widget shows "News - X";
                            // without a transmission, only the title is shown.
                            views.setTextViewText(R.id.widget_title, if (channelName != null) "${mediaInfo.title} - $channelName" else "${mediaInfo.title}")

                            val playIntent = Intent(context.applicationContext, AreenaPlayerService::class.java)

                            val extras = Bundle()
                            extras.putSerializable("fi.melrivia.areena.widget.mediainfo", mediaInfo)
                            // Play is sent when playback ended, paused or stopped, or when the
                            // player holds another item; otherwise pause is sent, so STARTED on
                            // the same card toggles to pause.
                            playIntent.action = if (currentState == MediaState.ENDED || currentState == MediaState.PAUSED || currentState == MediaState.STOPPED || mediaId != mediaInfo.id) "fi.melrivia.areena.widget.action.play" else "fi.melrivia.areena.widget.action.pause"
                            timber.log.Timber.d("intent.action: %s", playIntent.action)
                            playIntent.putExtras(extras)

                            timber.log.Timber.d("servicePendingIntent, widgetId: %s", appWidgetId)
                            // The widget id as request code keeps one PendingIntent per widget,
                            // because extras are not part of intent matching and a shared code
                            // would let FLAG_UPDATE_CURRENT overwrite one widget's card with
                            // another's. From API 26, a foreground-service PendingIntent is used.
                            val servicePendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                PendingIntent.getForegroundService(context.applicationContext, appWidgetId, playIntent,
                                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                            } else {
                                PendingIntent.getService(context.applicationContext, appWidgetId, playIntent,
                                        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0) or PendingIntent.FLAG_UPDATE_CURRENT)
                            }
                            views.setOnClickPendingIntent(R.id.widget_play_pause_button, servicePendingIntent)

                            val selectIntent = Intent(context.applicationContext, AreenaWidgetConfigurationActivity::class.java)
                            selectIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)

                            // The per-widget request code again keeps each widget's id extra
                            // distinct.
                            views.setOnClickPendingIntent(R.id.widget_select_station_button,
                                    PendingIntent.getActivity(context.applicationContext, appWidgetId, selectIntent,
                                            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0) or PendingIntent.FLAG_UPDATE_CURRENT))

                            // Sends the finished views for this widget only.
                            appWidgetManager.updateAppWidget(appWidgetId, views)

                            timber.log.Timber.d("updateAppWidget appWidgetId: %s", appWidgetId)
                        }, { error: Throwable ->
                            timber.log.Timber.e(error, "onError: widget update")
                        })
            }
        }
    }
}
