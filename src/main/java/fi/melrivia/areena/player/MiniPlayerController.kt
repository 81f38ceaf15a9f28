/*
 * Decides whether the mini player should be visible and exposes the active player controller, its
 * queue and its current media as shared Rx streams. The controller stream follows cast
 * connectivity, picking the cast controller while connected and the local player otherwise, and
 * the media streams switch along with it. Track changes from the event bus, cast connect and
 * disconnect callbacks and media changes all end in setMiniPlayerVisible. That method writes the
 * visibility both to showMiniPlayer and, inverted, to UiState. The companion starts the player
 * service and emits it, failing instead when started from the background on API 31 and later.
 */
package fi.melrivia.areena.player

import android.os.Build
import events.Event
import app.events.EventBus
import fi.melrivia.areena.AreenaApplication
import fi.melrivia.areena.cast.CastPlayer
import fi.melrivia.areena.cast.CastPlayerBase
import fi.melrivia.areena.extensions.applySchedulers
import fi.melrivia.areena.extensions.isInForeground
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.util.UiState
import timber.log.Timber
import playerservice.PlayerServiceEmitter
import rx.Emitter
import rx.Observable
import rx.subjects.BehaviorSubject
import trackevents.TrackChangedEvent

class MiniPlayerController(
    val castController: CastPlayerBase,
    bus: EventBus
) {
    /**
     * Seeded with false, so value and isMiniPlayerShown return a non-null Boolean before anything
     * has been shown.
     */
    val showMiniPlayer: BehaviorSubject<Boolean> = BehaviorSubject.create(false)

    /**
     * Seeding with the current cast state gives subscribers a controller at once.
     * distinctUntilChanged keeps repeated equal states from restarting the local player stream.
     * switchMap drops the previous source on each change, an error turns into a null controller,
     * and replay(1).refCount shares one upstream among subscribers and replays the latest
     * controller to late ones.
     */
    private val currentController: Observable<PlayerController?> = castController.observeCastAvailable()
        .startWith(castController.isCastConnected())
        .distinctUntilChanged()
        .switchMap<PlayerController?> { castConnected ->
            if (castConnected) {
                Observable.just(castController)
            } else {
                AreenaApplication.localPlayer().playerObservable
            }
        }
        .onErrorReturn { null }
        .doOnNext { Timber.d("currentController changed: $it") }
        .replay(1)
        .refCount()

    /**
     * Follows the current media of whichever controller is active and emits null when there is no
     * controller or queue.
     */
    val currentMediaInfo: Observable<ICommonMediaInfo?> = currentController
        .switchMap<ICommonMediaInfo?> { controller ->
            controller?.getPlaybackQueue()?.observeCurrentMedia() ?: Observable.just(null)
        }
        .distinctUntilChanged()
        .replay(1)
        .refCount()

    val currentQueue = currentController
        .map { it?.getPlaybackQueue() }

    /**
     * isAudio is true only for a non-null item whose isVideo() is false, so a null or video track
     * hides the mini player. Only the first emitted service is used, and errors, such as the
     * background-start error, are swallowed.
     */
    val busSubscription = bus.subscribe { event: Event ->
        if (event is TrackChangedEvent) {
            val mediaInfo = event.mediaInfo
            val isAudio = mediaInfo?.isVideo() == false
            if (!isAudio) {
                setMiniPlayerVisible(false)
            }
            if (mediaInfo != null) {
                observePlayerService()
                    .take(1)
                    .subscribe(TrackChangedAction(isAudio, mediaInfo, event), { })
            }
        }
    }

    init {
        castController.observeCastAvailable().subscribe({ connected ->
            if (connected) {
                if (castController.isPlaying) {
                    setMiniPlayerVisible(true)
                }
            } else {
                // On disconnect, the mini player is hidden only when the last cast item was a
                // video; otherwise visibility is left unchanged.
                val mediaInfo = (castController as CastPlayer).currentItem?.getMediaInfo()
                if (mediaInfo?.isVideo() == true) {
                    setMiniPlayerVisible(false)
                }
            }
        }, { })

        currentController
            .subscribe { controller -> if (controller == null) setMiniPlayerVisible(false) }

        // Shows the mini player while casting, or locally when the current media is audio; null
        // media hides it.
        currentController
            .switchMap<ICommonMediaInfo?> { controller ->
                controller?.getPlaybackQueue()?.observeCurrentMedia() ?: Observable.just(null)
            }
            .distinctUntilChanged()
            .applySchedulers()
            .subscribe { mediaInfo ->
                setMiniPlayerVisible(castController.isCastConnected() || mediaInfo?.isVideo() == false)
            }
    }

    /**
     * Reads cast state synchronously instead of going through the currentController stream.
     */
    fun getCurrentController(): PlayerController? {
        var controller: PlayerController? = castController
        if (!castController.isCastConnected()) {
            controller = AreenaApplication.localPlayer().currentPlayer()
        }
        return controller
    }

    fun isMiniPlayerShown(): Boolean = showMiniPlayer.value

    fun getCurrentQueue() = getCurrentController()?.getPlaybackQueue()

    fun getPlaybackInfo() = getCurrentController()?.getPlaybackInfo()

    fun updateMiniPlayerVisibility() {
        if (castController.isCastConnected()) {
            setMiniPlayerVisible(castController.isPlaying)
        } else {
            val service = AreenaApplication.instance().getPlayerService()
            var show = false
            if (service != null) {
                val player = service.exoPlayer
                // Only playback states above zero, other than 1 and 4, allow the mini player, and
                // then only for audio.
                if (player != null && player.getPlaybackState() > 0 && player.getPlaybackState() != 4 && player.getPlaybackState() != 1) {
                    if (service.getCurrentMediaInfo()?.isVideo() == false) {
                        show = true
                    }
                }
                setMiniPlayerVisible(show)
            } else {
                setMiniPlayerVisible(false)
            }
        }
    }

    fun setMiniPlayerVisible(show: Boolean) {
        Timber.d("show=$show")
        showMiniPlayer.onNext(show)
        UiState.miniPlayerHidden.set(!show)
    }

    companion object {
        /**
         * Starts the player service. On API 31 and later this fails while the app is in the background.
         */
        @JvmStatic
        fun observePlayerService(): Observable<AreenaPlayerService> {
            val application = AreenaApplication.instance()
            // Returns an error Observable instead of starting the service, so the caller's
            // subscriber gets the failure.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !application.isInForeground()) {
                val exception =
                    IllegalStateException("Trying to start service from background state")
                return Observable.error(IllegalStateException(exception))
            }
            application.startPlayerService()
            // BUFFER mode keeps emitted services queued when the subscriber cannot keep up.
            return Observable.create(
                PlayerServiceEmitter(application, 0),
                Emitter.BackpressureMode.BUFFER
            )
        }
    }
}
