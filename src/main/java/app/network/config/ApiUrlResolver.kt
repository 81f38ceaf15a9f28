package app.network.config

import android.content.Context
import android.content.SharedPreferences

import flags.FeatureFlags

import fi.melrivia.areena.config.LanguageManager
import fi.melrivia.areena.interfaces.IAppInfo
import fi.melrivia.areena.util.ConfigurationManager

/**
 * Resolves API base URLs and client credentials, switching between the test and production API
 * with a development preference.
 */
class ApiUrlResolver(
    private val context: Context,
    val preferences: SharedPreferences,
    val configurationManager: ConfigurationManager,
    private val apiClientConfigSpec: ApiClientConfigSpec,
    private val appInfo: IAppInfo,
    private val languageProvider: LanguageManager,
) {

    /**
     * True when development features are enabled and the test-API preference is set.
     * Updated when the "pref_key_test_api" preference changes.
     */
    var testApiEnabled: Boolean = false

    // SharedPreferences holds change listeners only weakly, so the resolver keeps a strong reference.
    private val testApiPreferenceListener = ApiHostPreferenceListener(this)

    /**
     * Reads the stored value first, because the listener only sees later changes.
     */
    init {
        testApiEnabled = FeatureFlags.DEVELOPMENT_FEATURES_ENABLED &&
            preferences.getBoolean("pref_key_test_api", false)

        preferences.registerOnSharedPreferenceChangeListener(
            testApiPreferenceListener,
        )
    }

    fun isApiHostOverrideEnabled(): Boolean =
        FeatureFlags.DEVELOPMENT_FEATURES_ENABLED &&
            preferences.getBoolean(
                "pref_override_api_host_enabled",
                false,
            )

    /**
     * Resolve API base URL with consistent trailing slash.
     * Priority: overridden host in test-API mode → configured base URL → test or production default.
     */
    fun getApiBaseUrl(): String {
        val fromConfig = configurationManager.appConfig.apiUrlConfig?.areenaApiBaseUrl

        val resolved = when {
            // The host override applies only in test-API mode, and "/v1/" is added because the
            // override host has no path.
            testApiEnabled && isApiHostOverrideEnabled() ->
                "${getOverrideApiHost()}/v1/"

            // A configured URL wins over both defaults, including in test-API mode when the
            // override is off.
            fromConfig != null -> fromConfig
            testApiEnabled -> "https://api-test.media.example/v1/"
            else -> "https://api.media.example/v1/"
        }

        return ensureTrailingSlash(resolved)
    }

    /** Base host only (no path), with a scheme. Empty when feature override is off. */
    fun getOverrideApiHost(): String {
        if (!isApiHostOverrideEnabled()) return ""
        var host = preferences.getString("pref_override_api_host", "")
        if (host != null && !host.startsWith("http://") && !host.startsWith("https://")) {
            host = "http://$host"
        }
        // A null stored value comes back as an empty string.
        return host ?: ""
    }

    fun isApiVersionOverrideEnabled(): Boolean =
        FeatureFlags.DEVELOPMENT_FEATURES_ENABLED &&
            preferences.getBoolean("pref_override_api_version_enabled", false)

    /**
     * Test-API credentials when the test API is enabled, otherwise production ones.
     */
    fun getClientIdForEnvironment(): String =
        if (testApiEnabled) apiClientConfigSpec.testClientId() else apiClientConfigSpec.productionClientId()

    /**
     * Uses the same flag as the client id, so the id and secret always come from one environment.
     */
    fun getClientSecretForEnvironment(): String =
        if (testApiEnabled) apiClientConfigSpec.testClientSecret() else apiClientConfigSpec.productionClientSecret()

    companion object {
        fun ensureTrailingSlash(url: String): String = if (!url.endsWith("/")) "$url/" else url
    }
}
