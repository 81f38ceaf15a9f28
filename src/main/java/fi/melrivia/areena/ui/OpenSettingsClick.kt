/*
 * Click handler that opens the app's own settings screen through a deep-link view intent limited
 * to this package, and shows a generic error toast when no activity resolves it.
 */
package fi.melrivia.areena.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import com.yle.webtv.R
import timber.log.Timber
class OpenSettingsClick(
    private val controlWrapper: ViewGroup,
) : (Button) -> Unit {
    override fun invoke(button: Button) {
        val context = controlWrapper.context
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse("yleareena://app/settings")
        // Restricting the package keeps another app that handles the same scheme from receiving
        // the intent.
        intent.setPackage(context.packageName)

        @Suppress("TooGenericExceptionCaught")
        val okay = try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            Timber.w(e, "Unable to resolve settings activity")
            false
        }
        if (!okay) {
            Toast.makeText(context, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
        }
    }
}
