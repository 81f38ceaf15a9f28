/*
 * Reacts to saved settings changes on behalf of the settings fragment, reaching its collaborators
 * through the fragment's injected fields. Most handled keys end in a configuration invalidation.
 * Keys not listed, including a null key, do nothing.
 */
package fi.melrivia.areena.settings

import android.content.SharedPreferences
import org.joda.time.DateTime

class PreferenceChangeListener(private val settingsFragment: SettingsFragment): SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        when (key) {
            "pref_key_language" -> {
                // If updateLanguage reports false for a language write, the configuration is left
                // alone.
                if (settingsFragment.languageProvider.updateLanguage()) {
                    settingsFragment.configurationManager.invalidateConfig()
                }
            }
            "pref_key_common_client_parameter", "pref_key_test_api" -> {
                // Only these two keys force an update when invalidating.
                settingsFragment.configurationManager.invalidateConfig(forceUpdate = true)
            }
            "pref_force_login" ->{
                // Stores an empty consent stamped with the current time and drops the cached
                // consent UI before invalidating the configuration.
                settingsFragment.cookieConsentManager.cookieUtils.saveYleConsent("", DateTime().millis, true)
                settingsFragment.cookieConsentManager.consentUIRepository.cachedConsentUI = null
                settingsFragment.configurationManager.invalidateConfig()
            }
            "key_low_performance_setting_enabled" -> {
                settingsFragment.configurationManager.invalidateConfig()
            }
        }
    }
}
