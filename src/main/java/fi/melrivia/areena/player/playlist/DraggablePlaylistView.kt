/*
 * Lets the user drag a container view upward to reveal a playlist below it, with ViewDragHelper
 * moving the container between a closed top of 0 and an open top of verticalRange, which is
 * negative. Touches go to the helper, DragCallback clamps and settles the drag, and each new
 * position is stored in translationOffset, which onLayout reapplies so the container keeps its
 * place across layouts. The playback controls follow at half the drag distance. The layout
 * measures itself taller than the offered height by the drag range, while viewGuide keeps the
 * offered height.
 */
package fi.melrivia.areena.player.playlist

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.customview.widget.ViewDragHelper
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import click.PlaylistClickListener
import com.yle.webtv.R
import timber.log.Timber
import kotlin.math.max
import kotlin.math.min

class DraggablePlaylistView(
  context: Context,
  attrs: AttributeSet?
) : FrameLayout(context, attrs) {
  var dragHelper: ViewDragHelper? = null
  /**
   * Last top reported by the drag helper; release and state handling compare it with 0 and
   * verticalRange to tell closed from open.
   */
  private var dragOffset: Int = 0
  /**
   * Top offset that onLayout applies to mainLayout; set during drags and again from mainLayout.y
   * once settling ends.
   */
  private var translationOffset: Int = 0

  /**
   * Last ViewDragHelper state seen, starting at 0, so only real transitions are handled.
   */
  private var dragState: Int = 0

  /**
   * Moves the controls by half the offset using integer division, e.g. 301 gives 150.
   */
  private fun setPlaybackControlsTopMargin(offset: Int) {
    playbackControls.run {
      translationY = (offset / 2).toFloat()
    }
  }

  /**
   * View to animate when the user drags the playlist
   */
  val playbackControls: View
    get() = findViewById<View>(R.id.playback_controls)!!

  /**
   * Top-level container View which is the one that is dragged
   */
  val mainLayout: View
    get() = findViewById<View>(R.id.draggable_main_layout)!!


  /**
   * The playlist; its height defines the draggable range
   */
  val draggableLayout: View
    get() = findViewById<View>(R.id.player_playlist)!!

  /**
   * A View that is always given the measured height of this layout
   */
  val viewGuide: View
    get() = findViewById<View>(R.id.original_sized_view_guide)!!

  val clickOverlay: View get() = draggableLayout.findViewById<View>(R.id.playlist_click_drag_overlay)!!

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    if (this.dragHelper == null) {
      val callback = DragCallback()
      val dragHelper = ViewDragHelper.create(this, 1.0f, callback)
      this.dragHelper = dragHelper

      clickOverlay.setOnClickListener(PlaylistClickListener(this, 2))
    }
  }

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    super.onLayout(changed, l, t, r, b)


    // With the playlist not visible there is no drag range, so the container stays at its laid-out
    // place.
    val offset = if (draggableLayout.visibility == VISIBLE) translationOffset else 0
    // offsetTopAndBottom is relative to the position super.onLayout just assigned, so the offset
    // is applied once per layout.
    mainLayout.offsetTopAndBottom(offset)
    setPlaybackControlsTopMargin(Math.abs(offset))
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent): Boolean {
    dragHelper?.processTouchEvent(event)
    // Every touch is consumed so the helper keeps receiving the rest of the gesture.
    return true
  }

  override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
    return dragHelper?.shouldInterceptTouchEvent(event) ?: false || super.onInterceptTouchEvent(event)
  }

  override fun computeScroll() {
    // Each invalidation re-enters here: while settling, another frame is requested for this view
    // and the controls; once it stops, the resting y is kept so the next layout does not snap the
    // container back.
    val settling = dragHelper?.continueSettling(true) ?: false
    if (settling) {
      ViewCompat.postInvalidateOnAnimation(this)
      ViewCompat.postInvalidateOnAnimation(playbackControls)
    } else if (draggableLayout.visibility == VISIBLE) {
      translationOffset = mainLayout.y.toInt()
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val screenHeight = View.MeasureSpec.getSize(heightMeasureSpec)

    // Example: a 2000 px height spec and a 500 px playlist give verticalRange -400, so this layout
    // is measured exactly 2400 px tall.
    val totalHeightMeasureSpec =
      View.MeasureSpec.makeMeasureSpec(screenHeight + Math.abs(verticalRange), View.MeasureSpec.EXACTLY)

    viewGuide.layoutParams =
      viewGuide.layoutParams.apply {
        height = View.MeasureSpec.getSize(heightMeasureSpec)
      }

    super.onMeasure(widthMeasureSpec, totalHeightMeasureSpec)
  }

  /**
   * Returns null when the parent is not a View; the cast to T is not checked at this point.
   */
  fun <T : View> getParentView(): T? = (parent as? View) as? T

  inner class DragCallback : ViewDragHelper.Callback() {
    override fun tryCaptureView(child: View, pointerId: Int): Boolean {
      // Only the child with the draggable_main_layout id can be picked up.
      return child.id == R.id.draggable_main_layout
    }

    override fun onViewDragStateChanged(state: Int) {
      if (state == dragState) {
        return
      }

      // A drag or settle has come to rest
      if ((dragState == ViewDragHelper.STATE_DRAGGING || dragState == ViewDragHelper.STATE_SETTLING)
        && state == ViewDragHelper.STATE_IDLE
      ) {
        // Only a rest exactly at an end changes the overlay: closed shows it, open hides it, and a
        // rest in between leaves it as it was.
        if (dragOffset == DEFAULT_OFFSET) {
          Timber.d("drag closed")
          clickOverlay.visibility = VISIBLE
        } else if (dragOffset == verticalRange) {
          Timber.d("drag open")
          clickOverlay.visibility = GONE
        }
      }
      if (state == ViewDragHelper.STATE_DRAGGING) {
        Timber.d("start drag")
      }

      dragState = state

    }

    override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
      dragOffset = top

      setDragOffset(top)
    }

    /**
     * Settle the playlist to the clipped or opened position based on velocity.
     */
    override fun onViewReleased(view: View, xvel: Float, yvel: Float) {
      // A release exactly at an end is pinned there without settling.
      val verticalRange = verticalRange.toFloat()
      when (dragOffset) {
        DEFAULT_OFFSET -> {
          setDragOffset(DEFAULT_OFFSET)
          clickOverlay.visibility = VISIBLE
          return
        }
        verticalRange.toInt() -> {
          setDragOffset(verticalRange.toInt())
          clickOverlay.visibility = GONE
          return
        }
      }

      // A downward fling faster than minFlingVelocity, or no fast upward fling while in the closed
      // half, goes to 0; otherwise to verticalRange. Example with range -400: at rest, offset -150
      // closes since -150 > -200, -250 opens, and yvel -900 opens from anywhere.
      val top: Int = if (
        yvel > minFlingVelocity ||
        yvel >= -minFlingVelocity && dragOffset > verticalRange / 2
      ) {
        DEFAULT_OFFSET
      } else
        this@DraggablePlaylistView.verticalRange

      // The invalidation starts the computeScroll loop that advances the settle frame by frame.
      if (dragHelper!!.settleCapturedViewAt(0, top)) {
        ViewCompat.postInvalidateOnAnimation(this@DraggablePlaylistView)
      }
    }

    override fun getOrderedChildIndex(top: Int): Int {
      // Returns the given index capped at mainLayout's child index.
      val parents = indexOfChild(mainLayout)
      return if (top > parents) parents else top
    }

    override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
      val topBound = paddingTop
      val bottomBound = verticalRange
      // Keeps top between verticalRange and paddingTop: with range -400 and no padding, -600
      // becomes -400 and 50 becomes 0.
      return max(min(top, topBound), bottomBound)
    }

    override fun getViewVerticalDragRange(child: View): Int {
      return Math.abs(verticalRange)
    }
  }

  /**
   * Used while dragging and at release; the stored offset takes effect on the next onLayout.
   */
  private fun setDragOffset(offset: Int) {
    translationOffset = offset
    setPlaybackControlsTopMargin(Math.abs(offset))
  }

  /**
   * Open position as a negative top, 80% of the playlist's declared layout height, e.g. 500
   * becomes -400; 0 while the playlist is not visible, which also removes the extra measured
   * height.
   */
  val verticalRange: Int
    get() =
      if (draggableLayout.visibility == VISIBLE) {
        (-1 * draggableLayout.layoutParams.height * rangeRatio).toInt()
      } else {
        DEFAULT_OFFSET
      }

  /**
   * Threshold in pixels per second, compared with the helper's release velocity.
   */
  private val minFlingVelocity: Double = 800.0
  private val rangeRatio: Double = .8

  companion object {
    const val DEFAULT_OFFSET = 0
  }
}
