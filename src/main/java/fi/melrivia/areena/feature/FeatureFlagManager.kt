/*
 * Force login counts as on only when the build-time development flag is set and the
 * pref_force_login preference is true; a missing preference reads as false.
 */
package fi.melrivia.areena.feature

import android.content.SharedPreferences
import flags.FeatureFlags

class FeatureFlagManager(
    private val sharedPreferences: SharedPreferences
) {
    var cachedForceLogin = false

    private val developmentFeaturesEnabled = FeatureFlags.DEVELOPMENT_FEATURES_ENABLED
    val developmentFeaturesActive = developmentFeaturesEnabled

    fun isForceLoginEnabled(): Boolean {
        return developmentFeaturesActive && sharedPreferences.getBoolean(
            "pref_force_login",
            false
        )
    }
}
