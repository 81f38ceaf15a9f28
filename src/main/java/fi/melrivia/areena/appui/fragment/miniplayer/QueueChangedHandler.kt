package fi.melrivia.areena.appui.fragment.miniplayer

import timber.log.Timber
import queue.PlaybackQueue

/**
 * Passes each new playback queue on to the expanded player fragment.
 */
class QueueChangedHandler(private val fragment: MiniPlayerExpandedFragment) : (PlaybackQueue) -> Unit {
    override fun invoke(queueManager: PlaybackQueue) {
        Timber.d("QueueManager changed $queueManager")

        fragment.setQueueManager(queueManager)
    }
}
