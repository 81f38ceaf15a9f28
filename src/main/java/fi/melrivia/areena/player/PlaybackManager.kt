package fi.melrivia.areena.player

import fi.melrivia.areena.AreenaApplication
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.cast.AbstractCastController
import fi.melrivia.areena.event.RxBus
import fi.melrivia.areena.event.chromecast.CastDisconnectEvent
import fi.melrivia.areena.event.player.command.SetMediaEvent
import fi.melrivia.areena.extensions.filterNotNull
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.model.MediaPlayerCombo
import fi.melrivia.areena.player.playlist.PlaylistManager
import fi.melrivia.areena.player.queue.IQueueManager
import fi.melrivia.areena.util.UiUtils
import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable
import rx.Subscription
import rx.subjects.BehaviorSubject
import timber.log.Timber

/**
 * Merges the cast connection and the locally bound player service into one current controller, and
 * keeps one mini player visibility flag that several listeners below write to, so the latest call
 * to showMiniPlayer decides what is shown.
 */
@Singleton
class PlaybackManager @Inject
constructor(
        private val castController: AbstractCastController,
        private val bus: RxBus) {

    // Visibility of miniplayer
    private val showMiniPlayer: BehaviorSubject<Boolean> = BehaviorSubject.create(false)
    // Returns the BehaviorSubject's latest value, which is false until showMiniPlayer is first
    // called.
    val miniPlayerVisible: Boolean get() = showMiniPlayer.value
    fun getShowMiniPlayerObservable(): Observable<Boolean> = showMiniPlayer.asObservable()

    // Controller and MediaInfo of what is currently playing either in Chromecast or local player
    val currentControllerObservable: Observable<IMiniPlayerControl?>
    val currentMediaInfoObservable: Observable<ICommonMediaInfo?>
    val queueManagerObservable: Observable<IQueueManager?>

    // Holds the bus listener registered in init.
    var busSubscription: Subscription? = null

    init {
        // Chromecast connection changes currentControllerObservable and currentMediaInfoObservable
        val castConnectedObservable = castController.connectedObservable.startWith(castController.isCastConnected).distinctUntilChanged()
        // startWith seeds the stream with the current cast state and distinctUntilChanged drops
        // repeats, so switchMap only changes source on a real connect or disconnect. While
        // disconnected it follows playerObservable, which can emit null when no service is bound.
        // onErrorReturn turns an error into a final null. replay(1).autoConnect shares one
        // upstream among all subscribers and gives late subscribers the latest controller; it
        // connects on the first subscribe call below in init.
        currentControllerObservable = castConnectedObservable
                .switchMap { connected -> if (connected) Observable.just(castController) else AreenaApplication.application.playerObservable }
                .onErrorReturn { null }
                .doOnNext { Timber.d("currentController changed: $it") }
                .replay(1).autoConnect()
        // Follows the current item of whichever controller is active; a null controller or queue
        // manager gives null, and equal consecutive items are emitted once.
        currentMediaInfoObservable = currentControllerObservable
                .switchMap { controller -> controller?.queueManager?.currentAsObservable ?: Observable.just(null) }
                .distinctUntilChanged()
                .replay(1).autoConnect()
        // Not replayed itself, but it maps the replayed controller stream, so a new subscriber
        // gets the current queue manager at once.
        queueManagerObservable = currentControllerObservable.map { it?.queueManager }

        busSubscription = bus.subscribeOnMainThread {
            when (it) {
                is CastDisconnectEvent -> {
                    // On cast disconnect, audio continues in the local service while video is
                    // dropped.
                    val lastMediaInfo = it.lastMediaInfo
                    // Only an explicit isVideo of false counts as audio; a null lastMediaInfo is
                    // never audio.
                    val audioMediaInfo = lastMediaInfo != null && lastMediaInfo.isVideo == false
                    if (!audioMediaInfo) showMiniPlayer(false)
                    if (lastMediaInfo != null) {
                        // The service starts asynchronously; take(1) acts on the first bound
                        // service and then unsubscribes.
                        ensureAreenaPlayerServiceRunningObservable(startForeground = true).take(1)
                                .subscribe { service ->
                                    if (audioMediaInfo) {
                                        // For example, audio cast until lastMediaPosition 120
                                        // resumes locally with startPosition 120.
                                        service.setCurrentItemForQueue(lastMediaInfo, playlist = null, startPosition = it.lastMediaPosition)
                                    } else {
                                        // Video is not resumed locally, so the local queue's
                                        // current item is cleared.
                                        service.queueManager.clearCurrent()
                                    }
                                }
                    }
                }
            }
        }

        // Unlike currentControllerObservable this has no startWith, so it only reacts to emitted
        // changes; on connect the mini player shows if the cast device already has media loaded.
        castController.connectedObservable.subscribe({ connected ->
            if (connected) {
                if (castController.isMediaLoaded)
                    showMiniPlayer(true)
            } else {
                val mediaInfo = castController.queueManager?.current
                // Audio stays visible on disconnect because the bus handler above moves it to the
                // local service.
                if (mediaInfo?.isVideo == true) showMiniPlayer(false)
            }
        }, {
            // An error ends this subscription, so later connection changes are no longer handled
            // here.
            Timber.e(it, "Failed to get cast connected state")
        })

        // When the current controller it set to null, MiniPlayer should be closed
        currentControllerObservable.subscribe { if (it == null) showMiniPlayer(false) }

        // Show mini player for audio, or for any media while casting
        currentControllerObservable
                .switchMap { it?.queueManager?.currentAsObservable ?: Observable.just(null) }
                .distinctUntilChanged()
                .filterNotNull()
                .subscribe {
                    // Casting a video gives true, a local video false, local audio true.
                    // filterNotNull skips cleared items, so clearing does not hide the mini player
                    // through this path.
                    showMiniPlayer(castController.isCastConnected || it.isVideo == false)
                }
    }

    // Reads cast state on each access rather than from the replayed stream.
    val currentController: IMiniPlayerControl? get() = getCorrectMiniPlayerControl(castController.isCastConnected)

    val sleepTimerController get() = currentController?.sleepTimerController
    val mediaController get() = currentController?.mediaController
    val queueManager get() = currentController?.queueManager
    fun isPlaying() = currentController?.mediaController?.isPlaying ?: false
    // -1 when there is no controller or media controller.
    fun getDuration() = currentController?.mediaController?.duration ?: -1
    fun getCurrentPosition() = currentController?.mediaController?.currentPosition ?: 0
    // Null when nothing is current.
    fun currentItemWatchedDurationMillis() = currentController?.queueManager?.current?.watchedDurationMillis

    fun showMiniPlayer(show: Boolean) {
        // Mini player dismissal status follows the visibility
        Timber.d("show=$show")
        // Emits to every visibility subscriber even when the value is unchanged.
        showMiniPlayer.onNext(show)
        // The dismissed flag is always the inverse of the last value shown.
        UiUtils.miniPlayerDismissed.set(!show)
    }

    fun stopPlayback() {
        // Clearing the active controller's current item lets currentMediaInfoObservable emit null;
        // with no controller only the mini player is hidden.
        currentController?.queueManager?.clearCurrent()
        showMiniPlayer(false)
    }

    // The cast controller wins while connected; otherwise the bound service, which is null when
    // none is bound.
    private fun getCorrectMiniPlayerControl(castConnected: Boolean): IMiniPlayerControl? =
            if (castConnected) castController
            else AreenaApplication.application.boundPlayerService

    fun ensureAreenaPlayerServiceRunningObservable(startForeground: Boolean): Observable<AreenaPlayerService> {
        val instance = AreenaApplication.application
        // Starts the service, then waits on playerObservable; null emissions are filtered out, so
        // the non-null assertion holds. The stream is not limited to one item, so callers add
        // take(1).
        instance.startPlayerService()
        return instance.playerObservable.filter { it != null }.map { it!! }
    }

    /**
     * Starts the player service and lets it handle the event, if the service isn't running yet.
     */
    fun ensurePlayerServiceHandlesSetMediaEvent(event: SetMediaEvent) {
        // When a service is already bound, nothing happens here.
        if (AreenaApplication.application.boundPlayerService == null) {
            ensureAreenaPlayerServiceRunningObservable(startForeground = true).take(1).subscribe { service ->
                service.onSetMediaEventActual(event)
            }
        }
    }

    fun playAudioInService(card: ViewModelCard): Observable<AreenaPlayerService> {
        Timber.d("card=$card")
        // Nothing runs until the caller subscribes; the queue item is set before the mini player
        // is shown.
        return ensureAreenaPlayerServiceRunningObservable(startForeground = true).take(1)
                .doOnNext { service ->
                    service.setCurrentItemForQueue(card, playlist = null, startPosition = null)
                }
                .doOnNext { showMiniPlayer(true) }
    }

    fun playAudioInService(mediaPlayerCombo: MediaPlayerCombo, startTime: Int?): Observable<AreenaPlayerService> {
        Timber.d("mediaPlayerCombo=${mediaPlayerCombo.mediaInfo.title}, startTime=$startTime")
        return ensureAreenaPlayerServiceRunningObservable(startForeground = true).take(1)
                .doOnNext { service ->
                    service.setCurrentItemForQueue(mediaPlayerCombo.mediaInfo, playlist = null, startPosition = startTime)
                }
                .doOnNext { showMiniPlayer(true) }
    }

    fun playLiveAudioInService(mediaPlayerCombo: MediaPlayerCombo): Observable<AreenaPlayerService> {
        Timber.d("mediaPlayerCombo=${mediaPlayerCombo.mediaInfo.title}")
        // Live streams go through onLiveAudioStreamSelected with offset 0 instead of setting a
        // queue item.
        return ensureAreenaPlayerServiceRunningObservable(startForeground = true).take(1)
                .doOnNext { service ->
                    service.onLiveAudioStreamSelected(mediaPlayerCombo, 0)
                }
                .doOnNext { showMiniPlayer(true) }
    }

    fun setPlaylistManager(playlistManager: PlaylistManager): Observable<AreenaPlayerService> {
        Timber.d("playlistManager=$playlistManager")
        // Only assigns the playlist manager; it neither starts playback nor changes mini player
        // visibility.
        return ensureAreenaPlayerServiceRunningObservable(startForeground = true).take(1)
                .doOnNext { service -> service.playlistManager = playlistManager }
    }

    fun playItemInChromecast(card: ICommonMediaInfo, startPosition: Int) {
        castController.playItem(card, startPosition)
        // Shown at once, without waiting for the cast device to report media loaded.
        showMiniPlayer(true)
    }

    fun initialMiniPlayerVisibilityCheck() {
        // While casting the mini player shows only if media is loaded; locally only for an active
        // non-video item, and false when no service is bound.
        if (castController.isCastConnected) {
            showMiniPlayer(castController.isMediaLoaded)
        } else {
            showMiniPlayer(AreenaApplication.application.boundPlayerService?.let {
                it.isPlayerActive && it.currentMediaInfo?.isVideo == false
            } ?: false)
        }
    }
}
