/*
 * Connects the app's playback to a Google Cast receiver: it holds the shared cast context, tracks
 * sessions and mirrors receiver state into bus events and the local queue. Media is loaded through
 * loadAndPlay, an Rx chain that turns a card into the card itself plus its autoplay playlist,
 * manual queue items and saved start position, then hands them to startPlayback for one queueLoad
 * on the receiver. Controls reach the receiver through the inner CastPlayer. A 200 ms poller keeps
 * durationMillis and currentPosition current, and the remote client callback posts media states.
 * pausePlayback turns the listeners, bus subscription and poller on; stopCast turns them off
 * again, so the two are called as a pair.
 */
package fi.melrivia.areena.cast

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import androidx.fragment.app.FragmentManager
import androidx.mediarouter.app.MediaRouteChooserDialogFragment
import androidx.mediarouter.app.MediaRouteControllerDialogFragment
import rx.Subscription
import rx.Observable
import castevents.CastPlaybackUpdatedEvent
import castevents.CastQueueUpdatedEvent
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.images.WebImage
import fi.melrivia.areena.event.LoginStateChangedEvent
import fi.melrivia.areena.event.RxBus
import fi.melrivia.areena.event.chromecast.CastDisconnectEvent
import fi.melrivia.areena.event.chromecast.CastQueueSkipEvent
import fi.melrivia.areena.event.chromecast.CastStateEvent
import fi.melrivia.areena.event.player.MediaState
import fi.melrivia.areena.event.player.MediaStateChangedEvent
import fi.melrivia.areena.event.player.PlayContext
import fi.melrivia.areena.apiservices.service.AppUiService
import fi.melrivia.areena.apiservices.service.buildImageUrl
import fi.melrivia.areena.appui.AppUiRepository
import fi.melrivia.areena.appui.ViewUpdater
import fi.melrivia.areena.appui.model.AppUiModels
import fi.melrivia.areena.appui.model.AppUiPointer
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.appui.model.ViewModelCardImageSize
import app.appui.Page
import fi.melrivia.areena.config.LanguageCode
import fi.melrivia.areena.dagger.SharedComponentProvider
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.model.MediaPlayerCombo
import fi.melrivia.areena.player.CustomMediaPlayerControl
import fi.melrivia.areena.player.ExtendedPlayerControls
import playback.PlaybackCommand
import fi.melrivia.areena.player.SleepTimerController
import fi.melrivia.areena.provider.EpisodeInfoProvider
import fi.melrivia.areena.provider.PicassoAttributesProvider
import fi.melrivia.areena.feature.HistoryService
import fi.melrivia.areena.util.AppUtils
import fi.melrivia.areena.util.CookieUtils
import fi.melrivia.areena.util.CallbackSubscriber
import fi.melrivia.areena.util.Utils
import java.util.Locale
import javax.inject.Inject
import org.joda.time.DateTime
import org.json.JSONException
import org.json.JSONObject
import fi.melrivia.areena.event.player.command.PlayerCommand
import fi.melrivia.areena.event.player.command.PlayerCommandEvent

/**
 * Interface for single point of access to chromecast and related player interfacing
 */
class CastController : AbstractCastController() {

    /**
     * Injected fields are filled by the init block below, so none of them may be read by an
     * initializer that runs before it.
     */
    @Inject
    lateinit var historyService: HistoryService

    @Inject
    lateinit var bus: RxBus

    @Inject
    lateinit var episodeInfoProvider: EpisodeInfoProvider

    @Inject
    lateinit var appUiService: AppUiService

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var appUiRepository: AppUiRepository

    @Inject
    lateinit var appContext: Context

    @Inject
    lateinit var picassoAttributesProvider: PicassoAttributesProvider

    val cookieUtils = CookieUtils

    /**
     * Stays null when Play Services are missing or the shared instance fails to load; every getter
     * that goes through it then reports no session, not connected and not playing.
     */
    var castContext: CastContext? = null
    var subscription: Subscription? = null
    var eventSubscription: Subscription? = null
    var loadSubscription: Subscription? = null
    /**
     * Reset to 0 on each playlist fetch and sent as the "offset" query parameter.
     */
    var playlistOffset = 0
    /**
     * Receiver position in milliseconds, written only by positionPoller; -1 while the duration is
     * unknown or not positive.
     */
    var currentPosition = 0
    /**
     * Stream duration in milliseconds from the last poll, or -1 when there is no client or the
     * live window can't be read.
     */
    var durationMillis = 0
    /**
     * Position saved when the receiver state changes and when a session is ending. onSessionEnded
     * uses it to decide whether local playback can resume, and PLAY_PAUSE_TOGGLE uses it to
     * restart the current card.
     */
    var lastReceiverPositionMillis = 0
    /**
     * True between onSessionResumed and the next session end or new load; passed to
     * syncLocalQueues so the queue manager can tell a resumed session from a fresh one.
     */
    var isResuming = false

    /**
     * Store and expose playlist
     */
    override val queueManager: CastQueueManager by lazy { CastQueueManager(this) }

    /**
     * Runs positionPoller on a timer that is started in pausePlayback and stopped in stopCast.
     */
    val handler = ViewUpdater("CastController")
    /**
     * Has no initial value, so subscribers get nothing until the first session event and then the
     * latest state.
     */
    val connectedSubject: rx.subjects.BehaviorSubject<Boolean> = rx.subjects.BehaviorSubject.create()
    override val connectedObservable: Observable<Boolean> = connectedSubject.asObservable()
    val castState: Int = 15

    /**
     * Returns quietly without Play Services, and a runtime failure is only logged; in both cases
     * castContext stays null.
     */
    override fun initCastContext(appContext: Context) {
        if (!AppUtils.isPlayServicesAvailable(appContext)) {
            return
        }

        try {
            castContext = CastContext.getSharedInstance(appContext)
        } catch (ex: RuntimeException) {
            timber.log.Timber.e("Failed to init", ex)
        }
    }

    /**
     * Holds the manually queued items, starting from an empty list. Because it is a
     * BehaviorSubject, trackPosition's subscription and the take(1) in CastPlaylistLoader both get
     * the latest list at once.
     */
    val playlistSubject: rx.subjects.BehaviorSubject<List<ICommonMediaInfo>> =
        rx.subjects.BehaviorSubject.create(emptyList())

