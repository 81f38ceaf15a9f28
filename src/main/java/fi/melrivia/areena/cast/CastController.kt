package fi.melrivia.areena.cast

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import androidx.fragment.app.h0_2
import apiresult.ApiResult
import rx.Subscription
import rx.Observable
import castevents.CastPlaybackUpdatedEvent
import castevents.CastQueueJumpEvent
import castevents.CastQueueUpdatedEvent
import castevents.CastSessionEndedEvent
import castevents.TrackInfoRequestEvent
import com.google.android.gms.cast.MediaInfo
import app.events.EventBus
import eventbus.LoginStateChangedEvent
import fi.melrivia.areena.Injector
import fi.melrivia.areena.apiservices.service.AppUiService
import fi.melrivia.areena.apiservices.service.ImageUrls
import fi.melrivia.areena.appui.AppUiRepository
import fi.melrivia.areena.appui.PollingHandler
import fi.melrivia.areena.appui.model.AppUiModels
import fi.melrivia.areena.appui.model.AppUiPointer
import fi.melrivia.areena.appui.model.ViewModelCardImageSize
import fi.melrivia.areena.config.LanguageCode
import fi.melrivia.areena.dagger.AppComponent
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.model.MediaPlayerCombo
import fi.melrivia.areena.model.MediaState
import fi.melrivia.areena.player.PlayerControl
import fi.melrivia.areena.player.VideoPlayer
import fi.melrivia.areena.provider.EpisodeCardMapper
import fi.melrivia.areena.provider.EpisodeInfoProvider
import fi.melrivia.areena.provider.SeriesEpisodeResolver
import fi.melrivia.areena.service.HistoryService
import fi.melrivia.areena.util.CookieUtils
import fi.melrivia.areena.util.LambdaSubscriber
import fi.melrivia.areena.util.Settings
import java.util.Locale
import javax.inject.Inject
import mediastate.MediaStateEvent
import mediastate.PlayerType
import org.joda.time.DateTime
import org.json.JSONException
import org.json.JSONObject
import playercommand.PlayerCommand
import playercommand.PlayerCommandEvent
import rx.internal.operators.j1_2

/**
 * Interface for single point of access to chromecast and related player interfacing
 */
class CastController : BaseCastController() {

    @Inject
    lateinit var historyService: HistoryService

    @Inject
    lateinit var bus: EventBus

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
    lateinit var cookieUtils: CookieUtils

    /**
     * Stays null when casting is unavailable or initialisation failed, and every accessor below
     * then yields null, false or -1.
     */
    var castContext: l7.b_2? = null
    var subscription: Subscription? = null
    var eventSubscription: Subscription? = null
    var loadSubscription: Subscription? = null
    /**
     * Reset to 0 on every playlist model fetch and sent as the "offset" query parameter.
     */
    var playlistOffset = 0
    /**
     * Receiver position in milliseconds, relative to the live window start for live media; -1
     * while the duration is unknown.
     */
    var currentPosition = 0
    /**
     * Milliseconds; -1 when the receiver reports no duration and none can be derived from the
     * custom data.
     */
    var durationMillis = 0
    /**
     * Position handed to CastSessionEndedEvent and used to replay the current card after a toggle
     * while nothing plays.
     */
    var lastReceiverPositionMillis = 0
    /**
     * Set when a session resumes, cleared on session end and on each new load, and passed on to
     * every queue update.
     */
    var isResuming = false

    /**
     * Store and expose playlist
     */
    override val analytics: CastPlaylist = CastPlaylist(this)

    val handler = PollingHandler("CastController")
    /**
     * The session listener pushes true on start or resume and false on end or failure;
     * observeCastAvailable is derived from it.
     */
    val connectedSubject: rx.subjects.c_2<Boolean> = rx.subjects.c_2.I()
    override val observeCastAvailable: Observable<Boolean> = connectedSubject.c()
    override val castState: Int = 15

    override fun initCastContext(appContext: Context) {
        // Without cast support castContext is left null, which turns the rest of the controller
        // into no-ops.
        if (!Settings.isCastAvailable(appContext)) {
            return
        }

        // An initialisation failure is only logged, so the app keeps running with casting
        // disabled.
        try {
            castContext = l7.b_2.c(appContext)
        } catch (ex: RuntimeException) {
            timber.log.Timber.e("Failed to init", ex)
        }
    }

    val playlistSubject: rx.subjects.c_2<List<ICommonMediaInfo>> =
        rx.subjects.c_2.J(emptyList(), true)

