/*
 * Snaps a horizontal RecyclerView so that an item's start edge meets the list's start padding
 * rather than its centre. At rest, the snap view is the child whose start is nearest that edge,
 * and the scroll is that child's x offset from it. On a fling, the nearest child on each side of
 * the edge is found and the fling direction picks one. If that pick is missing, the other side's
 * view stepped by one position is used instead. The orientation helper is cached per layout
 * manager.
 */
package fi.melrivia.areena.appui.adapter

import android.content.Context
import android.view.View
import android.widget.Scroller
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class HorizontalGridSnapHelper : PagerSnapHelper() {
    private var context: Context? = null
    private var mHorizontalHelper: OrientationHelper? = null
    private var scroller: Scroller? = null

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        this.context = recyclerView?.context
        this.scroller = recyclerView?.context?.let { Scroller(it) }
        super.attachToRecyclerView(recyclerView)
    }

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray? {
        val out = IntArray(2)
        val helper = getHorizontalHelper(layoutManager)
        // The value is positive when the view starts past the padding edge, so the snap scrolls
        // forward by that amount; y stays 0 because only horizontal motion is snapped.
        out[0] = helper.getDecoratedStart(targetView) - helper.startAfterPadding
        out[1] = 0
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        if (layoutManager == null) return null
        val helper = getHorizontalHelper(layoutManager)
        return findCenterView(layoutManager, helper)
    }

    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager?,
        velocityX: Int,
        velocityY: Int
    ): Int {
        if (layoutManager == null) return RecyclerView.NO_POSITION
        val helper = getHorizontalHelper(layoutManager)
        val itemCount = layoutManager.itemCount
        var snapPos = RecyclerView.NO_POSITION
        val childCount = layoutManager.childCount
        if (childCount == 0) return RecyclerView.NO_POSITION

        // A zero velocity counts as backward.
        val forward = velocityX > 0
        var startView: View? = null
        var endView: View? = null
        var startViewClosestDistance = Integer.MIN_VALUE
        var endViewClosestDistance = Integer.MAX_VALUE

        for (i in 0 until childCount) {
            val child = layoutManager.getChildAt(i) ?: continue
            val distance = distanceToStart(child, helper)

            // Keeps the child with the largest distance below 1, meaning it starts before the
            // padding edge; the <= lets later children win ties. Example with padding 16: starts
            // at -100, 16 and 300 give distances -83, 1 and 285, so the child at -100 becomes
            // startView and the child at 16 becomes endView.
            if (startViewClosestDistance <= distance && distance < 1) {
                startViewClosestDistance = distance
                startView = child
            }

            // Keeps the smallest non-negative distance; the strict comparison keeps the first
            // child on ties.
            if (distance in 0..<endViewClosestDistance) {
                endViewClosestDistance = distance
                endView = child
            }
        }

        if (forward && endView != null) {
            return layoutManager.getPosition(endView)
        }

        if (!forward && startView != null) {
            return layoutManager.getPosition(startView)
        }

        // Reached only when the directional pick is missing, so the other side's view is used and
        // stepped by one. If both views are null, NO_POSITION is returned.
        val matchedSnapView = if (forward) startView else endView
        if (matchedSnapView != null) {
            // Moving forward in a normal layout gives +1 and moving backward gives -1; a reverse
            // layout flips both.
            val distance =
                if ((isReverseLayout(layoutManager) == forward)) {
                    -1
                } else {
                    1
                }
            snapPos = layoutManager.getPosition(matchedSnapView) + distance
            // A step past either end of the adapter yields NO_POSITION, so no snap is targeted.
            if (snapPos < 0 || snapPos >= itemCount) return RecyclerView.NO_POSITION
        }

        return snapPos
    }

    private fun isReverseLayout(layoutManager: RecyclerView.LayoutManager): Boolean {
        val itemCount = layoutManager.itemCount
        if (layoutManager is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            val lastItemPos = itemCount - 1
            val vectorForEnd =
                (layoutManager as RecyclerView.SmoothScroller.ScrollVectorProvider).computeScrollVectorForPosition(lastItemPos)
            // A negative scroll vector towards the last item means items run towards the start,
            // which is treated as a reverse layout.
            return (vectorForEnd != null && (vectorForEnd.x < 0 || vectorForEnd.y < 0))
        }
        return false
    }

    private fun findCenterView(
        layoutManager: RecyclerView.LayoutManager,
        helper: OrientationHelper
    ): View? {
        val childCount = layoutManager.childCount
        if (childCount == 0) return null

        var closestChild: View? = null
        val center = helper.startAfterPadding

        var absClosest = Int.MAX_VALUE

        for (i in 0 until childCount) {
            val child = layoutManager.getChildAt(i)
            val childCenter = helper.getDecoratedStart(child)
            // Measures start edges against the padding edge, not centres; on equal distances the
            // earlier child stays chosen.
            val absDistance = abs(childCenter - center)

            /* if child start is closer to the start edge than previous closest, set it as closest  */
            if (absDistance < absClosest) {
                absClosest = absDistance
                closestChild = child
            }
        }
        return closestChild
    }

    private fun distanceToStart(targetView: View, helper: OrientationHelper): Int {
        // Offset by one, so a child aligned exactly with the start counts as lying before it
        return helper.getDecoratedStart(targetView) + 1 - helper.startAfterPadding
    }

    private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        // Rebuilt only when the layout manager changes, so the cached helper always measures the
        // current one.
        if (mHorizontalHelper == null || mHorizontalHelper!!.layoutManager !== layoutManager) mHorizontalHelper =
            OrientationHelper.createHorizontalHelper(layoutManager)
        return requireNotNull(mHorizontalHelper)
    }
}