    /**
     * Called every POSITION_POLLING_INTERVAL ms. It first works out the duration and then derives
     * the position from it, so the position is -1 whenever the duration is 0 or below.
     */
    val positionPoller = object : ViewUpdater.UpdateCallback {
        override fun onUpdate() {
            val mediaClient = castContext?.sessionManager?.currentCastSession?.remoteMediaClient
            durationMillis = mediaClient?.streamDuration?.toInt() ?: -1
            // Live streams report their duration through the custom data
            if (mediaClient != null && durationMillis < 0 && mediaClient.isLiveStream) {
                val mediaStatus = mediaClient.mediaStatus
                val mediaCustomData = mediaStatus?.customData
                mediaCustomData?.let { json ->
                    try {
                        val liveStartPosition: Int = json.getInt("liveStartPosition") * 1000
                        val liveEndPosition: Int = json.getInt("liveEndPosition") * 1000
                        durationMillis = liveEndPosition - liveStartPosition
                    } catch (e: JSONException) {
                        durationMillis = -1
                    }
                }
            }

            currentPosition = if (durationMillis > 0) {
                var currentPosition = -1
                val remoteMediaClient = castContext?.sessionManager?.currentCastSession?.remoteMediaClient

                if (remoteMediaClient?.mediaStatus != null) {
                    // For a live stream the position is shifted into the live window. Example:
                    // approximate position 3,660,000 with liveStartPosition 3600 gives 60,000 ms.
                    currentPosition = remoteMediaClient.approximateStreamPosition.toInt()
                    val mediaStatus = remoteMediaClient.mediaStatus
                    val mediaCustomData = mediaStatus?.customData

                    if (remoteMediaClient.isLiveStream && mediaCustomData != null) {
                        try {
                            val liveStartPosition: Int =
                                mediaCustomData.getInt("liveStartPosition") * 1000
                            currentPosition -= liveStartPosition
                        } catch (e: JSONException) {
                            // Do nothing
                        }
                    }
                }
                currentPosition
            } else {
                -1
            }
        }
    }

    /**
     * Runs after the fields declared above it and before those below, so the later initializers
     * may use the injected fields.
     */
    init {
        SharedComponentProvider.getAppComponent().inject(this)
    }

    /**
     * Player control facade for the rest of the app. It reads the values cached by positionPoller
     * and sends commands to the current remote media client.
     */
    inner class CastPlayer : CustomMediaPlayerControl, ExtendedPlayerControls {
        override fun getDuration(): Int = durationMillis

        override fun getCurrentPosition(): Int = this@CastController.currentPosition

        /**
         * True only while the receiver is actually playing, unlike the outer isPlaying, which is
         * also true for a paused item.
         */
        override fun isPlaying(): Boolean = isRemotePlaying

        override fun getCurrentQuality(): Int = 0

        override fun canPause(): Boolean {
            return true
        }

        override fun canSeekBackward(): Boolean {
            return true
        }

        override fun canSeekForward(): Boolean {
            return true
        }

        override fun getAudioSessionId(): Int = 1
        override fun getBufferPercentage(): Int = 0
        override fun getStartTime(): DateTime = Utils.currentTime

        /**
         * Time left in milliseconds. Example: duration 60,000 and position 15,000 give 45,000.
         */
        override fun getProgressMillis(): Long = (durationMillis - this@CastController.currentPosition).toLong()

        /**
         * Ignored unless a cast session is connected. The outer isPlaying (a media session with a
         * current item) decides between resuming on the receiver and reloading the current card.
         */
        override fun onPlayerCommandEvent(event: PlayerCommandEvent, mediaInfo: ICommonMediaInfo?) {
            if (!this@CastController.isCastConnected) {
                return
            }
            timber.log.Timber.d("cast onPlayerCommandEvent() %s", event.command)
            when (event.command) {
                // PLAY only resumes when the receiver already has a current item; it never loads
                // anything.
                PlayerCommand.PLAY -> if (this@CastController.isPlaying) {
                    start()
                }
                PlayerCommand.PAUSE -> if (isPlaying()) {
                    pause()
                }

                PlayerCommand.PLAY_PAUSE_TOGGLE -> if (this@CastController.isPlaying) {
                    if (isPlaying()) {
                        pause()
                    } else {
                        start()
                    }
                } else {
                    // With no item on the receiver, the queue manager's current card is loaded
                    // again from the position saved when the last session ended or changed state.
                    val card = queueManager.current
                    if (card != null) {
                        playMediaItem(lastReceiverPositionMillis, card)
                    } else {
                        pause()
                    }
                }
                PlayerCommand.FAST_FORWARD -> {
                    // Clamped to the duration. Example: position 55,000 + 10,000 with duration
                    // 60,000 seeks to 60,000.
                    seekToPosition(
                        Math.min(
                            durationMillis,
                            this@CastController.currentPosition + SEEK_AMOUNT
                        ),
                        this@CastController
                    )
                }
                PlayerCommand.REWIND -> {
                    // Clamped at 0. Example: position 4,000 − 10,000 seeks to 0, and so does an
                    // unknown position of -1.
                    seekToPosition(
                        Math.max(0, this@CastController.currentPosition - SEEK_AMOUNT),
                        this@CastController
                    )
                }
                PlayerCommand.SKIP_TO_NEXT -> {
                    if (queueManager.hasNext()) {
                        // The argument is passed as false, and the skip is only requested when the
                        // queue manager reports a next item.
                        queueManager.skipToNext(false)
                    }
                }
                PlayerCommand.SKIP_TO_PREV -> {
                    queueManager.skipToPrev()
                }
                PlayerCommand.STOP -> {
                    this@CastController.stop()
                }
                else -> {
                }
            }
        }

        override fun seekTo(position: Int) {
            timber.log.Timber.d("seekTo %d", position)
            seekToPosition(position, stopCast = this@CastController)
        }

        /**
         * Needs a connected session whose client is playing or paused. PAUSED is posted as soon as
         * the request is sent, before the receiver confirms it; onStatusUpdated may post it again
         * later.
         */
        override fun pause() {
            if (isCastConnected) {
                if (isCastSessionActive) {
                    val remoteMediaClient = currentRemoteMediaClient()
                    if (remoteMediaClient != null) {
                        timber.log.Timber.d("cast remoteMediaClient pause")
                        remoteMediaClient.pause()
                        postMediaState(this@CastController, MediaState.PAUSED)
                    }
                }
            }
        }

        /**
         * Unlike pause, this checks only that a remote client exists. STARTED is posted right
         * after the play request.
         */
        override fun start() {
            val remoteMediaClient = currentRemoteMediaClient()
            if (remoteMediaClient != null) {
                timber.log.Timber.d("cast remoteMediaClient start")
                remoteMediaClient.play()
                postMediaState(this@CastController, MediaState.STARTED)
            }
        }

        // The receiver reports no segments; the live window is the whole duration.
        override val progressSinceLastUpdate: Int
            get() = this@CastController.currentPosition

        /**
         * The segment is the whole stream, so this matches getDuration.
         */
        override val segmentDuration: Int
            get() = durationMillis

        override val timeRemaining: Long
            get() = getProgressMillis()

        override val lastUpdateTime: DateTime?
            get() = null

        // A playback command (mini player, sleep timer) runs as the matching player command.
        override fun loadMedia(playbackCommand: PlaybackCommand, mediaInfo: ICommonMediaInfo?) {
            onPlayerCommandEvent(PlayerCommandEvent(playbackCommand.action.command), mediaInfo)
        }
    }

