package fi.melrivia.areena.appui.fragment.miniplayer

import android.graphics.Color
import android.text.format.DateUtils
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.databinding.i_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.adobe.marketing.mobile.MobileCore
import com.squareup.picasso.Picasso
import dagger.hilt.android.lifecycle.HiltViewModel
import fi.melrivia.areena.AreenaApplication
import fi.melrivia.areena.analytics.AnalyticsSanitizer
import fi.melrivia.areena.analytics.AnalyticsTracker
import fi.melrivia.areena.apiservices.service.AppUiService
import fi.melrivia.areena.apiservices.service.buildImageUrl
import fi.melrivia.areena.appui.model.Transmissions
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.appui.model.ViewModelCardImageSize
import fi.melrivia.areena.appui.timedFlow
import fi.melrivia.areena.cast.CastDeviceNameLiveData
import fi.melrivia.areena.cast.CastPlayerBase
import fi.melrivia.areena.cast.CastStateLiveData
import fi.melrivia.areena.extensions.toRx
import fi.melrivia.areena.feature.FeatureGroup
import fi.melrivia.areena.feature.ShareIntentFactory
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.player.MiniPlayerController
import fi.melrivia.areena.player.PlayerHost
import fi.melrivia.areena.provider.ProgramCardProvider
import fi.melrivia.areena.provider.SongProvider
import fi.melrivia.areena.provider.toProgramCard
import fi.melrivia.areena.provider.toSimulcastCard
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
import mediacontrol.PlaybackAction
import mediacontrol.PlaybackCommand
import app.playback.PlaybackPrefs
import java.text.DecimalFormat
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.floor

/**
 * ViewModel for the mini player.
 * It provides observable state for UI and handles user interaction.
 */
