/*
 * Shows a horizontal playlist fed by a PlaylistManager and, when placed in a CoordinatorLayout,
 * acts as a non-hideable bottom sheet. setManager pushes the manager's adapter and done flags into
 * the recycler, and the manager reports back through the ManagerListener callbacks, which update
 * load state, focus and wantsToBeVisible. A separate squeeze view gets extra bottom padding
 * matching how much of the sheet covers it, recomputed on measure and on visibility changes.
 * Visibility checks and page changes are announced on the injected bus.
 */
package fi.melrivia.areena.player.playlist

import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import click.MenuClickListener
import click.DispatchRunnable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yle.webtv.R
import fi.melrivia.areena.shared.databinding.ViewPlayerPlaylistBinding
import app.ui.controls.ListSpacingDecoration
import fi.melrivia.areena.event.RxBus
import fi.melrivia.areena.event.player.PlayerPlaylistViewVisibilityCheckEvent
import events.PlaylistPageChangedEvent
import fi.melrivia.areena.util.AppUtils
import javax.inject.Inject
import timber.log.Timber

class PlayerPlaylistView(
  context: Context,
  attrs: AttributeSet?
) : HiltRelativeLayout(context, attrs, 0), PlaylistManager.ManagerListener {
  internal var manager: PlaylistManager? = null
  @JvmField internal val binding: ViewPlayerPlaylistBinding
  /**
   * Set only by updateWantsToBeVisible, which also reads its previous value.
   */
  var wantsToBeVisible = false
    private set
  private val recyclerScrollListener: PlaylistScrollListener
  private val bottomSheetCallback: PlaylistBottomSheetCallback
  /**
   * Present only while attached inside a CoordinatorLayout; when null, there is no peek height and
   * no sheet-based squeezing.
   */
  var behavior: BottomSheetBehavior<*>? = null
  private var squeezeView: View? = null
  /**
   * Bottom padding the squeeze view had when it was set; every squeeze adds to it.
   */
  private var squeezeBasePadding = 0
  /**
   * Last full padding applied by squeeze, reapplied by restoreSqueezePadding.
   */
  private var squeezePadding = 0
  /**
   * Share of the recycler's height left showing when the sheet is collapsed.
   */
  val peekRatio = 0.25f
  @Inject
  lateinit var bus: RxBus
  private val canSqueeze: Boolean get() = squeezeView != null
  private val handler = Handler(Looper.getMainLooper())

  init {
    val inflater = LayoutInflater.from(context)
    // Inflated with attachToParent true, so the layout's views become children of this view.
    binding = ViewPlayerPlaylistBinding.inflate(
      inflater,
      this,
      true
    )

    val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    binding.playlistRecycler.apply {
      this.layoutManager = layoutManager

      addItemDecoration(
        ListSpacingDecoration(
          context.resources.getDimensionPixelSize(R.dimen.app_ui_recycler_item_padding),
          context.resources.getDimensionPixelSize(R.dimen.app_ui_recycler_item_padding_half)
        )
      )

      val anim = itemAnimator
      if (anim is SimpleItemAnimator) {
        (anim as SimpleItemAnimator).setSupportsChangeAnimations(false)
      }
    }

    binding.playlistClickOverlay.setOnClickListener(
      MenuClickListener(
        this,
        3
      )
    )

    // Kept as fields so the same instances can be removed later.
    recyclerScrollListener = PlaylistScrollListener(this)
    bottomSheetCallback = PlaylistBottomSheetCallback(this)
  }

  override fun onDoneForwardsChanged(isDone: Boolean) {
    binding.playlistRecycler.setDoneForwards(isDone)
  }

  override fun onDoneBackwardsChanged(isDone: Boolean) {
    binding.playlistRecycler.setDoneBackwards(isDone)
  }

  /**
   * Whatever the loading flag, once the recycler is laid out the squeeze view's bottom padding
   * becomes INITIAL_PADDING, not its base padding.
   */
  fun onLoadingChanged(loading: Boolean) {
    AppUtils.runWhenLaidOut(binding.playlistRecycler) {
      resetSqueezePadding()
    }
  }

  /**
   * Reapplies the last squeeze padding after the recycler is laid out.
   */
  fun onRefreshingChanged(refreshing: Boolean) {
    AppUtils.runWhenLaidOut(binding.playlistRecycler) {
      restoreSqueezePadding()
    }
  }

  override fun onLoadCompleted() {
    updateWantsToBeVisible()
    bus.post(PlaylistPageChangedEvent())
  }

  override fun onShouldFocus(position: Int) {
    if (position >= 0) {
      // The scroll waits for layout so the recycler has a size when it runs.
      AppUtils.runWhenLaidOut(binding.playlistRecycler, ScrollToPositionTask(this, position))
    }
  }

  /**
   * Recomputes whether the playlist wants to be visible and informs listeners.
   */
  fun updateWantsToBeVisible() {
    // True when the adapter has cards; while loading forwards an earlier true is kept, but loading
    // alone cannot make it true. No manager or adapter gives false.
    wantsToBeVisible = manager?.getAdapter()?.let { adapter ->
      adapter.getTotalCardsCount() > 0 || adapter.isLoadingForwards && wantsToBeVisible
    } ?: false

    // The event goes out at once; the runnable runs later from this view's message queue.
    bus.post(PlayerPlaylistViewVisibilityCheckEvent())
    post(DispatchRunnable(this, 3))
  }

  override fun setVisibility(visibility: Int) {
    super.setVisibility(visibility)
    // Showing recomputes the squeeze from the sheet state, GONE returns the squeeze view to its
    // base padding, and INVISIBLE changes nothing.
    when (visibility) {
      VISIBLE -> {
        updateSqueezeForSheetState()
      }
      GONE -> {
        squeeze(0)
      }
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    // Bottom-sheet mode; BottomSheetBehavior.from throws if the layout params' behavior is not a
    // BottomSheetBehavior.
    if (layoutParams is CoordinatorLayout.LayoutParams) {
      val layoutParams = binding.playlistRecycler.layoutParams as RelativeLayout.LayoutParams
      layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
      this.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

      behavior = BottomSheetBehavior.from(this).apply {
        isHideable = false
      }
      behavior?.run {
        addBottomSheetCallback(bottomSheetCallback)
      }
    } else {
      // Outside a coordinator the overlay is hidden and no behavior is created.
      binding.playlistClickOverlay.visibility = View.GONE
    }
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    updateWantsToBeVisible()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()

    // Unregistering here means a later attach, which registers the callback again, does not leave
    // two copies.
    behavior?.removeBottomSheetCallback(bottomSheetCallback)
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    behavior?.let {
      // Peek shows everything above the recycler plus a quarter of it, using height and recycler
      // height from the last layout. Example: 1000 px tall with a 400 px recycler gives 1000 - 300
      // = 700.
      it.setPeekHeight((height - (1 - peekRatio) * binding.playlistRecycler.height).toInt())
    }
    updateSqueezeForSheetState()
  }

  fun setManager(manager: PlaylistManager?) {
    Timber.d("setManager: old manager ${this.manager}")
    Timber.d("setManager: new manager $manager")
    // The old manager stops reporting before the new one is wired in.
    this.manager?.managerListener = null
    this.manager = manager

    if (manager != null) {
      with(binding) {
        manager.managerListener = this@PlayerPlaylistView
        playlistRecycler.adapter = manager.getAdapter()

        with(playlistRecycler) {
          setDoneBackwards(manager.isDoneBackwards())
          setDoneForwards(manager.isDoneForwards())

          // The first page is requested only when this manager has not loaded before.
          if (!manager.getHasLoadedFirstTime()) {
            manager.resetAndLoadFirstPage()
          }

          // Removing before adding keeps a single registration when the same manager is set again.
          removeOnScrollListener(recyclerScrollListener)
          addOnScrollListener(recyclerScrollListener)
        }
      }
    } else {
      with(binding) {
        playlistRecycler.removeOnScrollListener(recyclerScrollListener)
        playlistRecycler.adapter = null
      }
    }
    updateWantsToBeVisible()
  }

  fun setSqueezeView(view: View?) {
    // Before switching, squeeze(0) puts the outgoing view back at its base padding; a null view
    // stops squeezing but keeps the old base value.
    if (squeezeView != view) {
      squeeze(0)
      squeezeView = view
      view?.let {
        squeezeBasePadding = it.paddingBottom
      }
    }
  }

  private fun setSqueezeViewBottomPadding(padding: Int) {
    // Padding is set only when a squeeze view exists; the redraw and relayout requests below are
    // null-checked and do nothing without one.
    if (canSqueeze) {
      squeezeView?.let { view ->
        // Squeezing sets the view's bottom padding, keeping its other padding and its height.
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, padding)
      }
    }
    squeezeView?.invalidate()
    squeezeView?.requestLayout()
  }

  private fun restoreSqueezePadding() {
    setSqueezeViewBottomPadding(squeezePadding)
  }

  private fun resetSqueezePadding() {
    setSqueezeViewBottomPadding(INITIAL_PADDING)
  }

  fun updateSqueezeForSheetState() {
    val sheetHeight = behavior?.peekHeight
    // Only COLLAPSED and EXPANDED change the padding; dragging and settling leave it. Example with
    // height 1000, peek 700 and a 400 px recycler: collapsed gives 100, expanded gives 1000 - 700
    // + 100 = 400.
    if (canSqueeze && sheetHeight != null) {
      when (behavior?.state) {
        BottomSheetBehavior.STATE_COLLAPSED -> {
          squeeze((binding.playlistRecycler.height * peekRatio).toInt())
        }
        BottomSheetBehavior.STATE_EXPANDED -> {
          squeeze((height - sheetHeight + binding.playlistRecycler.height * peekRatio).toInt())
        }
      }
    }
  }

  fun squeeze(bottomPadding: Int) {
    if (canSqueeze) {
      Timber.d("squeeze: $bottomPadding")
      // Stored so restoreSqueezePadding can reapply it; e.g. base 16 plus 100 gives 116.
      squeezePadding = squeezeBasePadding + bottomPadding
      setSqueezeViewBottomPadding(squeezePadding)
    }
  }


  companion object {
    const val INITIAL_PADDING = 0
  }
}
