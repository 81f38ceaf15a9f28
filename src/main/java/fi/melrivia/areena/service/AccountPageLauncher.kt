/*
 * Opens account-related web pages in the in-app web view. handleNavigation maps a page code to a
 * URL from the app's configured API URL settings and builds it with buildUrl. When no usable URL
 * results, it returns silently. Otherwise it starts AreenaWebViewActivity with the URL and display
 * options as extras.
 */
package fi.melrivia.areena.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import fi.melrivia.areena.analytics.AnalyticsTracker
import fi.melrivia.areena.apiservices.service.AppUiService
import fi.melrivia.areena.apiservices.service.LoginServiceFactory
import fi.melrivia.areena.ui.activity.AreenaWebViewActivity
import fi.melrivia.areena.user.UserManager
import fi.melrivia.areena.util.AppUtils
import fi.melrivia.areena.util.RecCookieManager

class AccountPageLauncher(bus: rd.n_2, analyticsHelper: AnalyticsTracker,
                          appContext: Context, sharedPreferences: SharedPreferences, loginApiService: LoginServiceFactory,
                          appUiService: AppUiService, historyService: HistoryService, userManager: UserManager, cookieUtils: RecCookieManager)
    : AreenaLoginService(bus, analyticsHelper, appContext, sharedPreferences, loginApiService, appUiService, historyService, userManager, cookieUtils) {

    override fun handleNavigation(context: Context, page: Int, params: Map<String, String>) {
        // Only page 4 forwards the caller's params; every other page builds its URL with no
        // params.
        val emptyParams = emptyMap<String, String>()

        val url = with (AppUtils.instance) {
            val apiUrlConfig = appConfig.apiUrlConfig
            // Page codes 1 to 5 yield null when no URL config is loaded, and any code outside 0 to
            // 5 always yields null, so nothing is opened.
            when (page) {
                0 -> {
                    // Falls back to the default login page when no URL is configured
                    val loginUrl = apiUrlConfig?.tunnusLoginUrl ?: "https://accounts.example/login?tracking_app_name=areena&application=areena&theme=dark&oidc_flow=inline"
                    buildUrl(loginUrl, emptyParams)
                }
                1 -> apiUrlConfig?.let {
                    buildUrl(it.tunnusRegisterUrl, emptyParams)
                }
                2 -> apiUrlConfig?.let {
                    buildUrl(it.tunnusTosUrl, emptyParams)
                }
                3 -> apiUrlConfig?.let {
                    buildUrl(it.tunnusIdentificationUrl, emptyParams)
                }
                4 -> apiUrlConfig?.let {
                    buildUrl(it.tunnusIdentificationCompleteUrl, params)
                }
                5 -> apiUrlConfig?.let {
                    buildUrl(it.tunnusOmatTiedotUrl, emptyParams)
                }
                else -> {
                    null
                }
            }
        }

        // Covers unknown page codes, a missing config and a built URL that is empty.
        if (url.isNullOrEmpty()) {
            return
        }

        val intent = Intent()
        intent.component = ComponentName(context, AreenaWebViewActivity::class.java)
        intent.putExtra("title", "")
        intent.putExtra("url", url)
        intent.putExtra("loading_spinner_auto_hide", true)
        // Only the login page gets a host list from the config; every other page passes null.
        intent.putExtra("allowed_hosts", if (page == 0) AppUtils.instance.appConfig.apiUrlConfig?.tunnusLoginWebviewAllowedHosts else null)
        // A URL that carries theme=dark, as the built-in login fallback does, also gets a fixed
        // background color for the web view.
        if (url.contains("theme=dark")) {
            intent.putExtra("webview_bg_color", "#191A1C")
        }
        // NEW_TASK lets the launch work when context is not an activity; CLEAR_TOP removes
        // activities above an existing web view instance in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    }
}
