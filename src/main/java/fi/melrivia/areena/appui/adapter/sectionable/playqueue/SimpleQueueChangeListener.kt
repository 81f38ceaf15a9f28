/*
 * Gives IQueueManager.QueueChangedListener no-op defaults for the load and error callbacks, so
 * implementers only need to supply onQueueChanged. A change of current item is routed to
 * onQueueChanged as well.
 */
package fi.melrivia.areena.appui.adapter.sectionable.playqueue

import fi.melrivia.areena.model.ICommonMediaInfo
import fi.melrivia.areena.player.queue.IQueueManager

interface SimpleQueueChangeListener : IQueueManager.QueueChangedListener {

    override fun onQueueFutureLoadStarted() {
        // NOOP
    }

    override fun onQueueFutureLoadEnded() {
        // NOOP
    }

    override fun onCurrentLoadStarted() {
        // NOOP
    }

    override fun onCurrentLoadEnded() {
        // NOOP
    }

    /**
     * A new current item counts as a queue change, so implementers handle both cases in one place.
     */
    override fun onCurrentItemChanged(itemToPlay: ICommonMediaInfo?) {
        onQueueChanged()
    }

    override fun onMediaExpiredError() {
        // NOOP
    }
}
