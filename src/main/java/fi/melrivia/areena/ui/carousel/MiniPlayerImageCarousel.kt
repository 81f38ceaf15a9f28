/*
 * Shows the playback queue as paged images and keeps the pager and the queue on the same item.
 * onChanged moves the pager to the queue's current index. PageChangeListener sends a selected page
 * back to the queue through selectUpcomingItem or selectItem. Width beyond the height becomes
 * equal side padding. Pages that match the current item are reset to full scale when they are
 * added or selected.
 */
package fi.melrivia.areena.ui.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.media3.exoplayer.i0_2
import androidx.viewpager.widget.ViewPager
import com.yle.webtv.R
import nh.Logger2

class MiniPlayerImageCarousel(
    context: Context,
    attrs: AttributeSet?,
): ViewPager(context, attrs), QueuePagerAdapter.QueueChangeListener {
    /**
     * Typed reference to the pager's adapter, read by the hierarchy listener, onChanged and
     * PageChangeListener; assigning it alone does not change what the pager shows.
     */
    var queueAdapter: QueuePagerAdapter? = null

    var sidePadding: Int = 0
    /**
     * Measured width minus height when the view is wider than tall, otherwise 0; sidePadding is
     * half of it, and both start at 0, so the padding set in init is zero.
     */
    var extraWidth: Int = 0
    val pageChangeListener = PageChangeListener()

    init {
        clipToPadding = false
        clipChildren = false
        offscreenPageLimit = 3
        setPadding(sidePadding, 0, sidePadding, 0)
        setPageMargin(0)
        // Install the page transformer directly on the pager and repopulate if none was set before
        val transformer = i0_2(this, 8)
        val needsPopulate = j0 == null
        j0 = transformer
        setChildrenDrawingOrderEnabled(true)
        l0 = 1
        k0 = 2
        if (needsPopulate) {
            r()
        }
        setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) {
                val imageView = child.findViewById<View>(R.id.image) as? ImageView
                // The tag on the child's R.id.image view is compared with the current pager index;
                // a missing view, a non-Int tag or a null adapter skips the reset.
                val previousPosition: Int? = imageView?.tag as? Int
                val queueAdapter = queueAdapter
                queueAdapter?.let { adapter ->
                    val currentPosition: Int? = adapter.playbackQueue?.let {
                        if (!adapter.includeCurrent) 0 else it.currentIndex()
                    } ?: -1

                    if (previousPosition != null && previousPosition == currentPosition) {
                        val nextSelectedView = findViewWithTag<View>(previousPosition) as? ImageView
                        // Reset the scale of the current page
                        nextSelectedView?.scaleX = 1f
                        nextSelectedView?.scaleY = 1f
                    }
                }
            }
            override fun onChildViewRemoved(parent: View, child: View) {}
        }
        )
    }

    override fun onChanged() {
        queueAdapter?.let { adapter ->
            if (adapter.getCount() > 0) {
                val managerCurrentIndex = adapter.playbackQueue?.let {
                    if (!adapter.includeCurrent) 0 else it.currentIndex()
                } ?: -1

                // Example: includeCurrent true, queue currentIndex 4 and pager on 1 moves the
                // pager to 4; includeCurrent false always targets 0, and no queue gives -1, which
                // is ignored.
                if (currentItem != managerCurrentIndex && managerCurrentIndex >= 0) {
                    // Move the pager to the queue's current item
                    H = false
                    w(managerCurrentIndex, 0, true, false)
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val measuredWidth = getMeasuredWidth()
        val measuredHeight = getMeasuredHeight()
        // Example: 400 by 240 gives extraWidth 160 and 80 padding per side, leaving a 240 wide
        // content area; 401 by 240 gives 161, and integer division still makes each side 80.
        val newExtraWidth = if (measuredWidth <= 0 || measuredHeight <= 0 || measuredWidth <= measuredHeight) {
            0
        } else {
            measuredWidth - measuredHeight
        }
        if (newExtraWidth != extraWidth) {
            extraWidth = newExtraWidth
            sidePadding = extraWidth / 2
            setPadding(sidePadding, 0, sidePadding, 0)
        }
    }

    /**
     * Uses the width exceeding the height as side padding, so that pages stay square
     */
    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)

        val newExtraWidth = if (width <= 0 || height <= 0 || width <= height) {
            0
        } else {
            width - height
        }
        if (newExtraWidth != extraWidth) {
            extraWidth = newExtraWidth
            sidePadding = extraWidth / 2
            setPadding(sidePadding, 0, sidePadding, 0)
        }

    }

    fun setQueueAdapter(newAdapter: QueuePagerAdapter?) {
        super.setAdapter(newAdapter)
        queueAdapter = newAdapter
    }

    inner class PageChangeListener : ViewPager.m_2() {
        override fun b(position: Int) {
            Logger2.d("onPageSelected() called with: position = [$position]")
            queueAdapter?.let {
                // Example: includeCurrent false, queue currentIndex 3 and page 1 gives queue
                // position 4; with includeCurrent true the page index is used as is.
                val queuePosition = if (!it.includeCurrent) {
                    position + (it.playbackQueue?.currentIndex() ?: position)
                } else {
                    position
                }
                val queueUpcomingSize = it.playbackQueue?.upcomingItems()?.size ?: 0
                // The page index, not the mapped queue position, is compared with the number of
                // upcoming items to choose between selectUpcomingItem and selectItem.
                if (position < queueUpcomingSize) {
                    it.playbackQueue?.selectUpcomingItem(queuePosition)
                } else {
                    it.playbackQueue?.selectItem(queuePosition)
                }
            }

            val nextSelectedView = findViewWithTag<View>(position) as? ImageView
            // Reset the scale of the selected page
            nextSelectedView?.scaleX = 1f
            nextSelectedView?.scaleY = 1f
        }
    }
}
