/*
 * Ignores the error and runs the logout callback, doing nothing when the callback is null.
 */
package fi.melrivia.areena.service

class LogoutErrorHandler(private val logoutCallback: AreenaLoginService.LogoutCallback?) : kotlin.Function1<Throwable, Unit> {
    override fun invoke(p: Throwable) {
        logoutCallback?.invoke()
    }
}
