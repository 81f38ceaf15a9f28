/*
 * Connects a player screen to the video player held by the bound AreenaPlayerService, which it
 * reaches through the application. On resume it waits for window focus, gets the service from
 * PlaybackManager, attaches its player to the ExoPlayer view, builds a CustomMediaController and
 * replays mediaToResume if nothing is playing. playItem sends live items to playLiveItem, which
 * takes its start from a saved live time, a play-from instant or the given position. Schedules
 * fetched from media objects feed programFromSchedule, which decides whether the subtitle and
 * audio buttons show. Bus events, view-model observers and Rx subscriptions open in onStart and
 * onResume and close in onPause and onStop, and onStop and onDestroy decide whether the service
 * keeps playing.
 */
package fi.melrivia.areena.ui.playerfragment

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.exoplayer2.Player
import fi.melrivia.areena.AreenaApplication
import fi.melrivia.areena.R
import fi.melrivia.areena.apiservices.service.MediaApiService
import fi.melrivia.areena.dagger.AppComponentProvider
import fi.melrivia.areena.databinding.FragmentBackgroundVideoPlayerBinding
import fi.melrivia.areena.event.FullScreenToggleEvent
import fi.melrivia.areena.event.NowPlayingCardChangedEvent
import fi.melrivia.areena.event.PlayFromInstantRequestEvent
import fi.melrivia.areena.event.RequestNowPlayingLivePositionEvent
import fi.melrivia.areena.event.ScaleGestureDetectedEvent
import fi.melrivia.areena.event.player.PlayerChangedEvent
import fi.melrivia.areena.event.player.PlayerTracksChangedEvent
import fi.melrivia.areena.event.player.command.SetMediaEvent
import fi.melrivia.areena.extensions.hasPipFeature
import fi.melrivia.areena.interfaces.IFocusListener
import fi.melrivia.areena.model.ActiveSubtitle
import fi.melrivia.areena.model.Cuepoint
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.model.MediaObject
import fi.melrivia.areena.model.MediaPlayerCombo
import fi.melrivia.areena.model.Program
import fi.melrivia.areena.model.Subtitle
import fi.melrivia.areena.player.AreenaPlayerService
import fi.melrivia.areena.player.CustomMediaPlayerControl
import fi.melrivia.areena.player.IPlaylistControl
import fi.melrivia.areena.player.ISubControl
import fi.melrivia.areena.player.MediaTrackManager
import fi.melrivia.areena.player.PlaybackManager
import fi.melrivia.areena.player.changeSubtitleSizePercentages
import fi.melrivia.areena.player.initialize
import fi.melrivia.areena.player.playlist.PlaylistManager
import fi.melrivia.areena.ui.activity.player.AreenaPlayerActivity
import fi.melrivia.areena.ui.activity.player.AreenaPlayerViewModel
import fi.melrivia.areena.ui.view.CustomMediaController
import fi.melrivia.areena.util.FixedSizeMap
import fi.melrivia.areena.util.ScheduleUtils
import fi.melrivia.areena.util.Utils
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.Instant
import rx.Subscription
import timber.log.Timber

