/*
 * Shows a bottom-sheet mini player with a collapsed bar and an expanded view that crossfade as the
 * sheet is dragged, and drives whichever controller is active: the cast controller while casting,
 * otherwise the application's player service. The current queue item is turned into a card (from
 * the one-entry cache or the episode provider) in rebindPlayableItem. For live, non-webcast audio,
 * subscribeToLiveInfo then fetches the channel schedule, and updateInfo binds the item, its
 * transmissions and a background colour or image. Visibility rests on the shared
 * AreenaApplication.miniPlayerDismissed flag and on mProgrammaticallyHidden, which decides whether
 * a move to the hidden state stops playback. Bus events arrive only between onStart and onStop,
 * while the progress updater, the schedule reloader and the now-playing subscription each run only
 * during certain sheet states or lifecycle phases.
 */
package fi.melrivia.areena.appui.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.palette.graphics.Palette

import butterknife.Unbinder

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.google.common.base.Optional
import com.google.common.collect.Lists
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import com.squareup.picasso.Picasso

import fi.melrivia.areena.AreenaApplication
import fi.melrivia.areena.R
import fi.melrivia.areena.apiservices.service.AppUiService
import fi.melrivia.areena.apiservices.service.ImageService
import fi.melrivia.areena.appui.ViewReloader
import fi.melrivia.areena.appui.ViewUpdater
import fi.melrivia.areena.appui.activity.AppUiActivity
import fi.melrivia.areena.appui.model.Transmissions
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.cast.CastController
import fi.melrivia.areena.cast.CastSubControlFragment
import fi.melrivia.areena.dagger.AppComponentProvider
import fi.melrivia.areena.databinding.FragmentMiniPlayerBinding
import fi.melrivia.areena.event.AudioServiceStateEvent
import fi.melrivia.areena.event.chromecast.CastStateEvent
import fi.melrivia.areena.event.player.MediaStateChangedEvent
import fi.melrivia.areena.event.player.command.PlayerCommandEvent
import fi.melrivia.areena.interfaces.IMiniPlayerFragment
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.model.Song
import fi.melrivia.areena.player.AreenaPlayerService
import fi.melrivia.areena.player.IMiniPlayerControl
import fi.melrivia.areena.player.SleepTimerController
import fi.melrivia.areena.provider.EpisodeInfoProvider
import fi.melrivia.areena.provider.PicassoAttributesProvider
import fi.melrivia.areena.provider.SongProvider
import fi.melrivia.areena.ui.fragment.NowPlayingDialogFragment
import fi.melrivia.areena.util.ErrorIgnoringSimpleObserver
import fi.melrivia.areena.util.FixedSizeMap
import fi.melrivia.areena.util.ImageTargetAdapter
import fi.melrivia.areena.util.Utils

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import org.joda.time.DateTime

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import timber.log.Timber

/**
 * A fragment for displaying a card for live channels. Also support for displaying now playing info.
 */
class MiniPlayerFragment : AppUiFragment(), ViewUpdater.UpdateCallback, ViewReloader.ReloaderCallback, IMiniPlayerFragment {
    /**
     * Set from the schedule fetched for live, non-webcast audio items, and null for every other
     * item. It feeds the live position fallback in currentPosition, the live branch of the
     * end-of-episode sleep timer and the background image lookup.
     */
    protected var liveTransmissions: Transmissions? = null
    /**
     * Schedule request for the current live channel. It is cancelled and nulled before each new
     * request, so at most one runs at a time.
     */
    private var liveCardSubscription: Subscription? = null
    /**
     * Request that resolves the current queue item into a card. rebindPlayableItem cancels it
     * before starting another, so a slow older response cannot overwrite a newer item.
     */
    private var fullCardSubscription: Subscription? = null

    @Inject
    lateinit var appUiService: AppUiService
    @Inject
    lateinit var songProvider: SongProvider
    @Inject
    lateinit var castController: CastController
    @Inject
    lateinit var miniplayerBus: Bus
    @Inject
    lateinit var picassoAttributesProvider: PicassoAttributesProvider
    @Inject
    lateinit var episodeInfoProvider: EpisodeInfoProvider

    /**
     * Calls back into onUpdate through the UpdateCallback interface. It is running only while the
     * sheet is collapsed or expanded and visible.
     */
    private val progressUpdater = ViewUpdater("MiniPlayerFragmentUpdater")
    /**
     * Fires onReload when the schedule's expiration time is reached, so the live transmission info
     * is fetched again.
     */
    private val viewReloader = ViewReloader()

    /**
     * The full card when one was loaded, otherwise the controller's current queue item; null until
     * the first card request emits.
     */
    protected var playableItem: ICommonMediaInfo? = null
    /**
     * Set by a state-0 media event and cleared by state 1 or 11. While it is set, a state-1 event
     * for live audio does not auto-expand the sheet.
     */
    private var wasPaused: Boolean = false
    private var pauseDrawable: Drawable? = null
    private var playDrawable: Drawable? = null

    /**
     * When true, a move to STATE_HIDDEN only marks the player dismissed; it does not pause, stop
     * or stop the service. setVisibility(false) and updatePlayingItem set it, and a state-1 media
     * event clears it.
     */
    private var mProgrammaticallyHidden: Boolean = false
    /**
     * Expiration time from the last schedule response; cleared on every rebind so an old deadline
     * is not reused.
     */
    private var mExpirationDateTime: DateTime? = null
    /**
     * One-shot request consumed by createBehavior, which expands the sheet after a delay and then
     * clears it.
     */
    private var mShouldStartExpanded: Boolean = false

