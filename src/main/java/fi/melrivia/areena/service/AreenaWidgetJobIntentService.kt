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
import com.yle.webtv.R
import fi.melrivia.areena.AreenaApplication
import fi.melrivia.areena.apiservices.service.buildImageUrl
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.appui.model.ViewModelCardImageSize
import fi.melrivia.areena.model.MediaState
import fi.melrivia.areena.player.AreenaPlayerService
import fi.melrivia.areena.provider.ProgramCardProvider
import fi.melrivia.areena.ui.activity.AreenaWidgetConfigurationActivity
import fi.melrivia.areena.util.AppUtils
import javax.inject.Inject

/**
 * Handles Areena widget updates on the background
 */

class AreenaWidgetJobIntentService : AreenaJobIntentServiceBase() {

    @Inject
    lateinit var episodeInfoProvider: ProgramCardProvider

    /**
     * All widget work goes to one job id (100), and enqueueing is serialized on a shared lock so
     * concurrent callers cannot interleave.
     */
    object Enqueuer {
        @JvmStatic
        fun enqueueWork(context: Context, work: Intent) {
            val cn = ComponentName(context, AreenaWidgetJobIntentService::class.java)
            synchronized(g1.m_2.r) {
                val impl = g1.m_2.b(context, cn, true, 100)
                impl.b(100)
                impl.a(work)
            }
        }
    }