class AreenaVideoPlayerFragment : AreenaPlayerFragment(), IControllable, IUserControllable, ISubControl,
    IPlaylistControl {

    /**
     * Created by initBus in onStart and cancelled and nulled in onStop, so bus events reach this
     * fragment only while it is started.
     */
    private var busSubscription: Subscription? = null
    /**
     * Null until initController builds it once a media control exists; destroyController in
     * onPause drops it, so every resume builds a new one.
     */
    private var mediaController: CustomMediaController? = null
    /**
     * Captured in onPrepareOptionsMenu and filled by setupVideoQualityMenu; it stays null until
     * the options menu has been prepared.
     */
    private var videoQualityPicker: MenuItem? = null

    /**
     * Its checked state comes from the autoplay preference, and it is shown only when the current
     * preferred player has a playlist source.
     */
    private var autoPlayToggle: MenuItem? = null

    /**
     * Start offset for the next playItem or resume, set by playItem, playLiveItem and
     * saveLastLivePosition; AreenaVideoPlayerFragment$$Icepick reads and writes it directly as a
     * field.
     */
    @JvmField
    var startPositionMillis: Int = 0
    /**
     * Player duration stored by saveLastLivePosition; playLiveItem subtracts the elapsed time from
     * it to rebuild a live start position.
     */
    @JvmField
    var lastDuration: Long = 0L
    /**
     * Set just before the PiP button enters picture-in-picture; onStop reads it to decide whether
     * background play keeps the service alive.
     */
    @JvmField
    var isPipSelected: Boolean = false

    /**
     * Live wall-clock position keyed by playerItemId, written in saveLastLivePosition and read
     * then cleared by the first branch of playLiveItem, so a saved time serves one resume only.
     */
    private val lastTime = FixedSizeMap<String, DateTime>(1)
    /**
     * Registered in onResume and unregistered in onPause, so toggling background play while
     * resumed switches the service's foreground mode at once; other keys are ignored and a missing
     * value counts as false.
     */
    private val preferenceChangeListener = SharedPreferences.OnSharedPreferenceChangeListener { preferences, key ->
        if (key == PREF_PLAY_IN_BACKGROUND_KEY) {
            if (preferences.getBoolean(PREF_PLAY_IN_BACKGROUND_KEY, false)) {
                areenaPlayerService?.startForeground()
            } else {
                areenaPlayerService?.stopForegroundAndRemoveNotification()
            }
        }
    }

    /**
     * One-shot focus callback: the first true value initializes the player and unregisters this
     * listener, while false values leave it registered.
     */
    private val focusListener = IFocusListener.Listener {
        if (it) {
            tryToInitializePlayer()
            removeFocusListener()
        }
    }

    /**
     * Set in setPlaylistManager, which cancels the previous request first; cancelled again in
     * onPause.
     */
    private var serviceAvailableSubscription: Subscription? = null
    /**
     * Holds the service-ready request of tryToInitializePlayer; cancelled before each new attempt
     * and in onDestroyView.
     */
    private var playerServiceSubscription: Subscription? = null
    /**
     * Cuepoint stream from the service, restarted by startCuepointObserving and cancelled in
     * onPause.
     */
    private var cueSubscription: Subscription? = null
    /**
     * View-model command stream opened in onResume and closed in onPause; each command goes to the
     * service's media control.
     */
    private var playerCommandSubscription: Subscription? = null

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window, so bus handlers that touch the view depend on it still existing.
     */
    private var _binding: FragmentBackgroundVideoPlayerBinding? = null
    private val binding get() = _binding!!
    /**
     * Looked up from the application on every access, so it can be null or differ between two
     * reads; methods use safe calls and some copy it into a local first.
     */
    internal val areenaPlayerService: AreenaPlayerService?
        get() = AreenaApplication.application.boundPlayerService

    companion object {
        /**
         * Read in playItem and watched by preferenceChangeListener to start or stop the service's
         * foreground mode.
         */
        const val PREF_PLAY_IN_BACKGROUND_KEY = "pref_key_play_in_background"

        fun newInstance(): PlayerFragment {
            return AreenaVideoPlayerFragment()
        }
    }

    /**
     * Supplies the running service and forwards playlist managers; filled in handleInjection.
     */
    @Inject
    lateinit var playbackManager: PlaybackManager

    @Inject
    lateinit var mediaApiService: MediaApiService

    @Inject
    lateinit var mediaTrackManager: MediaTrackManager

    /**
     * Item to replay when the player is initialized while the service is idle; set by playItem and
     * onPause, cleared by onDestroy and stopAndClearCurrent.
     */
    private var mediaToResume: MediaPlayerCombo? = null

    private var mediaSubscription: Subscription? = null
    private var mediaScheduleSubscription: Subscription? = null
    /**
     * Schedule request of a non-live item, cancelled whenever a new item starts and in onDestroy.
     */
    private var playItemScheduleSubscription: Subscription? = null

    /**
     * Program schedule of the current media object; drives programFromSchedule and is pushed to
     * the player with setSchedule each time it is fetched again.
     */
    internal var serviceSchedule: List<Program>? = null
    /**
     * Shared with the host activity; provides playlistManager, the command stream and the uiActive
     * and playerLoading flags.
     */
    private val viewModel: AreenaPlayerViewModel by activityViewModels()

    override fun handleInjection() {
        AppComponentProvider.appComponent.inject(this)
    }

    override fun onStart() {
        super.onStart()
        initBus()
        // Reset the flag; it is set again when picture-in-picture is selected
        isPipSelected = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBackgroundVideoPlayerBinding.inflate(inflater, container, false)

        // Controls come from the fragment's own CustomMediaController, so the view's built-in
        // controller and artwork are switched off.
        binding.exoPlayerView.useController = false
        binding.exoPlayerView.useArtwork = false
        binding.exoPlayerView.resizeMode = resizeMode
        binding.exoPlayerView.subtitleView?.initialize()

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Live info is posted at once from whatever the service holds, before the player is
        // attached to the view.
        val player = areenaPlayerService?.player
        postNowPlayingLiveInfo(player, areenaPlayerService?.currentPlayerInfo)

        // When the activity does not implement IFocusListener, hasFocus is false and
        // addFocusListener registers nothing, so the player is not initialized from here.
        if (hasFocus()) {
            tryToInitializePlayer()
        } else {
            addFocusListener()
        }

        playerCommandSubscription = viewModel.playerCommand.subscribe {
            mediaControl?.onPlayerCommandEvent(it, null)
        }

        // LiveData keeps fragment-owned observers across pause, so earlier ones are removed first
        // to keep one observer per LiveData over repeated resumes.
        viewModel.uiActive.removeObservers(this)
        viewModel.uiActive.observe(this) {
            if (it) {
                checkAudioButtonVisibility()
                checkCCButtonVisibility(subtitleList)
                // For live items the schedule is fetched again only when ScheduleUtils reports
                // that the current live position calls for it.
                if (isLive && ScheduleUtils.shouldUpdateSchedules(
                        serviceSchedule,
                        currentLivePlaybackPosition
                    )
                ) {
                    updateServiceSchedule(areenaPlayerService?.currentPlayerInfo)
                }
            }
        }
        viewModel.playerLoading.removeObservers(this)
        viewModel.playerLoading.observe(this) {
            if (it) {
                checkAudioButtonVisibility()
                checkCCButtonVisibility(subtitleList)
            }
        }

        Utils.sharedPreferences.get().registerOnSharedPreferenceChangeListener(preferenceChangeListener)
    }

    override fun onPause() {
        super.onPause()
        Utils.sharedPreferences.get().unregisterOnSharedPreferenceChangeListener(preferenceChangeListener)

        // Remembers the service's current item so initializePlayer can replay it after resume if
        // playback has stopped meanwhile.
        mediaToResume = areenaPlayerService?.currentPlayerInfo

        // Runs while the service still holds the current player info; it also updates
        // startPositionMillis for on-demand items.
        saveLastLivePosition()

        removeFocusListener()
        destroyController()

        // These are cancelled but keep their field values; the next assignment replaces them.
        if (serviceAvailableSubscription != null) {
            serviceAvailableSubscription!!.unsubscribe()
        }
        if (mediaSubscription != null) {
            mediaSubscription!!.unsubscribe()
        }
        if (mediaScheduleSubscription != null) {
            mediaScheduleSubscription!!.unsubscribe()
        }
        if (cueSubscription != null) {
            cueSubscription!!.unsubscribe()
        }
        if (playerCommandSubscription != null) {
            playerCommandSubscription!!.unsubscribe()
        }
    }

    override fun onStop() {
        super.onStop()

        if (busSubscription != null) {
            busSubscription!!.unsubscribe()
            busSubscription = null
        }

        // Null when the fragment has no activity; then the value matches neither check below.
        val isChangingConfigurations = activity?.isChangingConfigurations
        Timber.d("onStop() isChangingConfigurations: %s, pipSelected: %s", isChangingConfigurations, isPipSelected)
        // Keep the service running when playing in background without picture-in-picture or casting
        if (Utils.playInBackground && !isPipSelected && areenaPlayerService?.isCastActive == false) {
            // A missing service makes isCastActive null, not false, so this early return is
            // skipped and the stop check below runs.
            return
        }
        // Stop the service unless the configuration is changing
        if (isChangingConfigurations == false) {
            // Only a confirmed non-configuration stop stops the service; a rotation or a null
            // activity leaves it running.
            areenaPlayerService?.stop()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Position is saved before the view releases the player; an unknown position saves 0.
        areenaPlayerService?.saveMediaPosition((areenaPlayerService?.currentPosition ?: 0))

        // Unhooks the service's player from this view before the binding is released.
        binding.exoPlayerView.player = null

        playerServiceSubscription?.unsubscribe()
        playerServiceSubscription = null

        _binding = null
    }

    override fun onDestroy() {
        // Stop the service and release the media player
        mediaToResume = null
        // Full teardown: the schedule request is cancelled, the service's playlist manager
        // cleared, playback stopped and the media player destroyed, all before super.onDestroy.
        playItemScheduleSubscription?.unsubscribe()
        areenaPlayerService?.playlistManager = null
        areenaPlayerService?.stop()
        areenaPlayerService?.destroyMediaPlayer()
        super.onDestroy()
    }

    private fun initBus() {
        // Handles bus events on the main thread and ignores other types; the scale-gesture branch
        // reads binding.
        busSubscription = bus
            .subscribeOnMainThread {
                when (it) {
                    is PlayerChangedEvent -> onPlayerChangedEvent(it)
                    is PlayerTracksChangedEvent -> onPlayerTracksChangedEvent(it)
                    is RequestNowPlayingLivePositionEvent -> onRequestNowPlayingLivePositionEvent(it)
                    is FullScreenToggleEvent -> {
                        Timber.d("onFullScreenToggleEvent()")
                        toggleOrientation()
                    }
                    is ScaleGestureDetectedEvent -> changeZoomMode(it.expand, binding.exoPlayerView)
                    is PlayFromInstantRequestEvent -> onPlayFromInstantRequestEvent(it)
                }
            }
    }

    /**
     * Initialize the player when screen has focus
     */
    private fun tryToInitializePlayer() {
        Timber.d("tryToInitializePlayer")
        if (playerServiceSubscription != null) {
            playerServiceSubscription!!.unsubscribe()
        }
        // Takes only the first emission of the service-running observable, so one attempt
        // initializes the player at most once; an earlier pending attempt is cancelled just above.
        playerServiceSubscription = playbackManager.ensureAreenaPlayerServiceRunningObservable(true)
            .take(1)
            .subscribe { player ->
                Timber.d("tryToInitializePlayer onSuccess")
                initializePlayer(player)
            }
    }

    private fun initializePlayer(areenaPlayerService: AreenaPlayerService) {
        Timber.d("initializePlayer")

        // Uses the emitted service, which the parameter name shadows, rather than the application
        // lookup.
        binding.exoPlayerView.player = areenaPlayerService.activePlayer as Player?

        viewModel.playlistManager?.let {
            setPlaylistManager(it)
        }

        initController()

        // Replays the remembered item only when the service is idle, so an item that kept playing
        // in the background is left as it is.
        if (!areenaPlayerService.isPlaybackActive) {
            mediaToResume?.let {
                playItem(it, startPositionMillis)
            }
        }
        startCuepointObserving()
    }

    override fun getMediaControl(): CustomMediaPlayerControl? {
        return areenaPlayerService?.mediaPlayerControl
    }

    private fun initController() {
        Timber.d("initController")
        // The guard makes repeated calls do nothing while a controller exists, and postpones
        // creation until the service exposes a media control.
        if (mediaController == null && mediaControl != null) {
            Timber.d("initController create new controller")
            mediaController = CustomMediaController(requireContext(), isLive)
            mediaController?.setSubButtonListener(subButtonListener)
            // The audio button opens a popup titled with the language label, filled from the
            // current player's audio tracks on each press.
            mediaController?.setAudioButtonListener { audioButton ->
                val popup = HeaderPopupMenu(audioButton.context, audioButton, R.string.action_language)

                setupAudioQualityMenu(popup.menu)

                popup.show()
            }
            // PiP is entered only from an AreenaPlayerActivity host; the flag is set first so
            // onStop sees it.
            mediaController?.setPipButtonListener {
                val act: AreenaPlayerActivity? = activity as? AreenaPlayerActivity
                if (act != null) {
                    isPipSelected = true
                    act.enterPIP()
                }
            }

            mediaController?.setPlayerHandlesResumingAfterSeek(false)
            // Anchored to the activity's controller container, looked up each time a controller is
            // created.
            mediaController?.setAnchorView(activity?.findViewById(R.id.mediacontroller_container))
            mediaController?.setMediaPlayer(mediaControl)
            mediaController?.onSetupPip(context?.hasPipFeature == true)
            mediaController?.isEnabled = true
            showController(true)
            setupCCMenu()
            checkAudioButtonVisibility()
        }
    }

    private fun showController(visible: Boolean) {
        if (visible) {
            mediaController?.show(0)
        } else {
            mediaController?.hide()
        }
    }

    /**
     * Hides and unanchors the controller before dropping it, so the next initController builds a
     * new one.
     */
    private fun destroyController() {
        if (mediaController != null) {
            Timber.d("destroyController")
            showController(false)
            mediaController?.setAnchorView(null)
            mediaController = null
        }
    }

    override fun playItem(playableItem: MediaPlayerCombo, startPos: Int) {
        Timber.d("backgroundVideoPlayer: playItem() %s, startPos: %s", playableItem.playerItemId, startPos)
        // Stored before the service check so that, without a service, initializePlayer can still
        // start this item later.
        mediaToResume = playableItem
        startPositionMillis = startPos
        if (areenaPlayerService != null) {
            // An item with the same id already playing is not restarted; the id must be non-null,
            // so items without an id always restart.
            if (areenaPlayerService!!.isPlaybackActive && areenaPlayerService?.playableItem?.id != null &&
                areenaPlayerService?.playableItem?.id == playableItem.mediaInfo?.id
            ) {
                return
            }

            Timber.d("backgroundVideoPlayer: playItem() new item")

            // Shows loading and cancels the previous item's schedule request before starting the
            // new one.
            viewModel.setPlayerLoading(true)
            playItemScheduleSubscription?.unsubscribe()

            if (playableItem.isUsingLivePlayer) {
                playLiveItem(playableItem, startPos)
            } else {
                Timber.d("backgroundVideoPlayer: playItem() not live")

                // Non-live items start through a SetMediaEvent; a start of 0 or less is sent as
                // -1, so startPos 0 gives -1 and 45000 gives 45000.
                areenaPlayerService?.onSetMediaEventActual(
                    SetMediaEvent(
                        playableItem.mediaInfo,
                        null,
                        if (startPos > 0) startPos else -1,
                        false
                    )
                )

                // Fetches the schedule alongside playback with errors ignored; without a preferred
                // player the subscription stays null.
                playItemScheduleSubscription = playableItem.preferredPlayer?.getMediaObject(mediaApiService)?.let {
                    it.subscribe(Utils.getErrorIgnoringSimpleObserver({ mediaObject: MediaObject ->
                        serviceSchedule = mediaObject.serviceSchedule
                        areenaPlayerService?.player?.setSchedule(serviceSchedule)
                    }))
                }
            }
            // Foreground mode follows the background-play preference each time a new item starts,
            // just as preferenceChangeListener does on changes.
            if (Utils.sharedPreferences.get().getBoolean(PREF_PLAY_IN_BACKGROUND_KEY, false)) {
                areenaPlayerService?.startForeground()
            }
        }
    }

    // Live playback handling
    private fun playLiveItem(playableItem: MediaPlayerCombo, startPos: Int) {
        Timber.d("backgroundVideoPlayer: playLiveItem()")
        // Start sources in order: a live time saved by saveLastLivePosition for this item, then
        // the item's play-from instant, then the given position.
        if (lastTime[playableItem.playerItemId] != null) {
            Timber.d("backgroundVideoPlayer: playLiveItem() lastTime")
            // Start = lastDuration minus the helper's result for the saved time; lastDuration
            // 3,600,000 and a result of 600,000 give 3,000,000.
            val startTime: Long =
                lastDuration - Utils.calculatePositionOfDateTimeFromCurrentTime(
                    lastTime[playableItem.playerItemId]
                )

            areenaPlayerService?.playItemFetchingPlayersIfMissing(playableItem, startTime.toInt())
            startPositionMillis = startTime.toInt()
            // Cleared after use so the next playLiveItem falls through to the other branches.
            lastTime.clear()
        } else if (playableItem.livePlayer.playFromInstant != null) {
            Timber.d("backgroundVideoPlayer: playLiveItem() playFromInstant")
            if (mediaSubscription != null) {
                mediaSubscription!!.unsubscribe()
            }
            // Start = DVR window length (0 if absent) minus the helper's result for the instant;
            // 1,800,000 and 600,000 give 1,200,000, and a negative result is sent to the service
            // as 0.
            mediaSubscription = playableItem.preferredPlayer?.getMediaObject(mediaApiService)?.let { observable ->
                observable.subscribe(Utils.getErrorIgnoringSimpleObserver({ mediaObject: MediaObject ->
                    val startTime: Int =
                        ((mediaObject.dvrWindow?.millis ?: 0L) - Utils.calculatePositionOfDateTimeFromCurrentTime(
                            playableItem.livePlayer.playFromInstant
                        )).toInt()
                    areenaPlayerService?.playItemFetchingPlayersIfMissing(
                        playableItem,
                        if (startTime < 0) 0 else startTime
                    )
                    startPositionMillis = startTime

                    serviceSchedule = mediaObject.serviceSchedule
                    areenaPlayerService?.player?.setSchedule(serviceSchedule)
                }))
            }
        } else {
            Timber.d("backgroundVideoPlayer: playLiveItem() default startTime")
            // The default branch fetches the schedule separately and passes startPos through
            // unchanged.
            updateServiceSchedule(playableItem)
            areenaPlayerService?.playItemFetchingPlayersIfMissing(playableItem, startPos)
        }
    }

    /**
     * Cancels any earlier schedule fetch; a null item or preferred player leaves the subscription
     * null and the old schedule in place.
     */
    private fun updateServiceSchedule(playableItem: MediaPlayerCombo?) {
        if (mediaScheduleSubscription != null) {
            mediaScheduleSubscription!!.unsubscribe()
        }
        mediaScheduleSubscription = playableItem?.preferredPlayer?.getMediaObject(mediaApiService)?.subscribe(
            Utils.getErrorIgnoringSimpleObserver({ mediaObject: MediaObject ->
                serviceSchedule = mediaObject.serviceSchedule
                areenaPlayerService?.player?.setSchedule(serviceSchedule)
            })
        )
    }

    /**
     * Controls
     */
    override fun pause() {
        mediaControl?.pause()
    }

    override fun resume() {
        mediaControl?.start()
    }

    override fun stop() {
        areenaPlayerService?.stop()
    }

    override fun getCurrentPositionMillis(): Int {
        // -1 when no service is bound.
        return areenaPlayerService?.currentPosition ?: -1
    }

    override fun isPlaying(): Boolean {
        return areenaPlayerService?.isPlaying == true
    }

    override fun isPaused(): Boolean {
        return areenaPlayerService?.isPaused == true
    }

    override fun getNowPlayingId(): String? {
        return areenaPlayerService?.currentPlayableItemId
    }

    override fun getNowPlayingCard(): ICommonMediaInfo? {
        return areenaPlayerService?.currentMediaInfo
    }

    override fun getBroadcastService(): String? {
        return areenaPlayerService?.playableItem?.broadcastService
    }

    override fun setPlaylistManager(playlistManager: PlaylistManager) {
        Timber.d("setPlaylistManager()")
        val currentPlaylistManager = areenaPlayerService?.playlistManager
        // Skips when the service already holds an equal manager, so repeated calls do not
        // resubscribe; success is ignored and errors are only logged.
        if (currentPlaylistManager != null && currentPlaylistManager == playlistManager) {
            return
        }

        if (serviceAvailableSubscription != null) serviceAvailableSubscription!!.unsubscribe()

        serviceAvailableSubscription =
            playbackManager.setPlaylistManager(playlistManager).subscribe({}) { error ->
                Timber.e(error, "setPlaylistManager onError")
            }
    }

    override fun getPlaylistManager(): PlaylistManager? {
        return areenaPlayerService?.playlistManager
    }

    // Utility methods
    private fun getPreferredSubtitle(): Subtitle? {
        return Utils.findPreferredSubtitleFromSubtitleList(subtitleList)
    }

    private fun hasFocus(): Boolean {
        val iFocusListener: IFocusListener? = if (activity is IFocusListener) activity as IFocusListener? else null
        // False unless the activity implements IFocusListener and reports focus.
        return iFocusListener != null && iFocusListener.hasFocus()
    }

    private fun addFocusListener() {
        // Does nothing for activities that do not implement IFocusListener.
        if (activity is IFocusListener) {
            (activity as IFocusListener?)!!.addListener(focusListener)
        }
    }

    private fun removeFocusListener() {
        if (activity is IFocusListener) {
            (activity as IFocusListener?)!!.removeListener(focusListener)
        }
    }

    /**
     * Subtitle selection
     */
    private fun setupCCMenu() {
        checkCCButtonVisibility(subtitleList)
        changeToPreferredSubtitle()
    }

    private fun checkCCButtonVisibility(subtitleList: List<Subtitle>?) {
        // The CC button shows when ScheduleUtils finds subtitles for the given list and the
        // program at the current schedule position.
        mediaController?.onCCChanged(ScheduleUtils.hasSubtitlesOnSchedule(subtitleList, programFromSchedule))
    }

    private fun changeToPreferredSubtitle() {
        val preferredSub = getPreferredSubtitle()
        // indexOf gives -1 when no preferred subtitle is found; a null list skips the call.
        subtitleList?.let { subtitles ->
            changeToSubAtIndex(subtitles.indexOf(preferredSub))
        }
    }

    override fun getSubtitleList(): List<Subtitle>? {
        return areenaPlayerService?.subtitleList
    }

    override fun changeToSubAtIndex(index: Int) {
        Timber.d("change to sub at index: %d", index)
    }

    override fun getActiveSubIndex(): Int {
        // -1 when no service is bound.
        return areenaPlayerService?.activeSubIndex ?: -1
    }

    override fun changeSubtitleSize(size: Int) {
        binding.exoPlayerView.subtitleView?.changeSubtitleSizePercentages(size)
    }

    override fun getActiveSubtitleList(): List<ActiveSubtitle>? {
        // Taken from the schedule program, not from the service's subtitle list.
        return programFromSchedule?.subtitles
    }

    /**
     * Tracks
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        Timber.d("onPrepareOptionsMenu")
        // The menu can be prepared after detachment, so nothing is touched then.
        if (!isAdded) {
            return
        }
        videoQualityPicker = menu.findItem(R.id.action_video_quality)

        autoPlayToggle = menu.findItem(R.id.action_autoplay)
        autoPlayToggle?.setChecked(Utils.autoplayPreference)
        // Autoplay is offered only for items whose preferred player has a playlist source.
        autoPlayToggle?.setVisible(
            areenaPlayerService?.currentPlayerInfo?.preferredPlayer?.playlistSource != null
        )

        setupVideoQualityMenu()

        super.onPrepareOptionsMenu(menu)
    }

    override fun showSelector(trackType: Int) {
        activity?.let {
            areenaPlayerService?.player?.showTrackSelectionDialog(it, trackType)
        }
    }

    /**
     * Adds video qualities to the video quality picker menu item
     */
    private fun setupVideoQualityMenu() {
        Timber.d("setupVideoQualityMenu")
        // Any missing piece (service, player, player info, preferred player, activity, qualities
        // or menu item) ends the method without changing the menu.
        val areenaPlayerService = areenaPlayerService ?: return
        val player = areenaPlayerService.player ?: return
        val playerInfo = areenaPlayerService.currentPlayerInfo ?: return
        val preferredPlayer = playerInfo.preferredPlayer ?: return

        if ((activity == null) || !isAdded) {
            return
        }

        val availableVideoQualities = player.availableVideoQualities ?: return
        val videoQualityPicker = videoQualityPicker ?: return

        // Passes the available qualities, the current override and the automatic-choice label to
        // the track manager.
        mediaTrackManager.addVideoQualities(
            videoQualityPicker,
            availableVideoQualities,
            player.currentVideoQualityOverride,
            getString(R.string.quality_automatic)
        )
    }

    /**
     * Fills the popup menu with the same guards as setupVideoQualityMenu, adding the schedule
     * program's audio tracks, which may be null.
     */
    private fun setupAudioQualityMenu(menu: Menu) {
        val areenaPlayerService = areenaPlayerService ?: return
        val player = areenaPlayerService.player ?: return
        val playerInfo = areenaPlayerService.currentPlayerInfo ?: return
        val preferredPlayer = playerInfo.preferredPlayer ?: return

        if ((activity == null) || !isAdded) {
            return
        }

        val availableAudioTracks = player.availableAudioTracks ?: return

        mediaTrackManager.addAudioSelections(
            menu,
            availableAudioTracks,
            player.currentAudioTrack,
            getString(R.string.quality_automatic),
            programFromSchedule?.audioTracks
        )
    }

    private fun checkAudioButtonVisibility() {
        // Show the language selector only when there is more than one audio track
        Timber.v("in")
        val nrOfTracks: Int = areenaPlayerService?.player?.availableAudioTracks?.size ?: 0
        // Schedule data wins over the player: 3 player tracks with a program listing 1 audio track
        // hide the selector, while 2 player tracks and no program show it.
        var showLanguageSelector = nrOfTracks > 1
        programFromSchedule?.audioTracks?.let {
            showLanguageSelector = it.size > 1
        }

        mediaController?.onAudioChanged(showLanguageSelector)
    }

    /**
     * False when no service or player info exists.
     */
    private val isLive: Boolean
        get() = areenaPlayerService?.currentPlayerInfo?.isUsingLivePlayer == true

    override fun isUserActivelyUsingController(): Boolean {
        return playlistManager?.isScrolling() == true
    }

    /**
     * Components
     */
    private val programFromSchedule: Program?
        get() {
            // Live items use the program airing at the live playback position; on-demand items use
            // the first program of the schedule.
            return if (isLive) {
                ScheduleUtils.getCurrentProgram(serviceSchedule, currentLivePlaybackPosition)
            } else {
                ScheduleUtils.getFirstProgram(serviceSchedule)
            }
        }

    /**
     * Built from the service's position and duration, both null when no service is bound.
     */
    private val currentLivePlaybackPosition: Instant?
        get() = ScheduleUtils.getCurrentLivePlaybackPosition(
            areenaPlayerService?.currentPosition?.toLong(),
            areenaPlayerService?.duration?.toLong()
        )

    /**
     * Clearing the remembered item and schedule keeps initializePlayer from replaying this item
     * later.
     */
    override fun stopAndClearCurrent() {
        areenaPlayerService?.stop()
        mediaToResume = null
        serviceSchedule = null
    }

    fun isPlayerPlaying(): Boolean {
        return areenaPlayerService?.isPlaying == true
    }

    fun isPlayerPaused(): Boolean {
        return areenaPlayerService?.isPaused == true
    }

    private fun saveLastLivePosition() {
        val currentPlayerInfo = areenaPlayerService?.currentPlayerInfo ?: return
        // Records the position for every item before the live checks; a missing service or player
        // info leaves it unchanged.
        startPositionMillis = getCurrentPositionMillis()

        if (!currentPlayerInfo.isUsingLivePlayer) {
            return
        }
        val mediaInfo = currentPlayerInfo.mediaInfo
        // Webcasts and items without media info keep no live time.
        if (mediaInfo == null || mediaInfo.isWebcast) {
            return
        }
        val areenaPlayer = areenaPlayerService?.player ?: return
        // The stored time is the last update time plus the progress since then, so a last update
        // at T with 5000 ms of progress stores T plus 5000 ms.
        val saved = areenaPlayer.lastUpdateTime ?: return

        // Remember the live position and duration so playback can resume from the same point
        lastTime.put(
            currentPlayerInfo.playerItemId,
            saved.plus(areenaPlayer.progressSinceLastUpdate.toLong())
        )

        // Saved together with the time, since playLiveItem needs both to rebuild the start.
        lastDuration = areenaPlayer.duration.toLong()
        Timber.d("backgroundVideoPlayer: saveLastLivePosition(): %s", startPositionMillis)
    }

    private fun startCuepointObserving() {
        if (cueSubscription != null) {
            cueSubscription!!.unsubscribe()
        }
        // Errors are ignored; each cuepoint list goes to onShowCuePoints.
        cueSubscription = areenaPlayerService?.cuepointObservable?.
            subscribe(Utils.getErrorIgnoringSimpleObserver({ cuepoints: List<Cuepoint> -> onShowCuePoints(cuepoints) }))
    }

    private fun onShowCuePoints(cuepoints: List<Cuepoint>) {
        Timber.d("onShowCuePoints cuepoints %s", cuepoints)
        // Only an AreenaPlayerActivity host shows cuepoints; other hosts drop them.
        val areenaPlayerActivity: AreenaPlayerActivity? = activity as? AreenaPlayerActivity
        areenaPlayerActivity?.onShowCuePoints(cuepoints)
    }

    fun onPlayerChangedEvent(event: PlayerChangedEvent) {
        Timber.d("onPlayerChangedEvent() event: %s", event)
        // Rebinds the view to the new player, then refreshes the controller's live flag and
        // subtitle state.
        binding.exoPlayerView.setPlayer(event.player as Player?)
        mediaController?.isLivePlayer = isLive
        setupCCMenu()
    }

    fun onPlayerTracksChangedEvent(event: PlayerTracksChangedEvent) {
        Timber.d("onPlayerTracksChangedEvent()")
        // Track changes refresh the subtitle state, the video quality menu and the audio button
        // together.
        setupCCMenu()
        setupVideoQualityMenu()
        checkAudioButtonVisibility()
    }

    private fun onRequestNowPlayingLivePositionEvent(event: RequestNowPlayingLivePositionEvent) {
        Timber.d("onRequestNowPlayingLivePositionEvent")
        val currentPlayerInfo = areenaPlayerService?.currentPlayerInfo ?: return
        // Live TV channels answer with live position info; anything else posts the current card.
        val showBusLivePosition =
            currentPlayerInfo.isUsingLivePlayer && currentPlayerInfo.livePlayer.item?.isTvChannel == true
        if (showBusLivePosition) {
            postNowPlayingLiveInfo(areenaPlayerService?.player, areenaPlayerService?.currentPlayerInfo)
        } else {
            bus.post(NowPlayingCardChangedEvent(getNowPlayingCard()))
        }
    }

    fun onPlayFromInstantRequestEvent(event: PlayFromInstantRequestEvent) {
        Timber.d("backgroundVideoPlayer: PlayFromInstantRequestEvent %s", event.playFromInstant?.millis)
        val player = areenaPlayerService?.player ?: return
        // Seeks to duration minus the helper's result for the instant; duration 7,200,000 and a
        // result of 1,800,000 give 5,400,000.
        areenaPlayerService?.setPosition(
            player.duration - Utils.calculatePositionOfDateTimeFromCurrentTime(event.playFromInstant),
            true
        )
        // Live info is posted again after the seek.
        postNowPlayingLiveInfo(areenaPlayerService?.player, areenaPlayerService?.currentPlayerInfo)
    }
}
