/*
 * Pushes changes of the test-API preference into the resolver it was given; other keys are
 * ignored.
 */
package app.network.config

import android.content.SharedPreferences

import flags.FeatureFlags

/** Keeps [ApiUrlResolver.testApiEnabled] in sync with the test-API preference. */
class ApiHostPreferenceListener(
    private val resolver: ApiUrlResolver,
) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        if (key == "pref_key_test_api") {
            // Development features off forces false regardless of the stored boolean.
            resolver.testApiEnabled =
                FeatureFlags.DEVELOPMENT_FEATURES_ENABLED && sharedPreferences.getBoolean(key, false)
        }
    }
}