    val castPlayer: CastPlayer = CastPlayer()

    override val mediaController: CustomMediaPlayerControl?
        get() = castPlayer

    /**
     * Registered in pausePlayback and removed in stopCast. It keeps the remote callback attached,
     * publishes connection changes through connectedSubject and posts CastStateEvent and
     * CastDisconnectEvent on the bus.
     */
    val sessionListener: SessionManagerListener<Session> =
        object : SessionManagerListener<Session> {
            override fun onSessionStartFailed(session: Session, error: Int) {
                connectedChanged(false)
            }

            override fun onSessionStarting(session: Session) {

            }

            override fun onSessionStarted(session: Session, sessionId: String) {
                // Re-attaches remoteClientListener to the new session's client before the
                // connected state is published.
                cleanupSession(session)
                bus.post(CastStateEvent(true, false))
                connectedChanged(true)
            }

            override fun onSessionResumeFailed(session: Session, error: Int) {
                connectedChanged(false)
            }

            override fun onSessionResuming(session: Session, sessionId: String) {

            }

            override fun onSessionEnding(session: Session) {
                // Saves the last known position while the session still has a current item;
                // onSessionEnded reads it after the client is gone.
                if (this@CastController.isPlaying) {
                    lastReceiverPositionMillis = castPlayer.getCurrentPosition()
                }
            }

            override fun onSessionEnded(session: Session, reasonCode: Int) {
                val reasons = castReasonCodes(reasonCode)
                timber.log.Timber.d(
                    "cast reason: %s, reasonCode: %s, mLastReceiverPositionMillis %s",
                    statusCodeText(reasonCode),
                    reasonText(reasons),
                    lastReceiverPositionMillis
                )

                // isResuming is cleared before syncLocalQueues, so the queue sync after a session
                // end never counts as a resume.
                isResuming = false
                // Casting stopped, success or canceled allow resuming locally
                val wasDisconnected =
                    reasons == 2 || reasonCode == 0 || reasonCode == 2002
                val exitPosition = lastReceiverPositionMillis
                val shouldResume = wasDisconnected && exitPosition > 0
                val info = CastDisconnectEvent(
                    shouldResume,
                    queueManager.current,
                    exitPosition
                )
                // Empties the local mirror of the receiver queue, with index 0.
                queueManager.syncLocalQueues(null, 0, isResuming)

                bus.post(CastStateEvent(false, false))
                connectedChanged(false)
                bus.post(info)
                // Detaches the remote callback; the position poller keeps running until stopCast.
                stopPositionPolling()
            }

            override fun onSessionSuspended(session: Session, reason: Int) {
                connectedChanged(false)
            }

            override fun onSessionResumed(session: Session, wasSuspended: Boolean) {
                // Set before cleanupSession so the queue syncs started by the re-attached callback
                // see the resumed state.
                isResuming = true
                cleanupSession(session)
                bus.post(CastStateEvent(true, true))
                connectedChanged(true)
            }

            fun connectedChanged(isConnected: Boolean) {
                connectedSubject.onNext(isConnected)
            }
        }

    /**
     * Unregistering before registering means repeated calls from session start, resume and
     * pausePlayback leave remoteClientListener attached once, not once per call.
     */
    fun cleanupSession(session: Session?) {
        // Only cast sessions carry a media client; any other session is left untouched.
        val castSession = session as? CastSession
        if (castSession != null) {
            val remoteMediaClient = castSession.remoteMediaClient
            if (remoteMediaClient != null) {
                remoteMediaClient.unregisterCallback(remoteClientListener)
                remoteMediaClient.registerCallback(remoteClientListener)
            }
        }
    }

    fun stopPositionPolling() {
        val remoteMediaClient = currentRemoteMediaClient()
        if (remoteMediaClient != null) {
            remoteMediaClient.unregisterCallback(remoteClientListener)
        }
    }

    private fun currentCastSession(): CastSession? {
        val context = castContext ?: return null
        return context.sessionManager.currentCastSession
    }

    private fun currentRemoteMediaClient(): RemoteMediaClient? {
        val castSession = currentCastSession() ?: return null
        return castSession.remoteMediaClient
    }

