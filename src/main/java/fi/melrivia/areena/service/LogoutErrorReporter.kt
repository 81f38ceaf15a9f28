/*
 * On a logout failure, shows the generic error, then tags the crash report with a logout key and
 * records the exception with Crashlytics.
 */
package fi.melrivia.areena.service

import com.google.firebase.crashlytics.FirebaseCrashlytics
import fi.melrivia.areena.util.AppUtils

object LogoutErrorReporter : kotlin.Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        AppUtils.showGenericError()
        val crashReporter = FirebaseCrashlytics.getInstance()
        crashReporter.setCustomKey("last_error", "logout_error")
        crashReporter.recordException(p1)
    }
}
