/*
 * Bridges a cast session to the player screen by answering PlayerControlProvider queries from the
 * injected cast player and routing playback requests to it. playMedia either loads media straight
 * into the cast player or, for live items with a playFromInstant value, first fetches the media
 * object and hands it to CastPlayItemAction. Between onStart and onStop it listens on the event
 * bus for PlayFromInstantRequestEvent and seeks the cast playback to match. A pending fetch lives
 * in playSubscription and is cancelled on pause or on a newer request.
 */
package fi.melrivia.areena.ui.activity.player

import android.widget.MediaController
import rx.Subscription
import fi.melrivia.areena.apiservices.service.ApiClientFactory
import fi.melrivia.areena.cast.CastController
import fi.melrivia.areena.cast.CastPlayerBase
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.model.MediaPlayerCombo
import fi.melrivia.areena.ui.playerfragment.PlayerControlProvider
import fi.melrivia.areena.util.AppUtils
import fi.melrivia.areena.util.CallbackSubscriber
import javax.inject.Inject
import timber.log.Timber
import app.events.EventBus
import app.events.NowPlayingLivePositionEvent
import app.events.PlayFromInstantRequestEvent

class CastControlFragment : InjectablePlayerFragment(), PlayerControlProvider {

    @Inject  lateinit var castController: CastPlayerBase
    @Inject  lateinit var mediaApiService: ApiClientFactory
    @Inject  lateinit var bus: EventBus

    private var playSubscription: Subscription? = null
    private var eventSubscription: Subscription? = null

    //PlayerControlProvider
    override fun isPlayerVisible(): Boolean = castController.isRemotePlaying()
    override fun isFullScreen(): Boolean = castController.isCastSessionActive()
    override fun getPlayerControl(): MediaController.MediaPlayerControl =
        (castController as CastController).playerControl
    override fun getMediaInfo(): ICommonMediaInfo? {
        return (castController as CastController).playbackQueue.d()
    }

    /**
     * Items without a live playFromInstant go straight to loadMedia with the given start position;
     * only live items need the extra media-object fetch.
     */
    override fun playMedia(playerCombo: MediaPlayerCombo, startPositionMs: Int) {
        Timber.d("CastControlFragment playItem")
        if (playerCombo.livePlayer?.playFromInstant != null) {
            Timber.d("CastControlFragment playLiveItem")
            // Cancels any earlier fetch still in flight, so only the latest request's result
            // reaches CastPlayItemAction.
            playSubscription?.unsubscribe()
            playSubscription = null
            playSubscription = playerCombo.preferredPlayer
                    .getMediaObject(mediaApiService)
                    .subscribe(CallbackSubscriber(onNext = CastPlayItemAction(playerCombo, this)))
        } else {
            castController.loadMedia(playerCombo, startPositionMs)
        }
    }

    override fun onPause() {
        super.onPause()
        // Dropping the pending fetch here means a response that arrives after pause never starts
        // cast playback.
        playSubscription?.unsubscribe()
        playSubscription = null
    }

    override fun onStart() {
        Timber.d("onStart %s", javaClass.simpleName)
        super.onStart()
        eventSubscription = bus.subscribeEvents { event ->
            when (event) {
                is PlayFromInstantRequestEvent -> {
                    Timber.d("PlayFromInstantRequestEvent %s", event)
                    // With no cast state the event is ignored and nothing is published.
                    castController.getCastState()?.let {
                        val totalDurationMs = it.controller.durationMillis
                        val isLive = (castController as CastController).playbackQueue.d()?.isLive() == true
                        // The seek target counts back from the end of the stream, for example a
                        // duration of 3600000 with toMillis giving 600000 seeks to 3000000.
                        val seekTo = totalDurationMs - AppUtils.toMillis(event.playFromInstant)
                        it.seekTo(seekTo.toInt())
                        // Republishes the position read from the controller right after the seek
                        // request, plus the duration and live flag, for other listeners.
                        bus.publish(NowPlayingLivePositionEvent(
                                null,
                                getCurrentPosition(),
                                totalDurationMs,
                                isLive
                        ))
                    }
                }
            }
        }
    }

    override fun onStop() {
        Timber.d("onStop %s", javaClass.simpleName)
        // Pairs with the subscription made in onStart, so events stop reaching this fragment once
        // it is stopped.
        eventSubscription?.unsubscribe()
        super.onStop()
    }

    override fun getCurrentPosition(): Int {
        // Falls back to 0 when there is no cast state or no controller.
        return castController.getCastState()?.controller?.currentPosition ?: 0
    }

    override fun resetPlayer() {
        (castController as CastController).stop()
    }
}
