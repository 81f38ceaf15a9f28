/*
 * Runs media playback as an Android LifecycleService that owns one ExoPlayerV2 wrapper, the
 * application's media session and a player notification, and decides when the service may shut
 * itself down. A play request arrives as a SetMediaEvent on the bus, a media-session callback or a
 * player command. It flows through setCurrentItemForQueue and onCurrentItemChanged to
 * playItemFetchingPlayersIfMissing, which fetches players and picks cast or local playback. The
 * local path loads the media object into the player on the main thread and starts it with wake,
 * Wi-Fi and audio-focus locks. Player callbacks feed back into MediaStateChangedEvent posts, the
 * session's playback state and metadata, and saved history positions. The mChangingItem flag spans
 * the time from choosing an item to initMediaPlayer running, and stops the stop and shutdown logic
 * from acting in the middle of a switch.
 */
package fi.melrivia.areena.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.media.AudioManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Binder
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.PowerManager
import android.os.ResultReceiver
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.KeyEvent
import android.widget.MediaController

import androidx.core.util.Pair
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import androidx.media.AudioAttributesCompat
import androidx.media.AudioFocusRequestCompat
import androidx.media.AudioManagerCompat
import androidx.media.session.MediaButtonReceiver

import com.adobe.primetime.va.simple.MediaHeartbeatConfig
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Player.STATE_BUFFERING
import com.google.android.exoplayer2.Player.STATE_ENDED
import com.google.android.exoplayer2.Player.STATE_IDLE
import com.google.android.exoplayer2.Player.STATE_READY
import com.google.android.exoplayer2.Tracks
import com.google.common.base.Supplier
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import fi.melrivia.areena.AreenaApplication
import fi.melrivia.areena.BaseApplication
import fi.melrivia.areena.apiservices.service.ImageService
import fi.melrivia.areena.apiservices.service.MediaApiService
import fi.melrivia.areena.appui.model.AppUiPointer
import fi.melrivia.areena.appui.model.Players
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.cast.AbstractCastController
import fi.melrivia.areena.event.AudioServiceStateEvent
import fi.melrivia.areena.event.NowPlayingCardChangedEvent
import fi.melrivia.areena.event.RxBus
import fi.melrivia.areena.event.RxEvent
import fi.melrivia.areena.event.player.MediaState
import fi.melrivia.areena.event.player.MediaStateChangedEvent
import fi.melrivia.areena.event.player.PlayContext
import fi.melrivia.areena.event.player.PlayerChangedEvent
import fi.melrivia.areena.event.player.PlayerTracksChangedEvent
import fi.melrivia.areena.event.player.command.PlayerCommand
import fi.melrivia.areena.event.player.command.PlayerCommandEvent
import fi.melrivia.areena.event.player.command.SetMediaEvent
import fi.melrivia.areena.feature.HistoryService
import fi.melrivia.areena.model.Cuepoint
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.model.MediaObject
import fi.melrivia.areena.model.MediaPlayerCombo
import fi.melrivia.areena.model.MediaPositionData
import fi.melrivia.areena.model.Subtitle
import fi.melrivia.areena.player.CuepointHandler
import fi.melrivia.areena.player.CuepointPlayerDelegate
import fi.melrivia.areena.player.CustomMediaPlayerControl
import fi.melrivia.areena.player.ExtendedPlayerControls
import fi.melrivia.areena.player.MediaObservableInfo
import fi.melrivia.areena.player.PlayerNotification
import fi.melrivia.areena.player.exo.ExoPlayerV2
import fi.melrivia.areena.player.exo.Track
import fi.melrivia.areena.provider.EpisodeInfoProvider
import fi.melrivia.areena.provider.PicassoAttributesProvider
import fi.melrivia.areena.user.CurrentUser
import fi.melrivia.areena.util.AdobeHeartbeatWrapper
import fi.melrivia.areena.util.AnalyticsHelper
import fi.melrivia.areena.util.ErrorIgnoringSimpleObserver
import fi.melrivia.areena.util.RetryWithDelay
import fi.melrivia.areena.util.SearchHelper
import fi.melrivia.areena.util.ImageTargetAdapter
import fi.melrivia.areena.util.Utils

import java.lang.ref.WeakReference
import java.util.HashMap

import javax.inject.Inject

import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.launch

import org.joda.time.DateTime

import playback.PlaybackCommand

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject

import timber.log.Timber

abstract class AbstractPlayerService : LifecycleService(), ExoPlayerV2.Listener, CuepointPlayerDelegate {
    /**
     * A single binder is handed to every bound client, and it returns the service itself.
     */
    private val mBinder: IBinder = PlayerBinder()
    /**
     * The position in milliseconds used when an item is started or restarted. saveMediaPosition
     * overwrites it on every save. It is reset to 0 when a different item is chosen or when
     * onEnded finds the item played through, and an explicit position passed to playItem replaces
     * it.
     */
    var startPositionMillis: Int? = null
    /**
     * The stream volume saved when focus loss allows ducking. It is restored and cleared when
     * focus returns.
     */
    private var mLastVolume: Int? = null
    /**
     * Carries the delayed STOP_SERVICE message. It is null after onDestroy, so every use checks
     * for null.
     */
    private var serviceHandler: Handler? = null
    /**
     * Both locks are created fresh by their acquire methods and are not reference counted, so one
     * release drops them.
     */
    private var mWakeLock: PowerManager.WakeLock? = null
    private var mWifiLock: WifiManager.WifiLock? = null
    /**
     * Image loads fill these bitmaps. The notification bitmap goes into the notification, and the
     * background bitmap becomes album art in the session metadata.
     */
    private var mNotificationBitmap: Bitmap? = null
    private var mBgBitmap: Bitmap? = null
    /**
     * Set by startForeground and cleared by stopForegroundAndRemoveNotification. Each
     * mNotification.show() call checks it, so a later state change or image load cannot repost a
     * notification that was removed.
     */
    private var mShouldShowPlayerNotification = false
    /**
     * Set only by mediaPlayerControl.pause and cleared by startPlayback and stop. The PLAY command
     * and resume act only while it is true.
     */
    var isPaused = false
        private set
    @Inject
    lateinit var historyService: HistoryService
        protected set

    // has audio focus at the moment?
    private var haveAudioFocus = false

    // was the service paused because focus was lost?
    private var afLossPaused = false
    /**
     * Created once in onCreate and kept across items. initMediaPlayer releases and reloads it
     * instead of replacing it. It is null after onDestroy.
     */
    var player: ExoPlayerV2? = null
        private set

    @Inject
    protected lateinit var bus: RxBus

    @Inject
    lateinit var episodeInfoProvider: EpisodeInfoProvider

    /**
     * Its connection state decides in playItem whether an item is cast, and loaded cast media
     * keeps the service from stopping.
     */
    @Inject
    lateinit var castController: AbstractCastController
        protected set

    @Inject
    protected lateinit var mediaApiService: MediaApiService

    @Inject
    lateinit var currentUser: CurrentUser

    @Inject
    protected lateinit var mediaHeartbeatConfig: MediaHeartbeatConfig

    @Inject
    protected lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    protected lateinit var picassoAttributesProvider: PicassoAttributesProvider

    @Inject
    protected lateinit var searchHelper: SearchHelper

    /**
     * busSubscription listens for SetMediaEvent. mediaSubscription tracks the player fetch for the
     * item being loaded and is replaced for each item. cardSubscription tracks the lookup made by
     * setCardToPlayNext.
     */
    private var busSubscription: Subscription? = null
    private var mediaSubscription: Subscription? = null
    private var cardSubscription: Subscription? = null
    /**
     * switchMap drops the previous handler's stream whenever initMediaPlayer pushes a new
     * CuepointHandler, so observers only see cues for the current item. Because the source is a
     * BehaviorSubject, a late subscriber still gets the latest handler. distinctUntilChanged
     * suppresses equal consecutive cue lists.
     */
    val cuepointObservable: Observable<List<Cuepoint>>
        get() = cuepointBehaviorSubject
                .switchMap { handler -> handler.getActiveCuesObservable() }
                .distinctUntilChanged()

