/*
 * Drives the expanded mini player screen: it inflates its binding, wires the toolbar, seek bar,
 * carousel and control buttons in onViewCreated, and tears them down in onDestroyView. The current
 * queue manager reaches setQueueManager in two ways: directly from the view model, and through an
 * observable subscription whose emissions go to QueueChangedHandler. This fragment registers
 * itself as that manager's listener and copies hasNext and hasPrev into the shared view model. The
 * binding, adapter, manager and subscription are all created after the view exists and released
 * when it is destroyed, so most members work only between those two calls.
 */
package fi.melrivia.areena.appui.fragment.miniplayer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import rx.Subscription
import app.queue.ClickHandler
import app.queue.MenuClickHandler
import fi.melrivia.areena.ui.fragment.SleepTimerDialogFragment
import click.DialogClickListener
import click.MenuClickListener
import click.SheetClickListener
import com.yle.webtv.R
import fi.melrivia.areena.databinding.MiniplayerExpandedBinding
import fi.melrivia.areena.appui.activity.AppUiActivity
import fi.melrivia.areena.appui.epg.EpgClickListener
import fi.melrivia.areena.appui.model.ViewModelCard
import fi.melrivia.areena.cast.CastSubControlFragment
import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.appui.adapter.QueuePagerAdapter
import fi.melrivia.areena.ui.view.MiniPlayerImageCarousel
import fi.melrivia.areena.util.AppUtils
import kotlinx.coroutines.launch
import timber.log.Timber
import fi.melrivia.areena.player.queue.IQueueManager

/**
 * Is registered as the queue listener in setQueueManager and as the toolbar's menu click listener
 * in onViewCreated.
 */
class MiniPlayerExpandedFragment : Fragment(), IQueueManager.QueueChangedListener, Toolbar.OnMenuItemClickListener {
    /**
     * Scoped to the host activity, so its state is shared with anything else in that activity that
     * asks for MiniPlayerViewModel.
     */
    val viewModel by activityViewModels<MiniPlayerViewModel>()
    var queueAdapter: QueuePagerAdapter? = null
    /**
     * Non-null only from onCreateView until onDestroyView clears it.
     */
    var binding: MiniplayerExpandedBinding? = null
    private var subscription: Subscription? = null
    private var queueManager: IQueueManager? = null
    /**
     * Looked up through the binding on every access, so it yields null once the binding has been
     * cleared.
     */
    val carousel: MiniPlayerImageCarousel? get() = binding?.root?.findViewById(R.id.miniplayer_image_carousel)


    /**
     * Needs the view to exist, because carousel is dereferenced with !!. A null argument still
     * rewires the carousel but keeps the current manager, and leaves the adapter's manager
     * unchanged.
     */
    fun setQueueManager(updatedQueueManager: IQueueManager?) {
        Timber.d("setupQueueManagerForAdapters updatedQueueManager %s", updatedQueueManager)
        queueAdapter?.let {
            val carousel = carousel!!
            it.setViewSynchronizer(carousel)
        }
        carousel!!.setQueueAdapter(queueAdapter)
        // Removing the listener before adding it keeps one registration when this method runs
        // again, for example on each observable emission.
        carousel!!.removeOnPageChangeListener(pageChangeListener)
        carousel!!.addOnPageChangeListener(pageChangeListener)
        carousel!!.onResume()

        if (updatedQueueManager != null) {
            // Unregistering from the previous manager first stops it from calling back into this
            // fragment after the swap.
            queueManager?.removeQueueChangedListener(this)
            queueManager = updatedQueueManager
            updatedQueueManager.addQueueChangedListener(this)
            // Refreshes the next and previous state right away instead of waiting for the next
            // queue callback.
            updateControlsFromQueue()
        }
        // Inside apply, queueManager and this refer to the adapter
        queueAdapter?.apply {
            if (updatedQueueManager != null) {
                Timber.d("New QueueManager $updatedQueueManager ${updatedQueueManager.totalItemCount}")
                this.setQueueManager(updatedQueueManager)
            }
        }
    }