    /**
     * Mirrors receiver changes into the app: queue changes re-sync the local queue, and player
     * state changes become bus events.
     */
    val remoteClientListener: RemoteMediaClient.Callback = object : RemoteMediaClient.Callback() {
        // Starts at 0, the library's unknown state, so an initial unknown status is skipped like
        // any repeated status.
        var lastStatus = 0
        override fun onMetadataUpdated() {}
        override fun onPreloadStatusUpdated() {}
        override fun onSendingRemoteMediaRequest() {}

        override fun onQueueStatusUpdated() {
            refreshPlaylistIndex(this@CastController)
        }

        override fun onAdBreakStatusUpdated() {}
        override fun onStatusUpdated() {
            val playerState: String
            val remoteMediaClient = currentRemoteMediaClient() ?: return
            val status: Int = remoteMediaClient.playerState
            // Only state transitions are handled; repeated reports of the same state are dropped
            // without updating the position or the queue.
            if (status == lastStatus) {
                return
            }

            playerState = playerStateText(status)
            timber.log.Timber.d("CAST newPlaybackStatus %s", playerState)
            when (status) {
                MediaStatus.PLAYER_STATE_PLAYING -> {
                    bus.post(CastQueueUpdatedEvent())
                    bus.post(CastPlaybackUpdatedEvent())
                    postMediaState(this@CastController, MediaState.STARTED)
                }
                MediaStatus.PLAYER_STATE_IDLE -> {
                    bus.post(CastQueueUpdatedEvent())
                    bus.post(CastPlaybackUpdatedEvent())
                    postMediaState(this@CastController, MediaState.STOPPED)
                }
                MediaStatus.PLAYER_STATE_BUFFERING -> postMediaState(this@CastController, MediaState.BUFFERING)
                MediaStatus.PLAYER_STATE_PAUSED -> postMediaState(this@CastController, MediaState.PAUSED)
            }

            // Saved after every transition so a later session end knows where the receiver was.
            lastReceiverPositionMillis = castPlayer.getCurrentPosition()
            lastStatus = status
            refreshPlaylistIndex(this@CastController)
        }
    }

    /**
     * Turns on all cast listening: the remote callback, the session listener, a bus subscription
     * for queue skips and login changes, the playlist sync and the position poller. It does
     * nothing without a cast context, and stopCast undoes each step.
     */
    override fun pausePlayback() {
        if (castContext == null) {
            return
        }
        timber.log.Timber.d("Turn on cast listeners")

        cleanupSession(currentCastSession())
        castContext?.let { castContext ->
            castContext.sessionManager?.let { sessionManager ->
                sessionManager.addSessionManagerListener(
                    sessionListener,
                    Session::class.java
                )
            }
        }

        // The subscription is overwritten without unsubscribing, so calling this twice without
        // stopCast in between leaves the earlier subscription active.
        eventSubscription = bus.subscribe { event ->
            if (event is CastQueueSkipEvent) {
                val client = currentRemoteMediaClient()
                if (client != null) {
                    // A skip event jumps the receiver straight to the given queue item id.
                    client.queueJumpToItem(event.itemId, null)
                }
            } else if (event is LoginStateChangedEvent) {
                try {
                    val customData = JSONObject()
                    // The test or production login cookie is chosen from the same config as in
                    // getCookieJsonData, so both payloads carry the same cookie.
                    val cookie = cookieUtils.getYleLoginCookieString()
                    // The message has the form {"ylelogin":{"cookie":...}} and goes over the
                    // custom namespace. The send is skipped when there is no current session.
                    val customDataJson = customData.put("cookie", cookie)
                    val cookieJson = JSONObject().put("ylelogin", customDataJson)
                    currentCastSession()?.sendMessage(CC_NAMESPACE, cookieJson.toString())
                } catch (e: JSONException) {
                    timber.log.Timber.d(e.toString(), e)
                }
            }
            Unit
        }

        // Any earlier playlist sync is dropped before a new one is started, so only one
        // subscription feeds CastQueueSyncAction.
        subscription?.unsubscribe()
        trackPosition()
        handler.startUpdater(positionPoller, POSITION_POLLING_INTERVAL.toLong())
    }

    /**
     * Each emitted manual playlist, including the current one replayed at subscribe time, is
     * passed to CastQueueSyncAction; errors are only logged.
     */
    private fun trackPosition() {
        subscription =
            playlistSubject.subscribe(
                CastQueueSyncAction(this)::invoke,
                { throwable -> timber.log.Timber.e(throwable, "Cast queue sync failed") }
            )
    }

    /**
     * Stops the poller before dropping the subscriptions, so no further poll runs against a
     * session that is going away. The session listener is removed last, so later session changes
     * are no longer mirrored.
     */
    override fun stopCast() {
        timber.log.Timber.d("Turn off cast listeners")
        handler.stopUpdater()
        subscription?.unsubscribe()
        eventSubscription?.unsubscribe()
        eventSubscription = null
        stopPositionPolling()

        castContext?.let { castContext ->
            castContext.sessionManager?.let { sessionManager ->
                sessionManager.removeSessionManagerListener(
                    sessionListener,
                    Session::class.java
                )
            }
        }
    }

    /**
     * Clears the receiver queue instead of ending the cast session; when the receiver reports no
     * queue items, nothing is sent.
     */
    override fun stop() {
        timber.log.Timber.d("cast stop")
        timber.log.Timber.d("cast stop session: %s", null)
        val remoteMediaClient = currentRemoteMediaClient()
        if (remoteMediaClient != null) {
            val mediaStatus = remoteMediaClient.mediaStatus
            // The request is only made when the receiver's queue has entries.
            if (mediaStatus != null && mediaStatus.queueItems.size > 0) {
                // Every queued item is removed, which empties the receiver's queue.
                val ids = mediaStatus.queueItems.map { it.itemId }.toIntArray()
                remoteMediaClient.queueRemoveItems(ids, null)
            }
        }
    }

    /**
     * Only pushes the list into playlistSubject; trackPosition's subscriber, if active, syncs it
     * to the receiver.
     */
    override fun queueMediaItems(playlistEntities: List<ICommonMediaInfo>) {
        playlistSubject.onNext(playlistEntities)
    }