    /**
     * fromAutoplay is true only when onEnded advances because the autoplay preference is on.
     */
    protected abstract fun skipToNext(fromAutoplay: Boolean)
    protected abstract fun skipToPrevious()
    /**
     * hasNext and hasPrevious decide which skip actions the session advertises. hasUserQueue keeps
     * the service alive in tryStopService and stopService.
     */
    protected abstract fun hasNext(): Boolean
    protected abstract fun hasPrevious(): Boolean
    protected abstract fun hasUserQueue(): Boolean

    val isCastConnected: Boolean
        get() = castController.isCastConnected

    /**
     * True while media is loaded on the cast device. Both shutdown paths treat it as a reason to
     * stay alive.
     */
    val isCastActive: Boolean
        get() = castController.isMediaLoaded

    /**
     * The ExoPlayer inside the wrapper, or null without a wrapper.
     */
    val activePlayer: ExoPlayer?
        get() = if (player != null) player!!.getPlayer() else null
    private val wifiManager: WifiManager
        get() = applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
    private val powerManager: PowerManager
        private get() = applicationContext.getSystemService(POWER_SERVICE) as PowerManager
    private val audioManager: AudioManager
        private get() = getSystemService(AUDIO_SERVICE) as AudioManager

    val playableItem: ICommonMediaInfo?
        get() = currentPlayerMediaInfo
    val currentPlayableItemId: String?
        get() {
            return currentPlayerMediaInfo?.id
        }

    /**
     * Both accessors above read from currentPlayerInfo, so they become null together.
     */
    val currentPlayerMediaInfo: ICommonMediaInfo?
        get() = if (currentPlayerInfo == null) null else currentPlayerInfo!!.mediaInfo
    /**
     * Set in playItem only once both the media info and a preferred player exist. It holds the
     * media info together with its players.
     */
    var currentPlayerInfo: MediaPlayerCombo? = null

    /**
     * Requires the wrapper to be active and playing. Merely having a wrapper is not enough.
     */
    val isPlaying: Boolean
        get() = player != null && player!!.isActive() && player!!.isPlaying
    /**
     * Read by both shutdown checks and by updatePlaybackState, and logged on every read.
     */
    val isPlaybackActive: Boolean
        get() {
            val active = isPlayerActive ||  // also counts as active while switching items
                    mChangingItem
            Timber.d("LIFECYCLE, playback active: %b", active)
            return active
        }
    val isPlayerActive: Boolean
        get() = player != null && player!!.isActive()
    /**
     * Both values are in milliseconds and fall back to 0 without a player. Subclasses may override
     * them.
     */
    open val duration: Int
        get() = if (player != null) player!!.getDuration() else 0
    open val currentPosition: Int
        get() = if (player != null) player!!.getCurrentPosition() else 0
    /**
     * postMediaStateChangedEvent keeps it true exactly while the last posted state is
     * ITEM_LOADING. The load observer also clears it.
     */
    protected var mIsLoading = false

    /**
     * Set by playItemFetchingPlayersIfMissing and setCardToPlayNext. It is cleared by
     * initMediaPlayer, a failed load, an empty cast result, a failed card lookup or a null next
     * item. While it is true, tryStopService and stopForegroundAndRemoveNotification return at
     * once and stop does not post an empty now-playing card.
     */
    var mChangingItem = false

    /**
     * Analytics labels passed to loadUrl. playOnLocal rebuilds the same map instance for each
     * local item.
     */
    private val labels = HashMap<String, String>()

    private val cuepointBehaviorSubject = BehaviorSubject.create<CuepointHandler>()

    val audioManagerVolume: Int
        get() = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

    /**
     * Flags of 0 change the music stream volume without showing the system volume UI.
     */
    fun setAudioManagerVolume(volume: Int) {
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
    }

    val audioManagerMaxVolume: Int
        get() = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    /**
     * The session is owned by the application's mediaSessionManager. The service caches it in
     * mSession during initMediaSession.
     */
    private val mediaSession: MediaSessionCompat
        get() = abstractApplication!!.mediaSessionManager.mediaSession

    /**
     * Utils.isVttPreferred is passed so the list matches the track format the player is asked to
     * prefer.
     */
    private val subTrackList: List<Track>?
        get() = if (player != null) player!!.getAvailableSubtitleTracks(Utils.isVttPreferred) else null
    val subtitleList: List<Subtitle>
        get() = Utils.getSubtitleList(subTrackList)
    /**
     * Example: with tracks [A, B] and B current, indexOf gives 1 and the result is 2. A current
     * track missing from the list gives -1. No player or no current track gives 0.
     */
    val activeSubIndex: Int
        get() {
            if (player != null) {
                val subTrack = player!!.currentSubtitleTrack
                if (subTrack != null) {
                    val subList = subTrackList
                    val subIndex = subList?.indexOf(subTrack) ?: -1
                    return if (subIndex > -1) subIndex + 1 else -1 // sub index starts from 1 and up since 0 is the "no subtitle option"
                }
            }
            return 0 // "no subtitle option"
        }

    /**
     * The order matters. Injection comes first because ExoPlayerV2 needs mediaHeartbeatConfig. The
     * notification is created before initMediaSession, because that method calls
     * createNotification, which uses mNotification.
     */
    override fun onCreate() {
        super.onCreate()
        Timber.d("onCreate")
        handleInjection()
        // The callback holds the service only weakly, so a pending delayed message does not keep a
        // destroyed service reachable.
        serviceHandler = Handler(ServiceHandlerCallback(WeakReference(this)))
        player = ExoPlayerV2(this, mediaHeartbeatConfig)
        // ACTION_AUDIO_BECOMING_NOISY fires when audio is about to move to the loudspeaker, for
        // example when a headset is unplugged. The receiver pauses playback.
        registerReceiver(mNoisyReceiver, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        mNotification = createPlayerNotification()
        initMediaSession()
        initBusSubscription()
        // Tells listeners that the service now exists. onDestroy posts false.
        bus.post(AudioServiceStateEvent(true))
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        Timber.d("onStartCommand intent: %s, getCurrentPlayerMediaInfo(): %s", intent, currentPlayerMediaInfo)
        // A "stop" command extra stops playback. Every other start command promotes the service to
        // the foreground with the current notification.
        if (intent != null && intent.getStringExtra(INTENT_EXTRA_COMMAND) == "stop") {
            stop()
        } else {
            startForeground()
        }
        // A media button intent with nothing loaded has no playback to control, so the service
        // leaves the foreground and stops.
        if (currentPlayerMediaInfo == null &&
                intent?.action == Intent.ACTION_MEDIA_BUTTON) {
            stopForegroundAndRemoveNotification()
            stopSelf()
        }
        // MediaButtonReceiver.handleIntent turns a media button intent into a call on the
        // session's callback, for example onPlay or onPause.
        if (mSession != null) {
            MediaButtonReceiver.handleIntent(mSession!!, intent)
        }

        // START_NOT_STICKY keeps the system from recreating the service after it is killed.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        Timber.d("onDestroy")
        // stop runs while the player still exists, so its position can be saved before
        // destroyMediaPlayer releases it.
        stop()
        destroyMediaPlayer()
        unregisterReceiver(mNoisyReceiver)
        // Cancelling by target keeps a late image load from redrawing the notification after
        // destruction.
        Picasso.get().cancelRequest(bgBitmapTarget)
        Picasso.get().cancelRequest(notificationBitmapTarget)
        if (mSession != null) {
            releaseMediaSession()
            mSession = null
        }
        if (busSubscription != null) {
            busSubscription!!.unsubscribe()
        }
        bus.post(AudioServiceStateEvent(false))
        player = null
        // Removing all messages keeps a queued STOP_SERVICE from reaching the handler after
        // destruction.
        if (serviceHandler != null) {
            serviceHandler!!.removeCallbacksAndMessages(null)
        }
        serviceHandler = null
        super.onDestroy()
    }

    /**
     * Called when the user removes the app's task. stopService still refuses to stop while
     * playback, casting or a user queue is active.
     */
    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        Timber.d("LIFECYCLE task removed")
        stopService()
    }

