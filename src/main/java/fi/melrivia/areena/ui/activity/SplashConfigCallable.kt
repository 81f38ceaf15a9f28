package fi.melrivia.areena.ui.activity

/**
 * Provides the result of [AbstractSplashActivity.retryObservable]
 */
class SplashConfigCallable(
    private val activity: AbstractSplashActivity
) : rx.functions.Func0<bh.f_2<Int>> {
    /**
     * retryObservable is read on every call, so a subclass override is used.
     */
    override fun call(): bh.f_2<Int> {
        return activity.retryObservable.D()
    }
}
