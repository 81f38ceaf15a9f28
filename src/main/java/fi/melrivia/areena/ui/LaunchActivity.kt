/*
 * A short-lived entry activity that routes each incoming intent and then closes itself. For every
 * launch or new intent it may do several things. It finishes at once if it sits above an existing
 * task without a deep link, and it throws on TV devices. It can apply development-only flags. It
 * can open the login web view for a specific deep link. Otherwise it forwards the intent to
 * SplashV2Activity.
 */
package fi.melrivia.areena.ui

import android.app.UiModeManager
import android.content.Intent
import android.os.Bundle
import app.network.config.ApiUrlResolver
import flags.FeatureFlags
import com.yle.webtv.R
import fi.melrivia.areena.appui.activity.SplashV2Activity
import fi.melrivia.areena.feature.FeatureFlagManager
import fi.melrivia.areena.service.AbstractLoginService
import fi.melrivia.areena.util.AnalyticsHelper
import fi.melrivia.areena.util.AppUtils
import timber.log.Timber
import javax.inject.Inject

class LaunchActivity : LaunchActivityBase() {

    /**
     * The injected fields are read inside handleIntent, so they must be set before onCreate calls
     * it. Otherwise Kotlin throws on the uninitialized lateinit.
     */
    @Inject
    lateinit var loginService: AbstractLoginService

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Used only on the development path that switches on the test API preference.
     */
    @Inject
    lateinit var apiClientConfigProvider: ApiUrlResolver

    @Inject
    lateinit var featureFlagManager: FeatureFlagManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An intent from recents would replay the original launch data, so null is passed instead.
        // With null, the code below falls back to a plain SplashV2Activity intent.
        val wasLaunchedFromHistory = ((intent?.flags ?: 0) and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0
        Timber.d("wasLaunchedFromHistory=${wasLaunchedFromHistory}")
        handleIntent(if (wasLaunchedFromHistory) null else intent)
    }

    /**
     * A reused instance gets later intents here; these are handled without the history check.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    fun handleIntent(intent: Intent?) {

        // Not being the task root means another task activity sits below. Without data there is
        // nothing to route, so finishing just reveals the existing screen.
        if (!isTaskRoot && (intent == null || intent?.data == null)) {
            finish()
            return
        }

        // Logs the device features and UI mode, then throws, so the launch never continues on such
        // devices.
        if (AppUtils.isAndroidTv(this)) {

            val systemAvailableFeatures = packageManager.systemAvailableFeatures.map { it.name }.filterNotNull()
            Timber.d("systemAvailableFeatures=${systemAvailableFeatures.joinToString(separator = ", ")}")

            val uiModeManager = getSystemService(UI_MODE_SERVICE) as UiModeManager
            Timber.d("uiModeManager.currentModeType=${uiModeManager.currentModeType}")

            throw RuntimeException("Can't run this module on leanback supported device!")
        }

        if (FeatureFlags.DEVELOPMENT_FEATURES_ENABLED) {

            // The extra is only read when development features are enabled. apply() writes the
            // preference asynchronously.
            if (intent?.getBooleanExtra("launch_with_test_apis_enabled", false) == true) {

                if (FeatureFlags.DEVELOPMENT_FEATURES_ENABLED) {
                    val editor = apiClientConfigProvider.preferences.edit()
                    editor.putBoolean("pref_key_test_api", true)
                    editor.apply()
                }
            }
        }

        // Recomputed on every intent, so it falls back to false whenever the extra is missing or
        // development features are inactive.
        featureFlagManager.cachedForceLogin = featureFlagManager.developmentFeaturesActive &&
                intent?.getBooleanExtra("player_overlay_always_visible", false) == true

        val originalUri = intent?.data
        // Deep links are parsed here only when the app already has a task below this activity. A
        // root launch skips straight to forwarding.
        if (!isTaskRoot && intent != null && originalUri != null) {

            Timber.d("handleIntent %s", intent)

            val scheme = originalUri.scheme
            val host = originalUri.host
            val path = originalUri.path
            val params: MutableMap<String, String> = mutableMapOf()

            // Parameters with null values are skipped. For a repeated name, getQueryParameter
            // returns only the first value.
            for (name in originalUri.queryParameterNames) {

                val value = originalUri.getQueryParameter(name)
                if (value != null) {
                    params[name] = value
                }
            }

            if (intent.getBooleanExtra("fi.melrivia.areena.extra.reminder_intent", false)) {

                Timber.d("Open reminder notification")
                analyticsHelper.sendDevelopmentEvent("reminder-open")
            }

            // The comparison ignores case; a null scheme never matches.
            if (getString(R.string.yleareena_scheme).equals(scheme, ignoreCase = true)) {

                if ("tunnus".equals(host, ignoreCase = true) && path != null && path.isNotEmpty()) {

                    // Drops only the leading slash. For example, "/identification-complete"
                    // becomes "identification-complete", but "/a/b" becomes "a/b" and matches
                    // nothing.
                    val firstPathSegment = path.substring(1)

                    when (firstPathSegment) {
                        "identification-complete" -> {

                            // Returning here skips the forward to SplashV2Activity below.
                            loginService.showTunnusWebview(this, 4, params)
                            finish()
                            return
                        }
                    }
                }
            }
        }

        // Reuses the incoming intent so its data and extras reach SplashV2Activity.
        intent?.setClass(applicationContext, SplashV2Activity::class.java)

        // Assigning flags replaces every flag the incoming intent carried, including the
        // launched-from-history bit.
        startActivity((intent ?: Intent(applicationContext, SplashV2Activity::class.java)).apply {

            // Clear stack
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        })

        // Removes this activity so back navigation from the splash screen does not return to it.
        finish()
    }
}
