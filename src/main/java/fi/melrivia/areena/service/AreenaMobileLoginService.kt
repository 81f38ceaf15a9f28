/*
 * Opens the tunnus pages in the app's own web view activity on mobile. showTunnusWebview resolves
 * a URL for the view type and returns without effect when none resolves. Otherwise it launches
 * AreenaWebViewActivity with that URL, a host list for the login page only, and a dark background
 * when the URL asks for the dark theme. This class offers no automotive login activity.
 */
package fi.melrivia.areena.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import fi.melrivia.areena.areenacore.service.AreenaLoginService
import fi.melrivia.areena.ui.activity.AreenaWebViewActivity
import fi.melrivia.areena.util.Utils

class AreenaMobileLoginService : AreenaLoginService() {

    override fun showTunnusWebview(
        context: Context,
        @AbstractLoginService.TunnusView viewType: Int,
        params: Map<String, String>
    ) {
        val url = resolveTunnusUrl(viewType, params)
        // Unknown view types map to null, so nothing is launched; an empty URL is likewise
        // ignored.
        if (url.isNullOrEmpty()) {
            return
        }
        val intent = Intent().apply {
            component = ComponentName(context, AreenaWebViewActivity::class.java)
            putExtra("title", "")
            putExtra("url", url)
            putExtra("loading_spinner_auto_hide", true)
            // Only the login view passes an allowed-host list; the other views send a null extra.
            putExtra("allowed_hosts", resolveWebviewAllowedHosts(viewType))

            // Use dark theme with tunnus if theme in url is dark
            if (url.contains("theme=dark")) {
                putExtra("webview_bg_color", "#191A1C")
            }
            // NEW_TASK lets a non-activity context start the activity, and CLEAR_TOP brings an
            // existing instance forward, clearing any activities above it.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        context.startActivity(intent)
    }

    private fun resolveTunnusUrl(@TunnusView viewType: Int, params: Map<String,String>) =
        when (viewType) {
            TUNNUS_VIEW_TYPE_LOGIN -> Utils.tunnusLoginUrl
            TUNNUS_VIEW_TYPE_REGISTER -> Utils.tunnusRegisterUrl
            TUNNUS_VIEW_TYPE_TOS -> Utils.latestTosUrl
            TUNNUS_VIEW_TYPE_IDENTIFICATION -> Utils.tunnusIdentificationUrl
            // Only the identification-complete page uses params; the other view types ignore them.
            TUNNUS_VIEW_TYPE_IDENTIFICATION_COMPLETE -> Utils.getTunnusIdentificationCompleteUrl(params)
            TUNNUS_VIEW_TYPE_OMAT_TIEDOT -> Utils.tunnusOmatTiedotUrl()
            else -> null
        }

    private fun resolveWebviewAllowedHosts(@TunnusView viewType: Int) =
        if (viewType == TUNNUS_VIEW_TYPE_LOGIN) {
            Utils.appConfig.apiUrlConfig?.tunnusLoginWebviewAllowedHosts
        } else {
            null
        }

    override fun getAutomotiveLoginActivityClass(): Class<*>? = null
}
