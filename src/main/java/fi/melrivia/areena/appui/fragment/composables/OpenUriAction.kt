/*
 * Click callback that opens a URI and shows an error toast when no app can handle it.
 */
package fi.melrivia.areena.appui.fragment.composables

import android.content.ActivityNotFoundException
import androidx.compose.ui.platform.UriHandler
import fi.melrivia.areena.util.Utils
import timber.log.Timber
class OpenUriAction(
    private val uriHandler: UriHandler,
    private val uri: String?
) : () -> Unit {
    override fun invoke() {
        try {
            // Only ActivityNotFoundException is caught; any other exception from openUri
            // propagates.
            uriHandler.openUri(uri ?: "")
        } catch (e: ActivityNotFoundException) {
            Timber.d(e, "ExternalLinkButton ActivityNotFoundException")
            Utils.toastSomethingWentWrong()
        }
    }
}