    override fun c(intent: Intent) {
        val context: Context = this
        val appWidgetManager = AppWidgetManager.getInstance(context)

        // Only this action is handled. Any other intent is ignored and no widget changes.
        if (intent.action == "fi.melrivia.areena.widget.action.update_widgets") {
            // Either way the result is only safe-cast, so a missing or wrongly typed state extra
            // falls back to UNKNOWN.
            val currentStateObj = if (Build.VERSION.SDK_INT >= 33) {
                androidx.compose.ui.text.android.y_2.b(intent)
            } else {
                intent.getSerializableExtra("fi.melrivia.areena.widget.state") as MediaState?
            }
            val currentState = (currentStateObj as? MediaState) ?: MediaState.UNKNOWN
            val widgetIds = intent.getIntArrayExtra("fi.melrivia.areena.widget.widgetIds")
            val channelChanged = intent.getBooleanExtra("fi.melrivia.areena.widget.channel.changed", false)

            // A missing id array updates nothing. Each id is fetched and rendered on its own.
            widgetIds?.forEach { appWidgetId ->
                val profile = AppUtils.instance.sharedPreferences.get().getString(appWidgetId.toString(), null)
                // Each widget's chosen station is stored under its id as a string. Widgets with no
                // stored choice show "ylex".
                episodeInfoProvider.fetchCard(null, profile ?: "ylex", true)
                        .x({ mediaInfo: ViewModelCard ->
                            timber.log.Timber.d("jobservice: mediaInfo: %s", mediaInfo)
                            val views = RemoteViews(context.packageName, R.layout.areena_widget)
                            val playerService = AreenaApplication.instance.playerService
                            val mediaId = playerService?.currentMediaInfo?.id

                            when (currentState) {
                                MediaState.STARTED, MediaState.BUFFERING, MediaState.ITEM_READY -> {
                                    // Stop is shown only when this card is the media the player
                                    // already has loaded. Any other card shows play.
                                    val iconId = if (mediaId == mediaInfo.id) R.drawable.miniplayer_stop_large else R.drawable.miniplayer_play_large
                                    views.setImageViewResource(R.id.widget_play_pause_button, iconId)
                                }
                                MediaState.PAUSED, MediaState.STOPPED, MediaState.ENDED -> views.setImageViewResource(R.id.widget_play_pause_button, R.drawable.miniplayer_play_large)
                                else -> {
                                    timber.log.Timber.d("initPlayPauseButton, Don't handle state: %s", currentState)
                                }
                            }

                            timber.log.Timber.d("handleChannelChanged %s", channelChanged)
                            // After a station switch, a playing player moves to the new card,
                            // while an idle one is pushed to PAUSED.
                            if (channelChanged) {
                                val pService = AreenaApplication.instance.playerService
                                pService?.run {
                                    if (pService.isPlaying) {
                                        onMediaChanged(mediaInfo)
                                    } else {
                                        mediaStateSubject.d(MediaState.PAUSED)
                                    }
                                }
                            }

                            val deepLinkIntent = Intent(Intent.ACTION_VIEW)
                            val imagePointerUri = mediaInfo.pointerUri
                            // With no pointer URI, the deep link intent has no data.
                            if (imagePointerUri != null) {
                                deepLinkIntent.data = Uri.parse(imagePointerUri)
                            }

                            // Every widget uses request code 0 here. Intents with different data
                            // URIs stay separate PendingIntents, and identical ones share a single
                            // entry.
                            val pendingIntent = PendingIntent.getActivity(context.applicationContext, 0,
                                    deepLinkIntent,
                                    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0) or PendingIntent.FLAG_UPDATE_CURRENT)

                            views.setOnClickPendingIntent(R.id.widget_image,
                                    pendingIntent)

                            // Load the card image into the widget's remote views
                            val requestCreator = com.squareup.picasso.w_2.f().g(buildImageUrl(mediaInfo.image, ViewModelCardImageSize.Small))
                            // The image action updates only this widget.
                            val appWidgetIds = intArrayOf(appWidgetId)
                            val started = System.nanoTime()
                            // Remote-view loads reject fit, placeholder and error drawables, so
                            // these are checked before the request is built.
                            if (requestCreator.d) {
                                throw IllegalStateException("Fit cannot be used with remote views.")
                            }
                            if (requestCreator.f != 0 || requestCreator.h != null) {
                                throw IllegalArgumentException("Cannot use placeholder or error drawables with remote views.")
                            }
                            val request = requestCreator.b(started)
                            val requestKey = com.squareup.picasso.k0_2.a(request, StringBuilder())
                            val picasso = requestCreator.a
                            val action = com.squareup.picasso.z_2.a_2(picasso, request, views, appWidgetIds, requestKey,
                                    requestCreator.i, requestCreator.g)
                            // A memory-cache hit is applied at once. Otherwise the load is queued
                            // and updates the widget when it completes.
                            val cachedBitmap = if (com.squareup.picasso.s_2.shouldReadFromMemoryCache(0)) picasso.h(action.i) else null
                            if (cachedBitmap != null) {
                                action.b(cachedBitmap, com.squareup.picasso.w_2.d_2.MEMORY)
                            } else {
                                val placeholderResId = requestCreator.f
                                if (placeholderResId != 0) {
                                    action.m.setImageViewResource(action.n, placeholderResId)
                                    AppWidgetManager.getInstance(picasso.c).updateAppWidget(action.q, action.m)
                                }
                                picasso.e(action)
                            }

                            val channelName = mediaInfo.transmissions?.firstOrNull()?.title
                            views.setTextViewText(R.id.widget_title, "${mediaInfo.title} - $channelName")

                            val playIntent = Intent(context.applicationContext, AreenaPlayerService::class.java)

                            val extras = Bundle()
                            extras.putSerializable("fi.melrivia.areena.widget.mediainfo", mediaInfo)
                            // Play is sent when the player is ended, paused or stopped, or holds
                            // different media. Pause is sent only when this same card is in any
                            // other state.
                            playIntent.action = if (currentState == MediaState.ENDED || currentState == MediaState.PAUSED || currentState == MediaState.STOPPED || mediaId != mediaInfo.id) "fi.melrivia.areena.widget.action.play" else "fi.melrivia.areena.widget.action.pause"
                            timber.log.Timber.d("intent.action: %s", playIntent.action)
                            playIntent.putExtras(extras)

                            timber.log.Timber.d("servicePendingIntent, widgetId: %s", appWidgetId)
                            // The widget id is the request code. The play intents differ only in
                            // extras, so with FLAG_UPDATE_CURRENT a shared code would overwrite
                            // other widgets' media.
                            val servicePendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                androidx.compose.ui.graphics.o_2.b(context.applicationContext, appWidgetId, playIntent)
                            } else {
                                PendingIntent.getService(context.applicationContext, appWidgetId, playIntent,
                                        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0) or PendingIntent.FLAG_UPDATE_CURRENT)
                            }
                            views.setOnClickPendingIntent(R.id.widget_play_pause_button, servicePendingIntent)

                            val selectIntent = Intent(context.applicationContext, AreenaWidgetConfigurationActivity::class.java)
                            // The config intents also differ only by this extra, which is why the
                            // widget id is used as the request code below.
                            selectIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)

                            views.setOnClickPendingIntent(R.id.widget_select_station_button,
                                    PendingIntent.getActivity(context.applicationContext, appWidgetId, selectIntent,
                                            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0) or PendingIntent.FLAG_UPDATE_CURRENT))

                            // Only this widget is redrawn with the assembled views.
                            appWidgetManager.updateAppWidget(appWidgetId, views)

                            timber.log.Timber.d("updateAppWidget appWidgetId: %s", appWidgetId)
                        }, { error ->
                            timber.log.Timber.d("onError: widget update", error)
                        })
            }
        }
    }
}