    /**
     * Runs on every handler tick while listeners are on, keeping durationMillis and
     * currentPosition current for CastPlayer.
     */
    val positionPoller = object : PollingHandler.Listener {
        override fun onTick() {
            val mediaClient = castContext?.b()?.c()?.k()
            durationMillis = mediaClient?.h()?.toInt() ?: -1
            // Live streams report their duration through the custom data
            if (mediaClient != null && durationMillis < 0 && mediaClient.k()) {
                val mediaInfo = mediaClient.f()
                val mediaCustomData = mediaInfo?.A
                mediaCustomData?.let { json ->
                    try {
                        // The custom data holds seconds. For liveStartPosition 100 and
                        // liveEndPosition 400, durationMillis is 400000 - 100000 = 300000.
                        val liveStartPosition: Int = json.getInt("liveStartPosition") * 1000
                        val liveEndPosition: Int = json.getInt("liveEndPosition") * 1000
                        durationMillis = liveEndPosition - liveStartPosition
                    } catch (e: JSONException) {
                        // A missing or non-integer key leaves the duration unknown instead of
                        // stale.
                        durationMillis = -1
                    }
                }
            }

            // Without a positive duration the position is reported as -1 too.
            currentPosition = if (durationMillis > 0) {
                var currentPosition = -1
                val remoteMediaClient = castContext?.b()?.c()?.k()

                if (remoteMediaClient?.f() != null) {
                    currentPosition = remoteMediaClient.b().toInt()
                    val mediaInfo = remoteMediaClient.f()
                    val mediaCustomData = mediaInfo?.A

                    if (remoteMediaClient.k() && mediaCustomData != null) {
                        try {
                            val liveStartPosition: Int =
                                mediaCustomData.getInt("liveStartPosition") * 1000
                            // Makes the position relative to the live window. A receiver position
                            // of 150000 with a start of 100 s gives 50000.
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

    init {
        (Injector.component() as AppComponent).inject(this)
    }

    inner class CastPlayer : PlayerControl {
        /**
         * Both getters return the values cached by the poller, so they can lag the receiver by up
         * to one tick.
         */
        override fun getDuration(): Int = durationMillis

        override fun getCurrentPosition(): Int = this@CastController.currentPosition

        override fun isPlaying(): Boolean = isCastSessionActive

        override val currentQuality: Int
            get() = 0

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
        override val startTime: DateTime
            get() = Settings.currentTime()

        override val progressMillis: Long
            get() = (durationMillis - this@CastController.currentPosition).toLong()

        override fun onPlayerCommandEvent(event: PlayerCommandEvent, mediaInfo: ICommonMediaInfo) {
            // Commands are ignored while no cast session is connected.
            if (!this@CastController.isCastConnected) {
                return
            }
            val tag = "cast onPlayerCommandEvent() %s"
            timber.log.Timber.d(tag, event.command)
            when (event.command) {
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
                    // When nothing is playing, the toggle replays the current card from the last
                    // receiver position instead of resuming.
                    val card = analytics.currentItem()
                    if (card != null) {
                        playMediaItem(lastReceiverPositionMillis, card)
                    } else {
                        pause()
                    }
                }
                PlayerCommand.FAST_FORWARD -> {
                    // Clamped to the end. At 295000 of 300000, 295000 + 10000 is capped at 300000.
                    seekToPosition(
                        Math.min(
                            durationMillis,
                            this@CastController.currentPosition + SEEK_AMOUNT
                        ),
                        this@CastController
                    )
                }
                PlayerCommand.REWIND -> {
                    // Clamped so a rewind near the start lands on 0 instead of a negative
                    // position.
                    seekToPosition(
                        Math.max(0, this@CastController.currentPosition - SEEK_AMOUNT),
                        this@CastController
                    )
                }
                PlayerCommand.SKIP_TO_NEXT -> {
                    // hasNext() guards queue[0]. Queued items take precedence over upcoming ones,
                    // so the next item is the first queued entry when any exist.
                    if (analytics.hasNext()) {
                        val queue = analytics.queuedItems.toMutableList()
                        queue.addAll(analytics.upcomingItems)
                        val nextSubobject = queue[0]
                        analytics.bus.post(CastQueueJumpEvent(nextSubobject.e))
                        analytics.notifyChanged(
                            false
                        )
                    }
                }
                PlayerCommand.SKIP_TO_PREV -> {
                    val newIndex = analytics.currentIndex() - 1
                    analytics.playItemAt(newIndex)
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

        override fun pause() {
            // Only pauses when both connected and an active session exists; otherwise no PAUSED
            // state is posted.
            if (isCastConnected) {
                if (isCastSessionActive) {
                    val remoteMediaClient = currentRemoteMediaClient()
                    if (remoteMediaClient != null) {
                        timber.log.Timber.d("cast remoteMediaClient pause")
                        v7.l_2.c()
                        if (!remoteMediaClient.v()) {
                            m7.g_2.r()
                        } else {
                            m7.g_2.w(m7.u_2(remoteMediaClient))
                        }
                        postMediaState(this@CastController, MediaState.PAUSED)
                    }
                }
            }
        }

        override fun start() {
            val remoteMediaClient = currentRemoteMediaClient()
            if (remoteMediaClient != null) {
                timber.log.Timber.d("cast remoteMediaClient start")
                v7.l_2.c()
                if (!remoteMediaClient.v()) {
                    m7.g_2.r()
                } else {
                    m7.g_2.w(m7.w_2(remoteMediaClient))
                }
                postMediaState(this@CastController, MediaState.STARTED)
            }
        }
    }

    override val castPlayer: CastPlayer = CastPlayer()

    override val playerControls: PlayerControl
        get() = castPlayer

    val sessionListener: l7.j_2<l7.h_2> =
        object : l7.j_2<l7.h_2> {
            // connectedChanged is called with false on every failure callback so observers never
            // keep a stale connected state.
            override fun b(session: l7.h_2, error: Int) {
                connectedChanged(false)
            }

            override fun c(session: l7.h_2) {

            }

            override fun d(session: l7.h_2, sessionId: String) {
                // Re-registers the client listener for the new session before announcing the
                // connection.
                cleanupSession(session)
                bus.post(TrackInfoRequestEvent(true, false))
                connectedChanged(true)
            }

            override fun e(session: l7.h_2, error: Int) {
                connectedChanged(false)
            }

            override fun f(session: l7.h_2, sessionId: String) {

            }

            // The position is captured only while playing, so a paused or idle session keeps the
            // earlier value.
            override fun a(session: l7.h_2) {
                if (this@CastController.isPlaying) {
                    lastReceiverPositionMillis = castPlayer.getCurrentPosition()
                }
            }

            override fun g(session: l7.h_2, reasonCode: Int) {
                // Null when there is no shared cast context, 0 when the code is unmapped; neither
                // matches CASTING_STOPPED (2).
                val reasons = castReasonCodes(reasonCode)
                timber.log.Timber.d(
                    "cast reason: %s, reasonCode: %s, mLastReceiverPositionMillis %s",
                    statusCodeText(reasonCode),
                    reasonText(reasons),
                    lastReceiverPositionMillis
                )

                // Cleared before updateQueue so the queue update below is not treated as a resume.
                isResuming = false
                // Casting stopped, success or canceled allow resuming locally
                val wasDisconnected =
                    reasons == 2 || reasonCode == 0 || reasonCode == 2002
                val exitPosition = lastReceiverPositionMillis
                // A zero position never triggers a local resume, even after a clean stop.
                val shouldResume = wasDisconnected && exitPosition > 0
                val info = CastSessionEndedEvent(
                    shouldResume,
                    analytics.currentItem(),
                    exitPosition
                )
                analytics.updateQueue(0, null, isResuming)

                bus.post(TrackInfoRequestEvent(false, false))
                connectedChanged(false)
                bus.post(info)
                stopPositionPolling()
            }

            override fun h(session: l7.h_2, error: Int) {
                connectedChanged(false)
            }

            override fun i(session: l7.h_2, reasonCode: Boolean) {
                // Set before the listener re-registration and the events, so queue updates
                // triggered by them already see the resume.
                isResuming = true
                cleanupSession(session)
                bus.post(TrackInfoRequestEvent(true, true))
                connectedChanged(true)
            }

            fun connectedChanged(isConnected: Boolean) {
                connectedSubject.d(isConnected)
            }
        }

    fun cleanupSession(session: l7.h_2?) {
        // Only sessions of type l7.d_2 carry a media client; any other session is left untouched.
        val castSession = session as? l7.d_2
        if (castSession != null) {
            v7.l_2.c()
            val remoteMediaClient = castSession.j
            if (remoteMediaClient != null) {
                v7.l_2.c()
                val listeners = remoteMediaClient.i
                // Removing first means repeated calls for started and resumed sessions leave one
                // registration instead of stacking copies.
                listeners.remove(remoteClientListener)
                v7.l_2.c()
                listeners.add(remoteClientListener)
            }
        }
    }

    fun stopPositionPolling() {
        val remoteMediaClient = currentRemoteMediaClient()
        if (remoteMediaClient != null) {
            v7.l_2.c()
            remoteMediaClient.i.remove(remoteClientListener)
        }
    }

    private fun currentCastSession(): l7.d_2? {
        val context = castContext ?: return null
        v7.l_2.c()
        return context.c?.c()
    }

    private fun currentRemoteMediaClient(): m7.g_2? {
        val castSession = currentCastSession() ?: return null
        v7.l_2.c()
        return castSession.j
    }

    val remoteClientListener: m7.g_2.a_2 = object : m7.g_2.a_2() {
        var lastStatus = 0
        override fun a() {}
        override fun b() {}
        override fun c() {}

        override fun d() {
            refreshPlaylistIndex(this@CastController)
        }

        override fun e() {}
        override fun f() {
            val playerState: String
            val remoteMediaClient = currentRemoteMediaClient() ?: return
            val status: Int = remoteMediaClient.g()
            // Events are posted only on a status change; repeated status callbacks with the same
            // value are dropped.
            if (status == lastStatus) {
                return
            }

            playerState = playerStateText(status)
            timber.log.Timber.d("CAST newPlaybackStatus %s", playerState)
            // Codes follow playerStateText: 2 playing, 1 idle, 4 buffering, 3 paused. 0 and 5 post
            // nothing but are still recorded as lastStatus.
            when (status) {
                2 -> {
                    bus.post(CastQueueUpdatedEvent())
                    bus.post(CastPlaybackUpdatedEvent())
                    postMediaState(this@CastController, MediaState.STARTED)
                }
                1 -> {
                    bus.post(CastQueueUpdatedEvent())
                    bus.post(CastPlaybackUpdatedEvent())
                    postMediaState(this@CastController, MediaState.STOPPED)
                }
                4 -> postMediaState(this@CastController, MediaState.BUFFERING)
                3 -> postMediaState(this@CastController, MediaState.PAUSED)
            }

            lastReceiverPositionMillis = castPlayer.getDuration()
            lastStatus = status
            refreshPlaylistIndex(this@CastController)
        }
    }

    /**
     * Registers the session listener, the event-bus subscription, the playlist subscription and
     * the position poller; stopCast undoes each.
     */
    override fun pausePlayback() {
        if (castContext == null) {
            return
        }
        timber.log.Timber.d("Turn on cast listeners")

        // Attaches the client listener to an already running session, since no session-start
        // callback arrives for it.
        cleanupSession(currentCastSession())
        castContext?.let { castContext ->
            v7.l_2.c()
            castContext.c?.let { sessionManager ->
                v7.l_2.c()
                sessionManager.a(
                    sessionListener,
                    l7.h_2::class.java
                )
            }
        }

        eventSubscription = bus.subscribe { event ->
            if (event is CastQueueJumpEvent) {
                val client = currentRemoteMediaClient()
                if (client != null) {
                    v7.l_2.c()
                    if (!client.v()) {
                        m7.g_2.r()
                    } else {
                        m7.g_2.w(m7.r_2(client, event.itemId))
                    }
                }
            } else if (event is LoginStateChangedEvent) {
                try {
                    // The payload has the shape {"ylelogin":{"cookie":...}}. With no cookie,
                    // put(null) drops the key, leaving an empty inner object.
                    val customData = JSONObject()
                    val cookieStore = CookieUtils.cookieStore()
                    // The test login cookie name is chosen from the same config as in
                    // getCookieJsonData, so both payloads carry the same cookie.
                    val cookieName = if (cookieUtils.loginConfig.useTestLogin) "yletestlogin" else "ylelogin"
                    val cookie = cookieStore.findCookie(cookieName)
                    val customDataJson = customData.put("cookie", cookie?.toString())
                    val cookieJson = JSONObject().put("ylelogin", customDataJson)
                    currentCastSession()?.l(cookieJson.toString())
                } catch (e: JSONException) {
                    timber.log.Timber.d(e.toString(), e)
                }
            }
            Unit
        }

        // Drops any earlier playlist subscription so only one consumer of playlistSubject stays
        // attached.
        subscription?.unsubscribe()
        trackPosition()
        handler.start(positionPoller, POSITION_POLLING_INTERVAL.toLong())
    }

    private fun trackPosition() {
        subscription =
            playlistSubject.x(
                PlaylistEntitiesConsumer(this),
                androidx.media3.exoplayer.v_2(this)
            )
    }

    /**
     * Undoes pausePlayback. The handler is stopped first so no poller tick runs against listeners
     * being removed.
     */
    override fun stopCast() {
        timber.log.Timber.d("Turn off cast listeners")
        handler.stop()
        subscription?.unsubscribe()
        eventSubscription?.unsubscribe()
        eventSubscription = null
        stopPositionPolling()

        castContext?.let { castContext ->
            v7.l_2.c()
            castContext.c?.let { sessionManager ->
                v7.l_2.c()
                sessionManager.e(
                    sessionListener,
                    l7.h_2::class.java
                )
            }
        }
    }

    override fun stop() {
        timber.log.Timber.d("cast stop")
        val tag2 = "cast stop session: %s"
        timber.log.Timber.d(tag2, null)
        val remoteMediaClient = currentRemoteMediaClient()
        if (remoteMediaClient != null) {
            // The status is read while holding the client's lock object `a`.
            val mediaStatus =
                synchronized(remoteMediaClient.a) {
                    v7.l_2.c()
                    remoteMediaClient.e
                }
            v7.l_2.c()
            // The request is only made when the status's `d` list has entries.
            if (mediaStatus.d.size > 0) {
                // `e()` must be non-null once that list has entries; the `!!` throws otherwise.
                val mediaQueueItem = remoteMediaClient.e()!!
                v7.l_2.c()
                val ids = p7.a_2.g(mediaQueueItem.d)
                v7.l_2.c()
                if (!remoteMediaClient.v()) {
                    m7.g_2.r()
                } else {
                    m7.g_2.w(m7.m_2(remoteMediaClient, ids))
                }
            }
        }
    }

    override fun queueMediaItems(playlistEntities: List<ICommonMediaInfo>) {
        playlistSubject.d(playlistEntities)
    }

    override fun loadMedia(mediaPlayerCombo: MediaPlayerCombo, position: Int) {
        // Without players the card is cast on its own, and the player playlist is then fetched by
        // card id.
        if (mediaPlayerCombo.players == null) {
            // Stand-alone card playback to chromecast
            val mediaInfo = mediaPlayerCombo.mediaInfo
            playMediaItem(position, mediaInfo)
            return
        }

        val play = mediaPlayerCombo.preferredPlayer
        val id = play.item?.id
        val ongoingStream = play.item?.isOngoingStream ?: false
        val info = episodeInfoProvider.playerCard(id, id, ongoingStream)

        val modelObservable = play.playlistSource?.let { fetchPlaylistModels(it) }
        // False makes CastPlaylistLoader use modelObservable as the playlist source instead of
        // fetching the player by id.
        val shouldFetchExtraItem = false
        loadAndPlay(info, position, modelObservable, shouldFetchExtraItem)
    }

    override fun playMediaItem(position: Int, card: ICommonMediaInfo) {
        val info = episodeInfoProvider.episodeInfo(card)
        // True makes the loader fetch the player by the card id to find the playlist.
        loadAndPlay(info, position, null, true)
    }

    override fun showCastDialog(fragmentManager: h0_2) {
        val connected = isCastConnected
        val routeSelector = castContext?.a()
        if (routeSelector == null) {
            timber.log.Timber.e("No media route selector")
            return
        }
        // Shows the route chooser when disconnected and the route controller when connected;
        // without a route selector nothing is shown.
        if (!connected) {
            val chooserDialog = CastChooserDialogFragment()
            chooserDialog.J(routeSelector)
            chooserDialog.G(fragmentManager, "MediaRouteChooserDialogFragment")
        } else {
            androidx.mediarouter.app.l_2().G(fragmentManager, "MediaRouteControllerDialogFragment")
        }
    }

    override val isCastConnected: Boolean
        get() {
            val castSession = castContext?.b()?.c()
            if (castSession != null && castSession.c()) {
                return true
            }
            return false
        }

    override val isCastSessionActive: Boolean
        get() {
            val castSession = castContext?.b()?.c()
            val remoteMediaClient = castSession?.k()
            return remoteMediaClient != null && (remoteMediaClient.n() || remoteMediaClient.j())
        }

    override val isPlaying: Boolean
        get() {
            val remoteMediaClient = castContext?.b()?.c()?.k()
            return ((remoteMediaClient != null) && (remoteMediaClient.i() && remoteMediaClient.c() != null))
        }

    override val isRemotePlaying: Boolean
        get() {
            val remoteMediaClient = castContext?.b()?.c()?.k()
            return remoteMediaClient != null && remoteMediaClient.m()
        }

    override val playerState: VideoPlayer?
        get() = null

    fun getCookieJsonData(testing: Boolean): JSONObject {
        val data = JSONObject()
        val userId = cookieUtils.deviceIdProvider.deviceId()
        val streamSenseLabels = mapOf("yle_did" to userId)
        val formattedJsonData = data.put("streamSenseLabels", JSONObject(streamSenseLabels))
        val cookieStore = CookieUtils.cookieStore()
        val cookieName = if (cookieUtils.loginConfig.useTestLogin) "yletestlogin" else "ylelogin"
        // A missing cookie leaves "ylelogin" as an empty object, because put with a null value
        // drops the key.
        val cookie = cookieStore.findCookie(cookieName)
        val loginJson = JSONObject().put("cookie", cookie?.toString())

        formattedJsonData
            .put("debug", testing)
            .put(
                "shouldStopOnDisconnect",
                Settings.preferences().get().getBoolean("pref_chromecast_stop_on_disconnect", true)
            )
            .put("useTestApis", Settings.apiClientConfigProvider.useTestApis)
            .put("preferredSubLang", Settings.preferredSubtitleLanguage())
            .put("preferredSubType", Settings.preferredSubtitleType())
            .put("fallbackSubLang", LanguageCode(Settings.localeProvider().languageCode()))
            .put("preferredSubSize", Settings.preferredSubtitleSize())
            .put("preferredAudioLang", Settings.preferredAudioLanguage())
            .put(
                "preferredAudioType",
                Settings.preferences().get().getString("pref_audio_type", "AudioTrack")
            )
            .put("fallbackAudioLang", LanguageCode(Settings.localeProvider().languageCode()))
            .put("ylelogin", loginJson)

        // The login cookie is left out of the log
        val loggedData = JSONObject(formattedJsonData.toString())
        // Removal acts on a re-parsed copy, so the returned object still carries the cookie.
        loggedData.remove("ylelogin")
        timber.log.Timber.d("CC data: %s", loggedData)
        return formattedJsonData
    }

    /**
     * Builds the zipped inputs for a load: the episode item, the playlist items, the saved
     * position and the manual queue items.
     */
    inner class CastPlaylistLoader(
        private val mHandlePlaylistAfterFetchingEpisodeCard: Boolean,
        private val modelObservable: Observable<ApiResult<AppUiModels>>?
    ) : (ICommonMediaInfo?) -> Observable<SubObjects> {
        override fun invoke(episodeInfo: ICommonMediaInfo?): Observable<SubObjects> {
            val playlistObservable = if (mHandlePlaylistAfterFetchingEpisodeCard) {
                val id = episodeInfo?.id
                if (episodeInfo != null && id != null) {
                    appUiService.fetchPlayer(id)
                        .k(PlayerPlaylistResolver(this@CastController, episodeInfo))
                } else {
                    // A card without an id fails the whole load instead of playing without a
                    // playlist.
                    Observable.i(Exception("Card id missing"))
                }
            } else {
                modelObservable
            }
            val episodeState = historyService.positionFor(episodeInfo?.id)

            // When the playlist feature is off or no source exists, an empty list is emitted so
            // the zip below still completes.
            val playlistCards = if (playlistObservable != null && Settings.isPlaylistEnabled()) {
                playlistObservable.k(PlaylistModelsResolver(this@CastController))
                    .q(PlaylistErrorFallback)
            } else {
                rx.internal.util.l_2(emptyList<ICommonMediaInfo>())
            }
            val manualPlaylist = playlistSubject.c().B(1)
            val episodeItem = episodeInfoProvider.episodeInfo(episodeInfo)
                .o(EpisodeQueueItemMapper(this@CastController))
            val operator = j1_2.a_2.a
            val manualItems = manualPlaylist.k(ManualPlaylistFlattener)
                .o(ManualQueueItemMapper(this@CastController))
                .n(operator)
            val playlistItems = playlistCards.k(PlaylistItemsFlattener)
                .o(PlaylistQueueItemMapper(this@CastController))
                .n(operator)

            // The zip needs one emission from each of the four sources; startPlayback runs only
            // after all have emitted.
            return Observable.G(episodeItem, playlistItems, episodeState, manualItems, SubObjectsZipper)
        }
    }

    inner class CastPlaybackStarter(private val userProvidedStartPosition: Int) :
        (SubObjects) -> Unit {
        override fun invoke(subObjects: SubObjects) {
            startPlayback(userProvidedStartPosition, subObjects)
        }
    }

    private fun startPlayback(startPos: Int, subObjects: SubObjects) {
        // A caller position above 0 is taken as milliseconds; otherwise the saved position is in
        // seconds, so 90 becomes 90000.
        val startPosition: Int = if (startPos > 0) {
            startPos
        } else {
            subObjects.startPosition * 1000
        }

        // The primary card always comes first, followed by the playlist cards, which is the order
        // sent to the receiver.
        val cardList = ArrayList<k7.m_2>(subObjects.cardList.size + 1)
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
                    v7.l_2.c()
                    if (!remoteMediaClient.v()) {
                        m7.g_2.r()
                    } else {
                        m7.g_2.w(m7.k_2(remoteMediaClient, items, position, customData))
                    }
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

    fun fetchPlaylistModels(pointer: AppUiPointer): Observable<ApiResult<AppUiModels>> {
        playlistOffset = 0
        // The pointer's query map is copied so the offset is not written into the pointer itself.
        val queryParams = HashMap(pointer.queryMap)
        queryParams["offset"] = playlistOffset.toString()
        val observable = appUiRepository.fetchModels(pointer, queryParams)
            .z(rx.schedulers.Schedulers.io()) // Different thread placement
            .p(rx.android.schedulers.AndroidSchedulers.mainThread())
        return observable
    }

    fun loadAndPlay(
        source: Observable<out ICommonMediaInfo>,
        startPos: Int,
        modelObservable: Observable<ApiResult<AppUiModels>>?,
        mHandlePlaylistAfterFetchingEpisodeCard: Boolean
    ) {
        // Cancels a load still in flight so only the latest request starts playback.
        loadSubscription?.unsubscribe()
        val manualLoading = source.k { info: ICommonMediaInfo? ->
            isResuming = false
            if (info == null) {
                timber.log.Timber.v("null card passed, unable to play anything")
                Observable.i<ICommonMediaInfo>(Exception("null card passed, unable to play anything"))
            } else {
                val id = info.id
                // A series card is replaced by one of its episodes
                if (id != null && id == info.seriesId) {
                    val provider = episodeInfoProvider
                    provider.seriesCard(false, false, id)
                        .k(SeriesEpisodeResolver(provider, false))
                        .o(EpisodeCardMapper)
                } else {
                    rx.internal.util.l_2(info)
                }
            }
        }.k(
            CastPlaylistLoader(
                mHandlePlaylistAfterFetchingEpisodeCard,
                modelObservable
            )
        )
            .z(rx.schedulers.Schedulers.io()) // Different thread placement
            .p(rx.android.schedulers.AndroidSchedulers.mainThread())

        loadSubscription =
            manualLoading.u(LambdaSubscriber(null, CastPlaybackStarter(startPos), null))
    }

    private fun playerStateText(newPlaybackState: Int): String {
        return when (newPlaybackState) {
            0 -> "PLAYER_STATE_UNKNOWN"
            1 -> "PLAYER_STATE_IDLE"
            2 -> "PLAYER_STATE_PLAYING"
            3 -> "PLAYER_STATE_PAUSED"
            4 -> "PLAYER_STATE_BUFFERING"
            5 -> "PLAYER_STATE_LOADING"
            else -> "Player state not known: $newPlaybackState"
        }
    }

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
        v7.l_2.c()
        val sharedContext = l7.b_2.o ?: return null
        val reasonCodes = sharedContext.l
        if (reasonCodes == null) {
            l7.b_2.m.f("castReasonCodes hasn't been initialized yet")
            return 0
        }
        val codes = reasonCodes.c as Map<*, *>?
        if (codes == null || !codes.containsKey(reasonCode)) {
            return 0
        }
        return codes[reasonCode] as Int? ?: 0
    }

    private fun statusCodeText(reasonCode: Int): String {
        return when {
            // Ranges are checked in order, and any code outside all of them is reported as
            // unknown.
            reasonCode in -999..999 -> when (reasonCode) {
                0 -> "SUCCESS"
                7 -> "NETWORK_ERROR"
                14 -> "INTERRUPTED"
                15 -> "TIMEOUT"
                else -> com.google.android.gms.common.api.c_2.a(reasonCode)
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
            // Example: 2105 becomes "Media control channel status code 2105"; Locale.ROOT keeps
            // the digits the same in every locale.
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
        /**
         * Milliseconds, since it is added to currentPosition: each fast forward or rewind moves 10
         * s.
         */
        private const val SEEK_AMOUNT = 10000
        /**
         * Tick interval passed to the polling handler for positionPoller.
         */
        private const val POSITION_POLLING_INTERVAL = 200

        @JvmStatic
        fun postMediaState(castController: CastController, state: MediaState) {
            castController.bus.post(MediaStateEvent(state, PlayerType.CAST, false))
        }

        @JvmStatic
        fun seekToPosition(position: Int, stopCast: CastController) {
            val remoteMediaClient = stopCast.currentRemoteMediaClient()

            if (remoteMediaClient != null) {
                val mediaStatus = remoteMediaClient.f()
                val mediaCustomData = mediaStatus?.A
                // Live streams are seeked within the live window given in the custom data
                if (remoteMediaClient.k() && mediaCustomData != null) {
                    try {
                        val liveStartPosition: Int =
                            mediaCustomData.getInt("liveStartPosition") * 1000
                        var liveEndPosition: Int =
                            mediaCustomData.getInt("liveEndPosition") * 1000
                        // The caller's position is relative to the window and is shifted back to
                        // an absolute one. Start 100 s, position 50000: 150000.
                        val realPosition = position + liveStartPosition
                        // Positions past the window are clamped to its end: start 100 s, end 400 s
                        // and position 350000 seek to 400000, not 450000.
                        if (realPosition <= liveEndPosition) {
                            liveEndPosition = realPosition
                        }
                        // An empty or inverted window seeks to its start.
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

                seekClient(remoteMediaClient, position)
            }
        }

        private fun seekClient(client: m7.g_2, position: Int) {
            client.p(k7.n_2(position.toLong(), 0, null))
        }

        @JvmStatic
        fun refreshPlaylistIndex(castController: CastController) {
            val remoteMediaClient = castController.currentRemoteMediaClient()
            if (remoteMediaClient != null) {
                val queueItems = remoteMediaClient.f()?.C
                if (queueItems != null) {
                    val mediaItem = remoteMediaClient.c()
                    // indexOf gives -1 when the current item is not in the queue, and that value
                    // is passed on unchanged.
                    val trackNumber = queueItems.indexOf(mediaItem)
                    castController.analytics.updateQueue(trackNumber, queueItems, castController.isResuming)
                }
            }
        }

        @JvmStatic
        fun buildMediaInfo(info: ICommonMediaInfo, playlistItemType: PlaylistItemType): MediaInfo {
            // Audio is chosen only when isVideo is explicitly false and the item is not live; a
            // null isVideo gives the HLS type.
            val contentType =
                if (info.isVideo == false && !info.isLive) "audio/mp3" else "application/x-mpegurl"
            val streamType = if (!info.isLive) 1 else 2
            val metadata = k7.j_2(0)
            // Missing titles are sent as empty strings so the metadata always has both keys.
            val title = info.title ?: ""
            k7.j_2.h("com.google.android.gms.cast.metadata.TITLE")
            metadata.e.putString("com.google.android.gms.cast.metadata.TITLE", title)
            val secondaryTitle = info.secondaryTitle ?: ""
            k7.j_2.h("com.google.android.gms.cast.metadata.SUBTITLE")
            metadata.e.putString("com.google.android.gms.cast.metadata.SUBTITLE", secondaryTitle)
            val smallImageUrl = ImageUrls.imageUrl(info.image, ViewModelCardImageSize.Small)
            if (smallImageUrl != null) {
                // The small image is added before the huge one, so list order follows size.
                metadata.c.add(u7.a_2(Uri.parse(smallImageUrl), 0, 0))
            }
            val hugeImageUrl = ImageUrls.imageUrl(info.image, ViewModelCardImageSize.Huge)
            if (hugeImageUrl != null) {
                metadata.c.add(u7.a_2(Uri.parse(hugeImageUrl), 0, 0))
            }
            val customData = JSONObject()
            try {
                // Null values drop their keys, so absent fields are missing from the JSON rather
                // than set to null.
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
            return MediaInfo(
                "ignore", streamType, contentType, metadata, -1L, null, null, customData.toString(),
                null, null, null, null, -1L, null, null, null, null
            )
        }
    }

    /**
     * card is the item that starts playback, cardList holds the rest of the queue, and
     * startPosition is the saved position in seconds.
     */
    data class SubObjects(
        val card: k7.m_2,
        val cardList: List<k7.m_2>,
        val startPosition: Int
    )
}
