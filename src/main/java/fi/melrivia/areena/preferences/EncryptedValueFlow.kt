/*
 * Flow over datastore snapshots that wraps the downstream collector in a new
 * EncryptedValueCollector on each collection; nothing runs until it is collected.
 */
package fi.melrivia.areena.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class EncryptedValueFlow(
    private val source: Flow<Preferences>,
    private val helper: EncryptedPreferenceHelper<*>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(EncryptedValueCollector(collector, helper))
    }
}