@HiltViewModel
class MiniPlayerViewModel @Inject constructor(
    private val playbackSpeedController: PlaybackPrefs,
    private val appUiService: AppUiService,
    private val analyticsHelper: AnalyticsTracker,
    private val songProvider: SongProvider,
    private val episodeInfoProvider: ProgramCardProvider,
    private val castController: CastPlayerBase,
    private val shareFeature: ShareIntentFactory,
    private val bus: rd.n_2,
    private val playbackManager: MiniPlayerController,
    private val stubs: MiniPlayerStubs
) : ViewModel() {

    // Action events for UI interactions
    val actionEvents = MutableSharedFlow<PlaybackCommand>()

    val titleField = i_2()
    val subtitleField = i_2()

    val currentMediaInfo = MutableStateFlow<ICommonMediaInfo?>(null)

    val seriesTitle: StateFlow<String> = currentMediaInfo
        .map { item -> if (item?.seriesTitle != null) item.seriesTitle ?: "" else item?.title ?: "" }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), "")

    val title: StateFlow<String> = currentMediaInfo
        .map { item -> if (item?.seriesTitle != null) item.title ?: "" else item?.secondaryTitle ?: "" }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), "")

    val hasCommentNavigator: StateFlow<Boolean> = currentMediaInfo
        .map { item -> (item as? ViewModelCard)?.hasCommentNavigator ?: false }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    val hasNavigators: StateFlow<Boolean> = currentMediaInfo
        .map { item -> item != null && item.isLiveAudio && (item as? ViewModelCard)?.hasNavigators == true }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    val hasCards: StateFlow<Boolean> = currentMediaInfo
        .map { item -> item != null && item.isLiveAudio && (item as? ViewModelCard)?.hasCards() == true }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    // Transmissions of a live audio channel, taken from the first transmission of each returned card
    val liveTransmissions: StateFlow<Transmissions?> = currentMediaInfo
        .flatMapLatest { item ->
            val id = item?.id
            // isVideo must be explicitly false, so an item with unknown video status is never
            // treated as a live audio channel.
            val isLiveAudioChannel = item != null && item.isLive && !item.isWebcast && item.isVideo == false
            // Off-air or non-audio items emit null, and flatMapLatest cancels any fetch started
            // for the previous item.
            if (id == null || !isLiveAudioChannel) {
                flowOf(null)
            } else {
                timedFlow { appUiService.fetchLiveTransmissions(id) }
                    .flatMapLatest { response ->
                        val transmissions = response?.data?.mapNotNull { card: ViewModelCard ->
                            card.transmissions?.get(0)
                        }
                        // A null response gives null rather than an empty Transmissions.
                        flow { emit(transmissions?.let { Transmissions(it) }) }
                    }
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    val nowPlayingTransmissions: StateFlow<Transmissions?> = currentMediaInfo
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

    private var currentCardSubscription: rx.Subscription? = null
    private var backgroundSubscription: rx.Subscription? = null

    var isExpanded = false

    // Playback progress StateFlows
    val currentPosition = MutableStateFlow(0)
    /**
     * Starts at 100 rather than 0 so the minutes calculation has a nonzero denominator before real
     * values arrive.
     */
    val duration = MutableStateFlow(100)
    /**
     * Example: pos 30000 and dur 600000 give (1 - 0.05) * 600 / 60 = 9.5, floored to 9. The
     * division dur / 1000 is integer division, so durations under one second count as 0 minutes. A
     * zero duration makes the product NaN, which toInt() turns into 0.
     */
    val progressLeftInMinutes: StateFlow<Int> = combine(currentPosition, duration) { pos, dur ->
        floor((1 - pos.toFloat() / dur) * (dur / 1000) / 60).toInt()
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)

    val isSeekEnabled = i_2()
    val isPlaying = MutableStateFlow(false)
    val artworkField = i_2()
    val durationField = i_2()
    val queueItems = ObservableInt(4)
    val volume = ObservableFloat(1f)
    val playbackProgress = MutableStateFlow(0f)
    val positionField = ObservableInt()

    // Background color derived from the current media and its live transmissions
    val bgColor: StateFlow<Int> = combine(currentMediaInfo, liveTransmissions) { item, transmissions ->
        loadBackgroundColor(item, transmissions) ?: 0
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 0)

    // Play/pause action derived from state
    val mediaControlAction: Flow<PlaybackAction> = combine(currentMediaInfo, isPlaying) { item, playing ->
        if (playing) {
            // Live audio is stopped rather than paused.
            if (item?.isLiveAudio == true) PlaybackAction.STOP else PlaybackAction.PAUSE
        } else {
            PlaybackAction.PLAY
        }
    }

    // Cast state via LiveData
    val isCasting: LiveData<Boolean> = CastStateLiveData.map { it == 4 }.distinctUntilChanged()
    /**
     * True for every cast state except 1, so the connected state 4 also counts.
     */
    val isCastConnecting: LiveData<Boolean> = CastStateLiveData.map { it != 1 }.distinctUntilChanged()
    val castDevice = CastStateLiveData.distinctUntilChanged()
    val castRoute = CastDeviceNameLiveData.distinctUntilChanged()

    /**
     * Both values are read once at construction and stay null if no controller exists at that
     * point.
     */
    val playbackState: StateFlow<Boolean>? = playbackManager.currentController?.playbackState
    val elapsedTime: StateFlow<String>? = playbackManager.currentController?.playbackPosition?.let { posFlow ->
        posFlow.filter { it > 0 }.map { elapsed ->
            DateUtils.formatElapsedTime(elapsed)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "")
    }
    val speedLabel: StateFlow<String> = playbackSpeedController.speedFlow
        .map { DecimalFormat("#.##x").format(it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "")

    fun getPlaybackPosition(): Int {
        val playerHost: PlayerHost? = playbackManager.playerHost
        val position = playerHost?.playerControls?.getCurrentPosition() ?: 0
        // A negative position means the player could not report one. Live items then fall back to
        // the current transmission's progress, and on-demand items fall back to the queue item's
        // watched time.
        if (position < 0) {
            val mediaInfo = currentMediaInfo.value
            if (mediaInfo != null && mediaInfo.isLive) {
                val current = liveTransmissions.value?.current
                if (current != null) {
                    return current.progress
                }
            } else {
                val watchedDurationMillis =
                    playbackManager.playerHost?.queue?.currentItem?.watchedDurationMillis
                if (watchedDurationMillis != null) {
                    val watchedDuration = watchedDurationMillis.toInt()
                    // A watched time of zero or less is ignored, so the negative player position
                    // is returned unchanged.
                    if (watchedDuration > 0) return watchedDuration
                }
            }
        }
        return position
    }

    fun togglePlayPause() {
        // The event name reflects the state before the toggle: "audio_player_pause" while playing.
        sendAudioPlayerAnalytics2(if (isPlaying.value) "audio_player_pause" else "audio_player_play")
        dispatchMediaControl(PlaybackCommand(PlaybackAction.PLAY_PAUSE_TOGGLE))
    }

    // Analytics

    fun sendAudioPlayerAnalytics2(action: String) {
        val currentMediaInfo = this.currentMediaInfo.value
        // Only audio that is not being cast is tracked, and a null isVideo skips tracking.
        if (currentMediaInfo?.isVideo == false && isCasting.value != true) {
            val user = analyticsHelper.userProvider
            // Events are sent only for users in the Development feature group; all other users
            // just get a REJECTED log line.
            if (user.features?.contains(FeatureGroup.Development.tag) == true) {
                val sectionName = analyticsHelper.currentReferer()
                val params = analyticsHelper.buildParams(action, sectionName, null)
                // Masking applies to the log line only, because MobileCore receives the unmasked
                // params.
                val loggable = AnalyticsSanitizer.maskSensitive(params)
                timber.log.Timber.i("sendAudioPlayerAnalytics(): name=[$action], referer=[$sectionName], labels=[$loggable]")
                MobileCore.e(action, params)
            } else {
                timber.log.Timber.i("sendAudioPlayerAnalytics(): name=[$action] REJECTED")
            }
        }
    }

    // Sends the command to the player controls together with the current queue item
    fun dispatchMediaControl(command: PlaybackCommand) {
        // The command is dropped without notice when there is no host, queue or current item.
        val playerHost = playbackManager.playerHost ?: return
        val playQueue = playerHost.queue ?: return
        val item = playQueue.currentItem ?: return

        val playerControls = playbackManager.playerHost?.playerControls
        playerControls?.loadMedia(command, item)
    }

    // Current card loading

    fun loadCurrentCard() {
        // Cancels the previous load so a slower earlier response cannot overwrite the newer card.
        currentCardSubscription?.unsubscribe()

        currentCardSubscription = playbackManager.queueState.currentItem().toRx()
            .A { currentCard: ICommonMediaInfo ->
                val fullCard = if (currentCard.id != null) {
                    timber.log.Timber.d("Loading full card data")
                    val id = currentCard.id
                    if (id == null) {
                        rx.Observable.i(Exception("Missing card id"))
                    } else if (currentCard.isSimulcast) {
                        episodeInfoProvider.fetchProgramView(true, false, id).o(::toSimulcastCard)
                    } else {
                        episodeInfoProvider.service.getProgramView(id).e(::toProgramCard)
                    }
                } else {
                    rx.internal.util.l_2(null)
                }
                // When the full card comes back null, the queue's own card is shown instead.
                fullCard.o { loadedCard -> loadedCard ?: currentCard }
            }
            .p(rx.android.schedulers.AndroidSchedulers.mainThread())
            .u(CallbackSubscriber(null, { item: ICommonMediaInfo? ->
                currentMediaInfo.value = item
                // Position resets for every new card.
                currentPosition.value = 0
                val player = playbackManager.playerHost
                if (player != null) {
                    positionField.set(player.volume)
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
                timber.log.Timber.d("loadBackground itemColor=" + currentPlayableItem.color)
                // Unparseable colour strings fall back to black instead of failing the flow.
                continuation.resume(
                    try {
                        Color.parseColor(currentPlayableItem.color)
                    } catch (e: IllegalArgumentException) {
                        Color.BLACK
                    }
                )
                // Returns early so the continuation is not resumed a second time from the image
                // path.
                return@suspendCoroutine
            }

            val current = transmissions?.current
            // The current transmission's image takes precedence over the item's own image.
            val image = if (current?.image != null) current.image else currentPlayableItem?.image
            val url = buildImageUrl(image, ViewModelCardImageSize.Large)
            timber.log.Timber.d("loadBackground url=$url")
            if (url != null) {
                // The coroutine stays suspended until the target calls back with a colour.
                Picasso.get().load(url).into(BackgroundColorTarget { color -> continuation.resume(color) })
            } else {
                continuation.resume(null)
            }
        }

    // Lifecycle

    override fun onCleared() {
        super.onCleared()
        // Stops the Rx subscriptions, which viewModelScope does not cancel.
        currentCardSubscription?.unsubscribe()
        backgroundSubscription?.unsubscribe()
    }

    // Companion

    companion object {

        fun setPlaybackVolume(volume: Float) {
            val appAccessor = AreenaApplication.getAccessor()
            val playerService = appAccessor.playerService2
            if (playerService != null) {
                // Only audio content or live playback has its volume changed
                val playableItem = playerService.currentMediaInfo
                // Volume changes apply only to audio or live playback; on-demand video keeps its
                // volume.
                if (playableItem?.isVideo == false || playerService.isLive2) {
                    val exoPlayer = playerService.exoPlayer?.player
                    exoPlayer?.v0(volume)
                }
            }
        }
    }
}
