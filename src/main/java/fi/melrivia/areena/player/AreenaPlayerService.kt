/*
 * Runs the media playback service, which picks per item between a video playlist and an audio
 * queue for navigation. setCurrentItemForQueue resolves a card on an IO thread and hands it to
 * AudioPlayerQueueManager. The queue then reports the new item back through onCurrentItemChanged,
 * which updates widgets, handles sleep timers and expiry, and starts playback at a remembered
 * position. Playback-state callbacks keep a single coroutine job that drives playback speed.
 * onCreate wires the subscriptions and listeners and onDestroy releases them, while a connected
 * cast session bypasses local queue handling.
 */
package fi.melrivia.areena.player

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.Player
import com.yle.webtv.R
import fi.melrivia.areena.appui.model.AppUiPointer
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.cast.CastController
import fi.melrivia.areena.controller.AreenaUserQueueController
import fi.melrivia.areena.event.player.MediaState
import fi.melrivia.areena.feature.FeatureFlagManager
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.model.MediaPlayerCombo
import fi.melrivia.areena.extensions.isMediaExpired
import fi.melrivia.areena.player.playlist.PlaylistManager
import fi.melrivia.areena.player.queue.IQueueManager
import fi.melrivia.areena.playerparams.PlayerParamsController
import fi.melrivia.areena.receiver.AreenaWidgetReceiver
import fi.melrivia.areena.util.CallbackSubscriber
import fi.melrivia.areena.util.TaggedErrorObserver
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import fi.melrivia.areena.userqueue.UserQueueEntity
import playback.PlaybackAction
import playback.PlaybackCommand
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.BehaviorSubject

/**
 * Also acts as the queue listener for both the local audio queue and the cast controller's queue,
 * and exposes player state to the mini player.
 */
class AreenaPlayerService : AreenaPlayerServiceBase(), IQueueManager.QueueChangedListener, IMiniPlayerControl {

    companion object {
        const val START_INDEX = 0
    }

    @Inject lateinit var areenaUserQueueController: AreenaUserQueueController

    @Inject lateinit var playerParamsController: PlayerParamsController

    @Inject lateinit var featureFlagManager: FeatureFlagManager

    /**
     * Holds the in-flight card resolution from setCurrentItemForQueue; each call unsubscribes the
     * previous one so an older lookup cannot set the queue item after a newer request.
     */
    private var queueSubscription: Subscription? = null
    var loadSubscription: Subscription? = null
    var playlistManager: PlaylistManager? = null

    private var castSubscription: Subscription? = null
    private var playbackJob: Job? = null

    private var autoPlaySubscription: Subscription? = null
    /**
     * The initial instance has no listener; onCreate replaces it with one that reports to this
     * service.
     */
    internal var playQueue: AudioPlayerQueueManager = AudioPlayerQueueManager()
    /**
     * Start positions keyed by card id, written by setCurrentItemForQueue and read when the queue
     * reports the item as current.
     */
    private val itemPositions = HashMap<String?, Int?>()

    /**
     * Exposed as sleepTimerController; several playback events below cancel its running timer.
     */
    private val autoPlay = SleepTimerController(playerControls)
    val mediaStateSubject = BehaviorSubject.create(MediaState.UNKNOWN)

    override val sleepTimerController: SleepTimerController
        get() = autoPlay

    override val queueManager: IQueueManager
        get() = playQueue

    override val currentMediaInfo: ICommonMediaInfo?
        get() = currentPlayerMediaInfo

    /**
     * Follows duration, so live audio, whose duration is -1, also reports position -1.
     */
    override val currentPosition: Int
        get() {
        return if (duration > 0) super.currentPosition else -1
    }

    override val duration: Int
        get() {
        // Video always uses the real duration and audio only when it is not live; with no media
        // info both checks fail and the result is -1.
        return if (currentMediaInfo?.isVideo == true || currentMediaInfo?.isLive == false) {
            super.duration
        } else {
            -1
        }
    }

