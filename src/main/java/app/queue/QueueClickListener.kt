package app.queue

import fi.melrivia.areena.util.TaggedErrorObserver
import listitem.HeaderListItem

class QueueClickListener(private val adapter: QueueAdapter) : QueueItem.ItemClickListener {

    /**
     * The position is an adapter position that counts headers; the playback queue index does not.
     */
    override fun skipToItem(position: Int) {
        val item = adapter.getItem(position)
        if (item is CurrentItem) {
            adapter.listener?.onCurrentItemSelected()
        } else if (item is QueueItem) {
            val currentList = adapter.listDiffer.currentList
            // Headers before the position are dropped. For example, [header, current, header, A,
            // B] at position 4 leaves [current, A], so the new selection is 2.
            val queueList = currentList.subList(0, position).filterNot { it is HeaderListItem }
            val newSelection = queueList.size
            val currentIndex = adapter.currentItemIndex()
            // The visible target is two away from the current index, on the side away from the
            // selection.
            val visibleSelection = if (newSelection < currentIndex) {
                currentIndex + 2
            } else {
                currentIndex - 2
            }
            adapter.playbackQueue?.skipTo(newSelection)
            adapter.recyclerView?.l0(visibleSelection)
        } else {
            val exception = IllegalStateException("Failed to skip to queue item, adapter not synced?")
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    override fun removeItem(position: Int) {
        val item = adapter.getItem(position)
        // This is tracked before the check, so it is recorded even when nothing is removed.
        adapter.analytics.trackEvent("user-queue.remove")
        // Items without an id cannot be removed from either queue.
        if (item is QueueItem && item.mediaInfo.id != null ) {
            val id = item.mediaInfo.id!!
            // The item leaves the playback queue first. The user queue removal follows, and its
            // errors go to a tagged observer.
            adapter.playbackQueue?.remove(id)
            val controller = adapter.userQueueController
            rx.Observable.m { controller.removeFromUserQueueById(id) }
                    .z(rx.schedulers.Schedulers.io())
                    .u(TaggedErrorObserver("removeFromUserQueueById"))
        } else {
            val exception = IllegalStateException("Failed to remove user queue item, adapter not synced?")
            com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }
}
