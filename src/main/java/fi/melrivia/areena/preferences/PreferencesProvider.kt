/*
 * Builds the DataStore file that backs user preferences and hands it to an
 * EncryptedPreferenceHelper for UserEntity lists. The cipher is chosen by API level: a keystore
 * AES cipher from API 23, and an RSA-based one built with the Context below that. preferencesFlow
 * is passed straight through from the helper.
 */
package fi.melrivia.areena.preferences

import android.content.Context
import android.os.Build
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import fi.melrivia.areena.security.CryptoHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import fi.melrivia.areena.model.UserEntity

class PreferencesProvider(context: Context) {

    // CryptoHelper is used to encrypt and decrypt DataStore
    private val cipherManager: CryptoHelper = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        CryptoHelper.AesKeyStoreCipher()
    } else {
        CryptoHelper.LegacyRsaCipher(context)
    }

    /**
     * A corrupt file is replaced by empty preferences instead of failing reads, so readers then
     * see no stored entries.
     */
    private val corruptionHandler = ReplaceFileCorruptionHandler(
        produceNewData = { emptyPreferences() }
    )

    private val dataStore = PreferenceDataStoreFactory.create(
        corruptionHandler = corruptionHandler,
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
        produceFile = { context.preferencesDataStoreFile("user_preferences") }
    )

    val userPreferences = EncryptedPreferenceHelper<UserEntity>(
            cipherManager = cipherManager,
            dataStore = dataStore,
            valueKey = PreferenceKeys.usersKey,
            ivKey = PreferenceKeys.usersIvKey,
            preMasterKey = PreferenceKeys.legacyMasterKey
    )

    val preferencesFlow = userPreferences.preferencesFlow
}
