/*
 * Reacts to cast and media-state events from the service's event stream and ignores every other
 * event type. A new cast connection moves active local playback onto the cast device. Media state
 * changes are pushed into the service's state subject and broadcast to any placed home-screen
 * widgets.
 */
package fi.melrivia.areena.player

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import fi.melrivia.areena.event.RxEvent
import fi.melrivia.areena.event.chromecast.CastStateEvent
import fi.melrivia.areena.receiver.AreenaWidgetReceiver
import fi.melrivia.areena.util.CallbackSubscriber
import fi.melrivia.areena.event.player.MediaStateChangedEvent

internal class PlayerEventHandler(private val service: AreenaPlayerService) : (RxEvent) -> Unit {
    override fun invoke(event: RxEvent) {
        if (event is CastStateEvent) {
            val playInfo = service.currentMediaInfo
            // This only acts on a fresh connection (not a resumed one) while something is playing
            // and media is known.
            if (event.connected && !event.resumed && playInfo != null && service.isPlaybackActive) {
                // Local playback is stopped first, then cast playback starts from the saved start
                // position.
                service.stop()
                service.playOnChromecast(playInfo, service.startPositionMillis)
                    .subscribe(CallbackSubscriber(null, ChromecastSwitchHandler, null))
            }
        } else if (event is MediaStateChangedEvent) {
            timber.log.Timber.d("MediaStateChangedEvent: %s", event)
            // forward to widget
            val appWidgetManager = AppWidgetManager.getInstance(service)
            val widgetComponent = ComponentName(service, AreenaWidgetReceiver::class.java)
            val widgetIds = appWidgetManager.getAppWidgetIds(widgetComponent)
            // The state is published before the widget check, so subscribers get it even when no
            // widget exists.
            service.mediaStateSubject.onNext(event.state)
            // With no widgets placed, no broadcast is sent; a widget placed later reads the state
            // from mediaStateSubject.
            if (widgetIds.isNotEmpty()) {
                // An explicit update intent carries both the widget ids and the new state, so the
                // receiver can redraw without querying the service.
                val widgetUpdateIntent = Intent(service, AreenaWidgetReceiver::class.java)
                widgetUpdateIntent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                widgetUpdateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds)
                widgetUpdateIntent.putExtra("fi.melrivia.areena.widget.state", event.state)
                service.sendBroadcast(widgetUpdateIntent)
            }
        }
    }
}
