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
import com.yle.webtv.R
import fi.melrivia.areena.appui.model.AppUiPointer
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.cast.CastController
import fi.melrivia.areena.controller.UserQueueController
import fi.melrivia.areena.feature.FeatureFlagManager
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.model.MediaState
import fi.melrivia.areena.player.playlist.BasePlaylistManager
import fi.melrivia.areena.provider.ProgramViewCardMapper2
import fi.melrivia.areena.receiver.AreenaWidgetReceiver
import fi.melrivia.areena.util.CallbackSubscriber
import fi.melrivia.areena.util.LiveProgramMap
import fi.melrivia.areena.util.TaggedErrorObserver
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.media.UserQueueEntity
import playback.PlaybackAction
import playback.PlaybackCommand
import app.playback.PlaybackPrefs
import queue.MediaQueue
import queue.MediaQueue.PlaybackQueueListener
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.BehaviorSubject

class AreenaPlayerService : AreenaPlayerServiceBase(), PlaybackQueueListener, PlayerHost {

    companion object {
        const val START_INDEX = 0
    }

    @Inject lateinit var controller: UserQueueController

    @Inject lateinit var loginManager: PlaybackPrefs

    @Inject lateinit var featureFlagManager: FeatureFlagManager

    private var queueSubscription: Subscription? = null
    var loadSubscription: Subscription? = null
    var playlist: BasePlaylistManager? = null

    private var castSubscription: Subscription? = null
    private var playbackJob: Job? = null

    private var autoPlaySubscription: Subscription? = null
    private var playQueue: PlaybackQueue = PlaybackQueue()
    private val itemPositions = LiveProgramMap<String, Int?>()

    private val autoPlay = SleepTimerController(playerControls)
    private val mediaStateSubject = BehaviorSubject.create(MediaState.UNKNOWN)

    override fun getPlayerState(): SleepTimerController {
        return autoPlay
    }

    override fun getAnalytics(): MediaQueue {
        return playQueue
    }

    override fun getCurrentPosition2(): Int {
        return if (getDuration2() > 0) super.getCurrentPosition2() else -1
    }

    override fun getDuration2(): Int {
        return if (currentMediaInfo?.isVideo == true || currentMediaInfo?.isLive == false) {
            super.getDuration2()
        } else {
            -1
        }
    }

