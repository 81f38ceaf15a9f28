package fi.melrivia.areena.ui.activity

/**
 * On error, starts the main activity.
 *
 * See [AbstractSplashActivity.startMainActivity]
 */
class ErrorHandlerInvoker(
    private val activity: AbstractSplashActivity
) : (Throwable) -> Unit {

    /**
     * The error is ignored; any failure leads to the main activity.
     */
    override fun invoke(error: Throwable) {
        activity.startMainActivity()
    }
}
