/*
 * Writes an encryption result into a datastore edit. The IV and ciphertext are always written; the
 * encrypted key is written only below Android M.
 */
package fi.melrivia.areena.preferences

import android.os.Build
import androidx.datastore.preferences.core.MutablePreferences
import fi.melrivia.areena.security.CryptoHelper

private class EncryptToDatastoreLambda(
    private val preferences: EncryptedPreferenceHelper<*>,
    private val result: CryptoHelper.EncryptResult
) {
    operator fun invoke(prefs: MutablePreferences) {
        prefs[preferences.ivKey] = result.iv
        prefs[preferences.valueKey] = result.result
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // A missing encrypted key is stored as an empty string.
            prefs[preferences.preMasterKey] = result.encryptedKey ?: ""
        }
    }
}