    /**
     * With no players, the card is played alone and its playlist is fetched after the card
     * resolves. Otherwise the preferred player's item is looked up and its playlistSource, if any,
     * is fetched up front.
     */
    override fun loadMedia(mediaPlayerCombo: MediaPlayerCombo, position: Int) {
        if (mediaPlayerCombo.players == null) {
            // Stand-alone card playback to chromecast
            val mediaInfo = mediaPlayerCombo.mediaInfo
            playMediaItem(position, mediaInfo)
            return
        }

        val play = mediaPlayerCombo.preferredPlayer
        val id = play.item?.id
        val ongoingStream = play.item?.isOngoingStream ?: false
        // The same id is passed both as the item id and as the service id.
        val info = episodeInfoProvider.getCurrentCardForItemOrServiceId(id, id, ongoingStream)

        val modelObservable = play.playlistSource?.let { fetchPlaylistModels(it) }
        // False makes CastPlaylistLoader use modelObservable rather than fetch players for the
        // card.
        val shouldFetchExtraItem = false
        loadAndPlay(info, position, modelObservable, shouldFetchExtraItem)
    }

    /**
     * Used for single cards and for PLAY_PAUSE_TOGGLE; the playlist is fetched after the card
     * resolves (flag true).
     */
    fun playMediaItem(position: Int, card: ICommonMediaInfo) {
        val info = episodeInfoProvider.getSingleCard(card)
        loadAndPlay(info, position, null, true)
    }

    /**
     * Shows the route chooser when not connected and the route controller when connected. It logs
     * and returns when there is no cast context or route selector.
     */
    override fun showCastDialog(fragmentManager: FragmentManager) {
        val connected = isCastConnected
        val routeSelector = castContext?.mergedSelector
        if (routeSelector == null) {
            timber.log.Timber.e("No media route selector")
            return
        }
        if (!connected) {
            val chooserDialog = MediaRouteChooserDialogFragment()
            chooserDialog.routeSelector = routeSelector
            chooserDialog.show(fragmentManager, "MediaRouteChooserDialogFragment")
        } else {
            MediaRouteControllerDialogFragment().show(fragmentManager, "MediaRouteControllerDialogFragment")
        }
    }

    override val isCastConnected: Boolean
        get() {
            val castSession = castContext?.sessionManager?.currentCastSession
            if (castSession != null && castSession.isConnected) {
                return true
            }
            return false
        }

    /**
     * True when the current client is playing or paused; pause() requires this.
     */
    val isCastSessionActive: Boolean
        get() {
            val castSession = castContext?.sessionManager?.currentCastSession
            val remoteMediaClient = castSession?.remoteMediaClient
            return remoteMediaClient != null && (remoteMediaClient.isPlaying || remoteMediaClient.isPaused)
        }

    /**
     * True when the receiver has a media session with a current item, whether it is playing,
     * paused or buffering.
     */
    val isPlaying: Boolean
        get() {
            val remoteMediaClient = castContext?.sessionManager?.currentCastSession?.remoteMediaClient
            return ((remoteMediaClient != null) && (remoteMediaClient.hasMediaSession() && remoteMediaClient.currentItem != null))
        }

    val isRemotePlaying: Boolean
        get() {
            val remoteMediaClient = castContext?.sessionManager?.currentCastSession?.remoteMediaClient
            return remoteMediaClient != null && remoteMediaClient.isPlaying
        }

    override val sleepTimerController: SleepTimerController by lazy { SleepTimerController(castPlayer) }

    @Deprecated("use {@link #getQueueManager} instead if possible to get the queue and get the current item from there.")
    override val currentMediaInfo: ICommonMediaInfo?
        get() = queueManager.current

    override val maxStreamVolume: Int
        get() = 1

    override val isActive: Boolean
        get() = isCastSessionActive

    override val isLoading: Boolean
        get() = currentRemoteMediaClient()?.isBuffering ?: false

    /**
     * Also true while a session is still connecting, so callers can treat a pending connection as
     * casting.
     */
    override val isCastConnectedOrConnecting: Boolean
        get() = isCastConnected || castContext?.sessionManager?.currentCastSession?.isConnecting == true

    override val isMediaLoaded: Boolean
        get() = currentRemoteMediaClient()?.mediaInfo != null

    override val isRemoteMediaPlaying: Boolean
        get() = isRemotePlaying

    override val isRemoteMediaPaused: Boolean
        get() = currentRemoteMediaClient()?.isPaused ?: false

    /**
     * Maps the receiver's current queue item back to the app's own id through CastQueueUtils.
     */
    override val currentItemId: String?
        get() = currentRemoteMediaClient()?.currentItem?.let { CastQueueUtils.getAreenaId(it) }

    /**
     * Non-null while any cast session exists, even before it is connected.
     */
    override val controllerBridge: CustomMediaPlayerControl?
        get() = if (currentCastSession() != null) castPlayer else null

    override fun playItem(card: ICommonMediaInfo, startPosition: Int) {
        playMediaItem(startPosition, card)
    }

    override fun playItem(mediaPlayerCombo: MediaPlayerCombo, startPos: Int) {
        loadMedia(mediaPlayerCombo, startPos)
    }

    override fun pause() {
        castPlayer.pause()
    }

    override fun resume() {
        castPlayer.start()
    }

    /**
     * Removes the item with this Areena id from the receiver's queue.
     */
    fun removeFromCastQueue(id: String) {
        val client = currentRemoteMediaClient() ?: return
        // Does nothing when there is no client or when the id is not among the receiver's queue
        // items.
        val item = CastQueueUtils.getUserQueueItemById(client.mediaStatus?.queueItems, id) ?: return
        client.queueRemoveItem(item.itemId, null)
    }

    fun getPlaylistObservableFromPointer(pointer: AppUiPointer): Observable<Page<AppUiModels>> =
        fetchPlaylistModels(pointer)

