/*
 * Handles the result of the landing check for an intent. A true result lets the activity handle
 * that intent. A false result shows a short "something went wrong" toast.
 */
package fi.melrivia.areena.appui.activity

import android.content.Intent
import android.widget.Toast
import com.yle.webtv.R
import timber.log.Timber
private class LandingAddedHandler(
    private val activity: AppUiActivity,
    private val intent: Intent
) : (Boolean) -> Unit {
    override fun invoke(isLandingAdded: Boolean) {
        Timber.d("subscribeToLandingObservableAndHandleIntent onSuccess() is landing added: %s", isLandingAdded)
        if (isLandingAdded) {
            activity.handleIntent(intent)
        } else {
            Toast.makeText(activity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
        }
    }
}
