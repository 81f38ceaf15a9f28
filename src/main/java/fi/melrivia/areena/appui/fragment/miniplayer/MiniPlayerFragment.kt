/*
 * Runs the mini player as a bottom sheet whose state drives playback: dragging it between
 * collapsed and hidden lowers the playback volume, hiding it pauses with an undo snackbar or stops
 * the controller, and expanding it turns on a back-press handler that collapses it again. Each
 * sheet change goes through sheetCallback into applySheetState and updateFade, which write flags
 * and progress values into the activity-scoped MiniPlayerViewModel that the layout binds to. Each
 * change is also reported to a host activity that implements MiniPlayerListener. onViewCreated
 * restores the last sheet state kept in that view model, onResume matches the sheet to
 * PlaybackManager's miniPlayerVisible and starts a 500 ms polling loop, and onStart/onStop own the
 * subscription to the event bus.
 */
package fi.melrivia.areena.appui.fragment.miniplayer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import click.DispatchRunnable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.yle.webtv.R
import rx.schedulers.Schedulers
import fi.melrivia.areena.BaseApplication
import fi.melrivia.areena.appui.ExpirationReloader
import fi.melrivia.areena.appui.activity.AppUiActivity
import fi.melrivia.areena.appui.activity.MiniPlayerSnackbarCallback
import fi.melrivia.areena.appui.fragment.AppUiFragment
import fi.melrivia.areena.dagger.AppComponentProvider
import fi.melrivia.areena.databinding.FragmentMiniPlayerBinding
import fi.melrivia.areena.event.RxBus
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.player.PlaybackManager
import fi.melrivia.areena.util.argument
import kotlinx.coroutines.launch
import timber.log.Timber
import playback.PlaybackAction
import playback.PlaybackCommand
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class MiniPlayerFragment : AppUiFragment(), ExpirationReloader.ReloadCallback {

    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses assume the view exists.
     */
    var binding: FragmentMiniPlayerBinding? = null

    var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    var peekHeight: Int by argument()
    /**
     * Remembered across pause and resume so onResume can restore expanded rather than collapsed.
     */
    private var expanded = false
    /**
     * Set by onResume just before it hides the sheet itself, so the STATE_HIDDEN that follows
     * skips the pause, snackbar and stop steps meant for a user-driven hide.
     */
    private var hiding = false
    private var busSubscription: Subscription? = null
    private var backCallback: OnBackPressedCallback? = null
    var suppressed = false
    var restorePending = false
    /**
     * Optional view whose alpha follows the slide offset; nothing is faded while fadeAlpha stays
     * 0.
     */
    var fadingView: View? = null
    var fadeAlpha = 0f

    /**
     * Scoped to the activity, so the view model and its saved sheet state outlive this fragment's
     * view.
     */
    val viewModel: MiniPlayerViewModel by activityViewModels()
    private val tracker = ExpirationReloader("miniplayer-fragment")

    /**
     * MediaStateHandler keeps these: a pause remembered until the next start, and a flag that
     * stops the next start from expanding live audio.
     */
    var wasPaused = false
    var skipAutoExpand = false

    @Inject
    lateinit var miniplayerBus: RxBus

    @Inject
    lateinit var playbackManager: PlaybackManager

    @Inject
    lateinit var appUiService: fi.melrivia.areena.apiservices.service.AppUiService

    @Inject
    lateinit var episodeInfoProvider: fi.melrivia.areena.provider.EpisodeInfoProvider

    @Inject
    lateinit var songProvider: fi.melrivia.areena.provider.SongProvider

    @Inject
    lateinit var castController: fi.melrivia.areena.cast.AbstractCastController

    @Inject
    lateinit var picassoAttributesProvider: fi.melrivia.areena.provider.PicassoAttributesProvider

    override fun handleInjection() {
        AppComponentProvider.appComponent.inject(this)
    }

    /**
     * Implemented optionally by the host activity; every call site casts with as?, so an activity
     * without it gets no notifications.
     */
    interface MiniPlayerListener {
        fun onMiniPlayerStateChanged(newState: Int)
        fun onMiniPlayerSlide(slideOffset: Float)
        fun onMiniPlayerReady()
    }

    private val sheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                if (slideOffset <= 0) {
                    // Between collapsed (0) and hidden (-1), the volume falls with the drag, e.g.
                    // offset -0.4 gives volume 0.6; upward drags leave it unchanged.
                    MiniPlayerViewModel.setPlaybackVolume(1 + slideOffset)
                }
                updateFade(slideOffset)
                (activity as? MiniPlayerListener)?.onMiniPlayerSlide(slideOffset)
            }

            override fun onStateChanged(view: View, newState: Int) {
                Timber.d("onStateChanged() newState: %s", newState)
                view.post(DispatchRunnable(view, 3))
                // The sheet state is applied before the activity is notified, so listeners already
                // see the updated view model.
                applySheetState(newState)
                (activity as? MiniPlayerListener)?.onMiniPlayerStateChanged(newState)
            }
        }

    fun stopPlayback() {
        val playbackManager = viewModel.playbackManager
        // The queue's current item is cleared and the mini player is marked invisible first, so
        // stopping reports nothing further.
        playbackManager.stopPlayback()
        Timber.d("LIFECYCLE stop current controller %s", playbackManager.currentController)
        playbackManager.currentController?.stop()
    }

    /**
     * Hides the mini player for good: playback stops and nothing is current any more.
     */
    fun hide() {
        stopPlayback()
    }

    fun onSnackbarDismissed() {
        hide()
    }

    fun currentMediaInfo(): ICommonMediaInfo? {
        return viewModel.playbackManager.queueManager?.current
    }

    private fun applySheetState(newState: Int) {
        // The last applied state is stored in the view model, and onViewCreated reads it back when
        // the view is recreated.
        viewModel.queueItems.set(newState)
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                MiniPlayerViewModel.setPlaybackVolume(1f)
                updateFade(1f)
                viewModel.artworkField.set(true)
                expanded = true
                // The back handler is enabled only while expanded, so back presses in other states
                // fall through to the activity.
                backCallback?.isEnabled = true
            }

            BottomSheetBehavior.STATE_COLLAPSED -> {
                MiniPlayerViewModel.setPlaybackVolume(1f)
                updateFade(0f)
                viewModel.artworkField.set(false)
                expanded = false
                backCallback?.isEnabled = false
            }

            BottomSheetBehavior.STATE_HIDDEN -> {
                // Runs only for hides the user caused; a hide started by onResume only clears the
                // flag below.
                if (!hiding) {
                    if (viewModel.isPlaying.value == true) {
                        viewModel.dispatchMediaControl(PlaybackCommand(PlaybackAction.PAUSE))
                        // Inside an AppUiActivity the snackbar anchors to the activity's root
                        // coordinator and targets the fragment tagged "miniplayer"; if no fragment
                        // has that tag, no snackbar is shown, although playback was still paused.
                        val activity = (activity as? AppUiActivity)
                        if (activity != null) {
                            val fragment = activity.supportFragmentManager
                                .findFragmentByTag("miniplayer") as? MiniPlayerFragment
                            if (fragment != null) {
                                Snackbar.make(activity.findViewById<View>(R.id.root_coordinator)!!, activity.getString(R.string.playback_stopped), Snackbar.LENGTH_LONG)
                                    .setAction(activity.getString(R.string.cancel)) { fragment.continuePlaying() }
                                    .addCallback(MiniPlayerSnackbarCallback(fragment))
                                    .show()
                            }
                        } else {
                            // Without an AppUiActivity host, the snackbar attaches to this
                            // fragment's own root.
                            Snackbar.make(binding!!.root, getString(R.string.playback_stopped), Snackbar.LENGTH_LONG)
                                .setAction(getString(R.string.cancel)) { continuePlaying() }
                                .addCallback(SnackbarDismissCallback(this))
                                .show()
                        }
                    } else {
                        val manager = viewModel.playbackManager
                        Timber.d("LIFECYCLE stop current controller %s", manager.currentController)
                        manager.currentController?.stop()
                    }

                    // The player service and the visibility flag are stopped for both the paused
                    // and the stopped branch.
                    val service = BaseApplication.instance.getPlayerService()
                    service?.stop()

                    expanded = false
                    viewModel.artworkField.set(false)
                    playbackManager.showMiniPlayer(false)
                }
                hiding = false
                backCallback?.isEnabled = false
            }
        }
    }

    /**
     * Maps the slide offset onto the bound fields. At 0 or below, volume and progress are 0 and
     * only the duration shows. Between 0 and 1 both values track the offset, e.g. 0.3 gives 0.3.
     * At 1 or above, artwork shows without the duration and both values are 1.
     */
    private fun updateFade(slideOffset: Float) {
        val durationField = viewModel.durationField
        val artworkField = viewModel.artworkField
        val playbackProgress = viewModel.playbackProgress
        val volume = viewModel.volume

        if (slideOffset <= 0) {
            volume.set(0f)
            playbackProgress.value = 0f
            artworkField.set(false)
            durationField.set(true)
        } else if (slideOffset >= 0f && slideOffset < 1f) {
            artworkField.set(true)
            durationField.set(true)
            volume.set(slideOffset)
            playbackProgress.value = slideOffset
        } else {
            durationField.set(false)
            artworkField.set(true)
            volume.set(1f)
            playbackProgress.value = 1f
        }
        // With fadeAlpha 0.6 and offset 0.5 the fading view is shown at alpha 0.3; at offset 0 or
        // below it is hidden.
        if (fadeAlpha > 0) {
            fadingView?.isVisible = slideOffset > 0
            fadingView?.alpha = slideOffset * fadeAlpha
        }
    }

    /**
     * Called by ExpirationReloader when a reload comes due; onDestroyView cancels any pending one
     * through tracker.
     */
    override fun onReload(tag: String) {
        viewModel.loadCurrentCard()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMiniPlayerBinding.inflate(
            inflater,
            container,
            false
        )
        return binding!!.root
    }

    /**
     * The Cancel action of the playback-stopped snackbar: the sheet comes back and playback
     * resumes.
     */
    fun continuePlaying() {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        viewModel.dispatchMediaControl(PlaybackCommand(PlaybackAction.PLAY))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback is removed before binding is cleared, so no later sheet event reaches a
        // destroyed view.
        bottomSheetBehavior?.removeBottomSheetCallback(sheetCallback)
        tracker.cancelReload()
        (activity as? MiniPlayerListener)?.onMiniPlayerStateChanged(BottomSheetBehavior.STATE_HIDDEN)

        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Both view model subscriptions stop while paused; onResume starts them again.
        viewModel.currentCardSubscription?.unsubscribe()
        viewModel.backgroundSubscription?.unsubscribe()
    }

    override fun onResume() {
        super.onResume()
        val mpvisible = playbackManager.miniPlayerVisible
        // Does nothing only when the mini player is marked visible but no controller exists.
        if (!mpvisible || viewModel.playbackManager.currentController != null && playbackManager.miniPlayerVisible) {
            val behaviorState = bottomSheetBehavior?.state
            var setState = behaviorState != BottomSheetBehavior.STATE_DRAGGING && behaviorState != BottomSheetBehavior.STATE_SETTLING
            val stateDiffers = if (mpvisible) {
                behaviorState != BottomSheetBehavior.STATE_EXPANDED && behaviorState != BottomSheetBehavior.STATE_COLLAPSED
            } else {
                behaviorState != BottomSheetBehavior.STATE_HIDDEN
            }
            // A hidden mini player is always (re)applied unless the sheet is moving
            setState = setState && (!mpvisible || stateDiffers)
            if (setState) {
                if (mpvisible) {
                    bottomSheetBehavior?.state =
                        if (expanded) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
                } else {
                    // hiding is set only when the sheet actually changes to hidden. If it were set
                    // while already hidden, no callback would clear it, and the next real hide
                    // would be ignored.
                    hiding = behaviorState != BottomSheetBehavior.STATE_HIDDEN
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                }
                Timber.d("setVisibility() behavior.state: %s", bottomSheetBehavior?.state)
            }
        }
        viewModel.loadCurrentCard()

        viewModel.backgroundSubscription?.unsubscribe()
        // Ticks every 500 ms on the computation scheduler, after a first delay of 500 ms, and runs
        // ModelStateUpdater on the main thread. The old subscription is dropped first, so only one
        // loop runs.
        viewModel.backgroundSubscription = Observable.interval(500, 500, TimeUnit.MILLISECONDS, Schedulers.computation())
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ModelStateUpdater(viewModel)::invoke,
                { throwable -> Timber.e(throwable) }
            )

        backCallback?.remove()
        // Re-registered on each resume and tied to the view lifecycle; it starts enabled only if
        // the sheet was expanded.
        backCallback = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, expanded) { tryCollapse() }
    }

    fun tryCollapse() {
        Timber.d("tryCollapse()")
        bottomSheetBehavior?.let {
            // Collapses only from expanded; in any other state the back press does nothing here.
            if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Bus events reach MediaStateHandler only between onStart and onStop.
        busSubscription = miniplayerBus.subscribeOnMainThread(MediaStateHandler(this))
    }

    override fun onStop() {
        super.onStop()
        busSubscription?.unsubscribe()
        busSubscription = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.lifecycleOwner = viewLifecycleOwner
        binding!!.setMiniPlayerViewModel(viewModel)

        // A tap on the collapsed row expands the sheet; the close button stops playback and hides
        // it.
        binding!!.setOnClickCollapsedMiniPlayer(BottomSheetClickListener(this, BottomSheetClickListener.MINI_PLAYER_CLICK))
        binding!!.setOnClickCloseMiniPlayer(View.OnClickListener {
            hide()
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        })

        Timber.d("createBehavior()")
        // BottomSheetBehavior.from throws unless the root is a CoordinatorLayout child with a
        // bottom sheet behavior.
        bottomSheetBehavior = BottomSheetBehavior.from(binding!!.root)

        // When restorePending is set, the sheet expands 600 ms after the next animation frame, and
        // the flag is cleared so this happens once.
        if (restorePending) {
            this.view?.let {
                ViewCompat.postOnAnimationDelayed(it, { bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED }, 600)
            }
            restorePending = false
        } else {
            val savedState = viewModel.queueItems.get()
            // A hidden sheet is shown collapsed again while the mini player is still active
            val state = if (savedState == BottomSheetBehavior.STATE_HIDDEN && playbackManager.miniPlayerVisible) {
                BottomSheetBehavior.STATE_COLLAPSED
            } else {
                savedState
            }
            // Applies the saved state's side effects to the fields and flags; the callback is
            // added only afterwards, so this restore is not reported to the activity.
            applySheetState(state)
            Timber.d("createBehavior() state: %s", state)
        }
        bottomSheetBehavior?.addBottomSheetCallback(sheetCallback)

        // Runs in the fragment's lifecycleScope, not the view's, so it lasts as long as the
        // fragment.
        lifecycleScope.launch { PlayDrawableSetupLambda(this@MiniPlayerFragment).invoke() }

        if (peekHeight != 0) {
            val peekHeight = peekHeight
            val mpRoot = binding!!.miniplayerCollapsed.root
            // Posted because the collapsed row has no height before layout.
            mpRoot.post { bottomSheetBehavior?.peekHeight = peekHeight + mpRoot.height }
        }

        lifecycleScope.launch { ObserveCollapseLambda(this@MiniPlayerFragment).invoke() }

        (activity as? MiniPlayerListener)?.onMiniPlayerReady()
    }

    companion object {
        /**
         * The peek height is passed in through the argument delegate; 0 leaves the sheet's peek
         * height unchanged.
         */
        fun newInstance(peekHeightValue: Int): MiniPlayerFragment {
            Timber.d("MiniPlayerFragment newInstance peekHeight=$peekHeightValue")
            return MiniPlayerFragment().apply {
                peekHeight = peekHeightValue
            }
        }
    }
}