    /**
     * Builds the custom data sent with queueLoad: analytics labels, debug and test-API flags,
     * stop-on-disconnect, subtitle and audio language preferences with the current UI language as
     * fallback, and the login cookie. The logged copy is made from the JSON text, so removing the
     * key there leaves the returned object unchanged.
     */
    fun getCookieJsonData(testing: Boolean): JSONObject {
        val data = JSONObject()
        val userId = cookieUtils.getYleDId()
        val streamSenseLabels = mapOf("yle_did" to userId)
        val formattedJsonData = data.put("streamSenseLabels", JSONObject(streamSenseLabels))
        val cookie = cookieUtils.getYleLoginCookieString()
        val loginJson = JSONObject().put("cookie", cookie)

        formattedJsonData
            .put("debug", testing)
            .put(
                "shouldStopOnDisconnect",
                Utils.sharedPreferences.get().getBoolean("pref_chromecast_stop_on_disconnect", true)
            )
            .put("useTestApis", Utils.useTestApis)
            .put("preferredSubLang", Utils.userPreferredSubtitleLang)
            .put("preferredSubType", Utils.userPreferredSubtitleType)
            .put("fallbackSubLang", LanguageCode(Utils.currentLanguage).code)
            .put("preferredSubSize", AppUtils.instance.getSoftSubsSize())
            .put("preferredAudioLang", Utils.userPreferredAudioLanguage)
            .put(
                "preferredAudioType",
                Utils.sharedPreferences.get().getString("pref_audio_type", "AudioTrack")
            )
            .put("fallbackAudioLang", LanguageCode(Utils.currentLanguage).code)
            .put("ylelogin", loginJson)

        // The login cookie is left out of the log
        val loggedData = JSONObject(formattedJsonData.toString())
        loggedData.remove("ylelogin")
        timber.log.Timber.d("CC data: %s", loggedData)
        return formattedJsonData
    }

    /**
     * Turns the resolved card into the SubObjects that startPlayback needs, by zipping four
     * sources: the card as a queue item, the autoplay playlist items, the saved start position and
     * the manual queue items.
     */
    inner class CastPlaylistLoader(
        private val mHandlePlaylistAfterFetchingEpisodeCard: Boolean,
        private val modelObservable: Observable<Page<AppUiModels>>?
    ) : (ICommonMediaInfo?) -> Observable<SubObjects> {
        override fun invoke(episodeInfo: ICommonMediaInfo?): Observable<SubObjects> {
            // When the flag is set, the playlist comes from the card's players, and a card without
            // an id fails the chain. Otherwise the given modelObservable is used, which may be
            // null.
            val playlistObservable = if (mHandlePlaylistAfterFetchingEpisodeCard) {
                val id = episodeInfo?.id
                if (episodeInfo != null && id != null) {
                    appUiService.getPlayers(id)
                        .flatMap(PlaylistObservableForCard(episodeInfo, this@CastController)::invoke)
                } else {
                    Observable.error<Page<AppUiModels>>(Exception("Card id missing"))
                }
            } else {
                modelObservable
            }
            val episodeState = historyService.getStartPositionObservable(episodeInfo?.id)

            // The autoplay playlist is used only when the autoplay preference is on; otherwise, or
            // without a source, it is an empty list. Fetch errors go to EmptyQueueFallback instead
            // of failing the zip.
            val playlistCards = if (playlistObservable != null && Utils.autoplayPreference) {
                playlistObservable.map { page -> page.data?.asCards() ?: emptyList() }
                    .onErrorReturn(EmptyQueueFallback::invoke)
            } else {
                Observable.just(emptyList<ViewModelCard>())
            }
            // take(1) reads the current manual list once, so the zip gets a completing source
            // rather than an open subject.
            val manualPlaylist = playlistSubject.asObservable().take(1)
            val episodeItem = episodeInfoProvider.getSingleCard(episodeInfo)
                .map(UserItemMapper(this@CastController)::invoke)
            val manualItems = manualPlaylist.flatMap { Observable.from(it) }
                .map(UserFutureItemMapper(this@CastController)::invoke)
                .toList()
            val playlistItems = playlistCards.flatMap { Observable.from(it) }
                .map(EpisodeItemMapper(this@CastController)::invoke)
                .toList()

            return Observable.zip(episodeItem, playlistItems, episodeState, manualItems, QueueCombiner::invoke)
        }
    }

    /**
     * Adapter so the subscriber can start playback with the start position given by the caller.
     */
    inner class CastPlaybackStarter(private val userProvidedStartPosition: Int) :
        (SubObjects) -> Unit {
        override fun invoke(subObjects: SubObjects) {
            startPlayback(userProvidedStartPosition, subObjects)
        }
    }

    private fun startPlayback(startPos: Int, subObjects: SubObjects) {
        // A caller's position above 0 is taken as milliseconds; otherwise the saved position is
        // taken as seconds. Example: startPos 0 with a saved position of 90 gives 90,000 ms, while
        // startPos 12,000 is used as is.
        val startPosition: Int = if (startPos > 0) {
            startPos
        } else {
            subObjects.startPosition * 1000
        }

        // The chosen card goes first, followed by the playlist items, so the queue starts at index
        // 0 with that card.
        val cardList = ArrayList<MediaQueueItem>(subObjects.cardList.size + 1)
        cardList.add(subObjects.card)
        cardList.addAll(subObjects.cardList)

        if (!cardList.isEmpty()) {
            val isTesting = sharedPreferences.getBoolean("pref_key_chromecast", false)
            try {
                val remoteMediaClient = currentRemoteMediaClient()
                if (remoteMediaClient != null) {
                    val items = cardList.toTypedArray()
                    val position = startPosition.toLong()
                    val customData = getCookieJsonData(isTesting)
                    // Loads the whole queue at once, with repeat off, starting at the computed
                    // position, and sends the custom data. With no client the load is skipped
                    // without a log entry.
                    remoteMediaClient.queueLoad(items, 0, MediaStatus.REPEAT_MODE_REPEAT_OFF, position, customData)
                }
            } catch (e: IllegalStateException) {
                timber.log.Timber.d(e.toString(), e)
            } catch (e: JSONException) {
                timber.log.Timber.d(e.toString(), e)
            }
        } else {
            timber.log.Timber.d("Unable to play null list")
        }
    }

    /**
     * Requests the first page (offset 0) without the cache, working on the IO scheduler and
     * delivering on the main thread. The query map is copied, so the pointer's own map is not
     * changed.
     */
    fun fetchPlaylistModels(pointer: AppUiPointer): Observable<Page<AppUiModels>> {
        playlistOffset = 0
        val queryParams = HashMap(pointer.queryMap)
        queryParams["offset"] = playlistOffset.toString()
        val observable = appUiRepository.readModelsWithOutCache(pointer, queryParams)
            .subscribeOn(rx.schedulers.Schedulers.io()) // Different thread placement
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        return observable
    }

