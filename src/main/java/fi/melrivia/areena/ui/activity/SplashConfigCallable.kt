/*
 * Turns the activity's retryObservable into a Completable, read anew on each call, that ignores
 * emitted values.
 */
package fi.melrivia.areena.ui.activity

/**
 * Provides the result of [AbstractSplashActivity.retryObservable]
 */
class SplashConfigCallable(
    private val activity: AbstractSplashActivity
) : rx.functions.Func0<rx.Completable> {
    override fun call(): rx.Completable {
        return activity.retryObservable.toCompletable()
    }
}
