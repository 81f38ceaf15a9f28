package app.ui.cardlist

import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView.Adapter which keeps a reference to the RecyclerView it is attached to.
 */
abstract class RecyclerViewAwareAdapter<T : RecyclerView.ViewHolder?> : RecyclerView.Adapter<T>() {

    /**
     * This is non-null only between attach and detach. Both hooks are final so that subclasses
     * cannot skip the tracking.
     */
    var recylerView: RecyclerView? = null

    final override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        this.recylerView = recyclerView
    }

    final override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)

        this.recylerView = null
    }
}