    /**
     * Cancels any load still in progress, so only the most recent request reaches startPlayback. A
     * null card ends the chain with an error, and a series card (id equal to seriesId) is replaced
     * by its first playable episode before the playlist is built.
     */
    fun loadAndPlay(
        source: Observable<out ICommonMediaInfo>,
        startPos: Int,
        modelObservable: Observable<Page<AppUiModels>>?,
        mHandlePlaylistAfterFetchingEpisodeCard: Boolean
    ) {
        loadSubscription?.unsubscribe()
        val manualLoading = source.flatMap { info: ICommonMediaInfo? ->
            isResuming = false
            if (info == null) {
                timber.log.Timber.v("null card passed, unable to play anything")
                Observable.error<ICommonMediaInfo>(Exception("null card passed, unable to play anything"))
            } else {
                val id = info.id
                // A series card is replaced by one of its episodes
                if (id != null && id == info.seriesId) {
                    val provider = episodeInfoProvider
                    provider.getFirstPlayableEpisodeFromSeriesView(id)
                        .map<ICommonMediaInfo> { it }
                } else {
                    Observable.just(info)
                }
            }
        }.flatMap(
            CastPlaylistLoader(
                mHandlePlaylistAfterFetchingEpisodeCard,
                modelObservable
            )
        )
            .subscribeOn(rx.schedulers.Schedulers.io()) // Different thread placement
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())

