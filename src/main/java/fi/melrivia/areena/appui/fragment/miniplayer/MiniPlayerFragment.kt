package fi.melrivia.areena.appui.fragment.miniplayer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.widget.l1_2
import androidx.compose.ui.a_2
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.events.EventBus
import click.CancelClickListener
import click.DispatchRunnable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.yle.webtv.R
import com.yle.webtv.databinding.FragmentMiniPlayerBinding
import rx.schedulers.Schedulers
import dagger.hilt.android.AndroidEntryPoint
import errors.ErrorLogger
import fi.melrivia.areena.AreenaApplication
import fi.melrivia.areena.apiservices.service.RxCallWrapper
import fi.melrivia.areena.appui.ExpirationReloader
import fi.melrivia.areena.appui.activity.AppUiActivity
import fi.melrivia.areena.appui.activity.MiniPlayerClickListener
import fi.melrivia.areena.appui.activity.MiniPlayerSnackbarCallback
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.player.MiniPlayerController
import kotlinx.coroutines.launch
import timber.log.Timber
import playback.PlaybackAction
import playback.PlaybackCommand
import runnables.PeekHeightRunnable
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class MiniPlayerFragment : Fragment(), ExpirationReloader.ReloadCallback {

    private var binding: FragmentMiniPlayerBinding? = null

    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private var peekHeight: Int by a_2()
    private var expanded = false
    private var hiding = false
    private var busSubscription: Subscription? = null
    private var backCallback: OnBackPressedCallback? = null
    var suppressed = false
    var restorePending = false
    var fadingView: View? = null
    var fadeAlpha = 0f

    private val viewModel: MiniPlayerViewModel by activityViewModels()
    private val tracker = ExpirationReloader("miniplayer-fragment")

    @Inject
    lateinit var miniplayerBus: EventBus

    @Inject
    lateinit var playbackManager: MiniPlayerController

    interface MiniPlayerListener {
        fun onMiniPlayerStateChanged(newState: Int)
        fun onMiniPlayerSlide(slideOffset: Float)
        fun onMiniPlayerReady()
    }

    private val sheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Material reports slideOffset from -1 (hidden) through 0 (collapsed) to 1
                // (expanded), so dragging toward hidden fades playback volume linearly. For
                // example, an offset of -0.25 gives volume 0.75, and a fully hidden sheet gives 0.
                if (slideOffset <= 0) {
                    viewModel.setPlaybackVolume(1 + slideOffset)
                }
                updateFade(slideOffset)
                (activity as? MiniPlayerListener)?.onMiniPlayerSlide(slideOffset)
            }

            override fun onStateChanged(view: View, newState: Int) {
                Timber.d("onStateChanged() newState: %s", a_2.e(newState))
                view.post(DispatchRunnable(view, 3))
                applySheetState(newState)
                (activity as? MiniPlayerListener)?.onMiniPlayerStateChanged(newState)
            }
        }

    fun stopPlayback() {
        val playbackManager = viewModel.playbackManager
        // Analytics are cleared before stop and the mini player is marked invisible first, so
        // stopping reports nothing further.
        playbackManager.currentController?.analytics?.clear()
        playbackManager.isMiniPlayerVisible = false
        Timber.d("LIFECYCLE stop current controller %s", playbackManager.currentController)
        playbackManager.currentController?.stop()
    }

    fun currentMediaInfo(): ICommonMediaInfo? {
        return viewModel.playbackManager.currentDetails?.current()
    }

    private fun applySheetState(newState: Int) {
        // The latest sheet state is stored in the view model so onViewCreated can restore it after
        // the view is recreated.
        viewModel.queueItems.set(newState)
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                viewModel.setPlaybackVolume(1f)
                updateFade(1f)
                viewModel.artworkField.set(true)
                expanded = true
                backCallback?.isEnabled = true
            }

            BottomSheetBehavior.STATE_COLLAPSED -> {
                viewModel.setPlaybackVolume(1f)
                updateFade(0f)
                viewModel.artworkField.set(false)
                expanded = false
                backCallback?.isEnabled = false
            }

            BottomSheetBehavior.STATE_HIDDEN -> {
                // onResume sets hiding before it hides the sheet itself, so that hide skips the
                // pause, snackbar and service stop. The back callback is still disabled either
                // way.
                if (!hiding) {
                    if (viewModel.isPlaying.value == true) {
                        viewModel.dispatchMediaControl(PlaybackCommand(PlaybackAction.PAUSE))
                        val activity = (activity as? AppUiActivity)
                        // Inside AppUiActivity the snackbar anchors to the activity's root
                        // coordinator and targets the fragment tagged "miniplayer". If no such
                        // fragment is found, no snackbar is shown.
                        if (activity != null) {
                            val fragment = activity.supportFragmentManager
                                .findFragmentByTag("miniplayer") as? MiniPlayerFragment
                            if (fragment != null) {
                                Snackbar.make(activity.binding!!.rootCoordinator, activity.getString(R.string.playback_stopped), Snackbar.LENGTH_LONG)
                                    .setAction(activity.getString(R.string.cancel), MiniPlayerClickListener(fragment, 0))
                                    .addCallback(MiniPlayerSnackbarCallback(fragment))
                                    .show()
                            }
                        } else {
                            Snackbar.make(binding!!.root, getString(R.string.playback_stopped), Snackbar.LENGTH_LONG)
                                .setAction(getString(R.string.cancel), CancelClickListener(this, 2))
                                .addCallback(PlaybackStoppedSnackbarCallback(this))
                                .show()
                        }
                    } else {
                        val manager = viewModel.playbackManager
                        Timber.d("LIFECYCLE stop current controller %s", manager.currentController)
                        manager.currentController?.stop()
                    }

                    // The player service is stopped on both branches, including after a pause
                    // whose snackbar offers Cancel.
                    val service = AreenaApplication.instance.playerService
                    service?.stopPlayback(true)

                    expanded = false
                    viewModel.artworkField.set(false)
                    // The injected controller is marked invisible here, while the view model's
                    // controller was used above.
                    playbackManager.isMiniPlayerVisible = false
                }
                backCallback?.isEnabled = false
            }
        }
    }

    private fun updateFade(slideOffset: Float) {
        val durationField = viewModel.durationField
        val artworkField = viewModel.artworkField
        val playbackProgress = viewModel.playbackProgress
        val volume = viewModel.volume

        // Three bands apply. At or below collapsed, volume, progress and artwork are off. Between
        // collapsed and expanded, volume and progress follow the offset. At full expansion, the
        // duration field is hidden.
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
        // A fadeAlpha of 0 leaves fadingView untouched. Otherwise the view shows only above
        // collapsed, with alpha scaled by the offset; for example, offset 0.5 with fadeAlpha 0.6
        // gives 0.3.
        if (fadeAlpha > 0) {
            fadingView?.isVisible = slideOffset > 0
            fadingView?.alpha = slideOffset * fadeAlpha
        }
    }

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

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback is removed so the behavior no longer drives this fragment after its view is
        // gone. Listeners are then told the sheet is hidden.
        bottomSheetBehavior?.removeBottomSheetCallback(sheetCallback)
        tracker.cancelReload()
        (activity as? MiniPlayerListener)?.onMiniPlayerStateChanged(BottomSheetBehavior.STATE_HIDDEN)

        // The binding is released last because the steps above may still touch the view.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        viewModel.currentCardSubscription?.unsubscribe()
        viewModel.backgroundSubscription?.unsubscribe()
    }

    override fun onResume() {
        super.onResume()
        val mpvisible = playbackManager.isMiniPlayerShown()
        // This is skipped only when the mini player is shown but no controller exists. A mini
        // player that is not shown is always considered.
        if (!mpvisible || viewModel.playbackManager.currentController != null && playbackManager.isMiniPlayerShown()) {
            val behaviorState = bottomSheetBehavior?.state
            // A sheet that is dragging or settling is left alone, so the user's gesture is not
            // overridden.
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
                    // The expanded flag, kept by applySheetState, chooses between expanded and
                    // collapsed.
                    bottomSheetBehavior?.state =
                        if (expanded) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
                } else {
                    hiding = true
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                }
                Timber.d("setVisibility() behavior.state: %s", a_2.e(bottomSheetBehavior?.state))
            }
        }
        viewModel.loadCurrentCard()

        // The previous ticker is cancelled first so repeated resumes never run two intervals;
        // onPause cancels it too.
        viewModel.backgroundSubscription?.unsubscribe()
        // Ticks every 500 ms on the app scheduler and delivers them on the main thread.
        viewModel.backgroundSubscription = Observable.interval(500, 500, TimeUnit.MILLISECONDS, Schedulers.computation())
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                RxCallWrapper(0, IntervalTickAction(viewModel)),
                ErrorLogger(3)
            )

        // The callback is tied to the view lifecycle and starts enabled only when the sheet is
        // expanded. applySheetState toggles it afterwards.
        backCallback = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, expanded) { tryCollapse() }
    }

    private fun tryCollapse() {
        Timber.d("tryCollapse()")
        bottomSheetBehavior?.let {
            // Back collapses only from expanded; every other state, or a missing behavior, is
            // ignored.
            if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Bus events are received only between onStart and onStop.
        busSubscription = miniplayerBus.subscribeEvents(MediaStateHandler(this))
    }

    override fun onStop() {
        super.onStop()
        busSubscription?.unsubscribe()
        busSubscription = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.lifecycleOwner = this
        binding!!.viewModel = viewModel

        binding!!.expandClickListener = MiniPlayerClickListener(this, 1)
        binding!!.closeClickListener = BottomSheetClickListener(this, 0)

        Timber.d("createBehavior()")
        bottomSheetBehavior = BottomSheetBehavior.from(binding!!.root)

        // A pending restore defers its runnable by 600 ms and skips reapplying the saved state.
        // The flag is cleared so this happens once.
        if (restorePending) {
            this.view?.let {
                ViewCompat.postOnAnimationDelayed(it, l1_2(this, 4), 600)
            }
            restorePending = false
        } else {
            val savedState = viewModel.queueItems.get()
            // A hidden sheet is shown collapsed again while the mini player is still active
            val state = if (savedState == BottomSheetBehavior.STATE_HIDDEN && playbackManager.isMiniPlayerShown()) {
                BottomSheetBehavior.STATE_COLLAPSED
            } else {
                savedState
            }
            applySheetState(state)
            Timber.d("createBehavior() state: %s", a_2.e(state))
        }
        bottomSheetBehavior?.addBottomSheetCallback(sheetCallback)

        lifecycleScope.launch(block = PlayDrawableSetupLambda(this@MiniPlayerFragment, null))

        // A peek height of 0 means newInstance supplied none, so the layout's own peek height
        // stays.
        if (peekHeight != 0) {
            val peekHeight = peekHeight
            val mpRoot = binding!!.collapsedBinding.root
            mpRoot.post(PeekHeightRunnable(peekHeight, 1, this, mpRoot))
        }

        lifecycleScope.launch(block = ObserveCollapseLambda(this@MiniPlayerFragment, null))

        (activity as? MiniPlayerListener)?.onMiniPlayerReady()
    }

    companion object {
        /**
         * The peek height is set on the new instance before it is attached and is applied in
         * onViewCreated.
         */
        fun newInstance(peekHeightValue: Int): MiniPlayerFragment {
            Timber.d("MiniPlayerFragment newInstance peekHeight=$peekHeightValue")
            return MiniPlayerFragment().apply {
                peekHeight = peekHeightValue
            }
        }
    }
}
