/*
 * Returns the in-memory list when present, otherwise the decrypted stored list, otherwise an empty
 * list; the result is never null.
 */
package fi.melrivia.areena.preferences

internal class DataFallbackLambda<T>(private val preferences: EncryptedPreferenceHelper<T>) {
    suspend operator fun invoke(encodedJson: String?, data: List<T>?): List<T> {
        return data ?: preferences.decryptFromDatastore(encodedJson) ?: emptyList()
    }
}
