/*
 * Turns the item now playing into UI state for the mini player and sends the player's button
 * presses to the current playback controller. loadCurrentCard subscribes to the playback manager's
 * media stream, loads the full card for each new item and writes it into currentMediaInfo. The
 * titles, navigator flags, live transmissions, current song and background color are all derived
 * from currentMediaInfo. Position, duration and play state are set from outside and shaped into
 * text and actions here. Injection runs in the init block before the property initializers that
 * read injected members, so those members must stay declared and injected ahead of them.
 */
package fi.melrivia.areena.appui.fragment.miniplayer

import android.graphics.Color
import android.text.format.DateUtils
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.squareup.picasso.Picasso
import fi.melrivia.areena.BaseApplication
import fi.melrivia.areena.apiservices.service.AppUiService
import fi.melrivia.areena.apiservices.service.buildImageUrl
import fi.melrivia.areena.appui.model.Transmissions
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.appui.model.ViewModelCardImageSize
import fi.melrivia.areena.appui.timedFlow
import fi.melrivia.areena.cast.AbstractCastController
import fi.melrivia.areena.cast.CastDeviceNameLiveData
import fi.melrivia.areena.cast.CastStateLiveData
import fi.melrivia.areena.dagger.AppComponentProvider
import fi.melrivia.areena.event.RxBus
import fi.melrivia.areena.event.player.command.PlayerCommand
import fi.melrivia.areena.event.player.command.PlayerCommandEvent
import fi.melrivia.areena.feature.HistoryService
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.player.PlaybackManager
import fi.melrivia.areena.playerparams.PlayerParamsController
import fi.melrivia.areena.provider.EpisodeInfoProvider
import fi.melrivia.areena.provider.PicassoAttributesProvider
import fi.melrivia.areena.provider.SongProvider
import fi.melrivia.areena.service.ShareService
import fi.melrivia.areena.util.AnalyticsHelper
import fi.melrivia.areena.util.CallbackSubscriber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import playback.PlaybackAction
import playback.PlaybackCommand
import java.text.DecimalFormat
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.floor

/**
 * ViewModel for the mini player.
 * It provides observable state for UI and handles user interaction.
 */
class MiniPlayerViewModel : ViewModel() {

    /**
     * Each lateinit member is set by the inject call in init; reading one before that call throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var playerParamsController: PlayerParamsController
    @Inject
    lateinit var appUiService: AppUiService
    @Inject
    lateinit var analyticsHelper: AnalyticsHelper
    @Inject
    lateinit var historyService: HistoryService
    @Inject
    lateinit var songProvider: SongProvider
    @Inject
    lateinit var episodeInfoProvider: EpisodeInfoProvider
    @Inject
    lateinit var castController: AbstractCastController
    @Inject
    lateinit var shareService: ShareService
    @Inject
    lateinit var picassoAttributesProvider: PicassoAttributesProvider
    @Inject
    lateinit var bus: RxBus
    @Inject
    lateinit var playbackManager: PlaybackManager
    @Inject
    lateinit var miniplayerBackgroundImageLoader: MiniPlayerBackgroundLoader

    /**
     * The members are injected before any property below reads them.
     */
    init {
        AppComponentProvider.appComponent.inject(this)
    }

    // Collapse requests from the UI: true asks the mini player to collapse
    val actionEvents = MutableSharedFlow<Boolean>()

    val titleField = ObservableBoolean()
    val subtitleField = ObservableBoolean()

    /**
     * The single source for the derived flows below; only loadCurrentCard writes it here, on the
     * main thread, and it stays null until the first non-null card arrives.
     */
    val currentMediaInfo = MutableStateFlow<ICommonMediaInfo?>(null)

    // The item now playing, as the click handlers read it
    val nowPlaying: StateFlow<ICommonMediaInfo?> get() = currentMediaInfo