    override fun playItem2(card: ICommonMediaInfo?, playlist: AppUiPointer?, startPosition: Int?) {
        timber.log.Timber.d("setCurrentItemForQueue: card=%s, playlist=%s, startPos=%s", card, playlist, startPosition)

        if (isCastConnected) {
            return
        }

        if (card?.isVideo == true) {
            playQueue.clear()
            onCurrentItemChanged2(card, startPosition)
            return
        }

        card?.id?.apply {
            itemPositions[this] = startPosition
            queueSubscription?.unsubscribe()
            queueSubscription = card.let { info ->
                if (info.seriesId == this) {
                    episodeInfoProvider.fetchProgramView(false, false, this)
                        .flatMap(ProgramViewCardMapper2(episodeInfoProvider, false))
                        .map { it.card } // Extract ProgramCard object from
                        .map<ICommonMediaInfo> { it as ViewModelCard }
                } else {
                    Observable.just(info)
                }
            }
                .flatMap { episodeInfoProvider.fetchCardForMedia(it) }
                .flatMap { card -> historyService.getPosition(card.itemId).map { card } }
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CallbackSubscriber(null, { card: ViewModelCard -> playQueue.playFromPlaylist(playlist, card) }, null))
        } ?: apply {
            timber.log.Timber.e("setCurrentItemForQueue() card id is null")
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(Exception("setCurrentItemForQueue() card id is null"))
        }
    }

    override fun skipToNext(fromUser: Boolean) {
        playerHelper.setSkipFromUser(fromUser)
        if (currentMediaInfo?.isVideo == true) {
            playlist?.let { playlistManager ->
                playlistManager.nextItem(currentMediaId)?.let { single ->
                    single.subscribe(CallbackSubscriber(null, PlayInfoHandler(handler = this@AreenaPlayerService), null))
                }
            }
        } else if (playQueue.hasUpcomingItems()) {
            loadingItem = true
            val hasCurrentItem = playQueue.hasCurrentItem()
            val historyItems = playQueue.historyItems
            val nextPosition = if (hasCurrentItem) historyItems.size + 1 else historyItems.size
            playQueue.playItemAtIndex(nextPosition, fromUser)
        } else if (fromUser) {
            endPlaylist()
        }
    }

    override fun skipToPrevious() {
        playerHelper.setSkipFromUser(false)
        if (currentMediaInfo?.isVideo == true) {
            playlist?.let { playlistManager ->
                playlistManager.previousItem(currentMediaId)?.let { single ->
                    single.subscribe(CallbackSubscriber(null, PlayInfoWithoutPositionHandler(this@AreenaPlayerService), null))
                }
            }
        } else if (playQueue.hasHistory()) {
            loadingItem = true
            playQueue.removeHistoryFrom(playQueue.historyItems.size - 1)
        }
    }

    override fun isLive2(): Boolean {
        return when (getPlayerCombo()?.getPreferredPlayer()?.isMediaVideo ?: true) {
            true -> {
                val hasNext = playlist?.getAdapter()?.indexOfCard(currentMediaId) ?: 0
                val size = playlist?.getAdapter()?.getItemCount() ?: 0
                hasNext < size - 1
            }
            false -> playQueue.hasUpcomingItems()
        }
    }

    override fun isVideo(): Boolean {
        val hasHistory = when (getPlayerCombo()?.getPreferredPlayer()?.isMediaVideo ?: true) {
            true -> {
                (playlist?.getAdapter()?.indexOfCard(currentMediaId) ?: 0) > 0
            }
            false -> {
                playQueue.hasHistory()
            }
        }
        return hasHistory
    }

    override fun hasUserQueue(): Boolean {
        return playQueue.userQueueItems.size > 0
    }

    override fun endPlaylist() {
        super.endPlaylist()
        autoPlay.cancelTimer()
    }

    override fun onQueueChanged() {

    }

    override fun onPlayWhenReadyChanged(
        playWhenReadyChangeReason: Int,
        playWhenReady: Boolean
    ) {
        super.onPlayWhenReadyChanged(playWhenReadyChangeReason, playWhenReady)

        if (playWhenReadyChangeReason == 1) {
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

    override fun onMediaChanged(card: ICommonMediaInfo?) {
        val isVideo = currentMediaInfo?.isVideo

        itemPositions.apply {
            if (isVideo == true && !isCastConnected && !isCastActive) {
                onCurrentItemChanged2(card, get(card?.id))
                return
            }
        }

        val intent = Intent(this, AreenaWidgetReceiver::class.java).apply {
            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        }
        // Update the widget
        AppWidgetManager.getInstance(this).apply {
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
        if (card != null && card.isExpiredOfflineMedia()) {
            Toast.makeText(applicationContext, getString(R.string.error_media_expired), Toast.LENGTH_SHORT).show()
            if (playQueue.hasUpcomingItems()) {
                skipToNext(false)
            } else {
                endPlaylist()
            }
            stopped = true
        }

        if (stopped) {
            return
        }

        if (card is UserQueueEntity) {
            addToUserQueue(card)
        } else if (isCastActive) {
            addToUserQueue(card)
        }
        if (!isCastConnected && card != null) {
            itemPositions.apply {
                onCurrentItemChanged2(card, get(card.id))
                clear()
            }
        }
    }

    fun addToUserQueue(card: ICommonMediaInfo?) {
        Observable.fromCallable(UserQueueCallable(handler = this@AreenaPlayerService))
                .map(MaxWidthModifier(card))
                .flatMap(UserQueueRequest)
                .flatMap(QueueAdder(handler = this@AreenaPlayerService))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(TaggedErrorObserver("addToUserQueueAsync"))
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        when (playbackState) {
            // Ready
            3 -> {
                currentMediaInfo?.let {
                    if (it.isVideo == false && !it.isLive) {
                        playbackJob?.cancel()
                        playbackJob = lifecycleScope.launch(block = AudioSpeedSubscriber(this@AreenaPlayerService, null))
                        return
                    }
                }
                currentMediaInfo?.let {
                    if (it.isVideo == true && !it.isLive) {
                        playbackJob?.cancel()
                        playbackJob = lifecycleScope.launch(block = PlaybackSpeedSubscriber(this@AreenaPlayerService, null))
                        return
                    }
                }
                playbackJob?.cancel()
                exoPlayer?.setPlaybackSpeed(1.0f)
            }
            // Ended
            4 -> {
                if (autoPlay.endOfEpisode) {
                    autoPlay.cancelTimer()
                }
                // Always cancel running jobs at end of the media
                playbackJob?.cancel()
            }
        }
    }

    override fun onPaused() {
    }

    override fun onResumed() {}

    override fun getVolume(): Int {
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    }

    override fun onPlayerReleased() {
    }

    override fun onMediaExpired() {
        Toast.makeText(applicationContext, getString(R.string.error_media_expired), Toast.LENGTH_SHORT).show()
        if (playQueue.hasUpcomingItems()) {
            skipToNext(false)
        } else {
            endPlaylist()
        }
    }

    override fun getPlayerControls(): ExtendedPlayerControls {
        return playerControls
    }

    override fun onCreate() {
        super.onCreate()
        castSubscription = bus.subscribe(PlayerEventHandler(handler = this@AreenaPlayerService))
        playQueue = PlaybackQueue().apply { addListener(this@AreenaPlayerService) }
        (castController as CastController).playbackQueue?.addListener(this)
        lifecycleScope.launch(block = QueueInitCoroutine(this@AreenaPlayerService, null))
        if (featureFlagManager.isForceLoginEnabled()) {
            lifecycleScope.launch {
                currentUser.loginResponseFlow
                    .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                    .collectLatest { loginResponse ->
                        if (loginResponse == null) {
                            stopPlayback(stopNotDelayed = true)
                        }
                    }
            }
        }
        autoPlaySubscription = castController.observeCastAvailable().subscribe {
            if (it && autoPlay.isTimerRunningFlow.value) {
                autoPlay.cancelTimer()
            }
        }

    }

    override fun onDestroy() {
        castSubscription?.unsubscribe()
        castSubscription = null
        playQueue.removeListener(this)
        (castController as CastController).playbackQueue?.removeListener(this)
        playQueue.cancelNewPlaylistLoad()
        playQueue.cancelFuturePages()
        playQueue.historyItems.clear()
        playQueue.playlistItems.clear()
        playQueue.userQueueItems.clear()
        playQueue.recommendationItems.clear()
        queueSubscription?.unsubscribe()
        loadSubscription?.unsubscribe()
        autoPlaySubscription?.unsubscribe()

        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.hasExtra("fi.melrivia.areena.widget.mediainfo") == true) {
            startForegroundNotification()
            timber.log.Timber.d("handleWidgetCommand intent.action: %s", intent.action)

            val mediaInfo = intent.extras?.let { if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializable("fi.melrivia.areena.widget.mediainfo", Serializable::class.java) else it.getSerializable("fi.melrivia.areena.widget.mediainfo") } as? ICommonMediaInfo

            timber.log.Timber.d("handleWidgetCommand intent.mediaInfo: %s", mediaInfo)
            if (intent.action == "fi.melrivia.areena.widget.action.play") {
                playerControls.loadMedia(PlaybackCommand(PlaybackAction.PLAY), mediaInfo)
                playQueue.playItem(mediaInfo)
            } else if (intent.action == "fi.melrivia.areena.widget.action.pause") {
                playerControls.loadMedia(PlaybackCommand(PlaybackAction.PAUSE), null)
            }
        }
        super.onStartCommand(intent, flags, startId)
        return START_NOT_STICKY
    }

    override fun createPlayer(): PlayerNotificationController {
        return PlayerNotificationController(this)
    }
}