    /**
     * Last settled state, either expanded or collapsed, so that setVisibility(true) can return the
     * sheet to the state it was in before it was hidden.
     */
    private var mWasExpanded = false
    var behavior: BottomSheetBehavior<View>? = null
        private set
    var binding: FragmentMiniPlayerBinding? = null
        private set

    private var nowPlayingSubscription: Subscription? = null

    private var overlay: View? = null

    /**
     * Zero means no overlay was registered, and updateVisibilityState then leaves the overlay
     * alone.
     */
    private var overlayMaxAlpha: Float = 0.toFloat()

    private var unbinder: Unbinder? = null

    /**
     * Keeps side effects, volume, crossfade and the host activity in step with the bottom sheet as
     * the user drags it or it settles.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            Timber.d("onStateChanged() newState: %s", newState)
            // Layout and redraw are posted rather than run inline, so they happen after this
            // callback returns.
            bottomSheet.post {
                bottomSheet.requestLayout()
                bottomSheet.invalidate()
            }
            updateState(newState)
            // Re-evaluated on every state change, because the sleep timer controller depends on
            // which controller is current.
            changeSleepTimerControlsVisibility(castController.isCastConnected)

            val activity = activity
            if (activity is MiniPlayerStateListener) {
                activity.onMiniPlayerStateChanged(newState)
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Offsets run from -1 (hidden) through 0 (collapsed) to 1 (expanded). Only the hidden
            // side changes volume, so dragging a quarter of the way toward hidden (-0.25) plays at
            // 0.75 relative volume.
            if (slideOffset <= 0) {
                adjustRelativeVolume(1f + slideOffset)
            }

            // Positive offsets crossfade the two views; zero or below keeps only the collapsed
            // bar.
            updateVisibilityState(slideOffset)

            val activity = activity
            if (activity is MiniPlayerStateListener) {
                activity.onMiniPlayerSlide(slideOffset)
            }
        }
    }

    // Cache 1 item
    private val mItemCache = FixedSizeMap<String, ViewModelCard>(1)
    /**
     * Maps a channel id to its now-playing subscription, so that re-expanding on the same channel
     * does not start a second one while the first is still subscribed.
     */
    private val npSubMap = FixedSizeMap<String, Subscription>(1)

    override fun handleInjection() {
        AppComponentProvider.getAppComponent().inject(this)
    }

    /**
     * False while the fragment is detached and while its activity is finishing or already
     * destroyed.
     */
    val isActivityAlive: Boolean
        get() = activity != null && !activity!!.isFinishing && !activity!!.isDestroyed

    /**
     * Detaches the sheet callback before the views go away, so later slides or state changes do
     * not reach a fragment without a binding. It then reports STATE_HIDDEN to the host activity.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        behavior?.removeBottomSheetCallback(bottomSheetCallback)

        binding?.miniplayerExpanded?.onPause()

        // Also stops the updater, the reloader and now-playing polling, because they write into
        // the binding that is being released.
        removeSubtitleControls()
        stopUpdater()
        stopReloader()
        stopRefreshingNowPlayingData()

        val activity = activity
        if (activity is MiniPlayerStateListener) {
            activity.onMiniPlayerStateChanged(BottomSheetBehavior.STATE_HIDDEN)
        }
    }

    override fun onStart() {
        super.onStart()

        // Bus registration is paired with the unregister in onStop, so the @Subscribe handlers
        // receive events only while the fragment is started.
        binding?.miniplayerExpanded?.onStart()

        miniplayerBus.register(this)
    }

    override fun onStop() {
        super.onStop()
        miniplayerBus.unregister(this)
        // Card and schedule requests are dropped on stop. onResume calls rebindPlayableItem again,
        // which requests the card anew.
        unsubscribe()
        stopUpdater()
    }

    override fun onPause() {
        super.onPause()
        // Now-playing polling is stopped earlier than the other work, on pause. updateState
        // restarts it only when the sheet reaches STATE_EXPANDED again.
        stopRefreshingNowPlayingData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMiniPlayerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The play button sends command code 0 to the current controller. sendPlayerCommandEvent
        // ignores it when there is no current queue item.
        binding?.setOnPlayClickListener {
            sendPlayerCommandEvent(PlayerCommandEvent(0))
        }

        pauseDrawable = resources.getDrawable(R.drawable.cast_ic_mini_controller_pause)
        playDrawable = resources.getDrawable(R.drawable.cast_ic_mini_controller_play)

        // First bind with no follow-up. onResume binds again and then refreshes the play/pause
        // icon.
        rebindPlayableItem {}

        // A tap expands the sheet only from the collapsed state; taps while the sheet is dragging
        // or settling are ignored.
        binding?.miniplayerCollapsed?.root?.setOnClickListener {
            if (behavior != null && behavior!!.state == BottomSheetBehavior.STATE_COLLAPSED) {
                behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        // Clears the current queue item and stops first, then hides the sheet. The hide runs
        // updateState(STATE_HIDDEN) through the callback, which marks the player dismissed.
        binding?.miniplayerCollapsed?.closeMiniPlayerWrapper?.setOnClickListener {
            dismissPlaying()
            behavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }

        binding?.miniplayerExpanded?.miniPlayerFragment = this
        // Must run before createBehavior, which reads the dismissed flag that this call sets.
        updateMiniPlayerState()
        createBehavior()
        addSubtitleControls()
        startReloader()

        binding?.miniplayerExpanded?.onResume()

        // A peek height of zero in the arguments, or no arguments at all, keeps the peek height
        // that the behavior already has.
        var peek = 0
        val args = arguments
        if (args != null) {
            peek = args.getInt("peekHeight")
        }
        if (peek != 0) {
            peekHeight = peek
        }

        val activity = activity
        if (activity is MiniPlayerStateListener) {
            activity.onMiniPlayerCreated()
        }
    }

    override fun onResume() {
        super.onResume()
        rebindPlayableItem { updatePlayPause() }
        checkVisibility()
    }

    private fun stopService() {
        val service = AreenaApplication.getInstance().areenaPlayerService
        service?.stop()
    }

    override fun setOverlayView(overlayView: View, maxAlpha: Float) {
        overlay = overlayView
        overlayMaxAlpha = maxAlpha
    }

    /**
     * Reads 0 when there is no behavior. The setter waits for the collapsed bar's layout and adds
     * that bar's height, so 56 plus a 64-pixel-high bar gives a behavior peek of 120.
     */
    var peekHeight: Int
        get() = if (behavior != null) behavior!!.peekHeight else 0
        set(peekHeight) {
            binding?.miniplayerCollapsed?.root?.let { view ->
                view.post {
                    behavior?.peekHeight = peekHeight + view.height
                }
            }
        }

