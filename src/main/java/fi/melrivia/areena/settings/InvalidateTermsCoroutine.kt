/*
 * Clears the logged-in user's terms of service acceptance through the login API, for use from the
 * settings screen, and reports every outcome in a short toast.
 */
package fi.melrivia.areena.settings

import android.content.Context
import android.widget.Toast
import fi.melrivia.areena.util.Utils
import timber.log.Timber
/**
 * Invalidates current user terms of service acceptance.
 */
suspend fun SettingsViewModel.invalidateCurrentUserTermsOfServiceAcceptance(context: Context) {
    if (!currentUser.hasUser()) {
        Toast.makeText(context, "Error: User not logged in", Toast.LENGTH_SHORT).show()
        return
    }

    try {
        if (Utils.useTestApis) {
            loginApi.invalidateCurrentUserTermsOfServiceAcceptance()
            Toast.makeText(context, "User terms of service acceptance cleared", Toast.LENGTH_SHORT).show()
        } else {
            // This exception lands in the catch below, so with test APIs off the user gets the
            // failure toast and a debug log line, and the API is never called.
            throw IllegalAccessException("Only to be used when Test-APIs enabled!")
        }
    } catch (e: Exception) {
        Timber.d(e, "Failed to invalidate user terms of service acceptance")
        Toast.makeText(context, "Failed to invalidate user terms of service acceptance", Toast.LENGTH_SHORT).show()
    }
}
