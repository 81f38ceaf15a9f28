package fi.melrivia.areena.util

import timber.log.Timber

/**
 * Subscriber that hands each value to [onSuccess] and an error to [onFailure], which logs it
 * under the subscriber's tag. Subclasses override either these or onNext / onError directly.
 */
abstract class BaseSubscriber<T>(private val tag: String?) : rx.Subscriber<T>() {

    constructor() : this(null)

    constructor(id: Int) : this(id.toString())

    open fun onSuccess(next: T) {
    }

    open fun onFailure(e: Throwable) {
        Timber.e(e, "%s failed", tag)
    }

    override fun onNext(next: T) {
        onSuccess(next)
    }

    override fun onError(e: Throwable) {
        onFailure(e)
    }

    override fun onCompleted() {
    }
}