    /**
     * With a series title, seriesTitle shows the series and title shows the item title; without
     * one, seriesTitle shows the item title and title shows secondaryTitle. For example, an
     * episode "Y" of series "X" gives "X" / "Y". A null item gives empty strings for both.
     */
    val seriesTitle: StateFlow<String> = currentMediaInfo
        .map { item -> if (item?.seriesTitle != null) item.seriesTitle ?: "" else item?.title ?: "" }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), "")

    val title: StateFlow<String> = currentMediaInfo
        .map { item -> if (item?.seriesTitle != null) item.title ?: "" else item?.secondaryTitle ?: "" }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), "")

    /**
     * Items that are not a ViewModelCard always report false here and in the two flags below.
     */
    val hasCommentNavigator: StateFlow<Boolean> = currentMediaInfo
        .map { item -> (item as? ViewModelCard)?.hasCommentNavigator ?: false }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    /**
     * True only for live audio cards; the same item as a plain ICommonMediaInfo stays false.
     */
    val hasNavigators: StateFlow<Boolean> = currentMediaInfo
        .map { item -> item != null && item.isLiveAudio && (item as? ViewModelCard)?.hasNavigators == true }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    val hasCards: StateFlow<Boolean> = currentMediaInfo
        .map { item -> item != null && item.isLiveAudio && (item as? ViewModelCard)?.hasCards() == true }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    // Transmissions of a live audio channel, taken from the first transmission of each returned card
    val currentTransmissions: StateFlow<Transmissions?> = currentMediaInfo
        .flatMapLatest { item ->
            val id = item?.id
            // isVideo must be exactly false, so an item whose isVideo is null is not treated as a
            // live audio channel.
            val isLiveAudioChannel = item != null && item.isLive && !item.isWebcast && item.isVideo == false
            if (id == null || !isLiveAudioChannel) {
                flowOf<Transmissions?>(null)
            } else {
                // flatMapLatest cancels the previous fetch whenever the item changes, so stale
                // transmissions are not shown for a new channel.
                timedFlow { appUiService.fetchLiveTransmissions(id) }
                    .flatMapLatest { response ->
                        val transmissions = response?.data?.mapNotNull { card: ViewModelCard ->
                            card.transmissions?.firstOrNull()
                        }
                        // Cards without transmissions are dropped by mapNotNull, so a response
                        // whose cards have none still yields an empty Transmissions; only a null
                        // response or null data yields null.
                        flow { emit(transmissions?.let { Transmissions(it) }) }
                    }
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Emissions with the same id keep the running song fetch; only an id change starts a new one.
     */
    val nowPlayingTransmissions: StateFlow<fi.melrivia.areena.model.Song?> = currentMediaInfo
        .distinctUntilChanged { old, new -> old?.id == new?.id }
        .flatMapLatest { item ->
            val id = item?.id
            if (item is ViewModelCard && item.hasNowPlaying() && id != null) {
                songProvider.fetchCurrentSong(id)
            } else {
                flowOf(null)
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    var currentCardSubscription: rx.Subscription? = null
    var backgroundSubscription: rx.Subscription? = null
    /**
     * Held in a field so that the image loader, which keeps only a weak reference to its target,
     * does not lose it before the color arrives; only the latest target is held.
     */
    private var backgroundColorTarget: BackgroundColorTarget? = null

    var isExpanded = false

    // Playback progress StateFlows
    val currentPosition = MutableStateFlow(0)
    /**
     * Durations are in milliseconds. Example for progressLeftInMinutes: position 30000 and
     * duration 600000 give 1 − 0.05 = 0.95, times 600 s (integer division) = 570 s, divided by 60
     * = 9.5, floored to 9.
     */
    val duration = MutableStateFlow(100)
    val progressLeftInMinutes: StateFlow<Int> = combine(currentPosition, duration) { pos, dur ->
        floor((1 - pos.toFloat() / dur) * (dur / 1000) / 60).toInt()
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)

    val isSeekEnabled = ObservableBoolean()
    val isPlaying = MutableStateFlow(false)
    val artworkField = ObservableBoolean()
    val durationField = ObservableBoolean()
    val hasNext = ObservableBoolean()
    val hasPrevious = ObservableBoolean()

    // The seek bar's drag position while the user is seeking
    val seekPosition = MutableStateFlow(0)
    var isUserSeeking = false
    val queueItems = ObservableInt(4)
    val volume = ObservableFloat(1f)
    val playbackProgress = MutableStateFlow(0f)
    val positionField = ObservableInt()

    // Background color derived from the current media and its live transmissions
    val bgColor: StateFlow<Int> = combine(currentMediaInfo, currentTransmissions) { item, transmissions ->
        loadBackgroundColor(item, transmissions) ?: 0
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 0)

    // Play/pause action derived from state
    val mediaControlAction: Flow<PlaybackAction> = combine(currentMediaInfo, isPlaying) { item, playing ->
        if (playing) {
            // Live audio is stopped rather than paused; anything not playing offers PLAY.
            if (item?.isLiveAudio == true) PlaybackAction.STOP else PlaybackAction.PAUSE
        } else {
            PlaybackAction.PLAY
        }
    }

    // Cast state via LiveData
    val isCasting: LiveData<Boolean> = CastStateLiveData.get().map { it == 4 }.distinctUntilChanged()
    val isCastConnecting: LiveData<Boolean> = CastStateLiveData.get().map { it != 1 }.distinctUntilChanged()
    val castDevice = CastStateLiveData.get().distinctUntilChanged()
    val castRoute = CastDeviceNameLiveData.distinctUntilChanged()

    /**
     * Both follow the values ModelStateUpdater polls from the current controller: the play state
     * and the position in milliseconds.
     */
    val playbackState: StateFlow<Boolean> = isPlaying
    /**
     * Zero and negative positions are filtered out, so the reset to 0 in loadCurrentCard keeps the
     * last text instead of showing zero. Example: 125000 ms becomes 125 s, formatted as "02:05".
     */
    val elapsedTime: StateFlow<String> = currentPosition.let { posFlow ->
        posFlow.filter { it > 0 }.map { elapsed ->
            DateUtils.formatElapsedTime(elapsed / 1000L)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "")
    }
    /**
     * The pattern keeps at most two decimals and appends a literal x: 1.5 gives "1.5x", 1.0 gives
     * "1x", 1.25 gives "1.25x".
     */
    val speedLabel: StateFlow<String> = playerParamsController.playbackSpeedStateFlow
        .map { DecimalFormat("#.##x").format(it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "")

    /**
     * Falls back only when the controller reports a negative position: a live item uses the
     * progress of its current transmission, other items use the watched duration of the current
     * queue item if it is above zero. Otherwise the negative position is returned as is, for
     * example −1 for a non-live item with zero watched duration.
     */
    fun getPlaybackPosition(): Int {
        val position = playbackManager.mediaController?.currentPosition ?: 0
        if (position < 0) {
            val mediaInfo = currentMediaInfo.value
            if (mediaInfo != null && mediaInfo.isLive) {
                val current = currentTransmissions.value?.current
                if (current != null) {
                    return current.progress
                }
            } else {
                val watchedDurationMillis =
                    playbackManager.queueManager?.current?.watchedDurationMillis
                if (watchedDurationMillis != null) {
                    val watchedDuration = watchedDurationMillis.toInt()
                    if (watchedDuration > 0) return watchedDuration
                }
            }
        }
        return position
    }

    fun togglePlayPause() {
        // The label is chosen from the state before the toggle, so a playing item logs
        // "audio_player_pause".
        sendAudioPlayerAnalytics(if (isPlaying.value) "audio_player_pause" else "audio_player_play")
        dispatchMediaControl(PlaybackCommand(PlaybackAction.PLAY_PAUSE_TOGGLE))
    }

    // Analytics

    fun sendAudioPlayerAnalytics(action: String) {
        val currentMediaInfo = this.currentMediaInfo.value
        // Only audio items count, with isVideo exactly false; a null cast value counts as not
        // casting.
        if (currentMediaInfo?.isVideo == false && isCasting.value != true) {
            // Events are sent only with the development consent; otherwise AnalyticsHelper just
            // logs a REJECTED line.
            analyticsHelper.sendAudioPlayerAnalytics(action)
        }
    }

    /**
     * trackEvent and logEvent are aliases with the same audio and casting checks.
     */
    fun trackEvent(action: String) = sendAudioPlayerAnalytics(action)

    fun logEvent(action: String) = sendAudioPlayerAnalytics(action)

    fun onClickPlay() = togglePlayPause()

    suspend fun tryCollapse() = TryCollapseLambda(this).invoke()

    // Sleep timer

    val sleepTimerActive: StateFlow<Boolean>? get() = playbackManager.sleepTimerController?.isTimerRunningFlow

    suspend fun startSleepTimer(minutes: Long) {
        playbackManager.sleepTimerController?.let { SetSleepTimerLambda(it, minutes).invoke() }
    }

    suspend fun startEndOfEpisodeTimer(seconds: Long, isLive: Boolean) = SetSleepTimerEndOfEpisodeLambda(this, seconds, isLive).invoke()

    fun cancelSleepTimer() {
        playbackManager.sleepTimerController?.cancelTimer()
    }

    /**
     * Unlike getPlaybackPosition, this has no fallback for negative positions.
     */
    fun currentPositionMillis(): Int = playbackManager.getCurrentPosition()

    // Sends the command to the player controls together with the current queue item
    fun dispatchMediaControl(command: PlaybackCommand) {
        // The command is dropped without notice when there is no controller, queue or current item.
        val controller = playbackManager.currentController ?: return
        val playQueue = controller.queueManager ?: return
        val item = playQueue.current ?: return

        // With no media controller the command is dropped as well.
        val playerControls = controller.mediaController
        playerControls?.onPlayerCommandEvent(PlayerCommandEvent(command.action.command), item)
    }

    // Control buttons of the expanded player; like dispatchMediaControl, they go to the current controller

    fun onClickSkipNext() = dispatchMediaControl(PlayerCommand.SKIP_TO_NEXT)

    /**
     * These resolve to the private overload below, which takes a PlayerCommand directly instead of
     * a PlaybackCommand.
     */
    fun onClickSkipPrev() = dispatchMediaControl(PlayerCommand.SKIP_TO_PREV)

    fun onClickFastForward() = dispatchMediaControl(PlayerCommand.FAST_FORWARD)

    fun onClickRewind() = dispatchMediaControl(PlayerCommand.REWIND)

    /**
     * Follows the same rules as the public overload: without a controller, current queue item or
     * media controller, nothing is sent.
     */
    private fun dispatchMediaControl(command: PlayerCommand) {
        val controller = playbackManager.currentController ?: return
        val item = controller.queueManager?.current ?: return
        controller.mediaController?.onPlayerCommandEvent(PlayerCommandEvent(command), item)
    }

    fun onClickShare(view: View) {
        // Nothing happens when no share intent can be built; the intent is started from the view's
        // context.
        shareService.createShareIntent(currentMediaInfo.value)?.let { view.context.startActivity(it) }
    }

    // The names the mini player layouts bind to

    val playableItem get() = currentMediaInfo
    /**
     * Each getter returns the same object as the field it names, so layouts and the code above
     * share one state. Several names differ from their field, for example miniPlayerExpandedAlpha
     * returns volume and isPlayingObservable returns isSeekEnabled.
     */
    val playableItemTitle get() = seriesTitle
    val playableItemDescription get() = title
    val progress get() = currentPosition
    val progressMax get() = duration
    val isPlayingObservable get() = isSeekEnabled
    val miniPlayerExpandedAlpha get() = volume
    val miniPlayerExpandedVisible get() = artworkField
    val miniPlayerCollapsedVisible get() = durationField
    val liveTransmissions get() = currentTransmissions
    val nowPlayingSong get() = nowPlayingTransmissions
    val queHasNext get() = hasNext
    val queHasPrev get() = hasPrevious
    val playbackSpeedText get() = speedLabel
    val playableItemHasLocalRadioFunctionality get() = hasCards
    val playableItemHasMessageToStudioFunctionality get() = hasNavigators
    val castConnected get() = isCasting
    val castAvailable get() = isCastConnecting
    val castConnectionState get() = castDevice
    val castDeviceName get() = castRoute
    // Whether a sleep timer runs and the time it has left, kept by ModelStateUpdater; empty while no timer runs
    val sleepTimerEnabled = ObservableBoolean(false)
    val sleepTimerText = MutableStateFlow("")

    // Current card loading

    fun loadCurrentCard() {
        // Dropping the previous subscription ensures that only one chain writes currentMediaInfo,
        // so calling this again restarts loading.
        currentCardSubscription?.unsubscribe()

        // Null items are filtered out, so this chain never resets currentMediaInfo to null.
        // switchMap discards a pending load when a newer item arrives, and results are delivered
        // on the main thread. Items without an id pass through unchanged. If a load fails or
        // returns null, the item from the playback manager is shown instead.
        currentCardSubscription = playbackManager.currentMediaInfoObservable.filter { it != null }
            .switchMap { currentCard: ICommonMediaInfo? ->
                val fullCard: rx.Observable<ICommonMediaInfo?> = if (currentCard?.id != null) {
                    timber.log.Timber.d("Loading full card data")
                    val id = currentCard.id
                    if (id == null) {
                        rx.Observable.error(Exception("Missing card id"))
                    } else {
                        // Simulcast items load their program view header, others their single card.
                        episodeInfoProvider.getSingleCardForMiniPlayer(currentCard).map { it }
                    }
                } else {
                    rx.Observable.just(null)
                }
                fullCard.map { loadedCard -> loadedCard ?: currentCard }
                    .onErrorReturn { currentCard }
            }
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(CallbackSubscriber(null, { item: ICommonMediaInfo? ->
                currentMediaInfo.value = item
                // Each delivered card, including a repeated one, resets the position to zero.
                currentPosition.value = 0
                val player = playbackManager.currentController
                if (player != null) {
                    positionField.set(player.maxStreamVolume)
                }
                timber.log.Timber.d(" playableItem %s", currentMediaInfo.value)
            }, null))
    }

    // Resolves the background color from the card color or, failing that, from the artwork image
    private suspend fun loadBackgroundColor(currentPlayableItem: ICommonMediaInfo?, transmissions: Transmissions?): Int? =
        suspendCoroutine { continuation ->
            if (currentPlayableItem is ViewModelCard &&
                !currentPlayableItem.color.isNullOrBlank()
            ) {
                // A card color takes priority over any image. An unparsable string such as
                // "blue-ish" makes Color.parseColor throw, and the color falls back to black.
                timber.log.Timber.d("loadBackground itemColor=" + currentPlayableItem.color)
                continuation.resume(
                    try {
                        Color.parseColor(currentPlayableItem.color)
                    } catch (e: IllegalArgumentException) {
                        Color.BLACK
                    }
                )
                // Returning here keeps the continuation from being resumed a second time, which
                // would throw.
                return@suspendCoroutine
            }

            val current = transmissions?.current
            // The current transmission's image is preferred over the item's own image.
            val image = if (current?.image != null) current.image else currentPlayableItem?.image
            val url = image.buildImageUrl(ViewModelCardImageSize.Large)
            timber.log.Timber.d("loadBackground url=$url")
            if (url != null) {
                // The coroutine stays suspended until the target reports a color; whatever it
                // reports becomes the result.
                val target = BackgroundColorTarget { color -> continuation.resume(color) }
                backgroundColorTarget = target
                Picasso.get().load(url).into(target)
            } else {
                // With no image URL the result is null, which bgColor turns into 0.
                continuation.resume(null)
            }
        }

    // Lifecycle

    override fun onCleared() {
        // The flows started with stateIn stop with viewModelScope; the Rx subscriptions must be
        // ended by hand here.
        super.onCleared()
        currentCardSubscription?.unsubscribe()
        backgroundSubscription?.unsubscribe()
    }

    // Companion

    companion object {

        /**
         * Acts on the application's player service, not on this ViewModel's playback manager, and
         * does nothing when no service exists.
         */
        fun setPlaybackVolume(volume: Float) {
            val playerService = BaseApplication.instance.getPlayerService()
            if (playerService != null) {
                // Only audio content or live playback has its volume changed
                val playableItem = (playerService as? fi.melrivia.areena.player.IMiniPlayerControl)?.currentMediaInfo
                // A null item matches neither condition, so the volume is left unchanged.
                if (playableItem?.isVideo == false || playableItem?.isLive == true) {
                    playerService.adjustRelativeVolume(volume)
                }
            }
        }
    }
}
