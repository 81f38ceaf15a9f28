package fi.melrivia.areena.pointer

import rx.Subscription

/**
 * Pointer handler interface
 */
interface PointerHandler {
    /**
     * Starts handling; the returned subscription lets callers unsubscribe.
     */
    fun handle(): Subscription
}