    /**
     * Does nothing while no manager is set, so the view model keeps its last values.
     */
    fun updateControlsFromQueue() {
        queueManager?.let {
            viewModel.hasNext.set(it.hasNext())
            viewModel.hasPrevious.set(it.hasPrev())
        }
    }

    override fun onCurrentItemChanged(info: ICommonMediaInfo?) {
        updateControlsFromQueue()
    }

    override fun onQueueChanged() {

    }

    override fun onMediaExpiredError() {

    }

    override fun onCurrentLoadEnded() {

    }

    /**
     * Re-reads the navigation state once loading of upcoming queue items ends.
     */
    override fun onQueueFutureLoadEnded() {
        updateControlsFromQueue()
    }

    override fun onQueueFutureLoadStarted() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MiniplayerExpandedBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * The cast child fragment is removed with commitAllowingStateLoss because view destruction can
     * follow state saving. The carousel is detached before the binding is cleared, because
     * carousel reads through the binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        with(childFragmentManager.beginTransaction()) {
            val castSubControlFragment = childFragmentManager.findFragmentByTag("CastSubControlFragment")
            if (castSubControlFragment?.isAdded == true) {
                remove(castSubControlFragment)
            }
            commitAllowingStateLoss()
        }
        queueAdapter?.apply {
            destroy()
        }
        queueAdapter = null
        queueManager?.removeQueueChangedListener(this)
        subscription?.unsubscribe()
        carousel!!.removeOnPageChangeListener(pageChangeListener)
        carousel!!.onPause()
        binding = null
    }

    /**
     * Flips the autoplay item's checked state and persists it with a synchronous commit. Every
     * click is reported as not consumed.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.action_autoplay -> {
                // item is non-null here because its itemId matched.
                val isChecked = !(item.isChecked)
                item.isChecked = isChecked
                AppUtils.instance.sharedPreferences.get().edit().putBoolean("pref_key_autoplay", isChecked).commit()
            }
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerForContextMenu(view)

        binding!!.lifecycleOwner = viewLifecycleOwner
        binding!!.miniPlayerViewModel = viewModel

        Timber.d("setupQueuePagerAdapter")
        // The adapter must exist before setQueueManager runs further down, since that call links
        // it to the carousel.
        queueAdapter = QueuePagerAdapter(childFragmentManager)
        binding!!.miniplayerControls.progressSeekable.seekbar.setOnSeekBarChangeListener(seekBarListener)
        binding!!.toolbarBinding.toolbar.setNavigationOnClickListener(MenuClickHandler(this, 1))
        binding!!.toolbarBinding.toolbar.inflateMenu(R.menu.player_chromecast_subs)
        binding!!.toolbarBinding.toolbar.inflateMenu(R.menu.player_chromecast_audio)
        binding!!.toolbarBinding.toolbar.inflateMenu(R.menu.player_autoplay)
        autoplayMenuItem = binding!!.toolbarBinding.toolbar.menu.findItem(R.id.action_autoplay)
        binding!!.toolbarBinding.toolbar.setOnMenuItemClickListener(this)
        // The checked state starts from the stored autoplay flag, and onMenuItemClick keeps the
        // two in step afterwards.
        binding!!.toolbarBinding.toolbar.menu.findItem(R.id.action_autoplay)?.isChecked = AppUtils.instance.isAutoplayEnabled
        binding!!.setOnSendMessageButtonClickListener(SheetClickListener(this, 1))

        binding!!.toolbarBinding.setOnPlaylistButtonClickListener(EpgClickListener(this, 1))
        binding!!.miniplayerControls.setSonglistClickListener(DialogClickListener(this, 2))

        // These coroutines run in the fragment's lifecycleScope and are cancelled when that
        // lifecycle is destroyed.
        lifecycleScope.launch { ObservePlayableCoroutine(this@MiniPlayerExpandedFragment)() }
        lifecycleScope.launch { SetupPlayDrawableCoroutine(this@MiniPlayerExpandedFragment)() }

        binding!!.miniplayerControls.setPlaybackSpeedClickListener(PlaybackSpeedClickListener(this))
        binding!!.miniplayerControls.setSleepTimerClickListener { SleepTimerDialogFragment().show(childFragmentManager, "sleep_timer_dialog") }

        // Drops any earlier subscription so only one stays active.
        subscription?.unsubscribe()
        subscription = viewModel.playbackManager.queueManagerObservable.subscribe(QueueChangedHandler(this)::invoke)

        // Applies the manager the view model already holds, without waiting for an emission.
        setQueueManager(viewModel.playbackManager.queueManager)

        binding!!.miniplayerControls.setCardClickListener(ClickHandler(this, 2))

        lifecycleScope.launch { SubscribeLiveTransmissionsCoroutine(this@MiniPlayerExpandedFragment)() }

        Timber.d("adding sub controls")
        with(childFragmentManager.beginTransaction()) {
            // Reuses a cast fragment already registered under this tag; otherwise it creates one
            // with add_to_global set to false.
            var castSubControlFragment = childFragmentManager.findFragmentByTag("CastSubControlFragment")
            if (castSubControlFragment == null) {
                castSubControlFragment = CastSubControlFragment()
                castSubControlFragment.arguments = bundleOf("add_to_global" to false)
            }
            if (!castSubControlFragment.isAdded) {
                // Container id 0 adds the fragment without placing it in a view container.
                add(0, castSubControlFragment, "CastSubControlFragment")
            }
            val menu: Menu? = binding!!.toolbarBinding.toolbar.menu
            // Lets the cast fragment populate the toolbar menu that was inflated above.
            if (menu != null) {
                (castSubControlFragment as CastSubControlFragment).prepareMenu(menu)
            }
            commit()
        }
        binding!!.miniplayerControls.setCastClickListener { viewModel.castController.showCastDialog(childFragmentManager) }
        binding!!.miniplayerControls.setShowCardsClickListener(MenuClickListener(this, 2))
    }

    /**
     * While the user drags, only viewModel.seekPosition changes. The seek itself is issued once,
     * on release, and isUserSeeking marks the drag in between.
     */
    private val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                Timber.d("onProgressChanged %d", progress)
                viewModel.seekPosition.value = progress
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            viewModel.trackEvent("audio_player_progressbar")
            viewModel.isUserSeeking = true
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            viewModel.isUserSeeking = false
            // Skipped when no media controller is available.
            viewModel.playbackManager.mediaController?.seekTo(viewModel.seekPosition.value)
        }
    }

    // Tracks whether a page change was started by the user dragging the carousel
    private val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        private var userInitiated = false
        // Starts at 0, which equals ViewPager.SCROLL_STATE_IDLE.
        private var pageScrollState = 0
        private var lastPosition = initialPosition

        override fun onPageSelected(position: Int) {
            Timber.d("onPageSelected(position=$position) userInitiated: $userInitiated")
            if (userInitiated) {
                // For example, moving from position 2 to 3 records next, while landing on 2 or
                // lower from 2 records previous.
                viewModel.trackEvent(if (position > lastPosition) "audio_player_carousel_next" else "audio_player_carousel_previous")
            }
            // Reset after every selection so a later programmatic change is not counted.
            userInitiated = false
            lastPosition = position
        }

        override fun onPageScrollStateChanged(newState: Int) {
            if (newState == ViewPager.SCROLL_STATE_SETTLING) {
                // A swipe goes DRAGGING then SETTLING, which sets the flag. A smooth programmatic
                // scroll goes IDLE then SETTLING, which leaves it false.
                userInitiated = pageScrollState == ViewPager.SCROLL_STATE_DRAGGING
            }
            pageScrollState = newState
        }

    }
    /**
     * Set in onViewCreated from the inflated autoplay menu.
     */
    var autoplayMenuItem: MenuItem? = null

    companion object {
        /**
         * The page that lastPosition assumes before any selection.
         */
        private const val initialPosition = 0
    }

    /**
     * Acts only when the host is an AppUiActivity and the card carries a pointer; otherwise the
     * selection is ignored.
     */
    class CardSelectedHandler constructor(private val fragment: MiniPlayerExpandedFragment) : Function1<ViewModelCard, Unit> {
        override fun invoke(selectedChild: ViewModelCard) {
            (fragment.activity as? AppUiActivity)?.apply {
                selectedChild.pointer?.let {
                    handlePointer(it, selectedChild, selectedChild.title)
                }
            }
        }
    }
}
