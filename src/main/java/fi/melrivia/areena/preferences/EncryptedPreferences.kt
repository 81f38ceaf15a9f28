/*
 * Keeps a list of T in DataStore as an encrypted string plus its IV and a key entry, and exposes
 * the decrypted list as a flow. migrateUsers encrypts on Dispatchers.Default and writes all three
 * entries in one edit. preferencesFlow recombines the stored ciphertext with defaultState. Any
 * failure while producing a list goes to handleCipherError, which wipes all three entries, so
 * later reads start from no stored data.
 */
package fi.melrivia.areena.preferences

import android.os.Build
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import fi.melrivia.areena.security.CryptoHelper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import timber.log.Timber
import fi.melrivia.areena.model.UserEntity
import java.security.InvalidKeyException

class EncryptedPreferenceHelper<T> internal constructor(
        internal val cipherManager: CryptoHelper,
        internal val dataStore: DataStore<Preferences>,
        internal val valueKey: Preferences.Key<String>,
        internal val ivKey: Preferences.Key<String>,
        internal val preMasterKey: Preferences.Key<String>
) {

    val dataType = UserEntity::class.java
    /**
     * Used as the keystore alias that handleCipherError deletes when the key is reported invalid.
     */
    internal val preferencesName = "userpref"
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
    /**
     * Starts at null. combine waits for each source to emit once, and a state flow already holds a
     * value, so preferencesFlow emits as soon as DataStore does. Each new value set here re-runs
     * the mapping.
     */
    val defaultState = MutableStateFlow<List<T>?>(null)
    /**
     * Re-emits whenever the stored value changes or defaultState emits. A decrypt failure clears
     * the stored entries and emits an empty list instead of ending the flow.
     */
    val preferencesFlow: Flow<List<T>> = combine(
        dataStore.data.map { it[valueKey] },
        defaultState
    ) { value, data ->
        try {
            DataFallbackLambda(this@EncryptedPreferenceHelper).invoke(value, data)
        } catch (e: Exception) {
            // This suspends until the entries are removed, so an empty list is emitted only after clearing.
            handleCipherError(e)
            emptyList()
        }
    }

    internal suspend fun decryptFromDatastore(value: String?): List<T>? {
        // The IV and the value are read from the same snapshot, so they always belong together.
        val snapshot = dataStore.data.firstOrNull()
        val ivValue = snapshot?.get(ivKey)
        val storedValue = snapshot?.get(valueKey)
        // A missing IV, argument or stored ciphertext skips decryption and returns null; the
        // ciphertext itself comes from the snapshot.
        return if (ivValue != null && value != null && storedValue != null) {
            withContext(dispatcher) {
                DecryptFromDatastoreLambda(this@EncryptedPreferenceHelper, ivValue, storedValue).invoke()
            }
        } else {
            null
        }
    }

    internal suspend fun readLegacyValue(value: String): String {
        // From API 23 the given value is returned unchanged; below that the stored key entry is
        // read, or an empty string if it is absent.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            value
        } else {
            dataStore.data.map { it[preMasterKey] }.first() ?: ""
        }
    }

    internal suspend fun handleCipherError(e: Exception) {
        Timber.d(e, "Data encrypt/decrypt failed. This will cause data to be cleared")
        dataStore.edit {
            it.remove(valueKey)
            it.remove(ivKey)
            it.remove(preMasterKey)
        }
        // Only an invalid key also drops the keystore alias; for other failures the key is kept
        // and only the data is lost.
        if (e is InvalidKeyException) {
            Timber.i("Data cipher keyAlias=${preferencesName} was invalid, remove it.")
            try {
                CryptoHelper.keyStore.deleteEntry(preferencesName)
            } catch (removeError: Exception) {
                Timber.i("Cannot remove key with alias: $preferencesName")
            }
        }
    }

    suspend fun migrateUsers(list: List<T>) {
        val data = withContext(dispatcher) {
            EncryptResultLambda(this@EncryptedPreferenceHelper, list).invoke()
        }
        // A null encryption result leaves the existing entries untouched.
        if (data != null) {
            dataStore.edit {
                it[valueKey] = data.result
                it[ivKey] = data.iv
                it[preMasterKey] = data.encryptedKey ?: ""
            }
            Timber.d("Users updated to datastore")
        }
    }
}
