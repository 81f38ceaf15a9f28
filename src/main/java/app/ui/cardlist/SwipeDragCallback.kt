/*
 * Connects ItemTouchHelper to a SwipeActions implementation. Movement flags and the long-press
 * drag setting come directly from that implementation, and moves are converted into adapter
 * positions. Swipe events and the end of each interaction are passed on. Edge auto-scroll during a
 * drag is adjusted by offsetting the elapsed time.
 */
package app.ui.cardlist

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * ItemTouchHelper.Callback that forwards drag and swipe events to [SwipeActions].
 */
class SwipeDragCallback(callback: SwipeActions) : ItemTouchHelper.Callback() {

    /**
     * The queue adapter that handles the drag and swipe events.
     */
    val callback: SwipeActions

    /**
     * The value onItemMoved returns is returned by onMove, which tells ItemTouchHelper whether the
     * move took place.
     */
    interface SwipeActions {
        fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int
        fun onItemMoved(fromPosition: Int, toPosition: Int): Boolean
        fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int)
        fun onDragFinished(viewHolder: RecyclerView.ViewHolder)
        fun isLongPressDragEnabled(): Boolean
    }

    init {
        this.callback = callback
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return callback.getMovementFlags(recyclerView, viewHolder)
    }

    override fun onMove(
      recyclerView: RecyclerView,
      viewHolder: RecyclerView.ViewHolder,
      target: RecyclerView.ViewHolder
    ): Boolean {
        // bindingAdapterPosition is relative to the adapter that bound each holder, and it can be
        // RecyclerView.NO_POSITION (-1) while a layout update is pending.
        val fromPosition = viewHolder.bindingAdapterPosition
        val toPosition = target.bindingAdapterPosition
        return callback.onItemMoved(fromPosition, toPosition)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        callback.onSwiped(viewHolder, direction)
    }

    fun onSelected(viewHolder: RecyclerView.ViewHolder) {
        // Intentionally does nothing.
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // ItemTouchHelper calls clearView when a drag or swipe interaction ends; super resets the
        // view first, and then onDragFinished runs.
        super.clearView(recyclerView, viewHolder)
        callback.onDragFinished(viewHolder)
    }

    override fun isLongPressDragEnabled(): Boolean {
        return callback.isLongPressDragEnabled()
    }

    override fun interpolateOutOfBoundsScroll(
        recyclerView: RecyclerView,
        viewSize: Int,
        viewSizeOutOfBounds: Int,
        totalSize: Int,
        msSinceStartScroll: Long
    ): Int {

        // Shift the elapsed time by 1300 ms so that edge scrolling speeds up sooner.
        return super.interpolateOutOfBoundsScroll(
            recyclerView,
            viewSize,
            viewSizeOutOfBounds,
            totalSize,
            msSinceStartScroll + 1300
        )
    }
}
