/*
 * Player fragment that forwards playback to an injected cast controller instead of a local player,
 * and answers position and state queries from that controller and its bridge. Between onStart and
 * onStop it listens on the bus for play-from-instant requests, seeks the remote player and posts a
 * live position event. Live items with a play-from instant first fetch their media object so the
 * start position can be computed from the DVR window. That lookup is cancelled on pause or when
 * another live item starts.
 */
package fi.melrivia.areena.ui.playerfragment

import android.os.Bundle

import fi.melrivia.areena.apiservices.service.MediaApiService
import fi.melrivia.areena.cast.AbstractCastController
import fi.melrivia.areena.dagger.SharedComponentProvider
import fi.melrivia.areena.event.NowPlayingLivePositionEvent
import fi.melrivia.areena.event.PlayFromInstantRequestEvent
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.model.MediaObject
import fi.melrivia.areena.model.MediaPlayerCombo
import fi.melrivia.areena.player.CustomMediaPlayerControl
import fi.melrivia.areena.provider.PicassoAttributesProvider
import fi.melrivia.areena.util.Utils

import javax.inject.Inject

import rx.Subscription

import timber.log.Timber

open class CastControlFragment : PlayerFragment(), IControllable {
    @Inject
    lateinit var castController: AbstractCastController
    @Inject
    lateinit var mediaApiService: MediaApiService
    @Inject
    lateinit var picassoAttributesProvider: PicassoAttributesProvider

    private var busSubscription: Subscription? = null
    private var mediaSubscription: Subscription? = null

    override fun handleInjection() {
        SharedComponentProvider.getAppComponent().inject(this)
    }

    override fun onStart() {
        Timber.d("onStart %s", javaClass.simpleName)
        super.onStart()

        busSubscription = bus.subscribeOnMainThread {
            when (it) {
                is PlayFromInstantRequestEvent -> {
                    Timber.d("PlayFromInstantRequestEvent %s", it)
                    // Without a controller bridge the request is ignored and nothing is posted.
                    castController.controllerBridge?.let { bridge ->
                        val duration = bridge.duration
                        val isLive = castController.currentMediaInfo?.isLive ?: false
                        // The seek target is the duration minus the value Utils computes for the
                        // requested instant; for example, 3,600,000 minus 600,000 seeks to
                        // 3,000,000. The Long result is cut to Int.
                        bridge.seekTo((duration - Utils.calculatePositionOfDateTimeFromCurrentTime(it.playFromInstant)).toInt())

                        // The broadcast service reported here is always null, because
                        // getBroadcastService returns null in this class.
                        bus.post(NowPlayingLivePositionEvent(
                                getCurrentPositionMillis(),
                                duration,
                                isLive,
                                getBroadcastService()
                        ))
                    }
                }
            }
        }
    }

    override fun onStop() {
        Timber.d("onStop %s", javaClass.simpleName)
        // busSubscription is not cleared, but the next onStart replaces it.
        busSubscription?.unsubscribe()
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
        // Cancels a pending media lookup so its result cannot start casting after the pause.
        unsubscribeMediaSubscription()
    }

    override fun playItem(mediaPlayerCombo: MediaPlayerCombo, startPos: Int) {
        Timber.d("CastControlFragment playItem")
        // Only live items with a play-from instant go through the media lookup; every other item
        // starts casting at startPos directly.
        if (mediaPlayerCombo.livePlayer?.playFromInstant != null) {
            playLiveItem(mediaPlayerCombo)
        } else {
            castController.playItem(mediaPlayerCombo, startPos)
        }
    }

    private fun playLiveItem(mediaPlayerCombo: MediaPlayerCombo) {
        Timber.d("CastControlFragment playLiveItem")
        // Drops any earlier lookup so only the newest live item's result starts casting.
        unsubscribeMediaSubscription()

        mediaSubscription = mediaPlayerCombo.preferredPlayer.getMediaObject(mediaApiService)
                .subscribe(Utils.getErrorIgnoringSimpleObserver({ mediaObject: MediaObject ->
                    mediaObject.dvrWindow?.let {
                        // The start position is the DVR window length minus the instant's offset:
                        // a 7,200,000 window with a 1,800,000 offset starts at 5,400,000.
                        val startPos = it.millis.toInt() -
                                Utils.calculatePositionOfDateTimeFromCurrentTime(mediaPlayerCombo.livePlayer!!.playFromInstant).toInt()
                        Timber.d("CastControlFragment playItem with pos: %s", startPos)
                        castController.playItem(mediaPlayerCombo, startPos)
                    }
                }))
    }

    override fun pause() {
        castController.pause()
    }

    override fun resume() {
        castController.resume()
    }

    override fun stop() {
        castController.stop()
    }

    override fun getCurrentPositionMillis(): Int {
        // 0 when no bridge is connected.
        return castController.controllerBridge?.currentPosition ?: 0
    }

    override fun isPlaying(): Boolean {
        return castController.isRemoteMediaPlaying
    }

    override fun isPaused(): Boolean {
        return castController.isRemoteMediaPaused
    }

    override fun getNowPlayingId(): String? {
        return castController.currentItemId
    }

    override fun getNowPlayingCard(): ICommonMediaInfo? {
        return castController.currentMediaInfo
    }

    override fun getMediaControl(): CustomMediaPlayerControl? {
        return castController.mediaController
    }

    override fun getBroadcastService(): String? {
        return null
    }

    private fun unsubscribeMediaSubscription() {
        mediaSubscription?.unsubscribe()
        mediaSubscription = null
    }

    companion object {
        fun newInstance(isLive: Boolean) = CastControlFragment().also {
            it.arguments = Bundle.EMPTY
            // The instance is retained across configuration changes, so its subscriptions and
            // injected fields carry over.
            it.retainInstance = true
        }
    }
}
