package fi.melrivia.areena.appui.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter that keeps the list it is attached to, so it can scroll that list to a row.
 */
abstract class ScrollableAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    private var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /**
     * Does nothing while the adapter is not attached to a list.
     */
    fun smoothScrollToPosition(position: Int) {
        recyclerView?.smoothScrollToPosition(position)
    }
}
