/*
 * Adapts a string collector to datastore snapshots. For each snapshot it emits the preMasterKey
 * entry, or null when that key is absent.
 */
package fi.melrivia.areena.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class EncryptedMasterKeyCollector(
    private val collector: FlowCollector<String?>,
    private val helper: EncryptedPreferenceHelper<*>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[helper.preMasterKey])
    }
}
