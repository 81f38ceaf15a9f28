/*
 * Wraps optional completion and error callbacks and a required next callback into a
 * BaseSubscriber, calling the base handlers first for terminal events.
 */
package fi.melrivia.areena.util

/**
 * Simple helper class to quickly create a subscriber with callbacks.
 */
class CallbackSubscriber<T>(
    private val onCompletedAction: (() -> Unit)?,
    private val onNextAction: (T) -> Unit,
    private val onErrorAction: ((Throwable) -> Unit)?
) : BaseSubscriber<T>() {

    override fun onError(e: Throwable) {
        super.onError(e)
        onErrorAction?.invoke(e)
    }

    override fun onCompleted() {
        super.onCompleted()
        onCompletedAction?.invoke()
    }

    override fun onNext(it: T) {
        onNextAction(it)
    }
}