        loadSubscription =
            manualLoading.subscribe(CallbackSubscriber(null, CastPlaybackStarter(startPos), null))
    }

    /**
     * Used only for logging state transitions.
     */
    private fun playerStateText(newPlaybackState: Int): String {
        return when (newPlaybackState) {
            MediaStatus.PLAYER_STATE_UNKNOWN -> "PLAYER_STATE_UNKNOWN"
            MediaStatus.PLAYER_STATE_IDLE -> "PLAYER_STATE_IDLE"
            MediaStatus.PLAYER_STATE_PLAYING -> "PLAYER_STATE_PLAYING"
            MediaStatus.PLAYER_STATE_PAUSED -> "PLAYER_STATE_PAUSED"
            MediaStatus.PLAYER_STATE_BUFFERING -> "PLAYER_STATE_BUFFERING"
            MediaStatus.PLAYER_STATE_LOADING -> "PLAYER_STATE_LOADING"
            else -> "Player state not known: $newPlaybackState"
        }
    }

    /**
     * Labels a cast reason code for logging; null or unlisted codes give an empty string.
     */
    private fun reasonText(reason: Int?): String {
        return when (reason) {
            0 -> "UNKNOWN_REASON"
            1 -> "CAST_INTERNAL_ERROR"
            2 -> "CASTING_STOPPED"
            3 -> "RECEIVER_APP_NOT_RUNNING"
            4 -> "SESSION_START_FAILED"
            5 -> "SESSION_RESUME_FAILED"
            6 -> "CAST_SOCKET_ERROR"
            7 -> "CAST_TIMEOUT"
            8 -> "NETWORK_ERROR"
            9 -> "CASTING_ROUTE_CHANGED"
            10 -> "APPLICATION_LAUNCH_ERROR"
            else -> ""
        }
    }

    // Maps a cast status code to its cast reason code, as known by the shared cast context
    private fun castReasonCodes(reasonCode: Int): Int? {
        // Uses the no-argument shared instance, so the result is null when no cast context has
        // been created.
        val sharedContext = CastContext.getSharedInstance() ?: return null
        return sharedContext.getCastReasonCodeForCastStatusCode(reasonCode)
    }

    /**
     * Gives a log label for a session end code. Example: 2002 gives "CANCELED", 2008 gives "Common
     * cast status code 2008", 2152 gives "Cast session status code 2152" and 5000 gives "Unknown
     * cast status code 5000".
     */
    private fun statusCodeText(reasonCode: Int): String {
        return when {
            reasonCode in -999..999 -> when (reasonCode) {
                0 -> "SUCCESS"
                7 -> "NETWORK_ERROR"
                14 -> "INTERRUPTED"
                15 -> "TIMEOUT"
                else -> CommonStatusCodes.getStatusCodeString(reasonCode)
            }
            reasonCode in 2000..2099 -> when (reasonCode) {
                2015 -> "TCP_PROBER_FAIL_TO_VERIFY_DEVICE"
                2000 -> "AUTHENTICATION_FAILED"
                2001 -> "INVALID_REQUEST"
                2002 -> "CANCELED"
                2003 -> "NOT_ALLOWED"
                2004 -> "APPLICATION_NOT_FOUND"
                2005 -> "APPLICATION_NOT_RUNNING"
                2006 -> "MESSAGE_TOO_LARGE"
                2007 -> "MESSAGE_SEND_BUFFER_TOO_FULL"
                else -> String.format(Locale.ROOT, "%s %d", "Common cast status code", reasonCode)
            }
            reasonCode in 2100..2109 ->
                String.format(Locale.ROOT, "%s %d", "Media control channel status code", reasonCode)
            reasonCode in 2150..2169 ->
                String.format(Locale.ROOT, "%s %d", "Cast session status code", reasonCode)
            reasonCode in 2200..2219 ->
                String.format(Locale.ROOT, "%s %d", "Cast remote display status code", reasonCode)
            reasonCode in 2250..2289 ->
                String.format(Locale.ROOT, "%s %d", "Cast socket status code", reasonCode)
            reasonCode in 2300..2309 ->
                String.format(Locale.ROOT, "%s %d", "Cast service status code", reasonCode)
            reasonCode in 2310..2319 ->
                String.format(Locale.ROOT, "%s %d", "Endpoint switch status code", reasonCode)
            reasonCode in 2350..2359 ->
                String.format(Locale.ROOT, "%s %d", "Cast multizone device status code", reasonCode)
            reasonCode in 2400..2419 ->
                String.format(Locale.ROOT, "%s %d", "Cast relay casting status code", reasonCode)
            reasonCode in 2450..2469 ->
                String.format(Locale.ROOT, "%s %d", "Cast nearby casting status code", reasonCode)
            reasonCode in 2470..2479 ->
                String.format(Locale.ROOT, "%s %d", "Cast application status code", reasonCode)
            reasonCode in 2490..2499 ->
                String.format(Locale.ROOT, "%s %d", "Cast media loading status code", reasonCode)
            else -> String.format(Locale.ROOT, "Unknown cast status code %d", reasonCode)
        }
    }

    companion object {
        private const val CC_NAMESPACE = "urn:x-cast:fi.melrivia.areena.custom"

        private const val SEEK_AMOUNT = 10000
        private const val POSITION_POLLING_INTERVAL = 200

        /**
         * Every state posted here is tagged as cast playback.
         */
        @JvmStatic
        fun postMediaState(castController: CastController, state: MediaState) {
            castController.bus.post(MediaStateChangedEvent(state, PlayContext.CAST, false))
        }

        /**
         * The second parameter is the controller whose client is used, whatever its name. For a
         * live stream with window data, the position is taken relative to liveStartPosition and
         * clamped to the window. Example: start 100 s, end 400 s and position 50,000 seek to
         * 150,000; position 500,000 seeks to 400,000; position -200,000 seeks to 100,000.
         */
        @JvmStatic
        fun seekToPosition(position: Int, stopCast: CastController) {
            val remoteMediaClient = stopCast.currentRemoteMediaClient()

            if (remoteMediaClient != null) {
                val mediaStatus = remoteMediaClient.mediaStatus
                val mediaCustomData = mediaStatus?.customData
                // Live streams are seeked within the live window given in the custom data
                if (remoteMediaClient.isLiveStream && mediaCustomData != null) {
                    try {
                        val liveStartPosition: Int =
                            mediaCustomData.getInt("liveStartPosition") * 1000
                        var liveEndPosition: Int =
                            mediaCustomData.getInt("liveEndPosition") * 1000
                        // Shifts the relative position into the receiver's absolute timeline, in
                        // milliseconds.
                        val realPosition = position + liveStartPosition
                        if (realPosition <= liveEndPosition) {
                            liveEndPosition = realPosition
                        }
                        val movePosition: Int = if (liveStartPosition < liveEndPosition) {
                            liveEndPosition
                        } else {
                            liveStartPosition
                        }
                        seekClient(remoteMediaClient, movePosition)
                        return
                    } catch (e: JSONException) {
                        // Do nothing
                    }
                }

                // Used for non-live streams and when the live window fields can't be read.
                seekClient(remoteMediaClient, position)
            }
        }

        private fun seekClient(client: RemoteMediaClient, position: Int) {
            client.seek(MediaSeekOptions.Builder().setPosition(position.toLong()).build())
        }

        /**
         * Finds where the receiver's current item sits in its queue and syncs the local queue to
         * it. indexOf gives -1 when there is no current item or it is not in the list; nothing is
         * synced when the receiver reports no queue.
         */
        @JvmStatic
        fun refreshPlaylistIndex(castController: CastController) {
            val remoteMediaClient = castController.currentRemoteMediaClient()
            if (remoteMediaClient != null) {
                val queueItems = remoteMediaClient.mediaStatus?.queueItems
                if (queueItems != null) {
                    val mediaItem = remoteMediaClient.currentItem
                    val trackNumber = queueItems.indexOf(mediaItem)
                    castController.queueManager.syncLocalQueues(queueItems, trackNumber, castController.isResuming)
                }
            }
        }

        @JvmStatic
        fun buildMediaInfo(info: ICommonMediaInfo, playlistItemType: ItemType): MediaInfo {
            val contentType =
                if (info.isVideo == false && !info.isLive) "audio/mp3" else "application/x-mpegurl"
            val streamType = if (!info.isLive) MediaInfo.STREAM_TYPE_BUFFERED else MediaInfo.STREAM_TYPE_LIVE
            val metadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_GENERIC)
            val title = info.title ?: ""
            metadata.putString(MediaMetadata.KEY_TITLE, title)
            val secondaryTitle = info.secondaryTitle ?: ""
            metadata.putString(MediaMetadata.KEY_SUBTITLE, secondaryTitle)
            val smallImageUrl = info.image.buildImageUrl(ViewModelCardImageSize.Small)
            if (smallImageUrl != null) {
                metadata.addImage(WebImage(Uri.parse(smallImageUrl), 0, 0))
            }
            val hugeImageUrl = info.image.buildImageUrl(ViewModelCardImageSize.Huge)
            if (hugeImageUrl != null) {
                metadata.addImage(WebImage(Uri.parse(hugeImageUrl), 0, 0))
            }
            val customData = JSONObject()
            try {
                customData.put("itemId", info.id)
                customData.put("seriesId", info.seriesId)
                customData.put("pointerUri", info.pointerUri)
                customData.put("seriesTitle", info.seriesTitle)
                customData.put("pointerUri", info.pointerUri)
                customData.put("pointerType", info.pointerType)
                customData.put("imageId", info.image?.id)
                customData.put("imageVersion", info.image?.version)
                customData.put("isLive", info.isLive)
                customData.put("isVideo", info.isVideo)
                customData.put("isWebcast", info.isWebcast)
                customData.put("desc", info.description)
                customData.put("meta", info.metas)
                customData.put("ondemandEndDate", info.onDemandEndDate)
                customData.put("playlistItemType", playlistItemType.value)
            } catch (e: JSONException) {
                timber.log.Timber.e(e.toString(), e)
            }
            if (streamType < -1 || streamType > 2) {
                throw IllegalArgumentException("invalid stream type")
            }
            return MediaInfo.Builder("ignore")
                .setStreamType(streamType)
                .setContentType(contentType)
                .setMetadata(metadata)
                .setCustomData(customData)
                .build()
        }
    }

    /**
     * startPosition is in seconds and converted to milliseconds in startPlayback; card is queued
     * before cardList.
     */
    data class SubObjects(
        val card: MediaQueueItem,
        val cardList: List<MediaQueueItem>,
        val startPosition: Int
    )
}
