/*
 * Decrypts the stored ciphertext with the given IV, then parses the resulting JSON into a list of
 * the helper's dataType. It returns null when either step fails.
 */
package fi.melrivia.areena.preferences

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.JavaType
import app.json.AppUiObjectMapper
import timber.log.Timber
internal class DecryptFromDatastoreLambda<T>(
    private val preferences: EncryptedPreferenceHelper<T>,
    private val iv: String,
    private val encodedJson: String
) {
    suspend operator fun invoke(): List<T>? {
        val jsonString = try {
            // The first argument is whatever readLegacyValue returns for preferencesName; any
            // decrypt exception is passed to handleCipherError and yields null.
            preferences.cipherManager.decrypt(preferences.readLegacyValue(preferences.preferencesName), iv, encodedJson)
        } catch (e: Exception) {
            preferences.handleCipherError(e)
            null
        }
        var decodedJson: List<T>? = null
        if (jsonString != null) {
            try {
                // ACCEPT_SINGLE_VALUE_AS_ARRAY lets a lone JSON object parse as a one-element list
                // instead of failing.
                val objectMapper = AppUiObjectMapper.InstanceHolder.INSTANCE
                    .configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true)
                val parametricType: JavaType =
                    objectMapper.typeFactory.constructParametricType(List::class.java, preferences.dataType)
                val list: List<T> = objectMapper.readValue(jsonString, parametricType)
                Timber.d("fromJson() done")
                decodedJson = list
            } catch (e: Exception) {
                Timber.e(e, "fromJson() failed")
            }
        } else {
            Timber.d("fromJson() done, but was null")
        }
        Timber.d("decodedJson=${decodedJson}")
        return decodedJson
    }
}