    /**
     * Attaches BottomSheetBehavior to the root view and applies an initial state before
     * registering the callback, so that initial pass does not reach the host activity.
     */
    private fun createBehavior() {
        Timber.d("createBehavior()")

        binding?.root?.let {
            behavior = BottomSheetBehavior.from(it)
        }

        if (mShouldStartExpanded) {
            view?.let {
                // Expansion is delayed 600 ms on the animation timeline, presumably so the layout
                // is settled first; the flag is cleared right away so it fires only once.
                ViewCompat.postOnAnimationDelayed(it, {
                    setExpanded(true)
                }, 600L)
            }

            mShouldStartExpanded = false
        } else {
            // Exits early when no behavior exists.
            var state = behavior?.state ?: return
            // A sheet that is hidden but not dismissed is treated as collapsed. updateState only
            // runs the side effects for that state; it does not move the sheet.
            if (state == BottomSheetBehavior.STATE_HIDDEN && !AreenaApplication.miniPlayerDismissed.get()) {
                state = BottomSheetBehavior.STATE_COLLAPSED
            }
            updateState(state)
            Timber.d("createBehavior() state: %s", state)
        }

        behavior?.addBottomSheetCallback(bottomSheetCallback)
    }

    /**
     * Applies the side effects of a settled sheet state; dragging and settling are ignored here.
     */
    private fun updateState(newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                // Forcibly set volume back to 100%
                adjustRelativeVolume(1f)
                updateVisibilityState(1f)

                binding?.miniplayerExpanded?.onExpanded()

                mWasExpanded = true
                // The now-playing song is fetched only while expanded, because only the expanded
                // view shows it.
                maybeLoadNowPlayingInfoForItem(playableItem)
            }
            BottomSheetBehavior.STATE_COLLAPSED -> {
                // Collapsed is the normal visible state, so progress updates continue but
                // now-playing polling stops.
                ensureUpdater()
                adjustRelativeVolume(1f)
                updateVisibilityState(0f)

                binding?.miniplayerExpanded?.onCollapsed()

                mWasExpanded = false
                stopRefreshingNowPlayingData()
            }
            BottomSheetBehavior.STATE_HIDDEN -> {
                stopUpdater()
                // Every hide marks the player dismissed app-wide. Only a hide the user caused, not
                // one flagged as programmatic, goes on to dismiss playback and stop the player
                // service.
                AreenaApplication.miniPlayerDismissed.set(true)
                if (!mProgrammaticallyHidden) {
                    dismiss()
                    stopService()
                }
                stopRefreshingNowPlayingData()
            }
        }
    }

    /**
     * Maps the sheet position to the two views. For example, 0.3 gives the collapsed bar alpha
     * 0.7, the expanded view alpha 0.3, and the overlay alpha 0.3 times overlayMaxAlpha.
     */
    private fun updateVisibilityState(dragState: Float) {
        // TODO: Figure out a better way to do this
        if (dragState <= 0f) {
            binding?.miniplayerCollapsed?.root?.visibility = View.VISIBLE
            binding?.miniplayerCollapsed?.root?.alpha = 1.0f
            binding?.miniplayerExpanded?.alpha = 0.0f
            binding?.miniplayerExpanded?.visibility = View.GONE
        } else if (dragState >= 0f && dragState < 1f) {
            binding?.miniplayerCollapsed?.root?.visibility = View.VISIBLE
            binding?.miniplayerExpanded?.visibility = View.VISIBLE
            binding?.miniplayerCollapsed?.root?.alpha = 1 - dragState
            binding?.miniplayerExpanded?.alpha = dragState
        } else {
            binding?.miniplayerCollapsed?.root?.visibility = View.INVISIBLE
            binding?.miniplayerCollapsed?.root?.alpha = 0.0f
            binding?.miniplayerExpanded?.alpha = 1.0f
            binding?.miniplayerExpanded?.visibility = View.VISIBLE
        }

        if (overlayMaxAlpha > 0f) {
            // The overlay is shown only above the collapsed position and is gone when the sheet is
            // collapsed or hidden.
            overlay?.visibility = if (dragState > 0f) View.VISIBLE else View.GONE
            overlay?.alpha = dragState * overlayMaxAlpha
        }
    }

    private fun pause() {
        sendPlayerCommandEvent(PlayerCommandEvent(2))
    }

    /**
     * When something is playing, it pauses and offers undo through a snackbar: the activity's own
     * when the host is an AppUiActivity, otherwise a local one. When nothing is playing, it stops
     * the controller directly.
     */
    private fun dismiss() {
        if (isPlaying()) {
            pause()
            if (activity is AppUiActivity) {
                (activity as AppUiActivity).showMiniPlayerSnackBar()
            } else {
                binding?.root?.let {
                    context?.let { ctx ->
                        Snackbar.make(it, ctx.getString(R.string.playback_stopped), Snackbar.LENGTH_LONG)
                                .setAction(ctx.getString(R.string.cancel)) { continuePlaying() }
                                .addCallback(object : Snackbar.Callback() {
                                    override fun onDismissed(snackbar: Snackbar, event: Int) {
                                        // Any dismissal other than the Cancel action clears the
                                        // current item and stops. Cancel resumes through
                                        // continuePlaying instead.
                                        if (event != DISMISS_EVENT_ACTION) {
                                            dismissPlaying()
                                        }
                                        snackbar.removeCallback(this)
                                    }
                                })
                                .show()
                    }
                }
            }
        } else {
            stop()
        }
    }

    fun continuePlaying() {
        // Brings the hidden sheet back to collapsed before sending command code 1 to the
        // controller.
        behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        sendPlayerCommandEvent(PlayerCommandEvent(1))
    }

    fun dismissPlaying() {
        // Clear it
        getCurrentController()?.queueManager?.clearCurrent()

        stop()

        binding?.miniplayerExpanded?.onDismissed()
    }

    private fun sendPlayerCommandEvent(event: PlayerCommandEvent) {
        // No-op when there is no controller or no current queue item; the controller is looked up
        // again for the call.
        getCurrentController()?.queueManager?.current?.let { item ->
            getCurrentController()?.mediaController?.onPlayerCommandEvent(event, item)
        }
    }

    private fun updateMiniPlayerState() {
        getCurrentController()?.let { controller ->
            val isVideo = (controller as? AreenaPlayerService)?.playableItem?.isVideo ?: false
            // && binds tighter than ||, so the flag is (inactive and no current item) or video. A
            // playing video therefore still counts as dismissed, leaving the sheet hidden.
            AreenaApplication.miniPlayerDismissed.set(!controller.isActive && currentMediaInfo == null || isVideo)
        }
    }

    private fun stop() {
        Timber.d("LIFECYCLE stop current controller %s", getCurrentController())
        getCurrentController()?.stop()
    }

    /**
     * A null playable item only passes through the cast branch, because isVideo == false is false
     * for null.
     */
    private fun adjustRelativeVolume(vol: Float) {
        // If the media item is audio or a media item is being cast, then volume is safe to adjust
        val service = AreenaApplication.getApplication().areenaPlayerService
        service?.apply {
            if (service.playableItem?.isVideo == false || service.isCastConnectedOrConnecting) {
                service.adjustRelativeVolume(vol)
            }
        }
    }

    override fun getCurrentPositionFromController(): Int {
        // -1 means no controller; onUpdate and currentPosition treat negative values as unknown.
        return getCurrentController()?.mediaController?.currentPosition ?: -1
    }

    /**
     * Preset minutes go to setSleepTimer, -1 stops the timer, and the end-of-episode entry
     * computes its own duration. The base class result is returned in every case.
     */
    public override fun onContextItemSelected(item: MenuItem): Boolean {
        Timber.d("onContextItemSelected item: %s", item.itemId)
        when (item.itemId) {
            R.id.action_sleep_timer_5min
                -> setSleepTimer(5)
            R.id.action_sleep_timer_10min
                -> setSleepTimer(10)
            R.id.action_sleep_timer_30min
                -> setSleepTimer(30)
            R.id.action_sleep_timer_60min
                -> setSleepTimer(60)
            R.id.action_sleep_timer_end_of_episode
                -> {
                handleSleepTimerEndOfEpisodeSelected()
            }
            R.id.action_sleep_timer_stop
                -> setSleepTimer(-1)
        }
        return super.onContextItemSelected(item)
    }

    /**
     * The live branch starts the media controller, then takes progressMillis plus one minute and
     * converts it to seconds: 600000 ms becomes 660000 and then 660, passed with isLive set. The
     * on-demand branch passes the remaining time, so 1800000 minus 600000 ms gives 1200 seconds.
     */
    private fun handleSleepTimerEndOfEpisodeSelected() {
        var timeInSeconds: Long
        if (liveTransmissions?.getCurrent() != null) {
            getCurrentController()?.mediaController?.start()

            val current = liveTransmissions?.getCurrent()
            val timeSinceStart = current!!.progressMillis
            timeInSeconds = timeSinceStart + TimeUnit.MINUTES.toMillis(1)

            analyticsHelper.sendHiddenEvent("areena.sleep-timer.start.end-of-episode.live")

            setSleepTimerEndOfEpisode(timeInSeconds / 1000, true)
        } else {
            timeInSeconds = (duration - currentPosition).toLong() / 1000

            analyticsHelper.sendHiddenEvent("areena.sleep-timer.start.end-of-episode")

            setSleepTimerEndOfEpisode(timeInSeconds, false)
        }
    }

    /**
     * Minutes become seconds, so 30 gives 1800. Nothing happens, not even the analytics event,
     * when the current controller has no sleep timer controller.
     */
    private fun setSleepTimer(timeInMinutes: Long) {
        getSleepTimerController()?.let {
            if (timeInMinutes != -1L) {
                analyticsHelper.sendHiddenEvent("areena.sleep-timer.start.$timeInMinutes")
                it.setTimer(TimeUnit.MINUTES.toSeconds(timeInMinutes))
            } else {
                analyticsHelper.sendHiddenEvent("areena.sleep-timer.stop")
                it.stopTimer()
            }
        }
    }

    private fun setSleepTimerEndOfEpisode(timeInSeconds: Long, isLive: Boolean) {
        getSleepTimerController()?.setTimerEndOfEpisode(timeInSeconds, isLive)
    }

    private fun getSleepTimerController(): SleepTimerController? {
        return getCurrentController()?.sleepTimerController
    }

    /**
     * Resolves the current queue item into a card on the main thread and falls back to the raw
     * item when the card is null. The reloader is stopped because a new schedule response restarts
     * it. completeCallback runs from onNext, even when there is no item.
     */
    private fun rebindPlayableItem(completeCallback: () -> Unit) {
        unsubscribeFromFullCard()
        fullCardSubscription = getFullCardForCurrentItem()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ErrorIgnoringSimpleObserver<ViewModelCard>() {
                    override fun onNext(card: ViewModelCard?) {
                        playableItem = card ?: currentMediaInfo

                        stopReloader()

                        // Covers the case where the item changes while the sheet is already
                        // expanded and updateState will not run again.
                        if (behavior != null && behavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                            maybeLoadNowPlayingInfoForItem(playableItem)
                        }

                        mExpirationDateTime = null

                        playableItem?.let { item ->
                            if (item.id == null || activity == null || !isAdded) {
                                liveTransmissions = null
                                updateInfo()
                            } else {
                                // Live audio shows a stop icon rather than a pause icon while it
                                // plays.
                                pauseDrawable = if ((item.isLive && item.isVideo == false)) {
                                    resources.getDrawable(R.drawable.cast_ic_mini_controller_stop)
                                } else {
                                    resources.getDrawable(R.drawable.cast_ic_mini_controller_pause)
                                }
                                updatePlayPause()
                                // Only live, non-webcast audio fetches a schedule, and its info is
                                // bound when that response arrives. All other items bind right
                                // away with no transmissions.
                                if (item.isLive && !item.isWebcast && item.isVideo == false) {
                                    binding?.miniplayerExpanded?.setCard(item as? ViewModelCard)
                                    item.id?.let { subscribeToLiveInfo(it) }
                                } else {
                                    binding?.miniplayerExpanded?.setCard(item as? ViewModelCard)
                                    liveTransmissions = null
                                    updateInfo()
                                }
                            }
                        }

                        completeCallback()
                    }
                })
    }

    override fun showNowPlayingInfoForChannel(id: String) {
        NowPlayingDialogFragment.newInstance(id).show(childFragmentManager, TAG_BLUR)
    }

    /**
     * Only cards that report now-playing data and have an id are polled, and a subscription still
     * active for the same id is reused. Any other item clears the shown song.
     */
    private fun maybeLoadNowPlayingInfoForItem(mediaInfo: ICommonMediaInfo?) {
        if (mediaInfo is ViewModelCard && mediaInfo.hasNowPlaying() && mediaInfo.id != null) {
            val sub = npSubMap.get(mediaInfo.id)
            if (sub != null && !sub.isUnsubscribed) {
                return
            }

            mediaInfo.id?.let { loadNowPlayingForChannel(it) }
        } else {
            stopRefreshingNowPlayingData()
            binding?.nowPlayingItem = null
        }
    }

    private fun loadNowPlayingForChannel(id: String) {
        stopRefreshingNowPlayingData()

        // No scheduler is set here, so onNext runs on whatever thread the provider's observable
        // emits on.
        val sub = songProvider.getCurrentSongObservable(id)
                .subscribe(object : ErrorIgnoringSimpleObserver<Song>() {
                    override fun onNext(song: Song?) {
                        Timber.d("loadNowPlayingForChannel(): %s", song)

                        song?.let {
                            setNowPlayingSong(song)
                        }
                    }

                    override fun onError(e: Throwable) {
                        Timber.e(e, "loadNowPlayingForChannel() error")
                        super.onError(e)
                    }
                })
        // Also stored in the one-entry map, which lets maybeLoadNowPlayingInfoForItem detect that
        // this channel is already being polled.
        nowPlayingSubscription = sub

        npSubMap.put(id, sub)
    }

    private fun stopRefreshingNowPlayingData() {
        // The map entry stays but is unsubscribed, so the next expand on this channel loads it
        // again.
        nowPlayingSubscription?.unsubscribe()
    }

    private fun unsubscribe() {
        unsubscribeFromLiveCard()
        unsubscribeFromFullCard()
    }

    private fun unsubscribeFromLiveCard() {
        liveCardSubscription?.unsubscribe()
        // Clear reference.
        liveCardSubscription = null
    }

    private fun unsubscribeFromFullCard() {
        fullCardSubscription?.unsubscribe()
        // Clear reference.
        fullCardSubscription = null
    }

    /**
     * A schedule with an expiration time stores it and restarts the reloader inside map, before
     * the cards are delivered.
     */
    private fun subscribeToLiveInfo(id: String) {
        unsubscribeFromLiveCard()
        liveCardSubscription = appUiService.readScheduleById(id, emptyMap())
                .map { listPage ->
                    // Refresh
                    if (listPage.expirationDateTime != null) {
                        mExpirationDateTime = listPage.expirationDateTime
                        startReloader()
                    }

                    listPage.data
                }
                .subscribe(object : ErrorIgnoringSimpleObserver<List<ViewModelCard>>() {
                    override fun onNext(viewModelCards: List<ViewModelCard>) {
                        var transmissions: Transmissions? = null
                        if (viewModelCards.isNotEmpty()) {
                            // Each card contributes its first transmission. Lists.transform gives
                            // a lazy view, and an empty list leaves liveTransmissions null.
                            val transmissionsList = Lists.transform(viewModelCards) { card -> card?.transmissions?.get(0) }
                            transmissions = Transmissions(transmissionsList)
                        }
                        liveTransmissions = transmissions
                        updateInfo()
                    }
                })
    }

    /**
     * Pushes the item and transmissions into both the data binding and the expanded view, then
     * refreshes the background.
     */
    private fun updateInfo() {
        binding?.mediaInfo = playableItem
        binding?.liveTransmissions = liveTransmissions
        binding?.miniplayerExpanded?.updateItemInfo(playableItem, liveTransmissions)
        loadBackground(playableItem, liveTransmissions)
    }

    /**
     * While playing, shows pause (or stop for live audio) and hides the close button. Otherwise it
     * shows play and offers close, so the user can dismiss the stopped player.
     */
    fun updatePlayPause() {
        if (isPlaying()) {
            pauseDrawable?.let {
                val drawable = DrawableCompat.wrap(it)
                binding?.miniplayerCollapsed?.miniplayerPlayPauseView?.setImageDrawable(drawable)
            }
            binding?.miniplayerCollapsed?.closeMiniPlayerWrapper?.visibility = View.GONE
        } else {
            // Setup Play state
            playDrawable?.let {
                val drawable = DrawableCompat.wrap(it)
                binding?.miniplayerCollapsed?.miniplayerPlayPauseView?.setImageDrawable(drawable)
            }
            binding?.miniplayerCollapsed?.closeMiniPlayerWrapper?.visibility = View.VISIBLE
        }
    }

    /**
     * Returns true only when an expanded sheet was collapsed, letting the caller know the request
     * was handled.
     */
    override fun tryCollapse(): Boolean {
        Timber.d("tryCollapse()")
        if (behavior != null && behavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            return true
        } else {
            return false
        }
    }

    /**
     * Restores the sheet state when not dismissed and hides it otherwise; only the hide path uses
     * keepState false.
     */
    private fun checkVisibility() {
        if (!AreenaApplication.miniPlayerDismissed.get()) {
            setVisibility(true, true)
        } else {
            setVisibility(false, false)
        }
    }

    /**
     * Showing is refused when nothing can play or the player was dismissed. Any request during
     * dragging or settling is ignored, the updater included.
     */
    override fun setVisibility(visible: Boolean, keepState: Boolean) {
        // If we want to make it visible and we don't have a current controller, do nothing because there is nothing
        // playing.
        if (visible && (getCurrentController() == null || AreenaApplication.miniPlayerDismissed.get())) {
            return
        }

        // Bottom sheet states
        val state = behavior?.state

        if (state == BottomSheetBehavior.STATE_DRAGGING || state == BottomSheetBehavior.STATE_SETTLING) {
            // Do nothing...
            return
        }

        // Make sure that if we want to make it visible and not change the state, the state is not hidden
        val stateNoChange = if (visible) state != BottomSheetBehavior.STATE_COLLAPSED && state != BottomSheetBehavior.STATE_EXPANDED else state != BottomSheetBehavior.STATE_HIDDEN
        if (!keepState || stateNoChange) {
            if (visible) {
                behavior?.state = if (!mWasExpanded) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_EXPANDED

                // No item was ever bound, so it is resolved now. A null result hides the sheet
                // again through updatePlayingItem.
                if (playableItem == null) {
                    updatePlayingItem(true)
                }
            } else {
                // Flagged so the callback's STATE_HIDDEN handling does not pause or stop playback.
                mProgrammaticallyHidden = true
                behavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }
            Timber.d("setVisibility() behavior.state: %s", behavior?.state)
        }

        if (visible) {
            ensureUpdater()
        } else {
            stopUpdater()
        }
    }

    override fun setShouldStartExpanded() {
        mShouldStartExpanded = true
    }

    override fun setExpanded(expanded: Boolean) {
        Timber.d("setExpanded() %s", expanded)
        behavior?.state = if (expanded) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
    }

    /**
     * Starts the updater only when it is idle; startUpdater always restarts it.
     */
    private fun ensureUpdater() {
        if (!progressUpdater.isRunning) {
            startUpdater()
        }
    }

    private fun startUpdater() {
        stopUpdater()

        progressUpdater.startUpdater(this, 500, 0)
    }

    private fun stopUpdater() {
        progressUpdater.stopUpdater()
    }

    @Subscribe
    fun onMediaStateChangedEvent(event: MediaStateChangedEvent) {
        // Handles state codes by effect: 0 marks a pause, 1 clears the programmatic hide and may
        // auto-expand, and 11 re-resolves the item. Every event, including unhandled codes, ends
        // by re-checking visibility and the play/pause icon.
        Timber.d("onMediaStateChangedEvent() state: %s", event.state)

        when (event.state) {
            0 -> wasPaused = true
            1 -> {
                mProgrammaticallyHidden = false
                // The dismissed flag follows whether playContext equals 1.
                val isVisuals = event.playContext == 1
                val info = currentMediaInfo
                if (info != null && info.isLive
                        && currentMediaInfo?.isVideo == false) {
                    // Live audio auto-expands only when playback is fresh, not resumed and not
                    // following a state-0 event.
                    if (!event.resumed && !wasPaused) {
                        setExpanded(true)
                    }
                }
                AreenaApplication.miniPlayerDismissed.set(isVisuals)
                wasPaused = false
            }
            11 -> {
                updatePlayingItem(true)
                wasPaused = false
            }
            else -> {
            }
        }
        checkVisibility()
        updatePlayPause()
    }

    /**
     * Returns the cached card when the current item's id is cached. Otherwise it asks the provider
     * when there is an id, and emits null when there is no controller, no current item or no id.
     */
    private fun getFullCardForCurrentItem(): Observable<ViewModelCard?> {
        val mediaInfo = currentMediaInfo
        if (mediaInfo != null) {
            val cachedCard = mItemCache.get(mediaInfo.id)
            if (cachedCard != null) {
                return Observable.just(mItemCache.get(mediaInfo.id))
            } else if (mediaInfo.id != null) {
                Timber.d("Loading full card data")
                return episodeInfoProvider.getSingleCardForMiniPlayer(mediaInfo)
            }
        }

        // Otherwise return null
        return Observable.just(null as ViewModelCard?)
    }

    /**
     * Clears the shown song first so a stale one does not stay on screen while the new item loads.
     */
    private fun updatePlayingItem(hideIfNoItem: Boolean) {
        // Clear
        binding?.nowPlayingItem = null

        rebindPlayableItem {
            if (hideIfNoItem) {
                // With hideIfNoItem, the dismissed flag becomes whether the rebind produced no
                // item, and checkVisibility then shows or hides the sheet to match.
                mProgrammaticallyHidden = true
                AreenaApplication.miniPlayerDismissed.set(playableItem == null)
            }
            checkVisibility()
        }
    }

    private fun handleAudioServiceConnectionChange(connected: Boolean) {
        Timber.d("handleAudioServiceConnectionChange connected %s", connected)
        // The connected value is only logged. Visibility depends on the item type and the cast
        // connection, and updatePlayingItem may then override it.
        val isVideo = currentMediaInfo?.isVideo ?: false
        if (isVideo || castController.isCastConnectedOrConnecting) {
            setVisibility(true, true)
        } else {
            setVisibility(false, true)
        }

        updatePlayingItem(true)
        handleQueueChange()
    }

    private fun handleCastConnectionChange(connected: Boolean) {
        Timber.d("handleCastConnectionChange connected %s", connected)
        // Connecting a cast session un-dismisses the player and disconnecting dismisses it, before
        // the item is resolved again.
        AreenaApplication.miniPlayerDismissed.set(!(connected))
        updatePlayingItem(true)
        handleQueueChange()
    }

    private fun handleQueueChange() {
        binding?.miniplayerExpanded?.handleQueueChange()
    }

    @Subscribe
    fun onAudioServiceStateEvent(event: AudioServiceStateEvent) {
        handleAudioServiceConnectionChange(event.connected)
    }

    @Subscribe
    fun onCastStateEvent(event: CastStateEvent) {
        binding?.miniplayerExpanded?.binding?.isCasting = event.connected
        handleCastConnectionChange(event.connected)
    }

    private fun changeSleepTimerControlsVisibility(isChromeCastConnected: Boolean) {
        binding?.miniplayerExpanded?.binding?.isCasting = isChromeCastConnected
        // Disable item if not enabled
        if (getCurrentController() != null && getSleepTimerController() != null) {
            // Runs only when a controller with a sleep timer controller exists; otherwise the
            // control keeps its previous enabled state.
            binding?.miniplayerExpanded?.binding?.miniplayerControls?.setSleepTimerEnabled(getSleepTimerController()?.isEnabled ?: false)
        }
    }

    override fun onUpdate() {
        val currentPosition = currentPosition
        // A negative controller position gives a bar out of 100, so a live transmission progress
        // of 40 shows as 40 of 100. Otherwise the controller's duration is the maximum.
        binding?.progressMax = if (getCurrentPositionFromController() < 0) 100 else duration
        binding?.progressProgress = currentPosition
        binding?.miniplayerExpanded?.updateUI(duration, currentPosition)
    }

    override val currentMediaInfo: ICommonMediaInfo?
        get() {
            return getCurrentController()?.queueManager?.current
        }

    override val duration: Int
        get() = getCurrentController()?.mediaController?.duration ?: -1

    override val currentPosition: Int
        get() {
            // Falls back to the current live transmission's progress only when the controller
            // reports no position and the item is live.
            var position = getCurrentPositionFromController()
            if (position < 0 && playableItem?.isLive == true) {
                liveTransmissions?.getCurrent()?.let { position = it.progress }
            }
            return position
        }

    override fun isPlaying(): Boolean {
        return getCurrentController()?.mediaController?.isPlaying ?: false
    }

    val isExpanded: Boolean
        get() = behavior != null && behavior?.state == BottomSheetBehavior.STATE_EXPANDED

    private fun getCurrentController(): IMiniPlayerControl? {
        // A connected cast session takes precedence. Otherwise the player service is returned,
        // which may be null when it is not running.
        return if (castController.isCastConnected) {
            castController
        } else {
            AreenaApplication.getApplication().areenaPlayerService
        }
    }

    /**
     * Reuses an existing tagged CastSubControlFragment or creates one, adds it only when it is not
     * yet added, and lets it fill the expanded toolbar's menu before the commit.
     */
    private fun addSubtitleControls() {
        Timber.d("adding sub controls")
        (childFragmentManager?.beginTransaction()?.apply {
            var fragment: Fragment? = childFragmentManager?.findFragmentByTag(TAG_CAST_SUB_CONTROL_FRAG)

            // First check to see if the fragment is there already
            if (fragment == null) {
                fragment = CastSubControlFragment.newInstance(false)
            }

            if (fragment != null && !fragment.isAdded) {
                add(fragment, TAG_CAST_SUB_CONTROL_FRAG)
            }

            val menu = (binding?.miniplayerExpanded?.toolbar)?.menu
            if (menu != null) {
                (fragment as? CastSubControlFragment)?.prepareMenu(menu)
            }

            commit()
        })
    }

    private fun removeSubtitleControls() {
        (childFragmentManager?.beginTransaction()?.apply {
            val fragment = childFragmentManager?.findFragmentByTag(TAG_CAST_SUB_CONTROL_FRAG)

            // Remove subtitle controls if fragment is added
            if (fragment != null && fragment.isAdded) {
                remove(fragment)
            }
            commitAllowingStateLoss()
        })
    }

    /**
     * Kept in a field so the target stays referenced for the duration of the Picasso load.
     */
    private val bgTarget = object : ImageTargetAdapter() {
        override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {

            // Palette generation runs on the computation scheduler. The light muted swatch is
            // preferred, then the light vibrant one, and the colour is applied on the main thread.
            Observable.fromCallable {
                val palette = Palette.from(bitmap).generate()
                // Check Muted Swatch first
                val swatch = Optional.fromNullable(palette.lightMutedSwatch)
                        .or(Optional.fromNullable(palette.lightVibrantSwatch))
                        .orNull()

                if (swatch != null) {
                    return@fromCallable swatch.rgb
                } else {
                    return@fromCallable null as Int?
                }
            }
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : ErrorIgnoringSimpleObserver<Int>("QIF") {
                        override fun onNext(aColor: Int?) {
                            binding?.miniplayerExpanded?.updateBgColor(aColor!!)
                        }
                    })
        }
    }

    /**
     * A card with a colour string uses that colour, and an unparseable one falls back to black.
     * Otherwise the background image is resolved from the item and the current transmission and
     * loaded into bgTarget.
     */
    private fun loadBackground(item: ICommonMediaInfo?, liveItem: Transmissions?) {
        // If there's a color, apply
        if (item is ViewModelCard && !TextUtils.isEmpty(item.color)) {
            var color = Color.BLACK
            try {
                color = Color.parseColor(item.color)
            } catch (iae: IllegalArgumentException) {
                // Ignore
            }

            binding?.miniplayerExpanded?.updateBgColor(color)
        } else {
            val bgImage = Utils.resolveImageAttrsFromMediaAndLiveInfo(item, liveItem?.getCurrent())
            val imageUrl = ImageService.getImageUrlFromImage(bgImage, picassoAttributesProvider.largeAttributesMap)
            Picasso.with(context).load(imageUrl).into(bgTarget)
        }
    }

    private fun startReloader() {
        // Does nothing without an expiration time, which is the case for every item that has no
        // schedule response.
        mExpirationDateTime?.let { time ->
            viewReloader.startReloader(this, time)
        }
    }

    private fun stopReloader() {
        viewReloader.stopReloader()
    }

    override fun onReload(tag: String) {
        // Re-resolves the item, which re-fetches the schedule for a live channel.
        rebindPlayableItem({})
    }

    private fun setNowPlayingSong(song: Song) {
        binding?.nowPlayingItem = song
    }

    fun setFullScreenParent(fullScreenParent: Boolean) {
        binding?.fullScreenParent = fullScreenParent
    }

    /**
     * The host activity may implement this to follow creation, state changes and sliding of the
     * sheet; each call site checks for it with an is-check first.
     */
    interface MiniPlayerStateListener {
        fun onMiniPlayerCreated()

        fun onMiniPlayerStateChanged(bottomSheetState: Int)

        fun onMiniPlayerSlide(offset: Float)

        fun showMiniPlayerSnackBar()
    }

    companion object {

        const val TAG = "miniplayer"
        const val TAG_BLUR = "blur-dialog"
        private const val TAG_CAST_SUB_CONTROL_FRAG = "CastSubControlFragment"

        @JvmStatic
        fun newInstance(peekHeight: Int): MiniPlayerFragment {
            val fragment = MiniPlayerFragment()
            val args = Bundle()
            args.putInt("peekHeight", peekHeight)
            fragment.arguments = args
            return fragment
        }
    }
}