    override fun setCurrentItemForQueue(card: ICommonMediaInfo?, playlist: AppUiPointer?, startPosition: Int?) {
        timber.log.Timber.d("setCurrentItemForQueue: card=%s, playlist=%s, startPos=%s", card, playlist, startPosition)

        // While a cast device is connected the local queue is left untouched.
        if (isCastConnected) {
            return
        }

        // Video skips the audio queue, clearing its current item and starting directly with the
        // given position.
        if (card?.isVideo == true) {
            playQueue.clearCurrent()
            onCurrentItemChanged(card, startPosition)
            return
        }

        card?.id?.apply {
            itemPositions[this] = startPosition
            queueSubscription?.unsubscribe()
            // Only after the card has been refreshed through getSingleCard and the history
            // start-position lookup has emitted is the card itself passed to playQueue.setItem;
            // errors go to a null callback.
            queueSubscription = card.let { info ->
                if (info.seriesId == this) {
                    episodeInfoProvider.getProgramViewForItemId(this, false, false)
                        .flatMap { episodeInfoProvider.loadCardToPlayFromProgramView(it, false) }
                        .map<ICommonMediaInfo> { it as ViewModelCard }
                } else {
                    Observable.just(info)
                }
            }
                .flatMap { episodeInfoProvider.getSingleCard(it) }
                .flatMap { card -> historyService.getStartPositionObservable(card.itemId!!).map { card } }
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CallbackSubscriber(null, { card: ViewModelCard -> playQueue.setItem(card, playlist) }, null))
        } ?: apply {
            // With no id nothing is queued; the case is logged and reported to Crashlytics
            // instead.
            timber.log.Timber.e("setCurrentItemForQueue() card id is null")
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(Exception("setCurrentItemForQueue() card id is null"))
        }
    }

    /**
     * Video asks the playlist manager for the next item, handled by PlayInfoHandler; audio
     * advances the queue, with mChangingItem set first. At the end of the audio queue only a user
     * request ends the playlist, and an automatic advance does nothing.
     */
    override fun skipToNext(fromUser: Boolean) {
        analyticsHelper.playerContextAutoPlay = fromUser
        if (currentMediaInfo?.isVideo == true) {
            playlistManager?.let { playlistManager ->
                playlistManager.getNextItem(currentPlayableItemId!!).let { single ->
                    single.subscribe(CallbackSubscriber(null, PlayInfoHandler(service = this@AreenaPlayerService), null))
                }
            }
        } else if (playQueue.hasNext()) {
            mChangingItem = true
            playQueue.skipToNext(fromUser)
        } else if (fromUser) {
            onPlaylistEnded()
        }
    }

    /**
     * Mirrors skipToNext, but the video path uses PlayInfoWithoutPositionHandler and the start of
     * the audio queue is a no-op.
     */
    override fun skipToPrevious() {
        analyticsHelper.playerContextAutoPlay = false
        if (currentMediaInfo?.isVideo == true) {
            playlistManager?.let { playlistManager ->
                playlistManager.getPreviousItem(currentPlayableItemId!!).let { single ->
                    single.subscribe(CallbackSubscriber(null, PlayInfoWithoutPositionHandler(this@AreenaPlayerService), null))
                }
            }
        } else if (playQueue.hasPrev()) {
            mChangingItem = true
            playQueue.skipToPrev()
        }
    }

    override fun hasNext(): Boolean {
        // Missing player info counts as video. Example: index 3 in a playlist of 5 gives 3 < 4,
        // true, while index 4 gives false. Without a playlist manager the check is 0 < -1, false.
        return when (currentPlayerInfo?.getPreferredPlayer()?.isMediaVideo ?: true) {
            true -> {
                val hasNext = playlistManager?.getAdapter()?.getIndexOfCardWithId(currentPlayableItemId) ?: 0
                val size = playlistManager?.getAdapter()?.getItemCount() ?: 0
                hasNext < size - 1
            }
            false -> playQueue.hasNext()
        }
    }

    override fun hasPrevious(): Boolean {
        // For video, any index above 0 means an earlier playlist item exists, and no playlist
        // manager yields false.
        val hasHistory = when (currentPlayerInfo?.getPreferredPlayer()?.isMediaVideo ?: true) {
            true -> {
                (playlistManager?.getAdapter()?.getIndexOfCardWithId(currentPlayableItemId) ?: 0) > 0
            }
            false -> {
                playQueue.hasPrev()
            }
        }
        return hasHistory
    }

    override fun hasUserQueue(): Boolean {
        // Counts only upcoming items the user queued themselves.
        return playQueue.userFutureCount > 0
    }

    override fun onPlaylistEnded() {
        super.onPlaylistEnded()
        autoPlay.cancelTimer()
    }

    override fun onQueueChanged() {

    }

    override fun onPlayWhenReadyChanged(
        playWhenReady: Boolean,
        playWhenReadyChangeReason: Int
    ) {
        super.onPlayWhenReadyChanged(playWhenReady, playWhenReadyChangeReason)

        // Only user play/pause requests are handled; live audio passes the first check, but only
        // video cancels a running sleep timer.
        if (playWhenReadyChangeReason == Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST) {
            val isVideoOrLive = currentMediaInfo?.isVideo == true || currentMediaInfo?.isLive == true
            if (!isVideoOrLive) {
                return
            }
            currentMediaInfo?.let {
                if (it.isVideo == true) {
                    if (autoPlay.isTimerRunningFlow.value) {
                        autoPlay.cancelTimer()
                    }
                }
            }
        }
    }

    override fun onCurrentItemChanged(card: ICommonMediaInfo?) {
        val isVideo = currentMediaInfo?.isVideo

        itemPositions.apply {
            // Local video starts at once with its remembered position and skips the widget, timer,
            // expiry and user-queue steps below.
            if (isVideo == true && !isCastConnected && !isCastActive) {
                onCurrentItemChanged(card, get(card?.id))
                return
            }
        }

        val intent = Intent(this, AreenaWidgetReceiver::class.java).apply {
            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        }
        // Update the widget
        AppWidgetManager.getInstance(this).apply {
            // A broadcast is sent only when widgets exist, carrying the card under the same extra
            // key that onStartCommand reads back.
            val ids = getAppWidgetIds(ComponentName(this@AreenaPlayerService, AreenaWidgetReceiver::class.java))
            if (ids.isNotEmpty()) {
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
                intent.putExtra("fi.melrivia.areena.widget.mediainfo", card as Serializable?)
                sendBroadcast(intent)
            }
        }

        // Cancel a running sleep timer set to the end of the episode when audio changes
        if (isVideo != true && autoPlay.endOfEpisode) {
            if (autoPlay.isTimerRunningFlow.value) {
                autoPlay.cancelTimer()
            }
        }

        // Check offline media expiry first
        var stopped = false
        // Expired offline media shows a toast and moves on to the next queue item or ends the
        // playlist, and the item is not started.
        if (card != null && card.isMediaExpired()) {
            Toast.makeText(applicationContext, getString(R.string.error_media_expired), Toast.LENGTH_SHORT).show()
            if (playQueue.hasNext()) {
                skipToNext(false)
            } else {
                onPlaylistEnded()
            }
            stopped = true
        }

        if (stopped) {
            return
        }

        // Queue entries and any item played while casting is active are recorded in the user queue
        // asynchronously.
        if (card is UserQueueEntity) {
            addToUserQueue(card)
        } else if (isCastActive) {
            addToUserQueue(card)
        }
        // The stored position is used once, then the map is cleared so positions from earlier
        // requests do not carry over.
        if (!isCastConnected && card != null) {
            itemPositions.apply {
                onCurrentItemChanged(card, get(card.id))
                clear()
            }
        }
    }

    fun onLiveAudioStreamSelected(mediaPlayerCombo: MediaPlayerCombo, startPosition: Int) {
        LiveStreamSelectHandler(mediaPlayerCombo).invoke(this)
    }

    /**
     * A null card is ignored.
     */
    fun addToUserQueue(card: ICommonMediaInfo?) {
        card?.let { areenaUserQueueController.addToUserQueueAsync(it) }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        // On READY, a previous speed job is cancelled before a new one starts, so only one speed
        // collector runs. Non-live audio and non-live video each get their own speed subscription,
        // while live or unknown media is reset to speed 1.0.
        when (playbackState) {
            // Ready
            Player.STATE_READY -> {
                currentMediaInfo?.let {
                    if (it.isVideo == false && !it.isLive) {
                        playbackJob?.cancel()
                        playbackJob = lifecycleScope.launch { subscribeToAudioPlaybackSpeed() }
                        return
                    }
                }
                currentMediaInfo?.let {
                    if (it.isVideo == true && !it.isLive) {
                        playbackJob?.cancel()
                        playbackJob = lifecycleScope.launch { PlaybackSpeedSubscriber(this@AreenaPlayerService).subscribe() }
                        return
                    }
                }
                playbackJob?.cancel()
                activePlayer?.setPlaybackSpeed(1.0f)
            }
            // Ended
            Player.STATE_ENDED -> {
                // An end-of-episode sleep timer has done its job once the media ends.
                if (autoPlay.endOfEpisode) {
                    autoPlay.cancelTimer()
                }
                // Always cancel running jobs at end of the media
                playbackJob?.cancel()
            }
        }
    }

    override val maxStreamVolume: Int
        get() {
        return audioManagerMaxVolume
    }

    override val isActive: Boolean
        get() = isPlayerActive

    override val isLoading: Boolean
        get() = mIsLoading

    /**
     * Same skip-or-end handling as the expiry check in onCurrentItemChanged.
     */
    override fun onMediaExpiredError() {
        Toast.makeText(applicationContext, getString(R.string.error_media_expired), Toast.LENGTH_SHORT).show()
        if (playQueue.hasNext()) {
            skipToNext(false)
        } else {
            onPlaylistEnded()
        }
    }

    override val mediaController: CustomMediaPlayerControl
        get() = mediaPlayerControl

    override fun onCreate() {
        super.onCreate()
        castSubscription = bus.subscribe(PlayerEventHandler(service = this@AreenaPlayerService))
        // The queue is recreated here so that it reports changes to this service; the cast queue
        // gets the same listener.
        playQueue = AudioPlayerQueueManager().apply { addQueueChangedListener(this@AreenaPlayerService) }
        castController.queueManager?.addQueueChangedListener(this)
        lifecycleScope.launch { initQueueManager() }
        // With forced login on, a null login response while the service is at least STARTED stops
        // playback.
        if (featureFlagManager.isForceLoginEnabled()) {
            lifecycleScope.launch {
                currentUser.loginResponseFlow
                    .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                    .collectLatest { loginResponse ->
                        if (loginResponse == null) {
                            stop()
                        }
                    }
            }
        }
        // Connecting a cast device cancels any running sleep timer.
        autoPlaySubscription = castController.connectedObservable.subscribe {
            if (it && autoPlay.isTimerRunningFlow.value) {
                autoPlay.cancelTimer()
            }
        }

    }

    /**
     * Listeners are removed before the queue is destroyed, and the superclass is torn down last.
     */
    override fun onDestroy() {
        castSubscription?.unsubscribe()
        castSubscription = null
        playQueue.removeQueueChangedListener(this)
        castController.queueManager?.removeQueueChangedListener(this)
        playQueue.destroy()
        queueSubscription?.unsubscribe()
        loadSubscription?.unsubscribe()
        autoPlaySubscription?.unsubscribe()

        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Widget intents put the service in the foreground first. Play loads the media and sets it
        // as the queue item, pause sends a pause with no media, and other actions are passed
        // straight to the superclass.
        if (intent?.hasExtra("fi.melrivia.areena.widget.mediainfo") == true) {
            startForeground()
            timber.log.Timber.d("handleWidgetCommand intent.action: %s", intent.action)

            // API 33 and later use the typed getSerializable; a value that is not ICommonMediaInfo
            // becomes null.
            val mediaInfo = intent.extras?.let { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializable("fi.melrivia.areena.widget.mediainfo", Serializable::class.java) else it.getSerializable("fi.melrivia.areena.widget.mediainfo") } as? ICommonMediaInfo

            timber.log.Timber.d("handleWidgetCommand intent.mediaInfo: %s", mediaInfo)
            if (intent.action == "fi.melrivia.areena.widget.action.play") {
                playerControls.loadMedia(PlaybackCommand(PlaybackAction.PLAY), mediaInfo)
                playQueue.setItem(mediaInfo)
            } else if (intent.action == "fi.melrivia.areena.widget.action.pause") {
                playerControls.loadMedia(PlaybackCommand(PlaybackAction.PAUSE), null)
            }
        }
        super.onStartCommand(intent, flags, startId)
        // The superclass result is ignored and the service always asks not to be restarted.
        return START_NOT_STICKY
    }

    override fun createPlayerNotification(): PlayerNotification? {
        return AreenaPlayerNotification(this)
    }
}
