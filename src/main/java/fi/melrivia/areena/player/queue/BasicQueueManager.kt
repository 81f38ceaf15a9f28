/*
 * Keeps the listener registry of a queue manager and fans queue events out to it, while subclasses
 * supply the queue state (current, historyCount) and call the notifiers when it changes. Each
 * notifier logs, then invokes the matching callback on every registered listener in registration
 * order.
 */
package fi.melrivia.areena.player.queue

import fi.melrivia.areena.player.queue.IQueueManager.QueueChangedListener

import java.util.ArrayList

import timber.log.Timber

abstract class BasicQueueManager : IQueueManager {
    /**
     * Registration order is kept, and duplicates are kept out by the equals check in
     * addQueueChangedListener.
     */
    private val listeners = ArrayList<QueueChangedListener>()

    /**
     * Returns false and changes nothing when an equal listener is already registered, so adding
     * the same listener twice still yields one callback per event.
     */
    override fun addQueueChangedListener(listener: QueueChangedListener): Boolean {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
            Timber.d("listener count = ${listeners.size}")
            return true
        }
        return false
    }

    /**
     * Returns false if the listener was not registered.
     */
    override fun removeQueueChangedListener(listener: QueueChangedListener): Boolean {
        return listeners.remove(listener)
    }

    override fun clearQueueChangedListeners() {
        listeners.clear()
    }

    fun onQueueChanged() {
        Timber.d("historyCount: ${historyCount}")
        listeners.forEach { listener ->
            listener.onQueueChanged()
        }
    }

    /**
     * Passes the current item, which may be null; the resumed flag is only logged and is not
     * forwarded to listeners.
     */
    protected open fun onCurrentItemChanged(resumed: Boolean) {
        Timber.d("current: ${current} resumed: $resumed")
        listeners.forEach { listener ->
            listener.onCurrentItemChanged(current)
        }
    }

    protected fun onFutureLoadStarted() {
        Timber.d("onFutureLoadStarted")
        listeners.forEach { listener ->
            listener.onQueueFutureLoadStarted()
        }
    }

    protected fun onFutureLoadEnded() {
        Timber.d("onFutureLoadEnded")
        listeners.forEach { listener ->
            listener.onQueueFutureLoadEnded()
        }
    }

    protected fun onCurrentLoadStarted() {
        Timber.d("onCurrentLoadStarted")
        listeners.forEach { listener ->
            listener.onCurrentLoadStarted()
        }
    }

    protected fun onCurrentLoadEnded() {
        Timber.d("onCurrentLoadEnded")
        listeners.forEach { listener ->
            listener.onCurrentLoadEnded()
        }
    }

    protected fun onMediaExpiredError() {
        Timber.w("onMediaExpiredError")
        listeners.forEach { listener ->
            listener.onMediaExpiredError()
        }
    }
}
