/*
 * Removes the preMasterKey, IV and value entries from a single datastore edit together; keys that
 * are already absent are skipped.
 */
package fi.melrivia.areena.preferences

import androidx.datastore.preferences.core.MutablePreferences

private class HandleCipherErrorLambda(private val preferences: EncryptedPreferenceHelper<*>) {
    operator fun invoke(prefs: MutablePreferences) {
        with(prefs) {
            remove(preferences.preMasterKey)
            remove(preferences.ivKey)
            remove(preferences.valueKey)
        }
    }
}