    /**
     * The service is bound (started or already running) with this activity.
     */
    override fun onBind(intent: Intent): IBinder {
        super.onBind(intent)
        Timber.d("LIFECYCLE client bound")
        return mBinder
    }

    override fun onRebind(intent: Intent) {
        super.onRebind(intent)
        Timber.d("LIFECYCLE client rebound")
    }

    /**
     * Returning true makes the system call onRebind for later binds. tryStopService schedules
     * shutdown if nothing keeps the service busy.
     */
    override fun onUnbind(intent: Intent): Boolean {
        Timber.d("LIFECYCLE clients unbound")
        tryStopService()
        return true
    }

    override fun onTimeLineChanged() {}

    // ExoPlayerV2.Listener methods
    override fun onPlaybackStateChanged(state: Int) {
        when (state) {
            STATE_ENDED -> onEnded()
            STATE_BUFFERING -> postMediaStateChangedEvent(MediaState.BUFFERING)
            STATE_READY ->
                if (player != null) {
                    setPlayPauseState(activePlayer!!.getPlayWhenReady())
                    // Audio items go to the foreground here, video items do not. This assumes
                    // currentPlayerInfo is set, which playItem does before any load.
                    if (!currentPlayerInfo!!.getPreferredPlayer().isMediaVideo) startForeground()
                }
            // An idle player may mean nothing is left to play, so shutdown is considered.
            STATE_IDLE -> tryStopService()
        }
        updatePlaybackState()
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        // The position is saved and the state is posted only for a play or pause the user
        // requested. The session state is refreshed in every case.
        if (reason == Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST) {
            Timber.d("POF: playWhenReady: %b", playWhenReady)
            // The fallback order is the live position if it is non-negative, then
            // startPositionMillis, then 0. Example: currentPosition -1 with startPositionMillis
            // 42000 saves 42000.
            val pos = if (currentPosition >= 0) currentPosition else if (startPositionMillis != null) startPositionMillis else 0
            saveMediaPosition(pos!!)
            setPlayPauseState(playWhenReady)
        }
        updatePlaybackState()
    }

    /**
     * Shows the error to the user and posts ERROR. It does not stop the service.
     */
    override fun onPlayerError(error: PlaybackException) {
        Utils.toastError(error)
        postMediaStateChangedEvent(MediaState.ERROR)
    }

    override fun onTracksInfoChanged(tracksInfo: Tracks) {
        bus.post(PlayerTracksChangedEvent())
    }

    /**
     * The cuepoint handler reads the player position through this method.
     */
    override fun providePlayerPositionMilliSeconds(): Long {
        return currentPosition.toLong()
    }

    // reinject deps
    open fun reInject() {
        if (busSubscription != null) {
            busSubscription!!.unsubscribe()
        }
        handleInjection()
        initBusSubscription()
    }

    protected abstract fun handleInjection()

    /**
     * Events are delivered on the main thread. Only SetMediaEvent is handled, and everything else
     * is ignored.
     */
    private fun initBusSubscription() {
        if (busSubscription != null) {
            busSubscription!!.unsubscribe()
        }
        busSubscription = bus.subscribeOnMainThread { event: RxEvent ->
            if (event is SetMediaEvent) {
                onSetMediaEventActual(event)
            }
        }
    }

    /**
     * Caches the application's session, routes it to local playback on the music stream, and draws
     * the first notification.
     */
    private fun initMediaSession() {
        mSession = mediaSession
        mediaSession.setPlaybackToLocal(AudioManager.STREAM_MUSIC)
        createNotification(isPlaying)
    }

    /**
     * Loads one media object into the player and starts it. The previous media is released first,
     * which also abandons audio focus, and a new CuepointHandler is pushed for the new item's
     * intro and outro cues. Afterwards PlayerChangedEvent is posted, mChangingItem is cleared, the
     * player seeks if the start is after 0, and playback starts.
     */
    private fun initMediaPlayer(mediaObject: MediaObject?, startPositionMillis: Int) {
        Timber.d("initMediaPlayer")
        destroyMediaPlayer()
        if (player != null) {
            // playWhenReady is set before loading so the player begins as soon as it is ready.
            player!!.setPlayWhenReady(true)
        }
        // Requires a non-null media object. localMediaPlaybackObserver only calls this path when
        // the object is present.
        cuepointBehaviorSubject.onNext(CuepointHandler(mediaObject!!.getIntroAndOutroCuepoints(), this))
        // The heartbeat metadata is built lazily, so duration and title are read when the player
        // asks for them, not at load time.
        val metaData = Supplier<com.adobe.primetime.va.simple.MediaObject?> {
            val durationSeconds = duration / 1000.0
            AdobeHeartbeatWrapper.createMedia(
                    playableItem?.title,
                    currentPlayableItemId,
                    durationSeconds,
                    if (playableItem?.isLive == true) "live" else "vod"
            )
        }
        if (player != null) {
            player!!.loadUrl(
                    mediaObject.url,
                    mediaObject.getSubtitlesIncludingNoSubs(),
                    metaData, labels,
                    currentPlayerInfo?.getPreferredPlayer()?.isMediaVideo == true,
                    mediaObject.drm
            )
        }
        bus.post(PlayerChangedEvent(if (player != null) player!!.getPlayer() else null))
        mChangingItem = false
        // Negative starts are clamped. Example: -500 becomes 0, and a start of 0 does not seek.
        val startPos = max(startPositionMillis, 0)
        if (startPos > 0) {
            setPosition(startPos.toLong(), false)
        }
        startPlayback()
    }

    /**
     * When the content duration is known and positive, the seek target is clamped to [0,
     * duration]. When the duration is unknown, only negative targets are raised to 0. Example:
     * with a duration of 120000, a target of 130000 seeks to 120000 and -5000 seeks to 0. savePos
     * saves the position being left before the seek.
     */
    fun setPosition(pos: Long, savePos: Boolean) {
        if (savePos) {
            saveMediaPosition(currentPosition)
        }
        val contentDuration = if (player != null) player!!.getMediaDuration() else null
        if (player != null) {
            if (contentDuration != null && contentDuration > 0 && pos > contentDuration) {
                player!!.seekToPosition(contentDuration)
            } else {
                if (pos < 0) {
                    player!!.seekToPosition(0)
                } else {
                    player!!.seekToPosition(pos)
                }
            }
        }
    }

    /**
     * Runs only when an item is loaded. The saved position becomes startPositionMillis, and then
     * the played-through check may reset it.
     */
    private fun onEnded() {
        if (currentPlayerMediaInfo != null) {
            saveMediaPosition(mediaPlayerControl.getCurrentPosition())
            // "Played through" means the position lies within the last second. Example: with a
            // duration of 60000, a position of 59500 is past 59000, so the next start begins from
            // 0.
            if (mediaPlayerControl.getDuration() > 0 && mediaPlayerControl.getCurrentPosition() > mediaPlayerControl.getDuration() - 1000) {
                Timber.d("APS: Played through, resetting start position")
                startPositionMillis = 0
            }
            createNotification(false)
            if (mShouldShowPlayerNotification && mNotification != null) {
                mNotification!!.show()
            }
            postMediaStateChangedEvent(MediaState.ENDED)
            // With the autoplay preference on, the subclass advances the queue. Otherwise the
            // playlist is treated as ended.
            if (Utils.autoplayPreference) {
                skipToNext(true)
            } else {
                onPlaylistEnded()
            }
        }
    }

