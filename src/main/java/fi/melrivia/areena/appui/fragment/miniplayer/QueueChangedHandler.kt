package fi.melrivia.areena.appui.fragment.miniplayer

import logging.Logger2
import queue.PlaybackQueue

/**
 * Passes each new playback queue on to the expanded player fragment.
 */
class QueueChangedHandler(private val fragment: MiniPlayerExpandedFragment) : (PlaybackQueue) -> Unit {
    override fun invoke(queueManager: PlaybackQueue) {
        Logger2.log("QueueManager changed $queueManager")

        fragment.setQueueManager(queueManager)
    }
}
