/*
 * Serialises the list to JSON, reads the current IV from the datastore, and encrypts the JSON with
 * that IV. It returns null if encryption throws.
 */
package fi.melrivia.areena.preferences

import fi.melrivia.areena.security.CryptoHelper
import app.json.AppUiObjectMapper
import kotlinx.coroutines.flow.firstOrNull
import timber.log.Timber
internal class EncryptResultLambda<T>(
    private val preferences: EncryptedPreferenceHelper<T>,
    private val data: List<T>
) {
    suspend operator fun invoke(): CryptoHelper.EncryptResult? {
        val json = try {
            AppUiObjectMapper.InstanceHolder.INSTANCE.writeValueAsString(data)
        } catch (e: Exception) {
            Timber.w(e, "toJson() failed to convert ${data::class} to string")
            null
        } ?: ""

        // Only the first datastore snapshot is read; iv is null when no IV is stored.
        val iv = IvPreferenceFlow(preferences.dataStore.data, preferences).firstOrNull()

        return try {
            preferences.cipherManager.encrypt(
                preferences.readLegacyValue(preferences.preferencesName),
                iv,
                json
            )
        } catch (e: Exception) {
            preferences.handleCipherError(e)
            null
        }
    }
}