    /**
     * stopForeground(false) leaves the paused notification visible but lets the service leave the
     * foreground. Subclasses may extend this.
     */
    protected open fun onPlaylistEnded() {
        setNotificationToPausedStateAndReleaseLocks()
        stopForeground(false)
        postMediaStateChangedEvent(MediaState.PLAYLIST_ENDED)
    }

    /**
     * Audio focus is abandoned before the player is released. The wrapper object itself is kept
     * for the next load.
     */
    fun destroyMediaPlayer() {
        Timber.d("destroyMediaPlayer")
        abandonAudioFocus()
        if (player != null) {
            player!!.releasePlayer()
        }
    }

    /**
     * Returns at once while an item is being switched. If playback, casting or a user queue keeps
     * the service busy, any pending shutdown is cancelled. Otherwise a single STOP_SERVICE message
     * is queued for 30 seconds later. An already pending message is left alone, so repeated calls
     * do not extend the timer. stopService checks the conditions again when the message fires.
     */
    fun tryStopService() {
        Timber.d("LIFECYCLE, trying to stop service")
        if (mChangingItem) return
        if (isPlaybackActive) {
            Timber.d("LIFECYCLE, media playing, don't stop service")
            cancelStopService()
        } else if (isCastActive) {
            Timber.d("LIFECYCLE, media casting, don't stop service")
            cancelStopService()
        } else if (hasUserQueue()) {
            Timber.d("LIFECYCLE, has user queue, don't stop service")
            cancelStopService()
        } else {
            Timber.d("LIFECYCLE, starting timer to shutdown service")
            if (serviceHandler != null && serviceHandler!!.hasMessages(ServiceHandlerCallback.STOP_SERVICE)) {
                Timber.d("LIFECYCLE, shutdown already queued")
            } else {
                if (serviceHandler != null) {
                    serviceHandler!!.sendEmptyMessageDelayed(ServiceHandlerCallback.STOP_SERVICE, INACTIVE_SERVICE_SHUTDOWN_TIME_MILLIS.toLong())
                    Timber.d("LIFECYCLE send stop service")
                }
            }
        }
    }

    /**
     * The application's binding is dropped before stopSelf, because Android does not destroy a
     * service while clients are still bound to it.
     */
    private fun stopService() {
        Timber.d("LIFECYCLE stopService called")
        if (!isPlaybackActive && !isCastActive && !hasUserQueue()) {
            Timber.d("LIFECYCLE stopping service")
            AreenaApplication.application.unbindPlayerService()
            stopSelf()
        } else {
            Timber.d("LIFECYCLE refusing to stop service, isPlaybackActive=%b isCastActive=%b", isPlaybackActive, isCastActive)
        }
    }

    fun cancelStopService() {
        Timber.d("LIFECYCLE cancel stop service")
        if (serviceHandler != null) {
            serviceHandler!!.removeMessages(ServiceHandlerCallback.STOP_SERVICE)
        }
    }

    private fun setPlayPauseState(playing: Boolean) {
        if (playing) {
            postMediaStateChangedEvent(MediaState.STARTED)
        } else {
            postMediaStateChangedEvent(MediaState.PAUSED)
        }
    }

    /**
     * The notification is built before startForeground, because startForeground needs it. This
     * requires createPlayerNotification to have returned a notification.
     */
    fun startForeground() {
        Timber.d("LIFECYCLE starting foreground")
        createNotification(isPlaying)
        startForeground(PlayerNotification.NOTIFICATION_ID, mNotification!!.notification)
        mShouldShowPlayerNotification = true
    }

    /**
     * Skipped during an item switch, so the notification does not blink away between items.
     * Afterwards shutdown may be scheduled.
     */
    fun stopForegroundAndRemoveNotification() {
        if (mChangingItem) return
        Timber.d("stopping foreground")
        mShouldShowPlayerNotification = false
        mNotification!!.cancel()
        stopForeground(true)
        tryStopService()
    }

    private fun releaseMediaSession() {
        abstractApplication!!.mediaSessionManager.releaseMediaSession()
    }

    private val abstractApplication: BaseApplication?
        private get() = application as BaseApplication

    /**
     * Passes the value straight to ExoPlayer.setVolume, which takes a gain from 0 to 1. The device
     * stream volume is not changed.
     */
    fun adjustRelativeVolume(volumePercentage: Float) {
        var mediaPlayer: ExoPlayer? = null
        if (player != null) {
            mediaPlayer = player!!.getPlayer()
        }
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(volumePercentage)
        }
    }

    /**
     * Exposes the service as a CustomMediaPlayerControl. The getters delegate to the service's own
     * properties, and start and pause drive the player directly.
     */
    val mediaPlayerControl: CustomMediaPlayerControl = object : CustomMediaPlayerControl {
        // A command acts on the loaded item unless it is a PLAY aimed at a different item. With
        // nothing loaded, or for such a PLAY, the item given is loaded instead. Example: PLAY with
        // current.id "b" while "a" is loaded calls onCurrentItemChanged with "b".
        override fun onPlayerCommandEvent(event: PlayerCommandEvent, current: ICommonMediaInfo?) {
            val command = event.command
            if (currentPlayerMediaInfo != null &&
                    (command != PlayerCommand.PLAY || current == null || current.id == currentPlayerMediaInfo?.id)) {
                when (command) {
                    PlayerCommand.PLAY_PAUSE_TOGGLE -> {
                        playToggle()
                    }
                    PlayerCommand.PLAY -> {
                        // PLAY only resumes a paused item, and PAUSE only acts while playing, so
                        // repeated commands do nothing.
                        if (isPaused) {
                            play()
                        }
                    }
                    PlayerCommand.PAUSE -> {
                        if (isPlaying()) {
                            pause()
                        }
                    }
                    PlayerCommand.STOP -> {
                        stop()
                    }
                    PlayerCommand.SKIP_TO_NEXT -> {
                        skipToNext(false)
                    }
                    PlayerCommand.SKIP_TO_PREV -> {
                        skipToPrevious()
                    }
                    PlayerCommand.FAST_FORWARD -> {
                        fastForward()
                    }
                    PlayerCommand.REWIND -> {
                        rewind()
                    }
                    else -> {}
                }
            } else {
                if (current != null) {
                    onCurrentItemChanged(current, null)
                }
            }
        }

        // Falls back to the current time when there is no player or the player has no time.
        override val lastUpdateTime: DateTime
            get() {
                var time: DateTime? = null
                if (player != null) {
                    time = player!!.lastUpdateTime
                }
                return time ?: Utils.currentTime
            }

        override val progressSinceLastUpdate: Int get() {
            var time = 0
            if (player != null) {
                time = player!!.progressSinceLastUpdate
            }
            return time
        }

        // Example: a duration of 60000 and a position of 15000 give 45000. Without a player, both
        // are 0.
        override val timeRemaining: Long get() {
            return (getDuration() - getCurrentPosition()).toLong()
        }

        // A negative, ENDED or IDLE state means nothing is loaded to resume, so the item is
        // reloaded at startPositionMillis. Any other state resumes the loaded media. Without a
        // player or a current item, nothing happens.
        override fun start() {
            val playbackState = if (player != null) player!!.getPlaybackState() else null
            val playerInfo = currentPlayerInfo
            if (playbackState != null && playerInfo != null) {
                if (playbackState < 0 || playbackState == STATE_ENDED || playbackState == STATE_IDLE) {
                    restartCurrentMedia(playerInfo, startPositionMillis)
                } else {
                    startPlayback()
                }
            }
        }

        // isPaused is set before pausing. The notification switches to paused and the wake and
        // Wi-Fi locks are released, but audio focus is kept.
        override fun pause() {
            isPaused = true
            if (player != null) {
                player!!.pause()
            }
            setNotificationToPausedStateAndReleaseLocks()
        }

        // Fixed at 0. Seeking and pausing are always advertised as possible.
        override val segmentDuration: Int
            get() = 0

        override fun getDuration(): Int {
            return this@AbstractPlayerService.duration
        }

        override fun getCurrentPosition(): Int {
            return this@AbstractPlayerService.currentPosition
        }

        override fun seekTo(pos: Int) {
            setPosition(pos.toLong(), true)
        }

        override fun isPlaying(): Boolean {
            return this@AbstractPlayerService.isPlaying
        }

        override fun getBufferPercentage(): Int {
            return if (player != null) player!!.getBufferPercentage() else 0
        }

        override fun getAudioSessionId(): Int {
            return if (player != null) player!!.getAudioSessionId() else 0
        }

        override fun canPause(): Boolean {
            return true
        }

        override fun canSeekBackward(): Boolean {
            return true
        }

        override fun canSeekForward(): Boolean {
            return true
        }
    }

    /**
     * A single instance shared by every caller.
     */
    val playerControls: PlayerControls = PlayerControls()

    /**
     * The media player control with the members the sleep timer, the widget and Android Auto use:
     * remaining time and playback commands.
     */
    inner class PlayerControls : ExtendedPlayerControls, MediaController.MediaPlayerControl by mediaPlayerControl {
        // Returns the time remaining, not the elapsed time.
        override fun getProgressMillis(): Long = mediaPlayerControl.timeRemaining

        override fun getCurrentQuality(): Int = 0

        override fun getStartTime(): DateTime = mediaPlayerControl.lastUpdateTime ?: Utils.currentTime

        // Wraps the playback command's action as a PlayerCommandEvent, so the same rules as in
        // onPlayerCommandEvent apply.
        override fun loadMedia(playbackCommand: PlaybackCommand, iCommonMediaInfo: ICommonMediaInfo?) {
            mediaPlayerControl.onPlayerCommandEvent(PlayerCommandEvent(playbackCommand.action.command), iCommonMediaInfo)
        }
    }

    /**
     * Dropping the in-flight fetch keeps a late result for the previous item from starting
     * playback.
     */
    private fun unsubscribeFromMedia() {
        if (mediaSubscription != null) {
            mediaSubscription!!.unsubscribe()
        }
        mediaSubscription = null
    }

    /**
     * The combo starts with no players, so the fetch path looks them up.
     */
    private fun playItem(card: ICommonMediaInfo, startPosOverride: Int?) {
        Timber.d("playItem() in service")
        val combo = MediaPlayerCombo.from(card, null)
        playItemFetchingPlayersIfMissing(combo, startPosOverride)
    }

    /**
     * The provider returns the players together with a start position, which may differ from the
     * override. flatMap passes both to playItem, which chooses cast or local playback and returns
     * that observable.
     */
    private fun getPlayersObservable(mediaPlayerCombo: MediaPlayerCombo, startPosOverride: Int?): Observable<MediaObservableInfo> {
        Timber.d("getPlayersObservable()")
        return episodeInfoProvider.getPlayersForCardWithStartingPos(mediaPlayerCombo, startPosOverride)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { pair: Pair<Players, Int?> ->
                    val playbacks = pair.first
                    val startPos = pair.second
                    Timber.d("getPlayersObservable() start position: %s", startPos)
                    playItem(MediaPlayerCombo.from(mediaPlayerCombo.getMediaInfo(), playbacks), startPos)
                }
    }

    /**
     * Marks the switch, releases the wake and Wi-Fi locks, posts ITEM_LOADING, and replaces any
     * earlier fetch. Failures are retried through RetryWithDelay. Results reach
     * localMediaPlaybackObserver on the main thread.
     */
    fun playItemFetchingPlayersIfMissing(mediaPlayerCombo: MediaPlayerCombo, startPosOverride: Int?) {
        Timber.d("playItemFetchingPlayersIfMissing")
        mChangingItem = true
        releaseWifiLock()
        releaseWakeLock()
        postMediaStateChangedEvent(MediaState.ITEM_LOADING)
        unsubscribeFromMedia()
        mediaSubscription = getPlayersObservable(mediaPlayerCombo, startPosOverride)
                .retryWhen(RetryWithDelay())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(localMediaPlaybackObserver)
    }

    /**
     * Records the combo as current and posts it as the now-playing card. The start position is
     * kept for the same id, reset to 0 for a new id, and replaced by any non-null position.
     * Example: the same id with a null position resumes at the saved startPositionMillis.
     */
    protected fun playItem(mediaPlayerCombo: MediaPlayerCombo, position: Int?): Observable<MediaObservableInfo> {
        val mediaInfo = mediaPlayerCombo.getMediaInfo()
        val player = mediaPlayerCombo.getPreferredPlayer()
        val shouldResetPlayerPosition = currentPlayerMediaInfo == null || mediaInfo!!.id != currentPlayerMediaInfo!!.id
        if (mediaInfo == null || player == null) {
            return Observable.error(Exception("invalid media passed"))
        }
        currentPlayerInfo = mediaPlayerCombo
        bus.post(NowPlayingCardChangedEvent(mediaInfo))
        if (shouldResetPlayerPosition) {
            Timber.d("playable item changed")
            startPositionMillis = 0
        }
        if (position != null) {
            startPositionMillis = position
        }
        val startPos = if (startPositionMillis != null) startPositionMillis else 0
        Timber.d("playItem() is cast connected: %s", castController.isCastConnected)
        // A connected cast session takes precedence over local playback.
        return if (castController.isCastConnected) {
            playOnChromecast(mediaInfo, startPos)
        } else {
            playOnLocal(mediaPlayerCombo, startPos!!)
        }
    }

    /**
     * The play context follows isVideo on the current item, and is UNKNOWN when no item is loaded.
     */
    protected fun postMediaStateChangedEvent(state: MediaState) {
        mIsLoading = state == MediaState.ITEM_LOADING
        val playContext = when (currentPlayerMediaInfo?.isVideo) {
            true -> PlayContext.VIDEO
            false -> PlayContext.AUDIO
            else -> PlayContext.UNKNOWN
        }

        bus.post(MediaStateChangedEvent(state, playContext))
    }

    /**
     * Rebuilds the analytics labels for this item. The player's labels go in first and the context
     * labels second, so a context label wins on a duplicate key. The media object is then fetched
     * on the io scheduler and emitted on the main thread with the start position.
     */
    private fun playOnLocal(mediaPlayerCombo: MediaPlayerCombo, startPositionMillis: Int): Observable<MediaObservableInfo> {
        val player = mediaPlayerCombo.getPreferredPlayer()
        val mediaInfo = mediaPlayerCombo.getMediaInfo()
        if (player == null || mediaInfo == null) {
            Timber.d("player or mediaInfo not set, unable to play")
            return Observable.error(Exception("player or mediaInfo not set, unable to play"))
        }
        val comscore = player.yleAnalyticsLabels
        val combinedLabels: MutableMap<String, String> = HashMap()
        comscore?.let { combinedLabels.putAll(it) }
        val contextLabels = analyticsHelper.contextLabels
        contextLabels?.let { combinedLabels.putAll(it) }
        labels.clear()
        labels.putAll(combinedLabels)

        // live streams report playback position 0
        if (mediaInfo.isLive) {
            labels["ns_st_po"] = "0"
        }
        // The user key is added only when the user has one.
        val yleSK = currentUser.userSk
        if (yleSK != null) {
            labels["yle_sk"] = yleSK
        }
        val mediaObject = player.getMediaObject(mediaApiService)
        return mediaObject
                .flatMap { media: MediaObject? ->
                    Observable.just(MediaObservableInfo(
                            mediaObject = media,
                            startPosition = startPositionMillis,
                            mediaPlayerCombo = mediaPlayerCombo))
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Missing titles become empty strings. secondaryTitle fills both the album artist and the
     * artist. Subclasses may extend the builder.
     */
    protected open fun getUpdatedMetaData(): MediaMetadataCompat.Builder {
        return MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, playableItem?.title ?: "")
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ARTIST, playableItem?.secondaryTitle ?: "")
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, playableItem?.secondaryTitle ?: "")
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration.toLong())
                .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, mBgBitmap)
    }

    /**
     * Redraws the notification as playing, then starts two asynchronous image loads: a 256-pixel
     * icon and a large background. Playback starts without waiting for them, and each target
     * redraws the notification when its image arrives.
     */
    private fun onStartLocalPlayback(mediaObservableInfo: MediaObservableInfo) {
        Timber.d("onStartLocalPlayback")
        createNotification(true)
        val iconSize = 256
        val iconUrl = ImageService.getImageUrlFromMediaInfo(
                mediaObservableInfo.mediaPlayerCombo?.mediaInfo,
                picassoAttributesProvider.getAttributesMapWithWidthAndHeight(iconSize, null))
        val backgroundUrl = ImageService.getImageUrlFromMediaInfo(
                mediaObservableInfo.mediaPlayerCombo?.mediaInfo, picassoAttributesProvider.hugeAttributesMap)
        Picasso.get()
                .load(iconUrl)
                .into(notificationBitmapTarget)
        Picasso.get()
                .load(backgroundUrl)
                .into(bgBitmapTarget)
        playUrlLocal(mediaObservableInfo.mediaObject, mediaObservableInfo.startPosition)
    }

    /**
     * onError clears mChangingItem so a failed load cannot block shutdown. onCompleted posts
     * ITEM_READY once the stream ends.
     */
    private val localMediaPlaybackObserver: ErrorIgnoringSimpleObserver<MediaObservableInfo> = object : ErrorIgnoringSimpleObserver<MediaObservableInfo>("PlayerService") {
        override fun onCompleted() {
            super.onCompleted()
            mIsLoading = false
            postMediaStateChangedEvent(MediaState.ITEM_READY)
        }

        override fun onError(e: Throwable) {
            Utils.toastError(e)
            mChangingItem = false
            mIsLoading = false
            postMediaStateChangedEvent(MediaState.ITEM_LOAD_FAIL)
        }

        override fun onNext(mediaObservableInfo: MediaObservableInfo) {
            if (mediaObservableInfo.mediaObject == null) {
                // The cast path emits no media object; there is nothing to play locally.
                mChangingItem = false
                return
            }
            onStartLocalPlayback(mediaObservableInfo)
        }
    }

    /**
     * The local player is released first so local and cast playback do not both run. The callable
     * runs on the main thread at subscription, and it emits a MediaObservableInfo with no media
     * object, which onNext treats as nothing to play locally.
     */
    fun playOnChromecast(playableItem: ICommonMediaInfo, startPos: Int?): Observable<MediaObservableInfo> {
        Timber.d("CAST: start from %d", startPos)
        return Observable.fromCallable {
            destroyMediaPlayer()
            castController.playItem(playableItem, startPos ?: 0)
            MediaObservableInfo()
        }.subscribeOn(AndroidSchedulers.mainThread())
    }

    private fun play() {
        mediaPlayerControl.start()
    }

    /**
     * Pauses only while playing, and in either case lets tryStopService decide whether to schedule
     * shutdown.
     */
    fun pause() {
        if (isPlaying) {
            mediaPlayerControl.pause()
        }
        tryStopService()
    }

    /**
     * Called when audio focus returns after a transient loss. It restarts playback only if the
     * service is still paused.
     */
    private fun resume() {
        if (isPaused) {
            mediaPlayerControl.start()
        }
        tryStopService()
    }

    /**
     * The position is saved after pausing, so it matches where playback halted.
     */
    private fun playToggle() {
        if (player != null) {
            if (isPlaying) {
                pause()
                saveMediaPosition(currentPosition)
            } else {
                play()
            }
        }
    }

    /**
     * Clears the autoplay context and reloads the item through setCurrentItemForQueue, which
     * subclasses may override.
     */
    fun restartCurrentMedia(mediaPlayerCombo: MediaPlayerCombo, startPositionMillis: Int?) {
        Timber.d("restartCurrentMedia")
        analyticsHelper.playerContextAutoPlay = false
        setCurrentItemForQueue(mediaPlayerCombo.mediaInfo, mediaPlayerCombo.playlist, startPositionMillis)
    }

    fun stop() {
        stop(true)
    }

    /**
     * The loop body runs at most once. It breaks without action when the player is already stopped
     * (state at or below 0, ENDED or IDLE). Otherwise it saves the position, posts STOPPED, stops
     * the player and breaks. During an item switch, no empty now-playing card is posted.
     * removeNotification false keeps the notification and only leaves the foreground.
     */
    protected fun stop(removeNotification: Boolean) {
        unsubscribeFromMedia()
        clearNowPlayingPositionLocal()
        playerNotStopped@ while (player != null && player!!.getPlayer() != null) {
            // do nothing if video player is already stopping the player
            val playbackState = player!!.getPlaybackState()
            if (playbackState <= 0 || playbackState == STATE_ENDED || playbackState == STATE_IDLE) {
                break@playerNotStopped
            }
            saveMediaPosition(currentPosition)
            postMediaStateChangedEvent(MediaState.STOPPED)
            player!!.stop()
            break
        }
        if (!mChangingItem) {
            bus.post(NowPlayingCardChangedEvent(null))
        }
        isPaused = false
        if (removeNotification) {
            stopForegroundAndRemoveNotification()
        } else {
            stopForeground(false)
        }
        releaseWifiLock()
        releaseWakeLock()
        tryStopService()
    }

    private fun playUrlLocal(mediaObject: MediaObject?, startPositionMillis: Int) {
        initMediaPlayer(mediaObject, startPositionMillis)
    }

    /**
     * These bits tell controllers which buttons to offer. Live items get only play, pause and
     * stop. Other items add rewind, fast forward and seek, plus skip actions when the queue allows
     * them.
     */
    private fun getPlaybackActions(): Long {
        val preferredPlayer = currentPlayerInfo?.preferredPlayer
        val isLive = preferredPlayer != null && preferredPlayer.isLive() == true
        val liveActions = PlaybackStateCompat.ACTION_PLAY_PAUSE or
                PlaybackStateCompat.ACTION_PLAY or
                PlaybackStateCompat.ACTION_PAUSE or
                PlaybackStateCompat.ACTION_STOP
        if (isLive) {
            return liveActions
        }
        var vodActions = liveActions or
                PlaybackStateCompat.ACTION_REWIND or
                PlaybackStateCompat.ACTION_FAST_FORWARD or
                PlaybackStateCompat.ACTION_SEEK_TO
        if (hasPrevious()) vodActions = vodActions or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
        if (hasNext()) vodActions = vodActions or PlaybackStateCompat.ACTION_SKIP_TO_NEXT
        return vodActions
    }

    /**
     * Reports STATE_NONE while no playback is active. The speed falls back to 1 without a player.
     */
    private fun updatePlaybackState() {
        if (mSession == null) {
            return
        }
        var state = PlaybackStateCompat.STATE_NONE
        if (isPlaybackActive) {
            state = if (isPlaying) {
                PlaybackStateCompat.STATE_PLAYING
            } else {
                PlaybackStateCompat.STATE_PAUSED
            }
        }
        val stateBuilder = PlaybackStateCompat.Builder()
                .setActions(getPlaybackActions())
        stateBuilder.setState(state,
                currentPosition.toLong(),
                if (player != null) player!!.playbackSpeed else 1f)
        mSession?.setPlaybackState(stateBuilder.build())
    }

    /**
     * A hook for subclasses. The base version ignores the playlist.
     */
    open fun setCurrentItemForQueue(card: ICommonMediaInfo?, playlist: AppUiPointer?, startPosOverride: Int?) {
        onCurrentItemChanged(card, startPosOverride)
    }

    /**
     * A non-null item is reloaded unless it is the same item and it is already playing. The start
     * position comes from the override, or otherwise from the item's watchedDurationMillis. A null
     * item ends the queue: the notification is set to paused, PLAYLIST_ENDED is posted and
     * playback stops with the notification kept.
     */
    fun onCurrentItemChanged(itemToPlay: ICommonMediaInfo?, startPosOverride: Int?) {
        Timber.d("onCurrentItemChanged()")
        if (itemToPlay != null) {
            if (currentPlayerMediaInfo == null || !isPlaying || itemToPlay != currentPlayerMediaInfo) {
                playItem(itemToPlay, startPosOverride ?: itemToPlay.watchedDurationMillis)
            }
        } else {
            // null means that there was nothing more to play, stop notifications and playback
            mChangingItem = false
            setNotificationToPausedStateAndReleaseLocks()
            postMediaStateChangedEvent(MediaState.PLAYLIST_ENDED)
            stop(false)
        }
    }

    /**
     * Always updates startPositionMillis. The history is written only for a loaded, non-live item,
     * with the position and duration passed to MediaPositionData.fromMillis. The position write
     * runs in lifecycleScope, while the series last-played write is called directly and needs both
     * ids.
     */
    fun saveMediaPosition(posMillis: Int) {
        startPositionMillis = posMillis
        if (currentPlayerInfo != null && !currentPlayerInfo!!.isUsingLivePlayer) {
            Timber.d("mPlayableItem %s %s, %d", currentPlayerMediaInfo?.id, currentPlayerMediaInfo?.title, posMillis)
            lifecycleScope.launch {
                historyService.saveMediaPosition(currentPlayerMediaInfo!!, MediaPositionData.fromMillis(posMillis.toFloat(), duration.toFloat()))
            }
            val id = currentPlayerMediaInfo?.id
            val seriesId = currentPlayerMediaInfo?.seriesId
            if (id != null && seriesId != null) {
                historyService.saveSeriesLastPlayedItem(seriesId, id)
            }
        } else {
            Timber.e("mPlayableItem is null or live")
        }
    }

    private fun clearNowPlayingPositionLocal() {
        lifecycleScope.launch { historyService.clearLastPlayedItem() }
    }

    /**
     * Audio focus is kept here. Only the wake and Wi-Fi locks are dropped.
     */
    protected fun setNotificationToPausedStateAndReleaseLocks() {
        createNotification(false)
        if (mShouldShowPlayerNotification && mNotification != null) {
            mNotification!!.show()
        }
        releaseWakeLock()
        releaseWifiLock()
    }

    /**
     * The locks and audio focus are taken before the player starts. The notification is then
     * redrawn from the real isPlaying value.
     */
    private fun startPlayback() {
        acquireWakeLock()
        acquireWifiLock()
        requestAudioFocus()
        if (player != null) {
            player!!.start()
        }
        isPaused = false
        createNotification(isPlaying)
        if (mShouldShowPlayerNotification && mNotification != null) {
            mNotification!!.show()
        }
    }

    /**
     * Any earlier lock is released first, so only one exists at a time. High-performance mode is
     * requested and reference counting is off, so one release frees it.
     */
    private fun acquireWifiLock() {
        releaseWifiLock()
        mWifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "areena:PlayerServiceWifiLock")
        if (mWifiLock != null) {
            mWifiLock?.setReferenceCounted(false)
        }
        if (mWifiLock != null) {
            mWifiLock!!.acquire()
        }
    }

    private fun releaseWifiLock() {
        if (mWifiLock != null) {
            mWifiLock!!.release()
        }
        mWifiLock = null
    }

    /**
     * A partial wake lock keeps the CPU running with the screen off. Reference counting is off, so
     * one release frees it.
     */
    private fun acquireWakeLock() {
        releaseWakeLock()
        mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "areena:PlayerServiceWakeLock")
        if (mWakeLock != null) {
            mWakeLock!!.setReferenceCounted(false)
        }
        if (mWakeLock != null) {
            mWakeLock!!.acquire()
        }
    }

    private fun releaseWakeLock() {
        if (mWakeLock != null) {
            mWakeLock!!.release()
        }
        mWakeLock = null
    }

    /**
     * The first playable audio result is queued with no position override. A null result reaches
     * onCurrentItemChanged as null, which ends the queue in the base implementation.
     */
    private fun handleMediaSearch(searchTerm: String) {
        Timber.d("handleMediaSearch searchTerm: %s", searchTerm)
        val firstResult = searchHelper.searchFirstPlayableAudio(searchTerm)
        firstResult
                .subscribe(
                        { result: ViewModelCard? -> setCurrentItemForQueue(result, null, null) },
                        { significantError: Throwable? -> Timber.e(significantError, "handleMediaSearch error") }
                )
    }

    /**
     * Kept in fields because Picasso holds targets only weakly. onDestroy also cancels requests by
     * these same objects.
     */
    private val notificationBitmapTarget: Target = object : ImageTargetAdapter() {
        override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
            mNotificationBitmap = bitmap
            createNotification(isPlaying)
            if (mShouldShowPlayerNotification && mNotification != null) {
                mNotification!!.show()
            }
        }
    }
    private val bgBitmapTarget: Target = object : ImageTargetAdapter() {
        override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
            mBgBitmap = bitmap
            createNotification(isPlaying)
            if (mShouldShowPlayerNotification && mNotification != null) {
                mNotification!!.show()
            }
        }
    }

    // setCardToPlayNext is similar to setCurrentItemForQueue except that here
    // the MediaInfo is being fetched and based on that setCurrentItemForQueue
    // is called.
    fun setCardToPlayNext(id: String, isService: Boolean, isSimulcast: Boolean) {
        // The id is sent as an item id or as a service id, depending on isService. History
        // progress in seconds becomes milliseconds: 90 becomes 90000. Zero becomes null, so
        // onCurrentItemChanged falls back to watchedDurationMillis. On error the switch flag is
        // cleared and shutdown is reconsidered.
        Timber.d("setCardToPlayNext: %s", id)
        mChangingItem = true
        if (cardSubscription != null) {
            cardSubscription!!.unsubscribe()
        }
        cardSubscription = episodeInfoProvider.getCurrentCardForItemOrServiceId(
                if (isService) null else id,
                if (isService) id else null,
                isSimulcast)
                .subscribe(object : ErrorIgnoringSimpleObserver<ViewModelCard>() {
                    override fun onNext(card: ViewModelCard) {
                        Timber.d("setCardToPlayNext onNext: %s", card)
                        setCurrentItemForQueue(
                                card, null,
                                if (card.historyProgressSeconds > 0) card.historyProgressSeconds * 1000 else null
                        )
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        mChangingItem = false
                        tryStopService()
                    }
                })
    }

    /**
     * Does nothing without a session. Otherwise, after drawing the notification, it always
     * refreshes the session's playback state and metadata.
     */
    private fun createNotification(isPlaying: Boolean) {
        if (mSession == null) {
            Timber.w("trying to create notification without a media session")
            return
        }
        if (mNotification != null) {
            mNotification!!.create(
                    currentPlayerInfo, isPlaying, mSession?.sessionToken, mNotificationBitmap)
        }
        updatePlaybackState()
        updateMeta()
    }

    fun updateMeta() {
        if (mSession != null) {
            mSession!!.setMetadata(getUpdatedMetaData().build())
        }
    }

    /**
     * Releases focus that was requested with the same listener.
     */
    private fun abandonAudioFocus() {
        Timber.d("AF abandonAudioFocus")
        audioManager.abandonAudioFocus(audioFocusChangeListener)
    }

    /**
     * Activates the session and then requests full focus for media with speech content. Only a
     * granted result sets the flags. Any other result leaves them unchanged.
     */
    private fun requestAudioFocus() {
        Timber.d("AF requestAudioFocus")
        if (mSession != null) {
            mSession!!.isActive = true
        }
        val request = AudioFocusRequestCompat.Builder(
                AudioManagerCompat.AUDIOFOCUS_GAIN)
                .setAudioAttributes(
                        AudioAttributesCompat.Builder()
                                .setUsage(AudioAttributesCompat.USAGE_MEDIA)
                                .setContentType(AudioAttributesCompat.CONTENT_TYPE_SPEECH)
                                .build()).setOnAudioFocusChangeListener(audioFocusChangeListener)
                .build()
        val result = AudioManagerCompat.requestAudioFocus(audioManager, request)
        Timber.d("Asked for audio focus, result: $result")
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Timber.d("Got audio focus")
            haveAudioFocus = true
            afLossPaused = false
        }
    }

    /**
     * GAIN restores any ducked volume and resumes only if a transient loss caused the pause. LOSS
     * deactivates the session and pauses without any later resume. LOSS_TRANSIENT remembers to
     * resume if playback was running. CAN_DUCK keeps playing at reduced volume.
     */
    private val audioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange: Int ->
        Timber.d("AF on focus change=$focusChange")
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                Timber.d("AF AUDIOFOCUS_GAIN mLastVolume=%d", mLastVolume)
                haveAudioFocus = true
                if (mLastVolume != null) {
                    setAudioManagerVolume(mLastVolume!!)
                }
                mLastVolume = null
                if (afLossPaused) {
                    resume()
                }
                afLossPaused = false
            }
            AudioManager.AUDIOFOCUS_LOSS -> {
                Timber.d("AF AUDIOFOCUS_LOSS ")
                if (mSession != null) {
                    mSession!!.isActive = false
                }
                haveAudioFocus = false
                pause()
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                Timber.d("AF AUDIOFOCUS_LOSS_TRANSIENT")
                haveAudioFocus = false
                if (isPlaybackActive && !isPaused) {
                    afLossPaused = true
                }
                pause()
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                haveAudioFocus = false
                val volume = audioManagerVolume
                mLastVolume = volume
                Timber.d("AF AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK mLastVolume=%d", volume)
                // Example: a maximum of 15 gives 3. A current volume of 10 drops to 3, while a
                // current volume of 2 stays at 2.
                val lessVolume = (audioManagerMaxVolume * DUCKED_VOL_MULTIPLIER).toInt()
                setAudioManagerVolume(min(lessVolume, volume))
                // Do not pause: we are allowed to keep playing, but at lower volume.
            }
        }
    }

    /**
     * A fromUser event clears the autoplay context. A negative start position becomes null, so the
     * default start rule applies.
     */
    fun onSetMediaEventActual(event: SetMediaEvent) {
        Timber.d("event=%s", event)
        if (event.fromUser) {
            analyticsHelper.playerContextAutoPlay = false
        }
        val startPos = event.startPosition
        setCurrentItemForQueue(event.card, null, if (startPos >= 0) startPos else null)
    }

    private val mNoisyReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            pause()
        }
    }

    /**
     * Both moves are 10 seconds and save the position being left. Example: rewinding from 4000
     * seeks to 0. Fast forwarding from 55000 with a duration of 60000 seeks to 60000.
     */
    fun rewind() {
        setPosition(max(0, currentPosition - 10 * 1000).toLong(), true)
    }

    fun fastForward() {
        setPosition(min(duration, currentPosition + 10 * 1000).toLong(), true)
    }

    inner class PlayerBinder : Binder() {
        val player: AbstractPlayerService
            get() = this@AbstractPlayerService
    }

    /**
     * Holds the service weakly. Every message is consumed, and only STOP_SERVICE acts.
     */
    private class ServiceHandlerCallback(private val playerServiceWeakRef: WeakReference<AbstractPlayerService>) : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            Timber.d("LIFECYCLE handle message %s", msg.what)
            if (msg.what == STOP_SERVICE) {
                val service = playerServiceWeakRef.get()
                service?.stopService()
            }
            return true
        }

        companion object {
            const val STOP_SERVICE = 1
        }
    }

    /**
     * Called once in onCreate. The result backs every notification update after that.
     */
    protected abstract fun createPlayerNotification(): PlayerNotification?
    private var mSession: MediaSessionCompat? = null
    private var mNotification: PlayerNotification? = null
    /**
     * Maps session transport controls to the service methods above. Each override runs the service
     * action and then calls super.
     */
    val mediaSessionCallback: MediaSessionCompat.Callback = object : MediaSessionCompat.Callback() {
        override fun onCustomAction(action: String, extras: Bundle) {
            super.onCustomAction(action, extras)
        }

        override fun onCommand(
                command: String, extras: Bundle, cb: ResultReceiver) {
            super.onCommand(command, extras, cb)
        }

        override fun onPlayFromUri(uri: Uri, extras: Bundle) {
            super.onPlayFromUri(uri, extras)
        }

        override fun onMediaButtonEvent(mediaButtonEvent: Intent): Boolean {
            val event = mediaButtonEvent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
            event?.let { Timber.d("MEDIA_SESSION_CB: Media button pressed: " + it.keyCode) }
            return super.onMediaButtonEvent(mediaButtonEvent)
        }

        override fun onPlay() {
            Timber.d("MEDIA_SESSION_CB: play")
            play()
            super.onPlay()
        }

        override fun onPlayFromMediaId(mediaId: String, extras: Bundle?) {
            super.onPlayFromMediaId(mediaId, extras)
            // Extras decide when they carry the keys. Without them, an id starting with "1-"
            // counts as neither service nor simulcast, and any other id counts as both.
            val isService = if (extras?.containsKey(EXTRA_IS_SERVICE) == true) extras.getBoolean(EXTRA_IS_SERVICE) else !mediaId.startsWith("1-")
            val isSimulcast = if (extras?.containsKey(EXTRA_IS_SIMULCAST) == true) extras.getBoolean(EXTRA_IS_SIMULCAST) else !mediaId.startsWith("1-")
            Timber.d("MEDIA_SESSION_CB: onPlayFromMediaId %s, isService: %s isSimulcast: %s", mediaId, isService, isSimulcast)
            setCardToPlayNext(mediaId, isService, isSimulcast)
        }

        override fun onPlayFromSearch(query: String, extras: Bundle) {
            super.onPlayFromSearch(query, extras)
            handleMediaSearch(query)
        }

        override fun onPause() {
            Timber.d("MEDIA_SESSION_CB: pause")
            pause()
            super.onPause()
        }

        override fun onSkipToNext() {
            Timber.d("MEDIA_SESSION_CB: next")
            skipToNext(false)
            super.onSkipToNext()
        }

        override fun onSkipToPrevious() {
            Timber.d("MEDIA_SESSION_CB: prev")
            skipToPrevious()
            super.onSkipToPrevious()
        }

        override fun onFastForward() {
            Timber.d("MEDIA_SESSION_CB: ff")
            fastForward()
            super.onFastForward()
        }

        override fun onRewind() {
            Timber.d("MEDIA_SESSION_CB: rewind")
            rewind()
            super.onRewind()
        }

        override fun onStop() {
            Timber.d("MEDIA_SESSION_CB: stop")
            stop()
            super.onStop()
        }

        override fun onSeekTo(pos: Long) {
            Timber.d("MEDIA_SESSION_CB: seek")
            setPosition(pos, true)
            super.onSeekTo(pos)
        }
    }

    companion object {
        const val EXTRA_IS_SIMULCAST = "extra_is_simulcast"
        const val EXTRA_IS_SERVICE = "extra_is_service"
        const val INTENT_EXTRA_COMMAND = "extra_command"
        /**
         * The delay before an idle service stops, used by tryStopService.
         */
        private const val INACTIVE_SERVICE_SHUTDOWN_TIME_MILLIS = 30 * 1000

        // Do not lower the volume more than this factor if we're in the
        // AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK state.
        private const val DUCKED_VOL_MULTIPLIER = 0.2
    }
}
